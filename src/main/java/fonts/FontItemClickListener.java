/*
 * One instance is made per clickable view and carries the row and the action. Mode 0 rewrites the
 * stored list of user font folders without the row's title, then reloads the adapter in its
 * current load mode. Mode 1 opens a confirmation whose positive button passes this listener to
 * MiscDialogClickListener with 3. Any other mode forwards the row to the adapter's picker.
 */
package fonts;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import digitalclock.wallplive.dispaod.R;
import editor.dialogs.MiscDialogClickListener;

/**
 * Clicks in the font list. Mode 0 (a user folder's delete button) removes the folder from the
 * font folders, mode 1 (a user font's delete button) asks and then deletes the font file
 * (MiscDialogClickListener), mode 2 (a font row) picks the font.
 */
public final class FontItemClickListener implements View.OnClickListener {
    public final FontListAdapter adapter;
    public final FontItem fontItem;
    public final int mode;

    public FontItemClickListener(FontListAdapter adapter, FontItem fontItem, int mode) {
        this.adapter = adapter;
        this.fontItem = fontItem;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(adapter.getContext());
                // The folder list is one string joined by a separator. Only an entry equal to the
                // header's title is dropped, and if that entry occurs twice, only the first.
                ArrayList<String> dirs = new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString("userFontDirs", ""), "‚‗‚")));
                dirs.remove(fontItem.title);
                prefs.edit().putString("userFontDirs", TextUtils.join("‚‗‚", dirs)).apply();
                // The list is cleared and rebuilt in the same load mode, so the removed folder's
                // fonts disappear at once.
                adapter.clear();
                adapter.loadFonts(adapter.loadMode);
                adapter.notifyDataSetChanged();
                return;
            }
            case 1:
                new AlertDialog.Builder(adapter.getContext())
                        .setTitle(R.string.confirm_operation)
                        .setMessage(fontItem.name)
                        .setPositiveButton(android.R.string.yes, new MiscDialogClickListener(this, 3))
                        .setNegativeButton(android.R.string.no, null)
                        .show();
                return;
            // A row tap does something only while the adapter is attached to an open picker
            // dialog.
            default:
                if (adapter.picker != null) {
                    adapter.picker.onFontPicked(fontItem);
                }
        }
    }
}
