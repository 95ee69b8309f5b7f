/*
 * Adapts one of two delegates to Executor. The kind byte records which constructor ran: 0 for an
 * ExecutorService and 1 for a LatchMessageHandler on the main looper. execute picks its path by
 * that byte and wraps runnables in RunnableWrapper only when it hands them to the service.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorAdapter implements Executor {
   public final Object delegate;
   public final byte kind;

   public ExecutorAdapter(ExecutorService service) {
      this.kind = 0;
      this.delegate = service;
   }

   public ExecutorAdapter() {
      this.kind = 1;
      LatchMessageHandler handler = new LatchMessageHandler(Looper.getMainLooper(), (byte) 3, false);
      Looper.getMainLooper();
      this.delegate = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      byte kind = this.kind;
      Object delegate = this.delegate;
      // Only kind 0 goes to the service; any other kind, which here can only be 1, posts the
      // runnable to the handler unchanged.
      switch (kind) {
         case 0:
            ((Executor) delegate).execute(new RunnableWrapper(runnable, (byte) 0));
            return;
         default:
            ((LatchMessageHandler) delegate).post(runnable);
      }
   }
}
