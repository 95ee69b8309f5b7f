/*
 * Callback with a single method that receives one ParcelableItem.
 */
package unnamed;

public interface Listener2
{
    void handle(final ParcelableItem item);
}
