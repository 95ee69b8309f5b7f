/*
 * Calls ErrorClassifier.showNotification twice on the Robolectric application. Without
 * POST_NOTIFICATIONS granted nothing is posted. After the permission is granted, one notification
 * appears on the kurye_bildirim_siparis channel with the given title and text, auto-cancel and a
 * content intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.ixnolia.kurye.KuryeTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The notification path that every area uses. */
@RunWith(KuryeTestRunner.class)
public class BuildingBlocksTest {

    @Test
    public void anOrderNotificationIsPostedOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ErrorClassifier.showNotification(app, "Yeni paket", "Adisyon 12 size atandı");
        // The first call must post nothing, so the permission has to be checked before the
        // notification is built and posted.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ErrorClassifier.showNotification(app, "Yeni paket", "Adisyon 12 size atandı");
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("kurye_bildirim_siparis", posted.getChannelId());
        assertEquals("Yeni paket", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The body is read from EXTRA_BIG_TEXT, so the text must be set through a big-text style,
        // not only as the content text.
        assertEquals("Adisyon 12 size atandı", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertTrue(posted.contentIntent != null);
    }
}
