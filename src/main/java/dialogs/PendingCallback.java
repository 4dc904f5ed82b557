package dialogs;

/**
 * The step that waits on the no-internet dialog of EditorUtils.showInternetDialog: it goes on
 * once a retry finds the connection back, or stops when the user cancels.
 */
public interface PendingCallback {
    /** A retry found the internet reachable. */
    default void onConnected() {
    }

    /** The user cancelled the dialog. */
    default void onCancelled() {
    }
}
