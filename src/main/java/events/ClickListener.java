/*
 * Declares a single callback with no arguments and no result.
 */
package events;

/**
 * A step that a background task hands to the UI thread.
 */
public interface ClickListener {
    void onTriggered();
}
