/*
 * Static helper that clears the requirement for device authentication before a notification action
 * can run.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionHelper
{
	public static void disableAuthentication(Notification.Action.Builder builder)
	{
		builder.setAuthenticationRequired(false);
	}
}
