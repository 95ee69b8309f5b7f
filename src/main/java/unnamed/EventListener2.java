/*
 * Receives the values and the ending error of one tree read.
 */
package unnamed;

/**
 * Listener of a tree read: onDataChange gets each value (once for a single read), onEvent the error
 * that ends the read. Both run on the main thread.
 */
public interface EventListener2 {
    void onDataChange(JsonNode node);

    void onEvent(Event event);
}
