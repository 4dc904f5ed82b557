// Stand-in for the star rating bar of com.github.ome450901:SimpleRatingBar (not served): a row of
// star images; a tap or drag sets the rating to the star under the finger.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating;
    private int starWidth = 100;
    private int starHeight = 100;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rebuild();
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        rebuild();
    }

    public int getNumStars() {
        return numStars;
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        refresh();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        refresh();
    }

    public void setStarWidth(int width) {
        starWidth = width;
        rebuild();
    }

    public void setStarHeight(int height) {
        starHeight = height;
        rebuild();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(numStars, value));
        refresh();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            int width = Math.max(1, getWidth());
            // Rounds up to a whole star: on a 500-pixel bar with 5 stars, x = 230 gives ceil(2.3)
            // = 3; the library can also step by halves through stepSize.
            setRating((float) Math.ceil(event.getX() / width * numStars), true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            star.setLayoutParams(new LayoutParams(starWidth, starHeight));
            addView(star);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < rating ? filledDrawable : emptyDrawable);
        }
    }
}
