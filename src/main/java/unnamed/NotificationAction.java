/*
 * Holds the parts of a notification action button, all set by the constructor: a fixed phone icon,
 * a length-limited title, the intent to fire, an empty extras bundle and the generated-replies
 * flag.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.ixnolia.kurye.R;

public final class NotificationAction {
    public final PendingIntent actionIntent;

    public boolean allowGeneratedReplies;

    public final Bundle extras;

    public IconCompat icon;

    public int iconRes;

    public final CharSequence title;

    public NotificationAction(String str, PendingIntent pendingIntent) {
        IconCompat iconCompat = IconCompat.a(R.drawable.common_full_open_on_phone);
        Bundle bundle = new Bundle();
        this.allowGeneratedReplies = true;
        this.icon = iconCompat;
        // A type of -1 means the icon wraps a platform Icon, so the real type is read from that
        // Icon instead.
        int type = iconCompat.a;
        // Type 2 is a resource icon, so its resource id can be stored directly
        if ((type == -1 ? ((Icon) iconCompat.b).getType() : type) == 2) {
            // For any other icon type iconRes keeps its default of 0.
            this.iconRes = iconCompat.b();
        }
        this.title = NotificationText.limitLength(str);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
    }
}
