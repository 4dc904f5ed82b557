/*
 * While this sticky service runs, it listens for the screen turning off and for the user
 * unlocking, starting AODService on the first and stopping it on the second. The receiver lives
 * exactly as long as the service.
 */
package digitalclock.wallplive.dispaod.Services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

/**
 * The AOD controller, on while the AOD switch is on: when the screen goes off it shows the AOD
 * (AODService), and takes it away once the phone is unlocked.
 */
public class MainService extends Service {

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-off is delivered only to receivers registered at runtime, which is why the
            // receiver is held by a running service.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                startService(new Intent(context, AODService.class));
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                // USER_PRESENT arrives after the keyguard is dismissed, not at screen-on, so the
                // AOD stays on a lit lock screen until unlock.
                stopService(new Intent(context, AODService.class));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        // Turning the controller off also removes any AOD currently shown.
        stopService(new Intent(this, AODService.class));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
