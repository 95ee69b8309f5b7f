/*
 * Shows courier alerts in two ways: an in-app banner through BannerManager, and a system
 * notification on a channel that createChannel sets up with its own tone. Message and call alerts
 * use the fixed ids 3002 and 3001 and end with a toast. notifyByCategory instead checks
 * per-category mute settings and the notification permission, then posts under a random id.
 * sendShiftResponse sends the accept or decline answer for a shift request to a remote endpoint.
 * The static list of pending deliveries holds EventBus listeners that flushPendingDeliveries
 * unregisters all at once.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class NotificationHelper {
    public static Object sharedState;
    public static boolean channelsReady = false;
    /**
     * Holds Pair2 entries whose second element is a PacketListener.
     */
    public static final ArrayList pendingDeliveries = new ArrayList();
    // The shown "Mesai başlatma isteği" prompt; a new request dismisses it first.
    public static AppAlertDialog pendingCall;

    public static void showMessageNotification(MainActivity activity, String messageText) {
        boolean bannerFeaturesEnabled = BannerManager.fastTicker;
        BannerManager.showMessage("İşyerinden Mesaj", messageText, (String) null, (ActionHandler) null, 60);
        String channelId = "kurye_mesaj";
        String channelName = "İşyeri Mesajı";
        int toastDuration = 1;
        int soundIndex = 6;
        // createChannel returns early for an existing channel, so soundIndex only takes effect the
        // first time this channel is made.
        createChannel(activity, channelId, channelName, soundIndex);
        NotificationBuilder builder = new NotificationBuilder(activity, channelId);
        builder.notification.icon = android.R.drawable.ic_dialog_info;
        builder.contentTitle = NotificationBuilder.limitLength("İşyerinden Mesaj");
        builder.contentText = NotificationBuilder.limitLength(messageText);
        BigTextStyle bigTextStyle;
        bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText = NotificationBuilder.limitLength(messageText);
        builder.setStyle(bigTextStyle);
        builder.priority = 1;
        builder.setFlag(16, true);
        Notification notification = builder.build();
        try {
            NotificationSender notificationSender = new NotificationSender(activity);
            notificationSender.notify(3002, notification);
        } catch (SecurityException e) {
            // notification permission missing; the toast below still shows the message
        }
        CacheHelper.showToast(activity, "İşyeri: ".concat(messageText), toastDuration);
    }

    /**
     * Returns EmptyLists.EMPTY when the node is missing, the whole node through ListFactory.listOf
     * when it has a kaydetmeZamani field, and otherwise the node's children.
     */
    public static List readList(JsonNode node) {
        if (!node.exists()) {
            return EmptyLists.EMPTY;
        }
        // saved snapshots carry a save time and are read as a whole
        if (node.has("kaydetmeZamani")) {
            return ListFactory.listOf(node);
        }
        return node.getChildren();
    }

    /**
     * Follows the same steps as showMessageNotification, but has no big-text style and uses id
     * 3001 and sound index 5, so the call channel can get a different tone from the message
     * channel.
     */
    public static void showCallNotification(MainActivity activity) {
        boolean bannerFeaturesEnabled = BannerManager.fastTicker;
        BannerManager.showMessage("Çağrılıyorsunuz", "İşyeri sahibi sizi çağırıyor", (String) null, (ActionHandler) null, 60);
        String channelId = "kurye_cagri";
        String channelName = "Kurye Çağrısı";
        int soundIndex = 5;
        int notificationId = 3001;
        int toastDuration = 1;
        createChannel(activity, channelId, channelName, soundIndex);
        NotificationBuilder builder = new NotificationBuilder(activity, channelId);
        builder.notification.icon = android.R.drawable.ic_dialog_info;
        builder.contentTitle = NotificationBuilder.limitLength("Çağrılıyorsunuz");
        builder.contentText = NotificationBuilder.limitLength("İşyeri sahibi sizi çağırıyor");
        builder.priority = 1;
        builder.setFlag(16, true);
        Notification notification = builder.build();
        try {
            NotificationSender notificationSender = new NotificationSender(activity);
            notificationSender.notify(notificationId, notification);
        } catch (SecurityException e) {
            // notification permission missing; the toast below still informs the user
        }
        CacheHelper.showToast(activity, "İşyeri sahibi sizi çağırıyor", toastDuration);
    }

    public static void sendShiftResponse(MainActivity activity, long shiftId, boolean accept) {
        try {
            // JSONObject.put throws the checked JSONException, which is why the whole body sits in
            // the catch-and-rethrow below.
            JSONObject json = new JSONObject().put("istek", shiftId).put("kabul", accept);
            String endpoint = "kurye_mesai_istegi_yanitla";
            Task2 call = ApiClient.call(endpoint, json);
            ActivityResultListener resultListener = new ActivityResultListener((byte) 1, activity, accept);
            call.addOnSuccessListener(MainExecutor.INSTANCE, resultListener);
            call.addOnFailureListener(new ActionHandler2(activity, (byte) 8));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw keyword here is never reached; it only ends
            // the path.
            throw sneakyThrow(thrown);
        }
    }

    public static void flushPendingDeliveries() {
        ArrayList deliveries = pendingDeliveries;
        // The size is read once before the loop, and the list is cleared only after every listener
        // has been unregistered.
        int size = deliveries.size();
        int index = 0;
        while (index < size) {
            Pair2 pair = (Pair2) deliveries.get(index);
            index++;
            EventBus.INSTANCE.unregister((PacketListener) pair.second);
        }
        deliveries.clear();
    }

    /**
     * Suppresses only when the title contains "Paketiniz hazır" and the "son" time stored in
     * "bildirim_tekrari" is less than 60000 ms old. A stored time 30000 ms ago gives 30000 <
     * 60000, so the alert is suppressed. With nothing stored, the default 0 makes the difference
     * huge, so no suppression happens.
     */
    public static boolean shouldSuppressReadyAlert(Context context, String title) {
        return StringUtils.contains(title, "Paketiniz hazır", false)
                && System.currentTimeMillis() - context.getSharedPreferences("bildirim_tekrari", 0).getLong("son", 0) < 60_000;
    }

    public static void createChannel(Context context, String id, String name, int soundIndex) {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm.getNotificationChannel(id) != null) {
            return;
        }
        // 4 is NotificationManager.IMPORTANCE_HIGH.
        NotificationChannel channel = new NotificationChannel(id, name, 4);
        try {
            RingtoneManager ringtoneManager;
            ringtoneManager = new RingtoneManager(context);
            // 2 is RingtoneManager.TYPE_NOTIFICATION, so only notification tones are counted.
            ringtoneManager.setType(2);
            int count = ringtoneManager.getCursor().getCount();
            // With no tones installed, count is 0, and skipping the block avoids a division by
            // zero in soundIndex % count. With 4 tones, message index 6 picks tone 2 and call
            // index 5 picks tone 1.
            if (count > 0) {
                // each channel picks a different notification tone from the installed ones
                Uri sound = ringtoneManager.getRingtoneUri(soundIndex % count);
                int usage = 5;
                // Usage 5 is USAGE_NOTIFICATION and content type 4 is CONTENT_TYPE_SONIFICATION.
                channel.setSound(sound, new AudioAttributes.Builder().setUsage(usage).setContentType(4).build());
            }
        } catch (Exception e) {
            // keep the default channel sound
        }
        // The sound must be set before this call, because Android fixes a channel's sound once the
        // channel is created.
        nm.createNotificationChannel(channel);
    }

    public static void notifyByCategory(MainActivity activity, String message, String body, String channelCategory) {
        SharedPreferences prefs = activity.getSharedPreferences("ayarlar", 0);
        // each category can be muted in the settings; other categories are always shown
        boolean enabled = true;
        // A null channelCategory throws NullPointerException here. A category outside the three
        // listed cases is never muted.
        switch (channelCategory) {
            case "siparis":
                enabled = prefs.getBoolean("bildirimSiparis", true);
                break;
            case "mesai":
                enabled = prefs.getBoolean("bildirimMesai", true);
                break;
            case "sira":
                enabled = prefs.getBoolean("bildirimSira", true);
                break;
            default:
                break;
        }
        if (enabled) {
            boolean fastTicker = BannerManager.fastTicker;
            String bannerType;
            ActionHandler task;
            // Only "siparis" and "mesai" get a banner type and an ActionHandler. "sira" and
            // unknown categories show a plain banner with null for both.
            if (channelCategory.equals("siparis")) {
                bannerType = "paket";
            } else if (channelCategory.equals("mesai")) {
                bannerType = "mesai";
            } else {
                bannerType = null;
            }
            if (channelCategory.equals("siparis")) {
                task = new ActionHandler((byte) 17);
            } else if (channelCategory.equals("mesai")) {
                task = new ActionHandler((byte) 18);
            } else {
                task = null;
            }
            int seconds = 12;
            BannerManager.showMessage(message, body, bannerType, task, seconds);
            // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions the
            // notification is posted without a check, and 0 is PERMISSION_GRANTED.
            if (Build.VERSION.SDK_INT < 33
                    || PermissionChecker.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                String channelId = "kurye_bildirim_mesai";
                // "mesai" and every unknown category share the mesai channel id.
                if (channelCategory.equals("siparis")) {
                    channelId = "kurye_bildirim_siparis";
                } else if (channelCategory.equals("sira")) {
                    channelId = "kurye_bildirim_sira";
                }
                NotificationBuilder builder = new NotificationBuilder(activity, channelId);
                builder.notification.icon = android.R.drawable.ic_dialog_info;
                builder.contentTitle = NotificationBuilder.limitLength(message);
                builder.contentText = NotificationBuilder.limitLength(body);
                builder.priority = 1;
                builder.setFlag(16, true);
                Notification notification = builder.build();
                NotificationSender notificationSender = new NotificationSender(activity);
                try {
                    // random id so that notifications do not replace each other
                    IntRange2 idRange = new IntRange2(0, 99999, 1);
                    RandomSource defaultRandom = RandomBase.Default;
                    notificationSender.notify(RandomGenerator.random(idRange), notification);
                } catch (SecurityException e) {
                    // notification permission revoked meanwhile
                }
            }
        }
    }

    // rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
