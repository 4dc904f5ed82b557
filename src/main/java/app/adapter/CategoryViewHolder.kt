/*
 * Looks up the category title, the inner watch-face list and the see-all button once, when the
 * holder is created, so binding a row only sets their contents.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import digitalclock.wallplive.dispaod.R

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val categoryName: TextView = view.findViewById(R.id.txt_category_name)!!
    @JvmField
    val watchFacesList: RecyclerView = view.findViewById(R.id.rv_watch_faces)!!
    /**
     * The view behind img_see_all must be a LinearLayout to match this type.
     */
    @JvmField
    val seeAllLayout: LinearLayout = view.findViewById(R.id.img_see_all)!!

}
