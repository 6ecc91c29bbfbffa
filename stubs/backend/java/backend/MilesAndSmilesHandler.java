// Stand-in of the airline backend: the "milesandsmiles/" area of the app's RequestInterface (the country phone-code
// list, and the sign-in that GetMemberInfo rests on).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class MilesAndSmilesHandler implements Area {

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "GET dropdown/countryMultiLangList":
                return countryPhones(call);
            case "POST membercredential/authenticate":
                return authenticate(call);
            default:
                return null;
        }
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
     * GetMilesLoginResponse: checks username and pin against the data file's member. The username is, by usernameType
     * (the app's sign-in spinner position + 1), the membership number (1), the e-mail (2) or the phone with its country
     * code (3); any other type is matched against all three. A match signs the member in: a new token (envelope and
     * authenticationInfo) and the member's details; no match gives FAILED_LOGIN_WRONG_PASSWORD (51).
     */
    private static Reply authenticate(Call call) {
        Data.Member m = call.data.member;
        String username = call.str("username") == null ? "" : call.str("username").trim();
        String type = call.str("usernameType") == null ? "0" : call.str("usernameType");
        boolean byNumber = username.equalsIgnoreCase(m.memberId());
        boolean byEmail = username.equalsIgnoreCase(m.email());
        boolean byPhone = digits(username).equals(digits(m.phoneCountryCode() + m.phone()));
        boolean known;
        switch (type) {
            case "1":
                known = byNumber;
                break;
            case "2":
                known = byEmail;
                break;
            case "3":
                known = byPhone;
                break;
            default:
                known = byNumber || byEmail || byPhone;
        }
        if (!known || !m.password().equals(call.str("pin"))) {
            return call.fail(200, 51, call.data.label(call.lang(), "LoginFailed"));
        }
        String token = call.state.signIn(m.memberId());
        JsonObject r = call.ok();
        r.addProperty("token", token);
        r.add("authenticationInfo", Json.obj("token", token, "otpRequired", false));
        r.add("resultInfo", Models.member(call.data, call.state, m, call.lang()));
        return Reply.ok(r);
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }
}
