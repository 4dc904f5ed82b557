/*
 * Base for an adapter that wraps another. Item ids, attach and recycle callbacks and observer
 * registration all go straight to the wrapped adapter, leaving subclasses to define count, view
 * types, creation and binding.
 */
package app.nativeads;

import androidx.recyclerview.widget.RecyclerView;


public abstract class AdapterDelegateBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter wrapped;

    public AdapterDelegateBase(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        // Registers an AdapterDataRelay holding this adapter as an observer of the wrapped one.
        wrapped.registerAdapterDataObserver(new AdapterDataRelay(this));
    }

    @Override
    public final long getItemId(int position) {
        // The position is passed through unchanged, not mapped to the wrapped adapter's index.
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
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return wrapped.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        wrapped.registerAdapterDataObserver(observer);
    }

    @Override
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        wrapped.unregisterAdapterDataObserver(observer);
    }
}
