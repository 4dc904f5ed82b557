/*
 * Only failure is overridden: the row's ad container is hidden, so a row without an ad takes no
 * space, and every other event keeps AdListener's default handling.
 */
package app.nativeads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load events of one ad row of NativeAdInterleaveAdapter: a row whose ad fails to load collapses.
 */
public final class AdRowListener extends AdListener {
    public final NativeAdInterleaveAdapter adapter;
    public final AdViewHolder holder;

    public AdRowListener(NativeAdInterleaveAdapter adapter, AdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        holder.adContainer.setVisibility(View.GONE);
    }
}
