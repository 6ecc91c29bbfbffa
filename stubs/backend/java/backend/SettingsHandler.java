// Stand-in of the airline backend: the settings screens' endpoints of the "common/" area of the app's RequestInterface
// (the languages the app can be set to).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class SettingsHandler implements Area {

    @Override
    public Reply handle(Call call) {
        return call.endpoint().equals("GET getCountryLanguageCurrency") ? languages(call) : null;
    }

    /** GetCountryLanguageCurrencyResponse: allLanguages, each language of the data file with its own name. */
    private static Reply languages(Call call) {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, com.google.gson.JsonElement> e : call.data.settings.getAsJsonObject("languages").entrySet()) {
            all.add(Json.obj("code", e.getKey(), "name", e.getValue().getAsString()));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("countryLanguageCurrencyList", new JsonArray(), "allLanguages", all));
        return Reply.ok(r);
    }
}
