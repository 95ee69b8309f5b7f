/*
 * Success callback shared by two screens; the constructor used sets the kind. Kind 0 fills a
 * MainActivity's LinearLayout with one button per workplace map in the result, or an explanatory
 * text when there are none, and can go straight to the worker screen when exactly one exists. Kind
 * 1 runs a completion task, can start a follow-up task for the current user, then shows
 * valueNotNull through CacheHelper.showToast and finishes the RegisterActivity.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.CalisanEkraniActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class KuryeResultHandler implements SuccessListener {
    // 0: workplace list for MainActivity, otherwise: registration finished in RegisterActivity
    public final byte kind;
    public final Object value;
    public final KeyEvent.Callback container;
    /**
     * For kind 0, this allows opening the worker screen automatically when there is only one
     * workplace. For kind 1, it enables the follow-up task for the user.
     */
    public final boolean target;
    /**
     * For kind 0, it is compared with "garson" to choose the wording. For kind 1, it is the toast
     * text.
     */
    public final String valueNotNull;

    @Override // unnamed.SuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.value;
                LinearLayout linearLayout = (LinearLayout) this.container;
                int i = MainActivity.initMarker;
                // A result that arrives after the activity has started finishing is dropped, so no
                // views are added to a closing screen.
                if (mainActivity.isFinishing()) {
                    return;
                }
                // Anything other than a List counts as empty, and elements that are not Maps are
                // skipped, so a malformed result ends at the empty-state text.
                Iterable list = obj instanceof List ? (List) obj : null;
                if (list == null) {
                    list = EmptyLists.EMPTY;
                }
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    Map map = obj2 instanceof Map ? (Map) obj2 : null;
                    if (map != null) {
                        arrayList.add(map);
                    }
                }
                if (arrayList.isEmpty()) {
                    TextView textView = new TextView(mainActivity);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Henüz bir işletmede kayıtlı değilsiniz: işletme sizi Çalışanlar bölümünden bu telefon numarasıyla ekleyince ");
                    sb.append(this.valueNotNull.equals("garson") ? "sipariş" : "depo");
                    sb.append(" ekranı burada açılır. İşletmenin ortak tabletini kullanacaksanız giriş ekranındaki \"Şirket cihazı olarak bağla\".");
                    textView.setText(sb.toString());
                    textView.setTextSize(13.0f);
                    textView.setPadding(0, 8, 0, 8);
                    // Index 1 puts the text right after the layout's first child, so the layout
                    // must already hold at least one child.
                    linearLayout.addView(textView, 1);
                    return;
                }
                int i2 = 0;
                for (Object obj3 : arrayList) {
                    // Buttons go to indices 1, 2, 3 and so on, after the first child and in list
                    // order; three workplaces take positions 1 to 3.
                    int position = i2 + 1;
                    if (i2 < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    Map map2 = (Map) obj3;
                    Button button = new Button(mainActivity);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.valueNotNull.equals("garson") ? "" : "");
                    sb2.append("");
                    // The label is the map's "firmaAdi" entry; a missing key appends the text
                    // "null".
                    sb2.append(map2.get("firmaAdi"));
                    button.setText(sb2.toString());
                    button.setAllCaps(false);
                    // Each listener keeps its own workplace map, so every button acts on its own
                    // entry.
                    button.setOnClickListener(new ActionClickListener(mainActivity, map2, (byte) 5));
                    linearLayout.addView(button, position);
                    i2 = position;
                }
                // Even when the worker screen opens right away, the single button has already been
                // added.
                if (this.target && arrayList.size() == 1) {
                    int i3 = CalisanEkraniActivity.NO_FLAGS;
                    QueueHelpers.openWorkerScreen(mainActivity, (Map) arrayList.get(0));
                    return;
                }
                return;
            default:
                Task completionCallback = (Task) this.value;
                RegisterActivity registerActivity = (RegisterActivity) this.container;
                int i4 = RegisterActivity.zero;
                // The completion task runs first, even when target is false.
                completionCallback.invoke();
                if (this.target) {
                    ActivityAction2 activityAction2 = new ActivityAction2((byte) 6);
                    MainActionHandler mainActionHandler = new MainActionHandler((byte) 13);
                    // With no current user, the failure handler gets the message directly and no
                    // task is created.
                    if (SessionManager.INSTANCE.currentUser() == null) {
                        mainActionHandler.invoke("Kullanıcı bulunamadı");
                    } else {
                        // The task gets its null result before any listener is attached. Success
                        // goes to activityAction2 through ActionHandler on MainExecutor, and
                        // failure goes to mainActionHandler; both are wrapped in ViewHolderRef,
                        // with kinds 0 and 1.
                        Task2 task2 = new Task2();
                        task2.setResult(null);
                        ActionHandler byteTask = new ActionHandler(activityAction2);
                        ViewHolderRef viewHolderRef = new ViewHolderRef(byteTask, (byte) 0);
                        task2.addOnSuccessListener(MainExecutor.INSTANCE, viewHolderRef);
                        ViewHolderRef viewHolderRef2 = new ViewHolderRef(mainActionHandler, (byte) 1);
                        task2.addOnFailureListener(viewHolderRef2);
                    }
                }
                // The toast and finish() run whether or not the follow-up task started, so the
                // activity closes without waiting for it.
                CacheHelper.showToast(registerActivity, this.valueNotNull, 1);
                registerActivity.finish();
                return;
        }
    }

    public KuryeResultHandler(MainActivity mainActivity, LinearLayout linearLayout, boolean z, String str) {
        this.kind = 0;
        this.value = mainActivity;
        this.container = linearLayout;
        this.target = z;
        this.valueNotNull = str;
    }

    public KuryeResultHandler(Task completionCallback, boolean z, RegisterActivity registerActivity, String str) {
        this.kind = 1;
        this.value = completionCallback;
        this.target = z;
        this.container = registerActivity;
        this.valueNotNull = str;
    }
}
