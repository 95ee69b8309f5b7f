/*
 * Receives events as an integer type with an untyped payload, plus a separate finish callback.
 */
package unnamed;

public interface EventSink {
    void onEvent(int eventType, Object data);

    void onFinish();
}
