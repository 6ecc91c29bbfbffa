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
            case "POST operation/updateMember":
                return updateMember(call);
            default:
                return null;
        }
    }

    /** The personal fields of the form that the member keeps as sent (the rest are kept by code, see updateMember). */
    private static final String[] KEPT = {"nationality", "identityCardNo", "address", "addressType", "area", "state",
            "zipCode", "married", "weddingAnniversary", "communicationPreferenceList"};

    /**
     * UpdateMemberResponse: the signed-in member's personal data from the form (memberDetailInfo.personalInfo), kept in
     * the state, and the member detail computed again. Where the start settings ask for it, a changed e-mail or mobile
     * number needs the one-time password texted to the member; a wrong one is refused with the app's dialog.
     */
    private static Reply updateMember(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject form = call.body.getAsJsonObject("memberDetailInfo");
            JsonObject p = form == null ? null : form.getAsJsonObject("personalInfo");
            if (p == null) {
                return MilesAndSmilesHandler.popup(call, "Your personal information could not be updated.");
            }
            boolean contactChanged = !Json.str(p, "email").equals(Json.str(m, "email"))
                    || !Json.str(p, "mobilePhone").equals(Json.str(m, "phone"))
                    || !Json.str(p, "mobilePhoneCountryCode").replace("+", "").equals(Json.str(m, "phoneCountryCode"));
            boolean otp = call.data.settings.getAsJsonObject("init").get("createProfileAndUpdateMemberOtpActive").getAsBoolean();
            if (contactChanged && otp && !MilesAndSmilesHandler.checkOneTimePassword(m, Json.str(form, "oneTimePassword"))) {
                return call.fail(200, MilesAndSmilesHandler.FAILED_OTP, "The one-time password is wrong.");
            }
            m.addProperty("email", Json.str(p, "email"));
            m.addProperty("phone", Json.str(p, "mobilePhone"));
            m.addProperty("phoneCountryCode", Json.str(p, "mobilePhoneCountryCode").replace("+", ""));
            for (String[] byCode : new String[][] {{"country", "country"}, {"city", "city"}, {"language", "language"}}) {
                JsonObject value = p.getAsJsonObject(byCode[0]);
                if (value != null && Json.str(value, "code") != null) {
                    m.addProperty(byCode[1], byCode[0].equals("language")
                            ? Json.str(value, "code").toLowerCase() : Json.str(value, "code"));
                }
            }
            if (!m.has("profile")) {
                m.add("profile", new JsonObject());
            }
            JsonObject profile = m.getAsJsonObject("profile");
            if (!profile.has("personalInfo")) {
                profile.add("personalInfo", new JsonObject());
            }
            JsonObject kept = profile.getAsJsonObject("personalInfo");
            for (String key : KEPT) {
                if (p.has(key)) {
                    kept.add(key, p.get(key).deepCopy());
                } else {
                    kept.remove(key);
                }
            }
            return Models.member(call.data, call.state, m, call.lang());
        });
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
