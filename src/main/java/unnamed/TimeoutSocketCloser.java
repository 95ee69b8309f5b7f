/*
 * Responds to a timeout by closing the socket and logging any failure as a warning, and turns an
 * IOException cause into a SocketTimeoutException with message timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends TaskQueue {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override // unnamed.TaskQueue
    public final void onTimeout() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            String message = e.getMessage();
            // An AssertionError is only logged when it has a cause and its message mentions
            // getsockname failed; every other AssertionError is rethrown.
            if (e.getCause() == null || message == null || !StringUtils.contains(message, "getsockname failed", false)) {
                throw e;
            }
            IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (Exception exception) {
            IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, exception);
        }
    }

    public final IOException wrapTimeout(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null cause leaves the new exception without one.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}
