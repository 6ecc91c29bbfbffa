// Stand-in of the airline backend: the lost-baggage lookup of the "baggage/" area of the app's RequestInterface
// (help, baggage tracking).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class BaggageHandler implements Area {

    /** RangedStatusCode FAILED_WITH_POPUP: the app shows statusDesc in a dialog. */
    static final int FAILED_WITH_POPUP = 50;

    @Override
    public Reply handle(Call call) {
        String[] p = call.parts();
        return call.endpoint().equals("GET getLostBaggage") && p.length == 3 ? lostBaggage(call, p[1], p[2]) : null;
    }

    /**
     * GetBaggageTrackingResponse: the lost-baggage report of the reference number (data file) whose passenger, of the
     * report's booking, has the surname; the passenger's name, the flight from the timetable, and each bag's status:
     * the last step of its trace reached in the hours since the report.
     */
    private static Reply lostBaggage(Call call, String reference, String surname) {
        String lang = call.lang();
        JsonObject data = call.data.file("explore.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("lostBaggage")) {
            JsonObject report = e.getAsJsonObject();
            JsonObject booking = call.state.booking(Json.str(report, "pnr"), surname);
            if (!Json.str(report, "referenceNumber").equalsIgnoreCase(reference.trim()) || booking == null) {
                continue;
            }
            JsonObject passenger = null;
            for (JsonElement p : Json.array(booking, "passengers")) {
                if (Json.str(p.getAsJsonObject(), "id").equals(Json.str(report, "passenger"))) {
                    passenger = p.getAsJsonObject();
                }
            }
            if (passenger == null || !Json.str(passenger, "surname").equalsIgnoreCase(surname.trim())) {
                continue;
            }
            LocalDateTime reported = LocalDateTime.now().minusDays(report.get("daysAgo").getAsInt());
            long hours = java.time.Duration.between(reported, LocalDateTime.now()).toHours();
            JsonArray bags = new JsonArray();
            for (JsonElement b : report.getAsJsonArray("bags")) {
                JsonObject bag = b.getAsJsonObject();
                String status = null;
                for (JsonElement t : bag.getAsJsonArray("trace")) {
                    if (t.getAsJsonObject().get("hours").getAsInt() <= hours) {
                        status = text(t.getAsJsonObject().getAsJsonObject("status"), lang);
                    }
                }
                bags.add(Json.obj("tagNumber", Json.str(bag, "tagNumber"), "type", Json.str(bag, "type"),
                        "brand", Json.str(bag, "brand"), "color", Json.str(bag, "color"),
                        "detail", Json.str(bag, "detail"), "status", status));
            }
            Data.Flight flight = call.data.flight(Json.str(report, "flight"));
            JsonObject address = report.getAsJsonObject("address");
            JsonObject r = call.ok();
            r.add("resultInfo", Json.obj(
                    "referenceNumber", Json.str(report, "referenceNumber"),
                    "baggagePassenger", Json.obj(
                            "title", Json.str(passenger, "title"),
                            "name", Json.str(passenger, "name") + " " + Json.str(passenger, "surname"),
                            "permanentAddress", Json.str(address, "permanent"),
                            "temporaryAddress", Json.str(address, "temporary"),
                            "permanentPhoneNumber", "+" + Json.str(booking.getAsJsonObject("contact"), "phoneCountryCode")
                                    + " " + Json.str(booking.getAsJsonObject("contact"), "phone")),
                    "baggageFlight", Json.obj(
                            "flight", flight.flight(),
                            "date", reported.toLocalDate().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                            "route", flight.from() + " - " + flight.to()),
                    "baggagelist", bags));
            return Reply.ok(r);
        }
        return call.fail(200, FAILED_WITH_POPUP, text(data.getAsJsonObject("messages"), lang, "BaggageNotFound"));
    }

    private static String text(JsonObject texts, String lang) {
        String t = Json.str(texts, lang);
        return t != null ? t : Json.str(texts, "en");
    }

    /** A message of the data file in the language, else in English. */
    static String text(JsonObject messages, String lang, String key) {
        JsonObject m = messages.has(lang) ? messages.getAsJsonObject(lang) : messages.getAsJsonObject("en");
        return Json.str(m, key);
    }
}
