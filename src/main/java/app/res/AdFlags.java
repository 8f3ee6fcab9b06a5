/*
 * Holds a single public static mutable flag that starts as true.
 */
package app.res;

public abstract class AdFlags {
    public static boolean enabled = true;

}
