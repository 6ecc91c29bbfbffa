// Stand-in of the airline backend: the "common/" area of the app's RequestInterface (clientSdk, getLocation, init,
// getWebURLs, getMemberInfo, getLabels, home).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

final class CommonHandler implements Area {

    /**
     * The SDK keys of ClientSdkMasked, in its order; LANRALIA is the key of the feedback SDK's stand-in (FeedbackHandler).
     */
    private static final String[] SDK_KEYS = {"TK_PUSH_S", "ADJUST", "TK_PUSH", "LANRALIA", "DENGAGE", "SM_CONFIG",
            "HUAWEI", "STORYLY", "HUAWEI_WATCH_APPID", "HUAWEI_WATCH_FINGERPRINT"};

    @Override
    public Reply handle(Call call) throws Exception {
        String[] p = call.parts();
        switch (call.endpoint()) {
            case "POST clientSdk":
                return clientSdk(call);
            case "POST getLocation":
                return location(call);
            case "POST init":
                return init(call);
            case "GET getWebURLs":
                return p.length == 3 ? webUrls(call, p[1], p[2]) : null;
            case "GET getMemberInfo":
                return p.length == 2 ? memberInfo(call, Boolean.parseBoolean(p[1])) : null;
            case "GET getLabels":
                return p.length == 2 ? labels(call, p[1]) : null;
            case "POST home":
                return home(call);
            default:
                return null;
        }
    }

