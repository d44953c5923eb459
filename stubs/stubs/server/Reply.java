package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in server: an answer in the forms the two client layers parse. Success is 2xx
 * with the bare model as the body (never empty: a typed Retrofit call fails on an empty body).
 * Failure is a non-2xx status whose body has the fields of reslibrary.resp.NetworkFailure and of
 * the old layer's ErrorMessageModel (type, title, detail, status, promotBeanNew); 401 means the
 * login expired. The neighbour services (bestRmsDelivery) answer 200 with their own envelope.
 */
public final class Reply {

    public static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the model as bare JSON; a null model is sent as {}. */
    public static Reply json(Object model) {
        return json(200, model);
    }

    public static Reply json(int status, Object model) {
        String text = model == null ? "{}" : GSON.toJson(model);
        return new Reply(status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A single-key JSON object, for the callers that read one key from a raw body. */
    public static Reply json(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, GSON.toJsonTree(value));
        return json(object);
    }

    /** The error body both layers parse; the new layer shows title, the old one detail or title. */
    public static Reply failure(int status, String type, String title) {
        JsonObject failure = new JsonObject();
        failure.addProperty("type", type);
        failure.addProperty("title", title);
        failure.addProperty("detail", title);
        failure.addProperty("status", String.valueOf(status));
        return json(status, failure);
    }

    public static Reply unauthorized() {
        return failure(401, "401", "login expired");
    }

    /** The new layer recognises this text in any error body. */
    public static Reply notFound() {
        return new Reply(404, "text/plain;charset=UTF-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
    }

    /** Neighbour envelope: serverFlag 200 is success, responseData the model. */
    public static Reply neighbour(Object responseData) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("serverFlag", 200);
        envelope.addProperty("result", true);
        envelope.add("responseData", GSON.toJsonTree(responseData));
        return json(envelope);
    }

    /** Neighbour failure: any serverFlag but 200 and 1001; the client shows errorCode. */
    public static Reply neighbourFailure(int serverFlag, String errorCode) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errorCode", errorCode);
        envelope.addProperty("serverFlag", serverFlag);
        envelope.addProperty("result", false);
        return json(envelope);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    void send(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Thrown by a handler to answer at once, e.g. 401 from Call.member(). */
    public static final class Refusal extends RuntimeException {
        final Reply reply;

        public Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
