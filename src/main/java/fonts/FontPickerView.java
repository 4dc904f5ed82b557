/*
 * A ListView that owns its FontListAdapter, created with load mode 0. Callers set mode and then
 * call refresh, which empties the adapter, reloads it for that mode and redraws once.
 */
package fonts;

import android.content.Context;
import android.widget.ListView;

/**
 * The font list of the font picker. mode is the list shown (FontListAdapter.loadFonts: 0 bundled,
 * 1 the user's font folders, 2 recent); refresh reloads it, for example after fonts were imported.
 */
public final class FontPickerView extends ListView {
    public final FontListAdapter adapter;
    public int mode;

    public FontPickerView(Context context) {
        super(context);
        this.adapter = new FontListAdapter(context, 0);
        setAdapter(this.adapter);
    }

    public final void refresh() {
        adapter.clear();
        adapter.loadFonts(mode);
        adapter.notifyDataSetChanged();
    }
}
