/*
 * Carries the configuration passed to its constructor in public final fields. Because they are
 * assigned rather than copied, tasks and listeners refer to the caller's own collection objects.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class WorkerConfig {
    public final int policy;
    public final Context context;
    public final OpenHelperFactory scheduler;
    public final ArrayList tasks;
    public final Executor executor;
    public final boolean allowRetry;
    public final boolean allowCancel;
    public final LinkedHashSet listeners;
    public final MigrationContainer migrations;

    public WorkerConfig(Context context, MigrationContainer migrations, OpenHelperFactory scheduler, ArrayList tasks, int policy, Executor executor, Executor secondExecutor, boolean allowCancel, boolean allowRetry, LinkedHashSet listeners, ArrayList list, ArrayList list1) {
        // A policy of 0 is refused: throw null raises a NullPointerException before any field is
        // set.
        if (policy == 0) {
            throw null;
        }
        this.context = context;
        this.scheduler = scheduler;
        this.tasks = tasks;
        this.policy = policy;
        this.executor = executor;
        this.allowCancel = allowCancel;
        this.allowRetry = allowRetry;
        this.listeners = listeners;
        this.migrations = migrations;
    }
}
