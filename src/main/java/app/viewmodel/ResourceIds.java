/*
 * Holds one public static int that is not final, so any code may reassign it.
 */
package app.viewmodel;

public abstract class ResourceIds {
   public static int resourceId = 2131362935;
}
