/*
 * Immutable value with one notification's display data, set once in the constructor.
 */
package support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The latest notification of one app as the AOD screen shows it: the posting package, title and
 * text, the small icon, and the large picture when the notification has one (else null).
 */
public final class AppNotification {
    public final String packageName;
    public final String title;
    public final String text;
    public final Drawable icon;
    /**
     * Null when the notification has no large picture, so readers must check before drawing it.
     */
    public final Bitmap bitmap;

    public AppNotification(String packageName, String title, String text, Drawable icon, Bitmap bitmap) {
        this.packageName = packageName;
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.bitmap = bitmap;
    }
}
