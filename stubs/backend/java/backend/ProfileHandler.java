// Stand-in of the airline backend: the "milesandsmiles/" area of the app's RequestInterface for the signed-in member's
// profile (personal data, companions, saved cards and devices, discounted passenger types with the student check and its
// school sign-in, closing the account) and
// the alliance's biometrics link ("staralliance/"),
// computed from the member of the state, data/miles.json and data/profile.json (student countries and schools).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileHandler implements Area {

    private final PaymentHandler payment;

    ProfileHandler(PaymentHandler payment) {
        this.payment = payment;
    }

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "POST discountedpassengertype/getDiscountedPassengerTypes":
                return discountedTypes(call);
            case "GET studentvalidation/getCountries":
                return MilesAndSmilesHandler.signedIn(call, m -> studentCountries(call));
            case "POST studentvalidation/getSchools":
                return MilesAndSmilesHandler.signedIn(call, m -> schools(call));
            case "POST studentvalidation/validateStudent":
                return validateStudent(call);
            case "POST studentvalidation/uploadVerificationDocument":
                return MilesAndSmilesHandler.signedIn(call, m -> studentDocument(call, m));
            case "POST studentvalidation/cancelSsoStatus":
                return MilesAndSmilesHandler.signedIn(call, m -> cancelSignOn(call, m));
            case "POST operation/updateMember":
                return updateMember(call);
            case "POST operation/updateMemberStatus":
                return closeAccount(call);
            case "GET companion/list/addSelf/false":
            case "GET companion/list/addSelf/true":
                return MilesAndSmilesHandler.signedIn(call, m -> companions(call, m));
            case "POST companion/add":
            case "POST companion/update":
            case "POST companion/delete":
                return changeCompanion(call);
            case "GET payment/getPaymentPreferences":
                return MilesAndSmilesHandler.signedIn(call, m -> paymentPreferences(m));
            case "POST payment/savePaymentPreference":
                return savePaymentPreference(call);
            case "POST payment/updateDefaultPaymentPreference":
            case "POST payment/removePaymentPreference":
                return changePaymentPreference(call);
            case "GET memberdevice/list":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("memberDeviceDetailList",
                        Json.array(m, "devices").deepCopy()));
            case "POST memberdevice/save":
                return saveDevice(call);
            case "POST getBiometricsDeepLink":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("biometricsDeepLink", String.format(
                        call.data.file("profile.json").getAsJsonObject().get("biometricsLink").getAsString(),
                        Json.str(m, "memberId"), Json.str(m, "surname").toUpperCase())));
            default:
                return null;
        }
    }

    /** The personal fields of the form that the member keeps as sent (the rest are kept by code, see updateMember). */
    private static final String[] KEPT = {"nationality", "identityCardNo", "address", "addressType", "area", "state",
            "zipCode", "married", "weddingAnniversary", "communicationPreferenceList"};

    /**
     * UpdateMemberResponse: the signed-in member's personal data from the form (memberDetailInfo.personalInfo), or the
     * name, title and birth date of the title tab (identityInfo), or the passport data of APIS (apisInfo), kept in the
     * state, and the member detail computed again. Where the start settings ask for it, a changed e-mail or mobile
     * number needs the one-time password texted to the member; a wrong one is refused with the app's dialog.
     */
    private static Reply updateMember(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject form = call.body.getAsJsonObject("memberDetailInfo");
            JsonObject p = form == null ? null : form.getAsJsonObject("personalInfo");
            if (p == null && form != null && (form.has("identityInfo") || form.has("apisInfo"))) {
                keepIdentity(m, form.getAsJsonObject("identityInfo"), form.getAsJsonObject("apisInfo"));
                return Models.member(call.data, call.state, m, call.lang());
            }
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
            JsonObject profile = profile(m);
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
     * The title tab's identity (name, surname, gender with its title MR or MS, birth date dd-MM-yyyy, academic title)
     * and the APIS form's passport data (kept as sent, without the form's modified mark) kept for the member.
     */
    private static void keepIdentity(JsonObject m, JsonObject identity, JsonObject apis) {
        if (identity != null) {
            MilesAndSmilesHandler.identity(m, identity);
            JsonObject kept = new JsonObject();
            if (identity.has("academicTitle")) {
                kept.add("academicTitle", identity.get("academicTitle").deepCopy());
            }
            profile(m).add("identityInfo", kept);
        }
        if (apis != null) {
            JsonObject kept = apis.deepCopy();
            kept.remove("modified");
            profile(m).add("apisInfo", kept);
        }
    }

    /** What the member changed on the profile screens (laid over the member detail), made empty where there is none. */
    private static JsonObject profile(JsonObject m) {
        if (!m.has("profile")) {
            m.add("profile", new JsonObject());
        }
        return m.getAsJsonObject("profile");
    }

    /**
     * UpdateMemberStatusResponse: the signed-in member's own account (the request's ffid) closed with the one-time
     * password texted for it: the member is gone from the state, and the app signs out with the message
     * (REDIRECT_TO_LOGGEDOUT_HOME_WITH_POPUP); a wrong one-time password is refused with the app's dialog.
     */
    private static Reply closeAccount(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            if (!Json.str(m, "memberId").equalsIgnoreCase(call.str("ffid"))
                    || !MilesAndSmilesHandler.checkOneTimePassword(m, call.str("oneTimePassword"))) {
                return MilesAndSmilesHandler.popup(call, "The one-time password is wrong.");
            }
            call.state.closeMember(Json.str(m, "memberId"));
            return call.fail(200, 111, "Your account has been closed.");
        });
    }

    /**
     * THYGetCompanionsList: the member's companions of the state (the member first when the path asks for the member
     * too), with the companion limit of data/miles.json.
     */
    private static JsonObject companions(Call call, JsonObject m) {
        JsonArray list = new JsonArray();
        if (call.rest.endsWith("/true")) {
            list.add(Json.obj("companionId", Json.str(m, "memberId"), "companionType", "owner", "editable", false,
                    "name", Json.obj("givenName", Json.str(m, "name"), "lastName", Json.str(m, "surname")),
                    "email", Json.str(m, "email")));
        }
        Json.array(m, "companions").forEach(c -> list.add(c.deepCopy()));
        return Json.obj("data", list, "maxCompanionCount",
                MilesAndSmilesHandler.program(call).get("maxCompanionCount").getAsInt());
    }

    /**
     * GetAddCompanionResponse, GetUpdateCompanionResponse, DeleteCompanionResponse: the request's airTraveler added to
     * the member's companions (a new id; refused past the limit or when the name is there already), put in place of the
     * companion of its id, or removed; the answer holds the companions after the change.
     */
    private static Reply changeCompanion(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject t = call.body.getAsJsonObject("airTraveler");
            if (!m.has("companions")) {
                m.add("companions", new JsonArray());
            }
            JsonArray list = m.getAsJsonArray("companions");
            int at = -1;
            for (int i = 0; t != null && i < list.size(); i++) {
                JsonObject c = list.get(i).getAsJsonObject();
                if (call.rest.endsWith("add") ? fullName(c).equalsIgnoreCase(fullName(t))
                        : Json.str(c, "companionId").equals(Json.str(t, "companionId"))) {
                    at = i;
                }
            }
            if (t == null || (call.rest.endsWith("add") ? at >= 0 : at < 0)) {
                return MilesAndSmilesHandler.popup(call, "This companion could not be saved.");
            }
            if (call.rest.endsWith("add")) {
                if (list.size() >= MilesAndSmilesHandler.program(call).get("maxCompanionCount").getAsInt()) {
                    return MilesAndSmilesHandler.popup(call, "You have reached the companion limit.");
                }
                JsonObject c = t.deepCopy();
                c.addProperty("companionId", State.randomText("0123456789", 8));
                c.addProperty("companionType", "travelCompanion");
                c.addProperty("editable", true);
                list.add(c);
            } else if (call.rest.endsWith("update")) {
                JsonObject c = t.deepCopy();
                c.addProperty("companionType", "travelCompanion");
                c.addProperty("editable", true);
                list.set(at, c);
            } else {
                list.remove(at);
            }
            return Json.obj("data", list.deepCopy());
        });
    }

    private static String fullName(JsonObject traveler) {
        JsonObject name = traveler.getAsJsonObject("name");
        return name == null ? "" : Json.str(name, "givenName") + " " + Json.str(name, "lastName");
    }

    /** THYPreferencesPaymentInfo: the member's saved payment methods. */
    private static JsonObject paymentPreferences(JsonObject m) {
        return Json.obj("fullSaved", false, "paymentInfoList", Json.array(m, "paymentPreferences").deepCopy());
    }

    /**
     * GetPaymentPreferencesResponse: the request's payment method kept for the member, a card by its payment token
     * with the number and holder masked and no security code (the first one saved is the default); a card without a token is
     * refused with the app's dialog.
     */
    private Reply savePaymentPreference(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject info = call.body.getAsJsonObject("paymentInfo");
            JsonObject card = info == null ? null : info.getAsJsonObject("creditCardInfo");
            String no = card == null ? null : payment.cardOf(Json.str(card, "paymentToken"));
            if (info == null || card != null && no == null) {
                return MilesAndSmilesHandler.popup(call, "This card could not be saved.");
            }
            if (!m.has("paymentPreferences")) {
                m.add("paymentPreferences", new JsonArray());
            }
            JsonObject kept = info.deepCopy();
            if (card != null) {
                JsonObject c = kept.getAsJsonObject("creditCardInfo");
                c.addProperty("maskedCardNo", PaymentHandler.masked(no));
                c.addProperty("cardNo", Json.str(c, "maskedCardNo"));
                c.remove("seriesCode");
                for (String part : new String[] {"name", "surname"}) {
                    String v = Json.str(c, part);
                    c.addProperty("masked" + Character.toUpperCase(part.charAt(0)) + part.substring(1),
                            v == null || v.isEmpty() ? v : v.charAt(0) + "*".repeat(v.length() - 1));
                }
            }
            kept.addProperty("default", m.getAsJsonArray("paymentPreferences").size() == 0);
            m.getAsJsonArray("paymentPreferences").add(kept);
            return paymentPreferences(m);
        });
    }

    /**
     * GetPaymentPreferencesResponse: the member's saved card that the request names (its type and the number the list
     * gave, the masked one) made the default (the others no longer), or removed (the first left becomes the default);
     * a card the member does not have is refused with the app's dialog.
     */
    private static Reply changePaymentPreference(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonArray saved = Json.array(m, "paymentPreferences");
            int at = -1;
            for (int i = 0; i < saved.size(); i++) {
                JsonObject info = saved.get(i).getAsJsonObject();
                JsonObject card = info.getAsJsonObject("creditCardInfo");
                if (card != null && java.util.Objects.equals(Json.str(info, "code"), Json.str(call.body, "paymentType"))
                        && java.util.Objects.equals(Json.str(card, "cardNo"), Json.str(call.body, "creditCardNo"))) {
                    at = i;
                }
            }
            if (at < 0) {
                return MilesAndSmilesHandler.popup(call, "This card is not among your saved cards.");
            }
            if (call.rest.endsWith("removePaymentPreference")) {
                boolean wasDefault = saved.remove(at).getAsJsonObject().get("default").getAsBoolean();
                if (wasDefault && saved.size() > 0) {
                    saved.get(0).getAsJsonObject().addProperty("default", true);
                }
            } else {
                for (int i = 0; i < saved.size(); i++) {
                    saved.get(i).getAsJsonObject().addProperty("default", i == at);
                }
            }
            return paymentPreferences(m);
        });
    }

    /**
     * GetDiscountedPassengerTypesResponse: the member's discounted passenger types, and the other types of
     * data/miles.json whose age limits the member's age meets; a type the app verifies at once (verifiable) is one that
     * needs no document (the data's "verifiable": a document to verify), the others take the app's student form.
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
                            "verifiable", !t.get("verifiable").getAsBoolean()));
                }
            }
            return Json.obj("currentDiscountedPassengerTypeList", current, "applicableDiscountedPassengerTypeList", applicable);
        });
    }

    /** StudentCountryListResponse: the countries of data/profile.json whose schools the student check knows. */
    private static JsonObject studentCountries(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.file("profile.json").getAsJsonObject().getAsJsonArray("studentCountries")) {
            Data.Country c = call.data.country(e.getAsString());
            list.add(Json.obj("countryCode", c.code(), "countryName", Data.text(c.name(), call.lang())));
        }
        return Json.obj("countryList", list, "success", true);
    }

    /** The schools of data/profile.json in the country whose name holds the text (ignoring case). */
    private static java.util.List<JsonObject> schoolsOf(Call call, String country, String text) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : call.data.file("profile.json").getAsJsonObject().getAsJsonArray("schools")) {
            JsonObject s = e.getAsJsonObject();
            if (Json.str(s, "country").equalsIgnoreCase(String.valueOf(country))
                    && Json.str(s, "name").toLowerCase().contains(String.valueOf(text).toLowerCase())) {
                found.add(s);
            }
        }
        return found;
    }

    /** StudentSchoolListResponse: the schools of the request's country whose name holds the text searched. */
    private static JsonObject schools(Call call) {
        JsonArray list = new JsonArray();
        schoolsOf(call, call.str("schoolCountry"), call.str("schoolName"))
                .forEach(s -> list.add(Json.obj("schoolId", s.get("schoolId"), "name", Json.str(s, "name"))));
        return Json.obj("schoolList", list, "success", true);
    }

    /**
     * StudentValidateStudentResponse: the student check of the request's school (its id in its country) by the
     * e-mail address: an address of the school's domain makes the member a student (STU among their discounted
     * passenger types); any other asks for the student document (STUDENT_VALIDATION_NEED_DOCUMENT, the app's upload
     * form); a school that checks its students by its own sign-in (signOn) opens that sign-in for the member and asks
     * for it (REDIRECT_FEEDBACK_FORM_EMBEDDED_ERROR); a school the country does not have is refused with the app's dialog.
     */
    private static Reply validateStudent(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject school = call.body.getAsJsonObject("school");
            JsonObject known = null;
            for (JsonObject s : schoolsOf(call, Json.str(school, "schoolCountry"), "")) {
                if (s.get("schoolId").getAsInt() == school.get("schoolId").getAsInt()) {
                    known = s;
                }
            }
            if (known == null) {
                return MilesAndSmilesHandler.popup(call, "This school could not be found.");
            }
            if (known.has("signOn")) {
                m.add("studentSignOn", known.get("schoolId"));
                return call.fail(200, 115, Json.str(known, "name") + " checks its students by its own sign-in.");
            }
            if (!String.valueOf(call.str("email")).toLowerCase().endsWith("@" + Json.str(known, "domain"))) {
                return call.fail(200, 114, "Please upload a document that shows you are a student of "
                        + Json.str(known, "name") + ".");
            }
            if (!m.has("passengerTypes")) {
                m.add("passengerTypes", new JsonArray());
            }
            if (!m.getAsJsonArray("passengerTypes").contains(new com.google.gson.JsonPrimitive("STU"))) {
                m.getAsJsonArray("passengerTypes").add("STU");
            }
            JsonObject r = call.ok();
            r.addProperty("statusDesc", "You are verified as a student of " + Json.str(known, "name") + ".");
            return Reply.ok(r);
        });
    }

    /** StudentValidateCancelSsoResponse: the school sign-in opened for the member is closed; with none open, refused. */
    private static Object cancelSignOn(Call call, JsonObject m) {
        return m.remove("studentSignOn") == null ? MilesAndSmilesHandler.popup(call, "No school sign-in is open.") : null;
    }

    /**
     * StudentUploadVerificationDocumentResponse: the member's proof of studies (the file part's name) is kept for review,
     * and the member's passenger types begin with HLD (on hold) until it is reviewed.
     */
    private static Object studentDocument(Call call, JsonObject m) {
        m.addProperty("studentDocument", call.str("file"));
        JsonArray kept = Json.array(m, "passengerTypes").deepCopy();
        kept.remove(new com.google.gson.JsonPrimitive("HLD"));
        JsonArray types = new JsonArray();
        types.add("HLD");
        types.addAll(kept);
        m.add("passengerTypes", types);
        return null;
    }

    /**
     * SaveMemberDeviceResponse: the notification status of the member's device of the request's deviceId (ACTIVE,
     * PASSIVE), or the device removed from the member's devices (REMOVE); a device the member does not have is refused
     * with the app's dialog.
     */
    private static Reply saveDevice(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonArray devices = Json.array(m, "devices");
            String status = call.str("notificationAllowStatus");
            for (int i = 0; i < devices.size(); i++) {
                JsonObject d = devices.get(i).getAsJsonObject();
                if (Json.str(d, "deviceId").equals(call.str("deviceId"))) {
                    if ("REMOVE".equals(status)) {
                        devices.remove(i);
                    } else {
                        d.addProperty("notificationAllowStatus", status);
                    }
                    return null;
                }
            }
            return MilesAndSmilesHandler.popup(call, "This device is not registered to your account.");
        });
    }
}
