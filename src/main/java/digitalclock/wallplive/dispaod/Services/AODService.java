/*
 * Runs as a started service whose onCreate builds the whole always-on screen and adds it as a
 * full-screen overlay window; onDestroy takes it down again. Every setting is read from the
 * AOD_PREFERENCENAME_DIGITAL preferences once, at creation, in this order: the background, then
 * the clock layouts with their font, colour and texts, then the exit gesture, then window
 * brightness and an optional auto-stop timer. Every exit path, whether gesture, shake or timer,
 * ends in stopSelf. onDestroy undoes what onCreate set up: pending callbacks, the accelerometer
 * listener and the overlay view.
 */
package digitalclock.wallplive.dispaod.Services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

import digitalclock.wallplive.dispaod.Models.Viewmodel_main_digital;
import digitalclock.wallplive.dispaod.Models.Viewmodel_main_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;
import digitalclock.wallplive.dispaod.databinding.AodBlackBinding;

/**
 * The always-on display: the clock set as AOD (the AOD_KEY_* preferences that PreviewAOD writes),
 * drawn over the lock screen with its background and battery level. The gesture chosen in the
 * settings closes it, and it closes by itself after the chosen number of minutes.
 */
public class AODService extends Service {
    /**
     * Shared with CommonUtils.is24Hour, which reads the time format from the same preferences
     * file.
     */
    private static final String PREFS = "AOD_PREFERENCENAME_DIGITAL";

    private WindowManager windowManager;
    private AodBlackBinding binding;
    private SharedPreferences prefs;
    /**
     * Main-looper handler for the auto-stop timer, so stopSelf runs on the UI thread; onDestroy
     * clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Layouts are inflated through AppTheme so that theme attributes in the clock layouts
        // resolve against the app theme rather than the service's default one.
        Context themed = new ContextThemeWrapper(this, R.style.AppTheme);
        binding = AodBlackBinding.inflate(LayoutInflater.from(themed));
        // The views are filled before the window exists; addView below only attaches the finished
        // tree.
        showBackground();
        showClock(themed);
        setExitGesture();

        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission, and without it
        // addView throws. FLAG_SHOW_WHEN_LOCKED puts the window over the keyguard, and
        // FLAG_KEEP_SCREEN_ON stops the screen from timing out.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        // The stored brightness runs 0..95 and is shown as 5..100 %.
        if (prefs.getInt("autoBrightness", 1) == 1) {
            // A fixed brightness is set only when autoBrightness is 1; otherwise screenBrightness
            // keeps its default and the system level applies. Example: a stored 45 gives (45 + 5)
            // / 100 = 0.5.
            params.screenBrightness = (prefs.getInt("brightness", 5) + 5) / 100f;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The overlay becomes visible here, and the root view stays attached until onDestroy
        // removes it.
        windowManager.addView(binding.getRoot(), params);

        // A value of 0 or less means no time limit; the AOD then stays until a gesture, until
        // MainService stops it on unlock, or until the service is otherwise stopped.
        int minutes = prefs.getInt("display_aod_when_time", 0);
        if (minutes > 0) {
            // The long literal keeps the product in long arithmetic: 5 minutes become 300000 ms.
            handler.postDelayed(this::stopSelf, minutes * 60_000L);
        }
    }

    /**
     * Picks one background in a fixed priority: a non-zero colour wins, then an asset image, then
     * a gallery file. With none of them, the layout's own background stays.
     */
    private void showBackground() {
        int bgColor = prefs.getInt("AOD_KEY_BGCOLOR", 0);
        String bgImage = prefs.getString("AOD_KEY_BGIMAGE", null);
        String gallery = prefs.getString("AOD_KEY_BGIMAGEGALLERY", null);
        // A stored colour of 0 counts as no colour chosen.
        if (bgColor != 0) {
            binding.wallpaper.setBackgroundColor(bgColor);
        } else if (bgImage != null) {
            Glide.with(this).load(Uri.parse("file:///android_asset/" + bgImage)).into(binding.wallpaper);
        } else if (gallery != null) {
            // The gallery entry is an absolute file path, turned into a file Uri for Glide.
            Glide.with(this).load(Uri.fromFile(new File(gallery))).into(binding.wallpaper);
        }
    }

