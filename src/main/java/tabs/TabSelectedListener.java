/*
 * Tab listener that keeps the picker's selectedIndex and view pager on the chosen tab; unselect
 * and reselect do nothing.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

/**
 * Tabs of the background and sticker picker (kind 1): a selected category tab shows its page.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final WABgStickerChangeActivity activity;
    public final int kind;

    public TabSelectedListener(WABgStickerChangeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The index is stored even when the pager already shows that page.
        activity.selectedIndex = tab.getPosition();
        // The pager is moved only when its page differs, so a tab change that follows the pager
        // does not set the page again.
        if (activity.binding.viewPager.getCurrentItem() != tab.getPosition()) {
            activity.binding.viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
