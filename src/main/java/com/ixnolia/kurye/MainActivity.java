/*
 * Runs the app's home screen. onCreate builds a custom action-bar title, creates notification
 * channels, uploads locally stored crash lines and wires the menu buttons. It then splits on
 * JobCatalog.isCourier: non-courier workers get a banner row with job-type buttons, while couriers
 * get permission requests, packet, cancellation and status listeners, manager-command listeners, a
 * daily cleanup and a delayed shift task. Database paths are keyed by the digits of the phone
 * number stored in the "hesap_kurye" preferences. Listeners attached here are held in fields and
 * in managerListeners, and onDestroy unregisters them. A lot of state is shared through static
 * fields on AppState, BannerManager, ApiClient, ShiftUtils and CourierTaskManager. onResume
 * refreshes the break button, the banner suggestions and the location text, and starts server
 * calls that are throttled by time.
 */
package com.ixnolia.kurye;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.SetSyncCallback;
import unnamed.ActionHandler;
import unnamed.OrderSyncManager;
import unnamed.PhoneFilterTask;
import unnamed.ActionDispatcher;
import unnamed.CompanyDataCallback;
import unnamed.MainActivityTask;
import unnamed.ProxyHolder;
import unnamed.ServiceTask;
import unnamed.CourierAccountCallback;
import unnamed.MainActivityCallbacks;
import unnamed.CameraFactoryProvider;
import unnamed.EmptyLists;
import unnamed.QueuePositionCallback;
import unnamed.DispatchTask;
import unnamed.CallbackDispatcher2;
import unnamed.ActionBarHolder;
import unnamed.EventBus;
import unnamed.NotificationHelper;
import unnamed.DialogHolder;
import unnamed.AppState;
import unnamed.MenuClickListener;
import unnamed.FetchListener;
import unnamed.IntParser;
import unnamed.PacketCollector;
import unnamed.PermissionChecker;
import unnamed.KuryeResultHandler;
import unnamed.DialogHelper;
import unnamed.ShiftUtils;
import unnamed.TouchListener;
import unnamed.Encodings;
import unnamed.CollectionUtils;
import unnamed.SetUtils;
import unnamed.ListFactory;
import unnamed.CharCaseKt;
import unnamed.AppAlertDialog;
import unnamed.ListUtils;
import unnamed.AsyncTaskFactory;
import unnamed.Preconditions;
import unnamed.MicVoiceCommands;
import unnamed.AttachStateListener;
import unnamed.PacketListener;
import unnamed.GestureListener;
import unnamed.DatabaseRef;
import unnamed.ObserverTask;
import unnamed.QueueHelpers;
import unnamed.Logger3;
import unnamed.BannerManager;
import unnamed.RemoteQueryClient;
import unnamed.RegistrarArgs;
import unnamed.BaseActivity;
import unnamed.UiTaskHandler;
import unnamed.Intrinsics;
import unnamed.CourierTaskManager;
import unnamed.Pair2;
import unnamed.ChildHelper;
import unnamed.LocationFetchTask;
import unnamed.ToggleRowBinder;
import unnamed.CacheHelper;
import unnamed.LocationCache;
import unnamed.JobCatalog;
import unnamed.ListUtils2;
import unnamed.MainBackgroundTask;
import unnamed.AppTaskHelper;
import unnamed.DatabaseRef;
import unnamed.ApiClient;
import unnamed.RemindersRepo;
import unnamed.ActivityAction2;
import unnamed.ActionBarState;
import unnamed.CourierSyncManager;
import unnamed.ResponseHandler;
import unnamed.CommonHelper;
import unnamed.SharedPrefsListener;
import unnamed.MapAnimationController;
import unnamed.ShiftEventListener;
import unnamed.StringUtils;

public final class MainActivity extends BaseActivity {

    public final byte permissionRequestCode = 100;

    // Class-init markers that the helpers read.
    public static final int REQUEST_CODE = 0, NO_FLAGS = 0, STATE = 0, initMarker = 0;

    public TextView txtMenuAdSoyad;
    public Button btnPaketlerim;
    public RegistrarArgs altMenu;
    public LinearLayout containerAnaIcerik;
    public Button btnMenuMesai;
    public TextView txtMesaiDurumAna;
    public TextView txtSiraBuyuk, txtSiraMesaji;
    public Button btnMenuMola;
    /**
     * The three ref/listener pairs below are filled by registerCourierListeners and the
     * "basvurular" block of onCreate. onDestroy unregisters a listener only when both its field
     * and its matching ref are non-null.
     */
    public DatabaseRef accountRef;
    public CourierAccountCallback accountListener;
    public DatabaseRef applicationRef;
    public CompanyDataCallback applicationListener;
    public DatabaseRef statusRef;
    public FetchListener statusListener;
    // The firm's live records read in onCreate (manager commands, side firms), released in onDestroy.
    public final ArrayList<Object> managerListeners = new ArrayList<>();
    /**
     * Dismissed by onDestroy if it is still showing, then set to null.
     */
    public AppAlertDialog activeDialog;

    /**
     * Maps a side-firm key to a display name for showCompanyNames; when a key has no entry, the
     * key itself is shown.
     */
    public final HashMap<String, String> displayNames = new HashMap<>();
    /**
     * While this is non-null, showCompanyNames returns at once and leaves the target view
     * untouched.
     */
    public SpannableStringBuilder pendingText;

    /**
     * Resolves each side-firm key through displayNames and appends the " (yan)" suffix. The result
     * goes after googleNames and everything is joined with a middle-dot separator. Example:
     * groupNames ["5551"] with no mapping and googleNames ["A"] give "A · 5551 (yan)".
     */
    public static final void showCompanyNames(MainActivity activity, List<String> groupNames,
            ArrayList<String> googleNames, TextView target) {
        if (activity.pendingText != null) return;

        List<String> resolved = new ArrayList<>(ListUtils.sizeOrDefault(groupNames));
        for (String groupPhone : groupNames) {
            String gName = activity.displayNames.get(groupPhone);
            resolved.add(gName != null ? gName : groupPhone);
        }

        List<String> display = new ArrayList<>(ListUtils.sizeOrDefault(resolved));
        for (String gn : resolved) {
            display.add(gn + " (yan)");
        }

        // Google names come first, then the marked side firms, in list order.
        List<String> all = CollectionUtils.plus(googleNames, display);
        String text = CollectionUtils.joinToString(all, " \u00B7 ", null, 62);
        target.setText(text);
        // If the join gives an empty string (for example, both lists empty), the line is hidden
        // instead of left blank.
        target.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle b) {
        try {
            super.onCreate(b);
            setContentView(R.layout.activity_main);

            // The two-line custom title is built only when an action bar exists; otherwise the
            // layout's own header is left as is.
            ActionBarHolder bar = getSupportActionBar();
            if (bar != null) {
                float dp = getResources().getDisplayMetrics().density;
                LinearLayout titleLayout = new LinearLayout(this);
                titleLayout.setOrientation(LinearLayout.VERTICAL);
                titleLayout.setTag("ustBaslik");
                titleLayout.setClipChildren(false);
                titleLayout.setClipToPadding(false);

                TextView subtitle = new TextView(this);
                subtitle.setText("\u00C7ar\u015F\u0131");
                subtitle.setTag("ustBaslikKucuk");
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                subtitle.setTextColor(Color.WHITE);
                subtitle.setLetterSpacing(0.3f);
                subtitle.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));
                subtitle.setAlpha(0.92f);

                TextView title = new TextView(this);
                // The large title text depends on whether the active job type is courier.
                title.setText(JobCatalog.isCourier(this) ? "Kurye Asistan\u0131" : "\u00C7al\u0131\u015Fan Asistan\u0131");
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                title.setTextColor(Color.WHITE);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.getPaint().setFakeBoldText(true);
                title.setSingleLine(true);

                LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are given in dp and multiplied by density. At density 3.0 the subtitle
                // gets a 6 px left margin and the title a −15 px top margin, which tucks it under
                // the subtitle.
                subParams.leftMargin = (int) (2 * dp);
                titleLayout.addView(subtitle, subParams);

                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleParams.topMargin = (int) (-5 * dp);
                titleLayout.addView(title, titleParams);

                // These are the standard ActionBar flags, where 8 is the title flag and 16 the
                // custom-view flag. The first call clears the default title within mask 8, and the
                // second turns on custom-view display before the custom view is set.
                bar.setDisplayOptions(0, 8);
                bar.setDisplayOptions(16, 16);
                ((ActionBarState) bar.state).setCustomView(titleLayout);
            }

