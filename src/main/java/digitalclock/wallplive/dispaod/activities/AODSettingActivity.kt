/*
 * Shows the always-on display settings screen and turns each tap, switch and slider change into a
 * stored preference. onCreate builds the view binding by hand, loads saved choices from
 * UtilSharedPreference into the index fields and switches, and only then attaches listeners, so
 * restoring state does not fire them. onClick sends each row's tap to a popup list, a dialog, a
 * share chooser, a rating dialog or another screen. onResume checks notification-listener access
 * on every return and either confirms a pending notification or music request or turns both
 * features off. showNotificationDialog and the two pending flags link a request for notification
 * access to the check in onResume.
 */
package digitalclock.wallplive.dispaod.activities

import app.adapter.ListPopupAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings
import animators.RatingAnimationUpdateListener
import app.media.callbacks.ActivityResultAdapter
import callbacks.RatingChangeListener
import com.google.nativetemplates.utils.AdLoadCallback
import com.google.nativetemplates.utils.AdManager
import com.google.nativetemplates.utils.BaseApplication
import databinding.AODSettingBinding
import p9.DialogCancelListener
import digitalclock.wallplive.dispaod.R
import digitalclock.wallplive.dispaod.Utils.UtilsCommon
import digitalclock.wallplive.dispaod.services.NotificationListenerExampleService
import app.handlers.BrightnessSeekBarListener
import app.handlers.DialogButtonClickListener
import app.handlers.NotificationAccessClickListener
import app.handlers.SettingsCheckedChangeListener
import app.handlers.SettingsItemClickListener
import listeners.RateNowClickListener
import animation.RatingTouchListener
import ratecallback.DialogCallback
import ratingdialog.LaterClickListener
import ratingdialog.RatingAnimatorListener
import ratingdialog.RatingDialogClickListener
import ratingdialog.RatingDialogHelper
import ratingdialog.RatingDialogKeyListener
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference

class AODSettingActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Reads the secure setting that lists the enabled notification listeners and checks
         * whether this app's listener service is in it.
         */
        @JvmStatic
        fun isNotificationListenerEnabled(context: Context): Boolean {
            // flattenToString gives the "package/class" form that the setting stores, so the two
            // strings can be compared.
            val cn = ComponentName(context, NotificationListenerExampleService::class.java)
            val flat = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )
            // A null setting means no listener is enabled, so the result is false. The match is a
            // substring test on the whole setting string rather than a split of its entries.
            return flat != null && flat.contains(cn.flattenToString())
        }
    }

    /**
     * Registered in onCreate with ActivityResultAdapter and code 16. Registration has to happen
     * before the activity is started, so this must not be used before onCreate runs.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    //*******************Battery indicator rules*****************************
    lateinit var aodBatteryIndicator: List<String>
    /**
     * These lists and the one above are filled from string arrays in onCreate. Each popup in
     * onClick reads them as its items, so a popup opened before onCreate finished would find them
     * unset.
     */
    lateinit var aodDelayExit: List<String>
    lateinit var aodExitGestures: List<String>
    lateinit var listBatteryRules: List<String>
    /**
     * The four indices are loaded from preferences in onCreate. Each one picks the label shown
     * under its row and marks the current item in its popup. A stored value outside its array's
     * size makes the list lookup in onCreate throw.
     */
    @JvmField
    var batteryIndicatorIndex = 0
    @JvmField
    var exitGestureIndex = 0
    @JvmField
    var delayExitIndex= 0
    @JvmField
    var batteryRulesIndex = 0
    lateinit var utilSharedPre: UtilSharedPreference
    lateinit var binding: AODSettingBinding
    /**
     * Read in onResume once notification access is granted. The notification flag is checked
     * first, so when both flags are set only the notification feature is turned on.
     */
    @JvmField
    var notificationShowPending = false
    @JvmField
    var musicShowPending = false

    /**
     * v is dereferenced with !!, so a null view throws. Each row id picks one action. The four
     * popup rows differ only in their list, current index, anchor and the code they pass to
     * SettingsItemClickListener.
     */
    override fun onClick(v: View?) {
        // Starts at 0, so the offsets below give fixed codes: stop delay 0, battery indicator 1,
        // battery rules 2, exit gestures 3.
        var viewIndex = 0
        when (v!!.id) {
            R.id.ll_bindicate_rules -> {
                val listPopupWindow = ListPopupWindow(this)
                val arrayAdapter = ListPopupAdapter(this, aodBatteryIndicator, batteryIndicatorIndex)
                listPopupWindow.anchorView = binding.llBindicateRules
                listPopupWindow.setAdapter(arrayAdapter)
                // The width is taken from the battery rules row, not from the anchor row.
                listPopupWindow.width = binding.llBatteryRules.width
                listPopupWindow.verticalOffset=10
                listPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.popup_bg))
                // Receives code 0 + 1 = 1. The listener gets the popup itself as well as the code
                // for the tapped item.
                listPopupWindow.setOnItemClickListener(SettingsItemClickListener(
                    this,
                    listPopupWindow,
                    viewIndex + 1
                )
                )
                listPopupWindow.show()
            }
            R.id.ll_stop_delay -> {
                viewIndex=0
                val listPopupWindow = ListPopupWindow(this)
                val arrayAdapter = ListPopupAdapter(this, aodDelayExit, delayExitIndex)
                listPopupWindow.anchorView = binding.llStopDelay
                listPopupWindow.setAdapter(arrayAdapter)
                listPopupWindow.width = binding.llStopDelay.width
                listPopupWindow.verticalOffset=10
                listPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.popup_bg))
                // Receives code 0 for the exit delay list.
                listPopupWindow.setOnItemClickListener(SettingsItemClickListener(
                    this,
                    listPopupWindow,
                    viewIndex
                )
                )
                listPopupWindow.show()
            }
            R.id.iv_back -> onBackPressed()

            //*****************************************************************
            R.id.ll_battery_optimization -> {
                val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                // The dialog only appears while the app is still under battery optimization.
                // Otherwise a toast explains how to undo the exemption by hand.
                if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    val dialog = Dialog(this, R.style.DialogTheme)
                    dialog.setContentView(R.layout.dialog_battery_optimization)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // With cancelable off, the back key and outside touches do not close the
                    // dialog, so it responds only to its OK and cancel views.
                    dialog.setCancelable(false)
                    val window = dialog.window
                    if (window != null) {
                        window.setDimAmount(0.7f)
                    }

                    // The !! casts throw if the dialog layout lacks any of these ids.
                    val txt_ok = dialog.findViewById<TextView>(R.id.txt_ok)!!
                    val img_cancel = dialog.findViewById<ImageView>(R.id.img_cancel)!!
                    val txt_title = dialog.findViewById<TextView>(R.id.txt_title)!!
                    // Selected state is what lets a marquee-ellipsized TextView scroll. The same
                    // reason applies to the many isSelected calls in onCreate.
                    txt_title.setSelected(true)
                    txt_ok.setOnClickListener(DialogButtonClickListener(this,dialog))
                    img_cancel.setOnClickListener(DialogCancelListener(dialog, 1))
                    dialog.show()
                } else {
                    Toast.makeText(this,"You have already disabled battery optimization!\nTo turn on battery optimization\nApp info>Battery>Battery optimization>Select app>Optimize.",Toast.LENGTH_SHORT).show()
                }

            }
            //*****************************************************************
            R.id.ll_exit_aod_gestures -> {
                viewIndex=0
                val listPopupWindow = ListPopupWindow(this)
                val arrayAdapter = ListPopupAdapter(this, aodExitGestures, exitGestureIndex)
                listPopupWindow.anchorView = binding.llExitAodGestures
                listPopupWindow.setAdapter(arrayAdapter)
                listPopupWindow.width = binding.llExitAodGestures.width
                listPopupWindow.verticalOffset=10
                listPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.popup_bg))
                // Receives code 0 + 3 = 3 for the exit gesture list.
                listPopupWindow.setOnItemClickListener(SettingsItemClickListener(
                    this,
                    listPopupWindow,
                    viewIndex + 3
                )
                )
                listPopupWindow.show()
            }
            R.id.ll_battery_rules -> {
                viewIndex=0
                val listPopupWindow = ListPopupWindow(this)
                val arrayAdapter = ListPopupAdapter(this, listBatteryRules, batteryRulesIndex)
                listPopupWindow.anchorView = binding.llBatteryRules
                listPopupWindow.setAdapter(arrayAdapter)
                listPopupWindow.width = binding.llBatteryRules.width
                listPopupWindow.verticalOffset=10
                listPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.popup_bg))
                // Receives code 0 + 2 = 2 for the battery rules list.
                listPopupWindow.setOnItemClickListener(SettingsItemClickListener(
                    this,
                    listPopupWindow,
                    viewIndex + 2
                )
                )
                listPopupWindow.show()
            }
            R.id.ll_share -> {
                // A plain-text send intent wrapped in a chooser, so the user picks the target app.
                // The body embeds this app's package name.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareBody = """
                
Let me recommend you this application

https://play.google.com/store/apps/details?id=${this.getPackageName()}
""".trimIndent()
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Digital Clock Live Wallpaper & AOD"
                )
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "choose one"))
            }
            R.id.ll_rateus -> {
                val utilobj = UtilsCommon()
                val pm = this@AODSettingActivity.packageManager
                var packageInstalled: Boolean
                try {
                    // getPackageInfo throws NameNotFoundException when the store package
                    // com.android.vending is absent. The catch then shows a toast and the flag
                    // stays false.
                    pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
                    packageInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                    packageInstalled = false
                    Toast.makeText(
                        this,
                        resources.getString(R.string.play_install_or_not),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Two checks must both pass before the dialog is built: the store package is
                // installed, and it is enabled. A disabled package still returns its info, so the
                // second lookup reads ApplicationInfo.enabled.
                if (packageInstalled) {
                    var enabled: Boolean
                    try {
                        val ai = getPackageManager().getApplicationInfo("com.android.vending", 0)
                        enabled = ai.enabled
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        enabled = false
                    }
                    if (enabled) {
                        // The helper is built with this callback. Everything after this line only
                        // styles the helper's views and wires listeners before show() at the end.
                        val dialogCallback = DialogCallback(2, null, this)
                        val ratingManager = RatingDialogHelper(this,dialogCallback);
                        val card_view_bgcolor = R.color.dialog_bg
                        val button_text_color =
                            R.color.text_color // rate now and close button text color
                        val application_title_color = Color.WHITE
                        ratingManager.cardView.setCardBackgroundColor(this.getColor(card_view_bgcolor))
                        ratingManager.cardView.radius = 10f
                        ratingManager.titleText.text = "Did You Like App!"
                        ratingManager.essayText.text = "Appreciate us with good rating."
                        ratingManager.thankText.text = "Thank you for feedback"
                        ratingManager.neverText.text = "Never"
                        ratingManager.laterText.text = "Later"
                        ratingManager.yesText.text = "Rate Now"
                        ratingManager.closeText.text = "Close"
                        ratingManager.titleText.setTextColor(application_title_color)
                        ratingManager.essayText.setTextColor(application_title_color)
                        ratingManager.thankText.setTextColor(application_title_color)
                        // yesText and closeText start out sharing this one drawable instance.
                        // laterText, neverText and later closeText each get a fresh instance from
                        // their own getDrawable calls.
                        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.text_bg, null)
                        ratingManager.yesText.background = drawable
                        ratingManager.closeText.background = drawable
                        ratingManager.laterText.background =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.text_bg,
                                null
                            )
                        ratingManager.neverText.background =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.text_bg,
                                null
                            )
                        ratingManager.closeText.background =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.text_bg,
                                null
                            )
                        val buttonTypeface = ResourcesCompat.getFont(this, R.font.rubik_medium)
                        ratingManager.yesText.typeface = buttonTypeface
                        ratingManager.closeText.typeface = buttonTypeface
                        val buttonTextColor = ResourcesCompat.getColor(
                            resources,
                            button_text_color,
                            null
                        )
                        ratingManager.yesText.setTextColor(buttonTextColor)
                        ratingManager.closeText.setTextColor(buttonTextColor)
                        ratingManager.neverText.visibility = View.VISIBLE

                        ratingManager.ratingBar.setEmptyDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_unfill_star,
                                null
                            )
                        )
                        ratingManager.ratingBar.setFilledDrawable(
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_fill_star, null)
                        )
                        val laterTypeface = ResourcesCompat.getFont(this, R.font.rubik_medium)
                        ratingManager.laterText.typeface = laterTypeface
                        ratingManager.neverText.typeface = laterTypeface
                        val laterTextColor = ResourcesCompat.getColor(
                            resources,
                            R.color.selected_color,
                            null
                        )
                        ratingManager.laterText.setTextColor(laterTextColor)
                        ratingManager.neverText.setTextColor(laterTextColor)
                        // Star width and height are set to 80 each.
                        ratingManager.ratingBar.setStarWidth(80)
                        ratingManager.ratingBar.setStarHeight(80)
                        // The context is assigned again after construction, and the helpers
                        // attached below receive the same ratingManager.
                        ratingManager.context = this

                        // Animates the stars from 0 to 5 before the user rates
                        val animator = ValueAnimator.ofInt(0, 5)
                        ratingManager.animator = animator
                        // With 0 to 5 over 700 ms, each star fills in about 140 ms. The update and
                        // end listeners get the helper with codes 7 and 1.
                        animator.duration = 700L
                        animator.addUpdateListener(RatingAnimationUpdateListener(ratingManager, 7))
                        animator.addListener(RatingAnimatorListener(ratingManager, 1))
                        animator.start()
                        // The touch listener is attached while the animation is still running, so
                        // a touch can arrive before the stars reach 5.
                        ratingManager.ratingBar.setOnTouchListener(RatingTouchListener(ratingManager, 1))

                        // The stored rating state is read but its values are not used
                        val preferences = ratingManager.preferences
                        preferences.getBoolean("never_show", false)
                        preferences.getLong("launch_date_time", 0L)
                        System.currentTimeMillis()
                        preferences.getBoolean("later_click", false)
                        preferences.getInt("later_count", 1)
                        preferences.getInt("rate_count", 1)
                        ratingManager.neverText.visibility = View.GONE
                        // Each button gets its own listener type or code. Never and close share
                        // RatingDialogClickListener and differ only by 1 and 0. The key listener
                        // handles hardware keys while the dialog is showing.
                        ratingManager.ratingBar.setOnRatingChangeListener(RatingChangeListener(ratingManager, 3))
                        ratingManager.yesText.setOnClickListener(RateNowClickListener(5, ratingManager, this))
                        ratingManager.laterText.setOnClickListener(LaterClickListener(ratingManager))
                        ratingManager.neverText.setOnClickListener(RatingDialogClickListener(ratingManager, 1))
                        ratingManager.closeText.setOnClickListener(RatingDialogClickListener(ratingManager, 0))
                        ratingManager.dialog.setOnKeyListener(RatingDialogKeyListener(ratingManager))
                        ratingManager.dialog.show()
                    } else {
                        Toast.makeText(this, resources.getString(R.string.play_enable_or_not), Toast.LENGTH_SHORT)
                            .show()
                        //App is disabled , you can Enable it
                    }
                }

            }
            // Opens the privacy policy screen as a new activity on top of this one.
            R.id.ll_privacy_policy -> startActivity(
                Intent(
                    this@AODSettingActivity, MyPrivacyPolicyActivity::class.java
                )
            )
            R.id.iv_back -> {
                onBackPressed()
            }
        }
    }

    /**
     * Order matters here. The binding must exist before setContentView. Preferences are read into
     * the fields and switches before listeners are attached. The result launcher is registered
     * while the activity is still being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe call skips the hide when the theme gives no action bar.
        supportActionBar?.hide()

        // Applies the system bar settings through the window's insets controller
        val window = window
        val decorView = window.decorView
        val insetsController = WindowCompat.getInsetsController(window, decorView)
        // Hides both status and navigation bars. With the transient behavior, a swipe shows them
        // briefly without leaving the hidden state.
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Inflated without a parent so the root can be handed to the binding and then to
        // setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_aodsetting, null, false)

        // Finds a view of the layout, failing with the missing view's resource name
        fun requireView(id: Int): View {
            val found: View? = ViewBindings.findChildViewById(rootView, id)
            // Throws with the id's resource name, so a layout missing any view fails at startup
            // instead of later through a null field.
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        }

        // Lines whose result is not kept only check that the view exists and has the expected
        // type. A mismatched type throws ClassCastException here.
        requireView(R.id.cc_aod) as LinearLayout
        requireView(R.id.cc_aod_battery) as LinearLayout
        val divedView = requireView(R.id.dived_view)
        val flAds = requireView(R.id.fl_ads) as FrameLayout
        val ftoolbar = requireView(R.id.ftoolbar) as FrameLayout
        val ivBack = requireView(R.id.iv_back) as ImageView
        val llBatteryOptimization = requireView(R.id.ll_battery_optimization) as LinearLayout
        val llBatteryRules = requireView(R.id.ll_battery_rules) as LinearLayout
        val llBindicateRules = requireView(R.id.ll_bindicate_rules) as LinearLayout
        val llBrightness = requireView(R.id.ll_brightness) as LinearLayout
        val llExitAodGestures = requireView(R.id.ll_exit_aod_gestures) as LinearLayout
        val llPrivacyPolicy = requireView(R.id.ll_privacy_policy) as LinearLayout
        val llRateus = requireView(R.id.ll_rateus) as LinearLayout
        val llShare = requireView(R.id.ll_share) as LinearLayout
        val llStopDelay = requireView(R.id.ll_stop_delay) as LinearLayout
        val seekBrightness = requireView(R.id.seek_brightness) as SeekBar
        val swBattery = requireView(R.id.sw_battery) as SwitchCompat
        val swCustomBrightness = requireView(R.id.swCustomBrightness) as SwitchCompat
        val swKeyVibration = requireView(R.id.sw_key_vibration) as SwitchCompat
        val swMusic = requireView(R.id.sw_music) as SwitchCompat
        val swNotification = requireView(R.id.sw_notification) as SwitchCompat
        requireView(R.id.tv_title) as TextView
        requireView(R.id.txt_aod) as TextView
        requireView(R.id.txt_aod_battery) as TextView
        val txtBatteryRules = requireView(R.id.txt_battery_rules) as TextView
        val txtBatterySubtitile = requireView(R.id.txt_battery_subtitile) as TextView
        requireView(R.id.txt__battery_titile) as TextView
        requireView(R.id.txt_battery_titile) as TextView
        val txtBindicateRules = requireView(R.id.txt_bindicate_rules) as TextView
        val txtBindicateSubtitile = requireView(R.id.txt_bindicate_subtitile) as TextView
        val txtBindicateTitile = requireView(R.id.txt_bindicate_titile) as TextView
        val txtBoptimizationSubtitile = requireView(R.id.txt_boptimization_subtitile) as TextView
        requireView(R.id.txt_boptimization_titile) as TextView
        val txtBrightnessPercentage = requireView(R.id.txt_brightness_percentage) as TextView
        val txtBrightnessSubtitile = requireView(R.id.txt_brightness_subtitile) as TextView
        requireView(R.id.txt_brightness_titile) as TextView
        val txtDelay = requireView(R.id.txt_delay) as TextView
        val txtDelaySubtitile = requireView(R.id.txt_delay_subtitile) as TextView
        val txtDelayTitile = requireView(R.id.txt_delay_titile) as TextView
        val txtExitAod = requireView(R.id.txt_exit_aod) as TextView
        val txtExitAodGestures = requireView(R.id.txt_exit_aod_gestures) as TextView
        val txtKvibrationSubtitile = requireView(R.id.txt_kvibration_subtitile) as TextView
        requireView(R.id.txt_kvibration_titile) as TextView
        requireView(R.id.txt_mbattery_subtitile) as TextView
        val txtSmusicSubtitile = requireView(R.id.txt_smusic_subtitile) as TextView
        requireView(R.id.txt_smusic_titile) as TextView
        val txtSnotificationSubtitile = requireView(R.id.txt_snotification_subtitile) as TextView
        requireView(R.id.txt_snotification_titile) as TextView

        // The arguments are positional, so their order must match the binding constructor's
        // parameters exactly. A swap between two views of the same type would compile but wire the
        // wrong view.
        binding = AODSettingBinding(
            rootView as ConstraintLayout, divedView, flAds, ftoolbar, ivBack,
            llBatteryOptimization, llBatteryRules, llBindicateRules, llBrightness,
            llExitAodGestures, llPrivacyPolicy, llRateus, llShare, llStopDelay,
            seekBrightness, swBattery, swCustomBrightness, swKeyVibration, swMusic,
            swNotification, txtBatteryRules, txtBatterySubtitile, txtBindicateRules,
            txtBindicateSubtitile, txtBindicateTitile, txtBoptimizationSubtitile,
            txtBrightnessPercentage, txtBrightnessSubtitile, txtDelay, txtDelaySubtitile,
            txtDelayTitile, txtExitAod, txtExitAodGestures, txtKvibrationSubtitile,
            txtSmusicSubtitile, txtSnotificationSubtitile
        )
        setContentView(binding.root)
        val adContainer = binding.flAds
        // With ads disabled, the container is collapsed. Otherwise a native ad is requested, and
        // the callback receives the container to fill.
        if (BaseApplication.adsDisabled) {
            adContainer.visibility = View.GONE
        } else {
            AdManager.loadNativeAd(this, AdLoadCallback(this, adContainer, this, 1))
        }
        // The stored indices must be read before the label lookups below, which index the string
        // lists with them.
        utilSharedPre = UtilSharedPreference.getInstance(this)
        delayExitIndex=utilSharedPre.getDelayAOD()
        batteryIndicatorIndex = utilSharedPre.getBatteryindicator()
        exitGestureIndex = utilSharedPre.getExitGestures()
        batteryRulesIndex=utilSharedPre.getBatteryRules()
        binding.txtDelay.isSelected=true
        binding.txtDelaySubtitile.isSelected=true
        binding.txtDelayTitile.isSelected=true
        binding.txtExitAod.isSelected=true
        binding.txtExitAod.isSelected=true
        binding.txtBrightnessSubtitile.isSelected =true
        binding.txtBatteryRules.isSelected =true
        binding.txtBatterySubtitile.isSelected =true
        binding.txtKvibrationSubtitile.isSelected = true
        binding.txtBoptimizationSubtitile.isSelected = true
        binding.txtBatteryRules.isSelected = true
        binding.txtBindicateSubtitile.isSelected =true
        binding.txtBindicateRules.isSelected =true
        binding.txtBindicateTitile.isSelected =true
        binding.txtSnotificationSubtitile.isSelected =true
        binding.txtSmusicSubtitile.isSelected =true


        // Switch states are set before their listeners are attached, so restoring them does not
        // count as a user change.
        binding.swKeyVibration.setChecked(utilSharedPre.getKeyVibration())
        binding.swCustomBrightness.setChecked(utilSharedPre.getKeyCustomBrightness())
        binding.swMusic.setChecked(utilSharedPre.getKeyMusicShowAOD())
        binding.swNotification.setChecked(utilSharedPre.getKeyNotificationShowAOD())
        binding.swBattery.setChecked(utilSharedPre.getKeyBatteryShowAOD())
        // The brightness slider row is shown only while custom brightness is stored as on.
        if (utilSharedPre.getKeyCustomBrightness()) {
            binding.llBrightness.visibility = View.VISIBLE
        } else {
            binding.llBrightness.visibility = View.GONE
        }
        // One listener class serves all five switches. Codes 0 to 4 tell them apart: key
        // vibration, battery, music, notification and custom brightness, in that order.
        binding.swKeyVibration.setOnCheckedChangeListener(SettingsCheckedChangeListener(this,0))
        binding.swBattery.setOnCheckedChangeListener(SettingsCheckedChangeListener(this,1))
        binding.swMusic.setOnCheckedChangeListener(SettingsCheckedChangeListener(this,2))
        binding.swNotification.setOnCheckedChangeListener(SettingsCheckedChangeListener(this,3))
        binding.swCustomBrightness.setOnCheckedChangeListener(SettingsCheckedChangeListener(this,4))
        //*****************************Battery indicator*****************

        val stringArray = resources.getStringArray(R.array.battery_rules_indicator)
        aodBatteryIndicator = stringArray.toList();
        // For example, a stored batteryIndicatorIndex of 2 shows the third entry of the
        // battery_rules_indicator array.
        binding.txtBindicateRules.text = aodBatteryIndicator[batteryIndicatorIndex]

        //******************************AOD DELAY*******************************************
        val delayExit = resources.getStringArray(R.array.aodDelayExit)
        aodDelayExit = delayExit.toList();
        binding.txtDelay.text = aodDelayExit[delayExitIndex]
        binding.txtExitAodGestures.isSelected =true
        //********************************Exit gesture***************************
        val exitGesture = resources.getStringArray(R.array.aod_exit_gestures)
        aodExitGestures = exitGesture.toList();
        binding.txtExitAodGestures.text = aodExitGestures[exitGestureIndex]

        //********************************Battery rules***************************
        val batteryRules = resources.getStringArray(R.array.battery_rules)
        listBatteryRules = batteryRules.toList();
        binding.txtBatteryRules.text = listBatteryRules[batteryRulesIndex]


        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The same power-manager check as in onClick hides the battery optimization row and its
        // divider once the app is exempt.
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            binding.llBatteryOptimization.visibility = View.VISIBLE
            binding.divedView.visibility=View.VISIBLE
        } else {
            binding.llBatteryOptimization.visibility = View.GONE
            binding.divedView.visibility=View.GONE
        }


        //********************brightness********************************
        binding.seekBrightness.progress=utilSharedPre.getKeyCustomBrightnessValue()
        binding.txtBrightnessPercentage.text = utilSharedPre.getKeyCustomBrightnessValue().toString()+"%"
        binding.seekBrightness.setOnSeekBarChangeListener(BrightnessSeekBarListener(this))

        // All rows share this activity's onClick, which switches on the view id.
        binding.llBindicateRules.setOnClickListener(this)
        binding.llBatteryOptimization.setOnClickListener(this)
        binding.llShare.setOnClickListener(this)
        binding.llPrivacyPolicy.setOnClickListener(this)
        binding.llRateus.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.llExitAodGestures.setOnClickListener(this)
        binding.llStopDelay.setOnClickListener(this)
        binding.llBatteryRules.setOnClickListener(this)
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultAdapter(this, 16)
        )
    }

    /**
     * Runs on every return to the screen, including after the user comes back from the system's
     * notification access page. Because it follows onCreate, it can override switch states just
     * restored from preferences.
     */
    override fun onResume() {
        val isEnabled = isNotificationListenerEnabled(this)
        Log.e("keyNotificationShowAOD", "out_side: $isEnabled")
        // When access is granted, only a pending request is confirmed. A switch already on from
        // preferences stays as it was.
        if (isEnabled) {
            if (notificationShowPending) {
                Log.e("keyNotificationShowAOD", "else: ")
                utilSharedPre.setKeyNotificationShowAOD(true)
                // Setting isChecked on a switch fires its SettingsCheckedChangeListener whenever
                // the state actually changes, and the same holds for the other switch changes in
                // this method.
                binding.swNotification.isChecked = true
            } else if (musicShowPending){
                utilSharedPre.setKeyMusicShowAOD(true)
                binding.swMusic.isChecked=true
            }

        }else {
            // Without access, both the notification and music features are turned off and stored
            // as off, whatever the preferences held.
            Log.e("keyNotificationShowAOD", "if: ")
            utilSharedPre.setKeyNotificationShowAOD(false)
            binding.swNotification.isChecked=false
            utilSharedPre.setKeyMusicShowAOD(false)
            binding.swMusic.isChecked=false
        }
        super.onResume()
    }

    /**
     * Asks the user to grant notification access. forNotification tells the OK listener whether
     * the notification feature (true) or the music feature (false) asked for it.
     */
    fun showNotificationDialog(forNotification : Boolean){
        // Built the same way as the battery optimization dialog: transparent window background,
        // 0.7 dim, not cancelable.
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.setContentView(R.layout.layout_notification_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setDimAmount(0.7f)
        }

        val txt_ok = dialog.findViewById<TextView>(R.id.dialog_ok)!!
        val dialogCancel = dialog.findViewById<TextView>(R.id.dialog_cancel)!!
        // The OK listener receives forNotification. The pending flags that onResume reads are set
        // outside the code shown here.
        txt_ok.setOnClickListener(NotificationAccessClickListener(this, dialog,forNotification))
        // The cancel view passes the dialog and the activity to DialogButtonClickListener in this
        // order, the reverse of the battery dialog's OK button.
        dialogCancel.setOnClickListener(DialogButtonClickListener(dialog,this))
        dialog.show()
    }
}
