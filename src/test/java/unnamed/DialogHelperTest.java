/*
 * Signs in through AppDriver with Settings.Secure.ANDROID_ID set to a chosen device id, then
 * answers the dialogs the app shows. Device records under DEVICES carry durum onayli or bekliyor.
 * waitingDevice adds a waiting record and a cihazIstegi entry on the account, which the signed-in
 * approved device then accepts or refuses in a dialog. The second test signs in on a waiting
 * device and follows its two dialogs back to GirisActivity with the stored phone cleared.
 */
package unnamed;

import static com.ixnolia.kurye.AppDriver.dialogTitled;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;

import com.ixnolia.kurye.AppDriver;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The devices of a courier's account: an approved phone lets others in; a waiting one can't be used. */
@RunWith(KuryeTestRunner.class)
public class DialogHelperTest {
    private static final String DEVICES = "kullanicilar/3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01/cihazlar/";

    @Rule
    public StandInServer server = new StandInServer();

    private AppDriver signInOn(String deviceId) throws Exception {
        // The device id is set before sign-in, so the sign-in runs as the device whose record has
        // that id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        return new AppDriver().signIn();
    }

    private static void waitingDevice(StandInServer server, String id, String name) throws Exception {
        // One adminWrite whose keys are full paths writes both the device record and the account's
        // request entry.
        server.server.adminWrite(new JSONObject()
                .put(DEVICES + id, new JSONObject().put("durum", "bekliyor").put("ad", name).put("eklenme", System.currentTimeMillis()))
                .put("kuryeHesaplar/05551112233/cihazIstegi", new JSONObject().put("cihaz", id)));
    }

    private static void press(AppDriver app, AlertDialog dialog, int button) throws Exception {
        dialog.getButton(button).performClick();
        // settle(300) gives the app time to handle the click before the test looks at the server
        // or the dialogs again.
        app.settle(300);
    }

    @Test
    public void anApprovedPhoneAddsOrRefusesADeviceThatAsksToSignIn() throws Exception {
        server.server.adminWrite(DEVICES + "cihaz-1", new JSONObject().put("durum", "onayli").put("ad", "Ali'nin telefonu"));
        AppDriver app = signInOn("cihaz-1");

        waitingDevice(server, "cihaz-2", "Yeni Tablet");
        app.waitFor(() -> dialogTitled("Yeni cihaz giriş yapmak istiyor") != null);
        AlertDialog question = dialogTitled("Yeni cihaz giriş yapmak istiyor");
        assertThat(String.valueOf(shadowOf(question).getMessage()), containsString("Yeni Tablet hesabınıza girmek istiyor"));
        press(app, question, AlertDialog.BUTTON_POSITIVE);
        // Approving must turn the waiting record's durum into onayli on the server.
        app.waitFor(() -> "onayli".equals(server.server.read(DEVICES + "cihaz-2/durum")));

        waitingDevice(server, "cihaz-3", "Tanımadığım telefon");
        app.waitFor(() -> dialogTitled("Yeni cihaz giriş yapmak istiyor") != null);
        press(app, dialogTitled("Yeni cihaz giriş yapmak istiyor"), AlertDialog.BUTTON_NEGATIVE);
        // Refusing deletes the device record, and the request entry on the account must be gone
        // too.
        app.waitFor(() -> server.server.read(DEVICES + "cihaz-3") == null);
        assertNull(server.server.read("kuryeHesaplar/05551112233/cihazIstegi"));
    }

    @Test
    public void aDeviceStillWaitingForApprovalIsSignedOut() throws Exception {
        server.server.adminWrite(new JSONObject()
                .put(DEVICES + "cihaz-1", new JSONObject().put("durum", "onayli").put("ad", "Ali'nin telefonu"))
                .put(DEVICES + "cihaz-2", new JSONObject().put("durum", "bekliyor").put("ad", "Yeni Tablet")));
        AppDriver app = signInOn("cihaz-2");
        app.waitFor(() -> dialogTitled("Cihaz onayı bekleniyor") != null);
        press(app, dialogTitled("Cihaz onayı bekleniyor"), AlertDialog.BUTTON_POSITIVE);
        app.waitFor(() -> dialogTitled("Cihaz onaylanmadı") != null);
        press(app, dialogTitled("Cihaz onaylanmadı"), AlertDialog.BUTTON_POSITIVE);

        app.waitFor(() -> app.current() instanceof GirisActivity);
        // Being signed out shows as a missing telefon in the oturum preferences.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("oturum", 0).getString("telefon", null));
    }
}
