package receivers

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.PowerManager
import android.util.Log

import digitalclock.wallplive.dispaod.services.AODControlService
import wallpaper.WallpaperEngine

import java.io.File

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference

/**
 * A single receiver class that branches on type. The expected class of target depends on type, and
 * a mismatched pair fails with a cast exception in onReceive. Type 6 is the AOD screen-off
 * receiver of AODControlService; any other type is the live wallpaper's WALLPAPER_EVENT receiver.
 * (The Play in-app-update and Firebase Messaging receivers that shared this class belong to those
 * SDKs and are left to them.)
 */
class AppBroadcastReceiver : BroadcastReceiver {
    @JvmField
    val type: Int
    @JvmField
    var target: Any?

    constructor(target: Any?, type: Int) : super() {
        this.type = type
        this.target = target
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.type) {
            6 -> {
                val aodService = target as AODControlService
                // The wake lock, power manager and keyguard manager are created on the first
                // broadcast. The screen-off branch depends on them being set.
                if (aodService.wakeLock == null) {
                    aodService.powerManager =
                        aodService.getSystemService(Context.POWER_SERVICE) as PowerManager
                    aodService.wakeLock = aodService.powerManager!!.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "myApp:OverlayWakeLockTag"
                    )
                    aodService.keyguardManager =
                        aodService.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                }
                if (intent?.action == Intent.ACTION_USER_PRESENT) {
                    val keyguardManager =
                        context!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    val isLocked = keyguardManager.isDeviceLocked
                    Log.e("test", "ACTION_USER_PRESENT: $isLocked")
                } else if (intent?.action == Intent.ACTION_SCREEN_ON) {
                    // Nothing to do when the screen turns on
                } else if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                    Log.e("test", "ACTION_SCREEN_OFF: ")

                    // Screen off moves to AOD when the device is not interactive, or when it is
                    // interactive but the keyguard is locked.
                    if (!aodService.powerManager!!.isInteractive) {
                        aodService.moveToAod(context!!)
                    } else {
                        if (aodService.keyguardManager!!.isKeyguardLocked) {
                            aodService.moveToAod(context!!)
                        }
                    }
                }
            }
            else -> {
                // This branch covers every type not listed above. A null intent throws here.
                if ("digitalclock.wallplive.dispaod.WALLPAPER_EVENT" == intent!!.action) {
                    intent.getStringExtra("message")

                    val engine = target as WallpaperEngine
                    val wallpaperService = engine.wallpaperService
                    wallpaperService.wallpaperPath =
                        UtilSharedPreference.getInstance(wallpaperService.context).keyWallpaperPath
                    engine.wallpaperRenderTask.load(engine.wallpaperService.wallpaperPath, false)

                    // blurBitmap is replaced only when the blur file exists. Otherwise the
                    // previous bitmap is kept.
                    if (File(
                            UtilSharedPreference.getInstance(engine.wallpaperService.context).blurPath
                        ).exists()
                    ) {

                        engine.blurBitmap = BitmapFactory.decodeFile(

                            UtilSharedPreference.getInstance(engine.wallpaperService.context).blurPath
                        )
                    }
                }
            }
        }
    }
}
