/*
 * Looks up the system notification service once at construction and posts each notification under
 * its id, so a second post with the same id replaces the first.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the system NotificationManager.
 */
public final class NotificationSender {
    public final NotificationManager manager;

    public NotificationSender(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void notify(int id, Notification notification) {
        this.manager.notify(id, notification);
    }
}
