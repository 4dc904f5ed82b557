/*
 * Adds one public field to RecyclerView's scroll listener; layoutManager stays null until
 * something assigns it.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a paged list; keeps the list's layout manager for the subclass.
 */
public abstract class BaseScrollListener extends RecyclerView.OnScrollListener {
    public RecyclerView.LayoutManager layoutManager;
}
