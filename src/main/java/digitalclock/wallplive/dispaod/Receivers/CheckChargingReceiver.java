/*
 * Starts or stops MainService in response to power-connected, power-disconnected and
 * battery-changed broadcasts, following settings saved in shared preferences. Each broadcast
 * re-reads three values: a service switch, a charging mode ("While charging", "While not charging"
 * or "Both") and a minimum battery percentage. Nothing is started or stopped unless the switch is
 * 1. The charging mode then picks start or stop. For battery-changed intents, getBatteryLevel is
 * also checked against the threshold afterwards, and that check can stop a service the mode check
 * just started.
 */
package digitalclock.wallplive.dispaod.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;

import digitalclock.wallplive.dispaod.Services.MainService;

public class CheckChargingReceiver extends BroadcastReceiver {

    /**
     * Reassigned on every onReceive, so it carries nothing between broadcasts.
     */
    SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", context.MODE_PRIVATE);
        // The default of 2 is not 1. Until the "service" key is written, every branch below is
        // skipped.
        int getstatus = prefs.getInt("service", 2);

        // Matched by exact string equality. A value that is none of the three modes sends every
        // branch to stopService.
        final String getcharging = prefs.getString("display_aod_when", "Both");
        Log.e("checkmain", "onReceive: getcharging :  " + getcharging + "--getstatus :" + getstatus);
        // The default of 0 never exceeds a real percentage, so the low-battery stop below stays
        // inactive until a threshold is saved.
        final int batterylevel = prefs.getInt("display_aod_when_battery", 0);

        if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
            Log.e("checkmain", "connected");
            if (getstatus == 1) {

                if (getcharging.equals("While charging") || getcharging.equals("Both")) {
                    context.startService(new Intent(context.getApplicationContext(), MainService.class));
                } else {
                    context.stopService(new Intent(context.getApplicationContext(), MainService.class));
                }
            }

        } else if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
            Log.e("checkmain", "disconnected");
            if (getstatus == 1) {
                if (getcharging.equals("While not charging") || getcharging.equals("Both")) {
                    context.startService(new Intent(context.getApplicationContext(), MainService.class));
                } else {
                    context.stopService(new Intent(context.getApplicationContext(), MainService.class));
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED) && getstatus == 1) {

            if (getstatus == 1) {
                if (!isPlugged(intent)) {
                    if (getcharging.equals("While not charging") || getcharging.equals("Both")) {
                        context.startService(new Intent(context.getApplicationContext(), MainService.class));

                    } else {
                        context.stopService(new Intent(context.getApplicationContext(), MainService.class));
                    }
                } else {
                    if (getcharging.equals("While charging") || getcharging.equals("Both")) {
                        context.startService(new Intent(context.getApplicationContext(), MainService.class));
                    } else {
                        context.stopService(new Intent(context.getApplicationContext(), MainService.class));
                    }
                }

            }

            // Runs after the mode check, so a low battery wins over a start. For example, level 15
            // with a threshold of 20 stops the service even when the mode is "Both".
            if (getBatteryLevel(intent) < batterylevel) {
                if (getstatus == 1) {
                    context.stopService(new Intent(context.getApplicationContext(), MainService.class));
                }
            } else {
                if (!isDisplayOn(context)) {
                    if (getstatus != 1) {
                        context.stopService(new Intent(context.getApplicationContext(), MainService.class));
                    }
                }
            }
        }
    }

    /**
     * From API 21, reports on if any display's state is anything other than STATE_OFF, so a dozing
     * or suspended display counts as on. Older releases fall back to PowerManager.isScreenOn.
     */
    private boolean isDisplayOn(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    return true;
                }
            }
            return false;
        } else {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isScreenOn();
        }
    }

    /**
     * Percentage is level divided by scale times 100. For example, level 45 of scale 100 gives
     * 45.0, and level 3 of scale 5 gives 60.0.
     */
    private float getBatteryLevel(Intent batteryStatus) {
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level != -1 && scale != -1) {
            return ((float) level / (float) scale) * 100.0f;
        }
        // When either extra is missing, 50 is returned. A threshold above 50 then stops the
        // service, and one at or below 50 does not.
        return 50;
    }

    /**
     * Any power source reported in EXTRA_PLUGGED, or BATTERY_STATUS_CHARGING, counts as plugged,
     * so a device on power that reports FULL or NOT_CHARGING is treated as plugged.
     */
    public boolean isPlugged(Intent intent) {
        boolean isPlugged = false;

        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A missing extra gives -1, and 0 means running on battery. Both fail plugged > 0, so only
        // a charging status can still mark the device as plugged.
        isPlugged = plugged > 0 || status == BatteryManager.BATTERY_STATUS_CHARGING;

        return isPlugged;
    }

}
