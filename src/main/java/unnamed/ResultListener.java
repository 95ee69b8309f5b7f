/*
 * Callback getting one launched screen's answer after its contract has parsed it.
 */
package unnamed;

/**
 * Receives what a screen started for a result gave back, as its {@link ResultContract} reads it.
 */
public interface ResultListener {
    void onActivityResult(Object result);
}
