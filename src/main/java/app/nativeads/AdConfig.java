/*
 * Plain settings that NativeAdInterleaveAdapter reads to place and load ad rows.
 */
package app.nativeads;

import androidx.recyclerview.widget.RecyclerView;

public final class AdConfig {
    public String adUnitId;
    public int layoutResId;
    public RecyclerView.Adapter wrappedAdapter;
    public int containerResId;
    public int adInterval;
    public int adSpacing;
    public boolean forceReload;
}
