// Stand-in of the airline backend: a plain HTTP server on 127.0.0.1 with a free port, answering the app's
// RequestInterface from the data file (stubs/backend/data) and keeping its state in memory while it runs.
// Start it with Backend.start() (tests) or `java backend.Backend [data dir]` (the run command; it prints its address).
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** Where the app's Retrofit base URL (https://mobile-api.example/v2/services/) is served. */
    public static final String SERVICES = "/v2/services/";

    /** The app's hosts this server stands in for. */
    private static final Set<String> HOSTS = Set.of("mobile-api.example", "config.example", "config-service.example",
            "assets.example", "push-service.example", "www.payments.example", "gstatic.com", "www.onboard-portal.example",
            "services.inflightpanasonic.aero");

    private final HttpServer server;
    private final ExecutorService threads;
    private final Router router;
    private final StartHandler start = new StartHandler();
    private final PushHandler push = new PushHandler();
    private final WifiHandler wifi = new WifiHandler();
    private final Data data;

    private Backend(Path dataDir) throws IOException {
        data = Data.load(dataDir);
        State state = new State(data);
        ConfigHandler config = new ConfigHandler();
        CheckinHandler checkin = new CheckinHandler();
        BookingHandler booking = new BookingHandler();
        FlightStatusHandler flightStatus = new FlightStatusHandler();
        PaymentHandler payment = new PaymentHandler(booking);
        ManageBookingHandler manage = new ManageBookingHandler(payment);
        AncillaryHandler ancillary = new AncillaryHandler();
        MilesAndSmilesHandler miles = new MilesAndSmilesHandler();
        WalletHandler wallet = new WalletHandler(payment);
        OffersHandler offers = new OffersHandler();
        MileOperationsHandler mileOperations = new MileOperationsHandler(booking, payment);
        router = new Router(data, state)
                .add(SERVICES + "airport/", new AirportHandler())
                .add(SERVICES + "checkin/", checkin)
                .add(SERVICES + "common/", new CommonHandler())
                .add(SERVICES + "common/", miles)
                .add(SERVICES + "booking/", mileOperations)
                .add(SERVICES + "booking/", manage)
                .add(SERVICES + "merchOffer/", booking)
                .add(SERVICES + "merchOffer/", checkin)
                .add(SERVICES + "booking/", ancillary)
                .add(SERVICES + "emda/", ancillary)
                .add(SERVICES + "merchOffer/", ancillary)
                .add(SERVICES + "baggage/", new BaggageHandler())
                .add(SERVICES + "common/", new SettingsHandler())
                .add(SERVICES + "departurearrival/", flightStatus)
                .add(SERVICES + "milesandsmiles/", miles)
                .add(SERVICES + "milesandsmiles/", mileOperations)
                .add(SERVICES + "milesandsmiles/", new ProfileHandler(payment))
                .add(SERVICES + "milesandsmiles/", new KycHandler())
                .add(SERVICES + "staralliance/", new ProfileHandler(payment))
                .add(SERVICES + "milesandsmiles/", new VoucherUpgradeHandler())
                .add(SERVICES + "onboarding/", new OnboardingHandler())
                .add(SERVICES + "othello/", manage)
                .add(SERVICES + "playintegrity/", new PlayIntegrityHandler())
                .add(SERVICES + "promotion/", offers)
                .add(SERVICES + "milesandsmiles/wishlist/", offers)
                .add(SERVICES + "promotion/", new PromotionHandler())
                .add(SERVICES + "pushnotification/", new NotificationHandler(push))
                .add(SERVICES + "pushsubscription/", flightStatus)
                .add(SERVICES + "tkwifi/", wifi)
                .add(SERVICES + "widget/", new WidgetHandler())
                .add(SERVICES, booking)
                .add(SERVICES + "booking/", booking)
                .add(SERVICES + "booking/", wallet)
                .add(SERVICES + "booking/", payment)
                .add(SERVICES + "payment/", payment)
                .add(SERVICES + "giftcard/", payment)
                .add(SERVICES + "cashandmiles/", payment)
                .add(SERVICES + "common/", booking)
                .add(SERVICES + "common/", payment)
                .add(SERVICES + "pricecalendar/", booking)
                .add(SERVICES + "searchFlight/", booking)
                .add(SERVICES + "searchFlight/", manage)
                .add(SERVICES + "hotelReservation/", booking)
                .add(SERVICES + "booking/", start)
                .add(SERVICES + "milesandsmiles/", start)
                .add(SERVICES + "storyly/", start)
                .add("/storyly/", new StoriesHandler())
                .add("/lanralia/", new FeedbackHandler())
                .add(SERVICES + "booking/", checkin)
                .add(SERVICES + "milesandsmiles/", checkin)
                .add(SERVICES + "milesandsmiles/", wallet)
                .add(SERVICES + "milesandsmiles/", booking)
                .add("/config/", config)
                .add("/config-service/", config)
                .add("/assets/", config)
                .add("/push-service/", push)
                .add("/www.payments/app/mobile/", new BkmHandler(payment))
                .add("/gstatic/", wifi)
                .add("/www.onboard-portal/", wifi)
                .add("/services.inflightpanasonic/", wifi);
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
     * https://NAME.TLD/X -> rootUrl() + NAME/X for the hosts served here (config, config-service, assets, the push
     * service, the Wi-Fi checks and the on-board portal); any other URL is returned as it is.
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
        return rootUrl() + host.substring(0, host.lastIndexOf('.')) + rest;
    }

    /**
     * Sends a push message to every device registered with the push service, as its console does: each inbox
     * (pushnotification/notificationList) lists it, and the FCM data payload to hand the device is returned.
     */
    public Map<String, String> push(String title, String body, Map<String, String> data) {
        return push.send(title, body, data);
    }

    /**
     * The device joined a Wi-Fi network and was given that address on it: the aircraft's network when it is the
     * aircraft's client address (explore.json wifi), else the lounge's, where no on-board portal answers.
     */
    public void joinWifi(String address) {
        wifi.join(address);
    }

    /** The address the aircraft's Wi-Fi gives the device that joins it (explore.json wifi: the aircraft's client's). */
    public String aircraftWifiAddress() {
        return Json.str(data.file("explore.json").getAsJsonObject().getAsJsonObject("wifi").getAsJsonObject("aircraft"),
                "clientIP");
    }

    /** "METHOD path" of each request that no endpoint answered (HTTP 404), in order. */
    public List<String> unanswered() {
        return new ArrayList<>(router.unanswered);
    }

    /**
     * The last text message or e-mail the backend sent to the address (a phone number as country code and number,
     * digits only, or an e-mail address), as the member's phone or mailbox would show it; null when none.
     */
    public String lastMessage(String to) {
        return router.state().lastMessage(to);
    }

    /** The privacy choices (marketingEnabled, functionalityEnabled, analyticsEnabled) received for a member or device. */
    public Map<String, Boolean> privacyOptions(String memberOrDevice) {
        Map<String, Boolean> options = new TreeMap<>();
        JsonObject o = start.privacy.get(memberOrDevice);
        if (o != null) {
            o.entrySet().forEach(e -> options.put(e.getKey(), e.getValue().getAsBoolean()));
        }
        return options;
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
