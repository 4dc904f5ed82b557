/*
 * Keeps an activity and an index together as an AdapterListener; it declares no methods of its
 * own.
 */
package app.handlers;

import app.adapter.AdapterListener;

public final class IndexedHolder implements AdapterListener {
	public final int index;
	public final androidx.appcompat.app.AppCompatActivity activityRef;

	public IndexedHolder(androidx.appcompat.app.AppCompatActivity activityRef, int i) {
		this.index = i;
		this.activityRef = activityRef;
	}
}
