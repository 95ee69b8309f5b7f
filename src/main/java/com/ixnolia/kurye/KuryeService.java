/*
 * Foreground service that, while running, repeatedly obtains the device location and passes it on.
 * onStartCommand posts the ongoing notification and starts the loop once. The running flag blocks
 * a second loop and lets onDestroy end the chain, together with clearing the handler. In each
 * round, konumAziziyet either waits 30 seconds when the "bosta_calis" flag is on, or asks the GPS
 * and network providers for one update each with a 15-second backup task. When both providers are
 * off, it falls back to the last known location.
 */
package com.ixnolia.kurye;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.JobCatalog;
import unnamed.LocationCallback2;
import unnamed.LocationHelper;
import unnamed.NotificationBuilder;
import unnamed.RegisterState;
import unnamed.ServiceRunnable;
import unnamed.TaskRunner;

/**
 * Mesai açıkken konumu belirli aralıklarla alıp LocationHelper'a veren ön plan servisi.
 */
public final class KuryeService extends Service {
    public static final int defaultFlags = 0;
    /**
     * Every delayed round is posted on this main-looper handler, so
     * removeCallbacksAndMessages(null) in onDestroy cancels all pending rounds.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once in onStartCommand and cleared in onDestroy. konumAziziyet checks it before doing
     * any work.
     */
    public boolean running = false;
    public LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel is created on every start. Creating a channel whose id already exists does
        // not reset its settings. IMPORTANCE_LOW keeps the ongoing notice silent.
        NotificationChannel kanal = new NotificationChannel("kurye_servis",
                "Çarşı - Çalışan Asistanı Arka Plan", NotificationManager.IMPORTANCE_LOW);
        getSystemService(NotificationManager.class).createNotificationChannel(kanal);
        String firma = JobCatalog.isCourier(this) ? "Çarşı - Kurye Asistanı" : "Çarşı - Çalışan Asistanı";
        NotificationBuilder builder = new NotificationBuilder(this, "kurye_servis");
        builder.notification.icon = android.R.drawable.ic_menu_mylocation;
        builder.contentTitle = NotificationBuilder.limitLength(firma + " aktif");
        builder.contentText = NotificationBuilder.limitLength("Mesai açık, konum paylaşılıyor");
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        Notification bildirim = builder.build();
        // The fixed id 1001 means repeated start commands update the same ongoing notification
        // instead of adding new ones.
        startForeground(1001, bildirim);

        // Later start commands only refresh the notification. Without this guard, each one would
        // start another parallel location loop.
        if (!running) {
            running = true;
            konumAziziyet();
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent. The intent is not read here.
        return START_STICKY;
    }

    /**
     * Açık sağlayıcılardan tek seferlik konum ister; ikisi de kapalıysa bilinen son konumu
     * kullanır. Ardından bir sonraki turu planlar.
     */
    public void konumAziziyet() {
        // Stops the chain once onDestroy has cleared running, even if a runnable was already
        // queued.
        if (!running) return;
        // Boşta çalış modu açıksa konum alınmaz, 30 sn sonra tekrar bakılır.
        android.content.SharedPreferences sp = getSharedPreferences("bosta_calis", MODE_PRIVATE);
        if (sp.getBoolean("aktif", false)) {
            handler.postDelayed(new ServiceRunnable(this, (byte)0), 30000);
            return;
        }
        try {
            boolean gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsOpen || networkOpen) {
                // One RegisterState and one callback are shared by both providers and by the
                // 15-second backup TaskRunner.
                RegisterState state = new RegisterState();
                LocationCallback2 kaydedici = new LocationCallback2(state, this);
                if (gpsOpen) locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, kaydedici, Looper.getMainLooper());
                if (networkOpen) locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, kaydedici, Looper.getMainLooper());
                handler.postDelayed(new TaskRunner(state, this, kaydedici, (byte)9), 15000); // Yedek zamanlayıcı.
            } else {
                // Hem GPS hem Network kapalıysa bilinen son konumu kullan.
                Location son = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // The last known location is tried from GPS first, then from the network. If both
                // are null, nothing is reported this round.
                if (son == null) son = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (son != null) LocationHelper.INSTANCE.handleLocation(this, son, false);
            }
        } catch (SecurityException e) { /* Konum izni yoksa bu tur atlanır */ }

        // Sıradaki turu ayarlardaki konum aralığına göre kur.
        android.content.SharedPreferences ay = getSharedPreferences("ayarlar", MODE_PRIVATE);
        // Defaults to 30000 ms when unset. The next round is scheduled even after a
        // SecurityException, and while single updates are still pending.
        long aralik = ay.getLong("konumAralik", 30000L);
        handler.postDelayed(new ServiceRunnable(this, (byte)1), aralik);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        handler.removeCallbacksAndMessages(null);
    }
}
