package app.nativeads;

import androidx.recyclerview.widget.RecyclerView;

import recycler.DataObserver;
import recycler.DataObserverRelay;
import recycler.ItemAdapter;
import recycler.ItemHolder;

/**
 * Base for adapters that wrap another one: ids, lifecycle calls and observer registration go
 * straight to the wrapped adapter.
 */
public abstract class AdapterDelegateBase extends ItemAdapter {
    public final ItemAdapter wrapped;

    public AdapterDelegateBase(ItemAdapter wrapped) {
        this.wrapped = wrapped;
        // Registered once per instance, on the wrapped adapter, so this adapter receives its
        // change events.
        wrapped.registerAdapterDataObserver(new DataObserverRelay(this, 2));
    }

    @Override
    public final long getItemId(int position) {
        // Uses the same position on the wrapped adapter, with no conversion for rows this adapter
        // inserts.
        return wrapped.getItemId(position);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final boolean onFailedToRecycleView(ItemHolder holder) {
        return wrapped.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewAttachedToWindow(ItemHolder holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(ItemHolder holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(ItemHolder holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public final void registerAdapterDataObserver(DataObserver observer) {
        // Observers register on the wrapped adapter, so they see its positions and counts, not
        // this adapter's.
        wrapped.registerAdapterDataObserver(observer);
    }

    @Override
    public final void unregisterAdapterDataObserver(DataObserver observer) {
        wrapped.unregisterAdapterDataObserver(observer);
    }
}
