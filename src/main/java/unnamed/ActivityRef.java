package unnamed;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Merged class. As the break DAO (ActivityRef(AppDatabase_Impl)): inserts into mola_kayitlari
 * through insertAdapter and ends a break.
 */
public final class ActivityRef implements EventListener2 {
    public AppDatabase_Impl database;
    public Object insertAdapter;
    public DaoStatement finishStatement;

    // Role 7 (credential request callback): the app's callback and the raw nonce of the request.
    public ResultCallback3 credentialCallback;
    public String nonce;
    public ResultDispatcher credentialDispatcher;

    public ActivityRef(ResultCallback3 callback, String nonce, ResultDispatcher dispatcher, byte kind) {
        this.credentialCallback = callback;
        this.nonce = nonce;
        this.credentialDispatcher = dispatcher;
    }

    /** Role 7: hands a failed credential request to the app's callback. */
    public final void deliverError(CodedException error) {
        this.credentialCallback.invoke(error);
    }

    public ActivityRef(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, (byte) 2);
        this.finishStatement = new DaoStatement(database, (byte) 4);
    }

    /** Sets the end time of the break with the given id. */
    public final void finishBreak(int id, long bitis) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SqliteStatementWrapper statement = this.finishStatement.acquire();
        statement.bindLong(1, bitis);
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.finishStatement.release(statement);
        }
    }

    // Role 6 (join flow, FirmalarimActivity): the phone's basvurular record for a firm to join.
    public FirmalarimActivity firmalarimActivity;
    public String firmCode;
    public String firmName;

    public ActivityRef(FirmalarimActivity activity, String firmCode, String firmName, byte kind) {
        this.firmalarimActivity = activity;
        this.firmCode = firmCode;
        this.firmName = firmName;
    }

    /** Role 6: with the record, checks the pending requests before a new join request (PendingActionTask 0). */
    @Override
    public final void onDataChange(JsonNode snapshot) {
        if (this.kind == 11 || this.kind == 12) {
            onPackagesData(snapshot);
            return;
        }
        this.firmalarimActivity.loadRequests(new PendingActionTask(this.firmalarimActivity, this.firmName, this.firmCode, snapshot, (byte) 0));
    }

    @Override
    public final void onEvent(Event event) {
        if (this.kind == 11 || this.kind == 12) {
            onPackagesData(null);
            return;
        }
        CacheHelper.showToast(this.firmalarimActivity, "Kay\u0131t okunamad\u0131: " + event.message, 1);
    }

    // Packages screen roles. Photo helper (ActivityRef(PaketlerimActivity)): the delivery-proof
    // camera (TakePicture into a FileProvider file); pending = Pair2(file, callback of the encoded
    // image) while the camera is open. Kind 11: the firm's centre read when the route starts, kept
    // as the branch position for the return to the queue. Kind 12: one firm's live deliveries of
    // this courier, read when the screen starts; count (a Holder) counts the firms still to come.
    public byte kind;
    public Object activity;
    public Object pending;
    public ResultLauncher launcher;
    public RegisterState state;
    public Holder count;
    public String firm;
    public String phone;

    public ActivityRef(PaketlerimActivity activity) {
        this.activity = activity;
        this.launcher = activity.registerForResult(new CallbackDispatcher2(this, (byte) 0), new ResultContract((byte) 3));
    }

    public ActivityRef(DatabaseRef root, String firm, String phone, byte kind) {
        this.kind = kind;
        this.firm = firm;
        this.phone = phone;
    }

    public ActivityRef(RegisterState state, Holder count, PaketlerimActivity activity, byte kind) {
        this.kind = kind;
        this.state = state;
        this.count = count;
        this.activity = activity;
    }

    // snapshot is null when the read failed.
    public final void onPackagesData(JsonNode snapshot) {
        if (this.kind == 11) {
            if (snapshot != null && snapshot.exists()) {
                AppState.branchLatitude = (Double) snapshot.child("lat").getValue(Double.class);
                AppState.branchLongitude = (Double) snapshot.child("lng").getValue(Double.class);
            }
            return;
        }
        java.util.HashSet liveIds = new java.util.HashSet();
        // The read was firmalar/<firm>/canliTeslimatlar.
        String firm = snapshot != null && snapshot.path.size() > 1 ? String.valueOf(snapshot.path.get(1)) : null;
        if (snapshot != null) {
            for (Object child : snapshot.getChildren()) {
                liveIds.add(((JsonNode) child).getKey());
            }
        }
        new Thread(new PackageReleaseCheck(this, firm, liveIds)).start();
    }

    /**
     * Kind 12, off the main thread: a listing package whose release was requested and that the
     * firm no longer lists among this courier's live deliveries was taken back by the firm; it is
     * removed here. After the last firm the screen shows the outcome (BackgroundTask2 4).
     */
    public static final class PackageReleaseCheck implements Runnable {
        public final ActivityRef ref;
        public final String firm;
        public final java.util.Set liveIds;

        public PackageReleaseCheck(ActivityRef ref, String firm, java.util.Set liveIds) {
            this.ref = ref;
            this.firm = firm;
            this.liveIds = liveIds;
        }

        @Override
        public final void run() {
            ActivityRef ref = this.ref;
            PaketlerimActivity activity = (PaketlerimActivity) ref.activity;
            if (this.firm != null) {
                PaketDao dao = AppDatabase.autoMigrationSpec.getDatabase(activity.getApplicationContext()).getPackageDao();
                android.content.SharedPreferences photos = activity.getSharedPreferences("ilan_resimleri", 0);
                for (Object o : dao.getUndeliveredOrdered()) {
                    Paket paket = (Paket) o;
                    Long listingId = SetUtils.parseListingId(paket.adisyonNo);
                    if (listingId == null || paket.havuzId.length() == 0 || !paket.kaynakFirmaKodu.equals(this.firm)
                            || this.liveIds.contains(paket.havuzId) || !photos.getBoolean("birakma_" + listingId, false)) {
                        continue;
                    }
                    dao.clearPoolAssignment(paket.havuzId);
                    photos.edit().remove("birakma_" + listingId).apply();
                    synchronized (ref.state) {
                        ref.state.done = true;
                    }
                }
            }
            boolean last;
            synchronized (ref.count) {
                ref.count.count--;
                last = ref.count.count <= 0;
            }
            if (last) {
                activity.runOnUiThread(new BackgroundTask2(activity, ref.state, (byte) 4));
            }
        }
    }
}
