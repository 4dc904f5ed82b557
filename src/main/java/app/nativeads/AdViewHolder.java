/*
 * Holds one ad row's views, filled in by NativeAdInterleaveAdapter.onCreateViewHolder, plus
 * adLoaded, which lets binding skip a new ad request unless forceReload is set.
 */
package app.nativeads;

import android.view.View;
import android.widget.LinearLayout;

import com.google.nativetemplates.TemplateView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout adContainer;
    public boolean adLoaded;
    public TemplateView smallTemplate;
    public TemplateView customTemplate;
    public TemplateView mediumTemplate;

    public AdViewHolder(View view) {
        super(view);
    }
}
