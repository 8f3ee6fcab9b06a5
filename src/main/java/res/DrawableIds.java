/*
 * Gives the notification icon's drawable id from the generated R class.
 */
package res;

public abstract class DrawableIds {
        public static int notificationIcon = com.selrilor.schedule.R.drawable.ic_notification;
}
