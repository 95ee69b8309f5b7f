/*
 * Callers fill the fields directly and set flags through setFlag; build copies the fields onto a
 * framework Notification.Builder for the stored channel, then merges the collected flags into the
 * built notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Collects a notification's parts in public fields, which callers set directly, and builds it on
 * the framework's Notification.Builder for the given channel.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    // Holds the small icon (notification.icon) and the flags that setFlag changes.
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public String category;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public BigTextStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Texts longer than 5120 characters are cut to that length.
     */
    public static CharSequence limitLength(CharSequence text) {
        // A null text passes through unchanged; e.g. a 6000-character text comes back as its first
        // 5120 characters.
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /**
     * Sets or clears only the given bits, leaving the other flags as they are.
     */
    public final void setFlag(int flag, boolean on) {
        if (on) {
            this.notification.flags |= flag;
        } else {
            this.notification.flags &= ~flag;
        }
    }

    public final void setStyle(BigTextStyle style) {
        this.style = style;
    }

    public final Notification build() {
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setPriority(this.priority)
                .setCategory(this.category)
                .setContentIntent(this.contentIntent);
        if (this.fullScreenIntent != null) {
            // The full-screen intent is marked high priority only when FLAG_HIGH_PRIORITY was set
            // through setFlag, so that flag must be set before build.
            builder.setFullScreenIntent(this.fullScreenIntent, (this.notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (this.style != null) {
            // Only the style's bigText carries over into the framework style.
            builder.setStyle(new Notification.BigTextStyle().bigText(this.style.bigText));
        }
        Notification built = builder.build();
        // OR-ing keeps the flags the framework builder set itself while adding the collected ones.
        built.flags |= this.notification.flags;
        return built;
    }
}
