// Stand-in of the BKM Express payment service that the app's payment SDK (com.lantefen.bexandroidsdk, com.example;
// https://www.payments.example/app/mobile/, served under /www.payments/app/mobile/) talks to: its users and their
// cards (data/payment.json "bkm"), sign-in, the payment of a ticket the airline backend gave (PaymentHandler's
// pre-payment "t"), its card and instalment, the one-time password sent to the user's phone and its check, after
// which the backend's order is paid. The requests' addresses are the SDK's own strings (bxsdk_li_p, bxsdk_py_pr, ...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class BkmHandler implements Area {

    private final PaymentHandler payment;

    /** The signed-in user of each session, by the session's token (the Authorization header). */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    /** The ticket of the payment waiting for its one-time password, by user id. */
    private final Map<String, String> pending = new ConcurrentHashMap<>();

    BkmHandler(PaymentHandler payment) {
        this.payment = payment;
    }

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "POST Li p":
                return login(call);
            case "GET Bi p":
                return user(call) == null ? failed(call, "session") : Reply.ok(Json.obj("status", "OK", "citizenId", 0, "citizenType", 1));
            case "GET Dc p":
                return user(call) == null ? failed(call, "session") : Reply.ok(Json.obj("status", "OK"));
            case "POST Py in pur":
                return initPayment(call);
            case "POST Py pr":
                return proceed(call);
            case "POST O pym p":
                return sendOtp(call);
            case "POST Og p":
                return verifyOtp(call);
            default:
                return null;
        }
    }

    private static JsonObject file(Call call) {
        return PaymentHandler.file(call).getAsJsonObject("bkm");
    }

    /**
     * A refusal: status FAIL with the data file's message of the key; an ended session is error 6 (the SDK closes its
     * screen), a wrong one-time password 15 (its screen stays for another try).
     */
    private static Reply failed(Call call, String key) {
        JsonObject messages = file(call).getAsJsonObject("messages");
        String id = "session".equals(key) ? "6" : "otp".equals(key) ? "15" : "1";
        return Reply.ok(Json.obj("status", "FAIL", "errorId", id, "errorDesc", Json.str(messages, key)));
    }

    private JsonObject user(Call call) {
        String token = call.header("Authorization");
        return token == null ? null : sessions.get(token);
    }

    /** LoginResponse: a user of the data file whose name and password (sent URL-encoded) are the request's. */
    private Reply login(Call call) {
        String password = URLDecoder.decode(String.valueOf(call.str("password")), StandardCharsets.UTF_8);
        for (JsonElement e : file(call).getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Json.str(u, "username").equalsIgnoreCase(String.valueOf(call.str("username"))) && Json.str(u, "password").equals(password)) {
                String token = State.randomId(16);
                sessions.put(token, u);
                return Reply.ok(Json.obj("status", "OK", "token", token, "userId", Json.str(u, "userId"), "username", Json.str(u, "username")));
            }
        }
        return failed(call, "login");
    }

    /** The amount of the order as the service writes it: two decimals, e.g. "17038.00". */
    private static String amount(JsonObject order) {
        return String.format(java.util.Locale.US, "%.2f", order.get("amount").getAsDouble());
    }

    /**
     * PaymentVerifyResponse for the ticket the airline backend gave (the request's token): the merchant, the order's
     * amount and currency, the signed-in user's cards, each paid in one instalment of the whole amount.
     */
    private Reply initPayment(Call call) {
        JsonObject user = user(call);
        JsonObject order = payment.bkmOrder(call.str("token"));
        if (user == null || order == null) {
            return failed(call, user == null ? "session" : "ticket");
        }
        JsonArray cards = new JsonArray();
        JsonArray brands = new JsonArray();
        JsonArray insts = new JsonArray();
        insts.add(Json.obj("nofInst", 1, "expInst", "1", "amountInst", amount(order), "tAmount", amount(order)));
        for (JsonElement e : user.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            cards.add(Json.obj("cardId", Json.str(c, "cardId"), "first6Digits", Json.str(c, "first6"), "last4Digits", Json.str(c, "last4"),
                    "brandType", Json.str(c, "brand"), "cardholderName", Json.str(user, "name"), "cardLabel", Json.str(c, "label"),
                    "bankId", Json.str(c, "bank"), "currency", Json.str(order, "currency"), "blocked", false, "mainCard", true));
            brands.add(Json.obj("card", Json.obj("ccFirst6Digits", Json.str(c, "first6"), "ccLast4Digits", Json.str(c, "last4")), "insts", insts));
        }
        return Reply.ok(Json.obj("status", "OK", "merchantName", Json.str(file(call), "merchant"), "currency", Json.str(order, "currency"),
                "continuePurchase", true, "csrfToken", State.randomId(8), "instDescAvailable", false,
                "bankListHolder", Json.obj("cAmount", amount(order), "sAmount", "0.00", "brands", brands), "cardMobileList", cards));
    }

    /** The card of the signed-in user with the request's first six and last four digits, or null. */
    private static JsonObject card(Call call, JsonObject user) {
        for (JsonElement e : user.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "first6").equals(call.str("first6")) && Json.str(c, "last4").equals(call.str("last4"))) {
                return c;
            }
        }
        return null;
    }

    /** ProceedPaymentResponse: the ticket's order paid with one of the user's cards, in the instalments asked for. */
    private Reply proceed(Call call) {
        JsonObject user = user(call);
        JsonObject order = payment.bkmOrder(call.str("token"));
        if (user == null || order == null || card(call, user) == null) {
            return failed(call, user == null ? "session" : "ticket");
        }
        return Reply.ok(Json.obj("status", "OK", "csrfToken", State.randomId(8), "installmentNumber", call.str("installmentCount"),
                "merchantName", Json.str(file(call), "merchant"), "totalAmount", amount(order)));
    }

    /** DoPaymentResponse: the one-time password sent to the user's phone (its number masked) for the ticket's payment. */
    private Reply sendOtp(Call call) {
        JsonObject user = user(call);
        JsonObject order = payment.bkmOrder(call.str("token"));
        if (user == null || order == null || card(call, user) == null) {
            return failed(call, user == null ? "session" : "ticket");
        }
        pending.put(Json.str(user, "userId"), call.str("token"));
        String msisdn = Json.str(user, "msisdn");
        return Reply.ok(Json.obj("status", "OK", "csrfToken", State.randomId(8), "otpMobileInfo", Json.obj("otpId", State.randomId(8),
                "maskedMsisdn", msisdn.substring(0, 3) + "*****" + msisdn.substring(msisdn.length() - 2), "remainingSeconds", 180)));
    }

    /**
     * PaymentCompleteResponse: the one-time password of the data file typed for the user's waiting payment pays the
     * ticket's order (PaymentHandler); the POS result the SDK hands the app carries its md and the ticket. A wrong
     * password is refused.
     */
    private Reply verifyOtp(Call call) {
        JsonObject user = user(call);
        String ticket = user == null ? null : pending.get(Json.str(user, "userId"));
        if (ticket == null) {
            return failed(call, "session");
        }
        if (!Json.str(file(call), "otp").equals(call.str("otpCode"))) {
            return failed(call, "otp");
        }
        pending.remove(Json.str(user, "userId"));
        String md = payment.bkmPaid(ticket);
        return Reply.ok(Json.obj("status", "OK", "csrfToken", State.randomId(8), "posMessage", "Approved", "md", md,
                "signature", State.randomId(16), "timestamp", String.valueOf(System.currentTimeMillis()), "token", ticket,
                "xid", State.randomId(12)));
    }
}
