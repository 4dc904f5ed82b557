/*
 * Base for drawing commands: serialize appends string tokens to a list, and copy duplicates the
 * command.
 */
package app.curve;

import java.util.ArrayList;

public abstract class ShapeCommand {
	public abstract void serialize(ArrayList items);
	public abstract ShapeCommand copy();
}
