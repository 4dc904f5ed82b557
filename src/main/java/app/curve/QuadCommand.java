/*
 * Records a quadratic segment. serialize appends "q", then a dashed flag written as "1" or an
 * empty string, then x1, y1, x2 and y2 in that order. copy builds a new command that shares the
 * same style object.
 */
package app.curve;

import java.util.ArrayList;
import java.util.Arrays;

import app.analytics.EventHandler;

public final class QuadCommand extends ShapeCommand {
	public final float x1;
	public final float y1;
	public final float x2;
	public final float y2;
	public final boolean dashed;
	public final EventHandler style;

	public QuadCommand(EventHandler style, float x1, float y1, float x2, float y2, boolean dashed) {
		this.style = style;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.dashed = dashed;
	}

	@Override
	public final void serialize(ArrayList items) {
		items.addAll(Arrays.asList(new String[]{
			"q",
			this.dashed ? "1" : "",
			String.valueOf(this.x1),
			String.valueOf(this.y1),
			String.valueOf(this.x2),
			String.valueOf(this.y2)
		}));
	}

	@Override
	public final ShapeCommand copy() {
		return new QuadCommand(this.style, this.x1, this.y1, this.x2, this.y2, this.dashed);
	}
}
