/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): one request
 * as a handler sees it.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {

    private final StubServer server;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Accounts.User user;

    Call(StubServer server, HttpExchange exchange, String body) {
        this.server = server;
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        }
        this.user = server.accounts().userForAuthorization(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public StubServer server() {
        return server;
    }

    public JSONObject data() {
        return server.data();
    }

    /** Query and form parameters together (form wins on a clash). */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** A parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int fallback) {
        String value = params.get(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user whose access token came with the request, or null. */
    public Accounts.User user() {
        return user;
    }
}
