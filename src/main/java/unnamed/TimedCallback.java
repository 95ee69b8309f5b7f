package unnamed;

import android.location.Location;

/**
 * Queue check while the shift runs (QueueHelpers.notifyNearDestination): with the courier's
 * sonPaketOlayiZamani record, a courier who is not queued, has had no package event for a minute
 * and stands within 50 m of the branch is put into the queue.
 */
public final class TimedCallback implements EventListener2 {
    public final long time;

    public TimedCallback(long time) {
        this.time = time;
    }

    public final void deliver(DatabaseRef lastEvent) {
        if (lastEvent != null) {
            lastEvent.get(this);
        }
    }

    @Override
    public final void onDataChange(JsonNode node) {
        Long last = (Long) node.getValue(Long.class);
        if (AppState.queued || AppState.onBreak || (last != null && time - last < 60000L)
                || AppState.branchLatitude == null || AppState.branchLongitude == null) {
            return;
        }
        try {
            Location location = AppState.getLocationManager().getLastKnownLocation("gps");
            if (location == null) {
                location = AppState.getLocationManager().getLastKnownLocation("network");
            }
            float[] distance = new float[1];
            if (location != null) {
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), AppState.branchLatitude, AppState.branchLongitude, distance);
                if (distance[0] <= 50.0f) {
                    QueueHelpers.enqueueCourier(CacheConfig.appContext);
                }
            }
        } catch (SecurityException ignored) {
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
