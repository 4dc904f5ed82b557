/*
 * Registered as an observer on the wrapped adapter, it forwards each change event to wrapper with
 * the same positions and counts, without translating them.
 */
package app.nativeads;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the change events of a wrapped adapter on to the wrapping adapter.
 */
public final class AdapterDataRelay extends RecyclerView.AdapterDataObserver {
    public final RecyclerView.Adapter wrapper;

    public AdapterDataRelay(RecyclerView.Adapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        wrapper.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * A move is passed on as a full data-set change rather than a move, so the wrapper rebinds all
     * rows.
     */
    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        wrapper.notifyDataSetChanged();
    }
}
