/*
 * A sticky started service whose only job is to hold a CheckChargingReceiver registration for the
 * power connected, power disconnected and battery changed broadcasts, from onCreate until
 * onDestroy.
 */
package digitalclock.wallplive.dispaod.Services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import digitalclock.wallplive.dispaod.Receivers.CheckChargingReceiver;

/**
 * Keeps CheckChargingReceiver registered (battery changes cannot be declared in the manifest), so
 * the AOD follows the charging and battery rules of the settings.
 */
public class BatteryService extends Service {
    private final CheckChargingReceiver chargingReceiver = new CheckChargingReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // RECEIVER_NOT_EXPORTED still receives these system broadcasts while refusing ones sent by
        // other apps.
        ContextCompat.registerReceiver(this, chargingReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(chargingReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
