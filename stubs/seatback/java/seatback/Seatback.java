// Stand-in of the aircraft's in-flight entertainment server (the seat-back system) and of the in-flight ground server,
// which the in-flight SDK reaches over HTTPS: https://<server>/inflight/<service>/v1/<request> (the SDK's
// ServerRequestGenerator), GET parameters in the query, POST parameters as a form. Each reply is computed from the
// request, the data file (stubs/seatback/data/seatback.json: the flight, the seat and its pairing code, films, albums,
// TV channels, news, weather, routes) and the state kept while it runs (the paired device, the seat's player,
// favourites, playlists). It runs on loopback with free ports and a certificate made for it at start (keytool);
// the device trusts that certificate (socketFactory()). Its event server (Events) takes the SDK's fixed port 50710, so
// each server takes its own loopback address (127.x.y.z) for all three. Start it with Seatback.start() (tests) or
// `java seatback.Seatback [data dir]`.
package seatback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class Seatback {

    /** A request as the SDK sends it: its service and request names (from the path), its parameters, the address asked. */
    record Call(String method, String service, String request, Map<String, String> params, State state, boolean ground,
                String host) {
        String param(String name) {
            return params.get(name);
        }
    }

    /** An answer of one area: the HTTP status and the body (the SDK hands the body to its clients as it is). */
    record Reply(int status, byte[] body, String contentType) {
        Reply(int status, String body) {
            this(status, body.getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        }

        static Reply json(Object body) {
            return new Reply(200, body.toString());
        }

        static Reply png(byte[] image) {
            return new Reply(200, image, "image/png");
        }
    }

    interface Area {
        /** The reply to the call, or null when this area does not answer it. */
        Reply handle(Call call) throws Exception;
    }

    private static final char[] PASSWORD = "seatback".toCharArray();

    private final InetAddress host;
    private final HttpsServer air;
    private final HttpsServer ground;
    private final Events events;
    private final ExecutorService threads;
    private final SSLContext trust;
    private final State state;
    private final List<Area> areas = List.of(new PairingArea(), new RemoteArea(), new MediaArea(), new FlightArea(),
            new ExtrasArea());
    /** False once the phone has left the aircraft (leaveAircraft): the aircraft's server and event channels are gone. */
    private boolean onBoard = true;
    /** "METHOD path" of every request no area answered, in order. */
    private final List<String> unanswered = new CopyOnWriteArrayList<>();

    private Seatback(Path dataDir) throws IOException, GeneralSecurityException, InterruptedException {
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "seatback");
            t.setDaemon(true);
            return t;
        });
        Events bound = null;
        InetAddress address = null;
        Random random = new Random();
        for (int attempt = 0; bound == null; attempt++) {
            address = InetAddress.getByAddress(new byte[] {127, (byte) (1 + random.nextInt(250)),
                    (byte) random.nextInt(256), (byte) (1 + random.nextInt(250))});
            try {
                bound = new Events(address, threads);
            } catch (IOException e) {
                if (attempt > 20) {
                    throw e;
                }
            }
        }
        host = address;
        events = bound;
        state = new State(JsonParser.parseString(Files.readString(dataDir.resolve("seatback.json"))).getAsJsonObject(),
                events);
        KeyStore keys = certificate(host.getHostAddress());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        trust = SSLContext.getInstance("TLS");
        trust.init(null, tmf.getTrustManagers(), null);
        air = server(serverContext, false);
        ground = server(serverContext, true);
    }

    private HttpsServer server(SSLContext context, boolean isGround) throws IOException {
        HttpsServer s = HttpsServer.create(new InetSocketAddress(host, 0), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(context));
        s.setExecutor(threads);
        s.createContext("/", exchange -> handle(exchange, isGround));
        s.start();
        return s;
    }

    /** A key pair and certificate for the address, made by the JDK's keytool into a temporary key store. */
    private static KeyStore certificate(String ip) throws IOException, GeneralSecurityException, InterruptedException {
        Path dir = Files.createTempDirectory("seatback");
        Path file = dir.resolve("seatback.p12");
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "seatback", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                "-dname", "CN=" + ip, "-ext", "SAN=ip:" + ip, "-storetype", "PKCS12",
                "-keystore", file.toString(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IOException("keytool: " + new String(out, StandardCharsets.UTF_8));
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, PASSWORD);
        }
        Files.delete(file);
        Files.delete(dir);
        return ks;
    }

    private void handle(HttpExchange exchange, boolean isGround) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            form(exchange.getRequestURI().getRawQuery(), params);
            form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            if (Boolean.getBoolean("seatback.log")) {
                System.err.println("seatback: " + method + " " + path + " " + params);
            }
            Reply reply = null;
            String[] parts = path.split("/");
            // /inflight/<service>/v1/<request>
            if (parts.length == 5 && parts[1].equals("inflight")) {
                Call call = new Call(method, parts[2], parts[4], params, state, isGround,
                        exchange.getRequestHeaders().getFirst("Host"));
                try {
                    for (Area area : areas) {
                        reply = area.handle(call);
                        if (reply != null) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    System.err.println("seatback: " + method + " " + path + " failed: " + e);
                    reply = new Reply(500, "{}");
                }
            } else if (path.equals("/generate_204")) {
                // the way out to the internet: the phone's connectivity check
                reply = new Reply(204, "");
            } else if (method.equals("HEAD")) {
                reply = new Reply(200, "");
            }
            if (reply == null) {
                unanswered.add(method + " " + path);
                System.err.println("seatback: no endpoint " + method + " " + path + " " + params);
                reply = new Reply(404, "{}");
            }
            byte[] bytes = reply.body();
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            boolean empty = method.equals("HEAD") || reply.status() == 204;
            exchange.sendResponseHeaders(reply.status(), empty ? -1 : bytes.length);
            if (!empty) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Starts with the data of stubs/seatback/data (or the system property seatback.data). */
    public static Seatback start() throws IOException {
        return start(Paths.get(System.getProperty("seatback.data", "stubs/seatback/data")));
    }

    public static Seatback start(Path dataDir) throws IOException {
        try {
            return new Seatback(dataDir);
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The aircraft server's address for the SDK's air server setting: 127.x.y.z:PORT. */
    public String airServer() {
        return host.getHostAddress() + ":" + air.getAddress().getPort();
    }

    /** The ground server's address for the SDK's ground server setting: 127.x.y.z:PORT. */
    public String groundServer() {
        return host.getHostAddress() + ":" + ground.getAddress().getPort();
    }

    /** The address of the connectivity check (generate_204) for the companion's connection check setting. */
    public String connectionCheckUrl() {
        return "https://" + groundServer() + "/generate_204";
    }

    /**
     * The phone is on the ground, off the aircraft: the aircraft's server and its event channels stop (connections to
     * them are refused), while the ground server and the internet stay.
     */
    public void leaveAircraft() {
        onBoard = false;
        events.stop();
        air.stop(0);
    }

    /** Connections of a device that trusts this server's certificate (and no other). */
    public SSLSocketFactory socketFactory() {
        return trust.getSocketFactory();
    }

    /** "METHOD path" of each request that no area answered (HTTP 404), in order. */
    public List<String> unanswered() {
        return new ArrayList<>(unanswered);
    }

    /** The seat's state as it is now (for the run command's report and the tests). */
    public JsonObject seat() {
        return state.seatReport();
    }

    public void stop() {
        if (onBoard) {
            events.stop();
            air.stop(0);
        }
        ground.stop(0);
        threads.shutdownNow();
    }

    /** Runs until the process ends: `java seatback.Seatback [data dir]`; prints the two addresses. */
    public static void main(String[] args) throws Exception {
        Seatback s = args.length > 0 ? start(Paths.get(args[0])) : start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("seatback air " + s.airServer() + " ground " + s.groundServer());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
