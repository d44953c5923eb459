package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in server: handlers by method and path (the part after the host, e.g.
 * "service/app/privacy/tip", "PayService/app/...", "bestRmsDelivery/delivery/..."). A path ending
 * in "*" matches every path that starts with the part before it.
 */
public final class Routes {

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private final Map<String, Handler> handlers = new LinkedHashMap<>();

    public void get(String path, Handler handler) {
        handlers.put("GET " + path, handler);
    }

    public void post(String path, Handler handler) {
        handlers.put("POST " + path, handler);
    }

    public void put(String path, Handler handler) {
        handlers.put("PUT " + path, handler);
    }

    /**
     * An XTOKEN that names no open session answers 401, as an expired login does; a request
     * without one goes on, and a handler that needs a member asks Call.member().
     */
    Reply dispatch(Call call) throws Exception {
        String token = call.header("XTOKEN");
        if (token != null && !token.isEmpty() && call.state.member(token) == null) {
            return Reply.unauthorized();
        }
        String key = call.method + " " + call.path;
        Handler handler = handlers.get(key);
        if (handler == null) {
            for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
                String pattern = entry.getKey();
                if (pattern.endsWith("*") && key.startsWith(pattern.substring(0, pattern.length() - 1))) {
                    handler = entry.getValue();
                    break;
                }
            }
        }
        return handler == null ? Reply.notFound() : handler.handle(call);
    }
}
