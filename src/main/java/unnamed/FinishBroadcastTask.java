/*
 * Wraps a BroadcastReceiver.PendingResult as a Task whose invoke() finishes that result and
 * returns FontComponentRegistrar.unitFactory, so the broadcast can be completed from wherever the
 * task runs.
 */
package unnamed;

import android.content.BroadcastReceiver;

import com.ixnolia.kurye.MesaiAlarmAlici;

public final class FinishBroadcastTask implements Task {
    public final byte kind;
    public final BroadcastReceiver.PendingResult pendingResult;

    public FinishBroadcastTask(BroadcastReceiver.PendingResult pendingResult, byte b) {
        this.kind = b;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        // Both branches are identical, so every kind value finishes the pending result the same
        // way.
        switch (b) {
            case 0:
                int i = MesaiAlarmAlici.defaultCode;
                pendingResult.finish();
                return FontComponentRegistrar.unitFactory;
            default:
                int i2 = MesaiAlarmAlici.defaultCode;
                pendingResult.finish();
                return FontComponentRegistrar.unitFactory;
        }
    }
}
