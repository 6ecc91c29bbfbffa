// Stand-in of the airline backend: the manage-booking endpoints of the "booking/" area of the app's RequestInterface
// (retrieve a booking, trip lists, change, cancel and refund, name change, infant, meals, assistance, upgrade,
// receipt), computed from the request, the bookings of the State and data/manage.json; every change is kept in the
// booking, so retrieving it again shows it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

final class ManageBookingHandler implements Area {

    /** FAILED_WITH_POPUP: the app shows statusDesc in a dialog. */
    static final int FAILED_POPUP = 50;

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "POST retrieveReservationDetails":
                return retrieve(call);
            case "POST checkMealRespondQr":
                return mealVouchers(call);
            case "POST checkPassengerRight":
                return hotelRight(call);
            default:
                return null;
        }
    }

    /** A text of manage.json's messages in the request's language. */
    static String message(Call call, String key) {
        JsonObject texts = call.data.file("manage.json").getAsJsonObject().getAsJsonObject("messages")
                .getAsJsonObject(key);
        String t = Json.str(texts, call.lang());
        return t != null ? t : Json.str(texts, "en");
    }

    /** The booking of the request's PNR and surname, or null. */
    static JsonObject booking(Call call, String pnrField, String surnameField) {
        return call.state.booking(call.str(pnrField), call.str(surnameField));
    }

    static Reply notFound(Call call) {
        return call.fail(200, FAILED_POPUP, message(call, "ReservationNotFound"));
    }

    /** GetReservationDetailResponse (and the My Trips form of it): the booking of bookingReferenceID and lastName. */
    private static Reply retrieve(Call call) {
        JsonObject booking = booking(call, "bookingReferenceID", "lastName");
        if (booking == null) {
            return notFound(call);
        }
        JsonObject r = call.ok();
        r.add("resultInfo", detail(call, booking, call.str("lastName")));
        return Reply.ok(r);
    }

    /**
     * OthelloMealResponse: the meal vouchers the booking's disrupted flights give (mealVouchers: passenger id and
     * flight), each with the QR text a restaurant reads (PNR, passenger, flight).
     */
    private static Reply mealVouchers(Call call) {
        JsonObject booking = booking(call, "pnr", "surname");
        if (booking == null) {
            return notFound(call);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(booking, "mealVouchers")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject p = passenger(booking, Json.str(v, "passenger"));
            list.add(Json.obj(
                    "qrCode", java.util.Base64.getEncoder().encodeToString((Json.str(booking, "pnr") + "/"
                            + Json.str(p, "id") + "/" + Json.str(v, "flight")).getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                    "name", Json.obj("givenName", Json.str(p, "name"), "lastName", Json.str(p, "surname")),
                    "flightNumber", Json.str(v, "flight")));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("mealQrInfoList", list, "mealQrCodeRestaurantDetails", new JsonArray()));
        return Reply.ok(r);
    }

    /** OthelloPassengerRightResponse: whether the booking's disruption gives a hotel night (hotelRight). */
    private static Reply hotelRight(Call call) {
        JsonObject booking = booking(call, "pnr", "surname");
        if (booking == null) {
            return notFound(call);
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("hasHotelRight", booking.has("hotelRight") && booking.get("hotelRight").getAsBoolean()));
        return Reply.ok(r);
    }

    static JsonObject passenger(JsonObject booking, String id) {
        for (JsonElement e : Json.array(booking, "passengers")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** THYReservationDetailInfo of the booking, as the surname asked for it. */
    static JsonObject detail(Call call, JsonObject booking, String surname) {
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        boolean domestic = domestic(call, booking);
        boolean cancelled = "CANCELLED".equals(Json.str(booking, "status"));
        JsonArray options = new JsonArray();
        int index = 0;
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonObject segment = e.getAsJsonObject();
            if (cancelled || "CANCELLED".equals(Json.str(segment, "status"))) {
                continue;
            }
            options.add(option(call, booking, segment, index++));
        }
        double total = 0;
        for (JsonElement e : Json.array(booking, "segments")) {
            total += Json.num(e.getAsJsonObject(), "fare") * countPaying(booking);
        }
        JsonObject info = Json.obj(
                "pnr", Json.str(booking, "pnr"),
                "surname", surname == null ? null : surname.trim().toUpperCase(),
                "ticketed", "TICKETED".equals(Json.str(booking, "status")),
                "success", true,
                "domestic", domestic,
                "statusCode", Json.str(booking, "status"),
                "tripType", options.size() > 1 ? "ROUND_TRIP" : "ONE_WAY",
                "reservationDate", Json.str(booking, "reservationDate"),
                "defaultEmdCurrencyCode", Json.str(currency, "code"),
                "originDestinationOptionList", options,
                "airTravelerList", travelers(booking),
                "passengerTypeQuantityList", typeQuantities(booking),
                "contact", contact(booking),
                "grandTotal", Models.fare(currency, total),
                "fareSummary", Json.obj("grandTotal", Models.fare(currency, total)),
                "pnrActions", Json.obj(
                        "addBaby", !cancelled,
                        "addFlight", !cancelled,
                        "businessUpgrade", !cancelled && !domestic,
                        "changeFlight", !cancelled,
                        "editPrimaryContact", !cancelled,
                        "exitSeat", !cancelled,
                        "fullCancelFlight", !cancelled,
                        "partialCancelFlight", !cancelled && options.size() > 1,
                        "payAndFly", false));
        return info;
    }

    /** Whether every flight of the booking is within the home country. */
    static boolean domestic(Call call, JsonObject booking) {
        String home = Json.str(call.data.settings, "homeCountry");
        for (JsonElement e : Json.array(booking, "segments")) {
            Data.Flight f = call.data.flight(Json.str(e.getAsJsonObject(), "flight"));
            if (!home.equals(call.data.countryOf(call.data.airport(f.from())).code())
                    || !home.equals(call.data.countryOf(call.data.airport(f.to())).code())) {
                return false;
            }
        }
        return true;
    }

    static int countPaying(JsonObject booking) {
        int n = 0;
        for (JsonElement e : Json.array(booking, "passengers")) {
            if (!"INFANT".equals(Json.str(e.getAsJsonObject(), "type"))) {
                n++;
            }
        }
        return n;
    }

    /** The departure of the segment: its date and the timetable's time. */
    static LocalDateTime departure(Call call, JsonObject segment) {
        Data.Flight f = call.data.flight(Json.str(segment, "flight"));
        return LocalDateTime.of(LocalDate.parse(Json.str(segment, "date")), LocalTime.parse(f.departs()));
    }

    /** THYOriginDestinationOption of one segment of the booking. */
    static JsonObject option(Call call, JsonObject booking, JsonObject segment, int index) {
        Data.Flight f = call.data.flight(Json.str(segment, "flight"));
        LocalDateTime dep = departure(call, segment);
        JsonArray segments = new JsonArray();
        segments.add(flightSegment(call, segment, index));
        return Json.obj(
                "optionId", String.valueOf(index),
                "pnr", Json.str(booking, "pnr"),
                "journeyDuration", f.minutes() * 60000L,
                "flightSegments", segments,
                "airTravellerList", travelers(booking),
                "isReturnFlight", index > 0,
                "checkinAvailable", checkinOpen(call, dep),
                "paidMealAvailable", true,
                "sportsEquipmentAvailable", true,
                "petcAvihAvailable", true,
                "cipLoungeAvailable", true,
                "overWeightBaggageAvailable", true,
                "exitSellEnable", true);
    }

    static boolean checkinOpen(Call call, LocalDateTime departure) {
        JsonObject checkin = call.data.settings.getAsJsonObject("checkin");
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(departure.minusHours(checkin.get("opensHours").getAsInt()))
                && now.isBefore(departure.minusMinutes(checkin.get("closesMinutes").getAsInt()));
    }

    /** THYBookingFlightSegment of a segment of the booking. */
    static JsonObject flightSegment(Call call, JsonObject segment, int optionId) {
        Data.Flight f = call.data.flight(Json.str(segment, "flight"));
        LocalDateTime dep = departure(call, segment);
        String number = f.flight();
        String home = Json.str(call.data.settings, "homeCountry");
        boolean domestic = home.equals(call.data.countryOf(call.data.airport(f.from())).code())
                && home.equals(call.data.countryOf(call.data.airport(f.to())).code());
        return Json.obj(
                "rph", Json.str(segment, "id"),
                "departureDateTime", dep,
                "arrivalDateTime", dep.plusMinutes(f.minutes()),
                "flightCode", Json.obj("airlineCode", number.substring(0, 2), "flightNumber", number.substring(2)),
                "departureAirportCode", f.from(),
                "arrivalAirportCode", f.to(),
                "operatingAirlineCode", number.substring(0, 2),
                "status", segment.has("irr") ? Json.str(segment, "irr") : "HK",
                "cabinType", Json.str(segment, "cabin"),
                "brandCode", Json.str(segment, "brand"),
                "brandName", Json.str(call.data.file("manage.json").getAsJsonObject().getAsJsonObject("brands"),
                        Json.str(segment, "brand")),
                "fareBasisCode", Json.str(segment, "brand"),
                "resBookDesigCode", "BUSINESS".equals(Json.str(segment, "cabin")) ? "C" : "Y",
                "domestic", domestic,
                "seatSelection", true,
                "mealSelectionAvailable", !domestic,
                "ssrSelectionAvailable", true,
                "paidMealAvailable", true,
                "cipLoungeAvailable", true,
                "checkinAvailable", checkinOpen(call, dep),
                "originDestinationOptionId", optionId,
                "journeyDurationInMilis", f.minutes() * 60000,
                "equipment", "73H");
    }

    static String typeCode(String type) {
        switch (type == null ? "" : type) {
            case "CHILD":
                return "CHD";
            case "INFANT":
                return "INF";
            default:
                return "ADT";
        }
    }

    /** THYTravelerPassenger of each passenger of the booking. */
    static JsonArray travelers(JsonObject booking) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : Json.array(booking, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray tickets = new JsonArray();
            if (Json.str(p, "ticket") != null) {
                tickets.add(Json.str(p, "ticket"));
            }
            String birth = Json.str(p, "birthDate");
            list.add(Json.obj(
                    "rph", Json.str(p, "id"),
                    "travelerRefNo", Json.str(p, "id"),
                    "passengerIndex", index++,
                    "title", Json.str(p, "title"),
                    "name", Json.obj("givenName", Json.str(p, "name"), "lastName", Json.str(p, "surname"),
                            "namePrefix", Json.str(p, "title")),
                    "birthDate", birth == null ? null : birth + " 00:00",
                    "passengerTypeCode", typeCode(Json.str(p, "type")),
                    "eTicketNumbers", tickets,
                    "ffpProgramsNumber", Json.str(p, "ffp"),
                    "ffpProgramsName", Json.str(p, "ffp") == null ? null : "TK",
                    "accompanied", Json.str(p, "infantOf") != null,
                    "editable", true));
        }
        return list;
    }

    static JsonArray typeQuantities(JsonObject booking) {
        JsonObject counts = new JsonObject();
        for (JsonElement e : Json.array(booking, "passengers")) {
            String code = typeCode(Json.str(e.getAsJsonObject(), "type"));
            counts.addProperty(code, counts.has(code) ? counts.get(code).getAsInt() + 1 : 1);
        }
        JsonArray list = new JsonArray();
        for (String code : counts.keySet()) {
            list.add(Json.obj("passengerType", code, "quantity", counts.get(code).getAsInt()));
        }
        return list;
    }

    /** THYPhoneNumber of the booking's contact. */
    static JsonObject contact(JsonObject booking) {
        JsonObject c = booking.getAsJsonObject("contact");
        JsonObject first = Json.array(booking, "passengers").get(0).getAsJsonObject();
        return Json.obj(
                "contactEmail", Json.str(c, "email"),
                "contactName", Json.str(first, "name") + " " + Json.str(first, "surname"),
                "contactPhone", Json.obj(
                        "phone", Json.str(c, "phone"),
                        "phoneCountryCode", Json.str(c, "phoneCountryCode")));
    }
}
