/*
 * Indexes migrations by start version, keeping each start's end versions in a sorted TreeMap that
 * findMigrationPath walks one hop at a time, each hop starting where the last one ended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * The migrations given to the database builder, by start version.
 */
public final class MigrationContainer {
    public final HashMap<Integer, TreeMap<Integer, Migration>> migrations = new HashMap<>();

    public final void addMigrations(Migration... list) {
        for (Migration migration : list) {
            TreeMap<Integer, Migration> targets = this.migrations.get(migration.startVersion);
            if (targets == null) {
                targets = new TreeMap<>();
                this.migrations.put(migration.startVersion, targets);
            }
            targets.put(migration.endVersion, migration);
        }
    }

    /**
     * The steps from start to end, each taking the farthest reachable version; null when the
     * versions can't be joined.
     */
    public final List<Migration> findMigrationPath(int start, int end) {
        ArrayList<Migration> path = new ArrayList<>();
        boolean upgrade = end > start;
        while (upgrade ? start < end : start > end) {
            TreeMap<Integer, Migration> targets = this.migrations.get(start);
            if (targets == null) {
                return null;
            }
            Migration next = null;
            // Upgrades scan end versions from highest down and downgrades from lowest up, so the
            // first match gets closest to end without passing it; e.g. 14 to 16 with 14→15 and
            // 14→16 registered takes 14→16 alone.
            for (Integer target : upgrade ? targets.descendingKeySet() : targets.navigableKeySet()) {
                if (upgrade ? target <= end && target > start : target >= end && target < start) {
                    next = targets.get(target);
                    break;
                }
            }
            if (next == null) {
                return null;
            }
            path.add(next);
            start = next.endVersion;
        }
        // Equal start and end skip the loop and give an empty list, not null.
        return path;
    }
}
