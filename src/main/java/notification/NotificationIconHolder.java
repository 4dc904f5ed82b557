/*
 * Reads EXTRA_PICTURE from the notification's extras and keeps it only if it is a Bitmap. A
 * missing extras bundle, a missing picture or any other Parcelable leaves icon null.
 */
package notification;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Parcelable;

/**
 * The picture a notification carries in its extras (a big-picture style image), or null. The
 * notification listener tries it before the notification's large icon.
 */
public final class NotificationIconHolder {
    public final Object icon;

    public NotificationIconHolder(Notification notification) {
        Parcelable picture = notification.extras != null
                ? notification.extras.getParcelable(Notification.EXTRA_PICTURE) : null;
        this.icon = picture instanceof Bitmap ? picture : null;
    }
}
