// Stand-in of the airline backend: the "airport/" area of the app's RequestInterface (the airport list the start
// loads, made from the data file's airports).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AirportHandler implements Area {

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "GET getAirports":
            case "GET getAllAirports":
                return airports(call);
            default:
                return null;
        }
    }

    /** GetAllAirportResponse: every airport of the data file, named in the request's language. */
    private Reply airports(Call call) {
        JsonArray list = new JsonArray();
        for (Data.Airport a : call.data.airports) {
            list.add(Models.port(call.data, a, call.lang()));
        }
        JsonObject info = new JsonObject();
        info.add("airportList", list);
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }
}
