/*
 * Aliases the two page layouts' generated ids, ready to pass to a LayoutInflater.
 */
package A3;

/** Layouts of the deeds tracker's two pages. */
public abstract class Layouts {

        public static int fragment_targets = com.selrilor.schedule.R.layout.fragment_targets;

        public static int fragment_categories = com.selrilor.schedule.R.layout.fragment_categories;
}
