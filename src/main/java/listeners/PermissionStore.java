package listeners;

/**
 * Told by PermissionDialogFragment which of the two AOD permissions the user granted.
 */
public interface PermissionStore {
    void onAodPermissionResult(boolean phoneStateGranted, boolean overlayGranted);
}
