/*
 * Holds two mutable int resource ids: one literal, one read from R.
 */
package app.res;

public abstract class ArrayIds {
        public static int a = 2130903040;

        public static int calculation_methods = com.selrilor.schedule.R.array.calculation_methods;
}