            // Creates three channels; each is given an id, a visible name and a distinct last
            // argument (0, 1 or 2).
            NotificationHelper.createChannel(this, "kurye_bildirim_mesai", "Kurye Bildirimleri - Mesai", 0);
            NotificationHelper.createChannel(this, "kurye_bildirim_sira", "Kurye Bildirimleri - S\u0131ra", 1);
            NotificationHelper.createChannel(this, "kurye_bildirim_siparis", "Kurye Bildirimleri - Sipari\u015f", 2);

            // Yerel biriken çökme kayıtlarını buluta gönder ve dosyayı sıfırla.
            try {
                // Each line of the crash file has fields separated by "||": time, screen, summary
                // and stack trace. Lines with fewer than four fields are skipped, and fields after
                // the fourth are ignored.
                File eski = new File(getFilesDir(), "hata_log_yerel.txt");
                if (eski.exists() && eski.length() > 0) {
                    List<String> satirlar = ApiClient.readLines(eski, Encodings.UTF_8);
                    if (!satirlar.isEmpty()) {
                        // Role and phone come from the "oturum" preferences; "bilinmeyen" is used
                        // both when a key is missing and when it holds null.
                        SharedPreferences sp = getSharedPreferences("oturum", MODE_PRIVATE);
                        String rol = sp.getString("rol", "bilinmeyen");
                        if (rol == null) rol = "bilinmeyen";
                        String tel = sp.getString("telefon", "bilinmeyen");
                        if (tel == null) tel = "bilinmeyen";

                        // Every crash record gets its path starting from this empty root plus the
                        // segment "hataLog".
                        EmptyLists root = EmptyLists.EMPTY;

                        // Her çökme satırını ayrı bir kayıt olarak yaz
                        for (String satir : satirlar) {
                            List<String> parcalar = StringUtils.split(satir, new String[]{"||"});
                            if (parcalar.size() >= 4) {
                                // A time field that is not numeric is replaced by the current
                                // time, so the record is still uploaded.
                                Long zaman = IntParser.toLongOrNull(parcalar.get(0));
                                if (zaman == null) zaman = System.currentTimeMillis();
                                Map<String, Object> kayit = ListUtils2.mapOf(new Pair2[]{
                                        new Pair2("zaman", zaman),
                                        new Pair2("tur", "cokme"),
                                        new Pair2("ekran", parcalar.get(1)),
                                        new Pair2("hataOzeti", parcalar.get(2)),
                                        new Pair2("stackTrace", parcalar.get(3)),
                                        new Pair2("telefon", tel),
                                        new Pair2("rol", rol),
                                        new Pair2("cihazModeli", Build.MANUFACTURER + " " + Build.MODEL),
                                        new Pair2("androidSurumu", Build.VERSION.RELEASE)
                                });
                                // push() creates a new child under "hataLog" for each line, so
                                // repeated uploads add records instead of overwriting one.
                                new DatabaseRef(CollectionUtils.plus(root, CharCaseKt.pathSegments("hataLog")), null)
                                        .push().setValue((Serializable) kayit);
                            }
                        }
                        // Deletion happens only after the loop. If a push throws, the catch below
                        // skips the delete, and the whole file is read again on the next start.
                        eski.delete();
                    }
                }
            } catch (Exception e) {
            }
            // altMenu must be assigned before getAltMenu is called on the next line; the getter
            // fails while the field is null.
            altMenu = new RegistrarArgs(this);
            getAltMenu().listener = new MainActivityTask((byte) 24, this, false);

