/*
 * Holds the wait time in milliseconds read from a JSON response; equality and hashing depend on
 * that one value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(final long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Scans top-level keys, skipping every other value, until it reaches nextRequestWaitMillis; if
     * the object ends first it throws IOException. The value may be a JSON string or a number, so
     * {"x":1,"nextRequestWaitMillis":"5000"} yields 5000, while a non-numeric string throws
     * NumberFormatException. Keys after it are never read. Closing the JsonReader in finally also
     * closes the given reader.
     */
    public static LogResponse parse(final BufferedReader bufferedReader) throws IOException {
        final JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            String nextName;
            JsonToken peek;
            String nextString;
            long waitMillis;
            while (true) {
                if (!jsonReader.hasNext()) {
                    throw new IOException("Response is missing nextRequestWaitMillis field.");
                }
                nextName = jsonReader.nextName();
                if (nextName.equals("nextRequestWaitMillis")) {
                    break;
                }
                jsonReader.skipValue();
            }
            peek = jsonReader.peek();
            if (peek == JsonToken.STRING) {
                nextString = jsonReader.nextString();
                waitMillis = Long.parseLong(nextString);
            } else {
                waitMillis = jsonReader.nextLong();
            }
            return new LogResponse(waitMillis);
        }
        finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogResponse) {
            final LogResponse other = (LogResponse) o;
            if (nextRequestWaitMillis == other.nextRequestWaitMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long waitMillis = this.nextRequestWaitMillis;
        // Folds the high and low 32 bits of the wait time together, then XORs the result with a
        // fixed constant.
        return (int) (waitMillis >>> 32 ^ waitMillis) ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return CommonHelper.concatLong(new StringBuilder("LogResponse{nextRequestWaitMillis="), nextRequestWaitMillis, "}");
    }
}
