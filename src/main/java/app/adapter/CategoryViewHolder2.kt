package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import digitalclock.wallplive.dispaod.R

class CategoryViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val categoryName: TextView = view.findViewById(R.id.txt_category_name)
    val watchFacesList: RecyclerView = view.findViewById(R.id.rv_watch_faces)
    /**
     * The view behind img_see_all must be a LinearLayout to match this type.
     */
    val seeAllLayout: LinearLayout = view.findViewById(R.id.img_see_all)

}
