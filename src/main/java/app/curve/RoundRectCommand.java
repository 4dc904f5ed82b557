/*
 * Records a rounded rectangle command with its position, size and path direction. serialize
 * appends "r", then an empty string for clockwise and "1" for any other direction, then x, y,
 * width and height. copy passes the same style and direction to a new command.
 */
package app.curve;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;

import app.analytics.EventHandler;

public final class RoundRectCommand extends ShapeCommand {
	public final float x;
	public final float y;
	public final float width;
	public final float height;
	public final Path.Direction direction;
	public final EventHandler style;

	public RoundRectCommand(EventHandler style, float x, float y, float width, float height, Path.Direction direction) {
		this.style = style;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.direction = direction;
	}

	@Override
	public final void serialize(ArrayList items) {
		items.addAll(Arrays.asList(new String[] {
				"r",
				this.direction == Path.Direction.CW ? "" : "1",
				String.valueOf(this.x),
				String.valueOf(this.y),
				String.valueOf(this.width),
				String.valueOf(this.height)
		}));
	}

	@Override
	public final ShapeCommand copy() {
		return new RoundRectCommand(this.style, this.x, this.y, this.width, this.height, this.direction);
	}
}
