// Stand-in of the airline backend: the "milesandsmiles/" area of the app's RequestInterface for the member's account
// (sign-in, join, passwords, member detail, lookups, statements) and the token check under "common/", computed from
// the members of the state and data/miles.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MilesAndSmilesHandler implements Area {

    /** FAILED_WITH_POPUP: the app shows the message in its dialog. */
    static final int FAILED_WITH_POPUP = 50;
    /** FAILED_CAUSED_BY_OTP. */
    static final int FAILED_OTP = 171;
    /** FAILED_WITH_RELOGIN. */
    static final int RELOGIN = 400;

    @Override
    public Reply handle(Call call) {
        String[] p = call.parts();
        switch (call.method + " " + call.rest) {
            case "GET dropdown/countryMultiLangList":
                return countryPhones(call);
            case "POST membercredential/authenticate":
                return authenticate(call);
            case "POST checkToken":
            case "GET memberdetail/memberDetail":
                return memberDetail(call);
            case "GET dropdown/allLookupList":
                return lookups(call);
            case "GET dropdown/countryList":
                return countries(call);
            case "POST operation/createMember":
                return createMember(call);
            case "POST resetpin/resetWithEmail":
                return resetWithEmail(call);
            case "POST membercredential/validateResetPassword":
                return validateReset(call);
            case "POST flightAwardOperations/getOneTimeAwardPassword":
                return oneTimePassword(call);
            case "POST membercredential/updateMemberPin":
                return updatePin(call);
            case "POST memberActivities/getMemberActivities":
                return activities(call);
            case "GET mileOperation/retrieveExpiredMiles":
                return expiredMiles(call);
            case "GET common/getExpireMileLimit":
                return signedIn(call, m -> Json.obj("maxMileLimit", program(call).get("expireMileLimit").getAsLong()));
            default:
                break;
        }
        if (call.method.equals("GET") && p.length == 3 && p[0].equals("dropdown")) {
            switch (p[1]) {
                case "addressCityList":
                    return cities(call, p[2]);
                case "districtList":
                    return keyValues(call, "districts", p[2], "dataList");
                case "stateList":
                case "stateListMS":
                    return keyValues(call, "states", p[2], "stateList");
                default:
                    return null;
            }
        }
        return null;
    }

    static JsonObject program(Call call) {
        return call.data.file("miles.json").getAsJsonObject();
    }

    /** The answer for the signed-in member (by the "token" header), or the relogin code when nobody is signed in. */
    static Reply signedIn(Call call, java.util.function.Function<JsonObject, Object> result) {
        JsonObject m = call.state.signedIn(call.header("token"));
        if (m == null) {
            return call.fail(200, RELOGIN, call.data.label(call.lang(), "SessionExpired"));
        }
        Object info = result.apply(m);
        if (info instanceof Reply) {
            return (Reply) info;
        }
        JsonObject r = call.ok();
        if (info != null) {
            r.add("resultInfo", Json.tree(info));
        }
        return Reply.ok(r);
    }

    /** A failure the app shows in its dialog, with the message of the data file's label (or the text given). */
    static Reply popup(Call call, String text) {
        return call.fail(200, FAILED_WITH_POPUP, text);
    }

    /** GetCountryPhoneResponse: the data file's countries with phone code, number length and placeholder, by name. */
    private static Reply countryPhones(Call call) {
        String lang = call.lang();
        List<Data.Country> countries = new ArrayList<>(call.data.countries);
        Collator collator = Collator.getInstance(Locale.forLanguageTag(lang));
        countries.sort(Comparator.comparing(c -> Data.text(c.name(), lang), collator));
        JsonArray list = new JsonArray();
        for (Data.Country c : countries) {
            list.add(Json.obj(
                    "code", c.code(),
                    "name", Data.text(c.name(), lang),
                    "phone", c.phoneCode(),
                    "length", c.phoneLength(),
                    "placeholder", c.phonePlaceholder()));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("countryList", list));
        return Reply.ok(r);
    }

    /**
     * GetMilesLoginResponse: checks username and pin against the members of the state. The username is, by usernameType
     * (the app's sign-in spinner position + 1), the membership number (1), the e-mail (2) or the phone with its country
     * code (3); any other type is matched against all three. A match signs the member in: a new token (envelope and
     * authenticationInfo) and the member's details; no match gives FAILED_LOGIN_WRONG_PASSWORD (51).
     */
    private static Reply authenticate(Call call) {
        JsonObject m = memberByLogin(call.state, call.str("username"), call.str("usernameType"));
        if (m == null || !Json.str(m, "password").equals(call.str("pin"))) {
            return call.fail(200, 51, call.data.label(call.lang(), "LoginFailed"));
        }
        return signInReply(call, m);
    }

    /** Signs the member in: the envelope's token, authenticationInfo and the member's details. */
    private static Reply signInReply(Call call, JsonObject m) {
        String token = call.state.signIn(Json.str(m, "memberId"));
        JsonObject r = call.ok();
        r.addProperty("token", token);
        r.add("authenticationInfo", Json.obj("token", token, "otpRequired", false));
        r.add("resultInfo", Models.member(call.data, call.state, m, call.lang()));
        return Reply.ok(r);
    }

    /** The member whose membership number (type 1), e-mail (2) or phone with country code (3) is the username. */
    static JsonObject memberByLogin(State state, String username, String type) {
        String name = username == null ? "" : username.trim();
        String t = type == null ? "0" : type;
        for (JsonObject m : state.members()) {
            boolean byNumber = name.equalsIgnoreCase(Json.str(m, "memberId"));
            boolean byEmail = name.equalsIgnoreCase(Json.str(m, "email"));
            boolean byPhone = !digits(name).isEmpty()
                    && digits(name).equals(digits(Json.str(m, "phoneCountryCode") + Json.str(m, "phone")));
            boolean known = t.equals("1") ? byNumber : t.equals("2") ? byEmail : t.equals("3") ? byPhone
                    : byNumber || byEmail || byPhone;
            if (known) {
                return m;
            }
        }
        return null;
    }

    /** GetMemberDetailResponse (and CheckTokenResponse, with the request's flowType): the signed-in member's details. */
    private static Reply memberDetail(Call call) {
        Reply r = signedIn(call, m -> Models.member(call.data, call.state, m, call.lang()));
        String flow = call.str("flowType");
        if (flow != null && !flow.isEmpty()) {
            r.body().addProperty("flowType", flow);
        }
        return r;
    }

    /** GetLookupResponse: the lookup lists of data/miles.json and the data file's countries, in the language. */
    private static Reply lookups(Call call) {
        String lang = call.lang();
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : program(call).getAsJsonObject("lookups").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                list.add(Json.obj("code", Json.str(o, "code"), "name", Data.text(Models.names(o), lang)));
            }
            info.add(e.getKey(), list);
        }
        info.add("countryList", countryList(call));
        info.add("countryMultiLangList", countryList(call));
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }

    /** THYKeyValueCountry of each country of the data file, by name in the language. */
    private static JsonArray countryList(Call call) {
        String lang = call.lang();
        List<Data.Country> countries = new ArrayList<>(call.data.countries);
        countries.sort(Comparator.comparing(c -> Data.text(c.name(), lang), Collator.getInstance(Locale.forLanguageTag(lang))));
        JsonArray list = new JsonArray();
        for (Data.Country c : countries) {
            list.add(Json.obj("code", c.code(), "name", Data.text(c.name(), lang), "apisCode", c.code()));
        }
        return list;
    }

    /** GetCountryListResponse. */
    private static Reply countries(Call call) {
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true, "countryList", countryList(call)));
        return Reply.ok(r);
    }

    /** GetCityListResponse: the data file's cities of the country. */
    private static Reply cities(Call call, String country) {
        JsonArray list = new JsonArray();
        for (Data.City c : call.data.cities) {
            if (c.country().equalsIgnoreCase(country)) {
                list.add(Json.obj("code", c.code(), "name", Data.text(c.name(), call.lang())));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("dataList", list));
        return Reply.ok(r);
    }

    /** The districts of a city or the states of a country (data/miles.json), under the response's list name. */
    private static Reply keyValues(Call call, String table, String key, String listName) {
        JsonArray list = new JsonArray();
        JsonObject byKey = program(call).getAsJsonObject(table);
        for (JsonElement e : Json.array(byKey, key.toUpperCase())) {
            JsonObject o = e.getAsJsonObject();
            list.add(Json.obj("code", Json.str(o, "code"), "name", Data.text(Models.names(o), call.lang())));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(listName, list));
        return Reply.ok(r);
    }

    /**
     * GetCreateMemberResponse: a new member of the state from the join form (identityInfo, personalInfo,
     * securityInfo.pin), signed in at once. An e-mail already used by a member, or a PIN that is not six digits, is
     * refused with the app's dialog.
     */
    private static Reply createMember(Call call) {
        JsonObject form = call.body.getAsJsonObject("memberDetailInfo");
        JsonObject identity = form == null ? null : form.getAsJsonObject("identityInfo");
        JsonObject personal = form == null ? null : form.getAsJsonObject("personalInfo");
        JsonObject security = form == null ? null : form.getAsJsonObject("securityInfo");
        String email = Json.str(personal, "email");
        String pin = Json.str(security, "pin");
        if (identity == null || email == null || memberByLogin(call.state, email, "2") != null) {
            return popup(call, "The e-mail address " + email + " already belongs to a member.");
        }
        if (pin == null || !pin.matches("[0-9]{6}")) {
            return popup(call, "The PIN must be six digits.");
        }
        JsonObject m = call.state.newMember();
        identity(m, identity);
        m.addProperty("email", email);
        m.addProperty("password", pin);
        m.addProperty("phoneCountryCode", Json.str(personal, "mobilePhoneCountryCode"));
        m.addProperty("phone", Json.str(personal, "mobilePhone"));
        m.addProperty("country", Json.str(personal.getAsJsonObject("country"), "code"));
        m.addProperty("city", Json.str(personal.getAsJsonObject("city"), "code"));
        m.addProperty("language", Json.str(personal.getAsJsonObject("language"), "code").toLowerCase());
        m.addProperty("securityQuestion", Json.str(security.getAsJsonObject("securityQuestion"), "code"));
        m.addProperty("securityAnswer", Json.str(security, "securityAnswer"));
        m.addProperty("tier", "CC");
        m.addProperty("totalMiles", 0);
        m.addProperty("statusMiles", 0);
        m.add("activities", new JsonArray());
        m.add("profile", Json.obj("personalInfo", Json.obj(
                "address", Json.str(personal, "address"),
                "addressType", Json.str(personal, "addressType"),
                "zipCode", Json.str(personal, "zipCode"),
                "area", personal.get("area"),
                "state", personal.get("state"))));
        Reply reply = signInReply(call, m);
        reply.body().add("memberOperationInfo", Json.obj("ffid", Json.str(m, "memberId")));
        // no device of the new member is registered for notifications yet: the sign-up asks nothing about it
        reply.body().getAsJsonObject("resultInfo").addProperty("memberDevicePopupType", "NONE");
        return reply;
    }

    /**
     * The member's title (MR or MS, by the gender), name, surname, gender and birth date (dd-MM-yyyy) from a form's
     * identityInfo.
     */
    static void identity(JsonObject m, JsonObject identity) {
        String birth = Json.str(identity, "birthDate");
        m.addProperty("title", "MALE".equals(Json.str(identity, "gender")) ? "MR" : "MS");
        m.addProperty("name", Json.str(identity, "name"));
        m.addProperty("surname", Json.str(identity, "surname"));
        m.addProperty("gender", Json.str(identity, "gender"));
        m.addProperty("birthDate", birth == null ? null : birth.substring(0, 10));
    }

    /**
     * ResetWithEmailResponse: sends a reset link to the e-mail address when it is the member's (the membership number,
     * when given, must be that member's); otherwise the app's dialog.
     */
    private static Reply resetWithEmail(Call call) {
        JsonObject m = memberByLogin(call.state, call.str("email"), "2");
        String ffid = call.str("ffid");
        if (m == null || (ffid != null && !ffid.equalsIgnoreCase(Json.str(m, "memberId")))) {
            return popup(call, "No member has this e-mail address.");
        }
        call.state.send(Json.str(m, "email"), "Reset your PIN: https://www.example/ms/reset?ffid=" + Json.str(m, "memberId")
                + "&key=" + State.randomId(8));
        return Reply.ok(call.ok());
    }

    /**
     * ValidateResetPasswordResponse: the member that the reset type (FFID: number and birth date; PHONE: phone number;
     * IDENTITY: the identity number and birth date) names, with where a code can be sent; otherwise the app's dialog.
     */
    private static Reply validateReset(Call call) {
        JsonObject m = resetMember(call.state, call.str("passwordResetType"), call.str("ffId"), call.str("birthDate"),
                call.str("phoneNumber"), call.str("identityNumber"));
        if (m == null) {
            return popup(call, "We could not find a member with this information.");
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true, "emailAddress", mask(Json.str(m, "email")),
                "phoneNumber", mask(Json.str(m, "phoneCountryCode") + Json.str(m, "phone"))));
        return Reply.ok(r);
    }

    private static JsonObject resetMember(State state, String type, String ffId, String birthDate, String phone,
                                          String identity) {
        for (JsonObject m : state.members()) {
            boolean born = birthDate != null && birthDate.equals(Json.str(m, "birthDate"));
            boolean match = "PHONE".equals(type)
                    ? !digits(phone).isEmpty() && digits(phone).equals(digits(Json.str(m, "phoneCountryCode") + Json.str(m, "phone")))
                    : "IDENTITY".equals(type) ? born && identity != null && identity.equals(Json.str(m, "identityNumber"))
                    : born && ffId != null && ffId.equalsIgnoreCase(Json.str(m, "memberId"));
            if (match) {
                return m;
            }
        }
        return null;
    }

    /** Shows the first two and last two characters of an address. */
    private static String mask(String s) {
        return s == null || s.length() < 5 ? s : s.substring(0, 2) + "*".repeat(s.length() - 4) + s.substring(s.length() - 2);
    }

    /**
     * GetOneTimeAwardPasswordResponse: a new six-digit one-time password for the member (flyerID, else the signed-in
     * member), sent by text message to the member's phone; the sequence number names it.
     */
    private static Reply oneTimePassword(Call call) {
        JsonObject m = call.state.member(call.str("flyerID"));
        if (m == null) {
            m = call.state.signedIn(call.header("token"));
        }
        if (m == null) {
            return popup(call, "We could not find a member with this information.");
        }
        String seq = State.randomText("0123456789", 4);
        String code = State.randomText("0123456789", 6);
        m.add("otp", Json.obj("seq", seq, "code", code, "reason", call.str("otpReason")));
        String phone = digits(Json.str(m, "phoneCountryCode") + Json.str(m, "phone"));
        call.state.send(phone, "Your one-time password " + seq + ": " + code);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("oneTimePasswordSeq", seq, "phoneNumber", mask(phone), "email", mask(Json.str(m, "email"))));
        return Reply.ok(r);
    }

    /** Whether the code is the member's last one-time password (used once). */
    static boolean checkOneTimePassword(JsonObject m, String code) {
        JsonObject otp = m.getAsJsonObject("otp");
        if (otp == null || code == null || !code.trim().equals(Json.str(otp, "code"))) {
            return false;
        }
        m.remove("otp");
        return true;
    }

    /**
     * UpdatePasswordResponse: a new six-digit PIN, either for the signed-in member who gives the current one, or for
     * the member of ffId with the one-time password sent to them (forgotten PIN). A wrong current PIN or a new one that
     * is not six digits gives the app's dialog; a wrong one-time password FAILED_CAUSED_BY_OTP.
     */
    private static Reply updatePin(Call call) {
        String newPin = call.str("newPin");
        JsonObject m;
        if (call.str("ffId") != null) {
            m = call.state.member(call.str("ffId"));
            if (m == null || !checkOneTimePassword(m, call.str("oneTimePassword"))) {
                return call.fail(200, FAILED_OTP, "The one-time password is wrong.");
            }
        } else {
            m = call.state.signedIn(call.header("token"));
            if (m == null) {
                return call.fail(200, RELOGIN, call.data.label(call.lang(), "SessionExpired"));
            }
            if (!Json.str(m, "password").equals(call.str("currentPin"))) {
                return call.fail(200, 51, "Your current PIN is wrong.");
            }
        }
        if (newPin == null || !newPin.matches("[0-9]{6}")) {
            return popup(call, "The PIN must be six digits.");
        }
        m.addProperty("password", newPin);
        return Reply.ok(call.ok());
    }

    /**
     * GetMilesLevelHistoryResponse: the signed-in member's activities of the type (EARNING: miles added, SPENDING:
     * miles spent; any other: all), newest first, grouped by month, ten a page (pageNumber from 1).
     */
    private static Reply activities(Call call) {
        String type = call.str("memberActivityType");
        int page = Math.max(1, call.body.has("pageNumber") ? call.body.get("pageNumber").getAsInt() : 1);
        return signedIn(call, m -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Json.array(m, "activities")) {
                JsonObject a = e.getAsJsonObject();
                int miles = a.get("miles").getAsInt();
                if (!"EARNING".equals(type) && !"SPENDING".equals(type) || "EARNING".equals(type) == miles >= 0) {
                    list.add(a);
                }
            }
            list.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "date")).reversed());
            Map<String, JsonArray> months = new LinkedHashMap<>();
            DateTimeFormatter month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.forLanguageTag(call.lang()));
            for (JsonObject a : list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10))) {
                LocalDate date = LocalDate.parse(Json.str(a, "date"));
                months.computeIfAbsent(month.format(date), k -> new JsonArray()).add(Json.obj(
                        "activityDate", Json.date(date.atStartOfDay()),
                        "description", Json.str(a, "description"),
                        "value", a.get("miles").getAsInt(),
                        "type", a.get("statusMiles").getAsInt() != 0 ? "STATUS" : "BONUS"));
            }
            JsonArray dates = new JsonArray();
            months.forEach((k, v) -> dates.add(Json.obj("monthYear", k, "memberActivityList", v)));
            return Json.obj("memberActivitiesDateList", dates);
        });
    }

    /** GetExpiredMilesResponse: the signed-in member's expired miles, and the least that can be reactivated. */
    private static Reply expiredMiles(Call call) {
        return signedIn(call, m -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Json.array(m, "expired")) {
                list.add(Models.expiredMile(program(call), e.getAsJsonObject()));
            }
            return Json.obj("minProtectMileCount", program(call).get("minProtectMileCount").getAsInt(),
                    "retrieveExpiredMilesList", list, "retrieveExpiredCorpMilesList", new JsonArray());
        });
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }
}
