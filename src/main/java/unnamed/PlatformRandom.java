/*
 * A RandomGenerator whose bits come from ThreadLocalRandom, so each thread draws from its own
 * generator.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Random bits from the platform's per-thread generator.
 */
public final class PlatformRandom extends RandomGenerator {

    @Override
    public int nextBits(int bitCount) {
        return takeUpperBits(nextInt(), bitCount);
    }

    @Override
    public int nextInt() {
        return ThreadLocalRandom.current().nextInt();
    }
}
