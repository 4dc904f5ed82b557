/*
 * Abstract base requiring every concrete subclass to implement copy() returning a Shape.
 */
package shape.view;

public abstract class Shape {
    public abstract Shape copy();
}
