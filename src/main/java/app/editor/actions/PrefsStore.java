/*
 * Opens the editor's shared preferences and exposes them in the public field prefs.
 */
package app.editor.actions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The editor's preferences ("exitedByUser", recent fonts and colours, user font folders).
 */
public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app. Every instance reads the same
        // store by name.
        this.prefs = context.getSharedPreferences("editor_prefs", Context.MODE_PRIVATE);
    }
}
