/*
 * Decompresses a BufferedSource with a java.util.zip.Inflater into Buffer segments. read repeats
 * readOrInflate until it produces bytes, the stream finishes, or the source runs dry.
 * readOrInflate hands the inflater the whole head segment of the source and skips from the source
 * only the bytes the inflater consumed, tracking the gap in bufferedBytes. close ends the inflater
 * before closing the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    /**
     * Bytes passed to the inflater by setInput that have not yet been skipped from the source.
     */
    public int bufferedBytes;
    public boolean closed;
    public final Inflater inflater;
    public final BufferedSource source;

    public InflaterSource(BufferedSource bufferedSource, Inflater inflater) {
        this.source = bufferedSource;
        this.inflater = inflater;
    }

    @Override
    public final Timeout timeout() {
        return this.source.upstream.timeout();
    }

    @Override
    public final long read(long j, Buffer buffer) {
        try {
            buffer.getClass();
            do {
                long readOrInflate = readOrInflate(j, buffer);
                if (readOrInflate > 0) {
                    return readOrInflate;
                }
                Inflater inflater = this.inflater;
                // A finished inflater, or one that needs a dictionary, ends the stream with -1
                // instead of pulling more input.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
            } while (!this.source.exhausted());
            // Reached when the source runs out while the inflater still expects compressed data.
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final void close() throws IOException {
        // Later calls return here, so the inflater is ended and the source is closed at most once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    public final long readOrInflate(long j, Buffer buffer) {
        try {
            Inflater inflater = this.inflater;
            if (j < 0) {
                Preconditions.checkNonNegative(j, "byteCount < 0: ");
                return 0L;
            }
            if (this.closed) {
                Util.throwIllegalState("closed");
                return 0L;
            }
            if (j != 0) {
                try {
                    Segment writableSegment = buffer.writableSegment(1);
                    // Output is limited to the room left in the segment. With limit 8000 and a
                    // request of 1000 bytes, at most 192 bytes are inflated.
                    int min = (int) Math.min(j, 8192 - writableSegment.limit);
                    BufferedSource bufferedSource = this.source;
                    // Input is supplied only once the inflater has used up its last chunk, and
                    // then as the whole readable range of the source's head segment.
                    if (inflater.needsInput() && !bufferedSource.exhausted()) {
                        Segment segment = bufferedSource.buffer.head;
                        segment.getClass();
                        this.bufferedBytes = segment.limit - segment.pos;
                        inflater.setInput(segment.data, segment.pos, this.bufferedBytes);
                    }
                    int inflate = inflater.inflate(writableSegment.data, writableSegment.limit, min);
                    int i = this.bufferedBytes;
                    if (i != 0) {
                        // Consumed bytes are skipped from the source. With 500 bytes handed over
                        // and 200 remaining, 300 are skipped and 200 stay recorded.
                        int remaining = i - inflater.getRemaining();
                        this.bufferedBytes -= remaining;
                        bufferedSource.skip(remaining);
                    }
                    if (inflate > 0) {
                        writableSegment.limit += inflate;
                        buffer.size += inflate;
                        return inflate;
                    }
                    // When nothing was written, the segment is removed from the buffer and
                    // recycled, so the buffer is not left holding an empty segment.
                    if (writableSegment.pos == writableSegment.limit) {
                        buffer.head = writableSegment.pop();
                        SegmentPool.recycle(writableSegment);
                    }
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
            }
            return 0L;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
