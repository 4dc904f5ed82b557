/*
 * Holds a reference to the see-all watch faces screen and has no behaviour of its own.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.SeeAllWatchFacesActivity;

public final class SeeAllActivityHolder {
	public final SeeAllWatchFacesActivity activity;

	public SeeAllActivityHolder(SeeAllWatchFacesActivity activity) {
		this.activity = activity;
	}
}
