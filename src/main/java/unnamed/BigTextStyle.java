/*
 * Mutable holder of one text value, which stays null until it is assigned.
 */
package unnamed;

/**
 * The expanded text of a NotificationBuilder's notification.
 */
public final class BigTextStyle {
    public CharSequence bigText;
}
