/*
 * Fixed table of fourteen integer ids in a set order.
 */
package app.text;

public abstract class ThemeAttrIds {

    /**
     * Only the reference is final; the array's elements can still be written.
     */
    public static final int[] attrIds = new int[] {
            16842804,
            16842901,
            16842903,
            16842904,
            16842927,
            16843087,
            16843105,
            16843106,
            16843107,
            16843108,
            2130969939,
            2130969940,
            2130969941,
            2130969942
    };
}
