/*
 * Wraps one private SharedPreferences file ("sub_pref") in a process-wide singleton with typed
 * getters and setters. Each pair reads and writes one fixed key. Setters use apply, and getters
 * return a hard-coded default when the key was never written. Callers must go through getInstance
 * to obtain the object. setPremium also copies the flag into BaseApplication.adsDisabled.
 */
package cydetec.waeditor.wamaker.myUtils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.nativetemplates.utils.BaseApplication;

@Keep
public class UtilSharedPreference {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static UtilSharedPreference instance;
    private SharedPreferences sharedPreferences;
    /**
     * These strings are the stored keys. Changing one orphans values saved under the old key, so
     * its getter falls back to the default.
     */
    private static final String KEY_IS_PREMIUM = "is_premium_tele";
    private static final String KEY_TIME_FORMAT = "is_time_format";
    private static final String KEY_GESTURE_TURN_ON_SCREEN = "is_gesture_on_screen";
    private static final String KEY_EXIT_GESTURES = "is_exit_gestures";
    private static final String KEY_VIBRATION = "is_vibration";

    private static final String KEY_IS_AOD = "is_aod";
    private static final String KEY_BATTERY_SHOW = "is_battery";
    private static final String KEY_BATTERY_RULES = "is_battery_rules";
    private static final String KEY_CUSTOM_BRIGHTNESS = "is_custom_brightness";
    private static final String KEY_CUSTOM_BRIGHTNESS_VALUE = "is_custom_brightness_value";
    private static final String KEY_AOD_STOP_DELAY_TIME = "is_stop_delay";
    private static final String KEY_DELAY_AOD = "is_delay_aod";
    private static final String KEY_AOD_STOP_DELAY_TIME_VALUE = "is_stop_delay_time";
    private static final String KEY_SHOW_BATTER_AOD = "battery_show_aod";
    private static final String KEY_SHOW_NOTIFICATION_AOD = "battery_notification_aod";
    private static final String KEY_SHOW_MUSIC_AOD = "battery_music_aod";
    private static final String KEY_AOD_PATH = "aod_path";
    private static final String KEY_WALLPAPER_PATH = "wallpaper_path";
    private static final String KEY_BLUR_PATH = "aod_blur_path";
    private static final String KEY_BLUR__AOD_PATH = "aod_blur_aod_path";
    private static final String KEY_LOW_BATTERY_INDICATOR = "low_battery_indicator";


    private static final String PREF_NAME = "sub_pref";


    /**
     * Public, mutable static values; nothing in this class reads them.
     */
    public static int lifetime_discount_1= 35;
    public static int lifetime_discount_2= 10;
    public static int yearly_discount_1 = 30;
    public static int yearly_discount_2 = 10;

    /**
     * Private, so instances come only from getInstance.
     */
    private UtilSharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized ensures that concurrent first calls create a single instance. Storing the
     * application context avoids holding on to the caller's Activity.
     */
    public static synchronized UtilSharedPreference getInstance(Context context) {
        if (instance == null) {
            // After the first call, the context argument is ignored.
            instance = new UtilSharedPreference(context.getApplicationContext());
        }
        return instance;
    }

    public void setPremium(boolean isSubscribed) {
        // apply updates the in-memory value at once, so getters see it immediately, and writes to
        // disk in the background.
        sharedPreferences.edit().putBoolean(KEY_IS_PREMIUM, isSubscribed).apply();
        // The ads flag is changed only by this setter. Reading isPremium does not update it.
        BaseApplication.adsDisabled = isSubscribed;
    }

    public boolean isPremium() {

        // Unset means not premium.
        return sharedPreferences.getBoolean(KEY_IS_PREMIUM, false);
    }

    public void set24TimeFormat(boolean bool) {
        sharedPreferences.edit().putBoolean(KEY_TIME_FORMAT, bool).apply();
    }

    public boolean get24TimeFormat() {
        return sharedPreferences.getBoolean(KEY_TIME_FORMAT, false);
    }

    public void setKeyGestureTurnOnScreen(String bool) {
        sharedPreferences.edit().putString(KEY_GESTURE_TURN_ON_SCREEN, bool).apply();
    }

    public String getKeyGestureTurnOnScreen() {
        // Unset returns "Single tap".
        return sharedPreferences.getString(KEY_GESTURE_TURN_ON_SCREEN, "Single tap");
    }

    public void setExitGestures(int bool) {
        sharedPreferences.edit().putInt(KEY_EXIT_GESTURES, bool).apply();
    }

    public int getExitGestures() {
        // Unset returns 1.
        return sharedPreferences.getInt(KEY_EXIT_GESTURES, 1);
    }


    public void setKeyVibration(boolean bool) {
        sharedPreferences.edit().putBoolean(KEY_VIBRATION, bool).apply();
    }

    public boolean getKeyVibration() {
        return sharedPreferences.getBoolean(KEY_VIBRATION, false);
    }

    public void setAodService(boolean bool) {
        sharedPreferences.edit().putBoolean(KEY_IS_AOD, bool).apply();
    }

    public boolean isAodService() {
        return sharedPreferences.getBoolean(KEY_IS_AOD, false);
    }

