package unnamed;

import java.net.ProtocolException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RealtimeClient {

    public static WebSocketConnection socket;
    public static int refCounter;
    public static final HashMap channels = new HashMap<>();
    public static boolean connected;
    public static ScheduledFuture heartbeatTask;
    public static ScheduledFuture reconnectTask;
    public static int reconnectAttempts;

    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static DispatchTask executeRequest(
            final String urlStr,
            final String method,
            final String body,
            final ActionDispatcher callback
    ) {
        String key = urlStr + '|' + method + '|' + (body == null ? "" : body);
        PackageLookupTask task = new PackageLookupTask(key, callback, urlStr, method, body);
        scheduler.execute(task);
        return new DispatchTask(key, callback, (byte) 2);
    }

    public static String accessToken() {
        Object result;
        try {
            RemoteQueryClient instance = RemoteQueryClient.INSTANCE;
            result = SessionStore.shared.currentToken();
        } catch (Throwable t) {
            result = new FailureResult(t);
        }
        return (String) (result instanceof FailureResult ? null : result);
    }

    public static void connect() {
        String wssHost = StringReplacer.replace("", "https://", "")
                .concat("");
        HttpClient client = RemoteQueryClient.httpClient;
        ComponentContainer requestBuilder = new ComponentContainer();
        requestBuilder.url(wssHost);
        RegistrarArgs request = requestBuilder.build();
        WebSocketConnection webSocket = new WebSocketConnection(
                BackgroundTasks.runner,
                request,
                new RgbEffects((byte) 7),
                new Random(),
                0L,
                client.minWebSocketMessageToCompress
        );

        String existingExtensions = ((HeaderList) request.headers).get("Sec-WebSocket-Extensions");
        if (existingExtensions != null) {
            webSocket.failWebSocket(new ProtocolException(
                    "Request header not permitted: 'Sec-WebSocket-Extensions'"));
        } else {
            HttpClientBuilder builder = new HttpClientBuilder();
            builder.dispatcher = client.dispatcher;
            builder.connectionPool = client.connectionPool;
            ListUtils.addAll(builder.interceptors, client.interceptors);
            ListUtils.addAll(builder.networkInterceptors, client.networkInterceptors);
            builder.eventListenerFactory = client.eventListenerFactory;
            builder.retryOnConnectionFailure = client.retryOnConnectionFailure;
            builder.authenticator = client.authenticator;
            builder.followRedirects = client.followRedirects;
            builder.followSslRedirects = client.followSslRedirects;
            builder.cookieJar = client.cookieJar;
            builder.dns = client.dns;
            builder.proxySelector = client.proxySelector;
            builder.proxyAuthenticator = client.proxyAuthenticator;
            builder.socketFactory = client.socketFactory;
            builder.sslSocketFactory = client.sslSocketFactory;
            builder.trustManager = client.trustManager;
            builder.connectionSpecs = client.connectionSpecs;
            builder.protocols = client.protocols;
            builder.hostnameVerifier = client.hostnameVerifier;
            builder.certificatePinner = client.certificatePinner;
            builder.certificateChainCleaner = client.certificateChainCleaner;
            builder.connectTimeout = client.connectTimeout;
            builder.readTimeout = client.readTimeout;
            builder.writeTimeout = client.writeTimeout;
            builder.minWebSocketMessageToCompress = (short) (int) (long) client.minWebSocketMessageToCompress;
            builder.routeDatabase = client.routeDatabase;
            byte[] emptyBytes = InternalUtils.emptyBytes;
            builder.eventListenerFactory = new DeliveryPackageDialog((byte) 15);
            List<ApplicationProtocol> webSocketOnlyProtocols = WebSocketConnection.PROTOCOLS;
            ArrayList<ApplicationProtocol> protocolsList = new ArrayList<>(webSocketOnlyProtocols);
            ApplicationProtocol h2PriorKnowledge = ApplicationProtocol.H2_PRIOR_KNOWLEDGE;
            if (!protocolsList.contains(h2PriorKnowledge) && !protocolsList.contains(ApplicationProtocol.HTTP_1_1)) {
                ArgumentChecks.invalid(protocolsList, "protocols must contain h2_prior_knowledge or http/1.1: ");
                return;
            } else if (protocolsList.contains(h2PriorKnowledge) && protocolsList.size() > 1) {
                ArgumentChecks.invalid(protocolsList, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                return;
            } else if (protocolsList.contains(ApplicationProtocol.HTTP_1_0)) {
                ArgumentChecks.invalid(protocolsList, "protocols must not contain http/1.0: ");
                return;
            } else if (protocolsList.contains(null)) {
                DeliveryPackageDialog.throwIllegalArgument("protocols must not contain null");
                return;
            } else {
                protocolsList.remove(ApplicationProtocol.SPDY_3);
                if (!protocolsList.equals(builder.protocols)) {
                    builder.routeDatabase = null;
                }
                List<ApplicationProtocol> unmodifiableProtocols = Collections.unmodifiableList(protocolsList);
                builder.protocols = unmodifiableProtocols;
                HttpClient finalClient = new HttpClient(builder);

                ComponentContainer handshakeBuilder = request.newBuilder();
                handshakeBuilder.header("Upgrade", "websocket");
                handshakeBuilder.header("Connection", "Upgrade");
                handshakeBuilder.header("Sec-WebSocket-Key", webSocket.key);
                handshakeBuilder.header("Sec-WebSocket-Version", "13");
                handshakeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
                RegistrarArgs handshakeRequest = handshakeBuilder.build();
                HttpCall call = new HttpCall(finalClient, handshakeRequest, true);
                webSocket.call = call;
                HandshakeCallback callback = new HandshakeCallback(webSocket, handshakeRequest, (byte) 2);
                if (!call.executed.compareAndSet(false, true)) {
                    CameraFactoryProvider.illegalState("Already Executed");
                    return;
                } else {
                    call.callTrace = PlatformProvider.instance.trace();
                    TaskDispatcher dispatcher = finalClient.dispatcher;
                    QueuedCall call1 = new QueuedCall(call, callback);
                    synchronized (dispatcher) {
                        ((ArrayDeque) dispatcher.context).add(call1);
                    }
                    dispatcher.promoteAndExecute();
                }
            }
        }
        socket = webSocket;
    }

    public static void pushMessage(String topic, String event, JSONObject payload, String joinRef) {
        try {
            String ref = String.valueOf(++refCounter);
            WebSocketConnection currentSocket = socket;
            if (currentSocket != null) {
                JSONObject message = new JSONObject()
                        .put("topic", topic)
                        .put("event", event)
                        .put("payload", payload)
                        .put("ref", ref);
                if (joinRef != null) {
                    message.put("join_ref", joinRef);
                }
                String text = message.toString();
                Item encoded = Item.EMPTY;
                Item item = TypeConstants.fromUtf8(text);
                synchronized (currentSocket) {
                    if (currentSocket.failed || currentSocket.enqueuedClose) {
                        return;
                    }
                    long queueSize = currentSocket.queueSize;
                    byte[] utf8 = item.data;
                    // Outgoing queue is capped at 16 MiB; past that the socket is closed with 1001.
                    if (utf8.length + queueSize <= 16777216L) {
                        currentSocket.queueSize = queueSize + utf8.length;
                        currentSocket.messageQueue.add(new OutgoingMessage(item));
                        currentSocket.runWriter();
                        return;
                    } else {
                        currentSocket.close(1001, null);
                        return;
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void subscribeChanges(SubscriptionHolder sub) {
        try {
            JSONObject pgChange = new JSONObject()
                    .put("event", "*")
                    .put("schema", "public")
                    .put("table", sub.table);
            String filter = sub.filter;
            if (filter != null) {
                pgChange.put("filter", new StringBuilder(sub.column).append("").append(filter).toString());
            }

            JSONObject config = new JSONObject()
                    .put("broadcast", new JSONObject().put("self", false))
                    .put("presence", new JSONObject().put("key", ""))
                    .put("postgres_changes", new JSONArray().put(pgChange))
                    .put("private", false);

            String topic = sub.topic;
            JSONObject join = new JSONObject().put("config", config);
            String token = accessToken();
            if (token != null) {
                join.put("access_token", token);
            }
            pushMessage(topic, "", join, String.valueOf(refCounter + 1));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
