package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Reply of mesai_programlarim for MesaiAlarmScheduler.refreshAlarms: on success the firms' shift
 * programmes (a list of maps) set the next alarm; on failure the alarm already set stays. Either
 * way the caller's callback runs last (it may finish a broadcast).
 */
public final class AlarmRefreshListener implements SuccessListener, ErrorCallback {
    public final Context context;
    public final Task callback;

    public AlarmRefreshListener(Context context, Task callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            MesaiAlarmScheduler.scheduleNext(this.context, result instanceof List ? (List) result : EmptyLists.EMPTY);
        } finally {
            done();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        done();
    }

    private void done() {
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
