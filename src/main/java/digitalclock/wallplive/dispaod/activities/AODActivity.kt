/*
 * Shows an always-on-display screen over the lock screen and keeps the display awake while it
 * runs. onCreate reads the user's settings from UtilSharedPreference, loads a PixelView project
 * and the blurred background, then turns on the optional battery, music and notification sections.
 * Each section registers its own receiver, timer or polled runnable, and onDestroy undoes them in
 * turn, restoring the saved system brightness and mode. Several fields are public or @JvmField, so
 * the gesture, receiver, timer and runnable helpers built here with this activity as an argument
 * can read and change them.
 */
package digitalclock.wallplive.dispaod.activities

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.MultiViewAdapter

import app.handlers.AODActivityHolder
import app.handlers.AODRunnable
import app.handlers.AODStateReceiver
import app.handlers.GestureTouchListener
import app.handlers.MediaControlClickListener
import app.handlers.SplashCountDownTimer

import listeners.NotificationListener

import com.bumptech.glide.Glide

import databinding.ActivityAodactivityBinding

import digitalclock.wallplive.dispaod.R
import digitalclock.wallplive.dispaod.services.NotificationListenerExampleService

import receivers.o0_2

import myviews.wallaodd.editor.PixelView

import java.io.File

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference

class AODActivity : AppCompatActivity() {
    lateinit var binding: ActivityAodactivityBinding
    lateinit var utilSharedPre: UtilSharedPreference
    /**
     * Filled in onCreate from a string-array resource; the stored exitGestures value is an index
     * into it, so an index past the end throws at startup.
     */
    private lateinit var exitGestureList: List<String>
    private lateinit var delayTimeList: List<Int>
    /**
     * Only initialised when the battery section is shown; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aodBatteryIndicatorList: List<Int>
    @JvmField
    var vibrationEnabled = false
    @JvmField
    var exitGesture = "Double tap"
    private var autoOffTimer: CountDownTimer? = null
    @JvmField
    var customBrightnessEnabled = false
    private var customBrightnessValue = 5
    /**
     * Raw 0–255 system brightness captured in onCreate and written back unconverted in onDestroy;
     * the 5 here is replaced before it is ever used.
     */
    @JvmField
    var originalBrightness = 5
    private var originalBrightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
    private var delayEnabled = false
    /**
     * createWaveform reads timings as alternating off/on durations, so this is 200 ms off then 100
     * ms on.
     */
    private val vibrationPattern = longArrayOf(200, 100)
    private var screenHeight: Int = 0
    private var vibrator: Vibrator? = null
    lateinit var myAppIconAdapter: MultiViewAdapter
    lateinit var allNotificationListAdapter: MultiViewAdapter
    private var handler: Handler? = null
    private lateinit var mediaSessionManager: MediaSessionManager
    @JvmField
    var selectedIndex = -1
    /**
     * Guards onDestroy so that unregisterReceiver is not called on a receiver that was never
     * registered, which would throw IllegalArgumentException.
     */
    private var exitReceiverRegistered: Boolean = false
    private var notificationReceiverRegistered: Boolean = false
    @JvmField
    val notificationList = arrayListOf<Any>()
    @JvmField
    val latestNotifications = arrayListOf<Any>()
    private val exitReceiver: BroadcastReceiver =
        AODStateReceiver(
            this,
            1
        ) // Receives the "exit" broadcast

    // Leaves the AOD screen 800 ms after an exit gesture: AODRunnable 0 restores the brightness
    // and finishes.
    fun scheduleDelayedAction() {
        Handler(Looper.getMainLooper()).postDelayed(AODRunnable(this, 0), 800)
    }

    /**
     * BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage, so the result is read as
     * 0–100 by the threshold check in onCreate.
     */
    fun getBatteryLevel(): Int {
        val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 27 added the activity-level lock-screen switches; older releases need the equivalent
        // window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager
                    .LayoutParams.FLAG_TURN_SCREEN_ON,
            )
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        // Hides the status and navigation bars; a swipe shows them only briefly, so the clock
        // stays full-screen.
        WindowInsetsControllerCompat(window, window.decorView).run {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        binding = ActivityAodactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.e("moveToAod", "moveToAod:--activity")
        binding.cardPixel.visibility = View.VISIBLE
        binding.layoutLock.visibility = View.GONE
        utilSharedPre = UtilSharedPreference.getInstance(this)

        exitGestureList = resources.getStringArray(R.array.aod_exit_gestures).toList()
        // The chosen entry is later matched against four English literals to pick the hint
        // animation; a string that matches none of them leaves the animation unset.
        exitGesture = exitGestureList[utilSharedPre.exitGestures]
        vibrationEnabled = utilSharedPre.keyVibration

        customBrightnessEnabled = utilSharedPre.keyCustomBrightness
        customBrightnessValue = utilSharedPre.keyCustomBrightnessValue
        // Saved before any change so onDestroy can put it back; if the setting is missing, 128
        // (mid-range on the 0–255 scale) is assumed.
        originalBrightness = try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            128
        }
        originalBrightnessMode = Settings.System.getInt(
            contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        )
        // A stored delayAOD of 0 means no auto-off; any other value is an index into the delay
        // array used below.
        delayEnabled = utilSharedPre.delayAOD != 0

        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // For devices running Android 12 (API 31) or higher
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            // For devices running Android 11 (API 30) or lower
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

