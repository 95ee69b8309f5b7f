/*
 * Access-ordered map that holds a TileModuleProvider's tiles and never evicts its own entries.
 * When it grows past maxSize, it instead fails one pending tile request and reports it to that
 * request's listener.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TileLruCache extends LinkedHashMap {
   public final TileModuleProvider provider;
   public final int maxSize;

   public TileLruCache(TileModuleProvider provider, int initialCapacity, int maxSize) {
      // true makes iteration follow access order, so reads move entries to the end.
      super(initialCapacity, 0.1F, true);
      this.provider = provider;
      this.maxSize = maxSize;
   }

   // Over capacity, fails the first pending request that is not being worked on instead of evicting.
   @Override
   public final boolean removeEldestEntry(Map.Entry eldest) {
      TileModuleProvider provider = this.provider;
      LinkedHashMap pending = provider.pending;
      // Example: with maxSize 4, the fifth insert triggers the scan. No entry is removed, so the
      // map can stay above maxSize.
      if (size() > this.maxSize) {
         for (Long key : (Set<Long>) pending.keySet()) {
            long index = key;
            // Requests already in working are skipped. The first pending request not in working is
            // removed from the queues, recorded with result 1 and passed to handleFailedTile, and
            // the scan stops there.
            if (!provider.working.containsKey(key)) {
               TileRequest request = (TileRequest) pending.get(key);
               if (request != null) {
                  provider.removeFromQueues(index);
                  TileLoadListener callback = (TileLoadListener) request.callback;
                  long tileIndex = request.tileIndex;
                  callback.recordResult(1);
                  if (DebugSettings.current().debugTileProviders) {
                     Log.d("OsmDroid", "MapTileProviderBase.mapTileRequestFailed(): ".concat(TileIndexFormat.describe(tileIndex)));
                  }
                  callback.handleFailedTile(tileIndex);
                  return false;
               }
            }
         }
         return false;
      }
      return false;
   }
}
