/*
 * Feeds a list of strings to a list-style widget, inflating item_list_popup_window rows and
 * reusing recycled rows through a TitleViewHolder kept in the view's tag. Each row shows its
 * string. The row at selectedPosition is drawn in selected_color and every other row in
 * text_color.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import digitalclock.wallplive.dispaod.R

class ListPopupAdapter(
    private val context: Context,
    private val items: List<String>?,
    private val selectedPosition: Int
) : BaseAdapter() {
    override fun getCount(): Int {
        // A null list reports zero rows.
        return items?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return items!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: TitleViewHolder
        if (convertView == null) {
            // Initialize the view if it's null and bind the holder
            view = LayoutInflater.from(context).inflate(R.layout.item_list_popup_window, parent, false)
            holder = TitleViewHolder(view)
            view.tag = holder // Store the holder in the view
        } else {
            // Reuse the existing view and get the holder
            view = convertView
            holder = view.tag as TitleViewHolder
        }

        holder.titleView.isSelected = true
        holder.titleView.text = items!![position]

        // Only one position can match, so a selectedPosition outside the list, such as -1, leaves
        // every row in text_color.
        if (position == selectedPosition) {
            holder.titleView.setTextColor(context.getColor(R.color.selected_color))
        } else {
            holder.titleView.setTextColor(context.getColor(R.color.text_color))
        }

        return view
    }

}
