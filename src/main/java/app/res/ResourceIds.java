/*
 * Holds two public static integer arrays of attribute ids, one with eighteen entries and one with
 * a single entry.
 */
package app.res;

// Styleable attribute id arrays
public abstract class ResourceIds {
    /**
     * Not final, so any code can replace or change these arrays.
     */
    public static int[] attrIds = {
        2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
        2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
        2130969097, 2130969098, 2130969099, 2130969100
    };
    public static int[] styleIds = {2130969220};
}