        // Both branches register as not exported, so a plain "exit" action string from another app
        // cannot close the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            exitReceiverRegistered = true
            registerReceiver(
                exitReceiver,
                IntentFilter("exit"),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            exitReceiverRegistered = true
            ContextCompat.registerReceiver(
                this,
                exitReceiver,
                IntentFilter("exit"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        // getRealSize includes the system bar areas, so the height is the full physical screen
        // height.
        val display = (getSystemService(DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
        val size = Point()
        display.getRealSize(size)
        screenHeight = size.y

        aodPath = UtilSharedPreference.getInstance(this).keyAODPath
        binding.pixelView.setFrom("mobile")
        // Width keeps a 1080:2340 aspect ratio from the real height; for example, a height of 2400
        // gives 2400 × 1080 / 2340 = 1107 after integer division.
        PixelView.setPreviewSize((screenHeight * 1080) / 2340, screenHeight)

        // Uses the saved blurred image when its file exists; otherwise Glide loads a black
        // drawable, shrunk to 5×5 pixels because a flat colour needs no detail.
        if (File(UtilSharedPreference.getInstance(this).aodBlurPath).exists()) {
            val originalBitmap = BitmapFactory.decodeFile(UtilSharedPreference.getInstance(this).aodBlurPath)
            binding.blurImg.setImageBitmap(originalBitmap)
        } else {

            Glide.with(this).load(R.drawable.bg_black).override(5, 5)
                .into(binding.blurImg)
        }


        // The literal string "null" means no project was ever chosen; that case and a project file
        // that has been deleted both fall back to the bundled "default_1" project.
        if (aodPath == "null") {
            binding.pixelView.loadProject("default_1", true)
        } else if (File(aodPath).exists()) {
            binding.pixelView.loadProject(aodPath, false)
        } else {
            binding.pixelView.loadProject("default_1", true)
        }

        // Handle swipe gestures using a custom touch listener
        val swipeTouchListener =
            GestureTouchListener(this)
        binding.unlockLayout.setOnTouchListener(swipeTouchListener)

        // A second listener instance, so the unlock area and the knock area do not share gesture
        // state.
        val gestureListener = GestureTouchListener(this)
        binding.knock.setOnTouchListener(gestureListener)


        if (delayEnabled) {
            delayTimeList = resources.getIntArray(R.array.aod_delay_time).toList()
            // The array entry is in minutes; for example, an entry of 5 gives 5 × 60000 = 300000
            // ms before the timer fires. The timer is kept so onDestroy can cancel it.
            autoOffTimer = SplashCountDownTimer(this, (delayTimeList[utilSharedPre.delayAOD] * 60000).toLong(), 0).also { it.start() }
        } // Start countdown timer for auto-off

        // Set custom screen brightness if enabled
        if (customBrightnessEnabled) {
            // Passing false makes setScreenBrightness treat the stored value as a percentage.
            setScreenBrightness(customBrightnessValue, false)
        }

        // Set animation based on the selected exit gesture
        when (exitGesture) {
            "Swipe up" -> binding.lottieTap.setAnimation(R.raw.swipe_up)
            "Swipe down" -> binding.lottieTap.setAnimation(R.raw.swipe_down)
            "Single tap" -> binding.lottieTap.setAnimation(R.raw.single_tap)
            "Double tap" -> binding.lottieTap.setAnimation(R.raw.double_tap)
        }
        // ACTION_BATTERY_CHANGED is a sticky system broadcast; the text is also filled in directly
        // here so it shows before the first update arrives.
        if (utilSharedPre.keyBatteryShowAOD) {
            binding.llBattery.visibility = View.VISIBLE
            val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

            // Register the receiver based on the API level
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The battery broadcast is sent by the system, so on API 33 and above it is
                // registered as exported.
                registerReceiver(batteryReceiver, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(batteryReceiver, filter)
            }
            val level = getBatteryLevel().toString()
            aodBatteryIndicatorList =
                resources.getIntArray(R.array.battery_rules_indicator_value).toList()

            binding.txtBattery.text = level
            Log.e("MYTT", "onCreate: ${aodBatteryIndicatorList[utilSharedPre.batteryindicator]}")
            Log.e("MYTT", "onCreate: ${getBatteryLevel()}")

            // Strictly greater: with a threshold of 20, a level of 15 turns red and a level of
            // exactly 20 stays white.
            if (aodBatteryIndicatorList[utilSharedPre.batteryindicator] > getBatteryLevel()) {
                binding.txtBattery.setTextColor(resources.getColor(R.color.gnt_red))
                binding.batteryIcon.setColorFilter(resources.getColor(R.color.gnt_red))

            } else {
                binding.txtBattery.setTextColor(resources.getColor(R.color.white))
                binding.batteryIcon.setColorFilter(resources.getColor(R.color.white))
            }
        } else {
            binding.llBattery.visibility = View.GONE
        }

        binding.nextImg.setOnClickListener {
            // mediaSessionManager is only assigned when the music section is enabled; without this
            // check getActiveMediaController would throw on the uninitialised lateinit property.
            if (::mediaSessionManager.isInitialized) {
                val activeMediaController = getActiveMediaController()
                if (activeMediaController != null) {
                    activeMediaController.transportControls?.skipToNext()
                }
            }
        }

        binding.previousImg.setOnClickListener {
            if (::mediaSessionManager.isInitialized) {
                val activeMediaController = getActiveMediaController()
                if (activeMediaController != null) {
                    activeMediaController.transportControls?.skipToPrevious()
                }
            }
        }

        // Only checks that a session exists; the play/pause toggle itself is handled by
        // MediaControlClickListener with mode 2.
        binding.playPasueImg.setOnClickListener {
            if (::mediaSessionManager.isInitialized) {
                val activeMediaController = getActiveMediaController()
                if (activeMediaController != null) {
                    // Play/pause with its icon: the media listener's toggle branch.
                    MediaControlClickListener(this, 2).onClick(it)
                }
            }
        }

        // The song title is selected so that a marquee-scrolling TextView will scroll. The handler
        // is kept in a field so onDestroy can remove the polling runnable.
        if (utilSharedPre.keyMusicShowAOD) {
            binding.songName.isSelected = true

            mediaSessionManager = getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager

            // Initialize handler for periodic updates
            handler = Handler(Looper.getMainLooper())

            // Start polling the media session
            handler?.post(pollRunnable)

        } else binding.llMusic.visibility = View.INVISIBLE

        // The secure setting lists enabled listeners as flattened component names. A substring
        // match on this app's service is enough, and a null setting leaves the notification
        // section off.
        val componentName =
            ComponentName(this, NotificationListenerExampleService::class.java)
        val enabledNotificationListeners =
            Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        var isEnabled = false
        enabledNotificationListeners?.let {
            isEnabled = enabledNotificationListeners.contains(componentName.flattenToString())
        }


        if (isEnabled) {

            // notificationList gets every cached notification for the icon row, while
            // latestNotifications gets a trimmed copy for the detailed list.
            if (utilSharedPre.keyNotificationShowAOD) {
                binding.rvAppList.visibility = View.VISIBLE
                Log.e("Mylist", ": ")


                val apps = NotificationListenerExampleService.notificationCache
                binding.notificationSubtitle.isSelected = true

                val notifications = apps.values.toList()
                notificationList.addAll(notifications)
                latestNotifications.clear()
                latestNotifications.addAll(notifications)
                Log.e("Mylist", ": " + latestNotifications.size)
                // Removes exactly three from the front whenever there are more than four; for
                // example, 6 leaves 3 and 5 leaves 2. It does not cap the list at four.
                if (latestNotifications.size > 4) {
                    latestNotifications.removeAt(0)
                    latestNotifications.removeAt(0)
                    latestNotifications.removeAt(0)

                }


                // Register for newly posted notifications
                val filter2 = IntentFilter("digitalclock.wallplive.dispaod.NOTIFICATION_POSTED")
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(notificationReceiver, filter2, RECEIVER_NOT_EXPORTED)
                } else {
                    ContextCompat.registerReceiver(
                        this,
                        notificationReceiver,
                        filter2,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
                notificationReceiverRegistered = true

                // Icons scroll horizontally in one row, and full notifications stack vertically.
                binding.rvAppList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                binding.rvAllList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

                // The adapters hold the same list objects, so later changes to notificationList
                // and latestNotifications appear once the adapters are notified.
                myAppIconAdapter = MultiViewAdapter(this, notificationList, AODActivityHolder(this))

                allNotificationListAdapter = MultiViewAdapter(this, latestNotifications, NotificationListener(0, 0))

                val rvAllList = binding.rvAllList
                val listSize = latestNotifications.size
                val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen._200sdp)
                val layoutParams = rvAllList.layoutParams as ConstraintLayout.LayoutParams
                // Up to two items wrap their content; more than two use a fixed 200sdp height so
                // the list scrolls instead of growing.
                layoutParams.height =
                    if (listSize <= 2) ViewGroup.LayoutParams.WRAP_CONTENT else dimensionPixelSize
                rvAllList.layoutParams = layoutParams
                rvAllList.requestLayout()

                binding.rvAllList.adapter = allNotificationListAdapter
                binding.rvAppList.adapter = myAppIconAdapter
            } else binding.rvAppList.visibility = View.GONE


        }
    }

    /**
     * Holds the saved project path read in onCreate; "null" and paths to missing files both lead
     * to the default project.
     */
    var aodPath: String = ""


    /**
     * With save set to true, the raw saved value is restored unconverted. The mode is written
     * after it because setScreenBrightness always forces manual mode first.
     */
    override fun onDestroy() {
        if (vibrator != null) vibrator?.cancel()
        if (customBrightnessEnabled) {
            setScreenBrightness(
                originalBrightness,
                true
            )
            if (Settings.System.canWrite(this)) {
                Settings.System.putInt(
                    contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    originalBrightnessMode
                )
            }
        }
        if (exitReceiverRegistered) {
            unregisterReceiver(exitReceiver)
        }

        autoOffTimer?.cancel()

        // Checks the registration flag as well as the preference, because the notification
        // receiver is only registered when the listener service is enabled.
        if (utilSharedPre.keyNotificationShowAOD && notificationReceiverRegistered) {
            unregisterReceiver(notificationReceiver)
        }
        // The battery receiver has no registration flag; this relies on the preference still
        // holding the value it had in onCreate.
        if (utilSharedPre.keyBatteryShowAOD) {
            unregisterReceiver(batteryReceiver)
        }
        // Removes any pending poll so the runnable does not run against a destroyed activity.
        handler?.removeCallbacks(pollRunnable)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }


    private val batteryReceiver: BroadcastReceiver =
        AODStateReceiver(
            this,
            0
        )

    override fun onResume() {
        super.onResume()
    }

    /**
     * Posted on the main-thread handler in onCreate when music is shown, and removed in onDestroy.
     */
    private val pollRunnable = o0_2(this, 21)



    // Function to get the active media controller (MediaSession)
    fun getActiveMediaController(): MediaController? {
        val componentName = ComponentName(this, NotificationListenerExampleService::class.java)
        // getActiveSessions requires the given component to be an enabled notification listener,
        // otherwise it throws SecurityException. The first controller in the returned list is
        // used.
        val controllers = mediaSessionManager.getActiveSessions(componentName)
        return controllers.firstOrNull()
    }

    private val notificationReceiver: BroadcastReceiver =
        AODStateReceiver(
            this,
            2
        )


    // Show a hint to the user for exit gesture
    fun showTapHint() {
        // The hint is not shown over an open notification panel, but the hide is still posted.
        // Each call schedules its own hide after 5 seconds.
        if (binding.llNotification.visibility != View.VISIBLE) binding.lottieTap.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            binding.lottieTap.visibility = View.GONE
        }, 5000)
    }

    // Write the brightness to the system settings and apply it to this window
    fun setScreenBrightness(brightness: Int, save: Boolean) {
        // Without the write-settings permission nothing happens, not even the window-level change.
        if (Settings.System.canWrite(this)) {
            var brightnessValue = brightness
            // Only the non-saved path converts a percentage; for example, 5 becomes 5 × 255 / 100
            // = 12 after integer division.
            if (!save) brightnessValue =
                (brightness * 255) / 100 // Convert percentage to the 0-255 scale

            // Set screen brightness to manual mode
            Settings.System.putInt(
                contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )

            // Set new brightness value
            Settings.System.putInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                brightnessValue
            )

            // Update brightness for current window
            val layoutParams = window.attributes
            // Window brightness takes a 0–1 fraction; 12 / 255 gives about 0.047, which applies to
            // this window at once.
            layoutParams.screenBrightness = brightnessValue / 255f
            window.attributes = layoutParams
        }
    }


    companion object {
        const val INITIAL_STATE = 0


        @JvmStatic
        fun vibrateDevice(
            activity: AODActivity
        ) {
            // Repeat index 0 loops the whole pattern until cancel() is called, which onDestroy
            // does. The !! requires onCreate to have run first.
            activity.vibrator!!.vibrate(VibrationEffect.createWaveform(activity.vibrationPattern, 0))
        }
    }
}
