/*
 * Static helpers shared by the clock screens: asset listings built by listAssets, font loading
 * that falls back to the default font, date and time formatting driven by the
 * AOD_PREFERENCENAME_DIGITAL preferences, Uri-to-path resolution, a running-service check and
 * immersive mode. Nothing keeps state except the public static flag_experience.
 */
package digitalclock.wallplive.dispaod.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Asset lists, fonts, date and time helpers of the AOD and wallpaper clocks. */
public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /** 1 after an editor saved, 2 after a clock was set as AOD. */
    public static int flag_experience;

    /** The clock fonts: the font files directly under fonts/, in name order. */
    public static ArrayList<String> getFontStylePath(Context context) {
        // Keeps only names ending in .ttf or .otf, so subfolders and other files under fonts/ are
        // dropped; the result stays sorted by name.
        ArrayList<String> fonts = listAssets(context, "fonts");
        fonts.removeIf(path -> !path.endsWith(".ttf") && !path.endsWith(".otf"));
        return fonts;
    }

    /** The background images: asset paths under backgrounds/; the first is the gallery tile. */
    public static ArrayList<String> getBgPath(Context context) {
        return listAssets(context, "backgrounds");
    }

    /** The emoji images: asset paths under emoji/. */
    public static ArrayList<String> getEmojiPath(Context context) {
        return listAssets(context, "emoji");
    }

    private static ArrayList<String> listAssets(Context context, String folder) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            // AssetManager.list gives bare names in no guaranteed order, so sorting keeps each
            // entry's index stable.
            Arrays.sort(names);
            for (String name : names) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException e) {
            Log.e(TAG, "listAssets: " + folder, e);
        }
        return paths;
    }

    /** The font at an asset path, or the default font when there is none. */
    public static Typeface createTypeface(Context context, String fontPath) {
        if (fontPath == null) {
            return Typeface.DEFAULT;
        }
        // createFromAsset throws a RuntimeException for a missing or unreadable font; the error is
        // logged and the default font used, so a stored font path that no longer exists does not
        // break the clock.
        try {
            return Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (RuntimeException e) {
            Log.e(TAG, "createTypeface: " + fontPath, e);
            return Typeface.DEFAULT;
        }
    }

    /** Today's date in the pattern; "---" in a pattern stands for a line break. */
    public static String getDateFromFormat(String pattern) {
        if (pattern == null) {
            return "";
        }
        // Example: the pattern EEE---dd becomes EEE, a newline, then dd, which gives the weekday
        // name, a line break and the two-digit day. The default locale sets month and day names,
        // and a pattern SimpleDateFormat rejects throws IllegalArgumentException.
        return new SimpleDateFormat(pattern.replace("---", "\n"), Locale.getDefault()).format(new Date());
    }

    private static boolean is24Hour(Context context) {
        // A timeFormat of 1 means 24-hour; any other value, including the missing default 0, means
        // 12-hour. Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", 0).getInt("timeFormat", 0) == 1;
    }

    /** Hour and minute clocks in the 12 or 24 hour format chosen in the settings. */
    public static void set24HourFormat(Context context, TextClock hour, TextClock minute) {
        // Both the 12-hour and 24-hour patterns get the same value, so the clocks follow this
        // setting rather than the system 24-hour switch: hh shows 01 to 12 and HH shows 00 to 23.
        String hourFormat = is24Hour(context) ? "HH" : "hh";
        hour.setFormat12Hour(hourFormat);
        hour.setFormat24Hour(hourFormat);
        minute.setFormat12Hour("mm");
        minute.setFormat24Hour("mm");
    }

    /** AM or PM now, hidden while the clock shows 24 hours. */
    public static void settingAMPM(TextView ampm) {
        // In 12-hour mode the text is fixed from the time of this call.
        if (is24Hour(ampm.getContext())) {
            ampm.setVisibility(View.GONE);
        } else {
            ampm.setText(Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        }
    }

    /** The file path of a content or file Uri. */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Content Uris are resolved through the MediaStore DATA column; with no row or a null
            // value, the Uri's own path is returned instead.
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (path != null) {
                        return path;
                    }
                }
            } catch (IllegalArgumentException e) {
                // getColumnIndexOrThrow throws IllegalArgumentException when DATA is absent; the
                // error is logged and the fallback below is used.
                Log.e(TAG, "getPath: " + uri, e);
            }
            return uri.getPath();
        }
        // Any other scheme, such as http, is rejected with URISyntaxException for the caller to
        // handle.
        throw new URISyntaxException(uri.toString(), "not a file or content uri");
    }

    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void hideSystemUI(Activity activity) {
        // IMMERSIVE keeps the status and navigation bars hidden until the user swipes from an
        // edge. The LAYOUT_ flags lay content out as if the bars were hidden, so it does not
        // resize when they appear.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
