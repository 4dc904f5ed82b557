/*
 * Runs getprop for ro.miui.ui.version.name and treats a non-empty first line as MIUI. Any
 * IOException, or empty output, gives false.
 */
package digitalclock.wallplive.dispaod.Utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Tells MIUI (Xiaomi) phones, which need an extra permission to show the AOD over the lock screen. */
public class RomUtils {
    public static boolean checkIsMiuiRom() {
        try {
            Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024)) {
                // An unset property prints an empty line, which isEmpty treats like the null
                // returned at end of stream.
                return !TextUtils.isEmpty(reader.readLine());
            }
        } catch (IOException e) {
            return false;
        }
    }
}
