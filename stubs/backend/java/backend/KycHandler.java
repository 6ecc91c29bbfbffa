// Stand-in of the airline backend: the ID verification of the signed-in member ("milesandsmiles/kyc/"), computed from
// the request, data/kyc.json (the attempts allowed) and the member of the state with the identity documents kept beside
// it ("documents": type, documentNumber, dateOfExpiry dd.MM.yyyy, nationality, placeOfBirth).
package backend;

import com.google.gson.JsonObject;

final class KycHandler implements Area {

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "POST kyc/canDoKycVerification":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("transformationParam", "",
                        "userVerified", m.has("kycVerified") && m.get("kycVerified").getAsBoolean(),
                        "maxAttemptsCount", file(call).get("maxAttemptsCount").getAsInt()));
            case "POST kyc/verifyDocument":
                return MilesAndSmilesHandler.signedIn(call, m -> verifyDocument(call, m));
            default:
                return null;
        }
    }

    private static JsonObject file(Call call) {
        return call.data.file("kyc.json").getAsJsonObject();
    }

    /**
     * VerifyDocumentResponse: the member's document of the type the form names (kycDocumentType), with the holder's
     * name, sex and birth date (dd.MM.yyyy) of the member; a type the member has no document of is refused with the
     * app's dialog.
     */
    private static Object verifyDocument(Call call, JsonObject m) {
        String type = call.str("kycDocumentType");
        for (var e : Json.array(m, "documents")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.str(d, "type").equals(type)) {
                return Json.obj("name", Json.str(m, "name").toUpperCase(), "surname",
                        Json.str(m, "surname").toUpperCase(), "gender", Json.str(m, "gender").substring(0, 1),
                        "nationality", Json.str(d, "nationality"), "placeOfBirth", Json.str(d, "placeOfBirth"),
                        "dateOfBirth", Json.str(m, "birthDate").replace('-', '.'),
                        "dateOfExpiry", Json.str(d, "dateOfExpiry"), "documentNumber", Json.str(d, "documentNumber"));
            }
        }
        return MilesAndSmilesHandler.popup(call, "The document could not be verified.");
    }
}
