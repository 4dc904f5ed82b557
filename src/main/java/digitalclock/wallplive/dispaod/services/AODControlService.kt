/*
 * Runs as a foreground service that, once started with the "is_start" action, listens for screen
 * off, screen on and user-present broadcasts and for call state changes; any other action removes
 * both listeners again. The notification and foreground state are set up on every start command,
 * before the action is checked. moveToAod decides whether to launch AODActivity. When battery
 * rules are on, it first compares the battery level with a threshold chosen in preferences. The
 * service is sticky, and onBind returns null.
 */
package digitalclock.wallplive.dispaod.services

import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import digitalclock.wallplive.dispaod.R
import digitalclock.wallplive.dispaod.activities.AODActivity
import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity
import receivers.AppBroadcastReceiver
import support.PhoneStateCallback
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference

class AODControlService : Service() {

    var telephonyManager: TelephonyManager? = null

    var keyguardManager: KeyguardManager? = null

    var wakeLock: PowerManager.WakeLock? = null
    var powerManager: PowerManager? = null

    /**
     * Both are set only in moveToAod, so reading them before its first call throws.
     */
    lateinit var listBatteryRules: List<Int>
    lateinit var utilSharedPre: UtilSharedPreference
   /**
    * True when the stored battery-rule index is nonzero, and refreshed on each moveToAod.
    */
   var batteryRulesEnabled = false
    /**
     * Lets unregisterScreenOffReceiver call unregisterReceiver only while registered, since
     * unregistering a receiver that is not registered throws.
     */
    var screenReceiverRegistered = false


    fun moveToAod(mcontext: Context) {
        utilSharedPre = UtilSharedPreference.getInstance(this)
        listBatteryRules = resources.getIntArray(R.array.battery_rules_value).toList()
        // Index 0 means no battery rule; any other index picks the minimum level from
        // battery_rules_value.
        batteryRulesEnabled = utilSharedPre.getBatteryRules() != 0
        var level: Int

        val bm = getSystemService(BATTERY_SERVICE) as BatteryManager
        // Capacity is the charge percentage. For example, a threshold of 30 lets a level of 45
        // launch the AOD screen and blocks a level of 25.
        level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        if (batteryRulesEnabled) {
            if (level >= listBatteryRules[utilSharedPre.getBatteryRules()]) {
                Log.e("moveToAod", "moveToAod:--service")
                activateAOD(mcontext)
            }
        } else {
            Log.e("moveToAod", "moveToAod:--service")
            activateAOD(mcontext)
        }
    }

    /**
     * mcontext only names the target; the service's own startActivity launches it, so NEW_TASK is
     * needed, and with CLEAR_TASK any existing task is cleared and AODActivity opens fresh.
     */
    private fun activateAOD(mcontext: Context) {
        val activity = Intent(mcontext, AODActivity::class.java)
        activity.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(activity)
    }

    fun registerScreenOffReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)

        // From API 33 the export flag is passed explicitly to registerReceiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(screenReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(screenReceiver, filter)
        }
        screenReceiverRegistered = true
        Log.e("test", "ACTION_SCREEN_OFF: -Register")
    }


    fun unregisterScreenOffReceiver() {
        if (screenReceiverRegistered) {
            screenReceiverRegistered = false
            unregisterReceiver(screenReceiver)
            Log.e("test", "unregisterScreenOffReceiver: ")
        }
    }

    /**
     * The receiver that the two methods above register and remove.
     */
    val screenReceiver = AppBroadcastReceiver(this, 6)

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Passed to TelephonyManager.listen for call state, and passed again with LISTEN_NONE to stop.
     */
    val phoneStateListener: PhoneStateCallback = PhoneStateCallback(this)


    override fun onDestroy() {
        super.onDestroy()
        // telephonyManager stays null unless an "is_start" command ran, so the safe call skips
        // this in that case.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        unregisterScreenOffReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager



        // Creating a channel whose id already exists does not add a second one, so repeating this
        // on each start keeps a single channel.
        val notificationChannel = "aod_control_channel"
        val channel = NotificationChannel(notificationChannel, "AOD Control Service", NotificationManager.IMPORTANCE_DEFAULT)
        val notificationService = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val intent1: Intent
        intent1 = Intent(this, AllCategoryMainWallpaperActivity::class.java)
        // Tapping the notification opens AllCategoryMainWallpaperActivity; from API 31 a
        // PendingIntent must declare FLAG_IMMUTABLE or FLAG_MUTABLE.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_IMMUTABLE)

        notificationService.createNotificationChannel(channel)
        val deviceTone = NotificationCompat.Builder(this, notificationChannel)
        deviceTone.setContentTitle("AOD Control Service")
        deviceTone.setContentText("AOD is active")
        deviceTone.setSmallIcon(R.drawable.notification_logo_1)
        deviceTone.setLargeIcon(BitmapFactory.decodeResource(this.applicationContext.resources, R.drawable.notification_logo_1))
        deviceTone.setContentIntent(pendingIntent)
        val notification = deviceTone.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // API 34 requires a foreground service type; the manifest declares specialUse.
            startForeground(1101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            // Both paths use id 1101, so repeated starts update the same notification.
            startForeground(1101, notification)
        }


        // A null intent, as after a START_STICKY restart, skips both branches and leaves the
        // listeners as they are.
        intent?.let {
            // Exact, case-sensitive match; a null action takes the else branch.
            if (it.action.equals("is_start", false)) {
                registerScreenOffReceiver()
                telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                telephonyManager!!.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            } else {
                telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
                unregisterScreenOffReceiver()
            }
        }

        // Asks the system to recreate the service after it is killed, then call onStartCommand
        // with a null intent.
        return START_STICKY

    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
