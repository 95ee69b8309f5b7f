/*
 * Wraps an Executor so it can be closed. The constructor tries to invoke the setter held in
 * ReflectionHolder.policySetter with true, but only on a ScheduledThreadPoolExecutor. close shuts
 * the wrapped executor down if it is an ExecutorService. equals and hashCode follow the identity
 * of the wrapped executor, so two wrappers around one instance compare equal.
 */
package unnamed;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class CloseableExecutor extends BaseExecutor implements Closeable {
   public final Executor executor;

   public CloseableExecutor(Executor executor) {
      this.executor = executor;
      Method policyMethod = ReflectionHolder.policySetter;

      // Any Throwable from the reflective call is swallowed, so a failing setter leaves the
      // executor as it was and construction still completes.
      try {
         ScheduledThreadPoolExecutor scheduled;
         if (executor instanceof ScheduledThreadPoolExecutor) {
            scheduled = (ScheduledThreadPoolExecutor) executor;
         } else {
            scheduled = null;
         }

         if (scheduled != null) {
            policyMethod = ReflectionHolder.policySetter;
            // A null setter means the step is skipped and the executor keeps its current setting.
            if (policyMethod != null) {
               policyMethod.invoke(scheduled, new Object[]{true});
            }
         }
      } catch (Throwable ignored) {
      }

   }

   @Override
   public final void close() {
      Executor executor = this.executor;
      ExecutorService service;
      // A plain Executor has no lifecycle, so close does nothing for it.
      if (executor instanceof ExecutorService) {
         service = (ExecutorService) executor;
      } else {
         service = null;
      }

      if (service != null) {
         service.shutdown();
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Wrapped executors are compared by reference, and identityHashCode below keeps hashCode
      // consistent with that.
      if (other instanceof CloseableExecutor && this.executor == ((CloseableExecutor) other).executor) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }
}
