/*
 * Exercises RuleTextLoader and ReceiptUploadTask against the StandInServer. loadLines returns at
 * once with what the local file holds and fetches in the background. The test expects it to call
 * its callback only when it stores a new copy, and it counts those calls and reads the check time
 * kept in the icerik preferences. The upload test builds a FormCallback on an activity that is
 * never started. It watches only two of that callback's outputs: the scan button's text and the
 * DialogHolder's value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixnolia.kurye.AraclarimActivity;
import com.ixnolia.kurye.AppDriver;
import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Storage: the app's texts downloaded with their ETag, and the fuel receipt photo uploaded. */
@RunWith(KuryeTestRunner.class)
public class StorageTest {
    private static final String RULES = "kurye-kurallari.txt";

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    @Test
    public void aTextIsDownloadedOnceAndAskedAgainWithItsETag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("icerik", 0);
        AtomicInteger stored = new AtomicInteger();
        // With no local copy the first call has no lines yet. The download finishes later and
        // calls the callback once.
        assertTrue(RuleTextLoader.loadLines(context, RULES, () -> stored.incrementAndGet()).isEmpty());
        app.waitFor(() -> stored.get() == 1);
        assertEquals("Görev ve mesai kuralları", RuleTextLoader.loadLines(context, RULES, null).get(0));

        // An hour on, with a stale local copy: the server's ETag still matches, so nothing is stored.
        File file = new File(context.getFilesDir(), RULES);
        ApiClient.writeText(file, "eski");
        // Setting the stored check time to 0 makes the loader treat its copy as due for a check.
        prefs.edit().putLong("zaman_" + RULES, 0L).commit();
        RuleTextLoader.loadLines(context, RULES, () -> stored.incrementAndGet());
        // Nothing should happen here, so there is no condition to wait for. A fixed second gives
        // the check time to finish.
        Thread.sleep(1000);
        assertEquals(1, stored.get());
        assertEquals("eski", ApiClient.readText(file));
        // Without the local file the ETag is not sent, and the text comes again.
        file.delete();
        RuleTextLoader.loadLines(context, RULES, () -> stored.incrementAndGet());
        app.waitFor(() -> stored.get() == 2);

        // A missing text: the next call tries again.
        RuleTextLoader.loadLines(context, "yok.txt", null);
        // The default of -1 tells an unset key apart from the 0 written after the failed fetch.
        app.waitFor(() -> prefs.getLong("zaman_yok.txt", -1L) == 0L);
    }

    @Test
    public void aReceiptPhotoIsUploadedAndItsReadingShown() throws Exception {
        // Vehicle 7 under the account's phone, which the upload below names.
        server.server.adminWrite("kuryeAraclari/05551112233/7", new JSONObject().put("plaka", "34 KRY 07"));
        // A blank 40×30 image encoded as JPEG at quality 90. It is a valid photo, but no receipt
        // can be read from it, as the last assert expects.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // get() without create(): the activity only supplies a Context for the views.
        AraclarimActivity activity = Robolectric.buildActivity(AraclarimActivity.class).get();
        Button scan = new Button(activity);
        DialogHolder uploaded = new DialogHolder();
        FormCallback form = new FormCallback(activity, scan, uploaded, new EditText(activity), new EditText(activity), new EditText(activity),
                new ArrayList(), new EditText(activity), new EditText(activity), new Spinner(activity));
        Handler main = new Handler(Looper.getMainLooper());

        // Runs on the test thread before any sign-in, so the task reports to the scan button
        // instead of uploading.
        new ReceiptUploadTask(jpeg.toByteArray(), "k1", 7L, main, form).run();
        app.waitFor(() -> scan.getText().length() > 0);
        assertEquals("Giriş yapın.", scan.getText().toString());

        new CredentialsCall("05551112233", "kurye123", (byte) 0).call();
        new ReceiptUploadTask(jpeg.toByteArray(), "k1", 7L, main, form).run();
        app.waitFor(() -> uploaded.value != null);
        // The stored name is the given prefix, the vehicle id and a number, such as k1/7-123.jpg.
        assertTrue(String.valueOf(uploaded.value), ((String) uploaded.value).matches("k1/7-\\d+\\.jpg"));
        // The upload succeeded but reading the blank image did not, so the button shows the
        // manual-entry text.
        assertEquals("Fiş otomatik okunamadı; bilgileri elle girin.", scan.getText().toString());
    }
}
