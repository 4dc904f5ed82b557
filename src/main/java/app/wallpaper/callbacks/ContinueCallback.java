/*
 * Non-final, so it can be extended; target is fixed at construction and may be any object.
 */
package app.wallpaper.callbacks;

/**
 * Callback that holds the object it acts for; each caller reads the target it passed in.
 */
public class ContinueCallback implements dialogs.PendingCallback {
    public final Object target;

    public ContinueCallback(Object target) {
        this.target = target;
    }
}
