/*
 * Looks up a recycler row's watch face image, card_main view and img_pro image once when the
 * holder is built, so binding reuses them without repeated lookups.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import digitalclock.wallplive.dispaod.R

class WatchFaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    val watchFaceImage: ImageView = view.findViewById(R.id.img_watch_face)!!
    @JvmField
    val cardMain: View = view.findViewById(R.id.card_main)!!
    @JvmField
    val proImage: ImageView = view.findViewById(R.id.img_pro)!!
}
