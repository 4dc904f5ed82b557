/*
 * Records an oval by its bounding rectangle. serialize appends "o" followed by left, top, right
 * and bottom. copy builds a fresh RectF, so the copy does not share bounds with the original.
 */
package app.curve;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;

import app.analytics.EventHandler;

public final class OvalCommand extends ShapeCommand {
	public final RectF bounds;
	public final EventHandler style;

	public OvalCommand(EventHandler style, RectF bounds) {
		this.style = style;
		this.bounds = bounds;
	}

	@Override
	public final void serialize(ArrayList items) {
		items.addAll(Arrays.asList(new String[]{
				"o",
				String.valueOf(this.bounds.left),
				String.valueOf(this.bounds.top),
				String.valueOf(this.bounds.right),
				String.valueOf(this.bounds.bottom)
		}));
	}

	@Override
	public final ShapeCommand copy() {
		return new OvalCommand(this.style, new RectF(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom));
	}
}
