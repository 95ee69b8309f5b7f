/*
 * Carries one remote API call: execute gives the client and the responder to the operation found
 * two parents up the request chain, and each failure ends in responder.fail. register records the
 * responder in the holder's pending map and hooks a completion listener onto its task.
 * findCandidates and isEligible expose the request's operations and its ordered flag.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class TaskCallback2 extends BaseFilter {
    public final FontComponentRegistrar completer;
    public final ResultCallback6 responder;
    public final RequestChain request;

    public TaskCallback2(int i, RequestChain request, ResultCallback6 responder, FontComponentRegistrar completer) {
        super(i);
        this.responder = responder;
        this.request = request;
        this.completer = completer;
        // A call of type 2 cannot carry an ordered request, so that pairing is rejected in the
        // constructor.
        if (i == 2 && request.ordered) {
            DeliveryPackageDialog.throwIllegalArgument("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        this.completer.getClass();
        // A Status whose e is set is wrapped as a StatusResult, any other as a plain
        // StatusException, before reaching the responder.
        StatusException statusException = status.e != null ? new StatusResult(status) : new StatusException(status);
        this.responder.fail(statusException);
    }

    @Override
    public final void failWithException(Exception exception) {
        this.responder.fail(exception);
    }

    @Override
    public final void execute(ApiConnection connection) throws DeadObjectException {
        try {
            RequestChain chain = this.request;
            ((RemoteOperation) ((RequestChain) chain.parent).parent).accept(connection.client, this.responder);
        } catch (DeadObjectException e) {
            // DeadObjectException is caught ahead of its parent RemoteException and rethrown, so
            // the caller sees the lost connection; other remote errors become a Status and runtime
            // errors go straight to the responder.
            throw e;
        } catch (RemoteException e) {
            failWithStatus(ApiExceptionMapper.toStatus(e));
        } catch (RuntimeException e) {
            this.responder.fail(e);
        }
    }

    @Override
    public final void register(CallbackHolder holder, boolean z) {
        Boolean valueOf = z;
        Map map = (Map) holder.pending;
        ResultCallback6 responder = this.responder;
        // The responder is keyed in pending with flag z, and the listener added to its task is
        // built from the same holder and responder.
        map.put(responder, valueOf);
        responder.task.addCompletionListener(new CallbackHolder((byte) 11, holder, responder, false));
    }

    @Override
    public final TelemetryKey[] findCandidates(ApiConnection connection) {
        return this.request.operations;
    }

    @Override
    public final boolean isEligible(ApiConnection connection) {
        return this.request.ordered;
    }
}
