/*
 * A shared static Random behind an inclusive range helper.
 */
package quizdata;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    /** A random number from min to max, both included: nextInt(0, 3) gives 0, 1, 2 or 3. */
    public static int nextInt(int min, int max) {
        // If max is below min the bound is not positive and Random.nextInt throws.
        return min + random.nextInt(max - min + 1);
    }
}
