package receivers

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.PowerManager
import android.util.Log

import com.google.android.play.core.install.zza
import com.google.firebase.messaging.FirebaseMessaging

import digitalclock.wallplive.dispaod.services.AODControlService
import handlers.IntentHandler
import install.InstallListenerRegistry
import sync.MessagingSyncTask
import app.handlers.InstallStateListener
import wallpaper.WallpaperEngine

import java.io.File

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference

/**
 * A single receiver class that branches on type. The expected class of target depends on type, and
 * a mismatched pair fails with a cast exception in onReceive.
 */
class AppBroadcastReceiver : BroadcastReceiver {
    @JvmField
    val type: Int
    @JvmField
    var target: Any?

    constructor(syncTask: MessagingSyncTask) : super() {
        this.type = 5
        this.target = syncTask
    }

    constructor(registry: InstallListenerRegistry) : super() {
        this.type = 4
        this.target = registry
    }

    constructor(target: Any?, type: Int) : super() {
        this.type = type
        this.target = target
    }

    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as MessagingSyncTask).firebaseMessaging.b.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.type) {
            0 -> (target as BroadcastCallback).execute()
            1 -> intent?.let { (target as IntentHandler).handle(it) }
            3 -> {
                com.google.android.gms.measurement.internal.a_2.u(target)
                // Type 3 always ends in a NullPointerException after the call, whatever the intent
                // holds.
                throw NullPointerException()
            }
            4 -> {
                val registry = target as InstallListenerRegistry
                // Only broadcasts whose package.name extra equals this app's package are
                // dispatched. Others are logged as third-party. A null context or intent throws
                // here.
                if (context!!.packageName == intent!!.getStringExtra("package.name")) {
                    registry.logger.log("List of extras in received intent:")
                    for (key in intent.extras!!.keySet()) {
                        registry.logger.log(
                            "Key: %s; value: %s",
                            key, intent.extras!!.get(key)
                        )
                    }
                    run {
                        registry.logger.log("List of extras in received intent needed by fromUpdateIntent:")
                        registry.logger.log(
                            "Key: %s; value: %s",
                            "install.status",
                            intent.getIntExtra("install.status", 0)
                        )
                        registry.logger.log(
                            "Key: %s; value: %s",
                            "error.code",
                            intent.getIntExtra("error.code", 0)
                        )
                        // Any missing extra is read as 0, or as 0L for the byte counts.
                        val installState = zza(
                            intent.getIntExtra("install.status", 0),
                            intent.getLongExtra("bytes.downloaded", 0L),
                            intent.getLongExtra("total.bytes.to.download", 0L),
                            intent.getIntExtra("error.code", 0),
                            intent.getStringExtra("package.name")
                        )
                        registry.logger.log(
                            "ListenerRegistryBroadcastReceiver.onReceive: %s",
                            installState
                        )
                        synchronized(registry) {
                            // Iterating over a copy keeps a listener that adds or removes
                            // listeners from breaking the loop. The registry lock is reentrant for
                            // the calling thread.
                            for (stateUpdatedListener in HashSet(registry.listeners)) {
                                (stateUpdatedListener as InstallStateListener).onStateUpdate(installState)
                            }
                        }
                    }
                    // Returning skips the third-party log below.
                    return
                }
                registry.logger
                    .log(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name")
                    )
            }
            5 -> {
                val syncTask = target as MessagingSyncTask?
                if (syncTask != null && syncTask.needsSync()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d(
                            "FirebaseMessaging",
                            "Connectivity changed. Starting background sync."
                        )
                    }
                    // The sync is started at most once per receiver. Unregistering and clearing
                    // target make any later delivery find a null task and do nothing.
                    FirebaseMessaging.b(syncTask, 0L)
                    syncTask.firebaseMessaging.b.unregisterReceiver(this)
                    target = null
                }
            }
            6 -> {
                val aodService = target as AODControlService
                // The wake lock, power manager and keyguard manager are created on the first
                // broadcast. The screen-off branch depends on them being set.
                if (aodService.wakeLock == null) {
                    aodService.powerManager =
                        aodService.getSystemService(Context.POWER_SERVICE) as PowerManager
                    aodService.wakeLock = aodService.powerManager.newWakeLock(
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
                    if (!aodService.powerManager.isInteractive) {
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
