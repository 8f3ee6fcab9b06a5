/*
 * Six named int values in ascending order for other code to read; they are static but not final,
 * so each read fetches the current value.
 */
package app.resources;

/** Color resource ids. */
public abstract class ColorIds {
    public static int colorLowerA = 2131099794;
    public static int colorLowerB = 2131100426;
    public static int colorLowerC = 2131100451;
    public static int colorLowerD = 2131100478;
    public static int colorLowerE = 2131100479;
    public static int colorLowerF = 2131100482;
}
