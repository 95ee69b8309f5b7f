/*
 * Consumer interface: takes a single value and returns nothing.
 */
package unnamed;

/** Receives one value (a read result, or the read's error Event); see DualCallbackDispatcher. */
public interface ResultSink {
    void accept(Object value);
}
