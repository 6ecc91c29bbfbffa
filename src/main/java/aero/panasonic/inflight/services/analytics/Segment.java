package aero.panasonic.inflight.services.analytics;

/**
 * Range between a start and an end value, identified by an id and ordered by its start.
 */
final class Segment implements Comparable {

    private int id;
    private long start;
    private long end;

    public Segment(int id, long start, long end) {
        this.id = id;
        this.start = start;
        this.end = end;
    }

    public final long length() {
        return end - start;
    }

    public final boolean contains(Segment other) {
        // Both bounds are inclusive, so a segment contains itself.
        return start <= other.start && other.end <= end;
    }

    public final boolean hasId(int id) {
        return this.id == id;
    }

    @Override
    final public boolean equals(Object object) {
        // Equality uses the id alone, while compareTo orders by start. Two equal segments may
        // compare as nonzero.
        return object instanceof Segment && this.id == ((Segment) object).id;
    }

    @Override
    final public int hashCode() {
        return id;
    }

    @Override
    final public int compareTo(Object object) {
        // Comparable is used raw, so comparing with a non-Segment throws ClassCastException.
        Segment other = (Segment) object;
        // Example: starts 10 and 4 give a positive value, so the segment starting at 10 sorts
        // after.
        return Long.compare(this.start, other.start);
    }
}
