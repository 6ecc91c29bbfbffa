// Stand-in of the airline backend: the app's response models that several areas send (THYPort, THYMemberDetailInfo,
// THYFare), built from the data file in the request's language.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class Models {

    private Models() {
    }

    /** THYPort: code, name, city (code, name, originalName, country), domestic, hub. */
    static JsonObject port(Data data, Data.Airport a, String lang) {
        Data.City city = data.city(a.city());
        Data.Country country = data.country(city.country());
        return Json.obj(
                "code", a.code(),
                "name", Data.text(a.name(), lang),
                "city", Json.obj(
                        "code", city.code(),
                        "name", Data.text(city.name(), lang),
                        "originalName", Data.text(city.name(), "en"),
                        "country", Json.obj("code", country.code(), "name", Data.text(country.name(), lang))),
                "domestic", country.code().equals(Json.str(data.settings, "homeCountry")),
                "hub", a.hub(),
                "validForAwardTicket", true);
    }

    /** The currency of the request (header "currency") if the data has it, else the base currency. */
    static JsonObject currency(Data data, String requested) {
        JsonObject base = null;
        for (JsonElement e : data.settings.getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            String code = Json.str(c, "code");
            if (code.equalsIgnoreCase(requested == null ? "" : requested)) {
                return c;
            }
            if (code.equals(Json.str(data.settings, "baseCurrency"))) {
                base = c;
            }
        }
        return base;
    }

    /** THYFare for an amount in the base currency, converted to the currency. */
    static JsonObject fare(JsonObject currency, double baseAmount) {
        int decimals = currency.get("decimals").getAsInt();
        double amount = BigDecimal.valueOf(baseAmount * currency.get("perBase").getAsDouble())
                .setScale(decimals, RoundingMode.HALF_UP).doubleValue();
        return Json.obj(
                "currencyCode", Json.str(currency, "code"),
                "currencySign", Json.str(currency, "sign"),
                "amount", amount,
                "decimalPlaces", decimals);
    }

    /** CurrencyDetail for each currency of the data file. */
    static JsonArray currencyDetails(Data data) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.settings.getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            list.add(Json.obj(
                    "currencyCode", Json.str(c, "code"),
                    "currencyPosition", Json.str(c, "position"),
                    "currencySign", Json.str(c, "sign"),
                    "decimalCount", c.get("decimals").getAsInt(),
                    "decimalSign", ".",
                    "groupingSign", ",",
                    "roundingCurrency", false));
        }
        return list;
    }

    /** THYMemberDetailInfo of the data file's member; the password is never sent. */
    static JsonObject member(Data data, State state, Data.Member m, String lang) {
        Data.Country country = data.country(m.country());
        Data.City city = data.city(m.city());
        List<String> empty = new ArrayList<>();
        String[][] fields = {{"email", m.email()}, {"mobilePhone", m.phone()}, {"birthDate", m.birthDate()},
                {"country", m.country()}, {"city", m.city()}};
        for (String[] f : fields) {
            if (f[1] == null || f[1].isEmpty()) {
                empty.add(f[0]);
            }
        }
        float percentage = 100f * (fields.length - empty.size()) / fields.length;
        String tierName = Data.text(m.tierName(), lang);
        return Json.obj(
                "identityInfo", Json.obj(
                        "name", m.name(),
                        "surname", m.surname(),
                        "birthDate", m.birthDate() == null ? null : m.birthDate() + " 00:00",
                        "gender", m.gender(),
                        "title", Json.obj("code", m.title(), "name", m.title())),
                "personalInfo", Json.obj(
                        "email", m.email(),
                        "emailConfirmed", true,
                        "ffid", m.memberId(),
                        "mobilePhone", m.phone(),
                        "mobilePhoneCountryCode", m.phoneCountryCode(),
                        "country", country == null ? null : Json.obj("code", country.code(), "name", Data.text(country.name(), lang)),
                        "city", city == null ? null : Json.obj("code", city.code(), "name", Data.text(city.name(), lang)),
                        "language", Json.obj("code", m.language(),
                                "name", Json.str(data.settings.getAsJsonObject("languages"), m.language()))),
                "myMiles", Json.obj(
                        "cardType", Json.obj("code", m.tier(), "name", tierName),
                        "totalMiles", m.totalMiles(),
                        "totalStatusMiles", m.statusMiles(),
                        "milesSinceEnrolment", m.totalMiles()),
                "flightCount", state.bookingsOf(m.memberId()).size(),
                "qrCodeData", Json.obj(
                        "identifier", m.memberId(),
                        "ffid", m.memberId(),
                        "name", m.name(),
                        "surname", m.surname(),
                        "airlineDesignator", Json.str(data.settings, "airline"),
                        "airlineTierLevel", m.tier()),
                "profileStatusInfo", Json.obj("emptyFieldList", empty, "profilePercentage", percentage));
    }
}