            // Eski dini bildirim alarmı ve "kurye_bildirim_dini" kanalı kaldıysa temizle.
            getSharedPreferences("ayarlar", MODE_PRIVATE).edit().remove("bildirimDini").apply();
            // FLAG_NO_CREATE makes getBroadcast return null when no matching PendingIntent exists,
            // so nothing is created just to be cancelled. The request code 4711 and the component
            // class name must match the ones used when the alarm was scheduled.
            try {
                PendingIntent old = PendingIntent.getBroadcast(this, 4711,
                        new Intent().setClassName(getPackageName(),
                                "com.ixnolia.kurye.DiniBildirimAlicisi"),
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                // The alarm is cancelled in AlarmManager and then the PendingIntent itself is
                // cancelled, so neither can fire again.
                if (old != null) {
                    AlarmManager am = getSystemService(AlarmManager.class);
                    if (am != null) am.cancel(old);
                    old.cancel();
                }
                NotificationManager nm = getSystemService(NotificationManager.class);
                // Deleting the old channel removes it from the system settings. Any failure in
                // this cleanup, including on platforms without these APIs, is caught and ignored
                // so startup goes on.
                if (nm != null) nm.deleteNotificationChannel("kurye_bildirim_dini");
            } catch (Throwable ignored) {}

            // The getters below (getQueueStatusView, getShiftStatusView, getMolaButton) fail while
            // these fields are still null, so these assignments must run before any of those
            // getters is used.
            txtSiraBuyuk = findViewById(R.id.txtSiraBuyuk);
            txtSiraMesaji = findViewById(R.id.txtSiraMesaji);
            // onResume later invokes this callback with the break text or null; it is set here for
            // both the courier and non-courier branches.
            AppState.statusCallback = new UiTaskHandler(this, (byte) 3);
            txtMesaiDurumAna  = findViewById(R.id.txtMesaiDurumAna);
            containerAnaIcerik = findViewById(R.id.containerAnaIcerik);
            txtMenuAdSoyad = findViewById(R.id.txtMenuAdSoyad);
            btnPaketlerim   = findViewById(R.id.btnPaketlerim);

            // Each MenuClickListener gets this activity and a byte code; the code selects the
            // action to run.
            findViewById(R.id.btnMenu).setOnClickListener(new MenuClickListener(this, (byte) 10));

            // ── Yenile düğmesi ──
            final View btnYnl = findViewById(R.id.btnYenile);
            if (btnYnl != null) {
                // The DialogHolder is a mutable box shared with the AttachStateListener below. It
                // is filled at once only when the button is already attached and the box is empty,
                // so the observation is not started twice.
                final DialogHolder baglantiArayici = new DialogHolder();
                if (btnYnl.isAttachedToWindow() && baglantiArayici.value == null) {
                    ToggleRowBinder yaklas = new ToggleRowBinder(btnYnl, false, (byte) 1);
                    Logger3 yp = Logger3.observe(false, new ActionDispatcher(yaklas, (byte) 6));
                    RemoteQueryClient.postToMain(new ObserverTask(yaklas, (byte) 1));
                    baglantiArayici.value = yp;
                }

                // The attach-state listener gets the same holder and button, so it can act on the
                // same observation when the view's attach state changes.
                btnYnl.addOnAttachStateChangeListener(new AttachStateListener(baglantiArayici, btnYnl, false));

                btnYnl.setOnClickListener(new MenuClickListener(this, (byte) 15));
            }

            // Runs before the pool block below; for araciKurum companies it writes havuzKodu into
            // the "kurye" preferences.
            syncCompanyPool();

            // Firmalı bilgi satırı yalnız firma kodu olan ve boşta çalışmayan kuryeye görünür.
            SharedPreferences prefs = getSharedPreferences("kurye", MODE_PRIVATE);
            // A stored company code is what marks the user as a company courier here.
            boolean kuryeMi = prefs.getString("firmaKodu", null) != null;
            final TextView txtFirmaliBilgi = findViewById(R.id.txtFirmaliBilgi);
            boolean bostaAktif = getSharedPreferences("bosta_calis", MODE_PRIVATE).getBoolean("aktif", false);
            // The line is shown only to a courier with a company code who is not in idle mode;
            // otherwise it is hidden.
            txtFirmaliBilgi.setVisibility((kuryeMi && !bostaAktif) ? View.VISIBLE : View.GONE);

            // ── "Bilgi Akışı" şeridini etkinleştir ──
            BannerManager.mainActivity = this;
            // BannerManager keeps static references to this activity and to the view. onDestroy
            // clears them only while they still point to this instance.
            TextView txtBilgiAkisi = findViewById(R.id.txtBilgiAkisi);
            if (txtBilgiAkisi != null) {
                BannerManager.bannerView = txtBilgiAkisi;
                BannerManager.animating = false;
                BannerManager.loadSettings(this);
                // The shown-time is reset to uptime so the first rotation is timed from this open.
                BannerManager.lastShownAt = SystemClock.uptimeMillis();
                BannerManager.applyTextColor(txtBilgiAkisi);
                GestureDetector detector = new GestureDetector(this, new GestureListener());
                txtBilgiAkisi.setOnTouchListener(new TouchListener(detector, (byte) 0));
                BannerManager.refresh(false, false);
                BannerManager.scheduleNext();
                // Each post is preceded by removeCallbacks so a recreated activity does not queue
                // duplicates. The hide task runs at once and scrolling starts 2000 ms later.
                BannerManager.mainHandler.removeCallbacks(BannerManager.hideTask);
                BannerManager.mainHandler.post(BannerManager.hideTask);
                BannerManager.mainHandler.removeCallbacks(BannerManager.scrollTask);
                BannerManager.mainHandler.postDelayed(BannerManager.scrollTask, 2000L);
            }

            // ── Aracı kurum kuryesinin havuz kaydını dinle; diğerlerinde yerel havuz verisini temizle ──
            {
                // The pool listener is kept only for an araciKurum courier who has both a company
                // code and phone digits; in every other case the "havuzKuryesi" preferences are
                // cleared.
                EmptyLists root = EmptyLists.EMPTY;
                String firmaKodu = getSharedPreferences("kurye", MODE_PRIVATE).getString("firmaKodu", null);
                SharedPreferences sp = getSharedPreferences("hesap_kurye", MODE_PRIVATE);
                String tel0 = sp.getString("telefon", "");
                if (tel0 == null) tel0 = "";
                String ctrlY = digitsOnly(tel0);
                SharedPreferences perms = getSharedPreferences("havuzKuryesi", MODE_PRIVATE);
                if (firmaKodu == null || ctrlY.length() == 0
                        || !Intrinsics.areEqual(getSharedPreferences("kurye", MODE_PRIVATE).getString("anaFirmaTuru", "firma"), "araciKurum")) {
                    perms.edit().clear().apply();
                } else {
                    // Example: firmaKodu "F1" and phone "+90 555 123" give ctrlY "90555123" and
                    // the path "firmalar/F1/kuryeler/90555123/havuzKuryesi".
                    String havuzYolu = "firmalar/" + firmaKodu + "/kuryeler/" + ctrlY + "/havuzKuryesi";
                    // The active path and its listener are kept in static ApiClient fields, so a
                    // recreated activity with the same path keeps the existing listener. Only a
                    // changed path replaces it.
                    if (!Intrinsics.areEqual(ApiClient.activePoolPath, havuzYolu)) {
                        // Önceki yolun dinleyicisini bırak
                        SharedPrefsListener eskiDinleyici = ApiClient.poolListener;
                        // The old listener is unregistered only when both it and its path are
                        // non-null.
                        if (eskiDinleyici != null) {
                            String eskiYol = ApiClient.activePoolPath;
                            if (eskiYol != null) {
                                CollectionUtils.plus(root, CharCaseKt.pathSegments(eskiYol));
                                EventBus.INSTANCE.unregister(eskiDinleyici);
                            }
                        }
                        // The new path is recorded before the listener is attached, so the
                        // comparison on the next onCreate sees it.
                        ApiClient.activePoolPath = havuzYolu;
                        DatabaseRef vm = new DatabaseRef(CollectionUtils.plus(root, CharCaseKt.pathSegments(havuzYolu)), null);
                        // The listener receives the "havuzKuryesi" preferences and this activity.
                        SharedPrefsListener yeni = new SharedPrefsListener(perms, this);
                        vm.addListener(yeni);
                        ApiClient.poolListener = yeni;
                    }
                }
            }

            // ── Başvuru kaydını canlı dinle (tek dinleyici) ──
            SharedPreferences spk = getSharedPreferences("hesap_kurye", MODE_PRIVATE);
            String telK = spk.getString("telefon", "");
            if (telK == null) telK = "";
            String ctrlK = digitsOnly(telK);
            // The static ApiClient.applicationsListener acts as a guard so only one listener is
            // attached to "basvurular/<digits>". onDestroy does not release it, so it outlives
            // this activity instance.
            if (ctrlK.length() != 0 && ApiClient.applicationsListener == null) {
                ArrayList varsayilan = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("basvurular"));
                DatabaseRef vmK = new DatabaseRef(CollectionUtils.plus(varsayilan, CharCaseKt.pathSegments(ctrlK)), null);
                ResponseHandler yeniK = new ResponseHandler(this, (byte) 0);
                vmK.addListener(yeniK);
                ApiClient.applicationsListener = yeniK;
            }

            String ad = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("adSoyad", "");
            if (ad == null) ad = "";
            // An empty stored name shows the default "Kurye".
            txtMenuAdSoyad.setText(ad.length() == 0 ? "Kurye" : ad);

