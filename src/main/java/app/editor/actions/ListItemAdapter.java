/*
 * Marker type; it adds nothing to ListAdapter.
 */
package app.editor.actions;

import android.widget.ListAdapter;

public interface ListItemAdapter extends ListAdapter {
}
