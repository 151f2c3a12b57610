/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): what a
 * handler answers, either a JSON envelope {status, message, timestamp, data} sent with HTTP 200, or
 * raw bytes, or a bare HTTP error.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class Reply {

    private final int httpStatus;
    private final String contentType;
    private final byte[] body;

    private Reply(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    /** Envelope with status 200 and the given data (null allowed). */
    public static Reply ok(Object data) {
        return envelope(200, "success", data);
    }

    /** Envelope with a non-200 body status, the message and no data. */
    public static Reply fail(int status, String message) {
        return envelope(status, message, null);
    }

    public static Reply envelope(int status, String message, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("status", status);
        envelope.put("message", message);
        envelope.put("timestamp", System.currentTimeMillis());
        envelope.put("data", data);
        String json = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
        return new Reply(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** A bare HTTP error (404 unknown path, 405, 500), plain text. */
    public static Reply httpError(int httpStatus, String text) {
        return new Reply(httpStatus, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange exchange) throws IOException {
        StubServer.write(exchange, httpStatus, contentType, body);
    }
}
