/*
 * Full-screen alarm screen that is built entirely in code. On creation it shows over the lock
 * screen, turns the screen on, plays a looping alarm sound, starts a repeating vibration and posts
 * a TaskDispatchRunnable one minute later. Both buttons use AlarmButtonListener, with tags 0 and
 * 1. stopAlarm is the shared teardown for sound and vibration, and onDestroy cancels the pending
 * task before calling it.
 */
package com.ixnolia.kurye;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Mesai alarmı için tam ekran alarm ekranı: kilit ekranının üstünde açılır, alarm sesi
 * çalar ve titreşir; kapat ve 5 dk ertele düğmeleri içerir.
 */
public final class MesaiAlarmActivity extends Activity {
    public static final int defaultRequestCode = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null when no tone could be resolved. Both onCreate and stopAlarm check for null before use.
     */
    public Ringtone ringtone;

    /**
     * Each step has its own try, so a failure stopping the tone still cancels the vibration. The
     * method can be called more than once.
     */
    public void stopAlarm() {
        try { if (ringtone != null) ringtone.stop(); } catch (Throwable ignored) {}
        try { Vibrator v = getSystemService(Vibrator.class); if (v != null) v.cancel(); } catch (Throwable ignored) {}
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Kilit ekranının üstüne çık, ekranı aç, uyanık kal.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Simge, başlık, metin ve düğmelerden oluşan dikey yerleşim.
        android.widget.LinearLayout yerlesim = new android.widget.LinearLayout(this);
        yerlesim.setOrientation(android.widget.LinearLayout.VERTICAL);
        yerlesim.setGravity(android.view.Gravity.CENTER);
        yerlesim.setPadding(64, 64, 64, 64);

        TextView simge = new TextView(this);
        simge.setText("\u23F0");
        simge.setTextSize(64);
        simge.setGravity(android.view.Gravity.CENTER);
        yerlesim.addView(simge);

        TextView baslik = new TextView(this);
        baslik.setText("Mesai alarmı");
        baslik.setTextSize(26);
        baslik.setGravity(android.view.Gravity.CENTER);
        baslik.setPadding(0, 16, 0, 8);
        yerlesim.addView(baslik);

        TextView metin = new TextView(this);
        // MesaiAlarmAlici fills "metin" with the formatted start time. A launch without this extra
        // shows the fallback text.
        String gelen = getIntent().getStringExtra("metin");
        metin.setText(gelen != null ? gelen : "Mesainiz yaklaşıyor");
        metin.setTextSize(18);
        metin.setGravity(android.view.Gravity.CENTER);
        yerlesim.addView(metin);

        Button kapat = new Button(this);
        kapat.setText("Kapat");
        kapat.setTextSize(20);
        kapat.setOnClickListener(new unnamed.AlarmButtonListener(this, (byte)0));
        android.widget.LinearLayout.LayoutParams kp =
                new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        kp.topMargin = 48;
        yerlesim.addView(kapat, kp);

        Button ertele = new Button(this);
        ertele.setText("5 dk ertele");
        ertele.setOnClickListener(new unnamed.AlarmButtonListener(this, (byte)1));
        android.widget.LinearLayout.LayoutParams ep =
                new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        ep.topMargin = 16;
        yerlesim.addView(ertele, ep);

        setContentView(yerlesim);

        // Alarm sesini çal (tekrar) + titreşim.
        try {
            // Falls back to the notification tone when no alarm tone is set. getRingtone may still
            // yield null, which the null check below handles.
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if (uri == null) uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            ringtone = RingtoneManager.getRingtone(this, uri);
        } catch (Throwable ignored) {}
        if (ringtone != null) {
            // USAGE_ALARM makes the tone follow the alarm volume stream rather than the media
            // stream. setLooping keeps it playing until stop.
            ringtone.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            ringtone.setLooping(true);
            ringtone.play();
        }
        Vibrator vib = getSystemService(Vibrator.class);
        // The pattern is 0 ms delay, 800 ms on, 600 ms off. Repeat index 0 loops the whole pattern
        // until cancel is called.
        if (vib != null) vib.vibrate(android.os.VibrationEffect.createWaveform(
                new long[]{0, 800, 600}, 0));

        // 60 * 1000 ms is one minute after the screen opens.
        handler.postDelayed(new unnamed.TaskDispatchRunnable(this, (byte)15), 60 * 1000L);
    }

    @Override
    public void onDestroy() {
        // The pending one-minute task is removed first, so it cannot run after teardown. Then the
        // sound and vibration are stopped.
        handler.removeCallbacksAndMessages(null);
        stopAlarm();
        super.onDestroy();
    }
}
