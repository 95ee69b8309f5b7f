/*
 * Continues the join-info request: parseResponse passes the reply through when it is a map and
 * turns anything else into null.
 */
package unnamed;

/**
 * Continuations by kind. 11: the business's join info (katilim_oncesi_bilgi) for the listing
 * detail dialog: the reply map, or null when it is no map; a failed call stays failed.
 */
public final class kapiBilgisiAl2 implements ResponseParser {
    public final byte kind;

    public kapiBilgisiAl2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object parseResponse(Task2 task) {
        Object result = task.getResult();
        // Lists, strings and null replies all become null, so the dialog has a single "no info"
        // case.
        return result instanceof java.util.Map ? result : null;
    }
}
