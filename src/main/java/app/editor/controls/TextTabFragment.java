/*
 * Text tab. It inflates its layout, wires the option buttons in the selected-text panel and in the
 * date and time sections, and sets up the date/time switch with the time label selected first.
 * setTextSelected swaps between the tab strip plus the unselected panel and the selected panel. It
 * runs once at creation from the host's current text selection, and again from TabPageListener on
 * each visit to the page.
 */
package app.editor.controls;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import digitalclock.wallplive.dispaod.R;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.widgets.option_ui;
import cydetec.waeditor.wamaker.controls.widgets.option_ui_new;

import animation.RatingClickListener;

public class TextTabFragment extends Fragment {

    public View view;
    public LinearLayout tabView;

    public TextView timeText, dateText;
    public LinearLayout timeLayout, dateLayout;

    /**
     * Scans only direct children. option_ui buttons get listener code 7, and option_ui_new buttons
     * get code 8.
     */
    public void addClickListenersTo(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof option_ui) {
                option_ui default1 = (option_ui) childAt;
                Log.e("addClickListenersTo", "---option_ui---: " + default1.style);
                default1.setActionEvent(new RatingClickListener(7, this, default1));
            }
            if (childAt instanceof option_ui_new) {
                option_ui_new default1 = (option_ui_new) childAt;
                Log.e("addClickListenersTo", "option_ui_new: " + default1);
                default1.setActionEvent(new RatingClickListener(8, this, default1));
            }
        }
    }

    /**
     * True hides the tab strip and the unselected panel and shows the selected one; false does the
     * reverse. Before onCreateView the view is null and nothing changes.
     */
    public void setTextSelected(boolean z) {
        View view = this.view;
        if (view != null) {
            ViewGroup unselectedText = (ViewGroup) view.findViewById(R.id.text_unselected);
            ViewGroup selectedText = (ViewGroup) this.view.findViewById(R.id.text_selected);
            int i = 0;
            this.tabView.setVisibility(!z ? 0 : 8);
            unselectedText.setVisibility(!z ? 0 : 8);
            if (!z) {
                i = 8;
            }
            selectedText.setVisibility(i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_text_tab, viewGroup, false);
        ViewGroup selectedPanel = (ViewGroup) this.view.findViewById(R.id.text_selected);
        ViewGroup dateLayout = (ViewGroup) this.view.findViewById(R.id.ll_date);
        ViewGroup timeLayout = (ViewGroup) this.view.findViewById(R.id.ll_time);

        addClickListenersTo(selectedPanel);
        addClickListenersTo(dateLayout);
        addClickListenersTo(timeLayout);

        // Must be assigned before the setTextSelected call below, which reads it.
        tabView = this.view.findViewById(R.id.lin_tab_view);
        timeText = this.view.findViewById(R.id.ui_text_time);
        dateText = this.view.findViewById(R.id.ui_text_date);
        this.dateLayout = this.view.findViewById(R.id.ll_date);
        this.timeLayout = this.view.findViewById(R.id.ll_time);
        timeText.setSelected(true);
        dateText.setOnClickListener(new TextTabClickListener(this, 0));
        timeText.setOnClickListener(new TextTabClickListener(this, 1));

        // Assumes the host is a MainActivity with an object layer; -1 means no text is selected.
        MainActivity activity = (MainActivity) getActivity();
        setTextSelected(activity.objectLayer.selectedTextId != -1);

        return this.view;
    }
}
