/*
 * Writes a request's event list to an encoder context: encode casts its first argument to f9,
 * reads its list a, and passes that list to the context under the logRequest field descriptor. Any
 * other argument type fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements VisionOptions {

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final FieldDescriptor2 LOG_REQUEST_KEY = FieldDescriptor2.a("logRequest");

    @Override
	public final void encode(Object obj, Object obj2) throws IOException {
		kb request = (kb) obj;

        f9 androidLoggingEvent = (f9) request;

        ArrayList logEventList = androidLoggingEvent.a;

        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;

        objectEncoderContext.a(LOG_REQUEST_KEY, logEventList);
	}
}
