package app.nativeads;

import recycler.ItemAdapter;

public final class AdConfig {
    public String adUnitId;
    public int layoutResId;
    public ItemAdapter wrappedAdapter;
    public int containerResId;
    /**
     * Real items between ads; must be positive because the adapter divides by it.
     */
    public int adInterval;
    public int adSpacing;
    public boolean forceReload;
}
