/*
 * The permission dialog calls this on cancel with both false, and on OK with its current grant
 * flags.
 */
package listeners;

/** Told, when the AOD permission dialog closes, whether phone state and overlay are allowed. */
public interface PermissionStore {
    void onAodPermissionResult(boolean phoneStateGranted, boolean overlayGranted);
}
