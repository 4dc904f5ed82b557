/*
 * Names the two pen modes: a normal pen and an eraser.
 */
package app.curve;

public enum PenType {
    default_pen,
    eraser
}
