package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's backend, the hosts behind app.config.WebUrls (Retrofit), NetworkConfig
 * (OkHttp 2, PayService, bestRmsDelivery) and VerifyConfig. One HTTP server on 127.0.0.1, its state
 * in memory, seeded from stubs/server-data.json. start() puts its base URL into the system property
 * PROPERTY, which those base fields read; the given hosts stay their defaults.
 */
public final class StandInServer {

    /** Holds the base URL, e.g. http://127.0.0.1:PORT/ (ends with a slash). */
    public static final String PROPERTY = "dianjia.server";

    /** The one data file, relative to the project root (the working directory of tests and runs). */
    public static final String DATA_FILE = "stubs/server-data.json";

    private static final Routes ROUTES = new Routes();

    static {
        // Each part registers its handler group here, one line each.
        StartHandlers.register(ROUTES);
        LoginHandlers.register(ROUTES);
        CategoryHandlers.register(ROUTES);
        HomeHandlers.register(ROUTES);
        CartHandlers.register(ROUTES);
        OrderHandlers.register(ROUTES);
        MyHandlers.register(ROUTES);
        WalletHandlers.register(ROUTES);
        OldHandlers.register(ROUTES);
        OldRestHandlers.register(ROUTES);
        OldLifeHandlers.register(ROUTES);
        ExpressHandlers.register(ROUTES);
        OldMyHandlers.register(ROUTES);
        NeighborHandlers.register(ROUTES);
        LocationHandlers.register(ROUTES);
    }

    private static final Object LOCK = new Object();
    private static HttpServer server;
    private static volatile String base;
    private static State state;

    private StandInServer() {
    }

    /**
     * Starts the server once (later calls return the running one) and sets PROPERTY. A restart
     * in the same process takes the port named in PROPERTY again, because the app's base fields
     * read PROPERTY once, when their classes load.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            reset();
            server = bind(previousPort());
            server.createContext("/", StandInServer::exchange);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty(PROPERTY, base);
        }
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Base URL of the running server, e.g. http://127.0.0.1:41234/ */
    public static String baseUrl() {
        return base;
    }

    /** The live state; tests read and change it between requests. */
    public static State state() {
        synchronized (LOCK) {
            return state;
        }
    }

    /** Seeds the state again from the data file. */
    public static void reset() throws IOException {
        State fresh = State.load(DATA_FILE);
        synchronized (LOCK) {
            state = fresh;
        }
    }

    private static int previousPort() {
        Matcher m = Pattern.compile("^http://127\\.0\\.0\\.1:(\\d+)/$").matcher(System.getProperty(PROPERTY, ""));
        return m.matches() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static HttpServer bind(int port) throws IOException {
        try {
            return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            if (port == 0) {
                throw e;
            }
            // The earlier port is taken by now: take a free one.
            return HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange, state(), base);
            synchronized (LOCK) {
                reply = ROUTES.dispatch(call);
            }
        } catch (Reply.Refusal refusal) {
            reply = refusal.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.failure(500, "500", String.valueOf(e));
        }
        reply.send(exchange);
    }
}
