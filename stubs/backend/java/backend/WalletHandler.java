// Stand-in of the airline backend: the money wallet ("milesandsmiles/wallet/", the wallet's payment preferences and the
// top-up paid by card, "booking/prePayment" of transaction type WALLET_TOP_UP; a booking paid partly from the wallet,
// "wallet/getWalletPaymentDetail" and "booking/prePayment" with tkWalletInfo) of the signed-in member, computed from the request, data/wallet.json and the member's wallet kept in the state beside the
// member ("wallet": walletId, currency, transactions of type, orderId, date yyyy-MM-dd and amount); the balances are
// the sums of the transactions, so a withdrawal or a closed wallet changes them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class WalletHandler implements Area {

    /** GetCheckCanCloseWallet's refusal while money is left to withdraw (the app's StatusCode.WALLET_HAS_BALANCE). */
    static final int WALLET_HAS_BALANCE = 77;
    private static final int PAGE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final PaymentHandler payment;

    WalletHandler(PaymentHandler payment) {
        this.payment = payment;
    }

    @Override
    public Reply handle(Call call) {
        String[] p = call.parts();
        switch (call.method + " " + call.rest) {
            case "POST prePayment":
                if ("WALLET_TOP_UP".equals(call.str("transactionType"))) {
                    return MilesAndSmilesHandler.signedIn(call, m -> topUp(call, wallet(call, m)));
                }
                return call.body.has("tkWalletInfo") ? MilesAndSmilesHandler.signedIn(call, m -> pay(call, wallet(call, m))) : null;
            case "GET wallet/getWalletInfo":
                return MilesAndSmilesHandler.signedIn(call, m -> info(call, wallet(call, m)));
            case "GET wallet/getWalletCurrencies":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("walletCurrencyList", file(call).get("currencies")));
            case "POST wallet/createWallet":
                return MilesAndSmilesHandler.signedIn(call, m -> create(call, m));
            case "POST wallet/queryWalletTransactions":
                return MilesAndSmilesHandler.signedIn(call, m -> transactions(call, wallet(call, m)));
            case "POST wallet/getWalletPaymentDetail":
                return MilesAndSmilesHandler.signedIn(call, m -> paymentDetail(call, wallet(call, m)));
            case "POST wallet/withdraw":
                return MilesAndSmilesHandler.signedIn(call, m -> withdraw(call, wallet(call, m)));
            case "POST wallet/closeWallet":
                return MilesAndSmilesHandler.signedIn(call, m -> close(call, m));
            case "POST payment/getPaymentPreferences":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("fullSaved", false,
                        "paymentInfoList", Json.array(m, "paymentPreferences")));
            default:
                break;
        }
        if (call.method.equals("GET") && p.length == 3 && p[1].equals("checkCanCloseWallet")) {
            return MilesAndSmilesHandler.signedIn(call, m -> {
                JsonObject w = wallet(call, m);
                if (w == null || !Json.str(w, "walletId").equals(p[2])) {
                    return MilesAndSmilesHandler.popup(call, "There is no such wallet.");
                }
                if (sum(w, "deposited") > 0) {
                    return call.fail(200, WALLET_HAS_BALANCE, "Withdraw the balance before closing the wallet.");
                }
                return Json.obj("walletClosureSuccessful", true);
            });
        }
        return null;
    }

    private static JsonObject file(Call call) {
        return call.data.file("wallet.json").getAsJsonObject();
    }

    /** The member's wallet, or null; the data file's wallet of the member (dates from daysAgo) until one is kept. */
    private static JsonObject wallet(Call call, JsonObject m) {
        if (!m.has("wallet")) {
            JsonElement kept = JsonNull.INSTANCE;
            for (JsonElement e : file(call).getAsJsonArray("wallets")) {
                JsonObject w = e.getAsJsonObject();
                if (Json.str(w, "memberId").equals(Json.str(m, "memberId"))) {
                    for (JsonElement t : Json.array(w, "transactions")) {
                        JsonObject o = t.getAsJsonObject();
                        o.addProperty("date", LocalDate.now().minusDays(o.remove("daysAgo").getAsInt()).toString());
                    }
                    kept = w;
                }
            }
            m.add("wallet", kept);
        }
        return m.get("wallet").isJsonNull() ? null : m.getAsJsonObject("wallet");
    }

    /**
     * The wallet's balance of a kind, the sum of its transactions: deposited money (top-ups and refunds less payments
     * and withdrawals), TK money (active cashback less expired and spent in payments), pending cashback, or all cashback earned.
     */
    static double sum(JsonObject w, String kind) {
        double total = 0;
        for (JsonElement e : Json.array(w, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            double amount = Json.num(t, "amount");
            String type = Json.str(t, "type");
            switch (kind) {
                case "deposited":
                    total += type.equals("TOP_UP") || type.equals("REFUND") ? amount
                            : type.equals("PAYMENT") || type.equals("WITHDRAW") ? -amount : 0;
                    break;
                case "tkMoney":
                    total += type.equals("CASHBACK_ACTIVE") ? amount : type.equals("CASHBACK_EXPIRE") ? -amount
                            : type.equals("PAYMENT") && t.has("tkMoney") ? -Json.num(t, "tkMoney") : 0;
                    break;
                case "pending":
                    total += type.equals("CASHBACK_PENDING") ? amount : 0;
                    break;
                default: // earned
                    total += type.startsWith("CASHBACK_") && !type.equals("CASHBACK_EXPIRE") ? amount : 0;
                    break;
            }
        }
        return Math.round(total * 100) / 100.0;
    }

    private static JsonObject fare(Call call, String currency, double amount) {
        return Json.obj("currencyCode", currency,
                "currencySign", Json.str(file(call).getAsJsonObject("signs"), currency),
                "amount", Math.abs(amount), "isNegative", amount < 0, "decimalPlaces", 2);
    }

    /** THYWalletInfo: the member's wallet with its balances and the top-up options of its currency (none: an empty list). */
    private static JsonObject info(Call call, JsonObject w) {
        JsonArray list = new JsonArray();
        if (w != null) {
            String c = Json.str(w, "currency");
            JsonObject data = file(call);
            JsonArray amounts = new JsonArray();
            for (JsonElement a : data.getAsJsonObject("predefinedAmounts").getAsJsonArray(c)) {
                amounts.add(fare(call, c, a.getAsDouble()));
            }
            double deposited = sum(w, "deposited");
            double tkMoney = sum(w, "tkMoney");
            list.add(Json.obj(
                    "walletId", Json.str(w, "walletId"),
                    "availableDepositedMoney", fare(call, c, deposited),
                    "availableTkMoney", fare(call, c, tkMoney),
                    "chargeableTkMoney", fare(call, c, tkMoney),
                    "pendingTkMoney", fare(call, c, sum(w, "pending")),
                    "totalEarnedTkMoney", fare(call, c, sum(w, "earned")),
                    "availableTotal", fare(call, c, deposited + tkMoney),
                    "chargeableBalance", fare(call, c, deposited + tkMoney),
                    "walletPaymentOptions", Json.obj(
                            "maximumTopUp", fare(call, c, Json.num(data.getAsJsonObject("maximumTopUp"), c)),
                            "maximumBalance", fare(call, c, Json.num(data.getAsJsonObject("maximumBalance"), c)),
                            "predefinedAmountList", amounts)));
        }
        return Json.obj("walletDetailList", list, "success", true);
    }

    /** The amount of one currency in another, by the data file's rates (each currency's worth in TRY). */
    private static double convert(Call call, double amount, String from, String to) {
        JsonObject rates = file(call).getAsJsonObject("rates");
        return Math.round(amount * Json.num(rates, from) / Json.num(rates, to) * 100) / 100.0;
    }

    /**
     * THYPaymentWalletInfo: how the request's total (totalFare, in the booking's currency) is paid from the member's
     * wallet: its deposited money first, then its TK money, each converted to the booking's currency, and the rest by
     * card; no wallet: no wallet detail (the app offers to create one).
     */
    private static Object paymentDetail(Call call, JsonObject w) {
        if (w == null) {
            return Json.obj("otpRequired", false);
        }
        String wc = Json.str(w, "currency");
        JsonObject total = call.body.getAsJsonObject("totalFare");
        String c = Json.str(total, "currencyCode");
        double due = Json.num(total, "amount");
        double balance = Math.min(convert(call, sum(w, "deposited"), wc, c), due);
        double tkMoney = Math.min(convert(call, sum(w, "tkMoney"), wc, c), due - balance);
        return Json.obj("walletDetail", Json.obj("walletId", Json.str(w, "walletId"),
                        "availableTotal", fare(call, wc, sum(w, "deposited") + sum(w, "tkMoney"))),
                "chargeableBalance", fare(call, c, balance), "chargeableTkMoney", fare(call, c, tkMoney),
                "creditCardCost", fare(call, c, Math.round((due - balance - tkMoney) * 100) / 100.0),
                "otpRequired", false);
    }

    /**
     * PrePaymentResponse of a payment partly from the wallet (tkWalletInfo: its deposited money and TK money, in the
     * booking's currency): more than the wallet holds is refused; else the rest is paid as the payment area pays it,
     * and once paid the wallet's part is gone from it (a PAYMENT of the deposited money, with the TK money spent).
     */
    private Object pay(Call call, JsonObject w) {
        JsonObject info = call.body.getAsJsonObject("tkWalletInfo");
        String wc = w == null ? null : Json.str(w, "currency");
        JsonObject price = info.getAsJsonObject("price");
        JsonObject cashBack = info.has("cashBackInfo") ? info.getAsJsonObject("cashBackInfo").getAsJsonObject("price") : null;
        if (w == null || !Json.str(w, "walletId").equals(Json.str(info, "walletId"))) {
            return MilesAndSmilesHandler.popup(call, "There is no such wallet.");
        }
        double deposited = price == null ? 0 : Math.min(convert(call, Json.num(price, "amount"), Json.str(price, "currencyCode"), wc), sum(w, "deposited"));
        double tkMoney = cashBack == null ? 0 : Math.min(convert(call, Json.num(cashBack, "amount"), Json.str(cashBack, "currencyCode"), wc), sum(w, "tkMoney"));
        if (price != null && convert(call, deposited, wc, Json.str(price, "currencyCode")) < Json.num(price, "amount")
                || cashBack != null && convert(call, tkMoney, wc, Json.str(cashBack, "currencyCode")) < Json.num(cashBack, "amount")) {
            return MilesAndSmilesHandler.popup(call, "The wallet's balance is not enough for this payment.");
        }
        Reply paid = payment.handle(call);
        JsonObject result = paid.body().getAsJsonObject("resultInfo");
        if (result != null && result.has("paymentSuccessful") && result.get("paymentSuccessful").getAsBoolean()) {
            JsonObject t = Json.obj("type", "PAYMENT", "orderId", call.str("pnr"), "date", LocalDate.now().toString(),
                    "amount", deposited, "tkMoney", tkMoney);
            w.getAsJsonArray("transactions").add(t);
        }
        return paid;
    }

    /**
     * CreateWalletResponse: a new empty wallet in the currency chosen, with the one-time password sent to the member;
     * a currency the data file does not offer, an existing wallet or a wrong password gives the app's dialog.
     */
    private static Object create(Call call, JsonObject m) {
        String currency = call.str("currency");
        if (!file(call).getAsJsonArray("currencies").contains(new JsonPrimitive(String.valueOf(currency)))) {
            return MilesAndSmilesHandler.popup(call, "Choose a currency for your wallet.");
        }
        if (wallet(call, m) != null) {
            return MilesAndSmilesHandler.popup(call, "You already have a wallet.");
        }
        if (!MilesAndSmilesHandler.checkOneTimePassword(m, call.str("oneTimePassword"))) {
            return MilesAndSmilesHandler.popup(call, "The one-time password is wrong.");
        }
        m.add("wallet", Json.obj("memberId", Json.str(m, "memberId"),
                "walletId", "W" + State.randomText("0123456789", 9), "currency", currency, "transactions", new JsonArray()));
        return info(call, wallet(call, m));
    }

    /**
     * THYWalletTransaction: the wallet's transactions newest first, of the filter's kinds (TOP_UP, PAYMENT, REFUND,
     * CASHBACK; none: all) between startDate and endDate (dd-MM-yyyy, either may be empty), ten a page from page 0.
     */
    private static Object transactions(Call call, JsonObject w) {
        if (w == null || !Json.str(w, "walletId").equals(call.str("walletId"))) {
            return MilesAndSmilesHandler.popup(call, "There is no such wallet.");
        }
        List<String> kinds = new ArrayList<>();
        for (JsonElement k : Json.array(call.body, "filterList")) {
            kinds.add(k.getAsString());
        }
        LocalDate from = day(call.str("startDate"), LocalDate.MIN);
        LocalDate to = day(call.str("endDate"), LocalDate.MAX);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Json.array(w, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            String type = Json.str(t, "type");
            String kind = type.startsWith("CASHBACK") ? "CASHBACK" : type.startsWith("REFUND") ? "REFUND"
                    : type.startsWith("PAYMENT") ? "PAYMENT" : type;
            LocalDate date = LocalDate.parse(Json.str(t, "date"));
            if ((kinds.isEmpty() || kinds.contains(kind)) && !date.isBefore(from) && !date.isAfter(to)) {
                found.add(t);
            }
        }
        found.sort((a, b) -> Json.str(b, "date").compareTo(Json.str(a, "date")));
        int page = call.body.has("pageNumber") ? call.body.get("pageNumber").getAsInt() : 0;
        JsonArray list = new JsonArray();
        String c = Json.str(w, "currency");
        JsonObject labels = file(call).getAsJsonObject("types");
        for (JsonObject t : found.subList(Math.min(found.size(), page * PAGE), Math.min(found.size(), (page + 1) * PAGE))) {
            String type = Json.str(t, "type");
            LocalDate date = LocalDate.parse(Json.str(t, "date"));
            boolean debit = type.equals("PAYMENT") || type.equals("WITHDRAW") || type.equals("CASHBACK_EXPIRE");
            list.add(Json.obj("type", type, "typeLabel", Json.str(labels, type), "orderId", Json.str(t, "orderId"),
                    "transactionYear", String.valueOf(date.getYear()),
                    "transactionMonth", date.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    "transactionDay", String.valueOf(date.getDayOfMonth()),
                    "amount", fare(call, c, debit ? -Json.num(t, "amount") : Json.num(t, "amount"))));
        }
        return Json.obj("walletTransactionInfoList", list, "moreDataExists", found.size() > (page + 1) * PAGE,
                "success", true);
    }

    private static LocalDate day(String text, LocalDate none) {
        return text == null || text.isEmpty() ? none : LocalDate.parse(text, DAY);
    }

    /**
     * PrePaymentResponse of a top-up: the card of a payment token this server gave pays the price into the wallet (a
     * TOP_UP transaction), up to the data file's maximum top-up and balance of the wallet's currency.
     */
    private Object topUp(Call call, JsonObject w) {
        JsonObject wanted = call.body.has("tkWalletInfo") ? call.body.getAsJsonObject("tkWalletInfo") : new JsonObject();
        if (w == null || !Json.str(w, "walletId").equals(Json.str(wanted, "walletId"))) {
            return MilesAndSmilesHandler.popup(call, "There is no such wallet.");
        }
        JsonObject card = call.body.has("creditCardInfo") ? call.body.getAsJsonObject("creditCardInfo") : new JsonObject();
        JsonObject price = card.has("price") ? card.getAsJsonObject("price") : new JsonObject();
        String c = Json.str(w, "currency");
        double amount = Json.num(price, "amount");
        if (payment.cardOf(Json.str(card, "paymentToken")) == null || !c.equals(Json.str(price, "currencyCode"))) {
            return MilesAndSmilesHandler.popup(call, "The card could not be charged.");
        }
        if (amount <= 0 || amount > Json.num(file(call).getAsJsonObject("maximumTopUp"), c)
                || sum(w, "deposited") + amount > Json.num(file(call).getAsJsonObject("maximumBalance"), c)) {
            return MilesAndSmilesHandler.popup(call, "The amount is over the wallet's limit.");
        }
        String orderId = "TU" + State.randomText("0123456789", 4);
        w.getAsJsonArray("transactions").add(Json.obj("type", "TOP_UP", "orderId", orderId,
                "date", LocalDate.now().toString(), "amount", amount));
        return Json.obj("paymentSuccessful", true, "orderId", orderId, "paymentTrackId", State.randomId(8));
    }

    /** THYWithdrawInfo: the deposited money paid back (a WITHDRAW transaction); nothing deposited gives the app's dialog. */
    private static Object withdraw(Call call, JsonObject w) {
        if (w == null || !Json.str(w, "walletId").equals(call.str("walletId"))) {
            return MilesAndSmilesHandler.popup(call, "There is no such wallet.");
        }
        double deposited = sum(w, "deposited");
        if (deposited <= 0) {
            return MilesAndSmilesHandler.popup(call, "There is no money to withdraw.");
        }
        String orderId = "WD" + State.randomText("0123456789", 4);
        w.getAsJsonArray("transactions").add(Json.obj("type", "WITHDRAW", "orderId", orderId,
                "date", LocalDate.now().toString(), "amount", deposited));
        JsonArray details = new JsonArray();
        details.add(Json.obj("orderId", orderId, "amount", fare(call, Json.str(w, "currency"), deposited)));
        return Json.obj("success", true, "withdrawDetailList", details);
    }

    /** THYCloseWalletInfo: the wallet closed with the one-time password sent; money left or a wrong password refuse. */
    private static Object close(Call call, JsonObject m) {
        JsonObject w = wallet(call, m);
        if (w == null || !Json.str(w, "walletId").equals(call.str("walletId"))) {
            return MilesAndSmilesHandler.popup(call, "There is no such wallet.");
        }
        if (sum(w, "deposited") > 0) {
            return call.fail(200, WALLET_HAS_BALANCE, "Withdraw the balance before closing the wallet.");
        }
        if (!MilesAndSmilesHandler.checkOneTimePassword(m, call.str("oneTimePassword"))) {
            return MilesAndSmilesHandler.popup(call, "The one-time password is wrong.");
        }
        m.add("wallet", JsonNull.INSTANCE);
        return Json.obj("walletClosureSuccessful", true);
    }
}
