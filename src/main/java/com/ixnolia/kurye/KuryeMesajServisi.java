/*
 * Receives Firebase Cloud Messaging messages and acts only on their data payload, choosing a
 * branch by the "tur" key; a message without that key, or with an unlisted value, is ignored. Each
 * handled kind shows a system notification and an in-app banner through BannerManager.showMessage,
 * using "baslik" and "metin" from the payload with a fallback title per kind. "paket" messages
 * first go through PacketDedupStore, "ilan" and "paketIlani" build their own notifications on
 * dedicated channels, "paketIlani" also calls CourierTaskManager.reset, and "mesai" also calls
 * MesaiAlarmScheduler.refreshAlarms. New registration tokens are passed to
 * ErrorClassifier.registerToken.
 */
package com.ixnolia.kurye;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.BannerManager;
import unnamed.BigTextStyle;
import unnamed.ActionHandler;
import unnamed.CourierTaskManager;
import unnamed.ErrorClassifier;
import unnamed.IntRange2;
import unnamed.MesaiAlarmScheduler;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.NotificationSender;
import unnamed.PacketDedupStore;
import unnamed.PermissionChecker;
import unnamed.RandomGenerator;
import unnamed.StringUtils;
import unnamed.TextLineIterator;

/**
 * FCM mesajlarını alır; veri içeren mesajları "tur" alanına göre işler.
 */
