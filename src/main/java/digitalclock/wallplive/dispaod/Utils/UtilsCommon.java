/*
 * Declares an empty public class with no fields or methods.
 */
package digitalclock.wallplive.dispaod.Utils;

public class UtilsCommon {
}
