/*
 * View holder that looks up the chip's label and delete icon once, when the row is created, so
 * each bind reuses them without searching the view tree.
 */
package suggestions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import digitalclock.wallplive.dispaod.R;

/**
 * One recent-search chip (item_search_history): its text and its delete icon.
 */
public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final ImageView deleteIcon;

    public SuggestionViewHolder(View view) {
        super(view);
        this.label = view.findViewById(R.id.txt_suggestion);
        this.deleteIcon = view.findViewById(R.id.iv_delete_suggestion);
    }
}
