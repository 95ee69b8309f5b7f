/*
 * A Handler whose behavior is chosen by kind. Kind 0 finishes an async runner on the looper's
 * thread, and any other kind falls back to the default Handler behavior.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class LatchMessageHandler extends Handler {
   public final byte kind;

   public LatchMessageHandler(Looper looper, byte kind) {
      super(looper);
      this.kind = kind;
      Looper.getMainLooper();
   }

   public LatchMessageHandler(Looper looper, Handler.Callback callback, byte kind) {
      super(looper, callback);
      this.kind = kind;
   }

   public LatchMessageHandler(Looper looper, byte kind, boolean ignored) {
      super(looper);
      this.kind = kind;
   }

   @Override
   public void handleMessage(Message message) {
      switch (this.kind) {
         case 0: {
            MethodCall call = (MethodCall) message.obj;
            int what = message.what;
            // what 1 carries the runner's result in args[0].
            if (what != 1) {
               if (what == 2) {
                  AsyncTaskRunner runner = call.descriptor;
               }
            } else {
               AsyncTaskRunner runner = call.descriptor;
               Object result = call.args[0];
               boolean cancelled = runner.cancelled.get();
               CountDownLatch latch = runner.latch;
               TaskHolder holder = runner.task;
               // A cancelled runner clears the holder and fires onCancelled only if it is still
               // the holder's current runner, so a stale runner cannot cancel a newer one. Both
               // branches count the latch down in finally, so waiting threads are released even if
               // a callback throws.
               if (cancelled) {
                  try {
                     if (holder.current == runner) {
                        SystemClock.uptimeMillis();
                        holder.current = null;
                        holder.onCancelled();
                     }
                  } finally {
                     latch.countDown();
                  }
               } else {
                  try {
                     holder.deliverResult(runner, result);
                  } finally {
                     latch.countDown();
                  }
               }

               // This line is reached only when the callback returns normally.
               runner.state = 3;
            }
            return;
         }
         default:
            super.handleMessage(message);
      }
   }
}
