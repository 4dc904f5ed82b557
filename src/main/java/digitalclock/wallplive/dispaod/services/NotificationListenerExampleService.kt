/*
 * Mirrors other apps' notifications into the shared notificationCache, keyed by package name, so
 * each package keeps only its latest entry. onListenerConnected fills the cache from the
 * notifications already shown. onNotificationPosted adds or replaces one entry, and
 * onNotificationRemoved drops the package's entry. Those two then broadcast the
 * NOTIFICATION_POSTED action with is_check set, so receivers can read the cache again. Entries are
 * never stored for system apps, the system UI, this app's own package or notifications whose small
 * icon cannot be loaded.
 */
package digitalclock.wallplive.dispaod.services

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import notification.NotificationIconHolder
import support.AppNotification
import java.util.HashMap

class NotificationListenerExampleService : NotificationListenerService() {

    override fun onListenerConnected() {
        super.onListenerConnected()
        val activeNotifications = activeNotifications

        // Fills the cache only; no broadcast is sent from here.
        for (statusBarNotification in activeNotifications) {
            val packageName = statusBarNotification.packageName
            val notification = statusBarNotification.notification
            // getString returns "" when the extra is missing.
            val title = notification.extras.getString(Notification.EXTRA_TITLE, "")
            val text = notification.extras.getString(Notification.EXTRA_TEXT, "")
            val notificationIconHolder = NotificationIconHolder(statusBarNotification.notification)
            var notificationIcon = notificationIconHolder.icon as Bitmap?
            try {
                // The large image is tried in order: the holder's icon, the legacy largeIcon
                // bitmap, then the Icon from getLargeIcon drawn as a bitmap. A null Icon or a
                // non-bitmap drawable throws, is caught and leaves the image null.
                if (notificationIcon == null) {
                    notificationIcon = statusBarNotification.notification.largeIcon
                }
                if (notificationIcon == null) {
                    val icon = statusBarNotification.notification.getLargeIcon()
                    val drawable = icon.loadDrawable(this)
                    notificationIcon = (drawable as BitmapDrawable).bitmap
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            var notificationSmallIcon: Drawable? = null
            val iconSmall = notification.smallIcon
            if (iconSmall != null) {
                try {
                    // If loading fails, the small icon stays null, which keeps the notification
                    // out of the cache.
                    notificationSmallIcon = iconSmall.loadDrawable(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // isSystemApp returns false for packages it cannot find, so those still pass.
            if (notificationSmallIcon != null && !isSystemApp(this,packageName)) {
                val appNotification = AppNotification(
                    packageName, title, text, notificationSmallIcon, notificationIcon
                )
                if (packageName != "com.android.systemui") {
                    if (packageName != getPackageName()) {
                        // A later notification from the same package overwrites this entry.
                        notificationCache[packageName] = appNotification
                    }
                }
            }
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val packageName = sbn.packageName
        val notification = sbn.notification
        // getCharSequence plus toString returns styled text as a plain string, and a missing extra
        // becomes "".
        val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE, "").toString()
        val text = notification.extras.getCharSequence(Notification.EXTRA_TEXT, "").toString()

        val notificationIconHolder = NotificationIconHolder(sbn.notification)
        var notificationIcon = notificationIconHolder.icon as Bitmap?
        try {
            if (notificationIcon == null) {
                notificationIcon = sbn.notification.largeIcon
            }
            if (notificationIcon == null) {
                val icon = sbn.notification.getLargeIcon()
                val drawable = icon.loadDrawable(this)
                notificationIcon = (drawable as BitmapDrawable).bitmap
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        var notificationSmallIcon: Drawable? = null
        val iconSmall = notification.smallIcon
        if (iconSmall != null) {
            try {
                notificationSmallIcon = iconSmall.loadDrawable(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Applies the same filters as onListenerConnected before the entry is built.
        if (notificationSmallIcon != null && !packageName.equals("com.android.systemui") && !packageName.equals(
                getPackageName()
            ) && !isSystemApp(this,packageName)
        ) {


            val appNotification = AppNotification(
                packageName, title, text, notificationSmallIcon, notificationIcon
            )
            notificationCache[packageName] = appNotification

            Log.e("My_Intent", "else--: ${notificationCache.size}")
            // Sent after each accepted post; is_check is always true here.
            val intent = Intent("digitalclock.wallplive.dispaod.NOTIFICATION_POSTED").apply {
                putExtra("is_check", true)
            }
            sendBroadcast(intent)
        }
    }


    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        val packageName = sbn.packageName
        // The map is keyed by package, so this drops the package's entry whichever of its
        // notifications was removed; the broadcast goes out even when nothing was stored.
        notificationCache.remove(packageName)
        Log.e("My_Intent", "else--: ${notificationCache.size}")
        val intent = Intent("digitalclock.wallplive.dispaod.NOTIFICATION_POSTED").apply {
            putExtra("is_check", true)
        }
        sendBroadcast(intent)
    }

    companion object {
         fun isSystemApp(context: Context, packageName: String): Boolean {
            return try {
                // Reads FLAG_SYSTEM of the installed app; a package that is not found counts as
                // non-system.
                val packageInfo: ApplicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
                    (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        @JvmField
        val notificationCache: MutableMap<String, AppNotification> = HashMap()

    }
}
