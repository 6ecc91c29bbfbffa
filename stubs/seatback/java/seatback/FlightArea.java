// Stand-in of the seat-back system: the flight (the SDK's FlightData requests): where the aircraft is, computed from
// the data file's flight (route, take-off, duration) and the clock: the aircraft took off `elapsedMinutes` before the
// server started and flies the great circle at an even pace. And the airline's routes (the SDK's AirlineRoutesV1, asked
// of the ground server too): the data file's routes with their flight numbers, narrowed by the filter the request gives.
package seatback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

final class FlightArea implements Seatback.Area {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneOffset.UTC);
    /**
     * The date as the SDK reads it: setUtcDate takes the yyyy-MM-dd at its start, and Formatter.parseDateFromFs appends
     * "0800" and reads yyyy-MM-dd-hh-mm (hh of 1-12, strict), so the time comes in that form and a 'Z' ends it.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd-hh-mm'Z'").withZone(ZoneOffset.UTC);

    @Override
    public Seatback.Reply handle(Seatback.Call call) {
        switch (call.request()) {
            case "flight-data":
                return Seatback.Reply.json(flightData(call.state()));
            case "routes-info":
                return Seatback.Reply.json(routes(call));
            default:
                return null;
        }
    }

    /** The flight data record the SDK's FlightDataCallback.parseJson reads. */
    static JsonObject flightData(State s) {
        JsonObject f = s.data.getAsJsonObject("flight");
        JsonObject from = f.getAsJsonObject("from");
        JsonObject to = f.getAsJsonObject("to");
        int duration = f.get("minutes").getAsInt();
        Instant now = Instant.now();
        Instant takeoff = s.started.minusSeconds(60L * f.get("elapsedMinutes").getAsInt());
        Instant landing = takeoff.plusSeconds(60L * duration);
        double done = Math.min(1, Math.max(0, (now.getEpochSecond() - takeoff.getEpochSecond()) / (60.0 * duration)));
        double total = distanceNm(from, to);
        double[] here = along(from, to, done);

        JsonObject o = new JsonObject();
        o.addProperty("flight_id", f.get("id").getAsString());
        o.addProperty("flight_state", "open");
        o.addProperty("flight_number", f.get("number").getAsString());
        o.addProperty("tail_number", f.get("tail").getAsString());
        o.addProperty("aircraft_type", f.get("aircraft").getAsString());
        o.addProperty("departure_iata", from.get("iata").getAsString());
        o.addProperty("departure_icao", from.get("icao").getAsString());
        o.addProperty("destination_iata", to.get("iata").getAsString());
        o.addProperty("destination_icao", to.get("icao").getAsString());
        o.addProperty("flight_phase", done >= 1 ? "LANDING" : "CRUISE");
        o.addProperty("altitude_feet", done >= 1 ? 0 : f.get("cruiseFeet").getAsInt());
        o.addProperty("ground_speed_knots", (int) Math.round(total / (duration / 60.0)));
        o.addProperty("distance_covered_percentage", (int) Math.round(done * 100));
        o.addProperty("distance_from_departure_nautical_miles", (int) Math.round(total * done));
        o.addProperty("distance_to_destination_nautical_miles", (int) Math.round(total * (1 - done)));
        o.addProperty("time_to_destination_minutes", (int) Math.max(0, (landing.getEpochSecond() - now.getEpochSecond()) / 60));
        o.addProperty("takeoff_time_utc", ISO.format(takeoff));
        o.addProperty("time_at_origin", HM.format(now.atOffset(ZoneOffset.ofHours(from.get("utcOffsetHours").getAsInt()))));
        o.addProperty("time_at_destination", HM.format(landing.atOffset(ZoneOffset.ofHours(to.get("utcOffsetHours").getAsInt()))));
        o.addProperty("estimated_arrival_time_utc", HM.format(landing));
        o.addProperty("current_utc_time", HM.format(now));
        o.addProperty("current_utc_date", DATE.format(now));
        o.addProperty("departure_utc_offset_minutes", 60 * from.get("utcOffsetHours").getAsInt());
        o.addProperty("destination_utc_offset_minutes", 60 * to.get("utcOffsetHours").getAsInt());
        o.add("departure_coordinates", coordinates(from.get("lat").getAsDouble(), from.get("lon").getAsDouble()));
        o.add("destination_coordinates", coordinates(to.get("lat").getAsDouble(), to.get("lon").getAsDouble()));
        o.add("current_coordinates", coordinates(here[0], here[1]));
        return o;
    }

    /** {"data": {"routes": [...]}} as the SDK's RoutesRequest reads it: one entry a flight number of each route. */
    private static JsonObject routes(Seatback.Call call) {
        JsonObject airports = call.state().data.getAsJsonObject("airports");
        String language = call.param("language") != null ? call.param("language") : "en";
        JsonArray routes = new JsonArray();
        for (JsonElement e : call.state().data.getAsJsonArray("routes")) {
            JsonObject r = e.getAsJsonObject();
            String from = r.get("from").getAsString(), to = r.get("to").getAsString();
            if (!matches(call.param("departureIataCode"), from) || !matches(call.param("arrivalIataCode"), to)) {
                continue;
            }
            for (JsonElement number : r.getAsJsonArray("flights")) {
                if (!matches(call.param("flightNumber"), number.getAsString())) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("departure_airport", airport(airports, from, language));
                item.add("arrival_airport", airport(airports, to, language));
                item.addProperty("flight_number", number.getAsString());
                routes.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("routes", routes);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equalsIgnoreCase(value);
    }

    private static JsonObject airport(JsonObject airports, String iata, String language) {
        JsonObject a = airports.getAsJsonObject(iata);
        JsonObject o = new JsonObject();
        o.addProperty("iata_code", iata);
        JsonObject name = new JsonObject();
        name.addProperty(language, a.get("airport").getAsString());
        o.add("airport_name", name);
        JsonObject city = new JsonObject();
        city.addProperty(language, a.get("city").getAsString());
        o.add("city_name", city);
        return o;
    }

    private static JsonObject coordinates(double lat, double lon) {
        JsonObject c = new JsonObject();
        c.addProperty("latitude", Math.round(lat * 10000) / 10000.0);
        c.addProperty("longitude", Math.round(lon * 10000) / 10000.0);
        return c;
    }

    /** Great-circle distance in nautical miles. */
    static double distanceNm(JsonObject a, JsonObject b) {
        return Math.toDegrees(angle(a, b)) * 60;
    }

    private static double angle(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(a.get("lat").getAsDouble()), lo1 = Math.toRadians(a.get("lon").getAsDouble());
        double la2 = Math.toRadians(b.get("lat").getAsDouble()), lo2 = Math.toRadians(b.get("lon").getAsDouble());
        return Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(lo2 - lo1)));
    }

    /** The point at the given fraction of the great circle from a to b: {lat, lon} in degrees. */
    static double[] along(JsonObject a, JsonObject b, double fraction) {
        double d = angle(a, b);
        double la1 = Math.toRadians(a.get("lat").getAsDouble()), lo1 = Math.toRadians(a.get("lon").getAsDouble());
        double la2 = Math.toRadians(b.get("lat").getAsDouble()), lo2 = Math.toRadians(b.get("lon").getAsDouble());
        if (d == 0) {
            return new double[] {Math.toDegrees(la1), Math.toDegrees(lo1)};
        }
        double x = Math.sin((1 - fraction) * d) / Math.sin(d), y = Math.sin(fraction * d) / Math.sin(d);
        double px = x * Math.cos(la1) * Math.cos(lo1) + y * Math.cos(la2) * Math.cos(lo2);
        double py = x * Math.cos(la1) * Math.sin(lo1) + y * Math.cos(la2) * Math.sin(lo2);
        double pz = x * Math.sin(la1) + y * Math.sin(la2);
        return new double[] {Math.toDegrees(Math.atan2(pz, Math.sqrt(px * px + py * py))), Math.toDegrees(Math.atan2(py, px))};
    }
}
