/*
 * Keeps the TextView with id text_title from an inflated item view; if the view lacks that id,
 * construction fails on the not-null check rather than later on use.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View viewFindViewById = view.findViewById(R.id.text_title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.titleView = (TextView) viewFindViewById;
    }
}
