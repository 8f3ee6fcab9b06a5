/*
 * Exposes one shared, mutable static WeakHashMap, raw-typed, whose keys are held weakly.
 */
package app.ads;

import java.util.WeakHashMap;

public abstract class AdCaches {
   public static final WeakHashMap cache = new WeakHashMap();
}
