/*
 * A callback interface that receives one untyped result object.
 */
package unnamed;

public interface ResultHandler {
    void onResult(Object obj);
}
