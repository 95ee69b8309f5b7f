/*
 * Declares a buffered byte source that is also a ReadableByteChannel: callers read bytes,
 * fixed-width integers, UTF-8 text, lines and decimal numbers, require or skip bytes, peek ahead,
 * copy into a SegmentBuffer, or match the next bytes against options with select.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends ByteStreamSource, ReadableByteChannel {
    InputStream inputStream();

    String readUtf8(long byteCount) throws EOFException;

    void require(long byteCount);

    long readDecimalLong() throws EOFException;

    String readUtf8Line() throws EOFException;

    void copyTo(long byteCount, SegmentBuffer sink) throws EOFException;

    int select(SdRandomList options);

    Item peek(long byteCount);

    String readUtf8String(Charset charset);

    void skip(long byteCount);

    byte readByte();

    short readShort();

    int readInt();

    long readLong() throws EOFException;

    void readFully(byte[] dest) throws EOFException;

}
