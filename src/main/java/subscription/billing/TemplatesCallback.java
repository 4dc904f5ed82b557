/*
 * Retrofit callback that fills the category tabs and the template pager from a list response.
 * Action 0 reads a WABackgroundTemplatesModel into selectedBackground, and any other value reads a
 * WAStickerTemplatesModel into selectedSticker. Each category name becomes a tab and is appended
 * to templateItems, the list the pager adapter shows, so later pages add to what is loaded unless
 * refresh was requested. Each path that handles a response or failure hides and stops the shimmer
 * if it is running, which BgStickerScrollListener reads to tell that no load is running. Failures
 * and non-success bodies show the error layout.
 */
package subscription.billing;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.wallpaper.ui.TemplatePagerAdapter;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;
import cydetec.waeditor.wamaker.newadd.background.AlldataItem;
import cydetec.waeditor.wamaker.newadd.background.WABackgroundTemplatesModel;
import cydetec.waeditor.wamaker.newadd.sticker.WAStickerTemplatesModel;

public final class TemplatesCallback
implements Callback {
    public final int action;
    public final WABgStickerChangeActivity activity;
    /**
     * True clears the existing tabs and templateItems before the new categories are added; false
     * appends a further page.
     */
    public final boolean refresh;

    public TemplatesCallback(WABgStickerChangeActivity wABgStickerChangeActivity, boolean bl2, int n) {
        this.action = n;
        this.activity = wABgStickerChangeActivity;
        this.refresh = bl2;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.action) {
            default: {
                if (this.activity.binding.shimmerLayout.isShimmerStarted()) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    this.activity.binding.shimmerLayout.setVisibility(8);
                    this.activity.binding.shimmerLayout.stopShimmer();
                }
                this.activity.binding.errorLayout.setVisibility(0);
                call.cancel();
                Log.e("error", " t :: " + throwable.getMessage());
                return;
            }
            case 0: 
        }
        if (this.activity.binding.shimmerLayout.isShimmerStarted()) {
            this.activity.binding.shimmerLayout.setVisibility(8);
            this.activity.binding.shimmerLayout.stopShimmer();
        }
        this.activity.binding.errorLayout.setVisibility(0);
        call.cancel();
        Log.e("error", " t :: " + throwable.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.action) {
            default: {
                // A non-2xx status or a null body goes straight to the error layout without
                // changing the stored model.
                if (response.isSuccessful() && response.body() != null) {
                    if (this.refresh) {
                        this.activity.binding.tabLayout.removeAllTabs();
                        this.activity.templateItems.clear();
                    }
                    // The model is stored before it is checked. So the page limit that
                    // BgStickerScrollListener reads from getTotalpage comes from the latest
                    // response, even one that reports an error.
                    this.activity.selectedSticker = (WAStickerTemplatesModel) response.body();
                    // Only a body with isError false and a message of exactly Success adds tabs.
                    // An empty or null category list leaves the tabs and the pager as they are.
                    if (!this.activity.selectedSticker.isError() && this.activity.selectedSticker.getMessage().equals("Success")) {
                        if (this.activity.selectedSticker.getAlldata() != null && !this.activity.selectedSticker.getAlldata().isEmpty()) {
                            int n = 0;
                            while (n < this.activity.selectedSticker.getAlldata().size()) {
                                String string2 = ((cydetec.waeditor.wamaker.newadd.sticker.AlldataItem) this.activity.selectedSticker.getAlldata().get(n)).getCatName();
                                TabLayout tabLayout = this.activity.binding.tabLayout;
                                TabLayout.Tab tab = tabLayout.newTab();
                                tab.setText(string2);
                                // The second argument selects the tab only when the layout was
                                // empty. The first category of a fresh list therefore becomes
                                // selected, and appended pages do not move the selection.
                                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                                this.activity.templateItems.add(string2);
                                ++n;
                            }
                            // An existing adapter is handed the shared list again and told to
                            // redraw. The first successful response instead builds the adapter
                            // with the fragment manager and lifecycle, then attaches it to the
                            // view pager.
                            if (this.activity.pagerAdapter != null) {
                                this.activity.pagerAdapter.pages = this.activity.templateItems;
                                this.activity.pagerAdapter.notifyDataSetChanged();
                            } else {
                                FragmentManager u02 = this.activity.getSupportFragmentManager();
                                TemplatePagerAdapter templatePagerAdapter = new TemplatePagerAdapter(this.activity.hostActivity, u02, this.activity.backPressDelegate, this.activity.templateItems, this.activity.category, this.activity.getLifecycle());
                                this.activity.pagerAdapter = templatePagerAdapter;
                                this.activity.binding.viewPager.setAdapter(templatePagerAdapter);
                            }
                        }
                    } else {
                        this.activity.binding.errorLayout.setVisibility(0);
                    }
                    // The fade is set to 1000 ms, but a running shimmer is hidden and stopped
                    // straight away.
                    this.activity.binding.shimmerLayout.animate().alpha(0.0f).setDuration(1000L);
                    if (this.activity.binding.shimmerLayout.isShimmerStarted()) {
                        this.activity.binding.shimmerLayout.setVisibility(8);
                        this.activity.binding.shimmerLayout.stopShimmer();
                    }
                } else {
                    if (this.activity.binding.shimmerLayout.isShimmerStarted()) {
                        this.activity.binding.shimmerLayout.setVisibility(8);
                        this.activity.binding.shimmerLayout.stopShimmer();
                    }
                    this.activity.binding.errorLayout.setVisibility(0);
                }
                return;
            }
            case 0: 
        }
        // Background branch: the same steps as the sticker branch above, except that the body is
        // logged first and the background AlldataItem type is read.
        Log.e("responsemy", "onResponse: " + response.body());
        if (response.isSuccessful() && response.body() != null) {
            if (this.refresh) {
                this.activity.binding.tabLayout.removeAllTabs();
                this.activity.templateItems.clear();
            }
            // As with stickers, the model replaces selectedBackground before its error flag is
            // checked.
            this.activity.selectedBackground = (WABackgroundTemplatesModel) response.body();
            if (!this.activity.selectedBackground.isError() && this.activity.selectedBackground.getMessage().equals("Success")) {
                if (this.activity.selectedBackground.getAlldata() != null && !this.activity.selectedBackground.getAlldata().isEmpty()) {
                    int n = 0;
                    while (n < this.activity.selectedBackground.getAlldata().size()) {
                        String string3 = ((AlldataItem) this.activity.selectedBackground.getAlldata().get(n)).getCatName();
                        TabLayout tabLayout = this.activity.binding.tabLayout;
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(string3);
                        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                        this.activity.templateItems.add(string3);
                        ++n;
                    }
                    if (this.activity.pagerAdapter != null) {
                        this.activity.pagerAdapter.pages = this.activity.templateItems;
                        this.activity.pagerAdapter.notifyDataSetChanged();
                    } else {
                        FragmentManager u02 = this.activity.getSupportFragmentManager();
                        TemplatePagerAdapter templatePagerAdapter = new TemplatePagerAdapter(this.activity.hostActivity, u02, this.activity.backPressDelegate, this.activity.templateItems, this.activity.category, this.activity.getLifecycle());
                        this.activity.pagerAdapter = templatePagerAdapter;
                        this.activity.binding.viewPager.setAdapter(templatePagerAdapter);
                    }
                }
            } else {
                this.activity.binding.errorLayout.setVisibility(0);
            }
            this.activity.binding.shimmerLayout.animate().alpha(0.0f).setDuration(1000L);
            if (this.activity.binding.shimmerLayout.isShimmerStarted()) {
                this.activity.binding.shimmerLayout.setVisibility(8);
                this.activity.binding.shimmerLayout.stopShimmer();
            }
        } else {
            if (this.activity.binding.shimmerLayout.isShimmerStarted()) {
                this.activity.binding.shimmerLayout.setVisibility(8);
                this.activity.binding.shimmerLayout.stopShimmer();
            }
            this.activity.binding.errorLayout.setVisibility(0);
        }
    }
}
