/*
 * A Handler on the given Looper that dispatches on message.what. Code 2 finishes the
 * BasePendingResult carried in message.obj. Code 1 expects a Pair in message.obj and calls
 * CameraFactoryProvider.fail() when its first element is set. Any other code is logged through
 * Log.wtf and otherwise ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultHandler3 extends LatchMessageHandler {

    public ResultHandler3(Looper looper, byte b) {
        super(looper, b);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            case 1:
                Pair pair = (Pair) message.obj;
                if (pair.first != null) {
                    CameraFactoryProvider.fail();
                    return;
                }
                ResultHolder3 resultHolder3 = (ResultHolder3) pair.second;
                try {
                    throw null;
                } catch (RuntimeException e) {
                    ThreadLocalFlag threadState = BasePendingResult.j;
                    throw e;
                }
            case 2:
                ((BasePendingResult) message.obj).c(Status.j);
                return;
            default:
                // The new Exception is never thrown; it only attaches a stack trace to the log
                // entry, and the message text includes the unknown code.
                Log.wtf("BasePendingResult", CommonHelper.concatNumber(what, "Don't know how to handle message: "), new Exception());
        }
    }
}
