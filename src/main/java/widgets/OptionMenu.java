/*
 * Builds a popup menu of single-line text items, with a thin divider after each one, inside a
 * scrolling vertical list. Callers add items with addItem, which measures each label and keeps the
 * widest width seen so far. They then call finishLayout once, which drops the trailing divider and
 * gives every item the same width, capped at 300 dp. Each item click goes through a
 * RatingClickListener built with this popup and the caller's task.
 */
package widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.R;

import java.util.ArrayList;

import animation.RatingClickListener;

import app.editor.actions.FileUtils;
import app.editor.actions.MainInitTask;

import androidx.core.content.ContextCompat;

public final class OptionMenu extends PopupWindow {
    /**
     * One params object is passed for every item; its width stays MATCH_PARENT until finishLayout
     * sets a fixed width.
     */
    public final LinearLayout.LayoutParams itemParams;
    public final LinearLayout.LayoutParams dividerParams;

    public final int itemPaddingH = (int) FileUtils.dpToPx(13);
    public final int itemPaddingV = (int) FileUtils.dpToPx(3);
    public final int maxItemWidth = (int) FileUtils.dpToPx(300);
    /**
     * Running maximum of the measured item widths; it starts at 30 dp as a floor, and finishLayout
     * clamps it to maxItemWidth.
     */
    public int maxMeasuredWidth = (int) FileUtils.dpToPx(30);

    public final LinearLayout container;
    public final Context context;

    public OptionMenu(Context context){
        super(context);
        // allocated but never kept
        new ArrayList<>();
        // Kept because addItem creates its views after construction.
        this.context = context;

        itemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) FileUtils.dpToPx(1));

        ScrollView scroll = new ScrollView(context);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        // Adds 2 dp of space above and below each item.
        int margin = (int) FileUtils.dpToPx(2);
        itemParams.topMargin = margin;
        itemParams.bottomMargin = margin;

        scroll.addView(container);

        // Both sizes are WRAP_CONTENT, so the popup sizes itself from the scroll content; being
        // focusable lets it take input focus.
        setContentView(scroll);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.quick_edit_bg));
        setFocusable(true);

        // Insets each divider by 1 dp on both sides, so it stops just short of the popup edges.
        int dpmargin = (int) FileUtils.dpToPx(1);
        dividerParams.rightMargin = dpmargin;
        dividerParams.leftMargin = dpmargin;
    }


    public final void addItem(int textID, MainInitTask onClick) {
        Context context = this.context;
        
        TextView textView = new TextView(context);
        textView.setText(textID);
        // Clicks are routed through RatingClickListener, which is given code 11, this popup and
        // the caller's task.
        textView.setOnClickListener(new RatingClickListener(11,this , onClick));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(Color.parseColor("#535353"));
        // A single line with an end ellipsis, plus the max width, means a label wider than 300 dp
        // is cut with an ellipsis instead of wrapping.
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setMaxWidth(maxItemWidth);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        int ph = itemPaddingH;
        int pv = itemPaddingV;
        textView.setPadding(ph, pv, ph, pv);
        textView.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.menu_item_bg));

        // Passing 0 for both specs means UNSPECIFIED, so the result is the label's natural width
        // including padding, limited only by the max width. For example, items measuring 120 px
        // and then 180 px leave the maximum at 180 px, provided 30 dp is smaller.
        textView.measure(0, 0);
        int measuredWidth = textView.getMeasuredWidth();
        if(measuredWidth > maxMeasuredWidth){
            maxMeasuredWidth = measuredWidth;
        }

        LinearLayout container = this.container;
        container.addView(textView,itemParams);

        // Every item gets a divider after it, including the last one; finishLayout removes that
        // trailing divider.
        View divider = new View(context);
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#e5e5e5"));
        divider.setBackgroundDrawable(drawable);

        container.addView(divider,dividerParams);
    }

    public final void finishLayout(){
        final LinearLayout container = this.container;

        // After any addItem call, the last child is a divider. On an empty menu the index is -1,
        // getChildAt returns null, and nothing is removed.
        View rem = container.getChildAt(container.getChildCount() - 1);
        if(rem != null && !(rem instanceof TextView)) {
            container.removeView(rem);
        }

        // If the widest label measured 900 px and 300 dp is 600 px, every item gets 600 px. The
        // clamped value is stored back into the field.
        int itemWidth = Math.min(maxMeasuredWidth,maxItemWidth);
        maxMeasuredWidth = itemWidth;

        // Only text items get the fixed width, while dividers keep MATCH_PARENT. requestLayout is
        // needed because editing the params in place does not trigger a new layout.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if(child instanceof TextView){
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.width = itemWidth;
                child.requestLayout();
            }
        }
    }
}
