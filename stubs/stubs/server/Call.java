package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in server: one request as the handlers see it (method, path after the host,
 * headers, query, body) with the state and the server's base URL.
 */
public final class Call {

    public final String method;
    /** The path after the host, without the leading slash. */
    public final String path;
    /** The raw body (multipart uploads read this) and the same as UTF-8 text. */
    public final byte[] bytes;
    public final String body;
    public final State state;
    public final String base;
    private final HttpExchange exchange;
    private final Map<String, String> query = new HashMap<>();

    Call(HttpExchange exchange, State state, String base) throws IOException {
        this.exchange = exchange;
        this.state = state;
        this.base = base;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath().substring(1);
        this.bytes = readAll(exchange.getRequestBody());
        this.body = new String(bytes, StandardCharsets.UTF_8);
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The body as a JSON object; an empty object when the body is empty or not an object. */
    public JsonObject json() {
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The member whose session the XTOKEN names; without one the request is refused with 401. */
    public State.Member member() {
        State.Member member = state.member(header("XTOKEN"));
        if (member == null) {
            throw new Reply.Refusal(Reply.unauthorized());
        }
        return member;
    }

    /** An absolute URL on this server for a path after the host. */
    public String url(String path) {
        return base + path;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
