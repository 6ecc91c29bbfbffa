// Stand-in of the airline backend: what it keeps in memory while it runs (sessions, sign-ins, issued keys,
// reservations).
package backend;

import java.security.SecureRandom;
import java.time.LocalDate;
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

    /** A reservation: the flight on a date, for a passenger surname. */
    record Reservation(String pnr, String surname, String flight, LocalDate date, String memberId) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Sign-in token to member id. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The version-API keys (SM_CONFIG) handed out; the config hosts accept only these. */
    private final Set<String> apiKeys = ConcurrentHashMap.newKeySet();
    final List<Reservation> reservations = new CopyOnWriteArrayList<>();

    State(Data data) {
        Data.Member m = data.member;
        for (Data.Booking b : m.bookings()) {
            reservations.add(new Reservation(b.pnr(), m.surname(), b.flight(), LocalDate.now().plusDays(b.daysFromToday()),
                    m.memberId()));
        }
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

    Reservation reservation(String pnr, String surname) {
        for (Reservation r : reservations) {
            if (r.pnr().equalsIgnoreCase(pnr == null ? "" : pnr.trim())
                    && r.surname().equalsIgnoreCase(surname == null ? "" : surname.trim())) {
                return r;
            }
        }
        return null;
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
