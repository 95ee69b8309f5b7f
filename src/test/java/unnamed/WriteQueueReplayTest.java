/*
 * Seeds the queue file with two writes, one two days old and one a minute old. It then replays an
 * app start by clearing RemoteQueryClient.initialized and calling onCreate again. The test expects
 * only the recent write to reach the server, and the file to be emptied to an empty JSON array
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ixnolia.kurye.AppDriver;
import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.StandInServer;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Writes an earlier run left in veri-yazim-kuyrugu.json are sent when the app starts. */
@RunWith(KuryeTestRunner.class)
public class WriteQueueReplayTest {
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    @Test
    public void theAppSendsTheLastDaysQueuedWritesAtItsStart() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Each entry holds a timestamp and the write itself, as a path and a value; 2 * 86400000
        // ms is two days.
        JSONArray left = new JSONArray()
                .put(new JSONObject().put("zaman", now - 2 * 86400000L).put("adim", new JSONObject().put("yol", "deneme/eski").put("deger", 1)))
                .put(new JSONObject().put("zaman", now - 60000L).put("adim", new JSONObject().put("yol", "deneme/yeni").put("deger", "gitti")));
        File queue = new File(application.getFilesDir(), "veri-yazim-kuyrugu.json");
        ApiClient.writeText(queue, left.toString());
        // The next process start.
        RemoteQueryClient.initialized = false;
        application.onCreate();
        app.waitFor(() -> server.server.read("deneme/yeni") != null);
        assertEquals("gitti", server.server.read("deneme/yeni"));
        // The two-day-old write is dropped, not sent late.
        assertNull(server.server.read("deneme/eski"));
        app.waitFor(() -> ApiClient.readText(queue).equals("[]"));
    }
}
