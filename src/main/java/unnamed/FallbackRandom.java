/*
 * Random number source that gives each thread its own lazily created java.util.Random.
 */
package unnamed;

import java.util.Random;

/**
 * Random bits from a java.util.Random kept per thread.
 */
public final class FallbackRandom extends RandomGenerator {
    private final ThreadLocal<Random> random = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            // Runs once per thread on the first get, so threads never share one generator.
            return new Random();
        }
    };

    @Override
    public int nextBits(int bitCount) {
        // Each call uses one fresh int and keeps bitCount of its bits through the base class's
        // takeUpperBits.
        return takeUpperBits(nextInt(), bitCount);
    }

    @Override
    public int nextInt() {
        return random.get().nextInt();
    }
}