public final class KuryeMesajServisi extends FirebaseMessagingService {
    public static final int BATTERY_OPT_REQUEST_CODE = 0;
    @Override
    public void onNewToken(String token) {
        ErrorClassifier.registerToken(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage mesaj) {
        // getData holds only the data payload, so a message that carries only a notification part
        // yields an empty map, and the method returns at the null check below.
        Map<String, String> data = mesaj.getData();
        String turu = data.get("tur");
        if (turu == null) return;

        // A "tur" value not listed here matches no case, and the message is dropped without any
        // notification.
        switch (turu) {
            case "paket": {
                // Cihaz tarafı tekilleştirme: havuz+durum anahtarı.
                StringBuilder anahtar = new StringBuilder();
                String baslik = data.get("baslik");
                // Key example: title "Paket hazır" with havuzId "42" gives "hazir_42", while any
                // other or missing title gives "paket_42". A ready message and a non-ready message
                // for the same pool therefore get different keys. A missing havuzId leaves only
                // the prefix.
                anahtar.append(baslik != null && baslik.endsWith("hazır") ? "hazir_" : "paket_");
                String havuz = data.get("havuzId");
                anahtar.append(havuz != null ? havuz : "");
                // When shouldNotify returns false for this key, both the notification and the
                // banner are skipped.
                if (PacketDedupStore.INSTANCE.shouldNotify(getApplicationContext(), anahtar.toString())) {
                    ErrorClassifier.showNotification(getApplicationContext(),
                            data.get("baslik") != null ? data.get("baslik") : "Yeni paket",
                            data.get("metin") != null ? data.get("metin") : "");
                    // The payload is read again here, so the banner gets the same "Yeni paket"
                    // fallback as the notification above.
                    BannerManager.showMessage((String) data.get("baslik") != null ? (String) data.get("baslik") : "Yeni paket",
                            data.get("metin") != null ? data.get("metin") : "", "paket", new ActionHandler((byte) 27), 12);
                }
                break;
            }
            case "ilan": {
                Context context = getApplicationContext();
                String baslik = data.get("baslik");
                if (baslik == null) baslik = "Filtrenize uyan yeni bir ilan var";
                String metin = data.get("metin");
                if (metin == null) metin = "";
                // From API 33 on, posting needs the POST_NOTIFICATIONS runtime permission, and 0
                // is PackageManager.PERMISSION_GRANTED. Without it only the notification is
                // skipped, and the banner below is still shown.
                if (Build.VERSION.SDK_INT < 33
                        || PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
                    NotificationHelper.createChannel(context, "ilan_bildirim", "Filtreye Uyan İlan", 4);
                    // FLAG_IMMUTABLE is required for PendingIntents from API 31 on. NEW_TASK is
                    // needed because the activity is started from a non-activity context.
                    PendingIntent acilis = PendingIntent.getActivity(context, 0,
                            new Intent(context, IlanlarActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationBuilder bildirim = new NotificationBuilder(context, "ilan_bildirim");
                    bildirim.notification.icon = android.R.drawable.ic_dialog_info;
                    bildirim.contentTitle = NotificationBuilder.limitLength(baslik);
                    // Kısa metin olarak metnin boş olmayan ilk satırı kullanılır.
                    TextLineIterator satirlar = new TextLineIterator(metin);
                    String ilkSatir = null;
                    // Example: for metin "\n  \nYeni ilan\nDetay", the short text becomes "Yeni
                    // ilan" while the big text keeps everything. If every line is blank, ilkSatir
                    // stays null and the whole metin is used.
                    while (satirlar.hasNext()) {
                        String satir = (String) satirlar.next();
                        if (!StringUtils.isBlank(satir)) {
                            ilkSatir = satir;
                            break;
                        }
                    }
                    bildirim.contentText = NotificationBuilder.limitLength(ilkSatir == null ? metin : ilkSatir);
                    BigTextStyle stil = new BigTextStyle();
                    stil.bigText = NotificationBuilder.limitLength(metin);
                    bildirim.setStyle(stil);
                    // 1 is Notification.PRIORITY_HIGH, which is used on devices that predate
                    // notification channels.
                    bildirim.priority = 1;
                    bildirim.contentIntent = acilis;
                    bildirim.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                    Notification notification = bildirim.build();
                    // A SecurityException from notify is swallowed, so only this notification is
                    // lost. Each notification draws a random id from 0 to 99999, so successive
                    // notices stack rather than replace one another.
                    try {
                        NotificationSender sender = new NotificationSender(context);
                        sender.notify(RandomGenerator.random(new IntRange2(0, 99999, 1)), notification);
                    } catch (SecurityException ignored) {}
                }
                // This runs whether or not the notification was posted.
                BannerManager.showMessage((String) data.get("baslik") != null ? (String) data.get("baslik") : "Filtrenize uyan yeni bir ilan var",
                        data.get("metin") != null ? data.get("metin") : "", "ilan", new ActionHandler((byte) 24), 12);
                break;
            }
            case "paketIlani": {
                // Yeni paket ilanı: bildirim göster, ardından görev yöneticisini sıfırla.
                Context context = getApplicationContext();
                String baslik = data.get("baslik");
                if (baslik == null) baslik = "Yeni paket ilanı";
                String metin = data.get("metin");
                if (metin == null) metin = "";
                if (Build.VERSION.SDK_INT < 33
                        || PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    NotificationHelper.createChannel(context, "paket_ilani", "Paket İlanı", 4);
                    // Request code 7 keeps this PendingIntent separate from the code 0 used for
                    // ilan. With FLAG_UPDATE_CURRENT, a shared code would let one overwrite the
                    // other.
                    PendingIntent acilis = PendingIntent.getActivity(context, 7,
                            new Intent(context, PaketIlanlariActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationBuilder bildirim = new NotificationBuilder(context, "paket_ilani");
                    bildirim.notification.icon = android.R.drawable.ic_dialog_info;
                    bildirim.contentTitle = NotificationBuilder.limitLength(baslik);
                    // Unlike "ilan", the whole text is used as the short text, with no first-line
                    // extraction.
                    bildirim.contentText = NotificationBuilder.limitLength(metin);
                    BigTextStyle stil = new BigTextStyle();
                    stil.bigText = NotificationBuilder.limitLength(metin);
                    bildirim.setStyle(stil);
                    bildirim.priority = 1;
                    bildirim.contentIntent = acilis;
                    bildirim.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                    Notification notification = bildirim.build();
                    try {
                        NotificationSender sender = new NotificationSender(context);
                        sender.notify(RandomGenerator.random(new IntRange2(0, 99999, 1)), notification);
                    } catch (SecurityException ignored) {}
                }
                // Runs after the notification step regardless of the permission result.
                CourierTaskManager.reset();
                BannerManager.showMessage((String) data.get("baslik") != null ? (String) data.get("baslik") : "Yeni paket ilanı",
                        data.get("metin") != null ? data.get("metin") : "", "ilan", new ActionHandler((byte) 25), 12);
                break;
            }
            case "cihaz":
                // "cihaz" has no dedup step. Its banner gets a null tag and handler, and 60
                // instead of the 12 passed in the other cases.
                ErrorClassifier.showNotification(getApplicationContext(),
                        data.get("baslik") != null ? data.get("baslik") : "Yeni cihaz",
                        data.get("metin") != null ? data.get("metin") : "");
                BannerManager.showMessage((String) data.get("baslik") != null ? (String) data.get("baslik") : "Yeni cihaz",
                        data.get("metin") != null ? data.get("metin") : "", null, null, 60);
                break;
            case "mesai":
                // MesaiAlarmScheduler.refreshAlarms gets null here, where MesaiAlarmAlici passes a
                // FinishBroadcastTask wrapping its goAsync result.
                ErrorClassifier.showNotification(getApplicationContext(),
                        data.get("baslik") != null ? data.get("baslik") : "Mesai",
                        data.get("metin") != null ? data.get("metin") : "");
                // Yerel mesai alarmını yeniden kur.
                MesaiAlarmScheduler.refreshAlarms(getApplicationContext(), null);
                BannerManager.showMessage((String) data.get("baslik") != null ? (String) data.get("baslik") : "Mesai",
                        data.get("metin") != null ? data.get("metin") : "", "mesai", new ActionHandler((byte) 26), 12);
                break;
        }
    }
}
