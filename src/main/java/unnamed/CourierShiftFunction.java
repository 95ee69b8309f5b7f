/*
 * Callback that receives a JSON snapshot and runs one of two passes chosen by the mode byte. In
 * the first pass the snapshot lists firms, and for each named firm it starts a read of the
 * courier's shift history under that firm, with a mode-1 instance of this class as the success
 * listener. In the second pass the snapshot is that history, and shifts with no end time get an
 * end time and an empty closer written back in one multi-field update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

// Mode 0 walks the firms and loads each courier's shift history; other modes close open shifts.
public final class CourierShiftFunction implements ResultCallback3 {
    public final String courierId;
    public final DatabaseRef database;
    public final String companyId;
    public final byte mode;

    public CourierShiftFunction(String courierId, DatabaseRef database, String companyId, byte mode) {
        this.mode = mode;
        this.courierId = courierId;
        this.database = database;
        this.companyId = companyId;
    }

    @Override
    public final Object invoke(Object object) {
        byte mode = this.mode;
        String companyId = this.companyId;
        DatabaseRef database = this.database;
        String courierId = this.courierId;
        JsonNode firms = (JsonNode) object;
        switch (mode) {
            case 0: {
                for (Object child : firms.getChildren()) {
                    JsonNode firmNode = (JsonNode) child;
                    String firmId = firmNode.getName();
                    if (firmId == null) continue;
                    // Firms whose snapshot has no name are skipped, so no read starts for them.
                    String yanKuryePath = "firmalar/" + firmId + "/yanKuryeler/" + courierId;
                    DatabaseRef ref = database.child(yanKuryePath);
                    DatabaseRef mesaiGecmisiRef = ref.child("mesaiGecmisi");
                    Task2 getTask = mesaiGecmisiRef.get();
                    // Arguments are shifted on purpose: in the mode-1 instance the courierId field
                    // holds this instance's companyId (the shift key to leave open), and the
                    // companyId field holds the courier's path, so the later write targets the
                    // same mesaiGecmisi node that was read.
                    CourierShiftFunction carrier = new CourierShiftFunction(companyId, database, yanKuryePath, (byte) 1);
                    CallbackDispatcher2 callback = new CallbackDispatcher2(carrier, (byte) 9);
                    getTask.addOnSuccessListener(callback);
                }
                return FontComponentRegistrar.unitFactory;
            }
            default: {
                // close every open shift except the one keyed by courierId
                Map map = new LinkedHashMap();
                // Keys are relative paths such as "shiftKey/bitis", so one updateChildren call
                // sets fields on several shifts at once.
                Map updates = map;
                for (Object child : firms.getChildren()) {
                    JsonNode firm = (JsonNode) child;
                    String companyId2 = firm.getName();
                    if (companyId2 == null) continue;
                    // Shifts that already have bitis are closed and left alone.
                    if (companyId2.equals(courierId) || firm.child("bitis").exists()) continue;
                    Long baslangic = (Long) firm.child("baslangic").getValue(long.class);
                    // Shifts with no start time are skipped and not written.
                    if (baslangic != null) {
                        long baslangicL = baslangic.longValue();
                        Long sonGorulme = (Long) firm.child("sonGorulme").getValue(long.class);
                        // The end time is the last-seen time, raised to the start if earlier:
                        // start 1000 with last-seen 900 or absent gives 1000; start 1000 with
                        // last-seen 1500 gives 1500.
                        long bitis = sonGorulme != null ? sonGorulme.longValue() : 0;
                        if (bitis < baslangicL) {
                            bitis = baslangicL;
                        }
                        updates.put(companyId2 + "/bitis", Long.valueOf(bitis));
                        updates.put(companyId2 + "/bitiren", "");
                    }
                }
                // Nothing is written when no shift needed closing.
                if (!updates.isEmpty()) {
                    database.child(companyId).child("mesaiGecmisi").updateChildren(updates);
                }
                return FontComponentRegistrar.unitFactory;
            }
        }
    }
}
