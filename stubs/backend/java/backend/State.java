// Stand-in of the airline backend: what it keeps in memory while it runs (sessions, sign-ins, issued keys,
// bookings, members).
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
    /** The last message (SMS or e-mail: one-time passwords, links) sent to each phone number or e-mail address. */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** The version-API keys (SM_CONFIG) handed out; the config hosts accept only these. */
    private final Set<String> apiKeys = ConcurrentHashMap.newKeySet();
    /**
     * The bookings by PNR, in the form of data/bookings.json: pnr, status (a HELD one with holdUntil where the data gives
     * holdHours), memberId, currency, contact, passengers
     * (id, title, name, surname, type, birthDate, ticket, ...), segments (id, flight, date yyyy-MM-dd, cabin, brand,
     * fare, ...; departs HH:mm, on the route's flight of that day, where the data gives hoursFromNow instead of daysFromToday) and what each area adds to them (services bought, seats, check-in). Areas change them in place.
     */
    private final Map<String, JsonObject> bookings = new ConcurrentHashMap<>();
    /**
     * The members by id, in the form of data/member.json: memberId, title, name, surname, gender, birthDate, email,
     * password (the PIN), phoneCountryCode, phone, country, city, language, tier, totalMiles, statusMiles, activities
     * and expiring/expired miles (date yyyy-MM-dd; daysAgo/daysFromToday in the file), and what each area adds. Areas
     * change them in place.
     */
    private final Map<String, JsonObject> members = new ConcurrentHashMap<>();

    State(Data data) {
        for (JsonElement e : data.members) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            for (String list : new String[] {"activities", "expiring", "expired"}) {
                for (JsonElement a : Json.array(m, list)) {
                    JsonObject o = a.getAsJsonObject();
                    int days = o.has("daysAgo") ? -o.remove("daysAgo").getAsInt() : o.remove("daysFromToday").getAsInt();
                    o.addProperty("date", LocalDate.now().plusDays(days).toString());
                }
            }
            members.put(Json.str(m, "memberId"), m);
        }
        for (JsonElement e : data.bookings) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            for (JsonElement s : Json.array(b, "segments")) {
                JsonObject segment = s.getAsJsonObject();
                JsonElement hours = segment.remove("hoursFromNow");
                Data.Flight flight = data.flight(Json.str(segment, "flight"));
                if (hours != null) { // a flight leaving so many hours from now, at its own time ("departs"): the
                    // route's flight that the timetable flies that day
                    LocalDateTime at = LocalDateTime.now().plusHours(hours.getAsInt()).truncatedTo(ChronoUnit.MINUTES);
                    int weekday = at.getDayOfWeek().getValue();
                    for (Data.Flight f : data.timetable) {
                        if (!flight.days().contains(weekday) && f.days().contains(weekday)
                                && f.from().equals(flight.from()) && f.to().equals(flight.to())) {
                            segment.addProperty("flight", f.flight());
                        }
                    }
                    segment.addProperty("date", at.toLocalDate().toString());
                    segment.addProperty("departs", at.toLocalTime().toString());
                    continue;
                }
                LocalDate day = LocalDate.now().plusDays(segment.remove("daysFromToday").getAsInt());
                while (!flight.days().contains(day.getDayOfWeek().getValue())) {
                    day = day.plusDays(1);
                }
                segment.addProperty("date", day.toString());
            }
            JsonElement hold = b.remove("holdHours");
            if (hold != null) { // a booking held so many hours from now
                BookingHandler.hold(b, hold.getAsInt());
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

    /** The member of the id (ignoring case), or null. */
    JsonObject member(String memberId) {
        return memberId == null ? null : members.get(memberId.trim().toUpperCase());
    }

    /** The member signed in with the token, or null. */
    JsonObject signedIn(String token) {
        return member(memberOf(token));
    }

    /** Closes the member's account: the member is gone from the state, with the sessions signed in as them. */
    void closeMember(String memberId) {
        members.remove(memberId);
        tokens.values().removeIf(memberId::equals);
    }

    List<JsonObject> members() {
        return new ArrayList<>(members.values());
    }

    /** A new member with a membership number not yet given (TK and nine digits), kept from now on; the caller fills it. */
    JsonObject newMember() {
        synchronized (members) {
            String id;
            do {
                id = "TK" + randomText("0123456789", 9);
            } while (members.containsKey(id));
            JsonObject m = Json.obj("memberId", id);
            members.put(id, m);
            return m;
        }
    }

    /** Sends a text message or an e-mail: kept as the last one to the address, and printed. */
    void send(String to, String text) {
        outbox.put(to, text);
        System.out.println("backend: message to " + to + ": " + text);
    }

    /** The last message sent to the phone number (country code and number, digits only) or e-mail address, or null. */
    String lastMessage(String to) {
        return outbox.get(to);
    }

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

    /** Whether a session was given the SDK key of that name (ClientSdk) with this value. */
    boolean issuedSdkKey(String name, String value) {
        for (Session s : sessions.values()) {
            if (value != null && value.equals(s.sdkKeys.get(name))) {
                return true;
            }
        }
        return false;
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
