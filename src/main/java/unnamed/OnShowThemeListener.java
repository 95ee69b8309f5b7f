/*
 * Runs ViewStyler's neon styling on the stored dialog's window decor view, passing the stored
 * activity, theme key and density, each time the dialog is shown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

/** Gives a dialog of a neon-themed screen the neon look once it is shown (ViewStyler.attachShowListener). */
public final class OnShowThemeListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final Activity activity;
    public final String themeKey;
    public final float density;

    public OnShowThemeListener(Dialog dialog, Activity activity, String themeKey, float density) {
        this.dialog = dialog;
        this.activity = activity;
        this.themeKey = themeKey;
        this.density = density;
    }

    @Override
    public final void onShow(DialogInterface shown) {
        // The stored dialog is used, not the interface passed in; a dialog without a window is
        // left unstyled.
        Window window = dialog.getWindow();
        if (window != null) {
            ViewStyler.INSTANCE.applyNeonEffect(window.getDecorView(), activity, themeKey, density);
        }
    }
}
