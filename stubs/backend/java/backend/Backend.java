// Stand-in of the airline backend: a plain HTTP server on 127.0.0.1 with a free port, answering the app's
// RequestInterface from the data file (stubs/backend/data) and keeping its state in memory while it runs.
// Start it with Backend.start() (tests) or `java backend.Backend [data dir]` (the run command; it prints its address).
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** Where the app's Retrofit base URL (https://mobile-api.example/v2/services/) is served. */
    public static final String SERVICES = "/v2/services/";

    /** The app's hosts this server stands in for. */
    private static final Set<String> HOSTS = Set.of("mobile-api.example", "config.example", "config-service.example",
            "assets.example");

    private final HttpServer server;
    private final ExecutorService threads;
    private final Router router;

    private Backend(Path dataDir) throws IOException {
        Data data = Data.load(dataDir);
        State state = new State(data);
        ConfigHandler config = new ConfigHandler();
        BookingHandler booking = new BookingHandler();
        PaymentHandler payment = new PaymentHandler(booking);
        router = new Router(data, state)
                .add(SERVICES + "airport/", new AirportHandler())
                .add(SERVICES + "common/", new CommonHandler())
                .add(SERVICES + "milesandsmiles/", new MilesAndSmilesHandler())
                .add(SERVICES + "onboarding/", new OnboardingHandler())
                .add(SERVICES + "playintegrity/", new PlayIntegrityHandler())
                .add(SERVICES + "promotion/", new PromotionHandler())
                .add(SERVICES + "widget/", new WidgetHandler())
                .add(SERVICES, booking)
                .add(SERVICES + "booking/", booking)
                .add(SERVICES + "booking/", payment)
                .add(SERVICES + "common/", booking)
                .add(SERVICES + "pricecalendar/", booking)
                .add(SERVICES + "searchFlight/", booking)
                .add(SERVICES + "hotelReservation/", booking)
                .add(SERVICES + "milesandsmiles/", booking)
                .add(SERVICES + "merchOffer/", booking)
                .add("/config/", config)
                .add("/config-service/", config)
                .add("/assets/", config);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(threads);
        server.createContext("/", router);
        server.start();
    }

    /** Starts on a free port with the data of stubs/backend/data (or the system property backend.data). */
    public static Backend start() throws IOException {
        return start(Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
    }

    public static Backend start(Path dataDir) throws IOException {
        return new Backend(dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for the app's Retrofit: http://127.0.0.1:PORT/v2/services/ */
    public String baseUrl() {
        return rootUrl() + SERVICES.substring(1);
    }

    /** http://127.0.0.1:PORT/ */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Where this server answers an absolute URL of the app: https://mobile-api.example/v2/services/X -> baseUrl() + X,
     * https://NAME.example/X -> rootUrl() + NAME/X for the hosts served here (config, config-service, assets); any other
     * URL is returned as it is.
     */
    public String localUrl(String absoluteUrl) {
        URI uri = URI.create(absoluteUrl);
        String host = uri.getHost();
        if (host == null || !HOSTS.contains(host)) {
            return absoluteUrl;
        }
        String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        if (host.equals("mobile-api.example")) {
            return rootUrl() + rest.substring(1);
        }
        return rootUrl() + host.substring(0, host.length() - ".example".length()) + rest;
    }

    /** "METHOD path" of each request that no endpoint answered (HTTP 404), in order. */
    public List<String> unanswered() {
        return new ArrayList<>(router.unanswered);
    }

    public void stop() {
        server.stop(0);
        threads.shutdownNow();
    }

    /** Runs the server until the process ends: `java backend.Backend [data dir]`; prints "backend <base URL>". */
    public static void main(String[] args) throws Exception {
        Backend backend = args.length > 0 ? start(Paths.get(args[0])) : start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("backend " + backend.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
