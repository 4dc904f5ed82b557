/*
 * Both grant flags arrive in one call: call permission first, then overlay.
 */
package digitalclock.wallplive.dispaod.Interfaces;

/** Told, when the permission sheet closes, which permissions are held. */
public interface IC_OnBottomSheetItemClick {
    void onCloseClick(boolean callGranted, boolean overlayGranted);
}
