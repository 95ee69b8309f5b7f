/*
 * Runs one of two jobs, fixed by mode at construction. target is cast to ReklamActivity for mode 0
 * and to View for any other mode. The active flag changes what each branch produces, and both
 * branches return FontComponentRegistrar.unitFactory.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.ReklamActivity;

// Mod 0: reklam ayar panelini doldurur; diğer mod: görünümün arka plan tonunu ayarlar.
public final class ReklamViewBinder implements ResultCallback3 {

    public final KeyEvent.Callback target;
    /**
     * In mode 0 it selects the on or off texts and decides whether the extra rows are added. In
     * the other mode it allows the primary-color tint.
     */
    public final boolean active;
    public final byte mode;

    public ReklamViewBinder(KeyEvent.Callback callback, boolean z, byte b) {
        this.mode = b;
        this.target = callback;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj) {
        ColorStateList valueOf;
        byte b = this.mode;
        boolean z = this.active;
        KeyEvent.Callback callback = this.target;
        switch (b) {
            case 0:
                ReklamActivity activity = (ReklamActivity) callback;
                // obj is the LinearLayout being filled. Rows appear on screen in the order these
                // addView calls run.
                ViewGroup viewGroup = (LinearLayout) obj;
                int i = ReklamActivity.INIT_MARKER;
                viewGroup.getClass();
                // active selects both the title text and the toggle button label, and the toggle's
                // EarningsToggleListener receives the same state.
                viewGroup.addView(activity.createTitle(z ? "" : "Ek kazanç kapalı"));
                viewGroup.addView(activity.createCaption("Reklam izleme, anket doldurma, kayıt olma ve internetten kısa sürede yapılan işler: Örnek Hizmet işi alır, brüt gelirin yarısı sizin. Şimdilik reklam; anket ve kısa işler eklendikçe burada görünür. İşinizi aksatmaz: yolda ve yoğun saatte gösterilmez."));
                viewGroup.addView(activity.createButton(z ? "Kapat" : "Aç (koşulları oku)", false, new EarningsToggleListener(z, activity)));
                // The re-confirm button appears only when active is true and the "onayli" setting
                // is exactly Boolean.FALSE. A missing setting does not show it.
                if (z && Intrinsics.areEqual(activity.settings.get("onayli"), Boolean.FALSE)) {
                    viewGroup.addView(activity.createButton("Koşullar güncellendi — yeniden onayla", false, new ReklamActionTask(activity, (byte) 0)));
                }
                MultiClickListener2 titleListener = new MultiClickListener2(activity, (byte) 10);
                TextView toast = new TextView(activity);
                toast.setText("");
                toast.setTextSize(13.0f);
                toast.setTextColor(-8635667);
                toast.setPadding(0, 12, 0, 4);
                toast.setOnClickListener(titleListener);
                viewGroup.addView(toast);
                // The three switches and the gender row are added only when active is true. Each
                // switch starts on unless its setting is exactly Boolean.FALSE, so a missing
                // setting reads as on.
                if (z) {
                    viewGroup.addView(activity.createSwitch("Durgunlukta kendiliğinden öner", !Intrinsics.areEqual(activity.settings.get("otomatik"), Boolean.FALSE), new ToggleCallback(activity, (byte) 0)));
                    viewGroup.addView(activity.createSwitch("Yoldayken gizle (aktif paket / mesaide)", !Intrinsics.areEqual(activity.settings.get(""), Boolean.FALSE), new ToggleCallback(activity, (byte) 1)));
                    viewGroup.addView(activity.createSwitch("Yoğun saatte gizle (11:30–14:00, 18:00–21:30)", !Intrinsics.areEqual(activity.settings.get("yogunKapat"), Boolean.FALSE), new ToggleCallback(activity, (byte) 2)));
                    Object obj2 = activity.settings.get("cinsiyet");
                    String txt = obj2 != null ? obj2.toString() : null;
                    // A stored "kadin" or "erkek" shows the matching label; any other value, or no
                    // value, shows the not-specified label.
                    viewGroup.addView(activity.createPriceRow("Cinsiyet (isteğe bağlı; size uygun reklam için)", Intrinsics.areEqual(txt, "kadin") ? "Kadın" : Intrinsics.areEqual(txt, "erkek") ? "Erkek" : "Belirtilmedi", new ReklamActionTask(activity, (byte) 1)));
                }
                return FontComponentRegistrar.unitFactory;
            default:
                View view = (View) callback;
                // obj equal to Boolean.FALSE gives the fixed color. Otherwise there is no tint
                // when active is false or the view's tag holds Boolean.TRUE. In all remaining
                // cases the tint is the theme's primary color from ThemeHelper.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.FALSE)) {
                    valueOf = ColorStateList.valueOf(-2937041);
                } else if (!z || Intrinsics.areEqual(view.getTag(1537281356), Boolean.TRUE)) {
                    valueOf = null;
                } else {
                    Context context = view.getContext();
                    context.getClass();
                    valueOf = ColorStateList.valueOf(ThemeHelper.getPrimaryColor(context));
                }
                // A null list clears any tint that was set before.
                view.setBackgroundTintList(valueOf);
                return FontComponentRegistrar.unitFactory;
        }
    }
}
