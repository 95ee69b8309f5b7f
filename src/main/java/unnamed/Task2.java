/*
 * Holds a result that can be completed only once. setResult or setException marks it complete
 * under the lock, then dispatchListeners hands every waiting listener to its executor. Success,
 * failure and chaining are all built on addOnCompleteListener, which queues a wrapper and
 * dispatches at once, so a listener added after completion still runs. continueWith links two
 * tasks by completing the next one from this one's listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of an asynchronous call (an RPC, a tree read or write): it completes once, with a
 * result or an exception, and then runs each listener on the executor it was added with; a
 * listener added later runs at once. Listeners added without an executor run on the main thread.
 */
public class Task2 {
    public final Object lock = new Object();
    /**
     * Set under the lock by setResult or setException; a second completion attempt throws.
     */
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    // TaskCompletionRunnable entries, run once when the task completes.
    public final List listeners = Collections.synchronizedList(new ArrayList());

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            // The flag and value are set together under the lock. Listeners are dispatched only
            // after the lock is released, so listener code never runs while it is held.
            complete = true;
            result = value;
        }
        dispatchListeners();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        dispatchListeners();
    }

    public Task2 addOnSuccessListener(SuccessListener listener) {
        return addOnSuccessListener(MainExecutor.INSTANCE, listener);
    }

    public Task2 addOnSuccessListener(Executor executor, SuccessListener listener) {
        return addOnCompleteListener(executor, task -> {
            if (task.isSuccessful()) {
                // The wrapper reads the result field directly, so no TaskExecutionException can
                // arise here.
                listener.onSuccess(task.result);
            }
        });
    }

    public Task2 addOnFailureListener(ErrorCallback listener) {
        return addOnFailureListener(MainExecutor.INSTANCE, listener);
    }

    public Task2 addOnFailureListener(Executor executor, ErrorCallback listener) {
        return addOnCompleteListener(executor, task -> {
            if (task.exception != null) {
                listener.onFailure(task.exception);
            }
        });
    }

    public Task2 addOnCompleteListener(TaskCallback listener) {
        return addOnCompleteListener(MainExecutor.INSTANCE, listener);
    }

    public Task2 addOnCompleteListener(Executor executor, TaskCallback listener) {
        // Dispatching right after queueing means a listener added to an already complete task runs
        // at once instead of waiting forever.
        listeners.add(new TaskCompletionRunnable(executor, listener));
        dispatchListeners();
        return this;
    }

    /**
     * A task that completes with what the continuation returns for this task once it completes;
     * when the continuation returns a task (a follow-up call), with that task's outcome.
     */
    public Task2 continueWith(Executor executor, ResponseParser continuation) {
        Task2 next = new Task2();
        addOnCompleteListener(executor, task -> {
            try {
                Object value = continuation.parseResponse(task);
                if (value instanceof Task2) {
                    ((Task2) value).addOnCompleteListener(MainExecutor.IMMEDIATE, inner -> {
                        if (inner.getException() != null) {
                            next.setException(inner.getException());
                        } else {
                            next.setResult(inner.getResult());
                        }
                    });
                    // Returning here keeps next from being completed twice; the inner listener
                    // completes it.
                    return;
                }
                next.setResult(value);
            } catch (TaskExecutionException e) {
                // A failed task's exception passes through unwrapped.
                next.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Runs the waiting listeners once the task is complete. */
    public void dispatchListeners() {
        // Returns early while incomplete, leaving listeners queued for the completing call.
        if (!isComplete()) {
            return;
        }
        ArrayList pending;
        // The list is copied and cleared under its own lock, so each listener is taken by exactly
        // one dispatch even when completion and an add race.
        synchronized (listeners) {
            pending = new ArrayList(listeners);
            listeners.clear();
        }
        for (Object entry : pending) {
            ((TaskCompletionRunnable) entry).onComplete(this);
        }
    }
}
