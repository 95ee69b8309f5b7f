/*
 * A Runnable whose type byte selects one of three MainActivity updates. Type 0 moves the
 * ShiftUtils layout listener from the previous firm to the firm in text, or resets assignment mode
 * when text is null. Type 1 invokes the shared courier task holder and shows a toast when text is
 * hazir. Any other type shows text in txtSiraMesaji, or hides that view when text is null.
 * layoutListener and layoutFirm are static state that type 0 both reads and rewrites.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;

public final class UiUpdateTask2 implements Runnable {
    public final byte type;

    public final String text;

    public final MainActivity activity;

    public UiUpdateTask2(byte type, MainActivity activity, String text) {
        this.type = type;
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case (byte) 0: {
                MainActivity activity = this.activity;
                String str = this.text;
                // Both references below use the path firmalar, then the firm's segments, then
                // paketDuzeni.
                ArrayList list = CharCaseKt.pathSegments("firmalar");
                ArrayList companies = CollectionUtils.plus(EmptyLists.EMPTY, list);
                // Önceki firmanın "paketDuzeni" dinleyicisini kaldırır
                RgbEffects listener = ShiftUtils.layoutListener;
                // The old listener is unregistered only when both an old listener and an old firm
                // are recorded.
                if (listener != null) {
                    String current = ShiftUtils.layoutFirm;
                    if (current != null) {
                        new DatabaseRef(CollectionUtils.plus(companies, CharCaseKt.pathSegments(current)), null).child("paketDuzeni");
                        EventBus.INSTANCE.unregister(listener);
                    }
                }
                // Both statics are overwritten in every case, so after this block layoutFirm
                // equals text and no stale listener remains recorded.
                ShiftUtils.layoutListener = null;
                ShiftUtils.layoutFirm = str;
                if (str == null) {
                    ShiftUtils.resetAssignmentMode(activity);
                } else {
                    // The new listener is stored so that the next type 0 run can unregister it
                    // before attaching another.
                    RgbEffects newListener = new RgbEffects((byte) 6);
                    new DatabaseRef(CollectionUtils.plus(companies, CharCaseKt.pathSegments(str)), null).child("paketDuzeni").addValueListener(newListener);
                    ShiftUtils.layoutListener = newListener;
                }
                break;
            }

            case (byte) 1: {
                SharedTaskHolder holder = CourierTaskManager.sharedInstance;
                if (holder != null) {
                    holder.invoke();
                }
                // Text must be non-null for this type, since equals is called on it. Only the
                // exact value hazir triggers the toast.
                if (this.text.equals("hazir")) {
                    CacheHelper.showToast(this.activity, "Bir paketiniz hazır oldu, alabilirsiniz", 1);
                }
                break;
            }
            default: {
                MainActivity activity = this.activity;
                int i = MainActivity.STATE;
                TextView textView = activity.txtSiraMesaji;
                String str = this.text;
                // A null text hides the view with 8, View.GONE. Otherwise the view gets the text
                // and is made visible with 0. If txtSiraMesaji has not been assigned, every path
                // throws through throwUninitializedPropertyAccessException instead.
                if (str == null) {
                    if (textView != null) {

                        textView.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtSiraMesaji");
                        throw null;
                    }
                } else {
                    if (textView != null) {

                        textView.setText(str);
                        TextView textView2 = activity.txtSiraMesaji;
                        if (textView2 != null) {
                            textView2.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txtSiraMesaji");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtSiraMesaji");
                        throw null;
                    }
                }

            }
        }
    }

}
