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
import java.util.Map;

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

    /**
     * THYMemberDetailInfo of a member of the state; the password (PIN) and the security answer are never sent. The miles
     * part is computed from the member's balances and the tiers of data/miles.json; what the member changed on the
     * profile screens (the member's "profile": apisInfo, interestInfo, preferencesInfo, personalInfo extras, ...) is laid
     * over the result.
     */
    static JsonObject member(Data data, State state, JsonObject m, String lang) {
        String id = Json.str(m, "memberId");
        JsonObject program = data.file("miles.json").getAsJsonObject();
        Data.Country country = data.country(Json.str(m, "country"));
        Data.City city = data.city(Json.str(m, "city"));
        List<String> empty = new ArrayList<>();
        String[] fields = {"email", "phone", "birthDate", "country", "city"};
        for (String f : fields) {
            String v = Json.str(m, f);
            if (v == null || v.isEmpty()) {
                empty.add(f.equals("phone") ? "mobilePhone" : f);
            }
        }
        float percentage = (float) (fields.length - empty.size()) / fields.length;
        String birthDate = Json.str(m, "birthDate");
        String language = Json.str(m, "language");
        JsonObject tier = tier(program, Json.str(m, "tier"));
        JsonObject next = tier(program, Json.str(tier, "next"));
        int total = m.get("totalMiles").getAsInt();
        int status = m.get("statusMiles").getAsInt();
        int criteria = tier.get("upgradeCriteria").getAsInt();
        int earned = 0;
        int listed = 0;
        int lastYear = 0;
        for (JsonElement e : Json.array(m, "activities")) {
            JsonObject a = e.getAsJsonObject();
            int miles = a.get("miles").getAsInt();
            listed += miles;
            earned += Math.max(0, miles);
            if (java.time.LocalDate.parse(Json.str(a, "date")).isAfter(java.time.LocalDate.now().minusYears(1))) {
                lastYear += a.get("statusMiles").getAsInt();
            }
        }
        JsonArray expiring = new JsonArray();
        for (JsonElement e : Json.array(m, "expiring")) {
            expiring.add(expiredMile(program, e.getAsJsonObject()));
        }
        JsonObject securityQuestion = lookup(program, "securityQuestionList", Json.str(m, "securityQuestion"), lang);
        JsonObject detail = Json.obj(
                "identityInfo", Json.obj(
                        "name", Json.str(m, "name"),
                        "surname", Json.str(m, "surname"),
                        "birthDate", birthDate == null ? null : birthDate + " 00:00",
                        "gender", Json.str(m, "gender"),
                        "title", lookup(program, "titleList", Json.str(m, "title"), lang)),
                "personalInfo", Json.obj(
                        "email", Json.str(m, "email"),
                        "emailConfirmed", !m.has("emailConfirmed") || m.get("emailConfirmed").getAsBoolean(),
                        "ffid", id,
                        "ptcTypeList", Json.array(m, "passengerTypes"),
                        "mobilePhone", Json.str(m, "phone"),
                        "mobilePhoneCountryCode", Json.str(m, "phoneCountryCode"),
                        "country", country == null ? null : Json.obj("code", country.code(), "name", Data.text(country.name(), lang)),
                        "city", city == null ? null : Json.obj("code", city.code(), "name", Data.text(city.name(), lang)),
                        "language", language == null ? null : Json.obj("code", language,
                                "name", Json.str(data.settings.getAsJsonObject("languages"), language))),
                "myMiles", Json.obj(
                        "cardType", Json.obj("code", Json.str(tier, "code"), "name", Data.text(names(tier), lang)),
                        "totalMiles", total,
                        "totalStatusMiles", status,
                        "lastTwelveMonthsStatusMiles", lastYear,
                        "milesSinceEnrolment", total - listed + earned,
                        "statusMilesForUpgrade", status,
                        "upgradeCriteria", criteria,
                        "upgradeTierStatuMiles", Math.max(0, criteria - status),
                        "upgradeQualifyPercentage", criteria == 0 ? 1f : Math.min(1f, (float) status / criteria),
                        "nextUpgradeCardType", next == null ? null
                                : Json.obj("code", Json.str(next, "code"), "name", Data.text(names(next), lang)),
                        "protectTierStatuMiles", Math.max(0, tier.get("protect").getAsInt() - status),
                        "purchasableMilesForUpgrade", Math.max(0, criteria - status),
                        "expiringMilesList", expiring,
                        "minimumAwardTicketPrice", program.get("minimumAwardTicketPrice").getAsInt()),
                "securityInfo", Json.obj("securityQuestion", securityQuestion),
                "apisInfo", new JsonObject(),
                "interestInfo", Json.obj("jobTitle", new JsonObject(), "areaOfWork", new JsonObject(),
                        "interestList", new JsonArray(), "musicList", new JsonArray(),
                        "interestOptionCount", 3, "musicOptionCount", 3),
                "preferencesInfo", Json.obj("seatPreference", new JsonObject(), "mealPreference", new JsonObject(),
                        "loginPreferenceList", new JsonArray()),
                "wishingCities", OffersHandler.wishingCities(data, m, lang),
                "communicationsPermissionsInfo", Json.obj("msCommunicationsPermitted", true,
                        "thyCommunicationsPermitted", true, "msPartnerCommunicationsPermitted", true),
                "confirmationInfo", Json.obj("gdpr", true, "termsAndConditions", true),
                "flightCount", state.bookingsOf(id).size(),
                "qrCodeData", Json.obj(
                        "identifier", id,
                        "ffid", id.replaceFirst("^TK", ""),
                        "name", Json.str(m, "name"),
                        "surname", Json.str(m, "surname"),
                        "airlineDesignator", Json.str(data.settings, "airline"),
                        "airlineTierLevel", Json.str(m, "tier")),
                "eligibleForYouthClub", m.has("youthClub") || age(birthDate) < 26,
                "profileStatusInfo", Json.obj("emptyFieldList", empty, "profilePercentage", percentage));
        JsonObject profile = m.getAsJsonObject("profile");
        if (profile != null) {
            for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
                JsonElement now = detail.get(e.getKey());
                if (now != null && now.isJsonObject() && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        now.getAsJsonObject().add(f.getKey(), f.getValue().deepCopy());
                    }
                } else {
                    detail.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return detail;
    }

    /** The tier of data/miles.json with the code, or the first (lowest) one. */
    static JsonObject tier(JsonObject program, String code) {
        if (code == null) {
            return null;
        }
        JsonArray tiers = program.getAsJsonArray("tiers");
        for (JsonElement e : tiers) {
            if (code.equals(Json.str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return tiers.get(0).getAsJsonObject();
    }

    /** THYKeyValue (code, name in the language) of the entry with the code in a lookup list of data/miles.json. */
    static JsonObject lookup(JsonObject program, String list, String code, String lang) {
        for (JsonElement e : program.getAsJsonObject("lookups").getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (Json.str(o, "code").equals(code)) {
                return Json.obj("code", code, "name", Data.text(names(o), lang));
            }
        }
        return null;
    }

    /** An entry's names by language ("name": {"en": ..., "tr": ...}). */
    static Map<String, String> names(JsonObject o) {
        Map<String, String> names = new java.util.HashMap<>();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("name").entrySet()) {
            names.put(e.getKey(), e.getValue().getAsString());
        }
        return names;
    }

    /**
     * THYExpiredMile of a dated entry of miles (date yyyy-MM-dd); its miles, reactivated or saved, are protected until
     * the protectedYears of data/miles.json after that date.
     */
    static JsonObject expiredMile(JsonObject program, JsonObject e) {
        java.time.LocalDate date = java.time.LocalDate.parse(Json.str(e, "date"));
        return Json.obj("date", Json.date(date.atStartOfDay()), "mile", String.valueOf(e.get("miles").getAsInt()),
                "protectedDate", Json.date(date.plusYears(program.get("protectedYears").getAsInt()).atStartOfDay()));
    }

    /** Whole years since a birth date dd-MM-yyyy (large when unknown). */
    static int age(String birthDate) {
        if (birthDate == null) {
            return 99;
        }
        java.time.LocalDate born = java.time.LocalDate.parse(birthDate,
                java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        return java.time.Period.between(born, java.time.LocalDate.now()).getYears();
    }
}
