/*
 * Turns OkHttp socket callbacks, which arrive on OkHttp's threads, into work on
 * RealtimeClient.scheduler, so all realtime state changes happen on that one thread. Opening runs
 * ServiceTask 9 and then 10, a lost socket runs ServiceTask 7, and parsed change messages and
 * replies go to TaskDispatchRunnable kind 3.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events of RealtimeClient's socket, handed to RealtimeClient.scheduler: opening (ServiceTask 9
 * and 10: reset the backoff, join the channels, start the heartbeat), change messages and
 * channel replies (TaskDispatchRunnable 3) and loss of the socket (ServiceTask 7: reconnect with
 * backoff). Events of a socket that is no longer RealtimeClient.socket are ignored.
 */
public final class RealtimeSocketListener extends WebSocketListener {
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        RealtimeClient.scheduler.execute(() -> {
            // The identity check runs on the scheduler, so it compares against
            // RealtimeClient.socket as it stands when the task runs. A socket replaced in the
            // meantime is ignored.
            if (webSocket == RealtimeClient.socket) {
                new ServiceTask((byte) 9).run();
                new ServiceTask((byte) 10).run();
            }
        });
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JSONObject message;
        try {
            // Text that is not a JSON object is dropped without any effect.
            message = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        // A channel's reply (to its join) is handed on as a change without a record, so its reads
        // read again: a change made between a read and its channel's join is not lost. Heartbeat
        // replies name no channel.
        if ("postgres_changes".equals(message.optString("event")) || "phx_reply".equals(message.optString("event"))) {
            RealtimeClient.scheduler.execute(new TaskDispatchRunnable(message, (byte) 3));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // 1000 is the normal closure code. Answering the peer's close this way lets the socket
        // reach onClosed, which then triggers the reconnect.
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        lost(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        lost(webSocket);
    }

    /**
     * Closed and failed sockets both come through here, so either way reconnecting is left to
     * ServiceTask 7.
     */
    private static void lost(WebSocket webSocket) {
        RealtimeClient.scheduler.execute(() -> {
            if (webSocket == RealtimeClient.socket) {
                new ServiceTask((byte) 7).run();
            }
        });
    }
}
