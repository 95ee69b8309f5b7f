/*
 * Holds a window of up to 8192 bytes, readable from pos to limit, linked to other segments in a
 * circular doubly linked chain through next and prev. shareCopy lets two segments read one array.
 * The shared and owner flags then limit which segment may be written to or compacted. writeTo
 * moves bytes from this segment's readable part into another segment's free space.
 */
package unnamed;

public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public final boolean owner;
    public Segment next;
    public Segment prev;

    /**
     * Removes this segment from the chain and returns the next one, or null if it was the only one.
     */
    public final Segment pop() {
        // A segment whose next is itself is alone, so null is returned; either way its neighbours
        // are relinked around it.
        Segment result = (this.next == this) ? null : this.next;
        Segment previous = this.prev;
        previous.getClass();
        previous.next = this.next;
        Segment following = this.next;
        following.getClass();
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts the given segment after this one.
     */
    public final void push(Segment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        Segment following = this.next;
        following.getClass();
        following.prev = segment;
        this.next = segment;
    }

    public final Segment shareCopy() {
        // Marking the source shared stops writeTo from compacting its array later, since the copy
        // reads the same bytes; the copy is never an owner, so nothing can be written into it.
        this.shared = true;
        int pos = this.pos;
        int limit = this.limit;
        return new Segment(this.data, pos, limit, true, false);
    }

    public final void writeTo(Segment sink, int byteCount) {
        sink.getClass();
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkLimit = sink.limit;
            if (sinkLimit + byteCount > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }

                int sinkPos = sink.pos;
                // Compaction example: sink pos 3000, limit 8000, 1000 bytes to write; 9000 exceeds
                // 8192 but 6000 fits, so the bytes move to 0..5000 and the write lands at
                // 5000..6000.
                if (sinkLimit + byteCount - sinkPos > 8192) {
                    throw new IllegalArgumentException();
                }

                ArrayUtils.copyBytes(sinkData, sinkData, 0, sinkPos, sinkLimit);
                sinkLimit = sink.limit - sink.pos;
                sink.limit = sinkLimit;
                sink.pos = 0;
            }

            int start = this.pos;
            ArrayUtils.copyBytes(this.data, sinkData, sinkLimit, start, start + byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
        } else {
            CameraFactoryProvider.fail("only owner can write");
        }
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        super();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Creates an empty, writable 8192-byte segment.
     */
    public Segment() {
        super();
        this.data = new byte[8192];
        this.shared = false;
        this.owner = true;
    }
}
