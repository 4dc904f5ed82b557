/*
 * When the ad arrives, onNativeAdLoaded reads the adapter's config, shows the ad in one of the
 * holder's three templates and sets the holder's adLoaded flag last.
 */
package app.nativeads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.nativetemplates.TemplateView;

/**
 * A native ad arrived for an ad row of NativeAdInterleaveAdapter (kind 8): it is shown in the
 * row's template picked by the config's adSpacing (0 small, 1 medium, else custom) and the row is
 * marked loaded.
 */
public final class AdCallbacks implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final NativeAdInterleaveAdapter adapter;
    public final AdViewHolder holder;

    public AdCallbacks(int kind, NativeAdInterleaveAdapter adapter, AdViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        int type = adapter.config.adSpacing;
        // For example, adSpacing 1 picks mediumTemplate, while 2 or any other value besides 0 and
        // 1 picks customTemplate.
        TemplateView template = type == 0 ? holder.smallTemplate : type == 1 ? holder.mediumTemplate : holder.customTemplate;
        // All three templates are hidden first, so only the chosen one stays visible even if the
        // holder showed another before.
        holder.smallTemplate.setVisibility(View.GONE);
        holder.mediumTemplate.setVisibility(View.GONE);
        holder.customTemplate.setVisibility(View.GONE);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(ad);
        holder.adContainer.setVisibility(View.VISIBLE);
        holder.adLoaded = true;
    }
}
