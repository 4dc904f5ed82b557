/*
 * Holds one untyped list of paths and has no behavior.
 */
package app.curve;

import java.util.ArrayList;

public final class PathList {
    public ArrayList paths;
}
