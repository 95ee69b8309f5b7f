/*
 * Blocking loops over 8 KB buffers. readBytes builds on copy, and readAll does the same for
 * characters. Each reads until end of stream and leaves both ends open.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;

/** Stream helpers (Kotlin's readBytes, readText, copyTo); the caller closes the streams. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        // read returns -1 only at end of stream; a read of 0 writes an empty chunk and reading
        // goes on.
        for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        // available() is only a size hint for the first buffer, which is never smaller than 8192;
        // the stream is still read to its end.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.max(8192, in.available()));
        copy(in, bytes);
        return bytes.toByteArray();
    }

    public static String readAll(Reader reader) throws IOException {
        StringWriter text = new StringWriter();
        char[] buffer = new char[8192];
        for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer)) {
            text.write(buffer, 0, n);
        }
        return text.toString();
    }
}
