package com.ixnolia.kurye;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The courier 05551112233 of the firm F1, signed in through the login screen, for the tests of the
 * profile, vehicle, extra-income and shift screens.
 */
class SignedInApp {
    static final String TEL = "05551112233";

    final AppDriver app = new AppDriver();

    /**
     * Signs in. The phone keeps the courier's firm as the firm approval (TaskDispatcher) leaves
     * it; that write's key is hidden in the code, so the firm is stored under the names the
     * screens read.
     */
    SignedInApp signIn() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("kurye", 0).edit()
                .putString("", "F1").putString("firmaKodu", "F1").putString("firmaAdi", "Lezzet Durağı").commit();
        app.launch();
        app.perform("type @id/edtGirisTelefon " + TEL);
        app.perform("type @id/edtGirisSifre kurye123");
        app.perform("tap @id/btnGirisYapAna");
        waitFor(() -> app.current() instanceof MainActivity);
        return this;
    }

    /** Opens a screen from the settings screen (Ayarlar, in the main screen's menu). */
    void openFromSettings(String button, Class<? extends Activity> screen) throws Exception {
        if (!(app.current() instanceof AyarlarActivity)) {
            step("tap @id/btnMenu");
            step("tap @id/btnMenuAyarlar");
        }
        step("tap " + button);
        waitFor(() -> screen.isInstance(app.current()));
    }

    void waitFor(BooleanSupplier condition) throws Exception {
        boolean holds = condition.getAsBoolean();
        for (int i = 0; i < 60 && !holds; i++) {
            app.settle(200);
            holds = condition.getAsBoolean();
        }
        if (!holds) {
            fail(app.describe("timed out"));
        }
    }

    /** Whether a toast with that text was shown. */
    static boolean toast(String text) {
        return ShadowToast.showedToast(text);
    }

    void waitForText(String text) throws Exception {
        waitFor(() -> shows(text));
    }

    boolean shows(String text) {
        return app.describe("").contains(text);
    }

    void step(String step) throws Exception {
        app.perform(step);
        app.settle(300);
    }

    /** The text field with that hint (the n-th one when the hint repeats), in the dialog on top or else the screen. */
    EditText field(String hint, int index) {
        View root = app.topDialog() != null ? app.topDialog().getWindow().getDecorView() : app.current().getWindow().getDecorView();
        int[] left = {index};
        return fieldIn(root, hint, left);
    }

    void type(String hint, String text) {
        field(hint, 0).setText(text);
    }

    private static EditText fieldIn(View view, String hint, int[] left) {
        if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint())) && left[0]-- == 0) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = fieldIn(((ViewGroup) view).getChildAt(i), hint, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view drawn right after the view with that text, in the same parent (a section's card after its title). */
    View after(String text) {
        View title = app.find(text);
        ViewGroup parent = (ViewGroup) title.getParent();
        return parent.getChildAt(parent.indexOfChild(title) + 1);
    }

    /** The text of the first line of a card. */
    static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The picker the screen opened answers with a small JPEG, as the system's file picker would. */
    void pickImage() throws Exception {
        Activity screen = app.current();
        // Screens started for a result earlier in the run (by other screens) come first.
        ShadowActivity.IntentForResult picker;
        do {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        } while (picker != null && !Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        assertTrue("image/*".equals(picker.intent.getType()));
        File image = new File(screen.getCacheDir(), "secilen.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", image);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }
}
