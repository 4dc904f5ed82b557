/*
 * Inserts an ad row after every adInterval rows of the wrapped adapter, marking ad rows with view
 * type 900. Every other position is shifted back by the number of ads before it. Ad rows are
 * inflated from the configured layouts. Each bind starts a native ad request unless the holder
 * already has an ad and forceReload is off.
 */
package app.nativeads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import digitalclock.wallplive.dispaod.R;


public final class NativeAdInterleaveAdapter extends AdapterDelegateBase {
    public final AdConfig config;

    public NativeAdInterleaveAdapter(AdConfig config) {
        super(config.wrappedAdapter);
        this.config = config;
    }

    @Override
    public int getItemCount() {
        int superCount = wrapped.getItemCount();
        // There is one ad per full interval: 7 items with adInterval 3 give 7 + 2 = 9 rows.
        // adInterval must be positive, because zero throws ArithmeticException.
        return superCount + (superCount / config.adInterval);
    }

    @Override
    public int getItemViewType(int position) {
        // With adInterval 3, positions 3 and 7 are ads, and position 4 maps to wrapped index 4 -
        // 5/4 = 3. The wrapped adapter must not use 900 as its own view type.
        return (position + 1) % (config.adInterval + 1) == 0 ? 900
                : wrapped.getItemViewType(position - ((position + 1) / (config.adInterval + 1)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 900) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // A holder already marked loaded keeps its ad when rebound, unless forceReload is set.
            if (!config.forceReload && adHolder.adLoaded) {
                return;
            }
            AdLoader adLoader = new AdLoader.Builder(adHolder.adContainer.getContext(), config.adUnitId)
                    .forNativeAd(new AdCallbacks(8, this, adHolder))
                    .withAdListener(new AdRowListener(this, adHolder))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            AdRequest request = new AdRequest.Builder().build();
            adLoader.loadAd(request);

        } else {
            wrapped.onBindViewHolder(holder, position - ((position + 1) / (config.adInterval + 1)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 900) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View adContainer = inflater.inflate(config.layoutResId, parent, false);
            ViewGroup dynamicContainer = adContainer.findViewById(config.containerResId);
            // The shared native-ad layout is nested inside the configured container. The three
            // template views and the ad container are then looked up from the whole inflated row.
            LinearLayout contentLayout = (LinearLayout) inflater.inflate(R.layout.item_admob_native_ad, parent, false);
            dynamicContainer.addView(contentLayout);

            AdViewHolder adViewHolder1 =  new AdViewHolder(adContainer);
            adViewHolder1.smallTemplate = adContainer.findViewById(R.id.my_templatesmall);
            adViewHolder1.customTemplate = adContainer.findViewById(R.id.my_templatecustom);
            adViewHolder1.mediumTemplate = adContainer.findViewById(R.id.my_templatemedium);

            adViewHolder1.adLoaded = false;

            adViewHolder1.adContainer = adContainer.findViewById(R.id.native_ad_container);
            return adViewHolder1;

        } else {
            return wrapped.onCreateViewHolder(parent, viewType);
        }
    }
}
