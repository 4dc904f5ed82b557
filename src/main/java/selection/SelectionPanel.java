/*
 * Selection host with a raw, final but mutable list of checked items and the given TextView for
 * their count.
 */
package selection;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * The checked items of a panel and the view that shows how many there are.
 */
public final class SelectionPanel implements SelectionHost {
    public final ArrayList selectedItems = new ArrayList();
    public final TextView countView;

    public SelectionPanel(TextView countView) {
        this.countView = countView;
    }
}
