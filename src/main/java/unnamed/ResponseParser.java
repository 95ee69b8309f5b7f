/*
 * Turns a completed task into a parsed result, possibly failing with I/O or JSON errors.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONException;

public interface ResponseParser {
   Object parseResponse(Task2 task) throws IOException, JSONException;
}
