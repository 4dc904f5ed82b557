package shape.view;

import java.util.ArrayList;

/**
 * items starts null and must be assigned before use; the raw type leaves element types unchecked.
 */
public final class ShapeList {
    public ArrayList items;
}