    /**
     * Stored under the low-battery-indicator key, which getBatteryindicator reads back despite the
     * different method name.
     */
    public void setBatteryindicatorAOD(int bool) {
        sharedPreferences.edit().putInt(KEY_LOW_BATTERY_INDICATOR, bool).apply();
    }

    public int getBatteryindicator() {
        // Unset returns 0.
        return sharedPreferences.getInt(KEY_LOW_BATTERY_INDICATOR, 0);
    }

    public void setBatteryShow(boolean bool) {
        sharedPreferences.edit().putBoolean(KEY_BATTERY_SHOW, bool).apply();
    }

    public boolean getBatteryShow() {
        return sharedPreferences.getBoolean(KEY_BATTERY_SHOW, false);
    }

    public void setBatteryRules(int bool) {
        sharedPreferences.edit().putInt(KEY_BATTERY_RULES, bool).apply();
    }

    public int getBatteryRules() {
        return sharedPreferences.getInt(KEY_BATTERY_RULES, 0);
    }

    public void setKeyCustomBrightness(boolean bool) {
        sharedPreferences.edit().putBoolean(KEY_CUSTOM_BRIGHTNESS, bool).apply();
    }

    public boolean getKeyCustomBrightness() {
        return sharedPreferences.getBoolean(KEY_CUSTOM_BRIGHTNESS, false);
    }

    public void setKeyCustomBrightnessValue(int bool) {
        sharedPreferences.edit().putInt(KEY_CUSTOM_BRIGHTNESS_VALUE, bool).apply();
    }

    public int getKeyCustomBrightnessValue() {
        // Unset returns 5.
        return sharedPreferences.getInt(KEY_CUSTOM_BRIGHTNESS_VALUE, 5);
    }


    //save stop delay time value to shared preference
    public void setKeyAodStopDelayTimeValue(int bool) {
        sharedPreferences.edit().putInt(KEY_AOD_STOP_DELAY_TIME_VALUE, bool).apply();
    }

    //get stop delay time value from shared preference
    public int getKeyAodStopDelayTimeValue() {
        // Unset returns 2.
        return sharedPreferences.getInt(KEY_AOD_STOP_DELAY_TIME_VALUE, 2);
    }

    //delay aod
    public void setDelayAOD(int bool) {
        sharedPreferences.edit().putInt(KEY_DELAY_AOD, bool).apply();
    }

    public int getDelayAOD() {
        return sharedPreferences.getInt(KEY_DELAY_AOD, 0);
    }

    public void setKeyBatteryShowAOD(boolean bool) {
        sharedPreferences.edit().putBoolean(KEY_SHOW_BATTER_AOD, bool).apply();
    }

    public boolean getKeyBatteryShowAOD() {
        return sharedPreferences.getBoolean(KEY_SHOW_BATTER_AOD, false);
    }

    public void setKeyNotificationShowAOD(boolean bool) {
        sharedPreferences.edit().putBoolean(KEY_SHOW_NOTIFICATION_AOD, bool).apply();
    }

    public boolean getKeyNotificationShowAOD() {
        return sharedPreferences.getBoolean(KEY_SHOW_NOTIFICATION_AOD, false);
    }

    public void setKeyMusicShowAOD(boolean bool) {
        sharedPreferences.edit().putBoolean(KEY_SHOW_MUSIC_AOD, bool).apply();
    }

    public boolean getKeyMusicShowAOD() {
        return sharedPreferences.getBoolean(KEY_SHOW_MUSIC_AOD, false);
    }

    //save aod path to shared preference
    public void setKeyAODPath(String bool) {
        sharedPreferences.edit().putString(KEY_AOD_PATH, bool).apply();
    }

    //get aod path from shared preference
    public String getKeyAODPath() {
        // When unset, this returns the four-letter string "null", not a null reference, so callers
        // must compare against that string.
        return sharedPreferences.getString(KEY_AOD_PATH,"null");
    }

    //save wallpaper path to shared preference
    public void setKeyWallpaperPath(String bool) {
        sharedPreferences.edit().putString(KEY_WALLPAPER_PATH, bool).apply();
    }

    //get wallpaper path from shared preference
    public String getKeyWallpaperPath() {
        // Like the AOD path, an unset value comes back as the string "null".
        return sharedPreferences.getString(KEY_WALLPAPER_PATH, "null");
    }

    //save blur path to shared preference
    public void setBlurPath(String bool) {
        sharedPreferences.edit().putString(KEY_BLUR_PATH, bool).apply();
    }

    //get blur path from shared preference
    public String getBlurPath() {
        // Unset returns the string "null".
        return sharedPreferences.getString(KEY_BLUR_PATH, "null");
    }

    //save bLur__aod path to shared preference
    public void setAodBlurPath(String bool) {
        // This key is distinct from the blur path key, so the two blur paths are stored
        // separately.
        sharedPreferences.edit().putString(KEY_BLUR__AOD_PATH, bool).apply();
    }

    //get bLur__aod path from shared preference
    public String getAodBlurPath() {
        // Unset returns the string "null".
        return sharedPreferences.getString(KEY_BLUR__AOD_PATH, "null");
    }
}
