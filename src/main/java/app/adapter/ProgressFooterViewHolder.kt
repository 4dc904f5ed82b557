package app.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import digitalclock.wallplive.dispaod.R

/**
 * Progress ViewHolder that includes a LinearLayout container
 * for the loading progress.
 */
class ProgressFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A layout without llprogress makes this footer holder throw on creation.
     */
    @JvmField
    val progressContainer: LinearLayout = view.findViewById(R.id.llprogress)!!
}
