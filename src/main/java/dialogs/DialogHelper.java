/*
 * showDialog calls isOnline and returns true at once when online; otherwise it shows an
 * AlertDialog, returns false, and runs isOnline again on each retry press, closing the dialog only
 * when that passes. The caller is not told of a later success, so it has to ask again.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.appcompat.app.AlertDialog;

/**
 * Connection check before opening a catalog screen. With a validated connection it returns true;
 * otherwise it shows the connection-lost dialog (title, message, retry and close labels given by
 * the caller) and returns false. Retry checks again and closes the dialog once online.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static boolean showDialog(Activity activity, String title, String message, String retry, String close, Object callback) {
        if (isOnline(activity)) {
            return true;
        }
        // Not cancelable: back presses and outside taps leave it open, so only close or a
        // successful retry ends it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(retry, null)
                .setNegativeButton(close, (d, which) -> d.dismiss())
                .create();
        // The retry listener is replaced after show because getButton returns null before then;
        // this also removes the default auto-dismiss, so a press while still offline leaves the
        // dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (isOnline(activity)) {
                dialog.dismiss();
            }
        }));
        dialog.show();
        return false;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        // Only NET_CAPABILITY_INTERNET of the active network is checked, so a network that
        // declares internet counts as online; no service or no active network means offline.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
