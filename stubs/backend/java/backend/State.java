// Stand-in of the airline backend: what it keeps in memory while it runs (sessions, sign-ins, issued keys,
// bookings).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class State {

    /** One app session, known by the conversationId the backend gave it. */
    static final class Session {
        final String conversationId;
        /** The SDK keys given to this session (ClientSdk), name to value; made once per session. */
        final Map<String, String> sdkKeys = new ConcurrentHashMap<>();
        volatile String airport;
        volatile String integrityToken;

        Session(String conversationId) {
            this.conversationId = conversationId;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Sign-in token to member id. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The version-API keys (SM_CONFIG) handed out; the config hosts accept only these. */
    private final Set<String> apiKeys = ConcurrentHashMap.newKeySet();
    /**
     * The bookings by PNR, in the form of data/bookings.json: pnr, status, memberId, currency, contact, passengers
     * (id, title, name, surname, type, birthDate, ticket, ...), segments (id, flight, date yyyy-MM-dd, cabin, brand,
     * fare, ...; departs HH:mm where the data gives hoursFromNow instead of daysFromToday) and what each area adds to them (services bought, seats, check-in). Areas change them in place.
     */
    private final Map<String, JsonObject> bookings = new ConcurrentHashMap<>();

    State(Data data) {
        for (JsonElement e : data.bookings) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            for (JsonElement s : Json.array(b, "segments")) {
                JsonObject segment = s.getAsJsonObject();
                JsonElement hours = segment.remove("hoursFromNow");
                if (hours != null) { // a flight leaving so many hours from now, at its own time ("departs")
                    LocalDateTime at = LocalDateTime.now().plusHours(hours.getAsInt()).truncatedTo(ChronoUnit.MINUTES);
                    segment.addProperty("date", at.toLocalDate().toString());
                    segment.addProperty("departs", at.toLocalTime().toString());
                    continue;
                }
                Data.Flight flight = data.flight(Json.str(segment, "flight"));
                LocalDate day = LocalDate.now().plusDays(segment.remove("daysFromToday").getAsInt());
                while (!flight.days().contains(day.getDayOfWeek().getValue())) {
                    day = day.plusDays(1);
                }
                segment.addProperty("date", day.toString());
            }
            bookings.put(Json.str(b, "pnr"), b);
        }
    }

    /** The booking of the PNR that has a passenger of the surname (both ignoring case and spaces), or null. */
    JsonObject booking(String pnr, String surname) {
        JsonObject b = pnr == null ? null : bookings.get(pnr.trim().toUpperCase());
        if (b == null || surname == null) {
            return null;
        }
        for (JsonElement p : Json.array(b, "passengers")) {
            if (Json.str(p.getAsJsonObject(), "surname").equalsIgnoreCase(surname.trim())) {
                return b;
            }
        }
        return null;
    }

    /** The bookings made by or for the member, in PNR order. */
    List<JsonObject> bookingsOf(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bookings.values()) {
            if (memberId != null && memberId.equals(Json.str(b, "memberId"))) {
                list.add(b);
            }
        }
        list.sort((a, b) -> Json.str(a, "pnr").compareTo(Json.str(b, "pnr")));
        return list;
    }

    /** Every booking kept (those of the data file and those made since), in PNR order. */
    List<JsonObject> allBookings() {
        List<JsonObject> list = new ArrayList<>(bookings.values());
        list.sort((a, b) -> Json.str(a, "pnr").compareTo(Json.str(b, "pnr")));
        return list;
    }

    /** A new booking with a PNR not yet given (six letters and digits), kept from now on; the caller fills it. */
    JsonObject newBooking() {
        synchronized (bookings) {
            String pnr;
            do {
                pnr = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
            } while (bookings.containsKey(pnr));
            JsonObject b = Json.obj("pnr", pnr);
            bookings.put(pnr, b);
            return b;
        }
    }

    /** The messages the backend has sent out (SMS, e-mail), "to: text", in order. */
    final List<String> outbox = new CopyOnWriteArrayList<>();

    /** The session of the conversationId, or a new one when it is absent or unknown. */
    Session session(String conversationId) {
        if (conversationId != null) {
            Session s = sessions.get(conversationId);
            if (s != null) {
                return s;
            }
        }
        Session s = new Session(randomId(16));
        sessions.put(s.conversationId, s);
        return s;
    }

    String signIn(String memberId) {
        String token = randomId(24);
        tokens.put(token, memberId);
        return token;
    }

    /** The member id signed in with the token, or null. */
    String memberOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    void issueApiKey(String key) {
        apiKeys.add(key);
    }

    boolean isApiKey(String key) {
        return key != null && apiKeys.contains(key);
    }

    static String randomId(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String randomText(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }
}
