/*
 * Snapshots the adapter's rows once at construction and filters that snapshot on every query.
 * Matching is a case-insensitive substring test on the name. Headers (viewType 1) always pass, and
 * a null or empty query passes every row. publishResults then rewrites the adapter's contents in
 * place.
 */
package fonts;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filters the fonts of a FontListAdapter by name (section headers are kept).
 */
public final class FontFilter extends Filter {
    public final FontListAdapter adapter;
    public final ArrayList<FontItem> all = new ArrayList<>();

    public FontFilter(FontListAdapter adapter) {
        this.adapter = adapter;
        // The adapter must already be filled: rows added later are not in the snapshot and are
        // never searched.
        for (int i = 0; i < adapter.getCount(); i++) {
            all.add((FontItem) adapter.getItem(i));
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<FontItem> found = new ArrayList<>();
        String query = constraint == null ? "" : constraint.toString().toLowerCase();
        for (FontItem item : all) {
            if (item.viewType == 1 || query.isEmpty() || (item.name != null && item.name.toLowerCase().contains(query))) {
                found.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Change notification is turned off so the clear and each add do not redraw the list; a
        // single notifyDataSetChanged follows.
        adapter.setNotifyOnChange(false);
        adapter.clearItems();
        for (Object item : (ArrayList<?>) results.values) {
            adapter.add(item);
        }
        adapter.notifyDataSetChanged();
    }
}
