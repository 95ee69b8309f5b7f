/*
 * Static helpers that subscribe a courier to per-firm database paths and decide which locally
 * stored packets to show. The three fetch methods build paths under firmalar/<firm>/ for the
 * kuryeler and yanKuryeler groups and pass each path to subscribe, which keeps one listener per
 * path in activeRequests. Pending pool ids live in the "idler" set of the "bekleyen_gizli"
 * preferences, read together with trip data in "kurye_gecici" and the status in "kurye".
 * markDelivered and startBackgroundSync hand their work to new threads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CourierTaskManager {
    public static SharedTaskHolder sharedInstance;
    public static final Object lock = new Object();
    public static final LinkedHashMap activeRequests = new LinkedHashMap();
    public static final ConcurrentHashMap pendingJobs = new ConcurrentHashMap();

    /**
     * seenFirms must be kept separate for each kind of fetch: a firm already in the set is
     * skipped. Sharing one set with fetchCancelledPackets or fetchStatusUpdates would make the
     * later call subscribe nothing for that firm. Example: firm f1 with courier c9 gives
     * firmalar/f1/yanKuryeler/c9/atananPaketler as the second path.
     */
    public static final void fetchAssignedPackets(LinkedHashSet seenFirms, String courierId, MainActivity mainActivity, DatabaseRef databaseRef, String firmId) {
        if (seenFirms.contains(firmId)) {
            return;
        }
        seenFirms.add(firmId);
        String[] paths = new String[2];
        paths[0] = TextConcat.build(new StringBuilder("firmalar/").append(firmId).append("/kuryeler/"), courierId, "/atananPaketler");
        paths[1] = "firmalar/" + firmId + "/yanKuryeler/" + courierId + "/atananPaketler";
        for (String path : (List<String>) ListFactory.listOf(paths)) {
            PacketListener packetListener = new PacketListener(mainActivity, courierId, firmId, databaseRef, path);
            subscribe(path, packetListener);
        }
    }

    public static void setPendingId(Context context, String id, boolean pending) {
        id.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("bekleyen_gizli", 0);
        Set emptySet = Constants.EMPTY_SET;
        Set<String> stringSet = sharedPreferences.getStringSet("idler", emptySet);
        if (stringSet == null) {
            stringSet = emptySet;
        }
        Set ids = new LinkedHashSet(stringSet);
        // The set is a copy, because the instance getStringSet returns must not be modified. add
        // or remove reports whether the set changed, so marking an id already pending, or clearing
        // one that is not, writes nothing. apply saves asynchronously.
        if (pending ? ids.add(id) : ids.remove(id)) {
            sharedPreferences.edit().putStringSet("idler", ids).apply();
        }
    }

    public static boolean isPending(Context context, String id) {
        context.getClass();
        id.getClass();
        Set<String> stringSet = context.getSharedPreferences("bekleyen_gizli", 0).getStringSet("idler", Constants.EMPTY_SET);
        return stringSet != null && stringSet.contains(id);
    }

    /**
     * When every packet is pending, or the list is empty, the original list is returned rather
     * than an empty one; for example, [A pending, B pending] comes back as [A, B]. Elements must
     * be Paket, or the cast throws ClassCastException.
     */
    public static List filterPending(Context context, List list) {
        list.getClass();
        ArrayList filtered = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!isPending(context, ((Paket) next).havuzId)) {
                filtered.add(next);
            }
        }
        return filtered.isEmpty() ? list : filtered;
    }

    public static void subscribe(String path, PacketListener packetListener) {
        LinkedHashMap requests = activeRequests;
        // Only the first listener for a path is kept. A repeated path returns before any
        // Subscription is built, and its listener is not used.
        if (requests.containsKey(path)) {
            return;
        }
        requests.put(path, packetListener);
        path.getClass();
        ArrayList segments = CharCaseKt.pathSegments(path);
        DatabaseRef query = new DatabaseRef(CollectionUtils.plus(EmptyLists.EMPTY, segments), null);
        DialogHolder dialogHolder = new DialogHolder();
        dialogHolder.value = EmptyMap.INSTANCE;
        Subscription subscription = new Subscription(query.getSource(), null, new ActionHandler(query, dialogHolder, packetListener, (byte) 16), new ActionDispatcher(packetListener, (byte) 18));
        subscription.start();
        EventBus.INSTANCE.register(packetListener, new ByteTask2(subscription, (byte) 1));
    }

    public static ArrayList getVisiblePackets(Context context) {
        context.getClass();
        ArrayList packages = AppDatabase.autoMigrationSpec.getDatabase(context.getApplicationContext()).getPackageDao().getUndeliveredOrdered();
        SharedPreferences sharedPreferences = context.getSharedPreferences("kurye_gecici", 0);
        boolean tripActive = sharedPreferences.getBoolean("yolaCikildiAktif", false);
        long departureTime = sharedPreferences.getLong("yolaCikisZamani", 0L);
        // true when some non-pending package was created before the departure time
        boolean hasTripPackage = false;
        if (departureTime > 0 && !packages.isEmpty()) {
            Iterator it = packages.iterator();
            while (it.hasNext()) {
                Paket deliveryPackage = (Paket) it.next();
                if (deliveryPackage.zaman <= departureTime && !isPending(context, deliveryPackage.havuzId)) {
                    hasTripPackage = true;
                    break;
                }
            }
        }
        boolean onTrip = tripActive && hasTripPackage;
        SharedPreferences courierPreferences = context.getSharedPreferences("kurye", 0);
        String status = courierPreferences.getString("durum", "bosta");
        if (status == null) {
            status = "bosta";
        }
        // Pending packets are hidden only while onTrip holds or the status is "dagitim" or
        // "donus". A missing status counts as "bosta", which hides nothing unless onTrip is true.
        boolean hidePending = onTrip || status.equals("dagitim") || status.equals("donus");
        ArrayList visible = new ArrayList();
        for (Object obj : packages) {
            Paket deliveryPackage = (Paket) obj;
            boolean hidden;
            // isExpired's time clause already requires a non-pending packet, so for a pending
            // packet it reduces to teslimAlindi. A packet is therefore hidden exactly when
            // hidePending holds, the packet is pending, and teslimAlindi is false. Example: status
            // "dagitim", pending, not yet picked up, so it is hidden.
            if (hidePending && !isExpired(context, deliveryPackage) && isPending(context, deliveryPackage.havuzId)) {
                hidden = true;
            } else {
                hidden = false;
            }
            if (!hidden) {
                visible.add(obj);
            }
        }
        return visible;
    }

    public static void reset() {
        // Each job in pendingJobs is invoked; this method does not remove any of them from the
        // map.
        Iterator it = pendingJobs.values().iterator();
        while (it.hasNext()) {
            ((Task) it.next()).invoke();
        }
        LocationHelper locationHelper = LocationHelper.INSTANCE;
        LocationHelper.lastFirebaseWriteMillis = 0L;
    }

    public static final void fetchCancelledPackets(LinkedHashSet seenFirms, String courierId, MainActivity mainActivity, DatabaseRef databaseRef, String firmId) {
        if (seenFirms.contains(firmId)) {
            return;
        }
        seenFirms.add(firmId);
        for (String group : (List<String>) ListFactory.listOf(new String[]{"kuryeler", "yanKuryeler"})) {
            String path = TextConcat.build(new StringBuilder("firmalar/").append(firmId).append('/').append(group).append('/'), courierId, "/iptalEdilenPaketler");
            // The position of databaseRef selects the PacketListener constructor for this kind of
            // fetch. courierId, firmId and group are all Strings, so swapping them still compiles
            // and silently builds the wrong listener.
            PacketListener packetListener = new PacketListener(mainActivity, courierId, databaseRef, firmId, group);
            subscribe(path, packetListener);
        }
    }

    public static final void fetchStatusUpdates(LinkedHashSet seenFirms, String courierId, MainActivity mainActivity, DatabaseRef databaseRef, String firmId) {
        if (seenFirms.contains(firmId)) {
            return;
        }
        seenFirms.add(firmId);
        for (String group : (List<String>) ListFactory.listOf(new String[]{"kuryeler", "yanKuryeler"})) {
            String path = TextConcat.build(new StringBuilder("firmalar/").append(firmId).append('/').append(group).append('/'), courierId, "/paketDurumGuncellemeleri");
            // Same pattern with the status-update suffix, but here all three strings follow
            // databaseRef, in the order firmId, group, courierId.
            PacketListener packetListener = new PacketListener(mainActivity, databaseRef, firmId, group, courierId);
            subscribe(path, packetListener);
        }
    }

    /**
     * received goes only to the DeferredTask. The remote teslimAlindi flag is always written as
     * true, and only when firmId is non-empty; the thread starts before that check, so its work
     * runs either way. Null ids throw NullPointerException before anything starts.
     */
    public static void markDelivered(BaseActivity baseActivity, String deliveryId, String firmId, boolean received) {
        deliveryId.getClass();
        firmId.getClass();
        Thread thread = new Thread(new DeferredTask(baseActivity, deliveryId, firmId, received));
        thread.start();
        if (firmId.length() == 0) {
            return;
        }
        new DatabaseRef(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar")), null).child(firmId).child("canliTeslimatlar").child(deliveryId).child("teslimAlindi").setValue(Boolean.TRUE);
    }

    public static void startBackgroundSync(MainActivity mainActivity) {
        new Thread(new MainBackgroundTask((byte) 7, mainActivity, false)).start();
    }

    public static boolean isExpired(Context context, Paket deliveryPackage) {
        context.getClass();
        deliveryPackage.getClass();
        // && binds tighter than ||, so a picked-up packet is always expired. Any other packet is
        // expired only when it was created at or before the stored departure time and is not
        // pending. With no departure time stored, the default 0 makes that clause need zaman <= 0.
        return deliveryPackage.teslimAlindi || deliveryPackage.zaman <= context.getSharedPreferences("kurye_gecici", 0).getLong("yolaCikisZamani", 0L)
                && !isPending(context, deliveryPackage.havuzId);
    }
}
