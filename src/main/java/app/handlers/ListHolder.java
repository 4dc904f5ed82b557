/*
 * Wraps a list as an ItemsListener, keeping the same list object it was given.
 */
package app.handlers;

import app.listeners.ItemsListener;

import java.util.List;

public final class ListHolder implements ItemsListener {
	public final List items;

	public ListHolder(List list) {
		this.items = list;
	}
}
