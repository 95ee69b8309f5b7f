/*
 * Carries the fixed data of one subscription and has no behaviour of its own. The three public
 * constructors differ only in argument order, and that order alone picks the kind and the field
 * each string lands in.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/**
 * The owner of one child-event subscription of the courier's package lists (CourierTaskManager):
 * ActionHandler's child-diffing case acts on the children added there, by kind: 0 assigned
 * packages (atananPaketler), 1 cancelled packages (iptalEdilenPaketler), 2 status updates
 * (paketDurumGuncellemeleri). The string fields hold what each kind's paths need:
 * kinds 0 and 1: courierId = firm code, companyId = courier phone, orderKey = the list's path
 * (kind 0) or the courier group, kuryeler or yanKuryeler (kind 1);
 * kind 2: companyId = firm code, courierId = courier group, orderKey = courier phone.
 */
public final class PacketListener {
    public final byte kind;
    public final MainActivity activity;
    public final DatabaseRef databaseRef;
    public final String courierId;
    public final String companyId;
    public final String orderKey;

    /**
     * The overloads are told apart only by where DatabaseRef stands among the Strings, so swapping
     * two String arguments still compiles and puts values in the wrong fields.
     */
    public PacketListener(MainActivity activity, String courierPhone, String firmId, DatabaseRef databaseRef, String path) {
        this((byte) 0, activity, databaseRef, firmId, courierPhone, path);
    }

    public PacketListener(MainActivity activity, String courierPhone, DatabaseRef databaseRef, String firmId, String group) {
        this((byte) 1, activity, databaseRef, firmId, courierPhone, group);
    }

    public PacketListener(MainActivity activity, DatabaseRef databaseRef, String firmId, String group, String courierPhone) {
        this((byte) 2, activity, databaseRef, group, firmId, courierPhone);
    }

    private PacketListener(byte kind, MainActivity activity, DatabaseRef databaseRef, String courierId, String companyId, String orderKey) {
        this.kind = kind;
        this.activity = activity;
        this.databaseRef = databaseRef;
        this.courierId = courierId;
        this.companyId = companyId;
        this.orderKey = orderKey;
    }
}
