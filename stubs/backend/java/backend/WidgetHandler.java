// Stand-in of the airline backend: the "widget/" area of the app's RequestInterface (the home-screen widget's
// check-in information).
package backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;

final class WidgetHandler implements Area {

    /** WIDGET_DELETE_CODE: the flight is no more (unknown reservation or already flown). */
    private static final int WIDGET_DELETE = 322;

    @Override
    public Reply handle(Call call) {
        return call.endpoint().equals("POST getCheckinInfo") ? checkinInfo(call) : null;
    }

    /**
     * GetCheckinInfoResponse: for the reservation of pnr and surname, its first flight of the timetable on the
     * reservation's date (at its own time where the booking gives one), the time left to departure, and whether
     * check-in is open (CheckinHandler.isOpen).
     */
    private static Reply checkinInfo(Call call) {
        JsonObject booking = call.state.booking(call.str("pnr"), call.str("surname"));
        JsonObject segment = booking == null ? null : Json.array(booking, "segments").get(0).getAsJsonObject();
        Data.Flight flight = segment == null ? null : call.data.flight(Json.str(segment, "flight"));
        if (flight == null) {
            return call.fail(200, WIDGET_DELETE, "No reservation " + call.str("pnr"));
        }
        LocalDateTime departure = CheckinHandler.departure(call.data, segment);
        LocalDateTime arrival = departure.plusMinutes(flight.minutes());
        LocalDateTime now = LocalDateTime.now();
        if (!departure.isAfter(now)) {
            return call.fail(200, WIDGET_DELETE, "Flight " + flight.flight() + " has departed");
        }
        long hours = Duration.between(now, departure).toHours();
        boolean open = CheckinHandler.isOpen(call.data, segment);
        String number = flight.flight();
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "departureAirportCode", flight.from(),
                "arrivalAirportCode", flight.to(),
                "departureDateTime", departure,
                "arrivalDateTime", arrival,
                "daysLeft", String.valueOf(hours / 24),
                "hoursLeft", String.valueOf(hours % 24),
                "checkinAvailable", open,
                "flightCode", Json.obj("airlineCode", number.substring(0, 2), "flightNumber", number.substring(2))));
        return Reply.ok(r);
    }
}
