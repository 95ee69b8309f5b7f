/*
 * Pairs a Buffer with a raw zlib stream. Kind 1 builds an InflaterSource that reads compressed
 * bytes from the buffer; other kinds build a DeflaterSink that writes compressed bytes into it.
 * The Inflater or Deflater is kept in zlibState, and close() goes through the wrapping source or
 * sink.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZlibStream implements Closeable {
    // 1: inflating, otherwise: deflating
    public final byte kind;
    public final Buffer buffer;
    public final boolean flag;
    public final Closeable zlibStream;
    public final Object zlibState;

    @Override // java.io.Closeable
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                ((DeflaterSink) this.zlibStream).close();
                return;
            default:
                ((InflaterSource) this.zlibStream).close();
                return;
        }
    }

    public ZlibStream(byte b, boolean z) {
        this.kind = b;
        switch (b) {
            case 1:
                flag = z;
                Buffer buffer1 = new Buffer();
                this.buffer = buffer1;
                // nowrap true reads raw deflate data, with no zlib header or checksum.
                Inflater inflater = new Inflater(true);
                this.zlibState = inflater;
                this.zlibStream = new InflaterSource(new RealBufferedSource(buffer1), inflater);
                return;
            default:
                flag = z;
                Buffer buffer2 = new Buffer();
                this.buffer = buffer2;
                // Level -1 is Deflater.DEFAULT_COMPRESSION, and nowrap true writes raw deflate
                // data with no header or trailer.
                Deflater deflater = new Deflater(-1, true);
                this.zlibState = deflater;
                this.zlibStream = new DeflaterSink(buffer2, deflater);
                return;
        }
    }
}
