/*
 * Ties one call to the connection its ExchangeFinder supplies, reads response headers through the
 * finder, and reports completion back to the call. Every IOException seen by finish or
 * readResponseHeaders goes through trackFailure. trackFailure sets failed, notifies the event
 * listener and, under the connection's lock, may stop the connection taking new streams and raise
 * its failure counters. openStreams ends the call's timeout and then hands the connection's raw
 * source and sink to a StreamPair.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

public final class CallExchange {
    public final Call call;
    public final EventListener eventListener;
    public final ExchangeFinder finder;
    public final Connection connection;
    public boolean failed;

    public CallExchange(Call call, EventListener eventListener, ExchangeFinder finder) {
        this.call = call;
        this.eventListener = eventListener;
        this.finder = finder;
        this.connection = this.finder.getConnection();
    }

    /**
     * Varsa hatayı kaydeder ve bitişi çağrıya bildirir.
     *
     * @param e varsa oluşan IOException
     * @return çağrının döndürdüğü istisna
     */
    public final IOException finish(boolean requestDone, boolean responseDone, IOException e) {
        if (e != null) {
            trackFailure(e);
        }

        // The call decides which exception comes back; a null e is passed on without being
        // tracked.
        return this.call.messageDone(this, responseDone, requestDone, e);
    }

    public final StreamPair openStreams() throws SocketException {
        Call call = this.call;

        // The call's timeout is exited at most once; if it already was, CameraFactoryProvider.fail
        // is called and null is returned should fail return.
        if (true ^ call.timeoutExited) {
            call.timeoutExited = true;
            call.timeout.exit();
        } else {
            CameraFactoryProvider.fail("Check failed.");
            return null;
        }

        Connection connection = this.finder.getConnection();

        // Each getClass() call throws NullPointerException on a null value, so a missing
        // connection, socket, source or sink fails here.
        connection.getClass();

        Socket socket = connection.socket;

        socket.getClass();

        ConnectionSource source = connection.source;

        source.getClass();

        ConnectionSink sink = connection.sink;

        sink.getClass();

        // A timeout of 0 lets socket reads block with no time limit; the connection is then marked
        // so it takes no new streams.
        socket.setSoTimeout(0);

        connection.markNoNewStreams();

        return new StreamPair(source, sink, this);
    }

    /**
     * Yanıt başlıklarını okur ve yanıtı bu değiş-tokuşa bağlar.
     */
    public final Response readResponseHeaders(boolean expectContinue) {
        try {
            Response response = this.finder.readResponseHeaders(expectContinue);

            if (response != null) {
                response.exchange = this;
            }

            return response;
        } catch (Exception e) {
            if (e instanceof IOException) {
                trackFailure((IOException) e);
            }
            throw e;
        }
    }

    /**
     * Hatayı işaretler ve bağlantının hata sayaçlarını günceller.
     */
    public final void trackFailure(IOException e) {
        this.failed = true;
        this.eventListener.onFailure(e);

        Connection connection = this.finder.getConnection();
        Call call = this.call;

        synchronized (connection) {
            if (e instanceof StreamErrorException) {
                // For code 8 the first error only increments refusedStreamCount; from the second
                // one (count 2) the connection takes no new streams and failureCount rises. A code
                // 9 error on a canceled call changes nothing, and any other stream error retires
                // the connection at once.
                if (((StreamErrorException) e).errorCode == 8) {
                    connection.refusedStreamCount++;

                    if (connection.refusedStreamCount > 1) {
                        connection.noNewStreams = true;
                        connection.failureCount++;
                    }
                } else if (((StreamErrorException) e).errorCode != 9 || !call.canceled) {
                    // Başka bir akış hatası. Bu bağlantıyı kullanma.
                    connection.noNewStreams = true;
                    connection.failureCount++;
                }
            } else if (connection.multiplexer == null || e instanceof ShutdownException) {
                connection.noNewStreams = true;
                // Only a connection with no successes reports the route failure and counts it; one
                // that has succeeded before is just marked for no new streams.
                if (connection.successCount == 0) {
                    Connection.connectFailed(call.client, connection.route, e);
                    connection.failureCount++;
                }
            }
        }
    }
}
