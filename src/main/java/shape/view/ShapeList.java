package shape.view;

import java.util.ArrayList;

/**
 * items starts null and must be assigned before use.
 */
public final class ShapeList {
    public ArrayList<ShapeHolder> items;
}
