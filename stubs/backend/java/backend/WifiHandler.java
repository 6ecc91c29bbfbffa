// Stand-in of the aircraft's Wi-Fi as the app meets it: its captive-portal check (https://gstatic.com/generate_204,
// served under /gstatic/), the on-board portal (https://www.onboard-portal.example, /www.onboard-portal/) and its
// services (https://services.inflightpanasonic.aero/inflight/services/, /services.inflightpanasonic/), and the
// airline's "tkwifi/" area of RequestInterface that lets a passenger on: one aircraft of the data file, its one
// client (the device), let on once a passenger of the flight is verified; and a lounge's Wi-Fi on the ground (the
// data file's lounge), where no on-board portal answers and the ground checks let on a passenger leaving from there.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class WifiHandler implements Area {

    /** The tokens handed to verified passengers, to the client address they were given for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The client addresses let through the portal. */
    private final Map<String, Boolean> letOn = new ConcurrentHashMap<>();
    /** The address the device was given on the Wi-Fi it joined (Backend.joinWifi); null: the aircraft's client. */
    private volatile String device;

    /** The device joined a Wi-Fi network and was given that address: the aircraft's when it is its client address. */
    void join(String address) {
        device = address;
    }

    /** The device's address on its Wi-Fi: the one it joined with, else the aircraft's client. */
    private String device(JsonObject aircraft) {
        return device == null ? Json.str(aircraft, "clientIP") : device;
    }

    @Override
    public Reply handle(Call call) {
        JsonObject wifi = call.data.file("explore.json").getAsJsonObject().getAsJsonObject("wifi");
        JsonObject aircraft = wifi.getAsJsonObject("aircraft");
        boolean onBoard = device(aircraft).equals(Json.str(aircraft, "clientIP"));
        switch (call.method + " " + call.path) {
            case "GET /gstatic/generate_204":
                // the captive portal answers for the internet until the device is let on
                return letOn.containsKey(device(aircraft)) ? new Reply(204, new JsonObject())
                        : Reply.ok(Json.obj("portal", "captive"));
            case "GET /www.onboard-portal/":
                // on the ground there is no on-board portal: the lounge's captive portal answers in its place
                return onBoard ? Reply.ok(Json.obj("portal", "on board")) : new Reply(511, Json.obj("portal", "captive"));
            case "GET /services.inflightpanasonic/inflight/services/exconnect/v1/status":
                return Reply.ok(Json.obj("global_conn_enabled", true, "internet_connectivity_status", true,
                        "time_until_coverage_change", 120, "total_coverage_remaining", 180));
            case "GET /services.inflightpanasonic/inflight/services/exconnect/v1/wisp":
                return Reply.ok(Json.obj("url", "https://www.onboard-portal.example/login", "post_parameters", Json.obj(
                        "a", "", "b", "", "c", "", "d", "", "e", "", "f", "", "g", "", "h", "", "i", "", "k", "",
                        "j", Json.str(aircraft, "macID"), "p", Json.str(aircraft, "clientIP"))));
            case "GET /services.inflightpanasonic/inflight/services/exconnect/v1/enable_device_for_whitelist":
                return Reply.ok(Json.obj("code", 200, "text", "OK"));
            case "GET /services.inflightpanasonic/inflight/services/flightdata/v2/flightdata":
                return flightData(call, aircraft);
            default:
                break;
        }
        switch (call.endpoint()) {
            case "POST onboardVerifyByTailSurnameSeatNumber":
                return verifySeat(call, aircraft);
            case "POST onboardVerifyPassengerByBarcode":
                return verifyBarcode(call, aircraft);
            case "POST onboardVerifyPassengerByMsMember":
                return verifyMember(call, aircraft);
            case "POST onboardVerifyUserStatus":
                return userStatus(call);
            case "POST verifyBySurnameFlightInfoOriginSeat":
                return groundSeat(call, aircraft, wifi.getAsJsonObject("lounge"));
            case "POST verifyPassengerByBarcode":
                return groundBarcode(call, aircraft, wifi.getAsJsonObject("lounge"));
            case "POST verifyPassengerByMsMember":
                return groundMember(call, aircraft, wifi.getAsJsonObject("lounge"));
            default:
                return null;
        }
    }

    /** The flight data the aircraft's portal gives: its flight of the timetable, its tail, how far it has flown. */
    private static Reply flightData(Call call, JsonObject aircraft) {
        Data.Flight flight = call.data.flight(Json.str(aircraft, "flight"));
        return Reply.ok(Json.obj(
                "flight_number", flight.flight(),
                "departure_iata", flight.from(),
                "destination_iata", flight.to(),
                "tail_number", Json.str(aircraft, "tailNumber"),
                "flight_phase", "CRUISE",
                "time_to_destination_minutes", flight.minutes() / 2,
                "current_utc_time", LocalDateTime.now().toString()));
    }

    /**
     * WifiVerifyFlightInformationResponse of an on-board check by seat: the flight (when given) must be the aircraft's
     * and the seat one of its seats taken by a passenger of a booking.
     */
    private Reply verifySeat(Call call, JsonObject aircraft) {
        JsonObject check = call.body.getAsJsonObject("verificationRequest");
        JsonElement seat = aircraft.getAsJsonObject("seats").get(String.valueOf(Json.str(check, "seatNumber")).trim().toUpperCase());
        boolean passenger = seat != null && call.state.booking(Json.str(seat.getAsJsonObject(), "pnr"),
                Json.str(seat.getAsJsonObject(), "surname")) != null;
        return letOn(call, aircraft, passenger && (Json.str(check, "flightNumber") == null
                || Json.str(aircraft, "flight").equalsIgnoreCase(normalise(call, Json.str(check, "flightNumber")))));
    }

    /**
     * WifiVerifyPassengerByBarcodeResponse: the boarding pass's bar code (IATA BCBP: name at 2-22, PNR at 23-30, carrier
     * and flight number at 36-44) names a passenger of a booking on the aircraft's flight.
     */
    private Reply verifyBarcode(Call call, JsonObject aircraft) {
        String code = String.valueOf(Json.str(call.body.getAsJsonObject("barcode"), "barcodeData"));
        if (code.length() < 44) {
            return letOn(call, aircraft, false);
        }
        String surname = code.substring(2, 22).split("/")[0].trim();
        JsonObject booking = call.state.booking(code.substring(23, 30).trim(), surname);
        String flight = normalise(call, code.substring(36, 39).trim() + code.substring(39, 44).trim().replaceFirst("^0+", ""));
        return letOn(call, aircraft, booking != null && onFlight(booking, flight) && flight.equals(Json.str(aircraft, "flight")));
    }

    /** WifiVerifyByMsMemberResponse: the member has a booking on the aircraft's flight. */
    private Reply verifyMember(Call call, JsonObject aircraft) {
        String ffid = Json.str(call.body.getAsJsonObject("memberDetail"), "ffid");
        String member = ffid == null ? null : normalise(call, ffid);
        boolean passenger = false;
        for (JsonObject booking : call.state.bookingsOf(member)) {
            passenger |= onFlight(booking, Json.str(aircraft, "flight"));
        }
        return letOn(call, aircraft, passenger);
    }

    private static boolean onFlight(JsonObject booking, String flight) {
        for (JsonElement s : Json.array(booking, "segments")) {
            if (flight.equalsIgnoreCase(Json.str(s.getAsJsonObject(), "flight"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reply of an on-board check: when the passenger was found and the request's tail and client are the
     * aircraft's, the client is let on and given a token; else statusCode FAILURE.
     */
    private Reply letOn(Call call, JsonObject aircraft, boolean passenger) {
        JsonObject header = call.body.getAsJsonObject("requestHeader");
        String tail = Json.str(aircraft, "tailNumber").replace("-", "");
        boolean ok = passenger && tail.equals(Json.str(header, "tailNumber"))
                && Json.str(aircraft, "clientIP").equals(Json.str(header, "clientIp"));
        JsonObject r = call.ok();
        if (!ok) {
            r.add("resultInfo", Json.obj("success", false, "statusCode", "FAILURE"));
            return Reply.ok(r);
        }
        String token = State.randomId(24);
        tokens.put(token, Json.str(aircraft, "clientIP"));
        letOn.put(Json.str(aircraft, "clientIP"), true);
        r.add("resultInfo", Json.obj("success", true, "statusCode", "SUCCESS", "jwt", token,
                "tkWifi", Json.obj("statusCode", "SUCCESS", "status", "ACTIVE", "station", Json.str(aircraft, "station"))));
        return Reply.ok(r);
    }

    /**
     * WifiVerifyFlightInformationResponse of a check in the lounge: the seat typed is one of the flight's (the seats of
     * the aircraft flying it), held by a passenger of the surname typed whose booking leaves from the lounge on it.
     */
    private Reply groundSeat(Call call, JsonObject aircraft, JsonObject lounge) {
        JsonObject check = call.body.getAsJsonObject("verificationRequest");
        String flight = normalise(call, Json.str(check, "flightNumber"));
        JsonElement seat = flight.equals(Json.str(aircraft, "flight")) ? aircraft.getAsJsonObject("seats")
                .get(String.valueOf(Json.str(check, "seatNumber")).trim().toUpperCase()) : null;
        String surname = String.valueOf(Json.str(check, "surname")).trim();
        boolean passenger = seat != null && surname.equalsIgnoreCase(Json.str(seat.getAsJsonObject(), "surname"))
                && leaves(call, call.state.booking(Json.str(seat.getAsJsonObject(), "pnr"), surname), flight, lounge);
        return groundLetOn(call, aircraft, lounge, passenger);
    }

    /** WifiVerifyPassengerByBarcodeResponse in the lounge: the boarding pass's booking leaves from there on its flight. */
    private Reply groundBarcode(Call call, JsonObject aircraft, JsonObject lounge) {
        String code = String.valueOf(Json.str(call.body.getAsJsonObject("barcode"), "barcodeData"));
        boolean passenger = code.length() >= 44 && leaves(call, call.state.booking(code.substring(23, 30).trim(),
                code.substring(2, 22).split("/")[0].trim()), normalise(call, code.substring(36, 39).trim()
                + code.substring(39, 44).trim().replaceFirst("^0+", "")), lounge);
        return groundLetOn(call, aircraft, lounge, passenger);
    }

    /** WifiVerifyByMsMemberResponse in the lounge: a booking of the member leaves from there. */
    private Reply groundMember(Call call, JsonObject aircraft, JsonObject lounge) {
        String ffid = Json.str(call.body.getAsJsonObject("memberDetail"), "ffid");
        boolean passenger = false;
        for (JsonObject booking : call.state.bookingsOf(ffid == null ? null : normalise(call, ffid))) {
            passenger |= leaves(call, booking, null, lounge);
        }
        return groundLetOn(call, aircraft, lounge, passenger);
    }

    /** Whether the booking has a flight (that one, or any when null) leaving the lounge's airport within the next day. */
    private static boolean leaves(Call call, JsonObject booking, String flight, JsonObject lounge) {
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : booking == null ? new JsonArray() : Json.array(booking, "segments")) {
            JsonObject s = e.getAsJsonObject();
            Data.Flight f = call.data.flight(Json.str(s, "flight"));
            LocalDateTime at = LocalDate.parse(Json.str(s, "date"))
                    .atTime(LocalTime.parse(s.has("departs") ? Json.str(s, "departs") : f.departs()));
            if ((flight == null || flight.equalsIgnoreCase(f.flight())) && f.from().equals(Json.str(lounge, "station"))
                    && !"CANCELLED".equals(Json.str(s, "status")) && at.isAfter(now) && at.isBefore(now.plusDays(1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reply of a ground check: when the passenger was found and the request's client is the device on the lounge's
     * network, it is let through the lounge's captive portal (no token: that is the aircraft's); else FAILURE.
     */
    private Reply groundLetOn(Call call, JsonObject aircraft, JsonObject lounge, boolean passenger) {
        String client = Json.str(call.body.getAsJsonObject("requestHeader"), "clientIp");
        boolean ok = passenger && !device(aircraft).equals(Json.str(aircraft, "clientIP"))
                && device(aircraft).equals(client);
        JsonObject r = call.ok();
        if (!ok) {
            r.add("resultInfo", Json.obj("success", false, "statusCode", "FAILURE"));
            return Reply.ok(r);
        }
        letOn.put(client, true);
        r.add("resultInfo", Json.obj("success", true, "statusCode", "SUCCESS",
                "tkWifi", Json.obj("statusCode", "SUCCESS", "status", "ACTIVE", "station", Json.str(lounge, "station"))));
        return Reply.ok(r);
    }

    /** WifiOnboardVerifyUserStatusResponse: a token handed out here, for the client it was given for, is still good. */
    private Reply userStatus(Call call) {
        JsonObject header = call.body.getAsJsonObject("requestHeader");
        String client = tokens.get(String.valueOf(Json.str(header, "jwt")));
        boolean ok = client != null && client.equals(Json.str(header, "clientIp"));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", ok, "statusCode", ok ? "SUCCESS" : "FAILURE"));
        return Reply.ok(r);
    }

    /** A flight or member number as typed: "TK 1981" and "1981" are the airline's TK1981. */
    private static String normalise(Call call, String flight) {
        String f = flight == null ? "" : flight.replace(" ", "").toUpperCase();
        return f.matches("[0-9]+") ? Json.str(call.data.settings, "airline") + f : f;
    }
}
