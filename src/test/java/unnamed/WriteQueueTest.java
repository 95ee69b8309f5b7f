/*
 * Follows one root DatabaseRef through an outage of the StandInServer's server. Listeners on
 * .info/connected and on a test path record what they get through Waits.into. The server is then
 * stopped and started again on the same port with the seed data. A write made in between must wait
 * in veri-yazim-kuyrugu.json until the client reconnects. The lists are CopyOnWriteArrayList
 * because listeners may add to them from other threads while the test reads them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnolia.kurye.AppDriver;
import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.StandInServer;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kurye.sunucu.Sunucu;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The offline write queue and .info/connected while the server goes away and comes back. */
@RunWith(KuryeTestRunner.class)
public class WriteQueueTest {
    private final AppDriver app = new AppDriver();
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * An empty list gives "" rather than null, so equality checks are simply false before the
     * first value arrives.
     */
    private static Object last(List<Object> values) {
        return values.isEmpty() ? "" : values.get(values.size() - 1);
    }

    @Test
    public void aWriteMadeWhileTheServerIsDownIsKeptAndSentWhenItIsBack() throws Exception {
        DatabaseRef root = new DatabaseRef(EmptyLists.EMPTY, null);
        List<Object> connected = new CopyOnWriteArrayList<>();
        root.child(".info/connected").addValueListener(Waits.into(connected));
        List<Object> live = new CopyOnWriteArrayList<>();
        root.child("deneme/kuyruk").addValueListener(Waits.into(live));
        // Writes and reads once while online, so the value can be served from the cache after the
        // server stops.
        Waits.outcome(root.child("deneme/once").setValue(1));
        assertEquals(Long.valueOf(1), ((JsonNode) Waits.outcome(root.child("deneme/once").get())).getValue());
        app.waitFor(() -> Boolean.TRUE.equals(last(connected)) && !live.isEmpty());

        // The port is kept so that the restarted server listens where the client already points.
        int port = URI.create(server.server.baseUrl()).getPort();
        server.server.stop();
        // Reads without the server: what was read before comes from the cache, the rest fails.
        assertEquals(Long.valueOf(1), ((JsonNode) Waits.outcome(root.child("deneme/once").get())).getValue());
        assertTrue(Waits.outcome(root.child("deneme/hic").get()) instanceof ErrorResult);
        // Checked right after the failing reads, by which time the lost connection must have been
        // reported.
        assertEquals(Boolean.FALSE, last(connected));

        Task2 write = root.child("deneme/kuyruk").setValue("bekliyor");
        // Half a second in which the write must stay pending rather than fail.
        Thread.sleep(500);
        assertFalse(write.isComplete());
        File queue = new File(RuntimeEnvironment.getApplication().getFilesDir(), "veri-yazim-kuyrugu.json");
        assertEquals("deneme/kuyruk", new JSONArray(ApiClient.readText(queue)).getJSONObject(0).getJSONObject("adim").getString("yol"));

        // The new Sunucu starts from this JSON, so the seed data is read again for the restart.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        server.server = Sunucu.start(port, seed);
        app.waitFor(write::isComplete);
        assertTrue(write.isSuccessful());
        assertEquals("bekliyor", server.server.read("deneme/kuyruk"));
        // Once the write is sent, it is removed from the queue file.
        assertEquals("[]", ApiClient.readText(queue));
        app.waitFor(() -> Boolean.TRUE.equals(last(connected)) && "bekliyor".equals(last(live)));

        // The realtime socket came back too: the business side's writes reach the live read again.
        for (int i = 1; !("teslim" + (i - 1)).equals(last(live)); i++) {
            // At most 39 writes, each given up to half a second, before the test gives up.
            assertTrue("no change reached the live read after the restart", i < 40);
            server.server.adminWrite("deneme/kuyruk", "teslim" + i);
            String wanted = "teslim" + i;
            long end = System.currentTimeMillis() + 500;
            // Waits for this value or for 500 ms, whichever comes first, so a change lost while
            // the socket rejoins costs only one round.
            app.waitFor(() -> wanted.equals(last(live)) || System.currentTimeMillis() > end);
        }
    }
}
