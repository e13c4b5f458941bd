/*
 * Declares an empty abstract class that has no members or behavior.
 */
package notifications;

public abstract class NotificationNode {}
