/*
 * One mutable static flag, false at start, that any code can change.
 */
package app.duas;

/** Process-wide switch that the settings screen reads. */
public abstract class AppConfig {
    public static boolean enabled = false;
}
