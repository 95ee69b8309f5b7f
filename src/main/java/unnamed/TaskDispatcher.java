package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.MainActivity;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskDispatcher implements EventListener2, ThreadFactoryProvider {
    public Object callback;
    public Object context;
    public Object store;
    public Object menus;

    public TaskDispatcher(Object callback, Object context, Object store, Object menus) {
        this.callback = callback;
        this.context = context;
        this.store = store;
        this.menus = menus;
    }

    public void updateStatus(int i, long j) {
        AppDatabase androidXRoomAppDatabase_Impl = (AppDatabase_Impl) this.callback;
        androidXRoomAppDatabase_Impl.assertNotSuspendingTransaction();
        SharedStatement databaseRequest = (DaoStatement) this.store;
        SqliteStatementWrapper acquire = databaseRequest.acquire();
        acquire.bindLong(1, j);
        acquire.bindLong(2, i);
        androidXRoomAppDatabase_Impl.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            androidXRoomAppDatabase_Impl.setTransactionSuccessful();
        } finally {
            androidXRoomAppDatabase_Impl.endTransaction();
            databaseRequest.release(acquire);
        }
    }

    public long insertRecord(WorkSession workSession) {
        AppDatabase androidXRoomAppDatabase_Impl = (AppDatabase_Impl) this.callback;
        androidXRoomAppDatabase_Impl.assertNotSuspendingTransaction();
        androidXRoomAppDatabase_Impl.beginTransaction();
        try {
            long insertAndReturnId = ((MultiEntityInsertAdapter) this.context).insertAndReturnId(workSession);
            androidXRoomAppDatabase_Impl.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            androidXRoomAppDatabase_Impl.endTransaction();
        }
    }

    public void removeInFlight(ArrayDeque arrayDeque, Object obj) {
        synchronized (this) {
            if (!arrayDeque.remove(obj)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteAndExecute();
    }

    public void finished(AsyncCall asyncCall) {
        asyncCall.callsPerHost.decrementAndGet();
        removeInFlight((ArrayDeque) this.store, asyncCall);
    }

    public ActionModeWrapper getOrCreateWrapper(ActionModeRef actionModeRef) {
        ArrayList arrayList = (ArrayList) this.store;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper actionModeWrapper = (ActionModeWrapper) arrayList.get(i);
            if (actionModeWrapper != null && actionModeWrapper.ref == actionModeRef) {
                return actionModeWrapper;
            }
        }
        ActionModeWrapper actionModeWrapper2 = new ActionModeWrapper((Context) this.context, actionModeRef);
        arrayList.add(actionModeWrapper2);
        return actionModeWrapper2;
    }

    public boolean handleActionItem(ActionModeRef actionModeRef, MenuItem menuItem) {
        return ((ActionMode.Callback) this.callback).onActionItemClicked(getOrCreateWrapper(actionModeRef), new MenuItemConverter((Context) this.context, (MenuItemWrapper) menuItem));
    }

    public boolean handleCreateActionMode(ActionModeRef actionModeRef, MenuBuilder menuBuilder) {
        ActionMode.Callback callback = (ActionMode.Callback) this.callback;
        ActionModeWrapper orCreateWrapper = getOrCreateWrapper(actionModeRef);
        MenuMap menuMap = (MenuMap) this.menus;
        Menu menu = (Menu) menuMap.get(menuBuilder);
        if (menu == null) {
            menu = new MenuWrapper((Context) this.context, menuBuilder);
            menuMap.put(menuBuilder, menu);
        }
        return callback.onCreateActionMode(orCreateWrapper, menu);
    }

    @Override // unnamed.ThreadFactoryProvider
    public Object get() {
        Executor executor = (Executor) ((ThreadFactoryProvider) this.callback).get();
        SchedulerProvider schedulerProvider = (SchedulerProvider) ((ThreadFactoryProvider) this.context).get();
        AsyncTaskFactory asyncTaskFactory = (AsyncTaskFactory) ((AsyncTaskFactory) this.store).get();
        return new AppTaskHelper(executor, schedulerProvider, asyncTaskFactory, (SchedulerProvider) ((ThreadFactoryProvider) this.menus).get(), (byte) 8);
    }

    public void promoteAndExecute() {
        ThreadPoolExecutor threadPoolExecutor;
        byte[] bArr = IpAddressChecker.EMPTY_BYTES;
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            // Promote waiting calls while under the total (64) and per-host (5) limits
            Iterator iterator = ((ArrayDeque) this.context).iterator();
            while (iterator.hasNext()) {
                AsyncCall asyncCall = (AsyncCall) iterator.next();
                if (((ArrayDeque) this.store).size() >= 64) {
                    break;
                } else if (asyncCall.callsPerHost.get() < 5) {
                    iterator.remove();
                    asyncCall.callsPerHost.incrementAndGet();
                    arrayList.add(asyncCall);
                    ((ArrayDeque) this.store).add(asyncCall);
                }
            }
            synchronized (this) {
                ((ArrayDeque) this.store).size();
                ((ArrayDeque) this.menus).size();
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            AsyncCall asyncCall2 = (AsyncCall) arrayList.get(i);
            synchronized (this) {
                threadPoolExecutor = (ThreadPoolExecutor) this.callback;
                if (threadPoolExecutor == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    SynchronousQueue synchronousQueue = new SynchronousQueue();
                    String str = IpAddressChecker.NAME + " Dispatcher";
                    NamedThreadFactory threadFactory = new NamedThreadFactory(str, false);
                    threadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, threadFactory);
                    this.callback = threadPoolExecutor;
                }
            }
            Call call = asyncCall2.call;
            byte[] bArr2 = IpAddressChecker.EMPTY_BYTES;
            try {
                try {
                    threadPoolExecutor.execute(asyncCall2);
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    call.fail(interruptedIOException);
                    ((RealWebSocket) asyncCall2.client.socket).failWebSocket(interruptedIOException);
                }
            } catch (Throwable th) {
                call.client.dispatcher.finished(asyncCall2);
                throw th;
            }
            call.client.dispatcher.finished(asyncCall2);
        }
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void onDataChange(JsonNode data) {
        MainActivity activity = (MainActivity) this.callback;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        String firmName = (String) data.valueAs(String.class);
        if (firmName == null) {
            firmName = "";
        }
        String storedType = (String) ((JsonNode) this.context).getField("anaFirmaTuru").valueAs(String.class);
        String driverType = storedType == null ? "firma" : storedType;
        SharedPreferences prefs = (SharedPreferences) this.store;
        String pendingPrefKey = (String) this.menus;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("", pendingPrefKey);
        edit.putString("firmaAdi", firmName);
        edit.putString("anaFirmaTuru", driverType);
        edit.apply();
        activity.syncCompanyPool();
        String message = firmName.concat(" firmasına katılımınız onaylandı");
        ToastUtils.show(activity, message, 1);
        activity.recreate();
    }

    public TaskDispatcher() {
    }
}