    /**
     * ClientSdkResponse: the session's SDK keys, each encrypted with the RSA public key the app sent ("input", X.509,
     * Base64) by RSA-OAEP with SHA-256 and MGF1-SHA-256, Base64 without line breaks (the app's KeyDecryptor).
     */
    private Reply clientSdk(Call call) throws Exception {
        String input = call.str("input");
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(input)));
        } catch (Exception e) {
            return call.fail(400, Call.FAILED, "No valid RSA public key in input");
        }
        Map<String, String> keys = call.session.sdkKeys;
        synchronized (keys) {
            if (keys.isEmpty()) {
                for (String name : SDK_KEYS) {
                    // Adjust app tokens are 12 characters; the others are plain random hex.
                    keys.put(name, name.equals("ADJUST")
                            ? State.randomText("abcdefghijklmnopqrstuvwxyz0123456789", 12) : State.randomId(16));
                }
                call.state.issueApiKey(keys.get("SM_CONFIG"));
            }
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        OAEPParameterSpec oaep = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
        JsonObject masked = new JsonObject();
        for (String name : SDK_KEYS) {
            cipher.init(Cipher.ENCRYPT_MODE, key, oaep);
            byte[] encrypted = cipher.doFinal(keys.get(name).getBytes(StandardCharsets.UTF_8));
            masked.addProperty(name, Base64.getEncoder().encodeToString(encrypted));
        }
        JsonObject r = call.ok();
        r.add("clientSdkMasked", masked);
        return Reply.ok(r);
    }

    /**
     * GetLocationResponse: the data file's airport nearest to lat/lng (0/0 is the app's "no fix"), else where the app
     * is (whereabouts), and its country's phone code.
     */
    private Reply location(Call call) {
        Double lat = Json.num(call.body, "lat");
        Double lng = Json.num(call.body, "lng");
        Data.Airport a = lat != null && lng != null && (lat != 0 || lng != 0) ? call.data.nearest(lat, lng)
                : whereabouts(call, false);
        call.session.airport = a.code();
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "airport", Models.port(call.data, a, call.lang()),
                "phoneCode", call.data.countryOf(a).phoneCode()));
        return Reply.ok(r);
    }

    /**
     * Where the app is when it sent no coordinates: the airport GetLocation found for the session, else the one nearest
     * to the lat/lng headers (when requested and not 0/0), else one of the city in the "city" header, else the data
     * file's default airport.
     */
    private static Data.Airport whereabouts(Call call, boolean useHeaderPosition) {
        if (call.session.airport != null) {
            return call.data.airport(call.session.airport);
        }
        if (useHeaderPosition) {
            try {
                double lat = Double.parseDouble(call.header("lat"));
                double lng = Double.parseDouble(call.header("lng"));
                if (lat != 0 || lng != 0) {
                    return call.data.nearest(lat, lng);
                }
            } catch (NullPointerException | NumberFormatException ignored) {
                // no position in the headers
            }
        }
        String city = call.header("city");
        for (Data.Airport a : call.data.airports) {
            if (a.city().equalsIgnoreCase(city)) {
                return a;
            }
        }
        return call.data.defaultAirport();
    }

    /**
     * InitResponse: the data file's feature flags and settings, the app's airport and language, the signed-in member
     * (by the "token" header), the server time, request limits, currencies and route restrictions.
     */
    private Reply init(Call call) {
        Data data = call.data;
        String lang = call.lang();
        JsonObject r = call.ok();
        for (Map.Entry<String, JsonElement> e : data.settings.getAsJsonObject("init").entrySet()) {
            r.add(e.getKey(), e.getValue().deepCopy());
        }
        r.add("airport", Models.port(data, whereabouts(call, true), lang));
        r.add("lang", Json.obj("code", lang, "name", Json.str(data.settings.getAsJsonObject("languages"), lang)));
        JsonObject member = call.state.signedIn(call.header("token"));
        if (member != null) {
            r.add("resultInfo", Models.member(data, call.state, member, lang));
        }
        LocalDateTime now = LocalDateTime.now();
        r.addProperty("nowInDate", Json.date(now));
        r.addProperty("nowInMilisecond", now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        r.add("clientMap", data.settings.getAsJsonObject("requestLimits").deepCopy());
        r.add("currencyDetailList", Models.currencyDetails(data));
        r.add("routeRestrictionList", data.settings.getAsJsonArray("routeRestrictions").deepCopy());
        return Reply.ok(r);
    }

    /** GetWebUrlResponse: the data file's web addresses for the country of the path and the request's language. */
    private Reply webUrls(Call call, String country, String async) {
        String c = country == null || country.isEmpty() || country.equals("null") ? "int" : country.toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.settings.getAsJsonArray("webUrls")) {
            JsonObject w = e.getAsJsonObject();
            list.add(Json.obj("name", Json.str(w, "name"),
                    "url", Json.str(w, "url").replace("{lang}", call.lang()).replace("{country}", c)));
        }
        JsonObject r = call.ok(Boolean.parseBoolean(async));
        r.add("webURLInfoList", list);
        return Reply.ok(r);
    }

    /** GetMemberInfoResponse: the member signed in with the "token" header; without one, the relogin code (400). */
    private Reply memberInfo(Call call, boolean async) {
        JsonObject member = call.state.signedIn(call.header("token"));
        if (member == null) {
            Reply fail = call.fail(200, 400, call.data.label(call.lang(), "SessionExpired"));
            fail.body().addProperty("async", async);
            return fail;
        }
        JsonObject r = call.ok(async);
        r.add("resultInfo", Models.member(call.data, call.state, member, call.lang()));
        return Reply.ok(r);
    }

    /** GetLabelsResponse: the data file's labels of the language in the path, with the LABEL data version. */
    private Reply labels(Call call, String languageCode) {
        String lang = call.data.language(languageCode);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "labelMap", call.data.labels.get(lang),
                "version", Json.str(call.data.settings.getAsJsonObject("dataVersions"), "LABEL")));
        return Reply.ok(r);
    }

    /**
     * GetHomeResponse: the home card of the member signed in with the "token" header: the member's next flight of
     * their bookings (type 2 when its check-in is open, 3 before), or type 4 when none is ahead; without a sign-in,
     * the relogin code (400).
     */
    private Reply home(Call call) {
        JsonObject member = call.state.signedIn(call.header("token"));
        if (member == null) {
            return call.fail(200, 400, call.data.label(call.lang(), "SessionExpired"));
        }
        String memberId = Json.str(member, "memberId");
        LocalDateTime now = LocalDateTime.now();
        JsonObject next = null;
        LocalDateTime nextDeparture = null;
        int ahead = 0;
        for (JsonObject b : call.state.bookingsOf(memberId)) {
            for (JsonElement e : Json.array(b, "segments")) {
                JsonObject segment = e.getAsJsonObject();
                Data.Flight f = call.data.flight(Json.str(segment, "flight"));
                LocalDateTime departure = LocalDate.parse(Json.str(segment, "date")).atTime(LocalTime.parse(f.departs()));
                if (departure.isAfter(now)) {
                    ahead++;
                    if (nextDeparture == null || departure.isBefore(nextDeparture)) {
                        next = Json.obj("pnr", Json.str(b, "pnr"), "flight", f.flight());
                        nextDeparture = departure;
                    }
                }
            }
        }
        JsonObject info;
        if (next == null) {
            info = Json.obj("type", 4, "totalFlight", String.valueOf(ahead));
        } else {
            Data.Flight f = call.data.flight(Json.str(next, "flight"));
            JsonObject checkin = call.data.settings.getAsJsonObject("checkin");
            boolean open = !now.isBefore(nextDeparture.minusHours(checkin.get("opensHours").getAsInt()))
                    && now.isBefore(nextDeparture.minusMinutes(checkin.get("closesMinutes").getAsInt()));
            String lang = call.lang();
            info = Json.obj(
                    "type", open ? 2 : 3,
                    "pnr", Json.str(next, "pnr"),
                    "surname", Json.str(member, "surname"),
                    "departureAirport", f.from(),
                    "departureCityName", Data.text(call.data.city(call.data.airport(f.from()).city()).name(), lang),
                    "arrivalAirport", f.to(),
                    "arrivalCityName", Data.text(call.data.city(call.data.airport(f.to()).city()).name(), lang),
                    "flightCode", Json.obj("airlineCode", f.flight().substring(0, 2), "flightNumber", f.flight().substring(2)),
                    "flightDate", nextDeparture,
                    "reservationDay", nextDeparture.format(DateTimeFormatter.ofPattern("d MMMM", Locale.forLanguageTag(lang))),
                    "totalFlight", String.valueOf(ahead));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }
}
