/*
 * An API call that completes a ResultCallback6 task instead of delivering a result object. execute
 * runs tryRemoveListener against an ApiConnection. Remote failures become a StatusException built
 * from a Status, and runtime failures pass to the task as they are. A DeadObjectException also
 * fails the task, but it is then rethrown to the caller.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class PendingResultCallback extends BaseFilter {
    public final ResultCallback6 taskSource;

    public PendingResultCallback(ResultCallback6 resultCallback6) {
        super(4);
        this.taskSource = resultCallback6;
    }

    @Override
    public final void setFailedResult(Status status) {
        // The Status is wrapped so the task fails with an exception that carries it.
        StatusException e = new StatusException(status);
        this.taskSource.trySetException(e);
    }

    @Override
    public final void setException(Exception exception) {
        this.taskSource.trySetException(exception);
    }

    @Override
    public final void execute(ApiConnection connection) throws DeadObjectException {
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            tryRemoveListener(connection);
        } catch (DeadObjectException e) {
            setFailedResult(StatusUtils.fromRemoteException(e));
            throw e;
        } catch (RemoteException e) {
            setFailedResult(StatusUtils.fromRemoteException(e));
        } catch (RuntimeException e) {
            this.taskSource.trySetException(e);
        }
    }

    /**
     * This removes the entry stored under the null key. If nothing was stored there, the task
     * completes with FALSE; otherwise CameraFactoryProvider.fail() is called.
     */
    public final void tryRemoveListener(ApiConnection connection) {
        if (connection.listenerMap.remove(null) == null) {
            this.taskSource.trySetResult(Boolean.FALSE);
        } else {
            CameraFactoryProvider.fail();
        }
    }
}
