// Stand-in of the airline backend: the ID verification of the signed-in member ("milesandsmiles/kyc/"), computed from
// the request, data/kyc.json (the attempts allowed, the pass codes issued to members) and the member of the state with the identity documents kept beside
// it ("documents": type, documentNumber, dateOfExpiry dd.MM.yyyy, nationality, placeOfBirth): the document scanned
// (verifyDocument) and its chip's data groups read (verifyNfc); the pass code typed instead of the QR code (validateCode);
// the boarding pass of a bio-pass link (parseMrz).
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;

final class KycHandler implements Area {

    private static final int FAILED_WITH_SCAN_AGAIN = 202;

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "POST kyc/canDoKycVerification":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("transformationParam", "",
                        "userVerified", m.has("kycVerified") && m.get("kycVerified").getAsBoolean(),
                        "maxAttemptsCount", file(call).get("maxAttemptsCount").getAsInt()));
            case "POST kyc/verifyDocument":
                return MilesAndSmilesHandler.signedIn(call, m -> verifyDocument(call, m));
            case "POST kyc/validateCode":
                return MilesAndSmilesHandler.signedIn(call, m -> validateCode(call, m));
            case "POST kyc/verifyNfc":
                return MilesAndSmilesHandler.signedIn(call, m -> verifyNfc(call, m));
            case "POST kyc/parseMrz":
                return MilesAndSmilesHandler.signedIn(call, m -> boardingPass(call));
            default:
                return null;
        }
    }

    private static JsonObject file(Call call) {
        return call.data.file("kyc.json").getAsJsonObject();
    }

    /**
     * ValidateCodeResponse: a pass code (or the QR code's content) issued to the signed-in member (kyc.json's passCodes)
     * gives the verification's tracking id; any other code is refused with the scan-again status and its message.
     */
    private static Object validateCode(Call call, JsonObject m) {
        String code = call.str("code");
        for (var e : Json.array(file(call), "passCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "code").equalsIgnoreCase(code) && Json.str(c, "memberId").equals(Json.str(m, "memberId"))) {
                return Json.obj("statusCode", true, "verificationTrackingId", Json.str(m, "memberId") + "-" + code.toUpperCase());
            }
        }
        return call.fail(200, FAILED_WITH_SCAN_AGAIN, "The pass code is not valid.");
    }

    /**
     * VerifyDocumentResponse: the member's document of the type the form names (kycDocumentType; an ID card's front or
     * back side, TCKK_FRONT or TCKK_BACK, is the member's TCKK), with the holder's
     * name, sex and birth date (dd.MM.yyyy) of the member; a type the member has no document of is refused with the
     * app's dialog.
     */
    private static Object verifyDocument(Call call, JsonObject m) {
        String type = call.str("kycDocumentType");
        for (var e : Json.array(m, "documents")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.str(d, "type").equals(type.replaceFirst("_(FRONT|BACK)$", ""))) {
                return Json.obj("name", Json.str(m, "name").toUpperCase(), "surname",
                        Json.str(m, "surname").toUpperCase(), "gender", Json.str(m, "gender").substring(0, 1),
                        "nationality", Json.str(d, "nationality"), "placeOfBirth", Json.str(d, "placeOfBirth"),
                        "dateOfBirth", Json.str(m, "birthDate").replace('-', '.'),
                        "dateOfExpiry", Json.str(d, "dateOfExpiry"), "documentNumber", Json.str(d, "documentNumber"));
            }
        }
        return MilesAndSmilesHandler.popup(call, "The document could not be verified.");
    }

    /**
     * VerifyNfcResponse: the chip's data groups (nfcData, base64 by name) checked as the chip's security object gives
     * them (EF.SOD: the SHA-256 of DG1) and against the access data the app read them with (mrzString: document number,
     * birth and expiry dates with their check digits); the holder as DG1's MRZ (TD3 or TD1) gives it, for a document of
     * the member's; a chip with DG15 (an ID card) must also pass active authentication. A chip whose data do not match,
     * or another person's document, is refused with the app's dialog.
     */
    private static Object verifyNfc(Call call, JsonObject m) {
        JsonObject groups = call.body.getAsJsonObject("nfcData");
        byte[] dg1 = Base64.getDecoder().decode(Json.str(groups, "DG1"));
        byte[] sod = Base64.getDecoder().decode(Json.str(groups, "EF.SOD"));
        byte[] hash = sha256(dg1);
        String mrz = new String(dg1, 5, dg1.length - 5, StandardCharsets.US_ASCII);
        // TD1 (an ID card, three lines of 30) or TD3 (a passport, two lines of 44): number, birth, sex, expiry, nation
        boolean card = mrz.length() == 90;
        String line2 = mrz.substring(card ? 30 : 44);
        String numberField = card ? mrz.substring(5, 15) : line2.substring(0, 10);
        int birthAt = card ? 0 : 13;
        String birthField = line2.substring(birthAt, birthAt + 7);
        String expiryField = line2.substring(birthAt + 8, birthAt + 15);
        String access = numberField + birthField + expiryField;
        String number = numberField.substring(0, 9).replace("<", "");
        if (!Arrays.equals(hash, Arrays.copyOfRange(sod, sod.length - 32, sod.length))
                || !access.equals(call.str("mrzString"))
                || groups.has("DG15") && !activelyAuthenticated(Base64.getDecoder().decode(Json.str(groups, "DG15")),
                        call.str("challengeBase64"), call.str("activeAuthenticationResponseBase64"))) {
            return MilesAndSmilesHandler.popup(call, "The chip's data could not be verified.");
        }
        for (var e : Json.array(m, "documents")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.str(d, "documentNumber").equals(number)) {
                String[] names = (card ? mrz.substring(60) : mrz.substring(5, 44)).split("<<", 2);
                String birth = birthField.substring(0, 6);
                int year = Integer.parseInt(birth.substring(0, 2));
                return Json.obj("name", names[1].replaceAll("<+$", "").replace('<', ' '),
                        "surname", names[0].replace('<', ' '), "gender", line2.substring(birthAt + 7, birthAt + 8),
                        "nationality", card ? line2.substring(15, 18) : line2.substring(10, 13),
                        "placeOfBirth", Json.str(d, "placeOfBirth"),
                        "dateOfBirth", birth.substring(4) + "." + birth.substring(2, 4) + "."
                                + (year > LocalDate.now().getYear() % 100 ? 1900 + year : 2000 + year),
                        "documentNumber", number);
            }
        }
        return MilesAndSmilesHandler.popup(call, "The document could not be verified.");
    }

    /**
     * ParseMrzResponse: the boarding pass's barcode a bio-pass link carries (mrz: IATA BCBP, "M1") gives its flight
     * (carrier and number), its day (the day of the year it gives, in this year) and its ports; other text is refused
     * with the app's dialog.
     */
    private static Object boardingPass(Call call) {
        String m1 = call.str("mrz");
        if (m1 == null || !m1.matches("M1.{42}\\d{3}.*")) {
            return MilesAndSmilesHandler.popup(call, "The boarding pass could not be read.");
        }
        LocalDate day = LocalDate.now().withDayOfYear(1).plusDays(Integer.parseInt(m1.substring(44, 47)) - 1);
        return Json.obj("flightNo", m1.substring(36, 39).trim() + m1.substring(39, 44).trim().replaceFirst("^0+", ""),
                "dayOfMonth", day.getDayOfMonth(), "monthOfYear", day.getMonthValue(), "year", day.getYear(),
                "departurePort", m1.substring(30, 33), "arrivalPort", m1.substring(33, 36));
    }

    /**
     * A chip's active authentication: its signature of the challenge, opened with DG15's public key, is ISO 9796-2
     * scheme 1 (0x6A, M1, SHA-1 of M1 and the challenge, 0xBC).
     */
    private static boolean activelyAuthenticated(byte[] dg15, String challenge, String signature) {
        if (challenge == null || signature == null) {
            return false;
        }
        try {
            byte[] key = Arrays.copyOfRange(dg15, dg15[1] == (byte) 0x81 ? 3 : 2, dg15.length);
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/NoPadding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(key)));
            byte[] f = rsa.doFinal(Base64.getDecoder().decode(signature));
            byte[] m1 = Arrays.copyOfRange(f, 1, f.length - 21);
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(m1);
            sha1.update(Base64.getDecoder().decode(challenge));
            return f[0] == 0x6A && f[f.length - 1] == (byte) 0xBC
                    && Arrays.equals(sha1.digest(), Arrays.copyOfRange(f, f.length - 21, f.length - 1));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
