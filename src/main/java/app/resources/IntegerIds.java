/*
 * Two named int values for other code to read; static but not final.
 */
package app.resources;

/** Integer resource ids. */
public abstract class IntegerIds {
    public static int integerLowerA = 2131427330;
    public static int integerLowerB = 2131427379;
}
