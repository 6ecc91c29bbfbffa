package aero.panasonic.inflight.services.mediaplayer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generator for unique IDs.
 * IDs start at 1 and are incremented by 1. The counter is static, so
 * assigned IDs are unique across all instances of this class.
 */
final class IdGenerator {
    private static AtomicInteger counter = new AtomicInteger();

    /**
     * Creates an ID generator.
     */
    public IdGenerator() {
    }

    /**
     * Returns the next ID.
     * @return The next ID.
     */
    public static int nextId() {
        // Atomic, so concurrent callers never share an ID. Past Integer.MAX_VALUE it wraps to
        // Integer.MIN_VALUE.
        return counter.incrementAndGet();
    }

}
