package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.MainActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public final class AppTaskHelper implements EventListener2 {
    public static AppTaskHelper instance;
    public final byte kind;
    public Object context;
    public Object handler;
    public Object pending;
    public Object queue;

    public AppTaskHelper(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.context = obj;
        this.handler = obj2;
        this.pending = obj3;
        this.queue = obj4;
    }

    public static AppTaskHelper getInstance() {
        AppTaskHelper appTaskHelper = instance;
        if (appTaskHelper == null) {
            appTaskHelper = new AppTaskHelper((byte) 7);
            instance = appTaskHelper;
        }
        return appTaskHelper;
    }

    private void onStartEvent(Event event) {
    }

    private void onStopEvent(Event event) {
    }

    public AppTaskHelper(AppDatabase_Impl appDatabase_Impl) {
        this.kind = 0;
        this.context = appDatabase_Impl;
        this.handler = new MultiEntityInsertAdapter(appDatabase_Impl, (byte) 0);
        this.pending = new DaoStatement(appDatabase_Impl, (byte) 0);
        this.queue = new DaoStatement(appDatabase_Impl, (byte) 1);
    }

    public AppTaskHelper(Typeface typeface, se0 metadataList) {
        this.kind = 6;
        this.queue = typeface;
        this.context = metadataList;
        this.pending = new EmojiNode(1024);
        // length of the metadata vector, read once for the char buffer and once for the loop
        int listOffset = metadataList.a(6);
        int size;
        if (listOffset != 0) {
            int position = listOffset + metadataList.c;
            int vectorStart = ((ByteBuffer) metadataList.f).getInt(position) + position;
            size = ((ByteBuffer) metadataList.f).getInt(vectorStart);
        } else {
            size = 0;
        }
        this.handler = new char[size * 2];
        int listOffset2 = metadataList.a(6);
        int count;
        if (listOffset2 != 0) {
            int position = listOffset2 + metadataList.c;
            int vectorStart = ((ByteBuffer) metadataList.f).getInt(position) + position;
            count = ((ByteBuffer) metadataList.f).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int i3 = 0; i3 < count; i3++) {
            CodepointMap codepointMap = new CodepointMap(this, i3);
            MetadataTable idTable = codepointMap.currentTable();
            int idOffset = idTable.fieldOffset(4);
            int codepoint = idOffset != 0 ? ((ByteBuffer) idTable.buffer).getInt(idOffset + idTable.position) : 0;
            int i5 = i3 * 2;
            char[] cArr = (char[]) this.handler;
            Character.toChars(codepoint, cArr, i5);
            MetadataTable lengthTable = codepointMap.currentTable();
            int lengthOffset = lengthTable.fieldOffset(16);
            int length;
            if (lengthOffset != 0) {
                int position = lengthOffset + lengthTable.position;
                int vectorStart = ((ByteBuffer) lengthTable.buffer).getInt(position) + position;
                length = ((ByteBuffer) lengthTable.buffer).getInt(vectorStart);
            } else {
                length = 0;
            }
            ShiftUtils.checkState("invalid metadata codepoint length", length > 0);
            EmojiNode rootNode = (EmojiNode) this.pending;
            MetadataTable table = codepointMap.currentTable();
            int codepointsOffset = table.fieldOffset(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int position = codepointsOffset + table.position;
                int vectorStart = ((ByteBuffer) table.buffer).getInt(position) + position;
                codepointsLength = ((ByteBuffer) table.buffer).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            rootNode.put(codepointMap, 0, codepointsLength - 1);
        }
    }

    public AppTaskHelper(BaseActivity baseActivity, Task task) {
        this.kind = 3;
        this.context = baseActivity;
        this.handler = task;
        this.queue = baseActivity.registerForResult(new ViewHolderRef(this, (byte) 24), new ResultContract((byte) 3));
    }

    public AppTaskHelper(byte b) {
        this.kind = b;
        if (b != 2) {
            if (b != 7) {
                return;
            }
            this.context = new Object();
            this.handler = new Handler(Looper.getMainLooper(), new ManagerCallback(this, (byte) 0));
            return;
        }
        this.context = new ObjectPool(10);
        this.handler = new CompactMap(0);
        this.pending = new ArrayList();
        this.queue = new HashSet();
    }

    public boolean postAction(WeakListenerRef weakListenerRef, int i) {
        BarCallback callback = (BarCallback) weakListenerRef.ref.get();
        if (callback != null) {
            ((Handler) this.handler).removeCallbacksAndMessages(weakListenerRef);
            Handler handler = TransientBar.mainHandler;
            TransientBar.mainHandler.sendMessage(handler.obtainMessage(1, i, 0, callback.owner));
            return true;
        }
        return false;
    }

    public void launchCameraForListing(long j, String str) {
        BaseActivity baseActivity = (BaseActivity) this.context;
        File file = new File(baseActivity.getCacheDir(),
                "ilan_" + j + "_" + str + "_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(baseActivity, baseActivity.getPackageName() + ".fileprovider", file);
        this.pending = new Triple(Long.valueOf(j), str, uri);
        baseActivity.getSharedPreferences("ilan_resimleri", 0).edit().putString("bekleyen", j + "|" + str + "|" + file.getName()).apply();
        Object result;
        try {
            ((ResultLauncher) this.queue).launch(uri);
            result = FontComponentRegistrar.unitFactory;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            this.pending = null;
            SetUtils.reset(baseActivity);
            CacheHelper.showToast(baseActivity, "Kamera açılamadı", 1);
        }
    }

    public void topologicalSort(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((CompactMap) this.handler).get(obj);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                topologicalSort(arrayList2.get(i), arrayList, hashSet);
            }
        }
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public boolean isCurrent(BarCallback callback) {
        WeakListenerRef weakListenerRef = (WeakListenerRef) this.pending;
        return weakListenerRef != null && callback != null && weakListenerRef.ref.get() == callback;
    }

    public void pause(BarCallback callback) {
        synchronized (this.context) {
            if (isCurrent(callback)) {
                WeakListenerRef weakListenerRef = (WeakListenerRef) this.pending;
                if (!weakListenerRef.detached) {
                    weakListenerRef.detached = true;
                    ((Handler) this.handler).removeCallbacksAndMessages(weakListenerRef);
                }
            }
        }
    }

    public void resume(BarCallback callback) {
        synchronized (this.context) {
            if (isCurrent(callback)) {
                WeakListenerRef weakListenerRef = (WeakListenerRef) this.pending;
                if (weakListenerRef.detached) {
                    weakListenerRef.detached = false;
                    scheduleMessage(weakListenerRef);
                }
            }
        }
    }

    public void scheduleMessage(WeakListenerRef weakListenerRef) {
        Handler handler = (Handler) this.handler;
        int i = weakListenerRef.count;
        if (i == -2) {
            return;
        }
        if (i <= 0) {
            if (i == -1) {
                i = 1500;
            } else {
                i = 2750;
            }
        }
        handler.removeCallbacksAndMessages(weakListenerRef);
        handler.sendMessageDelayed(Message.obtain(handler, 0, weakListenerRef), i);
    }

    public void processNext() {
        WeakListenerRef weakListenerRef = (WeakListenerRef) this.queue;
        if (weakListenerRef != null) {
            this.queue = null;
            this.pending = weakListenerRef;
            BarCallback callback = (BarCallback) weakListenerRef.ref.get();
            if (callback != null) {
                Handler handler = TransientBar.mainHandler;
                TransientBar.mainHandler.sendMessage(handler.obtainMessage(0, callback.owner));
                return;
            }
            this.pending = null;
        }
    }

    @Override // unnamed.EventListener2
    public void onEvent(Event event) {
        byte b = this.kind;
    }

    @Override // unnamed.EventListener2
    public void onDataChange(JsonNode snapshot) {
        int i = 0;
        byte b = this.kind;
        if (b != 4) {
            MainActivity mainActivity = (MainActivity) this.context;
            if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                return;
            }
            boolean b2 = snapshot.b();
            if (b2) {
                String str = (String) snapshot.a("durum").e(String.class);
                if (str == null) {
                    str = "aktif";
                }
                if (str.equals("pasif")) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                    AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                    alertParams.title = "Firma Askıya Alındı";
                    alertParams.message = "Bağlı olduğunuz firma şu anda pasif durumda. Lütfen işyeri sahibiyle iletişime geçin.";
                    alertDialogBuilder.setPositiveButton("Tamam", null);
                    alertParams.cancelable = false;
                    mainActivity.activeDialog = alertDialogBuilder.show();
                    return;
                }
                return;
            }
            SharedPreferences sharedPreferences = (SharedPreferences) this.queue;
            ((DatabaseRef) this.handler).child("araciKurumlar").child((String) this.pending).addSingleListener(new CompanyStatusListener(mainActivity, sharedPreferences));
            return;
        }
        ArrayList children = snapshot.c();
        int size = children.size();
        while (i < size) {
            Object obj = children.get(i);
            i++;
            String key = ((JsonNode) obj).d();
            if (key != null) {
                CourierTaskManager.fetchAssignedPackets((LinkedHashSet) this.context, (String) this.handler, (MainActivity) this.pending, (DatabaseRef) this.queue, key);
            }
        }
    }

    public void deleteBekleyen(BekleyenIslem bekleyenIslem) {
        AppDatabase appDatabase = (AppDatabase_Impl) this.context;
        appDatabase.assertNotSuspendingTransaction();
        appDatabase.beginTransaction();
        try {
            DaoStatement statementPoolImpl = (DaoStatement) this.pending;
            SqliteStatementWrapper statement = statementPoolImpl.acquire();
            try {
                statement.bindLong(1, bekleyenIslem.id);
                statement.executeUpdateDelete();
            } finally {
                statementPoolImpl.release(statement);
            }
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    public ArrayList loadPendingOperations() {
        SqlQuery roomQuery = SqlQuery.acquire(0, "SELECT * FROM bekleyen_islemler ORDER BY olusturmaZamani ASC, id ASC");
        AppDatabase appDatabase = (AppDatabase_Impl) this.context;
        appDatabase.assertNotSuspendingTransaction();
        Cursor query = appDatabase.query(roomQuery);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int kuryeTelIndex = CursorUtil.getColumnIndexOrThrow(query, "kuryeTel");
            int adisyonNoIndex = CursorUtil.getColumnIndexOrThrow(query, "adisyonNo");
            int paketIdIndex = CursorUtil.getColumnIndexOrThrow(query, "paketId");
            int veriIndex = CursorUtil.getColumnIndexOrThrow(query, "veri");
            int olusturmaZamaniIndex = CursorUtil.getColumnIndexOrThrow(query, "olusturmaZamani");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new BekleyenIslem(query.getLong(idIndex), query.isNull(firstTextIndex) ? null : query.getString(firstTextIndex), query.isNull(secondTextIndex) ? null : query.getString(secondTextIndex), query.isNull(thirdTextIndex) ? null : query.getString(thirdTextIndex), query.isNull(fourthTextIndex) ? null : query.getString(fourthTextIndex), query.isNull(kuryeTelIndex) ? null : query.getString(kuryeTelIndex), query.isNull(adisyonNoIndex) ? null : query.getString(adisyonNoIndex), query.getInt(paketIdIndex), query.isNull(veriIndex) ? null : query.getString(veriIndex), query.getLong(olusturmaZamaniIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }
}
