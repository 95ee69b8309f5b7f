/*
 * Immutable record of one HTTP response. It holds the request it answers, protocol, status code
 * and message, handshake, headers, optional body, the related network, cache and prior responses,
 * and send and receive times. newBuilder copies every field into a ResponseBuilder so a modified
 * response can be built without altering this one, and close releases the body.
 */
package unnamed;

import java.io.Closeable;

public final class Response2 implements Closeable {

    public final RegistrarArgs request;
    public final ApplicationProtocol protocol;
    public final String message;
    public final int code;
    public final TlsHandshake handshake;
    public final HeaderBlock headers;
    public final BodyStream body;
    public final Response2 networkResponse;
    public final Response2 cacheResponse;
    public final Response2 priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final CallExchange exchange;

    public Response2(RegistrarArgs request, ApplicationProtocol protocol, String message, int code,
                     TlsHandshake handshake, HeaderBlock headers, BodyStream body, Response2 networkResponse,
                     Response2 cacheResponse, Response2 priorResponse, long sentRequestAtMillis,
                     long receivedResponseAtMillis, CallExchange exchange) {
        // Only request, protocol and message are checked for null here; the other references are
        // stored as given.
        if (request == null) throw new NullPointerException();
        if (protocol == null) throw new NullPointerException();
        if (message == null) throw new NullPointerException();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
    }

    public static String header(Response2 response, String name) {
        if (response == null) throw new NullPointerException();
        String value = response.headers.get(name);
        // Gives null when the header is absent.
        return value == null ? null : value;
    }

    @Override
    public final void close() {
        BodyStream responseBody = this.body;
        if (responseBody != null) {
            responseBody.close();
        } else {
            // Closing a response that has no body is reported as an illegal state rather than
            // ignored.
            CameraFactoryProvider.throwIllegalState("response is not eligible for a body and must not be closed");
        }
    }

    public final ResponseBuilder newBuilder() {
        ResponseBuilder builder = new ResponseBuilder(0);
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        // Headers go through headers.newBuilder, while body, handshake and the related responses
        // are handed over as the same references.
        builder.headers = this.headers.newBuilder();
        builder.body = this.body;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.exchange = this.exchange;
        return builder;
    }

    @Override
    public final String toString() {
        // The url comes from the request; headers and body are left out of the text.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + (RequestUrl) this.request.url + "}";
    }
}
