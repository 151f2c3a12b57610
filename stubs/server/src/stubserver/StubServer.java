/*
 * Stub API server: a stand-in for the app's backend, for tests and tries. It is not the real backend
 * and no part of the app; it is compiled as a test source only.
 *
 * It serves the REST contract of com.zalvemex.datarepo.api.ApiService on 127.0.0.1 and does the
 * backend's work on a data set (one JSON file): accounts and tokens (Accounts), the update check
 * (Versions), the main and home screens, data tables and DuPont (Home), the financial pages
 * (Financial) and the market operation screens (Market). Replies are JSON envelopes {status,
 * message, timestamp, data}, always with HTTP 200; unknown paths answer HTTP 404.
 *
 * Adding endpoints: write a class with a static routes(StubServer) that calls route(...) for each
 * path; a handler reads the request's parameters from its Call, selects records of data(), sorts and
 * pages them with Records, and returns Reply.ok(...). Register the class in the constructor below.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** System property naming the data set file; default stubs/server/data.json (relative to the working directory). */
    public static final String DATA_PROPERTY = "datarepo.stub.data";
    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "data.json");

    /** One endpoint's work. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final boolean needsToken;
        final Handler handler;

        Route(String method, boolean needsToken, Handler handler) {
            this.method = method;
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    private final JSONObject data;
    private final Accounts accounts;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(JSONObject data) throws IOException {
        this.data = data;
        this.accounts = new Accounts(data);
        Accounts.routes(this);
        Versions.routes(this);
        Home.routes(this);
        Financial.routes(this);
        Market.routes(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts on the data set named by -Ddatarepo.stub.data, else stubs/server/data.json. */
    public static StubServer start() {
        String named = System.getProperty(DATA_PROPERTY);
        return start(named == null || named.isEmpty() ? DEFAULT_DATA : Paths.get(named));
    }

    /** Starts on the given data set, on 127.0.0.1 and a free port. */
    public static StubServer start(Path dataSet) {
        try {
            String text = new String(Files.readAllBytes(dataSet), StandardCharsets.UTF_8);
            return new StubServer(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot start on " + dataSet.toAbsolutePath(), e);
        }
    }

    /** The base URL for the app, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Makes every access token issued so far unknown; refresh tokens stay valid. */
    public void expireAccessTokens() {
        accounts.expireAccessTokens();
    }

    /** The data set as loaded (handlers read their records from it). */
    public JSONObject data() {
        return data;
    }

    Accounts accounts() {
        return accounts;
    }

    /** Adds an endpoint; path without leading slash, e.g. "user/info". */
    public void route(String method, String path, boolean needsToken, Handler handler) {
        routes.put(path, new Route(method, needsToken, handler));
    }

    // ---- request handling

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            Reply reply;
            if (route == null) {
                reply = Reply.httpError(404, "not found: /" + path);
            } else if (!route.method.equalsIgnoreCase(exchange.getRequestMethod())) {
                reply = Reply.httpError(405, "method not allowed: " + exchange.getRequestMethod());
            } else {
                Call call = new Call(this, exchange, readBody(exchange));
                if (route.needsToken && call.user() == null) {
                    reply = Reply.fail(401, "token过期");
                } else {
                    reply = route.handler.handle(call);
                }
            }
            reply.send(exchange);
        } catch (Exception e) {
            Reply.httpError(500, String.valueOf(e)).send(exchange);
        } finally {
            exchange.close();
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void write(HttpExchange exchange, int httpStatus, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(httpStatus, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
