// Stand-in of the airline backend: the "milesandsmiles/" area of the app's RequestInterface for the signed-in member's
// profile (discounted passenger types, ...), computed from the member of the state and data/miles.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileHandler implements Area {

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "POST discountedpassengertype/getDiscountedPassengerTypes":
                return discountedTypes(call);
            default:
                return null;
        }
    }

    /**
     * GetDiscountedPassengerTypesResponse: the member's discounted passenger types, and the other types of
     * data/miles.json whose age limits the member's age meets.
     */
    private static Reply discountedTypes(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            int age = Models.age(Json.str(m, "birthDate"));
            JsonArray current = new JsonArray();
            JsonArray applicable = new JsonArray();
            for (JsonElement e : MilesAndSmilesHandler.program(call).getAsJsonArray("discountedTypes")) {
                JsonObject t = e.getAsJsonObject();
                boolean fits = age <= (t.has("maxAge") ? t.get("maxAge").getAsInt() : 999)
                        && age >= (t.has("minAge") ? t.get("minAge").getAsInt() : 0);
                boolean has = Json.array(m, "passengerTypes").contains(t.get("code"));
                if (has || fits) {
                    (has ? current : applicable).add(Json.obj(
                            "code", Json.str(t, "code"),
                            "title", Data.text(Models.names(Json.obj("name", t.get("title"))), call.lang()),
                            "discountLabels", t.getAsJsonObject("labels").has(call.lang())
                                    ? t.getAsJsonObject("labels").get(call.lang()) : t.getAsJsonObject("labels").get("en"),
                            "verifiable", t.get("verifiable").getAsBoolean()));
                }
            }
            return Json.obj("currentDiscountedPassengerTypeList", current, "applicableDiscountedPassengerTypeList", applicable);
        });
    }
}
