package com.galmeto.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * Stand-in for the app's own server, which can't be had: a small HTTP server (JDK httpserver) on
 * 127.0.0.1 and a free port that answers the endpoints the app calls from the request and its
 * in-memory data. Tests and the start command start it and point App.baseUrl at {@link #baseUrl()}.
 *
 * Requests arrive as the app writes them: a JSON body (utils.RequestEncoder, or Gson in
 * api.ApiRequests), the "token" header of the logged-in user, and where the app signs a request,
 * "time" and "sign" (utils.SignUtils: md5 of body + time) as headers or query parameters; a wrong
 * sign is refused here. Answers are the envelope the beans parse: {"status", "message", "body"},
 * status 200 on success and 499 when the token names no session (the app then logs out).
 *
 * Each group of endpoints is a class com.galmeto.standin.&lt;Name&gt;Endpoints listed in
 * {@link #ENDPOINTS} and implementing {@link Endpoints}: its register() calls
 * server.on(path, call -&gt; Reply...) for each path, and its data is kept in fields of that class.
 * Shared data: {@link #users} (accounts, roles, sessions); Call.user() is the caller's account. Test
 * data: tests seed through server.users and through the endpoints' own class,
 * server.endpoints(PayEndpoints.class).
 */
public class StandInServer {

    /** The endpoint classes the server answers for, in the order they register. */
    static final List<Supplier<Endpoints>> ENDPOINTS = List.of(StartEndpoints::new, InfraEndpoints::new,
            UiEndpoints::new, WxMybankEntryEndpoints::new, ZftWsEntryEndpoints::new, LaxinEndpoints::new,
            OtherLaxinEndpoints::new, PayEndpoints::new, BillEndpoints::new, PeopleEndpoints::new,
            MiscEndpoints::new, ScreensaverEndpoints::new, AreaEndpoints::new);

    /** What a class of endpoints implements to add them. */
    public interface Endpoints {
        void register(StandInServer server);
    }

    /** Answers one endpoint. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    public final Users users = new Users();

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<Class<?>, Endpoints> endpoints = new LinkedHashMap<>();
    private final List<String> answered = new CopyOnWriteArrayList<>();
    private HttpServer http;

    public StandInServer() {
        for (Supplier<Endpoints> create : ENDPOINTS) {
            Endpoints group = create.get();
            endpoints.put(group.getClass(), group);
            group.register(this);
        }
    }

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** "http://127.0.0.1:port", what App.baseUrl is set to. */
    public String baseUrl() {
        return "http://" + host() + port();
    }

    /** The host and the port (":port") as the environment dialog takes them. */
    public String host() {
        return http.getAddress().getAddress().getHostAddress();
    }

    public String port() {
        return ":" + http.getAddress().getPort();
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler registered earlier for the path, or null (to answer a shared path together). */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** How many requests to this path have been answered. */
    public int answered(String path) {
        int count = 0;
        for (String done : answered) {
            if (done.equals(path)) {
                count++;
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    public <T extends Endpoints> T endpoints(Class<T> type) {
        return (T) endpoints.get(type);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath();
        try {
            Call call = new Call(exchange, users);
            Handler handler = handlers.get(call.path);
            if (handler == null) {
                reply = new Reply(404, Reply.envelope(404, "no such endpoint: " + call.path, null));
            } else if (!call.signatureValid()) {
                reply = Reply.fail(403, "签名错误");
            } else {
                reply = handler.handle(call);
            }
        } catch (Exception e) {
            reply = new Reply(500, Reply.envelope(500, String.valueOf(e), null));
        }
        byte[] bytes = reply.text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.httpCode, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        answered.add(path);
    }
}
