// Stand-in of the airline backend: what the start and home screens send under other areas' prefixes: the links the
// app is opened with (booking/getAvailabilityDeepLink, booking/commonDeeplink of a promotion or a booking), the privacy
// choices (milesandsmiles/memberprivacy/updateMemberPrivacyOptions) and the member's story labels
// (storyly/getMemberStorylyOffers).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class StartHandler implements Area {

    /** The privacy choices received, by member id (signed in) or by the device's id (a guest). */
    final Map<String, JsonObject> privacy = new ConcurrentHashMap<>();

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "POST memberprivacy/updateMemberPrivacyOptions":
                return privacyOptions(call);
            case "POST getAvailabilityDeepLink":
                return availability(call);
            case "POST commonDeeplink":
                return "PROMOTIONS".equals(call.str("type")) ? promotion(call) : manageBooking(call);
            case "GET getMemberStorylyOffers":
                return storyOffers(call);
            default:
                return null;
        }
    }

    /** UpdatePrivacyOptionsResponse: the three choices are kept for the member, else for the device. */
    private Reply privacyOptions(Call call) {
        String member = call.state.memberOf(call.header("token"));
        String who = member != null ? member : call.header("deviceId");
        if (who == null) {
            return call.fail(200, Call.FAILED, "No member or device");
        }
        privacy.put(who, Json.obj(
                "marketingEnabled", call.body.has("marketingEnabled") && call.body.get("marketingEnabled").getAsBoolean(),
                "functionalityEnabled", call.body.has("functionalityEnabled") && call.body.get("functionalityEnabled").getAsBoolean(),
                "analyticsEnabled", call.body.has("analyticsEnabled") && call.body.get("analyticsEnabled").getAsBoolean()));
        return Reply.ok(call.ok());
    }

    /**
     * MemberStoryOffersResponse: the signed-in member's labels for the stories (the tier's code, lower case) and
     * properties (tier, miles); without a sign-in, the relogin code (400).
     */
    private static Reply storyOffers(Call call) {
        JsonObject m = call.state.signedIn(call.header("token"));
        if (m == null) {
            return call.fail(200, 400, call.data.label(call.lang(), "SessionExpired"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "labelList", List.of(Json.str(m, "tier").toLowerCase(Locale.ROOT)),
                "userPropertyList", List.of(Map.of("key", "tier", "value", Json.str(m, "tier")),
                        Map.of("key", "miles", "value", Json.str(m, "totalMiles")))));
        return Reply.ok(r);
    }

    /**
     * GetAvailabilityDeepLinkResponse: the search a booking link names in its query (from, to: airport codes of the
     * data file; date, return: yyyy-MM-dd; adult, child, infant: counts, one adult when none is given), to be shown as
     * the availability page; without both airports and a valid date no search is given and the app opens the booking
     * screen empty.
     */
    private static Reply availability(Call call) {
        Map<String, String> q = query(call.str("url"));
        Data.Airport from = call.data.airport(q.get("from"));
        Data.Airport to = call.data.airport(q.get("to"));
        LocalDate date = day(q.get("date"));
        LocalDate back = day(q.get("return"));
        JsonObject r = call.ok();
        if (from == null || to == null || from == to || date == null || date.isBefore(LocalDate.now())
                || (back != null && back.isBefore(date))) {
            return Reply.ok(r);
        }
        String lang = call.lang();
        JsonArray passengers = new JsonArray();
        String[][] types = {{"ADT", "adult", "1"}, {"CHD", "child", "0"}, {"INF", "infant", "0"}};
        for (String[] t : types) {
            int n = number(q.getOrDefault(t[1], t[2]));
            if (n > 0) {
                passengers.add(Json.obj("passengerType", t[0], "quantity", n));
            }
        }
        boolean domestic = call.data.countryOf(from) == call.data.countryOf(to);
        r.add("resultInfo", Json.obj(
                "departureAirport", Models.port(call.data, from, lang),
                "arrivalAirport", Models.port(call.data, to, lang),
                "departureDate", date.atStartOfDay(),
                "inboundDepartureDate", back == null ? null : back.atStartOfDay(),
                "tripType", back == null ? "O" : "R",
                "passengerTypeList", passengers,
                "domestic", domestic,
                "directAvailabilityPage", true));
        return Reply.ok(r);
    }

    /** GetReservationDetailResponse for a manage-booking link: the booking its query names (pnr, surname). */
    private static Reply manageBooking(Call call) {
        Map<String, String> q = query(call.str("url"));
        return ManageBookingHandler.retrieve(call, q.get("pnr"), q.get("surname"));
    }

    /**
     * GetPromotionCityGuideResponse for a promotion link: the destination is the city named in the link's
     * "flights-to-NAME" (or Turkish "NAME-ucak-bileti") segment, matched against the cities' names of the data file;
     * the offers are from the city of the request's "city" header.
     */
    private static Reply promotion(Call call) {
        String path = URI.create(call.str("url")).getPath();
        String name = null;
        for (String segment : path.split("/")) {
            if (segment.startsWith("flights-to-")) {
                name = segment.substring("flights-to-".length());
            } else if (segment.endsWith("-ucak-bileti")) {
                name = segment.substring(0, segment.length() - "-ucak-bileti".length());
            }
        }
        Data.City to = null;
        for (Data.City c : call.data.cities) {
            for (String n : c.name().values()) {
                if (slug(n).equals(name)) {
                    to = c;
                }
            }
        }
        return PromotionHandler.cityGuide(call, call.data.city(call.header("city")), to);
    }

    /** A name as the site writes it in a path: lower case, plain letters, hyphens for spaces ("İzmir" is "izmir"). */
    private static String slug(String name) {
        return Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT).replace('ı', 'i').replace(' ', '-');
    }

    private static Map<String, String> query(String url) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = url == null ? null : URI.create(url).getQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    q.put(kv.substring(0, eq).toLowerCase(Locale.ROOT), kv.substring(eq + 1).trim());
                }
            }
        }
        return q;
    }

    private static LocalDate day(String text) {
        try {
            return text == null ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
