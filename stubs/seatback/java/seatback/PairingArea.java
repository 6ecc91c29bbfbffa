// Stand-in of the seat-back system: service discovery and seat pairing (the SDK's ServiceDiscoveryController and
// SeatController requests): the services the server offers, the pairing status of the device, pairing with the seat's
// code, unpairing.
package seatback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class PairingArea implements Seatback.Area {

    @Override
    public Seatback.Reply handle(Seatback.Call call) {
        State s = call.state();
        switch (call.request()) {
            case "available-service-discovery":
                return services(s);
            case "ped-pair-status":
                synchronized (s) {
                    return s.pairedDevice == null ? code(2004) : paired(s, 2003);
                }
            case "initiate-pairing-with-passcode":
                return pair(s, call);
            case "unpair":
                synchronized (s) {
                    if (s.pairedDevice == null) {
                        return code(4007);
                    }
                    s.pairedDevice = null;
                    s.authToken = null;
                    return code(2006);
                }
            default:
                return null;
        }
    }

    /** {"data": [{"name", "state", "capability"}]}: each service of the data file, enabled. */
    private static Seatback.Reply services(State s) {
        JsonArray list = new JsonArray();
        for (JsonElement name : s.list("services")) {
            JsonObject o = new JsonObject();
            o.add("name", name);
            o.addProperty("state", "ENABLED");
            JsonArray capability = new JsonArray();
            capability.add("fromped");
            o.add("capability", capability);
            list.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", list);
        return Seatback.Reply.json(reply);
    }

    /** 2000 and the seat when the code is the seat's pairing code; 4001 (invalid passcode) otherwise. */
    private static Seatback.Reply pair(State s, Seatback.Call call) {
        String passcode = call.param("passcode");
        if (passcode == null || passcode.isEmpty()) {
            return code(4000);
        }
        if (!passcode.equals(s.seat().get("passcode").getAsString())) {
            return code(4001);
        }
        synchronized (s) {
            String device = call.param("deviceId");
            s.pairedDevice = device == null || device.isEmpty() ? "device" : device;
            s.authToken = UUID.randomUUID().toString();
            s.pairings++;
            return paired(s, 2000);
        }
    }

    private static Seatback.Reply paired(State s, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("auth_token", s.authToken);
        o.addProperty("seat_number", s.seat().get("number").getAsString());
        o.addProperty("seat_class", s.seat().get("class").getAsString());
        o.addProperty("cabin_zone_index", s.seat().get("zone").getAsString());
        return Seatback.Reply.json(o);
    }

    static Seatback.Reply code(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return Seatback.Reply.json(o);
    }
}
