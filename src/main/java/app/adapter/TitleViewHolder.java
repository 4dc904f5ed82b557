package app.adapter;

import android.view.View;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.R;

import app.support.t0_2;

public final class TitleViewHolder {
    public final TextView titleView;

    /**
     * Looks up text_title once; the layout must contain that id.
     */
    public TitleViewHolder(View view) {
        t0_2.m(view, "view");
        View viewFindViewById = view.findViewById(R.id.text_title);
        t0_2.l(viewFindViewById, "findViewById(...)");
        this.titleView = (TextView) viewFindViewById;
    }
}
