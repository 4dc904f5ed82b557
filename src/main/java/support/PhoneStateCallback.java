/*
 * Telephony listener that sends an "exit" broadcast, limited to the service's own package,
 * whenever the call state becomes ringing or off-hook.
 */
package support;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import digitalclock.wallplive.dispaod.services.AODControlService;

/**
 * Call-state listener of AODControlService. A ringing or answered call sends the "exit" broadcast,
 * which makes an open AOD screen leave (AODStateReceiver action 1), so the call screen is not
 * covered.
 */
public final class PhoneStateCallback extends PhoneStateListener {
    public final AODControlService service;

    public PhoneStateCallback(AODControlService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        // The idle state sends nothing, so the end of a call does not reopen anything from here.
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            Intent intent = new Intent("exit");
            // setPackage limits delivery to this app's own receivers.
            intent.setPackage(service.getPackageName());
            service.sendBroadcast(intent);
        }
    }
}
