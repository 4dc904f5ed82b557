/*
 * Header row that inflates the section title layout into itself and puts the given label into its
 * section_name text view.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.R;

public final class SectionTitleView extends LinearLayout {


    public SectionTitleView(Context context, String label) {
        super(context);

        View.inflate(getContext(), R.layout.section_title_ui, this);
        TextView sectionName = (TextView) findViewById(R.id.section_name);
        sectionName.setText(label);
    }
}
