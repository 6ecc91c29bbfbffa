// Stand-in of the airline backend: paying for a booking ("booking/" payment endpoints): the payment types offered for
// the currency and the booking (data/payment.json), the card checks and the purchase that tickets the booking made by
// the booking area (BookingHandler's offers and the shared bookings of State); extras of a booking priced and paid with
// the signed-in member's miles (booking/ancillaryAskFare, the miles' pre-payment and
// purchase; the miles area's MileOperationsHandler checks the balance first), taken from the member's balance in State,
// and so is a paid hold of a booking being made (booking/purchaseReservation); a hold paid by card or on a provider's
// page holds the booking rather than ticketing it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

final class PaymentHandler implements Area {

    private final BookingHandler booking;

    /** The card numbers of the payment tokens this server gave (tokenize), by token. */
    private final Map<String, String> cards = new ConcurrentHashMap<>();

    /** The balance left on each gift card of the data file that has paid, by card number. */
    private final Map<String, Double> giftBalances = new ConcurrentHashMap<>();

    /**
     * The orders waiting for the card holder's 3-D Secure step, by order id: pnr, surname, card, authenticated (a
     * booking's reissue keeps its own here too, for the same bank page).
     */
    final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    PaymentHandler(BookingHandler booking) {
        this.booking = booking;
    }

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "POST paymentType":
                return paymentTypes(call);
            case "POST cardLogoOrder":
                return cardLogos(call);
            case "POST promoCodeAvailability":
                return routePromo(call);
            case "POST getCardInfo":
                return cardInfo(call);
            case "GET getCurrencyList":
                return currencies(call);
            case "POST accessToken":
                return accessToken(call);
            case "POST tokenize":
                return tokenize(call);
            case "POST prePayment":
                return prePayment(call);
            case "POST threeD":
            case "POST provider":
                return threeD(call);
            case "POST purchaseBasket":
                return purchaseBasket(call);
            case "POST fraudCheck":
                return fraudCheck(call);
            case "POST verifyGiftCard":
                return giftCard(call);
            case "POST resumeToken":
                return resume(call);
            case "GET paypalCountryList":
                return Reply.ok(countries(call, "paypalCountryList", "paypalCountries"));
            case "GET getKlarnaCurrencies":
                return klarna(call);
            case "GET getSofortCountries":
                return sofort(call);
            case "GET fnplCountries":
                return fnpl(call);
            case "GET addressField":
                return addressLines(call);
            case "POST getCmOffers":
                return cashAndMiles(call);
            case "POST ancillaryAskFare":
                return extrasFare(call);
            case "POST purchaseReservation":
                return holdPaid(call);
            case "POST googlePayPaymentParams":
                return googlePay(call);
            case "POST logPaymentToken":
            case "POST threeDActionLog":
            case "POST logClientCacheFareNotesInfo":
                // the app's logs of the payment (token errors, 3-D steps, fare rules from its cache): nothing to keep
                return Reply.ok(call.ok());
            default:
                return null;
        }
    }

    /** The order waiting for its payment on BKM Express with the ticket its pre-payment gave, or null. */
    JsonObject bkmOrder(String ticket) {
        return orders.values().stream().filter(o -> ticket != null && ticket.equals(Json.str(o, "ticket"))).findFirst().orElse(null);
    }

    /** The order of the ticket paid on BKM Express: the md of the payment, which the purchase then finds on the order. */
    String bkmPaid(String ticket) {
        String md = State.randomId(12);
        bkmOrder(ticket).addProperty("md", md);
        return md;
    }

    /** The card number of a payment token this server gave, or null. */
    String cardOf(String token) {
        return token == null ? null : cards.get(token);
    }

    static JsonObject file(Call call) {
        return call.data.file("payment.json").getAsJsonObject();
    }

    /**
     * GetPaymentTypeResponse: the payment types of the data file that take the request's currency (a type naming no
     * currencies takes any), those for a signed-in member only when one is signed in, and holding the booking only
     * when the booking offers a hold (reservationOptionExist); a booking whose total is nothing (free) is offered the
     * free ticket alone; the rest of a total paid partly in miles only by a method that pays a remainder; miles alone
     * (an award's, the extras') never, as the app pays with them on pages of their own.
     */
    private static Reply paymentTypes(Call call) {
        String currency = call.str("currency");
        if (currency == null && call.body.has("totalTicketFare") && call.body.get("totalTicketFare").isJsonObject()) {
            currency = Json.str(call.body.getAsJsonObject("totalTicketFare"), "currencyCode");
        }
        boolean member = call.state.memberOf(call.header("token")) != null;
        boolean hold = call.body.has("reservationOptionExist") && call.body.get("reservationOptionExist").getAsBoolean();
        boolean free = call.body.has("free") && call.body.get("free").getAsBoolean();
        boolean rest = call.body.has("remainingCMPayment") && call.body.get("remainingCMPayment").getAsBoolean();
        JsonArray list = new JsonArray();
        for (JsonElement e : file(call).getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray currencies = Json.array(t, "currencies");
            if (!currencies.isEmpty() && (currency == null || !List.of(Json.GSON.fromJson(currencies, String[].class)).contains(currency))) {
                continue;
            }
            if (t.has("member") && !member || t.has("reservation") && !hold || t.has("free") != free || rest && !t.has("remainder")
                    || t.has("miles")) {
                continue;
            }
            list.add(Json.obj(
                    "paymentTypeId", t.get("id").getAsInt(),
                    "paymentType", Data.text(Fares.texts(t, "name"), call.lang()),
                    "description", t.has("description") ? Data.text(Fares.texts(t, "description"), call.lang()) : null,
                    "isPromoCodeAvailable", t.has("promo"),
                    "isCM", t.get("id").getAsInt() == 18));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("paymentTypeList", list));
        return Reply.ok(r);
    }

    /** GetCurrencyListResponse: the currencies of the settings the app may pay in, by code and sign. */
    private static Reply currencies(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.settings.getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            list.add(Json.obj("code", Json.str(c, "code"), "name", Json.str(c, "code"), "currencySign", Json.str(c, "sign")));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("currencyList", list));
        return Reply.ok(r);
    }

    /** GetCardLogoOrderResponse: the card brands the data file takes, and their secure-payment logos, in its order. */
    private static Reply cardLogos(Call call) {
        JsonArray logos = new JsonArray();
        JsonArray secure = new JsonArray();
        for (JsonElement e : file(call).getAsJsonArray("cardBrands")) {
            logos.add(Json.str(e.getAsJsonObject(), "brand"));
            secure.add(Json.str(e.getAsJsonObject(), "secureLogo"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("logoList", logos, "secureLogoList", secure));
        return Reply.ok(r);
    }

    /** PromocodeAvailabilityResponse: the promo code the data file gives for the payment type on a route from the departure, if any. */
    private static Reply routePromo(Call call) {
        String code = null;
        for (JsonElement e : file(call).getAsJsonArray("routePromoCodes")) {
            JsonObject p = e.getAsJsonObject();
            if (call.body.has("paymentTypeId") && p.get("paymentTypeId").getAsInt() == call.body.get("paymentTypeId").getAsInt()
                    && Json.str(p, "from").equalsIgnoreCase(String.valueOf(call.str("departurePort")))) {
                code = Json.str(p, "code");
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("giftPromocode", code));
        return Reply.ok(r);
    }

    /** The card number as a receipt shows it: its first six and last four digits. */
    static String masked(String number) {
        return number.substring(0, 6) + "******" + number.substring(number.length() - 4);
    }

    /** The card brand of the data file whose prefix the number starts with (the longest), or null. */
    static JsonObject brandOf(Call call, String number) {
        JsonObject best = null;
        int length = 0;
        for (JsonElement e : file(call).getAsJsonArray("cardBrands")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prefixes")) {
                String prefix = p.getAsString();
                if (number.startsWith(prefix) && prefix.length() > length) {
                    best = e.getAsJsonObject();
                    length = prefix.length();
                }
            }
        }
        return best;
    }

    /** The bank of the data file whose BIN (first six digits) the number has, or null. */
    static JsonObject bankOf(Call call, String number) {
        for (JsonElement e : file(call).getAsJsonArray("banks")) {
            if (number.startsWith(Json.str(e.getAsJsonObject(), "bin"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The address this server is reached at by the app (its Host header), for the URLs its replies give. */
    static String self(Call call) {
        return "http://" + call.header("Host") + Backend.SERVICES;
    }

    /**
     * GetCardInfoResponse: the card's brand and bank from its number (BIN), the bank's instalment counts for a
     * domestic card (one payment otherwise), and where to tokenise the card: the access-token and tokenisation
     * addresses of this server; a card of a bank the data file names a 3-D Secure SDK provider for (psp) is paid
     * through that provider (its device-data collection page on this server).
     */
    private static Reply cardInfo(Call call) {
        String number = String.valueOf(call.str("cardNo")).replace(" ", "");
        JsonObject brand = brandOf(call, number);
        JsonObject bank = bankOf(call, number);
        JsonArray counts = bank != null && bank.has("installments") ? bank.getAsJsonArray("installments") : new JsonArray();
        if (counts.isEmpty()) {
            counts.add(1);
        }
        JsonArray items = new JsonArray();
        items.add(Json.obj(
                "installmentList", counts,
                "bankName", bank == null ? null : Json.str(bank, "bank"),
                "bankIndex", bank == null ? null : Json.str(bank, "bin"),
                "cardOrigin", bank == null ? "Foreign" : Json.str(bank, "origin"),
                "cardType", brand == null ? null : Json.str(brand, "brand"),
                "cardName", brand == null ? null : Json.str(brand, "brand")));
        boolean secure = bank != null && bank.has("psp");
        String base = self(call) + "payment/";
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "cardCountry", bank != null && "Domestic".equals(Json.str(bank, "origin")) ? Json.str(call.data.settings, "homeCountry") : null,
                "validation", true,
                "installmentItemList", items,
                "pspTypeInfo", secure ? Json.obj("pspType", Json.str(bank, "psp"), "jwtValue", State.randomId(16),
                        "ddcUrl", base + "ddc") : Json.obj("pspType", "None"),
                "tokenizationInfo", Json.obj(
                        "url", base + "tokenize",
                        "accessTokenUrl", base + "accessToken",
                        "clientId", "app",
                        "clientSecret", State.randomId(8),
                        "skip", false,
                        "fallback", false)));
        return Reply.ok(r);
    }

    /** AccessTokenCreditCardResponse: a bearer token for the tokenisation call, for the client id the card info gave. */
    private static Reply accessToken(Call call) {
        if (!"app".equals(call.str("client_id"))) {
            return call.fail(401, Call.FAILED, "unknown client");
        }
        JsonObject r = call.ok();
        r.addProperty("token_type", "Bearer");
        r.addProperty("access_token", State.randomId(16));
        r.addProperty("expires_in", 300);
        return Reply.ok(r);
    }

    /** TokenizeCreditCardResponse: a payment token standing for the card number, kept for the payment. */
    private Reply tokenize(Call call) {
        String number = call.str("cardNumber");
        if (number == null || call.header("Authorization") == null) {
            return call.fail(200, Call.FAILED, "no card");
        }
        String token = State.randomId(12);
        cards.put(token, number.replace(" ", ""));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("paymentToken", token));
        return Reply.ok(r);
    }

    /**
     * PrePaymentResponse for a card paying for a booking of the shared store (its PNR and a passenger's surname). A
     * card of a bank the data file marks as 3-D Secure is sent to its bank's 3-D Secure page first (this server's
     * threeD, the order kept until the fraud check), one whose bank names an SDK provider to that provider's challenge
     * (a WorldPay token); any other card pays at once (for a hold option the request names, the booking is held).
     */
    private Reply prePayment(Call call) {
        JsonArray surnames = Json.array(call.body, "surnameList");
        String surname = surnames.isEmpty() ? null : surnames.get(0).getAsString();
        JsonObject booking = call.state.booking(call.str("pnr"), surname);
        String orderId = State.randomId(8);
        if ("23".equals(call.str("paymentType"))) {
            // a free ticket: ticketed when the booking's offer costs nothing (a promotion took the whole fare)
            JsonObject offer = this.booking.offerOf(call.str("pnr"));
            return booking != null && offer != null
                    && BookingHandler.faresResponse(new Fares(call), offer).getAsJsonObject("totalFare").get("amount").getAsDouble() == 0
                    ? paid(call, booking, surname, orderId) : notPaid(call);
        }
        if ("2".equals(call.str("paymentType"))) {
            return booking == null ? notPaid(call) : eft(call, booking, surname, orderId);
        }
        if ("10".equals(call.str("paymentType")) && call.body.has("requestTYSCurrencyForMile")) {
            return extrasInMiles(call, booking, surname, orderId);
        }
        if (booking != null && !call.body.has("creditCardInfo") && provider(call)) {
            // a method paid on its provider's pages (bank transfer, pay later, wallet): its first page on this server
            orders.put(orderId, Json.obj("pnr", call.str("pnr"), "surname", surname, "method", call.str("paymentType")));
            JsonArray params = new JsonArray();
            params.add(Json.obj("key", "orderId", "value", orderId));
            params.add(Json.obj("key", "paymentType", "value", call.str("paymentType")));
            if ("3".equals(call.str("paymentType")) && call.body.has("bkmInfo")) {
                // BKM Express: the ticket the app's payment SDK pays on the BKM service (BkmHandler), for the price
                String ticket = State.randomId(12);
                JsonObject price = call.body.getAsJsonObject("bkmInfo").getAsJsonObject("price");
                orders.get(orderId).addProperty("ticket", ticket);
                orders.get(orderId).add("amount", price.get("amount"));
                orders.get(orderId).addProperty("currency", Json.str(price, "currencyCode"));
                params.add(Json.obj("key", "t", "value", ticket));
            }
            if ("13".equals(call.str("paymentType"))) {
                // Klarna's widget, shown in the app's page; sent, it tells the app the payment's approval with this
                // token through the JavaScript interface the app gives the page (klarnaResponse)
                String approval = State.randomId(8);
                orders.get(orderId).addProperty("md", approval);
                params.add(Json.obj("key", "webContent", "value", "<html><body><form id='klarna' onsubmit=\"klarnaResponse"
                        + ".postMessage('{&quot;approved&quot;: true, &quot;authorization_token&quot;: &quot;" + approval
                        + "&quot;}')\">Klarna</form></body></html>"));
            }
            JsonObject r = call.ok();
            r.add("resultInfo", Json.obj("paymentSuccessful", false, "orderId", orderId,
                    "clientViewParams", Json.obj("bankUrl", self(call) + "payment/provider", "payParamList", params)));
            return Reply.ok(r);
        }
        JsonObject card = call.body.has("creditCardInfo") ? call.body.getAsJsonObject("creditCardInfo") : new JsonObject();
        String token = String.valueOf(Json.str(card, "paymentToken"));
        String number = cards.get(token);
        if (booking == null || number == null) {
            return notPaid(call);
        }
        JsonObject gift = call.body.has("giftCardDetailInfo") ? call.body.getAsJsonObject("giftCardDetailInfo") : null;
        if (gift != null && giftCardOf(call, gift) == null) {
            return notPaid(call);
        }
        JsonObject bank = bankOf(call, number);
        if (bank != null && bank.has("psp")) {
            JsonObject r = call.ok();
            r.add("resultInfo", Json.obj("paymentSuccessful", false, "orderId", orderId, "paymentToken", token,
                    "clientViewParams", Json.obj("paymentServiceProvider", Json.str(bank, "psp"), "threeDSVersion", "2.2.0"),
                    "worldPayJwtToken", Json.obj("Payload", Json.obj("Payload", State.randomId(16), "TransactionId", State.randomId(12)))));
            return Reply.ok(r);
        }
        if (bank != null && bank.get("threeDSecure").getAsBoolean()) {
            orders.put(orderId, Json.obj("pnr", call.str("pnr"), "surname", surname, "card", number, "authenticated", false));
            JsonArray params = new JsonArray();
            params.add(Json.obj("key", "orderId", "value", orderId));
            params.add(Json.obj("key", "paymentToken", "value", token));
            JsonObject r = call.ok();
            r.add("resultInfo", Json.obj("paymentSuccessful", false, "orderId", orderId, "paymentToken", token,
                    "threeD", "MANDATORY",
                    "clientViewParams", Json.obj("bankUrl", self(call) + "payment/threeD", "payParamList", params)));
            return Reply.ok(r);
        }
        booking.addProperty("card", number);
        return partsTaken(call, booking) ? paidOrHeld(call, booking, surname, orderId) : notPaid(call);
    }

    /**
     * The parts of a card's payment paid otherwise, taken when the card pays (its pre-payment, or after the 3-D Secure
     * step its fraud check): the miles of the cash-and-miles offer, of the extras priced in miles or of an award's base
     * fares, and the gift card's part gone from its balance; false, nothing taken, when the member's balance does not
     * give the miles.
     */
    private boolean partsTaken(Call call, JsonObject booking) {
        if ("18".equals(call.str("paymentType")) && !takeMiles(call)
                || milesAsked(call) > 0 && !takeExtrasMiles(call, booking)
                || "AWARD_TICKET".equals(call.str("transactionType")) && !takeAwardMiles(call)) {
            return false;
        }
        JsonObject gift = call.body.has("giftCardDetailInfo") ? call.body.getAsJsonObject("giftCardDetailInfo") : null;
        if (gift != null) {
            // the gift card pays its part: gone from its balance
            giftBalances.merge(Json.str(gift, "cardNumber"), -gift.getAsJsonObject("price").get("amount").getAsDouble(), Double::sum);
        }
        return true;
    }

    /**
     * PrePaymentResponse for a bank transfer (EFT): the carrier's account of the data file in the currency of the
     * price to pay, and the booking held (status HELD) for the data file's hours from now, until when the transfer,
     * with its reference, is to be made; no account in that currency, not paid.
     */
    private static Reply eft(Call call, JsonObject booking, String surname, String orderId) {
        JsonObject info = call.body.has("eftPaymentInfo") ? call.body.getAsJsonObject("eftPaymentInfo") : new JsonObject();
        String currency = info.has("price") ? Json.str(info.getAsJsonObject("price"), "currencyCode") : null;
        JsonObject rule = file(call).getAsJsonObject("eft");
        for (JsonElement e : rule.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (Json.str(account, "currency").equals(currency)) {
                String until = BookingHandler.hold(booking, rule.get("hours").getAsInt());
                JsonObject detail = ManageBookingHandler.detail(call, booking, surname);
                detail.add("paymentItems", paymentItems(call, booking));
                JsonObject r = call.ok();
                r.add("resultInfo", Json.obj("paymentSuccessful", true, "paymentTrackId", State.randomId(8), "orderId", orderId,
                        "reservationDetailsInfo", detail,
                        "eftInfo", Json.obj("ticketTimeLimit", until, "iban", Json.str(account, "iban"),
                                "receiver", Json.str(account, "receiver"), "receiverDesc", Json.str(account, "receiverDesc"),
                                "bankName", Json.str(account, "bank"), "eftReferenceNumber", Json.str(booking, "pnr") + orderId)));
                return Reply.ok(r);
            }
        }
        return notPaid(call);
    }

    /**
     * The miles of the cash-and-miles offer the request names (cashAndMilesInfo) taken from the signed-in member's
     * balance: only the miles of an offer of the booking this server gives (getCmOffers) that the balance holds.
     */
    private boolean takeMiles(Call call) {
        JsonObject member = call.state.signedIn(call.header("token"));
        JsonObject info = call.body.has("cashAndMilesInfo") ? call.body.getAsJsonObject("cashAndMilesInfo") : new JsonObject();
        JsonObject offer = this.booking.offerOf(call.str("pnr"));
        if (member == null || offer == null) {
            return false;
        }
        long miles = 0;
        for (JsonElement e : Json.array(info, "cmOfferList")) {
            miles += e.getAsJsonObject().get("mileTotal").getAsLong();
        }
        for (JsonElement e : cmOffers(call, offer, member)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("mileTotal").getAsLong() == miles && o.get("offerSelectable").getAsBoolean()) {
                member.addProperty("totalMiles", member.get("totalMiles").getAsInt() - miles);
                return true;
            }
        }
        return false;
    }

    /**
     * The miles of the base fares of an award whose taxes the card pays (milePaymentInfo's price), which the signed-in
     * member's balance holds, gone from it (an activity of today); false, nothing taken, for other miles or a short
     * balance.
     */
    private boolean takeAwardMiles(Call call) {
        JsonObject member = call.state.signedIn(call.header("token"));
        JsonObject offer = this.booking.offerOf(call.str("pnr"));
        long miles = offer == null ? -1 : MileOperationsHandler.awardMiles(call, offer, false);
        JsonObject price = call.body.getAsJsonObject("milePaymentInfo").getAsJsonObject("price");
        if (member == null || Math.round(price.get("amount").getAsDouble()) != miles || member.get("totalMiles").getAsLong() < miles) {
            return false;
        }
        MileOperationsHandler.book(member, "Award ticket " + call.str("pnr"), (int) -miles, 0);
        return true;
    }

    /** The gift card of the data file with the number and PIN the request gives, or null. */
    private JsonObject giftCardOf(Call call, JsonObject detail) {
        for (JsonElement e : file(call).getAsJsonArray("giftCards")) {
            JsonObject g = e.getAsJsonObject();
            if (Json.str(g, "number").equals(Json.str(detail, "cardNumber")) && Json.str(g, "pin").equals(Json.str(detail, "pin"))) {
                giftBalances.putIfAbsent(Json.str(g, "number"), g.get("balance").getAsDouble());
                return g;
            }
        }
        return null;
    }

    /**
     * ValidateGiftCardResponse: the gift card of the number and PIN typed, its balance left and the part of the price
     * (the booking's total) it pays, the rest to be paid in cash; an unknown card or a wrong PIN is refused.
     */
    private Reply giftCard(Call call) {
        JsonObject detail = call.body.has("giftCardDetail") ? call.body.getAsJsonObject("giftCardDetail") : new JsonObject();
        JsonObject card = giftCardOf(call, detail);
        if (card == null) {
            // refused in the popup the app shows for a refusal: answered as a call the user waits for, not in the background
            Reply fail = call.fail(200, ManageBookingHandler.FAILED_POPUP, Json.str(file(call).getAsJsonObject("messages"), "giftCardInvalid"));
            fail.body().addProperty("async", false);
            return fail;
        }
        double balance = giftBalances.get(Json.str(card, "number"));
        JsonObject price = call.body.getAsJsonObject("price");
        double total = price.get("amount").getAsDouble();
        double part = Math.min(balance, total);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true, "gcAvailable", part > 0, "cardStatus", "ACTIVE",
                "cardCurrency", Json.str(price, "currencyCode"), "totalCardBalance", balance,
                "gcAmount", part, "cashAmount", Math.round((total - part) * 100) / 100.0,
                "expireDate", Json.str(card, "expires")));
        return Reply.ok(r);
    }

    /** Whether the request's payment type is one the data file pays on its provider's pages. */
    private static boolean provider(Call call) {
        for (JsonElement e : file(call).getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("provider") && t.get("id").getAsString().equals(call.str("paymentType"))) {
                return true;
            }
        }
        return false;
    }

    static Reply notPaid(Call call) {
        return call.fail(200, ManageBookingHandler.FAILED_POPUP, Json.str(file(call).getAsJsonObject("messages"), "notPaid"));
    }

    /** The fare of THYFareSummary that each kind of extra (ssrType) is paid under. */
    private static final Map<String, String> EXTRA_FARES = Map.of("SEAT", "seatFare", "EXTRA_BAGGAGE", "baggageFare",
            "PAID_MEAL", "paidMealFare", "SPORTS_EQUIPMENT", "sportsEquipmentFare", "CIP_LOUNGE", "cipLoungeFare",
            "PETC_AVIH", "petcAvihFare");

    /** A new ticket (or EMD) number: the carrier's 235 and ten digits. */
    static String ticketNumber() {
        return String.format("235%010d", ThreadLocalRandom.current().nextLong(10_000_000_000L));
    }

    /**
     * The booking ticketed (a ticket number for each passenger) unless it is ticketed and the request pays for its
     * extras, and the extras of the request (emdFareItems: those of a ticketed booking, or those chosen while booking)
     * bought with their EMDs; its details given back for the thank-you page, with the items of the payment made and,
     * for the extras of a ticketed booking, what each kind of them cost in it (its fare summary).
     */
    static Reply paid(Call call, JsonObject booking, String surname, String orderId) {
        boolean extras = "TICKETED".equals(Json.str(booking, "status")) && !Json.array(call.body, "emdFareItems").isEmpty();
        if (!extras) {
            booking.addProperty("status", "TICKETED");
            for (JsonElement e : Json.array(booking, "passengers")) {
                e.getAsJsonObject().addProperty("ticket", ticketNumber());
            }
        }
        AncillaryHandler.bought(call, booking);
        JsonObject detail = ManageBookingHandler.detail(call, booking, surname);
        detail.add("paymentItems", paymentItems(call, booking));
        if ("AWARD_TICKET".equals(call.str("transactionType")) && call.body.has("creditCardInfo")) {
            // an award's base fares in miles, its taxes by card: what each paid
            JsonObject miles = call.body.getAsJsonObject("milePaymentInfo").getAsJsonObject("price");
            detail.add("fareSummary", MileOperationsHandler.paidSummary(Math.round(miles.get("amount").getAsDouble()),
                    call.body.getAsJsonObject("creditCardInfo").getAsJsonObject("price")));
        }
        if (extras) {
            // the extras of a ticketed booking: what each kind of them cost in this payment
            for (JsonElement e : Json.array(call.body, "emdFareItems")) {
                JsonObject fare = e.getAsJsonObject().getAsJsonObject("baseFare");
                String kind = EXTRA_FARES.get(String.valueOf(Json.str(e.getAsJsonObject(), "ssrType")));
                JsonObject summary = detail.getAsJsonObject("fareSummary");
                if (kind != null && fare != null) {
                    JsonObject sum = fare.deepCopy();
                    if (summary.has(kind)) {
                        sum.addProperty("amount", summary.getAsJsonObject(kind).get("amount").getAsDouble() + fare.get("amount").getAsDouble());
                    }
                    summary.add(kind, sum);
                }
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "paymentSuccessful", true,
                "paymentTrackId", State.randomId(8),
                "orderId", orderId,
                "reservationDetailsInfo", detail));
        return Reply.ok(r);
    }

    /**
     * THYPaymentItem of each part of the payment the request makes: the price its method (the request's payment
     * type, named as the data file names it) pays, a card's with the brand and masked number of the booking's card, and the gift card's part (a
     * cash-and-miles offer's card pays the cash) and the miles' part (an award's base fares, a cash-and-miles offer's
     * miles, its cash by card); the wallet's TK money (cashBackInfo) a line of the wallet's own.
     */
    static JsonArray paymentItems(Call call, JsonObject booking) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
            JsonObject info = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : null;
            if (info == null || !info.has("price")) {
                continue;
            }
            boolean gift = "giftCardDetailInfo".equals(e.getKey());
            String number = gift ? Json.str(info, "cardNumber") : "creditCardInfo".equals(e.getKey()) ? Json.str(booking, "card") : null;
            int type = gift ? 19 : "milePaymentInfo".equals(e.getKey()) ? 10 : call.body.get("paymentType").getAsInt();
            JsonElement price = info.get("price");
            if ("milePaymentInfo".equals(e.getKey()) && call.body.has("cashAndMilesInfo")) {
                // a cash-and-miles offer's miles come in points (PTS): the miles taken
                price = Json.obj("currencyCode", "MILE", "amount", Math.round(price.getAsJsonObject().get("amount").getAsDouble()),
                        "decimalPlaces", 0);
            }
            items.add(Json.obj("amount", price, "paymentType", type, "cardDescription", typeName(call, type),
                    "logo", number == null || gift ? null : Json.str(brandOf(call, number), "brand"),
                    "cardNumber", number == null ? null : masked(number)));
            JsonObject cashBack = info.has("cashBackInfo") ? info.getAsJsonObject("cashBackInfo").getAsJsonObject("price") : null;
            if (cashBack != null && Json.num(cashBack, "amount") > 0) {
                // the wallet's TK money, taken with its balance (WalletHandler.pay)
                items.add(Json.obj("amount", cashBack, "paymentType", type, "cardDescription", typeName(call, type)));
            }
        }
        return items;
    }

    /** The name of the data file's payment type of the id, in the request's language, or null. */
    private static String typeName(Call call, int id) {
        for (JsonElement e : file(call).getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return Data.text(Fares.texts(e.getAsJsonObject(), "name"), call.lang());
            }
        }
        return null;
    }

    /**
     * The bank's 3-D Secure page (threeD) or the payment provider's page (provider), posted to by the app's web page
     * with the order's parameters: the card holder is known to the bank (the card of the order is the one its token
     * stands for) or the provider takes the payment, so the page sends the browser back to the app's success address
     * with the result (md, mdStatus); an unknown order goes back to the failure address.
     */
    private Reply threeD(Call call) {
        JsonObject order = orders.get(String.valueOf(call.str("orderId")));
        String back = self(call) + "payment/";
        if (order == null || order.has("card") && !order.get("card").getAsString().equals(cards.get(String.valueOf(call.str("paymentToken"))))) {
            return new Reply(302, Json.obj("location", back + "PaymentFail?mdStatus=0"));
        }
        String md = State.randomId(12);
        order.addProperty("md", md);
        return new Reply(302, Json.obj("location", back + "PaymentSuccess?mdStatus=1&md=" + md));
    }

    /**
     * CreditCardFraudCheckResponse after the 3-D Secure step: the order of the request paid (or, for a hold option the
     * request names, held), with its parts paid otherwise taken (partsTaken), when the bank's page authenticated it
     * (the md it gave comes back among the 3-D parameters), refused otherwise.
     */
    private Reply fraudCheck(Call call) {
        JsonObject card = call.body.has("creditCardInfo") ? call.body.getAsJsonObject("creditCardInfo") : new JsonObject();
        JsonObject view = card.has("clientViewParams") ? card.getAsJsonObject("clientViewParams") : null;
        String orderId = call.str("orderId");
        String md = null;
        for (JsonElement e : Json.array(view, "payParamList")) {
            String key = Json.str(e.getAsJsonObject(), "key");
            if ("md".equals(key)) {
                md = Json.str(e.getAsJsonObject(), "value");
            } else if ("orderId".equals(key) && orderId == null) {
                orderId = Json.str(e.getAsJsonObject(), "value");
            }
        }
        JsonObject order = orderId == null ? null : orders.get(orderId);
        if (order == null || md == null || !md.equals(Json.str(order, "md"))) {
            return notPaid(call);
        }
        orders.remove(orderId);
        JsonObject booking = call.state.booking(Json.str(order, "pnr"), Json.str(order, "surname"));
        if (order.has("card")) {
            booking.addProperty("card", Json.str(order, "card"));
        }
        return partsTaken(call, booking) ? paidOrHeld(call, booking, Json.str(order, "surname"), orderId) : notPaid(call);
    }

    /**
     * PurchaseBasketResponse after a provider's page: the order of the request paid when its provider's page took the
     * payment (the order holds the page's md), refused otherwise.
     */
    private Reply purchaseBasket(Call call) {
        JsonObject miles = orders.remove(String.valueOf(call.str("paymentTrackId")));
        if (miles != null) {
            return extrasPaidInMiles(call, miles);
        }
        JsonObject order = orders.get(String.valueOf(call.str("orderId")));
        if (order == null || !order.has("md")) {
            return notPaid(call);
        }
        orders.remove(call.str("orderId"));
        JsonObject booking = call.state.booking(Json.str(order, "pnr"), Json.str(order, "surname"));
        return paid(call, booking, Json.str(order, "surname"), call.str("orderId"));
    }

    /** GetResumeTokenResponse: the payment page opened again resumes the session of a booking this server holds. */
    private static Reply resume(Call call) {
        String pnr = call.str("pnr");
        return call.state.allBookings().stream().anyMatch(b -> Json.str(b, "pnr").equals(pnr))
                ? Reply.ok(call.ok()) : call.fail(200, Call.FAILED, "no such booking");
    }

    /** A reply whose resultInfo lists, under the name, the countries of the data file's list (code, name). */
    static JsonObject countries(Call call, String name, String list) {
        JsonArray items = new JsonArray();
        for (JsonElement e : file(call).getAsJsonArray(list)) {
            Data.Country c = call.data.country(e.getAsString());
            items.add(Json.obj("code", c.code(), "name", Data.text(c.name(), call.lang())));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(name, items));
        return r;
    }

    /** GetKlarnaCurrenciesResponse: the countries Klarna takes (data file), each with the currencies it takes there. */
    private static Reply klarna(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : file(call).getAsJsonArray("klarna")) {
            JsonObject k = e.getAsJsonObject();
            Data.Country c = call.data.country(Json.str(k, "country"));
            list.add(Json.obj("countryCode", c.code(), "country", Data.text(c.name(), call.lang()), "currencyList", k.get("currencies")));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("klarnaCurrencyList", list));
        return Reply.ok(r);
    }

    /** GetSofortCountryResponse: the countries Sofort takes (data file), those of the currency in the path when one is given. */
    private static Reply sofort(Call call) {
        String[] parts = call.parts();
        String currency = parts.length > 2 && "currency".equals(parts[1]) ? parts[2] : null;
        JsonArray list = new JsonArray();
        for (JsonElement e : file(call).getAsJsonArray("sofort")) {
            JsonObject k = e.getAsJsonObject();
            if (currency == null || currency.equals(Json.str(k, "currency"))) {
                Data.Country c = call.data.country(Json.str(k, "country"));
                list.add(Json.obj("countryCode", c.code(), "countryName", Data.text(c.name(), call.lang())));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("sofortCountryList", list));
        return Reply.ok(r);
    }

    /** GetFNPLCountriesResponse: the countries fly-now-pay-later lends in (data file), each with its currency. */
    private static Reply fnpl(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : file(call).getAsJsonArray("fnpl")) {
            JsonObject k = e.getAsJsonObject();
            Data.Country c = call.data.country(Json.str(k, "country"));
            list.add(Json.obj("countryCode", c.code(), "countryName", Data.text(c.name(), call.lang()), "currencyCode", Json.str(k, "currency")));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("countryList", list));
        return Reply.ok(r);
    }

    /**
     * GetAddressInfoResponse: which lines of a card's billing address the country in the path asks for (data file; a
     * country it names not, the default), each line's flag given.
     */
    private static Reply addressLines(Call call) {
        JsonObject lines = file(call).getAsJsonObject("addressLines");
        String country = call.parts()[1];
        JsonArray required = lines.getAsJsonArray(lines.has(country) ? country : "default");
        JsonObject map = new JsonObject();
        for (String line : new String[] {"ZIP_CODE", "CITY", "LINE1", "LINE2", "STATE"}) {
            map.addProperty(line + "_REQUIRED", required.contains(new JsonPrimitive(line)));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("addressLineMap", map));
        return Reply.ok(r);
    }

    /**
     * GetGooglePayParamsResponse: the gateway and merchant of the data file for the wallet's payment sheet, and the
     * card brands of the data file as the networks it takes.
     */
    private static Reply googlePay(Call call) {
        JsonObject g = file(call).getAsJsonObject("googlePay");
        JsonArray networks = new JsonArray();
        for (JsonElement e : file(call).getAsJsonArray("cardBrands")) {
            networks.add(Json.str(e.getAsJsonObject(), "brand"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "gateway", Json.str(g, "gateway"),
                "gatewayMerchantId", Json.str(g, "merchantId"),
                "merchantName", Json.str(g, "merchantName"),
                "countryCode", Json.str(call.data.settings, "homeCountry"),
                "allowedCardAuthNetworkList", g.getAsJsonArray("authMethods"),
                "supportedCardNetworkList", networks));
        return Reply.ok(r);
    }
    /**
     * GetCMOffersResponse for the signed-in member: the booking's total of the PNR paid partly in miles, one offer for
     * each share of the data file (that share of the total in miles at its miles per unit of the currency, the rest in
     * cash), an offer selectable when the member's balance holds its miles; no member, no offers.
     */
    private Reply cashAndMiles(Call call) {
        JsonObject member = call.state.signedIn(call.header("token"));
        JsonObject offer = this.booking.offerOf(call.str("pnr"));
        if (member == null || offer == null) {
            return notPaid(call);
        }
        JsonObject total = BookingHandler.faresResponse(new Fares(call), offer).getAsJsonObject("totalFare");
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true, "ffid", Json.str(member, "memberId"), "pnr", call.str("pnr"),
                "surname", call.str("surname"), "paymentCurrencyCode", Json.str(total, "currencyCode"),
                "masterOfferID", Json.str(offer, "pnr") + "-CM", "totalMiles", member.get("totalMiles").getAsInt(),
                "cardType", Json.obj("code", Json.str(member, "tier"), "name", Json.str(member, "tier")),
                "offerServiceInfo", cmOffers(call, offer, member)));
        return Reply.ok(r);
    }

    /** The cash-and-miles offers of the booking's offer for the member (THYCMOfferData), one for each share of the data file. */
    private static JsonArray cmOffers(Call call, JsonObject offer, JsonObject member) {
        JsonObject fares = BookingHandler.faresResponse(new Fares(call), offer);
        double amount = fares.getAsJsonObject("totalFare").get("amount").getAsDouble();
        JsonObject rule = file(call).getAsJsonObject("cashAndMiles");
        int rate = rule.get("milesPerUnit").getAsInt();
        int balance = member.get("totalMiles").getAsInt();
        JsonArray offers = new JsonArray();
        int order = 1;
        for (JsonElement e : rule.getAsJsonArray("shares")) {
            double paid = Fares.round(amount * e.getAsInt() / 100.0);
            long miles = Math.round(paid * rate);
            JsonArray parts = new JsonArray();
            parts.add(Json.obj("optionID", order, "mileTotal", miles, "mileCashRate", rate, "cashTotal", String.valueOf(Fares.round(amount - paid)),
                    "mileCash", String.valueOf(paid), "exchangeAmount", String.valueOf(paid), "order", order, "paxIndex", 1));
            offers.add(Json.obj("cashTotal", Fares.round(amount - paid), "mileTotal", miles, "mileCashRate", rate,
                    "order", order++, "offerSelectable", miles <= balance, "cmOfferList", parts, "priceInfo", fares.get("priceInfo")));
        }
        return offers;
    }

    /** The code of a reply that the extras are paid with miles alone (StatusCode.PAY_ONLY_WITH_MILE). */
    private static final int PAY_ONLY_WITH_MILE = 120;

    /** The miles, a currency of the data file's miles per unit of the base currency, for extras paid with miles. */
    private static JsonObject mileCurrency(Call call) {
        return Json.obj("code", "MILE", "sign", "", "decimals", 0,
                "perBase", file(call).getAsJsonObject("extrasWithMiles").get("milesPerUnit").getAsInt());
    }

    /**
     * GetAncillaryAskResponse: the extras the request names (alacartePassengerServiceList) and the hold option its
     * bundle items name priced for the booking (pnr, surname) in the request's currency, or in miles (MILE) with the
     * booking's currency for what miles do not pay (requestTYSCurrencyForMile); a ticketed booking has nothing else to
     * pay, nor has a booking being held, so their extras or hold in miles are paid with miles alone, which the app asks
     * the user to agree to with the data file's message.
     */
    private Reply extrasFare(Call call) {
        JsonObject booking = call.state.booking(call.str("pnr"), call.str("surname"));
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        boolean miles = "MILE".equals(call.str("currency"));
        JsonObject currency = miles ? mileCurrency(call) : AncillaryHandler.currency(call, booking);
        JsonArray items = AncillaryHandler.priced(call, booking, currency, new JsonArray());
        JsonArray holds = new JsonArray();
        for (JsonElement e : Json.array(call.body, "bundleOfferItemList")) {
            String id = Json.str(e.getAsJsonObject(), "offerItemID");
            JsonObject hold = this.booking.holdOption(call, call.str("pnr"), id);
            if (hold != null) {
                JsonObject fare = Json.obj("baseFare", Models.fare(currency, hold.get("price").getAsDouble()));
                holds.add(Json.obj("offerItemID", id, "catalogType", "RESERVATION", "offerType", "BUNDLE", "totalFare", fare,
                        "passengerServiceList", List.of(Json.obj("serviceList", List.of(Json.obj("fare", fare))))));
            }
        }
        JsonObject r = miles && ("TICKETED".equals(Json.str(booking, "status")) || !holds.isEmpty())
                ? call.fail(200, PAY_ONLY_WITH_MILE, Json.str(file(call).getAsJsonObject("messages"),
                        holds.isEmpty() ? "extrasOnlyWithMiles" : "holdOnlyWithMiles")).body()
                : call.ok();
        r.add("resultInfo", Json.obj(
                "alacarteOffer", Json.obj("offerId", "ASK-" + Json.str(booking, "pnr"),
                        "owner", Json.str(call.data.settings, "airline"), "offerItemList", items),
                "bundleOfferList", holds.isEmpty() ? null : List.of(Json.obj("offerId", Json.str(booking, "pnr"), "offerItemList", holds)),
                "requestTYSCurrencyForMile", Json.str(booking, "currency")));
        return Reply.ok(r);
    }

    /**
     * The miles of the extras the request pays for, at the data file's miles per unit: the seats the booking holds
     * unpaid, each seat with the held place it stands in (passenger's check-in of the flight), and the other extras of
     * its emdFareItems (sports equipment by the kind its specifications name, a lounge by the flight's departure,
     * pieces of baggage by the piece); an extra of no known price adds nothing, so a price asked for it does not match.
     */
    private static long extrasMiles(Call call, JsonObject booking, List<JsonObject> held) {
        double base = seats(call, booking, held);
        for (JsonElement e : Json.array(call.body, "emdFareItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonArray rphs = Json.array(item, "segmentIndexList").deepCopy();
            rphs.addAll(Json.array(item, "baggageSegmentList"));
            if (item.has("segmentIndex")) {
                rphs.add(Json.str(item, "segmentIndex"));
            }
            JsonObject segment = rphs.isEmpty() ? null : ManageBookingHandler.segment(booking, rphs.get(0).getAsString());
            Double price = null;
            switch (String.valueOf(Json.str(item, "ssrType"))) {
                case "SPORTS_EQUIPMENT":
                    JsonObject kind = AncillaryHandler.speqKind(call, item);
                    price = kind == null ? null : Json.num(kind, "price");
                    break;
                case "CIP_LOUNGE":
                    price = segment == null ? null : AncillaryHandler.price(call, booking, "LNG", segment, Json.str(item, "passengerIndex"));
                    break;
                case "EXTRA_BAGGAGE":
                    price = AncillaryHandler.baggagePrice(call, item.get("requestedQuantity").getAsInt());
                    break;
                default:
                    break;
            }
            base += price == null ? 0 : price;
        }
        return Models.fare(mileCurrency(call), base).get("amount").getAsLong();
    }

    /** The price of the seats the booking holds unpaid, each seat's held place (passenger's check-in of the flight) added to held. */
    private static double seats(Call call, JsonObject booking, List<JsonObject> held) {
        double base = 0;
        for (JsonElement s : Json.array(booking, "segments")) {
            for (JsonElement p : Json.array(booking, "passengers")) {
                String id = Json.str(p.getAsJsonObject(), "id");
                Double price = AncillaryHandler.price(call, booking, "SEAT", s.getAsJsonObject(), id);
                if (price != null) {
                    base += price;
                    held.add(CheckinHandler.checkinOf(p.getAsJsonObject(), Json.str(s.getAsJsonObject(), "id")));
                }
            }
        }
        return base;
    }

    /** The miles of the hold options of the PNR's offer that the request's emdFareItems name (offerItemId). */
    private long holdMiles(Call call) {
        double base = 0;
        for (JsonElement e : Json.array(call.body, "emdFareItems")) {
            JsonObject hold = booking.holdOption(call, call.str("pnr"), Json.str(e.getAsJsonObject(), "offerItemId"));
            base += hold == null ? 0 : hold.get("price").getAsDouble();
        }
        return Models.fare(mileCurrency(call), base).get("amount").getAsLong();
    }

    /** The miles the request's extras are priced at (those of its emdFareItems priced in MILE). */
    private static double milesAsked(Call call) {
        double miles = 0;
        for (JsonElement e : Json.array(call.body, "emdFareItems")) {
            JsonObject fare = e.getAsJsonObject().getAsJsonObject("baseFare");
            miles += fare != null && "MILE".equals(Json.str(fare, "currencyCode")) ? fare.get("amount").getAsDouble() : 0;
        }
        return miles;
    }

    /**
     * For a booking paid by card with its extras in miles (emdFareItems priced in MILE, the rest in the currency of
     * requestTYSCurrencyForMile): the miles this server prices the extras at, which the signed-in member's balance
     * holds, gone from it (the payment then buys the extras); false, nothing taken, for other miles or a short balance.
     */
    private static boolean takeExtrasMiles(Call call, JsonObject booking) {
        JsonObject member = call.state.signedIn(call.header("token"));
        long miles = extrasMiles(call, booking, new java.util.ArrayList<>());
        if (member == null || Math.round(milesAsked(call)) != miles || member.get("totalMiles").getAsLong() < miles) {
            return false;
        }
        member.addProperty("totalMiles", member.get("totalMiles").getAsLong() - miles);
        return true;
    }

    /**
     * PrePaymentResponse for the extras of a booking paid with miles (milePaymentInfo's price in MILE): the miles the
     * extras cost (the booking's unpaid seats and the request's other extras), which the signed-in member's balance
     * holds, kept for the purchase under the payment's track id; other miles or a balance short of them, not paid.
     */
    private Reply extrasInMiles(Call call, JsonObject booking, String surname, String orderId) {
        JsonObject member = call.state.signedIn(call.header("token"));
        JsonObject price = call.body.getAsJsonObject("milePaymentInfo").getAsJsonObject("price");
        long hold = holdMiles(call);
        long miles = booking == null ? 0 : extrasMiles(call, booking, new java.util.ArrayList<>()) + hold;
        // a hold's price comes in its currency (the app prices it in miles after this request), its miles on the item
        long asked = "MILE".equals(Json.str(price, "currencyCode")) ? Math.round(Double.parseDouble(Json.str(price, "amount")))
                : hold > 0 ? Math.round(milesAsked(call)) : -1;
        if (member == null || miles == 0 || asked != miles || member.get("totalMiles").getAsLong() < miles) {
            return notPaid(call);
        }
        String track = State.randomId(8);
        orders.put(track, Json.obj("pnr", Json.str(booking, "pnr"), "surname", surname, "miles", miles, "token", call.header("token")));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("paymentSuccessful", false, "paymentTrackId", track, "orderId", orderId));
        return Reply.ok(r);
    }

    /**
     * PurchaseReservationResponse for a hold paid on a provider's page (its order holds the page's md) or with miles
     * (milePaymentInfo, after the miles' pre-payment): the PNR's booking held for the hours of the option the request
     * names; for miles, its miles (the option's price at the data file's miles per unit, as the request and the
     * pre-payment of its track id give them) gone from the signed-in member's balance; the held booking's details with
     * the hotel offer for the hold's thank-you page. Anything else, not paid.
     */
    private Reply holdPaid(Call call) {
        JsonObject price = call.body.has("milePaymentInfo") ? call.body.getAsJsonObject("milePaymentInfo").getAsJsonObject("price") : null;
        if (price == null) {
            // a hold paid on a provider's page: paid when its page took the payment (the order holds the page's md)
            JsonObject order = orders.get(String.valueOf(call.str("orderId")));
            JsonObject hold = this.booking.holdOption(call, call.str("pnr"), call.str("reservationOptionOfferItemId"));
            if (order == null || !order.has("md") || hold == null) {
                return notPaid(call);
            }
            orders.remove(call.str("orderId"));
            return held(call, call.state.booking(Json.str(order, "pnr"), Json.str(order, "surname")), Json.str(order, "surname"), hold,
                    State.randomId(8));
        }
        JsonObject order = orders.remove(String.valueOf(call.str("paymentTrackId")));
        JsonObject hold = this.booking.holdOption(call, call.str("pnr"), call.str("reservationOptionOfferItemId"));
        JsonObject member = order == null ? null : call.state.signedIn(Json.str(order, "token"));
        JsonObject booking = order == null ? null : call.state.booking(Json.str(order, "pnr"), Json.str(order, "surname"));
        long miles = hold == null ? -1 : Models.fare(mileCurrency(call), hold.get("price").getAsDouble()).get("amount").getAsLong();
        if (booking == null || member == null || order.get("miles").getAsLong() != miles || !"MILE".equals(Json.str(price, "currencyCode"))
                || Math.round(price.get("amount").getAsDouble()) != miles || member.get("totalMiles").getAsLong() < miles) {
            return notPaid(call);
        }
        member.addProperty("totalMiles", member.get("totalMiles").getAsLong() - miles);
        return held(call, booking, Json.str(order, "surname"), hold, call.str("paymentTrackId"));
    }

    /** A card's order paid: the booking held for a hold option the request names (see held), else paid (see paid). */
    private Reply paidOrHeld(Call call, JsonObject booking, String surname, String orderId) {
        JsonObject hold = holdOf(call);
        return hold != null ? held(call, booking, surname, hold, State.randomId(8)) : paid(call, booking, surname, orderId);
    }

    /** The hold option of the PNR's offer that the request's emdFareItems name (offerItemId): a hold paid for; or null. */
    private JsonObject holdOf(Call call) {
        for (JsonElement e : Json.array(call.body, "emdFareItems")) {
            JsonObject hold = booking.holdOption(call, call.str("pnr"), Json.str(e.getAsJsonObject(), "offerItemId"));
            if (hold != null) {
                return hold;
            }
        }
        return null;
    }

    /**
     * The booking held (not ticketed) for the hours of the hold option paid for; its details with the hotel offer for
     * the hold's thank-you page, under the payment's track id.
     */
    private static Reply held(Call call, JsonObject booking, String surname, JsonObject hold, String trackId) {
        BookingHandler.hold(booking, hold.get("hours").getAsInt());
        JsonObject detail = ManageBookingHandler.detail(call, booking, surname);
        detail.add("hotelReservationInfo", BookingHandler.hotelInfo(call, booking));
        detail.add("paymentItems", paymentItems(call, booking));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("paymentSuccessful", true, "paymentTrackId", trackId,
                "orderId", State.randomId(8), "reservationDetailsInfo", detail));
        return Reply.ok(r);
    }

    /**
     * AncillaryPayWithMilePurchaseBasketResponse: the extras of the pre-payment's order bought, their miles gone from
     * the member's balance, the seats and the other extras bought (their EMDs); the booking's details for the
     * thank-you page, with the miles' payment item.
     */
    private static Reply extrasPaidInMiles(Call call, JsonObject order) {
        JsonObject booking = call.state.booking(Json.str(order, "pnr"), Json.str(order, "surname"));
        JsonObject member = call.state.signedIn(Json.str(order, "token"));
        List<JsonObject> held = new java.util.ArrayList<>();
        long miles = order.get("miles").getAsLong();
        if (booking == null || member == null || extrasMiles(call, booking, held) != miles
                || member.get("totalMiles").getAsLong() < miles) {
            return notPaid(call);
        }
        member.addProperty("totalMiles", member.get("totalMiles").getAsLong() - miles);
        // what the seats cost in miles, in the fare summary of the thank-you page
        JsonObject seatMiles = Models.fare(mileCurrency(call), seats(call, booking, new java.util.ArrayList<>()));
        held.forEach(h -> AncillaryHandler.seatBought(call, h));
        AncillaryHandler.bought(call, booking);
        JsonObject detail = ManageBookingHandler.detail(call, booking, Json.str(order, "surname"));
        detail.getAsJsonObject("fareSummary").add("seatFareMile", seatMiles);
        detail.add("paymentItems", paymentItems(call, booking));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("paymentSuccessful", true, "paymentTrackId", call.str("paymentTrackId"),
                "reservationDetailsInfo", detail));
        return Reply.ok(r);
    }
}
