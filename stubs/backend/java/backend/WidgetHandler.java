// Stand-in of the airline backend: the "widget/" area of the app's RequestInterface (the home-screen widget's
// check-in information).
package backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

final class WidgetHandler implements Area {

    /** WIDGET_DELETE_CODE: the flight is no more (unknown reservation or already flown). */
    private static final int WIDGET_DELETE = 322;

    @Override
    public Reply handle(Call call) {
        return call.endpoint().equals("POST getCheckinInfo") ? checkinInfo(call) : null;
    }

    /**
     * GetCheckinInfoResponse: for the reservation of pnr and surname, its flight of the timetable on the reservation's
     * date (the flight's next operating day from it), the time left to departure, and whether check-in is open
     * (from opensHours before departure until closesMinutes before it).
     */
    private static Reply checkinInfo(Call call) {
        JsonObject booking = call.state.booking(call.str("pnr"), call.str("surname"));
        JsonObject segment = booking == null ? null : Json.array(booking, "segments").get(0).getAsJsonObject();
        Data.Flight flight = segment == null ? null : call.data.flight(Json.str(segment, "flight"));
        if (flight == null) {
            return call.fail(200, WIDGET_DELETE, "No reservation " + call.str("pnr"));
        }
        LocalDate day = LocalDate.parse(Json.str(segment, "date"));
        while (!flight.days().contains(day.getDayOfWeek().getValue())) {
            day = day.plusDays(1);
        }
        LocalDateTime departure = LocalDateTime.of(day, LocalTime.parse(flight.departs()));
        LocalDateTime arrival = departure.plusMinutes(flight.minutes());
        LocalDateTime now = LocalDateTime.now();
        if (!departure.isAfter(now)) {
            return call.fail(200, WIDGET_DELETE, "Flight " + flight.flight() + " has departed");
        }
        long hours = Duration.between(now, departure).toHours();
        JsonObject checkin = call.data.settings.getAsJsonObject("checkin");
        boolean open = !now.isBefore(departure.minusHours(checkin.get("opensHours").getAsInt()))
                && now.isBefore(departure.minusMinutes(checkin.get("closesMinutes").getAsInt()));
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
