/*
 * An implementer supplies all four methods, so one listener object handles additions, changes,
 * removals and the final error of one observed place.
 */
package unnamed;

/**
 * Listener of the children of a tree place (DatabaseRef.observeChildren): each new, changed or
 * removed child (the removed one with its last value), and the error that ends the listening. All
 * run on the main thread.
 */
public interface ChildEventListener {
    void onChildAdded(JsonNode child);

    void onChildChanged(JsonNode child);

    void onChildRemoved(JsonNode child);

    void onEvent(Event event);
}
