/*
 * Callback with one method that receives a ParcelableItem result.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(ParcelableItem parcelableItem);
}
