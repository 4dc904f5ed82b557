package app.handlers;

import app.adapter.AdapterListener;

/**
 * Pairs an index with a reference. No listener methods are overridden here.
 */
public final class IndexedHolder implements AdapterListener {
	public final int index;
	public final g.m_2 activityRef;

	public IndexedHolder(g.m_2 activityRef, int i) {
		this.index = i;
		this.activityRef = activityRef;
	}
}
