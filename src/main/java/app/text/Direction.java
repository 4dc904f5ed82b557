/*
 * Walk directions; LineMeasurer switches on ordinal, so this order matters.
 */
package app.text;

public enum Direction {
    ANY, UP, DOWN
}
