/*
 * Records a line-to command. serialize appends "l", then a dashed flag written as "1" or an empty
 * string, then x and y. copy keeps the same style object.
 */
package app.curve;

import java.util.ArrayList;
import java.util.Arrays;

import app.analytics.EventHandler;

public final class LineCommand extends ShapeCommand {
	public final float x;
	public final float y;
	public final boolean dashed;
	public final EventHandler style;
	
	public LineCommand(EventHandler style, float x, float y, boolean dashed) {
		this.style = style;
		this.x = x;
		this.y = y;
		this.dashed = dashed;
	}

	@Override
	public final void serialize(ArrayList itemList) {
		itemList.addAll(Arrays.asList(new String[]{
			"l",
			this.dashed ? "1" : "",
			String.valueOf(this.x),
			String.valueOf(this.y)
		}));
	}

	@Override
	public final ShapeCommand copy() {
		return new LineCommand(this.style, this.x, this.y, this.dashed);
	}
}
