/*
 * Completion callback whose type byte selects one of five handlers and whose five Object slots are
 * cast per branch. Each branch reacts to a finished operation by updating the database, views or
 * shared counters. The operations are a firm switch, a sign-in failure, one part of a parallel
 * fetch, a row deletion or a failed registration. Every branch returns
 * FontComponentRegistrar.unitFactory. The general constructor takes its slots in a shuffled order,
 * so callers must match it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResultCallback5 implements ResultCallback3 {
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Sign-in constructor, which always sets type 1.
     */
    public ResultCallback5(GirisActivity first, String second, String third, ResultDispatcher fourth, ResultDispatcher fifth) {
        this.type = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public Object invoke(Object result) {
        var type = this.type;
        var third = this.third;
        var second = this.second;
        var first = this.first;
        switch (type) {
            case 0 -> {
                var kod = (String) second;
                var aiMod = (String) third;
                var db1 = (DatabaseRef) first;
                var activity = (FirmalarimActivity) fourth;
                var refs = (ArrayList) fifth;

                // With no previous code nothing is cleared, but the toast and the reload still
                // run.
                if (kod != null) {
                    // Only the exact value "araciKurum" selects the araciKurumlar tree, and any
                    // other value uses firmalar; the courier's konum entry there is set to null.
                    CommonHelper.buildRef(db1, Intrinsics.areEqual(aiMod, "araciKurum") ? "araciKurumlar" : "firmalar", kod, "kuryeler")
                            .child(activity.phoneDigits)
                            .child("konum")
                            .setValue(null);
                    // Each extra firm code in the list also gets its yanKuryeler location entry
                    // set to null.
                    for (Object firmaKod : refs) {
                        CommonHelper.buildRef(db1, "firmalar", (String) firmaKod, "yanKuryeler")
                                .child(activity.phoneDigits)
                                .child("konum")
                                .setValue(null);
                    }
                }
                CacheHelper.showToast(activity, "Aktif ana firma değiştirildi", 0);
                // The result argument is not read in this branch.
                activity.loadFirmalar();

                return FontComponentRegistrar.unitFactory;
            }

            case 1 -> {
                var activity = (GirisActivity) first;
                String username = (String) second;
                var hata = (String) third;
                var after = (ResultDispatcher) fourth;
                var err = (ResultDispatcher) fifth;

                var error = (CodedException) result;
                if (error instanceof NoCredentialException) {
                    // With no saved credential, sign-in is retried through getCredentialAsync,
                    // with the error callback wrapped in an ActionDispatcher.
                    AppHelpers.getCredentialAsync(activity, new TimedEntry(username), hata, after, new ActionDispatcher(err, (byte) 8));
                } else if (error instanceof CanceledException) {
                    // Cancellation reports null, so the error handler receives no message.
                    err.invoke(null);
                } else {
                    var msg = error.getMessage();
                    // Falls back to the error code when the exception carries no message.
                    err.invoke("Google ile giriş yapılamadı: " + (msg != null ? msg : error.getCode()));
                }
                return FontComponentRegistrar.unitFactory;
            }

            case 2 -> {
                var r = (ResultCallback3) second;
                var successes = (AtomicInteger) third;
                var remaining = (AtomicInteger) first;
                var completed = (AtomicBoolean) fourth;
                var onDoneCallback = (Task) fifth;

                JsonNode node = (JsonNode) result;
                // Each partial result is forwarded before the counters change.
                r.invoke(node);
                successes.incrementAndGet();

                // remaining is shared by all parts: if the caller starts it at 3, only the third
                // completion sees 0 and runs the finishing steps.
                if (remaining.decrementAndGet() == 0) {
                    if (successes.get() == 0) {
                        CourierSyncManager.lastRunTime = 0L;
                    }
                    // compareAndSet lets only one caller flip completed, so onDoneCallback runs at
                    // most once; a null callback is skipped, but the flag is still set.
                    if (completed.compareAndSet(false, true) && onDoneCallback != null) {
                        onDoneCallback.invoke();
                    }
                }
                return FontComponentRegistrar.unitFactory;
            }

            case 3 -> {
                var parent = (Button) second;
                var outgoing = (LinearLayout) third;
                var row = (LinearLayout) first;
                var dialog = (Dialog) fourth;
                var count = (TextView) fifth;

                var it = (Boolean) result;
                var anti = FontComponentRegistrar.unitFactory;

                // The button is re-enabled whether or not the deletion succeeded.
                parent.setEnabled(true);
                if (it) {
                    outgoing.removeView(row);

                    // Removing the last row closes the dialog; otherwise the count label is
                    // refreshed from the remaining rows.
                    if (outgoing.getChildCount() == 0) {
                        dialog.dismiss();
                    } else {
                        AppHelpers.updateChildCountLabel(outgoing, count);
                    }
                }
                return anti;
            }

            default -> {
                var state = (RegisterState) second;
                var onComplete = (UiTask) third;
                var activity = (RegisterActivity) first;
                var buton = (Button) fourth;
                var loading = (ProgressBar) fifth;

                var it = (String) result;
                var unit = FontComponentRegistrar.unitFactory;

                // done guards the branch, so repeated failure reports act only once.
                if (!state.done) {
                    state.done = true;
                    onComplete.invoke();
                    // The text in result is not shown; the user sees a fixed message.
                    CacheHelper.showToast(activity, "Bu bilgilerle kayıt yapılamadı. Bilgilerinizi kontrol edin; hesabınız varsa giriş yapın ya da destekle iletişime geçin.", 1);
                    buton.setEnabled(true);
                    loading.setVisibility(View.GONE);
                }
                return unit;
            }
        }
    }

    /**
     * Arguments are taken as second, third, first, fourth, fifth, then type.
     */
    public ResultCallback5(Object second, Object third, Object first, Object fourth, Object fifth, byte type) {
        this.type = type;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