            // Seçili firma ve yan firmalar
            TextView txtSeciliFirma = findViewById(R.id.txtMenuSeciliFirma);
            TextView txtYanFirmalar = findViewById(R.id.txtMenuYanFirmalar);
            String fAdi0 = prefs.getString("firmaAdi", null);
            txtYanFirmalar.setVisibility(View.GONE);
            if (fAdi0 != null && fAdi0.length() != 0) {
                txtSeciliFirma.setVisibility(View.GONE);
                String diskTel = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("telefon", null);
                if (diskTel != null) {
                    String denDisk3 = digitsOnly(diskTel);
                    if (denDisk3.length() != 0) {
                        DatabaseRef root4 = new DatabaseRef(EmptyLists.EMPTY, null);
                        // One-shot read of "basvurular/<digits>/yanFirmalar"; the result goes to
                        // the side-firm TextView through AsyncTaskFactory.
                        CommonHelper.queryPath(root4, "basvurular", denDisk3, "yanFirmalar")
                                .addSingleListener(new AsyncTaskFactory(this, root4, txtYanFirmalar,
                                        (byte) 9));
                    }
                }
            } else {
                txtSeciliFirma.setVisibility(View.GONE);
            }

            btnMenuMesai = findViewById(R.id.btnMenuMesai);
            btnMenuMesai.setOnClickListener(new MenuClickListener(this, (byte) 11));
            btnMenuMola = findViewById(R.id.btnMenuMola);
            getMolaButton().setOnClickListener(new MenuClickListener(this, (byte) 12));
            ((Button) findViewById(R.id.btnMenuGecmis)).setOnClickListener(
                    new MenuClickListener(this, (byte) 13));
            ((Button) findViewById(R.id.btnMenuMesailer)).setOnClickListener(
                    new MenuClickListener(this, (byte) 1));
            ((Button) findViewById(R.id.btnMenuPerformans)).setOnClickListener(
                    new MenuClickListener(this, (byte) 2));
            ((Button) findViewById(R.id.btnMenuIlanlar)).setOnClickListener(
                    new MenuClickListener(this, (byte) 3));
            ((Button) findViewById(R.id.btnMenuPaketIlanlari)).setOnClickListener(
                    new MenuClickListener(this, (byte) 4));
            ((Button) findViewById(R.id.btnMenuAyarlar)).setOnClickListener(
                    new MenuClickListener(this, (byte) 7));
            View btnSes = findViewById(R.id.btnSes);
            btnSes.setOnClickListener(new MenuClickListener(this, (byte) 8));
            btnPaketlerim.setOnClickListener(new MenuClickListener(this, (byte) 9));

