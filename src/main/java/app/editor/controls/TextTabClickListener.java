/*
 * Switches the text tab between its date and time sections. Index 0 selects the date label and
 * shows only the date layout, and any other index does the same for time. After each click,
 * exactly one label is selected and one layout is visible.
 */
package app.editor.controls;

import android.view.View;

public final class TextTabClickListener implements View.OnClickListener {

    public final int index;
    public final TextTabFragment fragment;

    public TextTabClickListener(TextTabFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                this.fragment.dateText.setSelected(true);
                this.fragment.timeText.setSelected(false);
                this.fragment.dateLayout.setVisibility(View.VISIBLE);
                this.fragment.timeLayout.setVisibility(View.GONE);
                return;
            default:
                this.fragment.dateText.setSelected(false);
                this.fragment.timeText.setSelected(true);
                this.fragment.dateLayout.setVisibility(View.GONE);
                this.fragment.timeLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
