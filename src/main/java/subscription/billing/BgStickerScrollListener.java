/*
 * Loads further pages of background or sticker categories as the user scrolls the tab strip
 * sideways. On each scroll change it records the offset on the activity. Once the strip passes its
 * content width minus the screen width, it advances currentPage and calls loadTemplates(false). A
 * running shimmer animation is taken to mean a load is already in progress.
 */
package subscription.billing;

import android.graphics.Point;
import android.util.Log;
import android.view.ViewTreeObserver;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;
import cydetec.waeditor.wamaker.newadd.background.WABackgroundTemplatesModel;
import cydetec.waeditor.wamaker.newadd.sticker.WAStickerTemplatesModel;

public final class BgStickerScrollListener
implements ViewTreeObserver.OnScrollChangedListener {
    public final WABgStickerChangeActivity activity;
    /**
     * Screen size in pixels; only x, the width, is used for the end-of-scroll threshold.
     */
    public final Point screenSize;

    public BgStickerScrollListener(WABgStickerChangeActivity wABgStickerChangeActivity, Point point) {
        this.activity = wABgStickerChangeActivity;
        this.screenSize = point;
    }

    @Override
    public final void onScrollChanged() {
        // The offset is stored on the activity before the check. Example: tab content 3000 px wide
        // on a 1080 px screen loads the next page once scrollX exceeds 1920.
        this.activity.scrollOffset = this.activity.binding.tabLayout.getScrollX();
        // Loads the next page once the tabs are scrolled past their end and no page is loading.
        if (this.activity.scrollOffset > this.activity.binding.tabLayout.getChildAt(0).getMeasuredWidth() - this.screenSize.x
                && !this.activity.binding.shimmerLayout.isShimmerStarted()) {
            // The category test ignores case, and any category other than background uses the
            // sticker model. currentPage stops at getTotalpage, and a null model, as before the
            // first response, loads nothing.
            if (this.activity.category.equalsIgnoreCase("background")) {
                WABackgroundTemplatesModel wABackgroundTemplatesModel = this.activity.selectedBackground;
                if (wABackgroundTemplatesModel != null && this.activity.currentPage < wABackgroundTemplatesModel.getTotalpage()) {
                    this.activity.currentPage = 1 + this.activity.currentPage;
                    Log.e("page", " currentPage :: " + this.activity.currentPage);
                    this.activity.loadTemplates(false);
                }
            } else {
                WAStickerTemplatesModel wAStickerTemplatesModel = this.activity.selectedSticker;
                if (wAStickerTemplatesModel != null && this.activity.currentPage < wAStickerTemplatesModel.getTotalpage()) {
                    this.activity.currentPage = 1 + this.activity.currentPage;
                    Log.e("page", " currentPage :: " + this.activity.currentPage);
                    this.activity.loadTemplates(false);
                }
            }
        }
    }
}
