/*
 * Drives DatabaseRef against the server the rule starts, and seeds and checks data on the server
 * side with adminWrite and read. The tests cover ordered and limited queries built with filter,
 * push keys and writes issued in order, live reads through addValueListener and observeChildren
 * that stop after EventBus unregistering, and ConditionalUpdate.run. root is a DatabaseRef at the
 * empty path, and every ref below is made from it with child. key, keys and last turn refs,
 * JsonNode children and collected values into the strings the assertions compare.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnolia.kurye.AppDriver;
import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.StandInServer;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The JSON tree through DatabaseRef: reads with filters, writes, live reads, conditional writes. */
@RunWith(KuryeTestRunner.class)
public class DatabaseRefTest {
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();
    private final DatabaseRef root = new DatabaseRef(EmptyLists.EMPTY, null);

    private static String key(DatabaseRef ref) {
        // The last element of path is the ref's own key, for example the id that push() just
        // created.
        return (String) ref.path.get(ref.path.size() - 1);
    }

    private static String keys(Object node) {
        StringBuilder keys = new StringBuilder();
        for (Object child : ((JsonNode) node).getChildren()) {
            keys.append(((JsonNode) child).getKey());
        }
        return keys.toString();
    }

    private static String last(List<Object> values) {
        return String.valueOf(values.get(values.size() - 1));
    }

    @Test
    public void filtersOrderAndLimitChildrenAsFirebaseDoes() throws Exception {
        // Every kind of value under "p": missing, false, true, numbers, a string, an object.
        server.server.adminWrite("deneme/liste", new JSONObject("{\"a\":{\"p\":\"x\"},\"b\":{\"p\":10},\"c\":{\"p\":9.5},"
                + "\"d\":{\"p\":true},\"e\":{\"p\":false},\"f\":{\"q\":1},\"g\":{\"p\":{\"z\":1}}}"));
        DatabaseRef list = root.child("deneme").child("liste");
        DatabaseRef byP = list.filter("p", "alan");
        // Ordering by p puts a missing p first, then false, true, numbers ascending (9.5 before
        // 10), strings and objects, which gives f e d c b a g.
        assertEquals("fedcbag", keys(Waits.outcome(byP.get())));
        // ilkN 3 keeps the first three of that order (fed), and sonN 2 below keeps the last two
        // (ag).
        assertEquals("fed", keys(Waits.outcome(byP.filter(3, "ilkN").get())));
        assertEquals("ag", keys(Waits.outcome(byP.filter(2, "sonN").get())));
        // bas 9 and son 10 keep p from 9 to 10 inclusive: c (9.5), then b (10).
        assertEquals("cb", keys(Waits.outcome(byP.filter(9, "bas").filter(10, "son").get())));
        // esit x keeps only a; adding bas 0 after it still returns a.
        assertEquals("a", keys(Waits.outcome(byP.filter("x", "esit").filter(0, "bas").get())));
        // $key orders by key, so bas b and son d keep b through d.
        assertEquals("bcd", keys(Waits.outcome(list.filter("$key", "alan").filter("b", "bas").filter("d", "son").get())));
        // With no ordering given, ilkN 2 returns a and b, the first two keys.
        assertEquals("ab", keys(Waits.outcome(list.filter(2, "ilkN").get())));
        JsonNode none = (JsonNode) Waits.outcome(byP.filter("yok", "esit").get());
        assertFalse(none.exists());
        // child accepts a slash path, and the number 10 reads back as Long.
        assertEquals(Long.valueOf(10), ((JsonNode) Waits.outcome(list.child("b/p").get())).getValue(Long.class));
    }

    @Test
    public void writesGoOutInOrderAsSetsMultiPathUpdatesAndDeletes() throws Exception {
        DatabaseRef list = root.child("deneme/yazim");
        DatabaseRef first = list.push();
        DatabaseRef second = list.push();
        // A push key is 20 characters long, and a later push sorts after an earlier one, so pushed
        // children list in creation order.
        assertEquals(20, key(first).length());
        assertTrue(key(first).compareTo(key(second)) < 0);
        Map record = new LinkedHashMap();
        record.put("ad", "Ali");
        record.put("tutar", 12.5);
        first.setValue(record);
        second.setValue("ikinci");
        Map update = new LinkedHashMap();
        update.put(key(first) + "/ad", "Veli");
        update.put(key(first) + "/adres/il", "İstanbul");
        update.put(key(second), null);
        // In one update a slash key writes below first, and null deletes second; ad is replaced
        // while tutar stays, as checked below.
        list.updateChildren(update);
        // A list is stored as it is; a write below it keeps its other items.
        root.child("deneme/dizi").setValue(Arrays.asList("a", "b", "c"));
        Map below = new LinkedHashMap();
        below.put("dizi/1", "B");
        below.put("dizi/2", null);
        // dizi/1 replaces b with B and dizi/2 null removes c, while index 0 stays a.
        root.child("deneme").updateChildren(below);
        Task2 last = root.child("deneme/silinecek").setValue(true);
        // Only the last write is awaited, so the checks below rely on all earlier writes reaching
        // the server in the order they were issued.
        Waits.outcome(last);
        assertEquals("{\"ad\":\"Veli\",\"tutar\":12.5,\"adres\":{\"il\":\"İstanbul\"}}", server.server.read("deneme/yazim/" + key(first)).toString());
        assertNull(server.server.read("deneme/yazim/" + key(second)));
        assertEquals("a B null", server.server.read("deneme/dizi/0") + " " + server.server.read("deneme/dizi/1") + " " + server.server.read("deneme/dizi/2"));
        assertNull(Waits.outcome(root.child("deneme/silinecek").remove(null)));
        assertNull(server.server.read("deneme/silinecek"));
    }

