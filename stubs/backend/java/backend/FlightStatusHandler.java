// Stand-in of the airline backend: the "departurearrival/" area of the app's RequestInterface (flight status by
// number, by route and by airport, from the timetable and the clock) and the flight subscriptions of
// "pushsubscription/" (the flights a device follows).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class FlightStatusHandler implements Area {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** FlightStatusType of the app: ONTIME before departure, DEPARTED_ONTIME in the air, LANDED_ONTIME after. */
    private static final int ONTIME = 5;
    private static final int DEPARTED_ONTIME = 1;
    private static final int LANDED_ONTIME = 3;

    /** The flights each device follows (header deviceId): "TK1981 dd-MM-yyyy". */
    private final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();

    @Override
    public Reply handle(Call call) {
        String[] p = call.parts();
        switch (call.method + " " + call.path.substring(Backend.SERVICES.length()).split("/")[0] + "/" + p[0]) {
            case "POST departurearrival/getByNumber":
                return byNumber(call);
            case "GET departurearrival/getByCity":
                return p.length < 4 ? null : byRoute(call, p[1], p[2], p[3]);
            case "GET departurearrival/getByAirport":
                return p.length < 6 ? null : byAirport(call, p[1], p[2], p[3], p[4], "1".equals(p[5]));
            case "POST pushsubscription/subscribeFlight":
                return subscribe(call, true);
            case "POST pushsubscription/unsubscribeFlight":
                return subscribe(call, false);
            case "POST pushsubscription/subscribeFlightByPnr":
                return subscribeBooking(call, true);
            case "POST pushsubscription/unsubscribeFlightByPnr":
                return subscribeBooking(call, false);
            default:
                return null;
        }
    }

    /**
     * GetFlightStatusByFlightNumberResponse: each flight of flightList (flightCode, flightDate dd-MM-yyyy...) that the
     * timetable flies on that day, with its status at this moment; a flight the timetable does not fly that day fails.
     */
    private static Reply byNumber(Call call) {
        JsonArray flights = new JsonArray();
        for (JsonElement e : Json.array(call.body, "flightList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject code = item.getAsJsonObject("flightCode");
            String number = Json.str(code, "airlineCode") + Json.str(code, "flightNumber");
            LocalDate day = day(Json.str(item, "flightDate"));
            Data.Flight f = call.data.flight(number);
            if (f == null || day == null || !f.days().contains(day.getDayOfWeek().getValue())) {
                return call.fail(200, CheckinHandler.FAILED_POPUP, "There is no flight " + number + " on "
                        + (day == null ? Json.str(item, "flightDate") : day.format(DAY)) + ".");
            }
            flights.add(status(call, f, day));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("flightList", flights));
        return Reply.ok(r);
    }

    /**
     * GetFlightStatusByCityResponse: the timetable's flights of the day from one city (or airport) to another, each
     * as its own list of legs, in departure order; none fails with the route and day.
     */
    private static Reply byRoute(Call call, String from, String to, String date) {
        LocalDate day = day(date);
        JsonArray list = new JsonArray();
        for (Data.Flight f : flightsOf(call.data, day)) {
            if (at(call.data, f.from(), from) && at(call.data, f.to(), to)) {
                list.add(Json.obj("arrivalFlights", CheckinHandler.array(status(call, f, day))));
            }
        }
        if (list.isEmpty()) {
            return call.fail(200, CheckinHandler.FAILED_POPUP, "There is no flight from " + from + " to " + to + " on " + date + ".");
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("cityFlights", list));
        return Reply.ok(r);
    }

    /**
     * GetFlightStatusByAirportResponse: the timetable's flights of the day leaving (departure) or reaching the airport
     * between startTime and endTime (HHmm), in time order; none fails with the airport and day.
     */
    private static Reply byAirport(Call call, String airport, String date, String start, String end, boolean departure) {
        LocalDate day = day(date);
        LocalTime from = LocalTime.parse(start.substring(0, 2) + ":" + start.substring(2));
        LocalTime to = LocalTime.parse(end.substring(0, 2) + ":" + end.substring(2));
        JsonArray list = new JsonArray();
        for (Data.Flight f : flightsOf(call.data, day)) {
            LocalDateTime dep = departure(call, f, day);
            LocalTime time = departure ? dep.toLocalTime() : dep.plusMinutes(f.minutes()).toLocalTime();
            if (at(call.data, departure ? f.from() : f.to(), airport) && !time.isBefore(from) && !time.isAfter(to)) {
                list.add(Json.obj("arrivalFlights", CheckinHandler.array(status(call, f, day))));
            }
        }
        if (list.isEmpty()) {
            return call.fail(200, CheckinHandler.FAILED_POPUP, "There is no flight " + (departure ? "from " : "to ")
                    + airport + " on " + date + ".");
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("airportFlights", list));
        return Reply.ok(r);
    }

    /**
     * Subscribe/UnsubscribeFromFlight: the device (header deviceId) follows, or stops following, each flight of
     * flightList (flightCode, flightDate) that the timetable has; the reply's popup says which flights it follows now.
     */
    private Reply subscribe(Call call, boolean follow) {
        String device = call.header("deviceId") == null ? "" : call.header("deviceId");
        Set<String> followed = subscriptions.computeIfAbsent(device, d -> ConcurrentHashMap.newKeySet());
        for (JsonElement e : Json.array(call.body, "flightList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject code = item.getAsJsonObject("flightCode");
            String number = code == null ? null : Json.str(code, "airlineCode") + Json.str(code, "flightNumber");
            LocalDate day = day(Json.str(item, "flightDate"));
            if (number == null || call.data.flight(number) == null || day == null) {
                return call.fail(200, CheckinHandler.FAILED_POPUP, "No flight " + number + " to follow.");
            }
            if (follow) {
                followed.add(number + " " + day.format(DAY));
            } else {
                followed.remove(number + " " + day.format(DAY));
            }
        }
        JsonObject r = call.ok();
        if (!(call.body.has("hideSubscriptionPopup") && call.body.get("hideSubscriptionPopup").getAsBoolean())) {
            r.addProperty("statusCode", 30); // SUCCESS_WITH_POPUP
            r.addProperty("statusDesc", followed.isEmpty() ? "You follow no flight."
                    : "You follow " + String.join(", ", new java.util.TreeSet<>(followed)) + ".");
        }
        return Reply.ok(r);
    }

    /** Subscribe/UnsubscribeFlightByPnr: the device follows, or stops following, the flights of the booking. */
    private Reply subscribeBooking(Call call, boolean follow) {
        JsonObject booking = call.state.booking(call.str("pnr"), call.str("lastName"));
        if (booking == null) {
            return call.fail(200, CheckinHandler.FAILED_POPUP, "No booking " + call.str("pnr"));
        }
        Set<String> followed = subscriptions.computeIfAbsent(call.header("deviceId") == null ? "" : call.header("deviceId"),
                d -> ConcurrentHashMap.newKeySet());
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonObject s = e.getAsJsonObject();
            String flight = Json.str(s, "flight") + " " + LocalDate.parse(Json.str(s, "date")).format(DAY);
            if (follow) {
                followed.add(flight);
            } else {
                followed.remove(flight);
            }
        }
        return Reply.ok(call.ok());
    }

    /**
     * THYFlightStatus of the timetable's flight on the day: scheduled times, ports, duration, the status and progress
     * at this moment, and the gate once boarding nears (three hours before departure; "NA" before).
     */
    static JsonObject status(Call call, Data.Flight f, LocalDate day) {
        LocalDateTime dep = departure(call, f, day);
        LocalDateTime arr = dep.plusMinutes(f.minutes());
        LocalDateTime now = LocalDateTime.now();
        int status = now.isBefore(dep) ? ONTIME : now.isBefore(arr) ? DEPARTED_ONTIME : LANDED_ONTIME;
        double progress = status == ONTIME ? 0 : status == LANDED_ONTIME ? 1
                : (double) Duration.between(dep, now).toMinutes() / f.minutes();
        boolean gateKnown = !now.isBefore(dep.minusHours(3));
        String lang = call.lang();
        return Json.obj(
                "flightCode", Json.obj("airlineCode", f.flight().substring(0, 2), "flightNumber", f.flight().substring(2)),
                "airline", Json.obj("airlineName", Json.str(call.data.settings, "airline")),
                "operatingAirline", Json.str(call.data.settings, "airline"),
                "scheduledDepartureAirport", Models.port(call.data, call.data.airport(f.from()), lang),
                "scheduledArrivalAirport", Models.port(call.data, call.data.airport(f.to()), lang),
                "actualArrivalAirport", Models.port(call.data, call.data.airport(f.to()), lang),
                "flightDate", dep,
                "arrivalDateTime", arr,
                "scheduledDepartureTime", dep.toLocalTime().toString(),
                "scheduledArrivalTime", arr.toLocalTime().toString(),
                "estimatedDepartureTime", dep.toLocalTime().toString(),
                "estimatedArrivalTime", arr.toLocalTime().toString(),
                "actualDepartureTime", status == ONTIME ? null : dep.toLocalTime().toString(),
                "actualArrivalTime", status == LANDED_ONTIME ? arr.toLocalTime().toString() : null,
                "dayDifference", (int) Duration.between(day.atStartOfDay(), arr.toLocalDate().atStartOfDay()).toDays(),
                "flightDuration", String.format("%dh %02dm", f.minutes() / 60, f.minutes() % 60),
                "gate", gateKnown ? "B" + (Integer.parseInt(f.flight().substring(2)) % 9 + 1) : "NA",
                "flightStatus", status,
                "progress", progress,
                "updateTime", now.toLocalTime().withSecond(0).withNano(0).toString());
    }

    /** The flight's departure on the day: at the time a booking of that flight and day gives, else the timetable's. */
    private static LocalDateTime departure(Call call, Data.Flight f, LocalDate day) {
        for (JsonObject b : call.state.allBookings()) {
            for (JsonElement e : Json.array(b, "segments")) {
                JsonObject s = e.getAsJsonObject();
                if (f.flight().equals(Json.str(s, "flight")) && day.toString().equals(Json.str(s, "date")) && s.has("departs")) {
                    return CheckinHandler.departure(call.data, s);
                }
            }
        }
        return LocalDateTime.of(day, LocalTime.parse(f.departs()));
    }

    /** The timetable's flights of the day, in departure order. */
    private static java.util.List<Data.Flight> flightsOf(Data data, LocalDate day) {
        java.util.List<Data.Flight> list = new java.util.ArrayList<>();
        for (Data.Flight f : data.timetable) {
            if (day != null && f.days().contains(day.getDayOfWeek().getValue())) {
                list.add(f);
            }
        }
        list.sort((a, b) -> a.departs().compareTo(b.departs()));
        return list;
    }

    /** Whether the airport is the code asked for, or lies in the city of that code. */
    private static boolean at(Data data, String airport, String code) {
        return airport.equalsIgnoreCase(code) || data.airport(airport).city().equalsIgnoreCase(code);
    }

    /** The day of a date the app sends (dd-MM-yyyy, maybe with a time). */
    private static LocalDate day(String text) {
        return CheckinHandler.birthDate(text);
    }
}