    /** The sub-theme's frame with the theme's clock in it, as PreviewAOD shows them. */
    private void showClock(Context themed) {
        // AOD_KEY_SUBTHEME picks the outer frame and AOD_KEY_THEME the clock inside it. Without a
        // stored sub-theme, both come from the same theme layout.
        int theme = prefs.getInt("AOD_KEY_THEME", 1);
        int subTheme = prefs.getInt("AOD_KEY_SUBTHEME", theme);
        // Themes 71 and up are emoji themes, indexed from 71; the rest index the digital set from
        // 1. Example: theme 74 reads Viewmodel_main_emoji.values()[3], which is THEME_4, and theme
        // 3 reads Viewmodel_main_digital.values()[2]. A number outside those ranges throws
        // ArrayIndexOutOfBoundsException.
        boolean emoji = theme >= 71;
        // The sub-theme is looked up in the set chosen by the theme, so it must lie in the same
        // numeric range as the theme.
        int frameLayout = emoji ? Viewmodel_main_emoji.values()[subTheme - 71].getLayoutResId()
                : Viewmodel_main_digital.values()[subTheme - 1].getLayoutResId();
        int clockLayout = emoji ? Viewmodel_main_emoji.values()[theme - 71].getLayoutResId()
                : Viewmodel_main_digital.values()[theme - 1].getLayoutResId();
        LayoutInflater inflater = LayoutInflater.from(themed);
        // Inflated with rootFrameLl as parent but not attached, so the frame's own layout params
        // are built for that parent; the frame is added at the end of showClock.
        View frame = inflater.inflate(frameLayout, binding.rootFrameLl, false);
        // With no parent, the clock layout's root layout_ attributes are ignored, and
        // FrameLayout's default params apply when it is added to the container.
        View clockView = inflater.inflate(clockLayout, null);
        // Every frame layout must contain a FrameLayout with id clock; otherwise clock is null and
        // the calls below throw.
        FrameLayout clock = frame.findViewById(R.id.clock);
        int gravity = prefs.getInt("AOD_KEY_GRAVITYPOSITION", 0);
        // 0 keeps the position set in the frame layout. Any other value is a Gravity combination
        // that replaces the container's params with wrap-content ones and a 16sdp bottom margin.
        if (gravity != 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen._16sdp);
            clock.setLayoutParams(params);
        }
        // The container is emptied first, so only the chosen clock remains in it, whatever the
        // frame layout held.
        clock.removeAllViews();
        clock.addView(clockView);
        // Runs before the frame is attached, so texts, fonts and images are in place when the
        // window first draws.
        setProperties(clockView);
        binding.rootFrameLl.removeAllViews();
        binding.rootFrameLl.addView(frame);
    }

    /**
     * Fills the clock's views: the font and colour go on every text, then the time, date, label,
     * battery and emoji views are set. The hour, minute, AM/PM and date views are used without a
     * null check, so every clock layout needs tc1_hour, tc1_minute, tc1_ampm and tc1_date; the
     * label, battery, battery icon and emoji views are optional.
     */
    private void setProperties(View clockView) {
        Typeface font = CommonUtils.createTypeface(this, prefs.getString("AOD_KEY_FONTSTYLE", null));
        // A text colour of 0 means none chosen, and applyText then keeps each view's layout
        // colour.
        int textColor = prefs.getInt("AOD_KEY_TEXTCOLOR", 0);
        applyText(clockView, font, textColor);

        TextClock hour = clockView.findViewById(R.id.tc1_hour);
        TextClock minute = clockView.findViewById(R.id.tc1_minute);
        CommonUtils.set24HourFormat(this, hour, minute);
        CommonUtils.settingAMPM(clockView.findViewById(R.id.tc1_ampm));
        ((TextView) clockView.findViewById(R.id.tc1_date)).setText(
                CommonUtils.getDateFromFormat(prefs.getString("AOD_KEY_DATEFORMAT", "dd MMM yyyy")));

        TextView label = clockView.findViewById(R.id.tc1_label);
        String labelText = prefs.getString("AOD_KEY_EDITTEXT", null);
        if (label != null) {
            // A missing AOD_KEY_EDITTEXT hides the label; an empty string still shows it, with no
            // text.
            label.setVisibility(labelText == null ? View.GONE : View.VISIBLE);
            label.setText(labelText);
        }
        TextView battery = clockView.findViewById(R.id.battery);
        ImageView batteryIcon = clockView.findViewById(R.id.ic_battery);
        // Read once here, so the shown level is the level when the AOD appeared.
        int level = batteryLevel();
        if (battery != null) {
            battery.setText(level + "%");
        }
        if (batteryIcon != null) {
            // The first upper bound that holds picks the icon: 10 gives battery_15, 50 gives
            // battery_60 and 96 gives battery_100.
            batteryIcon.setImageResource(level <= 15 ? R.drawable.battery_15 : level <= 45 ? R.drawable.battery_45
                    : level <= 60 ? R.drawable.battery_60 : level <= 75 ? R.drawable.battery_75
                    : level <= 95 ? R.drawable.battery_95 : R.drawable.battery_100);
        }
        ImageView emoji = clockView.findViewById(R.id.emojiicon);
        String emojiPath = prefs.getString("AOD_KEY_EMOJI", null);
        if (emoji != null && emojiPath != null) {
            // AOD_KEY_EMOJI is also an assets-relative path, loaded through the same prefix as the
            // background.
            Glide.with(this).load(Uri.parse("file:///android_asset/" + emojiPath)).into(emoji);
        }
    }

    /**
     * Walks the view tree depth first and sets the font on every TextView, including TextClock,
     * which extends it; the colour is applied only when it is non-zero. Views that are neither a
     * TextView nor a ViewGroup, such as images, are left alone.
     */
    private static void applyText(View view, Typeface font, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(font);
            if (color != 0) {
                ((TextView) view).setTextColor(color);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyText(((ViewGroup) view).getChildAt(i), font, color);
            }
        }
    }

    /**
     * A null receiver returns the sticky ACTION_BATTERY_CHANGED intent without registering
     * anything, so there is nothing to unregister. EXTRA_LEVEL is shown directly as the
     * percentage, without EXTRA_SCALE, and a missing intent gives 0.
     */
    private int batteryLevel() {
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }

    /** Tap, double tap, swipe up, swipe down or a shake, as chosen in the settings, closes the AOD. */
    @SuppressLint("ClickableViewAccessibility")
    private void setExitGesture() {
        // The setting is stored as its display text and compared against the same strings below,
        // so the gesture names must match exactly; the default is Swipe up.
        String gesture = prefs.getString("gestures_select", "Swipe up");
        binding.gestureinfotext.setText(gesture);
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN makes the touch listener return true for it, so the view
                // keeps receiving the rest of the gesture; without this, no tap or fling would be
                // detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also counts as a single tap.
                return exitIf(gesture.equals("Single tap"));
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return exitIf(gesture.equals("Double tap"));
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Screen y grows downward, so a negative dy is an upward swipe; with no start
                // event, dy is 0 and the fling counts as a swipe down. A mostly horizontal fling
                // is also classed by its small vertical part.
                float dy = e2.getY() - (e1 == null ? e2.getY() : e1.getY());
                return exitIf(gesture.equals(dy < 0 ? "Swipe up" : "Swipe down"));
            }
        });
        // The listener covers the whole root view, so the gesture works anywhere on the overlay.
        binding.getRoot().setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        // The accelerometer is registered only for Shake, which leaves sensorManager null
        // otherwise; onDestroy relies on that null to skip unregistering.
        if (gesture.equals("Shake")) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Set only in setExitGesture, when Shake is chosen.
     */
    private SensorManager sensorManager;
    private final SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // Total acceleration in multiples of gravity. The accelerometer includes gravity, so
            // at rest the value is about 1: readings (0, 0, 9.81) give 1.0 and the AOD stays,
            // while (25, 0, 9.81) give about 2.74 and it closes.
            exitIf(Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Shared end of every exit path. On a match it vibrates for 100 ms when switchvibration is 1,
     * then calls stopSelf. The boolean goes back to the gesture callbacks as their handled result.
     */
    private boolean exitIf(boolean matches) {
        if (matches) {
            if (prefs.getInt("switchvibration", 0) == 1) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
            }
            stopSelf();
        }
        return matches;
    }

    @Override
    public void onDestroy() {
        // Drops a pending auto-stop so it cannot run after the service is gone.
        handler.removeCallbacksAndMessages(null);
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeListener);
        }
        // removeView throws for a view the window manager does not hold, and the view is attached
        // only if addView in onCreate succeeded.
        if (binding.getRoot().isAttachedToWindow()) {
            windowManager.removeView(binding.getRoot());
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