    @Test
    public void aLiveReadFollowsServerWritesThroughRealtimeWithChildEvents() throws Exception {
        server.server.adminWrite("deneme/canli/a", new JSONObject().put("n", 0));
        // Copy-on-write lists are used because the listeners may add entries while the test thread
        // reads them.
        List<Object> values = new CopyOnWriteArrayList<>();
        List<String> events = new CopyOnWriteArrayList<>();
        EventListener2 valueListener = Waits.into(values);
        ChildEventListener childListener = new ChildEventListener() {
            @Override
            public void onChildAdded(JsonNode child) {
                events.add("+" + child.getKey());
            }

            @Override
            public void onChildChanged(JsonNode child) {
                // Change and removal events add n's value to the key, so an entry such as ~a3
                // records both which child changed and its new value.
                events.add("~" + child.getKey() + child.child("n").getValue());
            }

            @Override
            public void onChildRemoved(JsonNode child) {
                events.add("-" + child.getKey() + child.child("n").getValue());
            }

            @Override
            public void onEvent(Event event) {
                events.add(String.valueOf(event));
            }
        };
        DatabaseRef live = root.child("deneme/canli");
        live.addValueListener(valueListener);
        live.observeChildren(childListener);
        app.waitFor(() -> !values.isEmpty() && !events.isEmpty());
        // The first child event is the add of a, which already exists, before any server change.
        assertEquals("+a", events.get(0));
        // The business side writes; the realtime channel may still be joining, so it writes again
        // until the live read shows its value (the next poll would come only in 10 minutes).
        int n = 0;
        // n counts tries, up to 19; each try writes n and waits at most 500 ms for the last value
        // to be {a={n=n}}, so the loop ends at the first write the live read shows.
        do {
            assertTrue("no change reached the live read", ++n < 20);
            server.server.adminWrite("deneme/canli/a/n", n);
            String wanted = "{a={n=" + n + "}}";
            long end = System.currentTimeMillis() + 500;
            app.waitFor(() -> last(values).equals(wanted) || System.currentTimeMillis() > end);
        } while (!last(values).equals("{a={n=" + n + "}}"));
        // The removal event carries a's last value, so the expected text is built from n as the
        // loop left it.
        String removed = "-a" + n;
        server.server.adminWrite("deneme/canli/b", new JSONObject().put("n", 1));
        app.waitFor(() -> events.contains("+b"));
        server.server.adminWrite("deneme/canli/a", null);
        app.waitFor(() -> events.contains(removed));
        // A change event for that final n must have arrived while the loop wrote.
        assertTrue(events.toString(), events.contains("~a" + n));
        // After a is removed and b added, the last full value holds only b.
        assertEquals("{b={n=1}}", String.valueOf(values.get(values.size() - 1)));

        EventBus.INSTANCE.unregister(valueListener);
        EventBus.INSTANCE.unregister(childListener);
        // After both listeners are unregistered, a further server write must not grow either list;
        // the one-second sleep and idling the main looper give any late delivery time to arrive.
        int seen = values.size() + events.size();
        server.server.adminWrite("deneme/canli/c", 1);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, values.size() + events.size());
    }

    @Test
    public void aConditionalWriteHappensOnlyWhileItsConditionsHold() throws Exception {
        server.server.adminWrite("firmalar/F1/havuz/k1", new JSONObject().put("adisyonNo", "12"));
        // var requires the path to exist and yok requires it to be absent; both must hold for the
        // writes to go through.
        List conditions = Arrays.asList(new PathCondition("firmalar/F1/havuz/k1", "var", null),
                new PathCondition("firmalar/F1/canliTeslimatlar/k1", "yok", null));
        Map writes = new LinkedHashMap();
        // The two writes move the entry: the pool entry is deleted and a live-delivery entry is
        // created.
        writes.put("firmalar/F1/havuz/k1", null);
        writes.put("firmalar/F1/canliTeslimatlar/k1", new JSONObject().put("kuryeTel", "05551112233"));
        ApiResult moved = (ApiResult) Waits.outcome(ConditionalUpdate.run(root, conditions, writes));
        assertTrue(moved.committed);
        assertNull(server.server.read("firmalar/F1/havuz/k1"));
        assertEquals("{\"kuryeTel\":\"05551112233\"}", server.server.read("firmalar/F1/canliTeslimatlar/k1").toString());

        // The same move again: the pool entry is gone, so nothing is written.
        writes.put("firmalar/F1/canliTeslimatlar/k1", new JSONObject().put("kuryeTel", "05554445566"));
        // The pool entry no longer exists, so var fails: committed is false and value is null.
        ApiResult gone = (ApiResult) Waits.outcome(ConditionalUpdate.run(root, conditions, writes));
        assertFalse(gone.committed);
        assertNull(gone.value);
        // Back in the pool while another courier holds it: the value found there comes back.
        server.server.adminWrite("firmalar/F1/havuz/k1", new JSONObject().put("adisyonNo", "12"));
        // The pool entry exists again but the live entry does too, so yok fails; value carries
        // what was found there, and the stored courier stays as it was.
        ApiResult taken = (ApiResult) Waits.outcome(ConditionalUpdate.run(root, conditions, writes));
        assertFalse(taken.committed);
        assertEquals("{kuryeTel=05551112233}", String.valueOf(taken.value));
        assertEquals("{\"kuryeTel\":\"05551112233\"}", server.server.read("firmalar/F1/canliTeslimatlar/k1").toString());
    }
}
