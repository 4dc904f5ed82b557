/*
 * Records a circle as a drawing command. serialize appends the tag "c" and the center x, center y
 * and radius as strings, leaving style out. copy builds a new command with the same values and the
 * same style object.
 */
package app.curve;

import app.analytics.EventHandler;

import java.util.ArrayList;
import java.util.Arrays;

public final class CircleCommand extends ShapeCommand {
	public final float centerX;
	public final float centerY;
	public final float radius;
	public final EventHandler style;

	public CircleCommand(EventHandler style, float centerX, float centerY, float radius) {
		this.style = style;
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
	}

	@Override
	public final void serialize(ArrayList items) {
		items.addAll(Arrays.asList(new String[]{
			"c",
			String.valueOf(this.centerX),
			String.valueOf(this.centerY),
			String.valueOf(this.radius)
		}));
	}

	@Override
	public final ShapeCommand copy() {
		return new CircleCommand(this.style, this.centerX, this.centerY, this.radius);
	}
}
