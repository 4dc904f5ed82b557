/*
 * Holds one recycler row and finds its llprogress LinearLayout once, at construction, for showing
 * loading progress.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import digitalclock.wallplive.dispaod.R

class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val progressContainer: LinearLayout = view.findViewById(R.id.llprogress)!!
}
