/*
 * Broadcast receiver with two paths. On the mesai alarm action, if MesaiAlarmScheduler.isEnabled
 * allows it, it builds a message from the stored start time and firm name. It then posts a
 * high-priority full-screen notification on "mesai_alarmi", starts MesaiAlarmActivity directly,
 * and either refreshes the alarms (normal alarm) or invokes its finishing task at once (snooze).
 * Boot, package replacement, exact-alarm permission changes and the refresh action clear the
 * stored "hedef" and refresh the alarms. Both paths call goAsync and hand the PendingResult to a
 * FinishBroadcastTask, so the broadcast can outlive onReceive.
 */
package com.ixnolia.kurye;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.MesaiAlarmScheduler;
import unnamed.NotificationBuilder;

/**
 * Mesai alarmını yakalayan alıcı. Alarm gelince yüksek öncelikli "mesai başlıyor"
 * bildirimini gösterir ve tam ekran alarm ekranını açar; açılış, paket güncellemesi,
 * tam alarm izni değişikliği ve yenileme isteğinde alarmı yeniden kurar.
 */
public final class MesaiAlarmAlici extends BroadcastReceiver {
    public static final int defaultCode = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String eylem = intent.getAction();
        // An intent without an action, or with an unlisted one, is ignored.
        if (eylem == null) return;
        switch (eylem) {
            case "com.ixnolia.kurye.MESAI_ALARMI": {
                // Returns before goAsync, so no pending result is opened when alarms are disabled.
                if (!MesaiAlarmScheduler.isEnabled(context)) return;
                android.content.BroadcastReceiver.PendingResult pr = goAsync();
                // The "erteleme" extra marks a snoozed alarm. It decides whether "hedef" is
                // cleared and whether the alarms are refreshed.
                boolean ertele = intent.getBooleanExtra("erteleme", false);
                unnamed.FinishBroadcastTask alarmSonrasi = new unnamed.FinishBroadcastTask(pr, (byte)0);

                // Mesai saatini ve firmayi kaydedilmis haliyle hazirla.
                SharedPreferences p = context.getSharedPreferences("mesai_alarmi", Context.MODE_PRIVATE);
                long mesaiBas = p.getLong("mesaiBas", 0L);
                String firma = p.getString("firma", null);
                if (!ertele) p.edit().remove("hedef").apply();

                String metin;
                // mesaiBas is epoch milliseconds, formatted in the device time zone. For example,
                // a start at 08:30 with a stored firm gives "Mesainiz 08:30'de başlıyor (firm)".
                // An unset value of 0 gives the generic text.
                if (mesaiBas > 0) {
                    String saat = new java.text.SimpleDateFormat("HH:mm", new java.util.Locale("tr"))
                            .format(new java.util.Date(mesaiBas));
                    metin = "Mesainiz " + saat + "'de başlıyor" + (firma != null ? " (" + firma + ")" : "");
                } else {
                    metin = "Mesainiz yaklaşıyor";
                }

                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The channel is created only if it is missing. Its sound is set to null so that
                // MesaiAlarmActivity's looping tone is the only audio, while vibration stays on.
                if (nm != null && nm.getNotificationChannel("mesai_alarmi") == null) {
                    NotificationChannel kanal = new NotificationChannel("mesai_alarmi",
                            "Mesai alarmı",
                            NotificationManager.IMPORTANCE_HIGH);
                    kanal.setDescription("Mesaiden önce çalan alarm");
                    kanal.setSound(null, null);
                    kanal.enableVibration(true);
                    nm.createNotificationChannel(kanal);
                }

                // Tam ekran alarm aktivitesi hem bildirimden hem doğrudan açılır.
                Intent gelenYardimci = new Intent(context, MesaiAlarmActivity.class)
                        .putExtra("metin", metin)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 5 keeps this PendingIntent apart from the codes 0 and 7 used in
                // KuryeMesajServisi. The same intent serves as both the full-screen and the
                // content target.
                PendingIntent acilis = PendingIntent.getActivity(context, 5, gelenYardimci,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationBuilder bildirim = new NotificationBuilder(context, "mesai_alarmi");
                bildirim.notification.icon = android.R.drawable.ic_lock_idle_alarm;
                bildirim.contentTitle = NotificationBuilder.limitLength("Mesai alarmı");
                bildirim.contentText = NotificationBuilder.limitLength(metin);
                bildirim.category = "alarm";
                // 2 is Notification.PRIORITY_MAX, and "alarm" is Notification.CATEGORY_ALARM. The
                // full-screen intent lets the system open the activity over the lock screen.
                bildirim.priority = 2;
                bildirim.fullScreenIntent = acilis;
                bildirim.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
                bildirim.contentIntent = acilis;
                bildirim.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                if (nm != null) {
                    try {
                        // The fixed id 7301 makes a repeat or snoozed alarm replace the previous
                        // notification. Any posting failure is ignored.
                        nm.notify(7301, bildirim.build());
                    } catch (Throwable ignored) {}
                }
                try {
                    // A direct start from a receiver may be refused on newer Android versions, and
                    // any exception is ignored. The full-screen notification above remains the
                    // other way in.
                    context.startActivity(gelenYardimci);
                } catch (Throwable ignored) {}

                // A snooze does not reschedule anything. The task is invoked right away, which
                // ends the async broadcast.
                if (!ertele) {
                    MesaiAlarmScheduler.refreshAlarms(context, alarmSonrasi);
                } else {
                    alarmSonrasi.invoke();
                }
                return;
            }
            // All four actions share this branch. Each clears "hedef" before refreshing, so the
            // schedule is rebuilt from scratch.
            case AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED:
            case "com.ixnolia.kurye.MESAI_ALARMI_YENILE":
            case Intent.ACTION_BOOT_COMPLETED:
            case Intent.ACTION_MY_PACKAGE_REPLACED: {
                BroadcastReceiver.PendingResult pr = goAsync();
                context.getSharedPreferences("mesai_alarmi", Context.MODE_PRIVATE)
                        .edit().remove("hedef").apply();
                MesaiAlarmScheduler.refreshAlarms(context, new unnamed.FinishBroadcastTask(pr, (byte)1));
                return;
            }
        }
    }
}