            // Non-courier branch: the courier-only controls are hidden and a banner row is built
            // in their place.
            if (!JobCatalog.isCourier(this)) {
                // Kurye olmayan çalışan: kuryeye özgü öğeleri gizle, iş türü bilgisini göster
                final String adSoyadForHint = JobCatalog.getActiveLabel(this);

                // The job label is appended after the name with a middle dot, for example "Ayşe ·
                // Garson".
                txtMenuAdSoyad.setText(txtMenuAdSoyad.getText() + " \u00b7 " + adSoyadForHint);

                // Hides the six courier-only menu buttons by id; the packets button, voice button,
                // firm info line and queue views are hidden separately below.
                for (Number id : ListFactory.listOf(new Integer[]{R.id.btnMenuMesai, R.id.btnMenuMola, R.id.btnMenuGecmis, R.id.btnMenuMesailer, R.id.btnMenuPerformans, R.id.btnMenuPaketIlanlari})) {
                    findViewById(id.intValue()).setVisibility(View.GONE);
                }
                btnPaketlerim.setVisibility(View.GONE);
                findViewById(R.id.btnSes).setVisibility(View.GONE);
                findViewById(R.id.txtFirmaliBilgi).setVisibility(View.GONE);
                getQueueStatusView().setVisibility(View.GONE);
                txtSiraMesaji.setVisibility(View.GONE);

                getShiftStatusView().setText(adSoyadForHint);

                // activeType holds the screen density used to convert the dp padding values below.
                float activeType = getResources().getDisplayMetrics().density;
                String tip = JobCatalog.getActiveType(this);
                // Only the "garson" and "depo" job types have a workplace screen, so only they get
                // the extra banner text and the "calisan_ekranim" call.
                boolean hasShiftOps = tip.equals("garson") || tip.equals("depo");
                LinearLayout bannerRow = new LinearLayout(this);
                bannerRow.setOrientation(LinearLayout.VERTICAL);
                // Padding is 16/8/16/16 dp; at density 2.0 that is 32/16/32/32 px.
                bannerRow.setPadding((int)(16 * activeType), (int)(8 * activeType), (int)(16 * activeType), (int)(16 * activeType));

                TextView banner = new TextView(this);
                StringBuilder msg = new StringBuilder(adSoyadForHint + " olarak giri\u015f yapt\u0131n\u0131z. ");
                if (hasShiftOps) {
                    msg.append("Kay\u0131tl\u0131 oldu\u011funuz i\u015fletmenin ").append(tip.equals("garson") ? "sipari\u015f" : "depo").append(" ekran\u0131 a\u015fa\u011f\u0131da a\u00e7\u0131l\u0131r; ");
                }
                msg.append("i\u015f ilanlar\u0131 buradan; ba\u015fvurular\u0131n\u0131z i\u015fletmeye gider. Kurye ekranlar\u0131na d\u00f6nmek ya da ba\u015fka i\u015f t\u00fcr\u00fc eklemek i\u00e7in Ayarlar \u203a Profil \u203a \u0130\u015f t\u00fcrlerim.");
                banner.setText(msg.toString());
                banner.setTextSize(14f);
                bannerRow.addView(banner);

                Button btnIsIlanlari = new Button(this);
                btnIsIlanlari.setText("\u0130lanlar (" + adSoyadForHint + ")");
                btnIsIlanlari.setAllCaps(false);
                btnIsIlanlari.setOnClickListener(new MenuClickListener(this, (byte) 5));
                bannerRow.addView(btnIsIlanlari);

                Button btnProfilV = new Button(this);
                btnProfilV.setText("Profil ve i\u015f t\u00fcrlerim");
                btnProfilV.setAllCaps(false);
                btnProfilV.setOnClickListener(new MenuClickListener(this, (byte) 6));
                bannerRow.addView(btnProfilV);

                // Inserted at index 0 so the banner row sits above the existing main content.
                containerAnaIcerik.addView(bannerRow, 0);

                if (hasShiftOps) {
                    // The extra is read and then removed from the activity's intent, so a later
                    // onCreate with the same intent does not see it again.
                    boolean fromCalisanEkran = getIntent().getBooleanExtra("isTuruAcilis", false);
                    getIntent().removeExtra("isTuruAcilis");
                    JSONObject calisanId0 = new JSONObject();
                    calisanId0.put("tur", tip);
                    // JSONObject.put can throw the checked JSONException; it reaches the outer
                    // catch and is rethrown unchanged.
                    ApiClient.call("calisan_ekranim", calisanId0).addOnSuccessListener(new KuryeResultHandler(this, bannerRow, fromCalisanEkran, tip));
                }

                // The terms check runs only while the static Preconditions.termsChecked flag is
                // false.
                if (!Preconditions.termsChecked) ApiClient.call("kosul_durumum").addOnSuccessListener(new MainActivityCallbacks(this, (byte) 6));
                // Non-courier workers also get the live account and application listeners, which
                // onDestroy releases.
                registerCourierListeners();
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new CallbackDispatcher2(new UiTaskHandler(this, (byte) 4), (byte) 21));

            } else {

                // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is requested
                // only there.
                String[] kindList = Build.VERSION.SDK_INT >= 33
                        ? new String[]{ android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS }
                                : new String[]{ android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION };

                ArrayList<String> eksik = new ArrayList<>();
                // Only permissions not yet granted are requested; if all are granted, no request
                // is made.
                for (String p : kindList) if (PermissionChecker.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) eksik.add(p);
                if (!eksik.isEmpty()) PermissionChecker.requestPermissions(this, eksik.toArray(new String[0]), permissionRequestCode);

                AppState appState = AppState.INSTANCE;

                ShiftUtils.refreshShiftUi(this);
                String telBilinmeyen = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("telefon", "bilinmeyen");
                if (telBilinmeyen == null) telBilinmeyen = "bilinmeyen";
                String companyDocKey = digitsOnly(telBilinmeyen);
                // The key is the phone's digits; the default "bilinmeyen" contains no digits, so a
                // missing phone gives an empty key.
                QueueHelpers.dispatchRequest(appState, this, new PhoneFilterTask((byte) 0, this, companyDocKey));
                CourierTaskManager.startBackgroundSync(this);

                // Atanan paketler: ana firma ve yan firmalar
                {
                    // The assigned-packets task is stored in pendingJobs under "atanan" and
                    // invoked at once. The firm fetch and the side-firm listener, added only when
                    // a company code exists, use the same set and the same ref.
                    SharedPreferences sk = getSharedPreferences("kurye", MODE_PRIVATE);
                    String ana = sk.getString("firmaKodu", null);
                    String telA = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("telefon", "bilinmeyen");
                    if (telA == null) telA = "bilinmeyen";
                    String ctrl = digitsOnly(telA);
                    DatabaseRef dad42 = new DatabaseRef(EmptyLists.EMPTY, null);
                    // One LinkedHashSet is shared by the collector and the helpers, so a key seen
                    // from several firms is kept once, in first-seen order.
                    LinkedHashSet<String> taban = new LinkedHashSet<>();
                    PacketCollector atananListener = new PacketCollector(taban, ctrl, this, dad42, (byte) 1);
                    DispatchTask atananTask = new DispatchTask(this, atananListener, (byte) 7);
                    CourierTaskManager.pendingJobs.put("atanan", atananTask);
                    atananTask.invoke();
                    if (ana != null) {
                        CourierTaskManager.fetchAssignedPackets(taban, ctrl, this, dad42, ana);
                        CommonHelper.queryPath(dad42, "basvurular", ctrl, "yanFirmalar")
                                .addListener(new AppTaskHelper(taban, ctrl, this, dad42, (byte) 4));
                    }
                }

                // İptal edilen paketler: ana firma ve yan firmalar
                {
                    // Cancelled packets are followed only when a main company code is stored;
                    // there is no pending-job entry for them.
                    SharedPreferences sk = getSharedPreferences("kurye", MODE_PRIVATE);
                    String ana = sk.getString("firmaKodu", null);
                    if (ana != null) {
                        String telC = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("telefon", "bilinmeyen");
                        if (telC == null) telC = "bilinmeyen";
                        String ctrl = digitsOnly(telC);
                        DatabaseRef archive = new DatabaseRef(EmptyLists.EMPTY, null);
                        LinkedHashSet<String> known = new LinkedHashSet<>();
                        CourierTaskManager.fetchCancelledPackets(known, ctrl, this, archive, ana);
                        CommonHelper.queryPath(archive, "basvurular", ctrl, "yanFirmalar")
                                .addListener(new SetSyncCallback(known, ctrl, this, archive));
                    }
                }

                // Paket durum güncellemeleri: ana firma ve yan firmalar
                {
                    // Same shape as the assigned block: a "durum" job is registered and run at
                    // once, and firm and side-firm fetches are added only with a company code.
                    String durumFirma = getSharedPreferences("kurye", MODE_PRIVATE).getString("firmaKodu", null);
                    String telF = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("telefon", "bilinmeyen");
                    if (telF == null) telF = "bilinmeyen";
                    String fCtrl = digitsOnly(telF);
                    DatabaseRef dad43 = new DatabaseRef(EmptyLists.EMPTY, null);
                    LinkedHashSet<String> known43 = new LinkedHashSet<>();
                    PacketCollector listener195 = new PacketCollector(known43, fCtrl, this, dad43, (byte) 0);
                    DispatchTask task = new DispatchTask(this, listener195, (byte) 7);
                    CourierTaskManager.pendingJobs.put("durum", task);
                    task.invoke();
                    if (durumFirma != null) {
                        CourierTaskManager.fetchStatusUpdates(known43, fCtrl, this, dad43, durumFirma);
                        CommonHelper.queryPath(dad43, "basvurular", fCtrl, "yanFirmalar")
                                .addListener(new FetchListener(known43, fCtrl, this, dad43));
                    }
                }

                // Fetches the messaging token; the same handler and code are used in the
                // non-courier branch.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new CallbackDispatcher2(new UiTaskHandler(this, (byte) 4), (byte) 21));

                if (!Preconditions.termsChecked) ApiClient.call("kosul_durumum").addOnSuccessListener(new MainActivityCallbacks(this, (byte) 6));
                // Boşta çalışma ve ilan modu açılışta kapatılır
                SharedPreferences bosta = getSharedPreferences("bosta_calis", MODE_PRIVATE);
                if (bosta.getBoolean("aktif", false)) bosta.edit().putBoolean("aktif", false).apply();
                ApiClient.call("kurye_ilan_modu_ayarla", new JSONObject().put("acik", false));
                // The static channelsReady flag limits the "engel_durumum" call to once per
                // process, not once per activity instance.
                if (!NotificationHelper.channelsReady) {
                    NotificationHelper.channelsReady = true;
                    ApiClient.call("engel_durumum")
                            .addOnSuccessListener(new MainActivityCallbacks(this, (byte) 7));
                }
                // Yöneticinin zorla mesai, mola, merkez, çıkarma, çağrı ve mesaj kayıtlarını dinle
                SharedPreferences kDzl = getSharedPreferences("kurye", MODE_PRIVATE);
                String dzlFirma = kDzl.getString("firmaKodu", null);
                if (dzlFirma != null) {
                    String kt = kDzl.getString("anaFirmaTuru", "firma");
                    // A null or missing type falls back to "firma"; only "araciKurum" selects the
                    // "araciKurumlar" root.
                    String kok = (kt != null ? kt : "firma").equals("araciKurum") ? "araciKurumlar" : "firmalar";
                    String tel1 = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("telefon", "bilinmeyen");
                    if (tel1 == null) tel1 = "bilinmeyen";
                    String ctrlY2 = digitsOnly(tel1);
                    DatabaseRef dad44 = new DatabaseRef(EmptyLists.EMPTY, null);
                    // The listeners below all hang off "<kok>/<firma>/kuryeler/<digits>".
                    DatabaseRef erisim = dad44.child(kok).child(dzlFirma).child("kuryeler").child(ctrlY2);
                    // Every value returned by addListener is kept in managerListeners, so
                    // onDestroy can unregister each one.
                    managerListeners.add(erisim.child("zorlaMesaiBitir").addListener(new ShiftEventListener(this, erisim, (byte) 4)));
                    managerListeners.add(erisim.child("mesaiDevral").addListener(new ChildHelper(this, (byte) 11)));
                    if (kok.equals("firmalar")) {
                        // Shift requests are followed only under the "firmalar" root.
                        managerListeners.add(erisim.child("mesaiIstegi").addListener(new CompanyDataCallback(this, (byte) 0)));
                    }
                    managerListeners.add(erisim.child("zorlaMesaiBaslat").addListener(new AsyncTaskFactory(erisim, this, kok, (byte) 8)));
                    DatabaseRef qMer = erisim.child("zorlaMerkezde");
                    managerListeners.add(qMer.addListener(new MapAnimationController(new MainActivityTask((byte) 2, this, false), qMer, (byte) 22)));
                    DatabaseRef qMola = erisim.child("zorlaMola");
                    managerListeners.add(qMola.addListener(new MapAnimationController(new MainActivityTask((byte) 3, this, false), qMola, (byte) 22)));
                    managerListeners.add(erisim.child("zorlaCikar").addListener(new QueuePositionCallback(dzlFirma, this)));
                    managerListeners.add(erisim.child("cagri").child("aktif").addListener(new ShiftEventListener(this, erisim, (byte) 5)));
                    managerListeners.add(erisim.child("mesaj").addListener(new ShiftEventListener(this, erisim, (byte) 6)));
                    LinkedHashSet<String> ctrl = new LinkedHashSet<>();
                    // The three side-firm lists share one set, so a firm listed in more than one
                    // of them is counted once.
                    for (String yh : ListFactory.listOf(new String[]{"yanFirmalar", "hat2YanFirmalar", "hat3YanFirmalar"})) {
                        managerListeners.add(CommonHelper.queryPath(dad44, "basvurular", ctrlY2, yh).addListener(new SetSyncCallback(ctrl, dad44, ctrlY2, this)));
                    }
                    managerListeners.add(CommonHelper.queryPath(dad44, "basvurular", ctrlY2, "tanilamaAktif").addListener(new ProxyHolder(this, (byte) 8)));
                    CourierSyncManager.syncCourierData(this, null);
                }

                // Firma kaydını bir kez oku
                SharedPreferences kFirma = getSharedPreferences("kurye", MODE_PRIVATE);
                // One-shot read of "firmalar/<code>". It uses the "firmalar" root even when the
                // company type is araciKurum.
                String anaKod = kFirma.getString("firmaKodu", null);
                if (anaKod != null) {
                    DatabaseRef drFirma = new DatabaseRef(EmptyLists.EMPTY, null);
                    drFirma.child("firmalar").child(anaKod).addSingleListener(new AppTaskHelper(this, drFirma, anaKod, kFirma, (byte) 5));
                }

                // Başvuru durumunu canlı dinle
                {
                    String telefon10 = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("telefon", null);
                    if (telefon10 != null) {
                        String ctrl10 = digitsOnly(telefon10);
                        if (ctrl10.length() != 0) {
                            DatabaseRef drf = new DatabaseRef(EmptyLists.EMPTY, null);
                            SharedPreferences sk9 = getSharedPreferences("kurye", MODE_PRIVATE);
                            // The box carries the current company code into FetchListener, which
                            // receives it together with the ref and the digits.
                            DialogHolder gA = new DialogHolder();
                            gA.value = sk9.getString("firmaKodu", null);
                            FetchListener ret10 = new FetchListener(this, gA, drf, ctrl10);
                            DatabaseRef regRef = drf.child("basvurular").child(ctrl10);
                            regRef.addListener(ret10);
                            // Kept in fields so onDestroy can unregister this listener.
                            statusRef = regRef;
                            statusListener = ret10;
                        }
                    }
                }
                // Overwrites accountRef/accountListener and applicationRef/applicationListener;
                // that is fine because each onCreate branch calls this method only once.
                registerCourierListeners();
                ShiftUtils.mainActivity = this;
                QueueHelpers.dispatchRequest(appState, this, new UiTaskHandler(this, (byte) 0));

                {
                    SharedPreferences skDT = getSharedPreferences("kurye", MODE_PRIVATE);
                    // The assignment mode defaults to "yonetici" when it is missing or null.
                    String v86 = skDT.getString("paketDuzeni", "yonetici");
                    ShiftUtils.assignmentMode = v86 != null ? v86 : "yonetici";
                    ShiftUtils.refreshCompanyInfo(this);
                }

                // Günde en fazla bir kez yerel temizlik çalıştır
                {
                    SharedPreferences temizlikSp = getSharedPreferences("temizlik_yerel", MODE_PRIVATE);
                    final String TEMIZLIK_ANAHTAR = "sonTemizlikZamani";
                    // With the default 0, the first run always cleans up. The timestamp is saved
                    // before the thread starts, so a cleanup that fails is not retried until
                    // 86,400,000 ms (24 h) have passed.
                    long sonCalisma = temizlikSp.getLong(TEMIZLIK_ANAHTAR, 0L);
                    if (System.currentTimeMillis() - sonCalisma >= 24 * 60 * 60 * 1000L) {
                        temizlikSp.edit().putLong(TEMIZLIK_ANAHTAR, System.currentTimeMillis()).apply();
                        new Thread(new MainBackgroundTask((byte) 12, this, false)).start();
                    }
                }

                // Mesai aktifken açılışta mesai görevini gecikmeli başlat
                boolean mesaiAktif = getSharedPreferences("mesai", MODE_PRIVATE).getBoolean("aktif", false);
                // The task is stored in AppState and a ServiceTask is posted 8000 ms later on
                // AppState.handler. onDestroy clears that handler, so closing within 8 s cancels
                // it.
                if (mesaiAktif && !bostaAktif) {
                    AppState.pendingTask = new MainActivityTask((byte) 14, this, false);
                    AppState.handler.postDelayed(new ServiceTask((byte) 13), 8000L);
                }

                // appReady is set before start; onDestroy sets it back to false.
                AppState.appReady = true;
                appState.start(this, false);
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the "throw" here only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    /**
     * Getters in the lateinit style: if the field is null, the uninitialized-property helper is
     * called with its name, and the trailing "throw null" ends the method without a return value.
     */
    public final Button getMolaButton() {
        Button buton = btnMenuMola;
        if (buton != null) return buton;
        Intrinsics.throwUninitializedPropertyAccessException("btnMenuMola");
        throw null;
    }

    /**
     * Returns early when no phone is stored. The digits are extracted inline, with the same result
     * as digitsOnly. An empty digit string is not checked and is used as the child key.
     */
    public final void registerCourierListeners() throws IOException {
        SharedPreferences hesap = getSharedPreferences("hesap_kurye", MODE_PRIVATE);
        String saved = hesap.getString("telefon", null);
        if (saved == null) return;
        StringBuilder digits = new StringBuilder();
        for (char c : saved.toCharArray()) if (Character.isDigit(c)) digits.append(c);
        String ctrl = digits.toString();

        // Hesap kaydını ve başvuru kaydını canlı dinle
        CourierAccountCallback l = new CourierAccountCallback(this, (byte) 1);
        EmptyLists root = EmptyLists.EMPTY;
        // Live listener on "kuryeHesaplar/<digits>"; the ref and listener are stored so onDestroy
        // can release them.
        DatabaseRef vm = new DatabaseRef(CollectionUtils.plus(root, CharCaseKt.pathSegments("kuryeHesaplar")), null).child(ctrl);
        vm.addListener(l);
        accountRef = vm;
        accountListener = l;
        CompanyDataCallback aPullToken = new CompanyDataCallback(this, (byte) 1);
        // Second live listener on "basvurular/<digits>", stored in the application fields for the
        // same reason.
        DatabaseRef vm7 = new DatabaseRef(CollectionUtils.plus(root, CharCaseKt.pathSegments("basvurular")), null).child(ctrl);
        vm7.addListener(aPullToken);
        applicationRef = vm7;
        applicationListener = aPullToken;
    }

    public final TextView getQueueStatusView() {
        TextView id = txtSiraBuyuk;
        if (id != null) return id;
        Intrinsics.throwUninitializedPropertyAccessException("txtSiraBuyuk");
        throw null;
    }

    /**
     * Aracı kurumda firma kodunu havuz kodu olarak saklar; diğer firmalarda ana firma kodunu okur.
     */
    public final void syncCompanyPool() {
        // Returns without doing anything when no company code is stored.
        SharedPreferences sp = getSharedPreferences("kurye", Context.MODE_PRIVATE);
        String activeCompany = sp.getString("firmaKodu", null);
        if (activeCompany == null) return;
        // For araciKurum, the company code is copied into "havuzKodu" at once, with no database
        // read.
        if (Intrinsics.areEqual(sp.getString("anaFirmaTuru", "firma"), "araciKurum")) {
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("havuzKodu", activeCompany);
            ed.apply();
            return;
        }
        ArrayList dfz = CharCaseKt.pathSegments("firmalar");
        ArrayList yol = CollectionUtils.plus(EmptyLists.EMPTY, dfz);
        // Otherwise, a one-shot read of "firmalar/<code>/anaFirmaKodu" is handed to
        // MapAnimationController together with the code and the preferences.
        new DatabaseRef(yol, null).child(activeCompany).child("anaFirmaKodu").addSingleListener(new MapAnimationController(activeCompany, sp, (byte) 25));
    }

    public final TextView getShiftStatusView() {
        TextView id = txtMesaiDurumAna;
        if (id != null) return id;
        Intrinsics.throwUninitializedPropertyAccessException("txtMesaiDurumAna");
        throw null;
    }

    public final RegistrarArgs getAltMenu() {
        RegistrarArgs menu = altMenu;
        if (menu != null) return menu;
        Intrinsics.throwUninitializedPropertyAccessException("altMenu");
        throw null;
    }

    /**
     * Teardown order: banner timers, speech recognizer, AppState handler and flags, dialog, live
     * listeners, then the packet listeners, with super.onDestroy last.
     */
    @Override
    public final void onDestroy() {
        // Bilgi Akışı zamanlayıcılarını durdur
        if (BannerManager.mainActivity == this) {
            // Runs only while BannerManager still points to this instance, so a newer MainActivity
            // that has already taken over keeps its timers.
            Handler handler = BannerManager.mainHandler;
            handler.removeCallbacks(BannerManager.rotateTask);
            handler.removeCallbacks(BannerManager.hideTask);
            handler.removeCallbacks(BannerManager.scrollTask);
            BannerManager.mainActivity = null;
            BannerManager.bannerView = null;
        }
        { SpeechRecognizer sr = MicVoiceCommands.recognizer; if (sr != null) sr.destroy(); MicVoiceCommands.recognizer = null; }
        // Destroying the recognizer and nulling the static field lets the next voice command build
        // a new one.
        AppState.appReady = false;
        AppState.pendingTask = null;
        AppState.handler.removeCallbacksAndMessages(null);
        {
            AppAlertDialog activeLock = activeDialog;
            if (activeLock != null && activeLock.isShowing()) activeLock.dismiss();
            activeDialog = null;
        }
        {
            CourierAccountCallback activeStateL = accountListener;
            // Unregistered through the shared EventBus only when both listener and ref were set.
            if (activeStateL != null && accountRef != null) EventBus.INSTANCE.unregister(activeStateL);
            CompanyDataCallback zombieCycle = applicationListener;
            if (zombieCycle != null && applicationRef != null) EventBus.INSTANCE.unregister(zombieCycle);
            FetchListener staleAppCheck = statusListener;
            if (staleAppCheck != null && statusRef != null) EventBus.INSTANCE.unregister(staleAppCheck);
            // The list is cleared after unregistering, so a second pass cannot unregister the same
            // listeners again.
            for (Object managerListener : managerListeners) EventBus.INSTANCE.unregister(managerListener);
            managerListeners.clear();
        }

        // Kayıtlı paket dinleyicilerini bırak
        EmptyLists root = EmptyLists.EMPTY;
        // Each packet listener in CourierTaskManager.activeRequests is unregistered, and then the
        // shared map is emptied.
        LinkedHashMap<String, PacketListener> activeJob = CourierTaskManager.activeRequests;
        for (Map.Entry<String, PacketListener> entry : activeJob.entrySet()) {
            String activeId = entry.getKey();
            PacketListener listener = entry.getValue();
            CollectionUtils.plus(root, CharCaseKt.pathSegments(activeId));
            EventBus.INSTANCE.unregister(listener);
        }
        activeJob.clear();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int i = 0;
        // Request code 4711 is the voice-command path. A grant (0 equals PERMISSION_GRANTED) leads
        // to a RECORD_AUDIO check; if that is missing, it is requested with the same code, so its
        // result comes back here and starts listening once granted.
        if (requestCode == 4711) {
            // An empty result array, as when the request is cancelled, leaves first null, and
            // nothing happens.
            Integer first = grantResults.length == 0 ? null : grantResults[0];
            if (first != null && first.intValue() == 0) {
                // Sesli komut için mikrofon izni de gerekir
                if (PermissionChecker.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
                    PermissionChecker.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 4711);
                } else {
                    MicVoiceCommands.startListening(this, new UiTaskHandler(this, (byte) 5));
                }
            }
        }
        if (requestCode == permissionRequestCode && grantResults.length != 0) {
            int length = grantResults.length;
            for (; i < length && grantResults[i] == 0; i++) {}
        }
    }

    /**
     * Runs on every return to the screen: ad settings, a conditional dialog, background sync and a
     * reset, then may open PaketlerimActivity when SetUtils.anyMatch reports true.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ApiClient.call("reklam_ayarlarim").addOnSuccessListener(new MainActivityCallbacks(this, (byte) 10));
        DialogHelper.showIfNeeded(this, false, new MainActivityTask((byte) 19, this, false));
        CourierTaskManager.startBackgroundSync(this);
        CourierTaskManager.reset();
        if (SetUtils.anyMatch(this, new ActivityAction2((byte) 3))) {
            startActivity(new Intent(this, PaketlerimActivity.class));
        }

        // Order sync is started only after its initialized flag has been set.
        if (OrderSyncManager.initialized.get()) {
            OrderSyncManager.startSyncIfReady();
        }

        // Mola düğmesi gerçek mola durumuna göre
        SharedPreferences mesaiSp = getSharedPreferences("mesai", MODE_PRIVATE);
        // The user counts as on break if the static AppState flag is set, or if the stored shift
        // is active and marked "molada".
        boolean onMola = AppState.onBreak
                || (mesaiSp.getBoolean("aktif", false) && mesaiSp.getBoolean("molada", false));
        getMolaButton().setText(onMola ? "Moladan D\u00f6n" : "Molaya \u00e7\u0131k");
        // The callback is null-checked because it is assigned only in onCreate.
        if (AppState.statusCallback != null)
            AppState.statusCallback.invoke(onMola ? "Moladas\u0131n\u0131z" : null);

        // Konum düzeltme isteği yakın zamanda bırakıldıysa mesaiyi yeniden dene
        SharedPreferences profBay = getSharedPreferences("mesai", MODE_PRIVATE);
        // The "konumDuzelt" timestamp is removed on the first resume after it was set, whether or
        // not a retry happens.
        long eklendi = profBay.getLong("konumDuzelt", 0L);
        if (eklendi != 0L) {
            profBay.edit().remove("konumDuzelt").apply();
            // A retry happens within 600,000 ms (10 min) and only when no shift is active. Stored
            // 5 min ago retries; stored 11 min ago is just removed.
            if (System.currentTimeMillis() - eklendi <= 600000L && !profBay.getBoolean("aktif", false)) {
                CacheHelper.showToast(this, "Konum yeniden al\u0131n\u0131yor, mesai deneniyor\u2026", 0);
                ShiftUtils.startShiftCheck(this);
            }
        }

        // Bilgi Akışı öneri satırları
        BannerManager.loadSettings(this);
        // The notification-permission banner is shown only on API 33+ when the permission is
        // missing; otherwise that banner is scheduled to hide.
        if (Build.VERSION.SDK_INT >= 33 && PermissionChecker.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            BannerManager.showBanner("bildirimIzni",
                    "Bildirimler kapal\u0131: paket atamalar\u0131n\u0131 ka\u00e7\u0131rabilirsiniz. A\u00e7mak i\u00e7in dokunun",
                    new ActionHandler((byte) 4), 4);
        } else {
            BannerManager.scheduleHide("bildirimIzni");
        }
        // The static paused flag limits the theme and profile suggestions to the first resume in
        // this process.
        if (!BannerManager.paused) {
            BannerManager.paused = true;
            BannerManager.showBanner("oneriTema", "Renk temas\u0131n\u0131 Ayarlar \u203a Renk Temas\u0131'ndan de\u011fi\u015ftirebilirsiniz", new ActionHandler((byte) 5), 4);
            BannerManager.showBanner("oneriProfil", "Profilinizi tamamlay\u0131n; firmalar sizi daha kolay tan\u0131r", new ActionHandler((byte) 6), 4);
        }
        // The listings suggestion is shown only off shift and hidden once a shift is active.
        if (!getSharedPreferences("mesai", MODE_PRIVATE).getBoolean("aktif", false)) {
            BannerManager.showBanner("oneriIlan", "Mesai d\u0131\u015f\u0131nda part time \u00e7al\u0131\u015fmak isterseniz ilanlara bakabilirsiniz", new ActionHandler((byte) 7), 4);
        } else {
            BannerManager.scheduleHide("oneriIlan");
        }

        // Konum metni: 30 dk önbellek, yoksa son bilinen konumdan yaklaşık koordinatla al
        ActionHandler konumDinleyici = new ActionHandler((byte) 8);
        long nowLoc = System.currentTimeMillis();
        String konumYazi = LocationCache.text;
        // Cached text younger than 1,800,000 ms (30 min) is used directly, with no location
        // lookup.
        if (konumYazi != null && nowLoc - LocationCache.time < 30 * 60 * 1000L) {
            konumDinleyici.invoke(konumYazi);
        } else if (PermissionChecker.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Object sysSvc = getSystemService(Context.LOCATION_SERVICE);
            LocationManager lm = sysSvc instanceof LocationManager ? (LocationManager) sysSvc : null;
            if (lm != null) {
                // En yeni son bilinen konumu seç
                Location son = null;
                // Picks the newest fix by time across all enabled providers. SecurityException is
                // caught because the permission can be revoked between the check and this call.
                try {
                    Location enYeni = null;
                    for (String tedarikci : lm.getProviders(true)) {
                        Location l = lm.getLastKnownLocation(tedarikci);
                        if (l != null && (enYeni == null || l.getTime() > enYeni.getTime())) enYeni = l;
                    }
                    son = enYeni;
                } catch (SecurityException e) {}
                if (son != null) {
                    // The cache time is stamped when the lookup starts.
                    LocationCache.time = nowLoc;
                    // Multiplying by 100, rounding and dividing by 100 keeps two decimals, for
                    // example 41.0137 becomes 41.01. The lookup then runs on a new thread.
                    final double lat = PermissionChecker.round(son.getLatitude() * 100) / 100.0;
                    final double lng = PermissionChecker.round(son.getLongitude() * 100) / 100.0;
                    new Thread(new LocationFetchTask(lat, lng, konumDinleyici)).start();
                }
            }
        }
        RemindersRepo.check(this);
        long okaay = SystemClock.elapsedRealtime();
        // Shift offers are fetched at most once per 180,000 ms (3 min) of elapsed realtime; a
        // stored 0 means they have never been fetched.
        if (okaay - BannerManager.pendingDelay > 180_000L || BannerManager.pendingDelay == 0L) {
            BannerManager.pendingDelay = okaay;
            ApiClient.call("kurye_mesai_teklifleri")
                    .addOnSuccessListener(new CameraFactoryProvider((byte) 1));
        }
        // Önbellekteki puanı hemen göster
        int tamamBit = getSharedPreferences("onbellek", MODE_PRIVATE).getInt("puan", -1);
        // −1 means no cached score. A missing score also forces the performance call below,
        // whatever the 15-minute limit.
        if (tamamBit >= 0) BannerManager.showScore(tamamBit, this);
        // Performans en fazla 15 dakikada bir sorgulanır
        long acTime3 = BannerManager.startTime;
        // 15 min is 900,000 ms; startTime 0 means no earlier call in this process.
        if (okaay - acTime3 > 15 * 60 * 1000L || acTime3 == 0L || tamamBit < 0) {
            BannerManager.startTime = okaay;
            ApiClient.call("kurye_performansim")
                    .addOnSuccessListener(new MainActivityCallbacks(this, (byte) 0));
        }
    }

    /** Telefon numarasındaki rakamları döndürür. */
    private static String digitsOnly(String text) {
        // Keeps only the characters Character.isDigit accepts, so "+90 (555) 123" gives "90555123"
        // and "bilinmeyen" gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) builder.append(c);
        }
        return builder.toString();
    }

    /** Denetlenen istisnaları sarmadan yeniden fırlatır. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
