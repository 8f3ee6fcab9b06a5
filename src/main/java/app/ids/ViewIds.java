package app.ids;

/**
 * Holds a single public, non-final static int that any code may reassign.
 */
public abstract class ViewIds {
    public static int viewId = 2131362932;
}
