// Stand-in of the airline backend: the "milesandsmiles/" area of the app's RequestInterface for what a member does with
// miles (missing-miles claims, buying, gifting and transferring miles paid by card, with their price as the card pays
// it from "booking/checkPrice", mile operations, the calculator, partners and cards, invitations, the Youth Club),
// computed from the request, data/miles.json, the timetable and the members of the state; balances change in the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class MileOperationsHandler implements Area {

    /** FAILED_PAYMENT_ALLOW_TRY_AGAIN: the app's payment failure page, with the message and a try again. */
    private static final int PAYMENT_FAILED = 200;

    /** The search and book area, whose flights and fares an award search prices in miles. */
    private final BookingHandler booking;

    /** The payment area: the cards it tokenised and the orders its bank's 3-D Secure page authenticates. */
    private final PaymentHandler payment;

    /** The award tickets paid with miles, by the payment track id their pre-payment gave: PNR, surname and miles. */
    private final java.util.Map<String, JsonObject> awardOrders = new java.util.concurrent.ConcurrentHashMap<>();

    MileOperationsHandler(BookingHandler booking, PaymentHandler payment) {
        this.booking = booking;
        this.payment = payment;
    }

    @Override
    public Reply handle(Call call) {
        String[] p = call.parts();
        switch (call.method + " " + call.rest) {
            case "POST getAvailability":
            case "POST getCheapestPrices":
                return call.path.contains("/booking/") && "AWARD_TICKET".equals(call.str("transactionType"))
                        ? awardAvailability(call) : null;
            case "POST getFares":
                return call.path.contains("/booking/") && "true".equals(call.str("awardTicket")) ? awardFares(call) : null;
            case "POST prePayment":
                return call.path.contains("/booking/") && "AWARD_TICKET".equals(call.str("transactionType"))
                        && "10".equals(call.str("paymentType")) ? awardPrePayment(call) : null;
            case "POST purchaseBasket":
                return call.path.contains("/booking/") && awardOrders.containsKey(String.valueOf(call.str("paymentTrackId")))
                        ? awardPurchase(call) : null;
            case "POST getFareQuote":
                return call.path.contains("/booking/") ? fareQuote(call) : null;
            case "POST checkPrice":
                return call.path.contains("/booking/") ? checkPrice(call) : null;
            case "POST common/prePaymentMiles":
                return milesPrePayment(call);
            case "POST common/purchaseMiles":
                return milesPurchase(call);
            case "POST retroClaim/doRetro":
            case "POST retroClaim/doStarRetro":
            case "POST retroClaim/doAjetRetro":
                return claim(call);
            case "GET common/getPartnerList":
            case "GET common/getPartnerList/NONAIR":
                return partners(call, call.rest.endsWith("NONAIR"));
            case "POST common/checkMileSellStatus":
                return sellStatus(call);
            case "POST common/calculateDynamicMilePrice":
                return dynamicPrice(call);
            case "POST common/calculateMilePrice":
                return milePrice(call);
            case "POST mileOperation/calculateMileOperationCost":
                return operationCost(call);
            case "POST memberdetail/getMemberName":
                return memberName(call);
            case "GET awardoperation/getMaxExchangeMileCount":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("result", m.get("statusMiles").getAsInt()));
            case "GET calculatemiles/getMileCalculatorConfigurations":
                return calculatorConfigurations(call);
            case "POST calculatemiles/calculateEarningMiles":
                return earning(call);
            case "POST calculatemiles/calculateSpendingMiles":
                return spending(call);
            case "GET invite/getPreviousInvitations":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("invitationDetailsList", Json.array(m, "invitations")));
            case "POST invite/inviteFriend":
                return invite(call);
            case "GET benefitprogram/getBenefitProgramList":
                return benefitPrograms(call);
            case "GET benefitprogram/getBenefitProgramMiles":
                return MilesAndSmilesHandler.signedIn(call, m -> Json.obj("mileList",
                        benefitProgram(call, null).getAsJsonArray("mileSteps")));
            case "GET coupon/getUpgradeCoupons":
                return upgradeCoupons(call);
            case "POST awardoperation/checkCanPurchase":
                return canPurchase(call);
            case "POST awardoperation/giveECGift":
                return giveEliteCard(call);
            case "GET yth/getMemberYthCoupons":
                return youthCoupons(call);
            case "POST yth/orderYthCoupon":
                return orderYouthCoupon(call);
            case "POST discountedpassengertype/verifyNewDiscountedPassengerType":
                return joinYouthClub(call);
            default:
                break;
        }
        if (call.method.equals("GET") && p.length == 3 && p[0].equals("awardoperation")) {
            if (p[1].equals("calculateConvertingMiles")) {
                return converting(call, p[2], false);
            }
            if (p[1].equals("convertMiles")) {
                return converting(call, p[2], true);
            }
        }
        return null;
    }

    private static JsonObject program(Call call) {
        return MilesAndSmilesHandler.program(call);
    }

    /** Adds miles (negative: spends them) and status miles to the member, with an activity of today. */
    static void book(JsonObject m, String description, int miles, int statusMiles) {
        m.addProperty("totalMiles", m.get("totalMiles").getAsInt() + miles);
        m.addProperty("statusMiles", m.get("statusMiles").getAsInt() + statusMiles);
        JsonArray activities = m.has("activities") ? m.getAsJsonArray("activities") : new JsonArray();
        activities.add(Json.obj("date", LocalDate.now().toString(), "kind", miles >= 0 ? "EARNING" : "SPENDING",
                "description", description, "miles", miles, "statusMiles", statusMiles));
        m.add("activities", activities);
    }

    /** Great-circle distance between two airports of the data file, in miles; -1 when one is unknown. */
    static int distanceMiles(Data data, String from, String to) {
        Data.Airport a = data.airport(from == null ? "" : from);
        Data.Airport b = data.airport(to == null ? "" : to);
        if (a == null || b == null) {
            return -1;
        }
        return (int) Math.round(Data.distanceKm(a.lat(), a.lng(), b.lat(), b.lng()) * 0.621371);
    }

    /**
     * GetMissingMileRetroResponse: credits the signed-in member with a flight of the timetable that they flew and that
     * was not credited yet: the flight number flies the route on that day, in the past, under the member's name; the
     * miles are the route's distance times the class's factor (data/miles.json earning). Anything else is refused
     * with the app's dialog.
     */
    private static Reply claim(Call call) {
        String number = call.str("flightNumber");
        String from = call.str("originPortCode") != null ? call.str("originPortCode") : call.str("departurePortCode");
        String to = call.str("destinationPortCode") != null ? call.str("destinationPortCode") : call.str("arrivalPortCode");
        String surname = call.str("ticketedSurname") != null ? call.str("ticketedSurname") : call.str("surname");
        LocalDate date = day(call.str("flightDate"));
        return MilesAndSmilesHandler.signedIn(call, m -> {
            Data.Flight flight = number == null ? null : call.data.flight(number.replace(" ", ""));
            if (flight == null || !flight.from().equalsIgnoreCase(from) || !flight.to().equalsIgnoreCase(to)) {
                return MilesAndSmilesHandler.popup(call, "No flight " + number + " flies from " + from + " to " + to + ".");
            }
            if (date == null || !date.isBefore(LocalDate.now()) || !flight.days().contains(date.getDayOfWeek().getValue())) {
                return MilesAndSmilesHandler.popup(call, "Flight " + flight.flight() + " did not fly on that day.");
            }
            if (surname == null || !surname.trim().equalsIgnoreCase(Json.str(m, "surname"))) {
                return MilesAndSmilesHandler.popup(call, "The passenger's name is not the member's.");
            }
            String description = "Flight " + flight.flight() + " " + flight.from() + "-" + flight.to() + " " + date;
            for (JsonElement e : Json.array(m, "activities")) {
                if (description.equals(Json.str(e.getAsJsonObject(), "description"))) {
                    return MilesAndSmilesHandler.popup(call, "This flight has already been credited.");
                }
            }
            int miles = (int) Math.round(distanceMiles(call.data, from, to) * classFactor(call, call.str("flightClass")));
            book(m, description, miles, miles);
            return Json.obj("earnMiles", miles);
        });
    }

    /** The earning factor of a booking class or brand (data/miles.json earning), 1 when unknown. */
    private static double classFactor(Call call, String code) {
        for (JsonElement c : program(call).getAsJsonObject("earning").getAsJsonArray("cabins")) {
            for (JsonElement b : c.getAsJsonObject().getAsJsonArray("brands")) {
                if (Json.str(b.getAsJsonObject(), "code").equalsIgnoreCase(code == null ? "" : code)) {
                    return b.getAsJsonObject().get("factor").getAsDouble();
                }
            }
            if (Json.str(c.getAsJsonObject(), "cabinType").equalsIgnoreCase(code == null ? "" : code)) {
                return c.getAsJsonObject().getAsJsonArray("brands").get(0).getAsJsonObject().get("factor").getAsDouble();
            }
        }
        return 1;
    }

    /** A day from the app's date text (dd-MM-yyyy with or without the time, or yyyy-MM-dd), or null. */
    static LocalDate day(String text) {
        if (text == null || text.length() < 10) {
            return null;
        }
        try {
            return text.charAt(4) == '-' ? LocalDate.parse(text.substring(0, 10))
                    : LocalDate.parse(text.substring(0, 10), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** GetPartnerListResponse: the partners of data/miles.json by kind (NONAIR: all but airlines). */
    private static Reply partners(Call call, boolean nonAir) {
        JsonArray types = new JsonArray();
        for (JsonElement e : program(call).getAsJsonArray("partners")) {
            JsonObject t = e.getAsJsonObject();
            if (nonAir && Json.str(t, "companyTypeCode").equals("AIR")) {
                continue;
            }
            JsonArray companies = new JsonArray();
            for (JsonElement c : t.getAsJsonArray("companies")) {
                JsonObject o = c.getAsJsonObject();
                companies.add(Json.obj("code", Json.str(o, "code"), "name", Json.str(o, "name"),
                        "companyType", Json.str(t, "companyTypeCode"), "retroType", Json.str(o, "retroType"),
                        "retroResponseEstimateTime", "7"));
            }
            types.add(Json.obj("companyTypeCode", Json.str(t, "companyTypeCode"),
                    "companyTypeName", Data.text(Models.names(Json.obj("name", t.get("companyTypeName"))), call.lang()),
                    "companyList", companies));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("companyTypeList", types));
        return Reply.ok(r);
    }

    /** The sale terms of a mile type (data/miles.json mileSales; the app sends the type's name or value). */
    private static JsonObject sale(Call call, String type) {
        JsonObject sales = program(call).getAsJsonObject("mileSales");
        for (String key : sales.keySet()) {
            if (key.equalsIgnoreCase(type == null ? "" : type.replace("_", ""))) {
                return sales.getAsJsonObject(key);
            }
        }
        return sales.getAsJsonObject("bonus");
    }

    /** The price of miles of the type in the request's currency: miles times the price per mile, and the tax on it. */
    private static JsonObject price(Call call, JsonObject sale, long miles) {
        JsonObject currency = Models.currency(call.data, call.header("currency"));
        double net = miles * sale.get("pricePerMile").getAsDouble();
        return Models.fare(currency, net * (1 + sale.get("taxRate").getAsDouble()));
    }

    /**
     * GetMileSellStatusResponse: how many miles of the type the member (or the member it is for) may still buy this
     * year (the type's maximum less what they bought), the least, and the price of that most.
     */
    private static Reply sellStatus(Call call) {
        String type = call.str("mileType");
        JsonObject sale = sale(call, type);
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject target = call.str("sponsoredFfID") == null ? m : call.state.member(call.str("sponsoredFfID"));
            if (target == null) {
                return MilesAndSmilesHandler.popup(call, "No member has the number " + call.str("sponsoredFfID") + ".");
            }
            long left = Math.max(0, sale.get("max").getAsLong() - bought(target, type));
            return Json.obj("mileTypeReq", type, "minMile", sale.get("min").getAsLong(),
                    "mileSellOptionList", single(Json.obj("mile", left, "mileType", type,
                            "tax", (int) Math.round(sale.get("taxRate").getAsDouble() * 100), "baseFare", price(call, sale, left))));
        });
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Miles of the type bought this year by the member (the "bought" record of the state). */
    private static long bought(JsonObject m, String type) {
        JsonObject bought = m.getAsJsonObject("bought");
        String key = type == null ? "" : type.toLowerCase();
        return bought != null && bought.has(key) ? bought.get(key).getAsLong() : 0;
    }

    /** GetCalculateDynamicMilePriceResponse: the static offer for the type and amount (no campaign offers). */
    private static Reply dynamicPrice(Call call) {
        JsonObject sale = sale(call, call.str("mileType"));
        long amount = call.body.has("amount") ? call.body.get("amount").getAsLong() : 0;
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject currency = Models.currency(call.data, call.header("currency"));
            return Json.obj("staticMileOffer", Json.obj(
                    "currency", Json.str(currency, "code"),
                    "offerId", "S-" + call.str("mileType") + "-" + amount,
                    "milePrice", price(call, sale, amount).get("amount").getAsDouble(),
                    "taxRate", sale.get("taxRate").getAsDouble()),
                    "recommendFlag", false, "dynamicMileOfferList", new JsonArray());
        });
    }

    /**
     * RedirectToCalculateMileServiceResponse / GetCalculatePurchasingMileResponse: the price of the amount of miles of
     * the type; an amount outside the type's least and most gives the app's dialog.
     */
    private static Reply milePrice(Call call) {
        JsonObject sale = sale(call, call.str("mileType"));
        long amount;
        try {
            amount = Long.parseLong(call.str("amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        long miles = amount;
        return MilesAndSmilesHandler.signedIn(call, m -> {
            if (miles < sale.get("min").getAsLong() || miles > sale.get("max").getAsLong()) {
                return MilesAndSmilesHandler.popup(call, "Enter between " + sale.get("min") + " and " + sale.get("max") + " miles.");
            }
            JsonObject fare = price(call, sale, miles);
            return Json.obj("baseFare", fare, "success", true,
                    "tax", sale.get("taxRate").getAsDouble() * fare.get("amount").getAsDouble() / (1 + sale.get("taxRate").getAsDouble()));
        });
    }

    /**
     * GetCheckPriceResponse: the price (baseFare) as the card pays it: a card of the home country's banks (domestic) in
     * the home currency, any other in the price's own currency.
     */
    private static Reply checkPrice(Call call) {
        JsonObject fare = call.body.getAsJsonObject("baseFare");
        if (fare != null && call.body.has("domestic") && call.body.get("domestic").getAsBoolean()) {
            JsonObject from = Models.currency(call.data, Json.str(fare, "currencyCode"));
            fare = Models.fare(Models.currency(call.data, Json.str(call.data.settings, "homeCurrency")),
                    fare.get("amount").getAsDouble() / from.get("perBase").getAsDouble());
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("baseFare", fare));
        return Reply.ok(r);
    }

    /**
     * GetMilePaymentStep1Response: miles of a sale type (mileTransaction, mileAmount) bought by card for the signed-in
     * member or the member of targetFfId, refused (the app's payment failure) for a card this server did not
     * tokenise, an amount outside the type's least and most or beyond what is left to buy this year, or miles to
     * transfer that the balance does not hold; a card of a bank the data file marks 3-D Secure is sent to its bank's
     * page first (this server's threeD). The order is kept under its order id for the purchase.
     */
    private Reply milesPrePayment(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject info = call.body.has("paymentInfo") ? call.body.getAsJsonObject("paymentInfo") : new JsonObject();
            JsonObject card = info.has("creditCardInfo") ? info.getAsJsonObject("creditCardInfo") : new JsonObject();
            String token = String.valueOf(Json.str(card, "paymentToken"));
            String number = payment.cardOf(token);
            String type = String.valueOf(call.str("mileTransaction"));
            JsonObject sale = sale(call, type);
            JsonObject target = call.state.member(call.str("targetFfId") == null ? Json.str(m, "memberId") : call.str("targetFfId"));
            long miles;
            try {
                miles = Long.parseLong(String.valueOf(call.str("mileAmount")));
            } catch (RuntimeException e) {
                miles = 0;
            }
            if (number == null || target == null) {
                return call.fail(200, PAYMENT_FAILED, "The miles could not be bought with this card.");
            }
            long left = sale.get("max").getAsLong() - bought(target, type);
            if (miles < sale.get("min").getAsLong() || miles > left) {
                return call.fail(200, PAYMENT_FAILED, "Between " + sale.get("min") + " and " + left
                        + " miles of this kind can be bought this year.");
            }
            if (type.toLowerCase().contains("transfer") && m.get("totalMiles").getAsLong() < miles) {
                return call.fail(200, PAYMENT_FAILED, "Your balance does not hold " + miles + " miles to transfer.");
            }
            String orderId = State.randomId(8);
            JsonObject bank = PaymentHandler.bankOf(call, number);
            boolean secure = bank != null && bank.get("threeDSecure").getAsBoolean();
            payment.orders.put(orderId, Json.obj("card", number, "payer", Json.str(m, "memberId"),
                    "target", Json.str(target, "memberId"), "type", type, "miles", miles, "secure", secure));
            JsonArray params = new JsonArray();
            params.add(Json.obj("key", "orderId", "value", orderId));
            params.add(Json.obj("key", "paymentToken", "value", token));
            JsonObject r = call.ok();
            r.add("processPaymentInfo", Json.obj("paymentSuccessful", false, "orderId", orderId, "paymentToken", token,
                    "paymentTrackId", State.randomId(8), "threeDRes", secure,
                    "bankUrl", secure ? PaymentHandler.self(call) + "payment/threeD" : null, "payParamList", params));
            return Reply.ok(r);
        });
    }

    /**
     * GetMilePaymentStep2Response: the order of the request (orderId) paid, once its bank's page authenticated it where
     * the card needs that (the page gave the order its md): the miles join the target's balance (status miles for
     * the statu type; a transfer takes them from the payer's), are counted as bought this year, with an EMD for the
     * payment; anything else is refused.
     */
    private Reply milesPurchase(Call call) {
        JsonObject order = payment.orders.get(String.valueOf(call.str("orderId")));
        JsonObject m = call.state.signedIn(call.header("token"));
        if (order == null || m == null || !Json.str(m, "memberId").equals(Json.str(order, "payer"))
                || order.get("secure").getAsBoolean() && !order.has("md")) {
            return call.fail(200, PAYMENT_FAILED, "The miles could not be bought with this card.");
        }
        payment.orders.remove(call.str("orderId"));
        JsonObject target = call.state.member(Json.str(order, "target"));
        String type = Json.str(order, "type");
        int miles = order.get("miles").getAsInt();
        String description = "Miles bought (" + type + ")";
        if (type.toLowerCase().contains("transfer")) {
            book(m, description, -miles, 0);
        }
        if (type.equalsIgnoreCase("statu")) {
            book(target, description, 0, miles);
        } else {
            book(target, description, miles, 0);
        }
        JsonObject bought = target.has("bought") ? target.getAsJsonObject("bought") : new JsonObject();
        bought.addProperty(type.toLowerCase(), bought(target, type) + miles);
        target.add("bought", bought);
        JsonObject r = call.ok();
        r.addProperty("emdId", PaymentHandler.ticketNumber());
        r.addProperty("transactionDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        r.add("processPaymentInfo", Json.obj("paymentSuccessful", true, "orderId", call.str("orderId"),
                "paymentTrackId", call.str("paymentTrackId")));
        return Reply.ok(r);
    }

    /** GetCalculateMileOperationResponse: the price of protecting, saving or reactivating the miles typed. */
    private static Reply operationCost(Call call) {
        JsonObject sale = sale(call, call.str("mileOperationType"));
        int miles = call.body.has("mile") ? call.body.get("mile").getAsInt() : 0;
        return MilesAndSmilesHandler.signedIn(call, m -> {
            if (miles < sale.get("min").getAsInt() || miles > sale.get("max").getAsInt()) {
                return MilesAndSmilesHandler.popup(call, "Enter between " + sale.get("min") + " and " + sale.get("max") + " miles.");
            }
            return Json.obj("baseFare", price(call, sale, miles));
        });
    }

    /** GetMemberNameResponse: the name of the member with the number (for gifts and transfers), else the app's dialog. */
    private static Reply memberName(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject other = call.state.member(call.str("memberFfID"));
            if (other == null) {
                return MilesAndSmilesHandler.popup(call, "No member has the number " + call.str("memberFfID") + ".");
            }
            return Json.obj("memberName", Json.str(other, "name") + " " + Json.str(other, "surname"),
                    "memberEmail", Json.str(other, "email"));
        });
    }

    /**
     * GetCalculateConvertingMilesResponse (and, to convert, GetConvertMilesResponse): status miles typed give the rate
     * of data/miles.json times as many award miles; converting takes the status miles and adds the award miles.
     */
    private static Reply converting(Call call, String statusMiles, boolean convert) {
        int miles;
        try {
            miles = Integer.parseInt(statusMiles.replace(".", ""));
        } catch (RuntimeException e) {
            miles = 0;
        }
        int status = miles;
        int award = miles * program(call).get("statusToBonusRate").getAsInt();
        return MilesAndSmilesHandler.signedIn(call, m -> {
            if (status <= 0 || status > m.get("statusMiles").getAsInt()) {
                return MilesAndSmilesHandler.popup(call, "You can convert up to " + m.get("statusMiles").getAsInt() + " status miles.");
            }
            if (!convert) {
                return Json.obj("result", award);
            }
            book(m, "Converted " + status + " status miles", award, -status);
            return Json.obj("approvalCode", 1, "awardId", State.randomText("0123456789", 8), "redeemedMiles", award);
        });
    }

    /** MileCalculatorConfigurationsResponse: every tier and every way of spending is offered. */
    private static Reply calculatorConfigurations(Call call) {
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "earnMilesMenuItemActivityMap", Json.obj("CLASSIC", true, "CLASSIC_PLUS", true, "ELITE", true, "ELITE_PLUS", true),
                "spendMilesMenuItemActivityMap", Json.obj("AWARD_TICKET", true, "BUSSINESS_UPGRADE", true, "COMPANION", true)));
        return Reply.ok(r);
    }

    /** The route's legs of the request (originAirportCode, destinationAirportCode), summed up in miles; -1 if unknown. */
    private static int routeMiles(Call call) {
        int total = 0;
        for (JsonElement e : Json.array(call.body, "originDestinationInformationList")) {
            JsonObject leg = e.getAsJsonObject();
            int d = distanceMiles(call.data, Json.str(leg, "originAirportCode"), Json.str(leg, "destinationAirportCode"));
            if (d < 0) {
                return -1;
            }
            total += d;
        }
        return total == 0 ? -1 : total;
    }

    /**
     * GetCalculateEarningMilesResponse: for each cabin and brand, the miles the route's distance earns (times the
     * brand's factor and the tier's bonus for the card type).
     */
    private static Reply earning(Call call) {
        int miles = routeMiles(call);
        if (miles < 0) {
            return MilesAndSmilesHandler.popup(call, "Choose a route between two airports.");
        }
        JsonObject earning = program(call).getAsJsonObject("earning");
        JsonObject bonus = earning.getAsJsonObject("tierBonus");
        String card = call.str("cardType");
        double tier = 1 + (card != null && bonus.has(card) ? bonus.get(card).getAsDouble() : 0);
        JsonObject currency = Models.currency(call.data, call.header("currency"));
        JsonArray cabins = new JsonArray();
        for (JsonElement c : earning.getAsJsonArray("cabins")) {
            JsonArray fares = new JsonArray();
            for (JsonElement b : c.getAsJsonObject().getAsJsonArray("brands")) {
                long earned = Math.round(miles * earning.get("perMile").getAsDouble() * b.getAsJsonObject().get("factor").getAsDouble() * tier);
                fares.add(Json.obj("code", Json.str(b.getAsJsonObject(), "code"), "name", String.valueOf(earned),
                        "tax", Models.fare(currency, 0)));
            }
            cabins.add(Json.obj("cabinType", Json.str(c.getAsJsonObject(), "cabinType"), "cabinUnit", "Miles", "cabinFareList", fares));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("cabinList", cabins));
        return Reply.ok(r);
    }

    /** The award zone of data/miles.json for a one-way distance in miles. */
    static JsonObject zone(JsonObject program, int miles) {
        for (JsonElement e : program.getAsJsonArray("awardZones")) {
            if (miles <= e.getAsJsonObject().get("upToMiles").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        JsonArray zones = program.getAsJsonArray("awardZones");
        return zones.get(zones.size() - 1).getAsJsonObject();
    }

    /**
     * GetCalculateSpendingMilesResponse: for each cabin, the miles that the route's legs cost by their award zones
     * (AWARD ticket; an UPGRADE costs the share of data/miles.json of the business award, a COMPANION ticket its share
     * of each award), with the zone's tax.
     */
    private static Reply spending(Call call) {
        JsonArray legs = Json.array(call.body, "originDestinationInformationList");
        if (routeMiles(call) < 0) {
            return MilesAndSmilesHandler.popup(call, "Choose a route between two airports.");
        }
        JsonObject program = program(call);
        String award = call.str("awardType") == null ? "AWARD" : call.str("awardType").toUpperCase();
        JsonObject currency = Models.currency(call.data, call.header("currency"));
        JsonArray cabins = new JsonArray();
        for (String cabin : new String[] {"ECONOMY", "BUSINESS"}) {
            double factor = award.contains("UPGRADE") ? program.getAsJsonObject("upgradeAward").get(cabin).getAsDouble()
                    : award.contains("COMPANION") ? program.get("companionAward").getAsDouble() : 1;
            if (factor == 0) {
                continue;
            }
            long miles = 0;
            double tax = 0;
            for (JsonElement e : legs) {
                JsonObject leg = e.getAsJsonObject();
                JsonObject zone = zone(program, distanceMiles(call.data, Json.str(leg, "originAirportCode"),
                        Json.str(leg, "destinationAirportCode")));
                miles += Math.round(zone.get(cabin).getAsInt() * factor);
                tax += zone.get("tax").getAsDouble();
            }
            cabins.add(Json.obj("cabinType", cabin, "cabinUnit", "Miles", "cabinFareList",
                    single(Json.obj("code", award, "name", String.valueOf(miles), "tax", Models.fare(currency, tax)))));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("cabinList", cabins));
        return Reply.ok(r);
    }

    /** GetInviteFriendsResponse: the invitation is kept with the member (not approved yet); an invalid e-mail is refused. */
    private static Reply invite(Call call) {
        String email = call.str("email");
        return MilesAndSmilesHandler.signedIn(call, m -> {
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return MilesAndSmilesHandler.popup(call, "Enter a valid e-mail address.");
            }
            JsonArray invitations = m.has("invitations") ? m.getAsJsonArray("invitations") : new JsonArray();
            invitations.add(Json.obj("name", call.str("name"), "surname", call.str("surname"), "emailAddress", email,
                    "date", Json.date(LocalDate.now().atStartOfDay()), "approved", false, "earnedMiles", "0"));
            m.add("invitations", invitations);
            call.state.send(email, "Join the miles programme, invited by " + Json.str(m, "name") + " " + Json.str(m, "surname"));
            return new JsonObject();
        });
    }

    private static JsonObject benefitProgram(Call call, String code) {
        for (JsonElement e : program(call).getAsJsonArray("benefitPrograms")) {
            if (code == null || code.equals(Json.str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** GetBenefitProgramListResponse: the reward programs of data/miles.json. */
    private static Reply benefitPrograms(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : program(call).getAsJsonArray("benefitPrograms")) {
            JsonObject o = e.getAsJsonObject();
            list.add(Json.obj("code", Json.str(o, "code"), "name", Data.text(Models.names(o), call.lang())));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("benefitProgramList", list));
        return Reply.ok(r);
    }

    /** GetUpgradeCouponsResponse: the upgrade coupons of the member's tier (data/miles.json), less those given. */
    private static Reply upgradeCoupons(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject coupons = program(call).getAsJsonObject("upgradeCoupons");
            int all = coupons.has(Json.str(m, "tier")) ? coupons.get(Json.str(m, "tier")).getAsInt() : 0;
            int used = m.has("couponsUsed") ? m.get("couponsUsed").getAsInt() : 0;
            JsonArray list = new JsonArray();
            if (all > 0) {
                list.add(Json.obj("remaining", String.valueOf(all - used), "used", String.valueOf(used),
                        "tierPeriod", String.valueOf(LocalDate.now().getYear()),
                        "expiryDate", Json.date(LocalDate.of(LocalDate.now().getYear(), 12, 31).atStartOfDay())));
            }
            return Json.obj("couponList", list);
        });
    }

    /**
     * GetGiftOperationResponse: the Elite card gift of an Elite Plus member to another member ("to"); with validate the
     * receiver's name only, else the gift is given (once).
     */
    private static Reply giveEliteCard(Call call) {
        boolean validate = call.body.has("validate") && call.body.get("validate").getAsBoolean();
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject to = call.state.member(call.str("to"));
            if (to == null || to == m) {
                return MilesAndSmilesHandler.popup(call, "No other member has the number " + call.str("to") + ".");
            }
            if (!"EP".equals(Json.str(m, "tier")) || m.has("eliteCardGiven")) {
                return MilesAndSmilesHandler.popup(call, "You have no Elite card to give.");
            }
            if (!validate) {
                m.addProperty("eliteCardGiven", Json.str(to, "memberId"));
                if ("CC".equals(Json.str(to, "tier")) || "CP".equals(Json.str(to, "tier"))) {
                    to.addProperty("tier", "EC");
                }
            }
            return Json.obj("name", Json.str(to, "name") + " " + Json.str(to, "surname"));
        });
    }

    /** GetYouthClubCouponListResponse: the coupons the member ordered, with the membership's dates. */
    private static Reply youthCoupons(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject club = m.getAsJsonObject("youthClub");
            if (club == null) {
                return MilesAndSmilesHandler.popup(call, "You are not a Youth Club member.");
            }
            return Json.obj("earnedYthCouponList", club.getAsJsonArray("coupons"),
                    "youthClubMembershipStartDate", Json.str(club, "start"), "youthClubMembershipEndDate", Json.str(club, "end"));
        });
    }

    /** GetYouthClubCouponResponse: a coupon code of the partner for a Youth Club member, once per partner. */
    private static Reply orderYouthCoupon(Call call) {
        int partnerId = call.body.has("partnerId") ? call.body.get("partnerId").getAsInt() : -1;
        JsonObject m = call.state.signedIn(call.header("token"));
        if (m == null) {
            return call.fail(200, MilesAndSmilesHandler.RELOGIN, call.data.label(call.lang(), "SessionExpired"));
        }
        JsonObject club = m.getAsJsonObject("youthClub");
        JsonObject partner = null;
        for (JsonElement e : program(call).getAsJsonObject("youthClub").getAsJsonArray("partners")) {
            if (e.getAsJsonObject().get("partnerId").getAsInt() == partnerId) {
                partner = e.getAsJsonObject();
            }
        }
        if (club == null) {
            return call.fail(200, 101, "You are not a Youth Club member.");
        }
        if (partner == null) {
            return call.fail(200, 103, "No such partner.");
        }
        for (JsonElement e : club.getAsJsonArray("coupons")) {
            if (Json.str(partner, "name").equals(Json.str(e.getAsJsonObject(), "partnerName"))) {
                return call.fail(200, 102, "You already have a coupon of " + Json.str(partner, "name") + ".");
            }
        }
        String code = "YC-" + State.randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
        club.getAsJsonArray("coupons").add(Json.obj("couponCode", code, "partnerName", Json.str(partner, "name"),
                "partnerSubtitle", Data.text(Models.names(Json.obj("name", partner.get("subtitle"))), call.lang()),
                "partnerWebUrl", Json.str(partner, "url"), "expired", false,
                "expireDateLabel", LocalDate.now().plusMonths(3).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))));
        JsonObject r = call.ok();
        r.add("ythCoupon", Json.obj("couponCode", code));
        return Reply.ok(r);
    }

    /**
     * GetYouthClubJoinResponse (verifyNewDiscountedPassengerType): the member takes the discounted passenger type of
     * data/miles.json (YTH: joins the Youth Club) when their age fits its limits; a type that needs a document
     * (verifiable) asks for it (STUDENT_VALIDATION_NEED_DOCUMENT), any other is refused with the app's dialog.
     */
    private static Reply joinYouthClub(Call call) {
        String code = call.str("discountedPassengerTypeCode");
        return MilesAndSmilesHandler.signedIn(call, m -> {
            JsonObject type = null;
            for (JsonElement e : program(call).getAsJsonArray("discountedTypes")) {
                if (Json.str(e.getAsJsonObject(), "code").equals(code)) {
                    type = e.getAsJsonObject();
                }
            }
            int age = Models.age(Json.str(m, "birthDate"));
            if (type == null || age > (type.has("maxAge") ? type.get("maxAge").getAsInt() : 999)
                    || age < (type.has("minAge") ? type.get("minAge").getAsInt() : 0)) {
                return MilesAndSmilesHandler.popup(call, "Your age does not fit this passenger type.");
            }
            if (type.get("verifiable").getAsBoolean()) {
                return call.fail(200, 114, "Please upload a document that shows you are a student.");
            }
            JsonArray types = m.has("passengerTypes") ? m.getAsJsonArray("passengerTypes") : new JsonArray();
            if (!types.contains(type.get("code"))) {
                types.add(code);
            }
            m.add("passengerTypes", types);
            if (code.equals("YTH") && !m.has("youthClub")) {
                m.add("youthClub", Json.obj("start", LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                        "end", LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                        "coupons", new JsonArray()));
            }
            return Json.obj("success", true);
        });
    }

    /**
     * CheckCanPurchaseResponse: the award's miles (the request's amount) are within the signed-in member's balance;
     * else the app is sent to buy miles (REDIRECT_TO_PURCHASING, 31).
     */
    private static Reply canPurchase(Call call) {
        return MilesAndSmilesHandler.signedIn(call, m -> call.body.get("amount").getAsDouble() <= m.get("totalMiles").getAsInt()
                ? null : call.fail(200, 31, call.data.label(call.lang(), "YouDontHaveEnoughMileLoadText")));
    }

    /**
     * GetAvailabilityResponse or GetCheapestPricesResponse of an award search (booking/getAvailability and
     * getCheapestPrices of transactionType AWARD_TICKET): the flights and fares of the search and book area, each amount priced in miles by data/miles.json's awardFare rule (miles a
     * unit of the base currency buys, rounded up to its step).
     */
    private Reply awardAvailability(Call call) {
        Reply cash = booking.handle(call);
        if (cash == null || !cash.body().has("resultInfo")) {
            return cash;
        }
        JsonObject rule = call.data.file("miles.json").getAsJsonObject().getAsJsonObject("awardFare");
        JsonObject currency = Models.currency(call.data, call.str("currency") != null ? call.str("currency") : call.header("currency"));
        JsonObject result = cash.body().getAsJsonObject("resultInfo");
        inMiles(result, rule, currency.get("perBase").getAsDouble());
        if (result.has("originDestinationInformations")) {
            for (JsonElement info : result.getAsJsonArray("originDestinationInformations")) {
                for (JsonElement o : info.getAsJsonObject().getAsJsonArray("originDestinationOptions")) {
                    awardRules(o.getAsJsonObject(), result.getAsJsonArray("brandInfoList"));
                }
            }
        }
        return cash;
    }

    /**
     * GetFareQuoteResponse of an award (booking/getFareQuote): the chosen options priced as the search and book area
     * prices them, for the passengers of the request; with the taxes paid by money (faresWithTax) the base fares are
     * in miles (grandTotalFare) and the taxes in the currency (totalFare), paid all in miles (faresWithoutTax) the
     * whole total is in miles, each by data/miles.json's awardFare rule.
     */
    private Reply fareQuote(Call call) {
        Fares fares = new Fares(call);
        JsonArray options = new JsonArray();
        for (JsonElement i : Json.array(call.body, "originDestinationInformationResponses")) {
            options.addAll(Json.array(i.getAsJsonObject(), "originDestinationOptions"));
        }
        java.util.List<Fares.Chosen> chosen = fares.chosen(options);
        java.util.Map<String, Integer> counts = Fares.counts(Json.array(call.body, "passengerTypeQuantity"));
        if (chosen == null || chosen.isEmpty() || counts.isEmpty()) {
            return call.fail(200, 50, fares.message("noFlight"));
        }
        JsonObject offer = BookingHandler.offer(fares, chosen, counts);
        offer.addProperty("token", State.randomId(12));
        offer.add("passengerType", Json.array(call.body, "passengerTypeQuantity"));
        booking.offers.put(Json.str(offer, "token"), offer);
        JsonObject rule = call.data.file("miles.json").getAsJsonObject().getAsJsonObject("awardFare");
        double perBase = fares.currency.get("perBase").getAsDouble();
        Fares.Price price = fares.price(chosen, counts);
        double base = base(price, counts);
        JsonObject withTax = BookingHandler.faresResponse(fares, offer);
        withTax.add("totalFare", fares.fare(Fares.round(price.grandTotal() - base)));
        JsonObject baseInMiles = fares.fare(base);
        inMiles(baseInMiles, rule, perBase);
        withTax.add("grandTotalFare", baseInMiles);
        JsonObject withoutTax = BookingHandler.faresResponse(fares, offer);
        inMiles(withoutTax, rule, perBase);
        withoutTax.add("grandTotalFare", withoutTax.get("totalFare"));
        String time = String.valueOf(System.currentTimeMillis());
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("timeCalledFares", time,
                "totalNumberOfUser", counts.values().stream().mapToInt(Integer::intValue).sum(),
                "faresWithTax", Json.obj("getFaresResponse", withTax, "timeCalledFares", time),
                "faresWithoutTax", Json.obj("getFaresResponse", withoutTax, "timeCalledFares", time)));
        return Reply.ok(r);
    }

    /** The base fares of a price for all the passengers, without the taxes. */
    private static double base(Fares.Price price, java.util.Map<String, Integer> counts) {
        double base = 0;
        for (java.util.Map.Entry<String, Integer> c : counts.entrySet()) {
            base += price.base.get(c.getKey()) * c.getValue();
        }
        return base;
    }

    /**
     * GetFaresResponse of an award (booking/getFares with awardTicket): the search and book area's offer for the chosen
     * flights, priced all in miles when the taxes are paid with miles (taxWithMiles), else with the base fares in
     * miles (totalFare) and the taxes in the currency (grandTotalFare), each by data/miles.json's awardFare rule.
     */
    private Reply awardFares(Call call) {
        Reply cash = booking.handle(call);
        if (!cash.body().has("resultInfo")) {
            return cash;
        }
        Fares fares = new Fares(call);
        JsonObject rule = call.data.file("miles.json").getAsJsonObject().getAsJsonObject("awardFare");
        double perBase = fares.currency.get("perBase").getAsDouble();
        JsonObject f = cash.body().getAsJsonObject("resultInfo").getAsJsonObject("getFaresResponse");
        if ("true".equals(call.str("taxWithMiles"))) {
            inMiles(f, rule, perBase);
            f.add("grandTotalFare", f.get("totalFare"));
            return cash;
        }
        JsonArray options = new JsonArray();
        for (JsonElement i : Json.array(call.body, "originDestinationInformations")) {
            options.addAll(Json.array(i.getAsJsonObject(), "originDestinationOptions"));
        }
        java.util.Map<String, Integer> counts = Fares.counts(Json.array(call.body, "passengerTypeQuantity"));
        Fares.Price price = fares.price(fares.chosen(options), counts);
        double base = base(price, counts);
        f.add("grandTotalFare", fares.fare(Fares.round(price.grandTotal() - base)));
        JsonObject baseInMiles = fares.fare(base);
        inMiles(baseInMiles, rule, perBase);
        f.add("totalFare", baseInMiles);
        return cash;
    }

    /**
     * PrePaymentResponse of an award ticket paid with miles alone (booking/prePayment of transactionType AWARD_TICKET,
     * paymentType 10; its taxes paid by card go to the payment area): the booking of the shared store (its PNR and a
     * passenger's surname) and its offer, priced all in miles by data/miles.json's awardFare rule, kept under a payment
     * track id for the purchase.
     */
    private Reply awardPrePayment(Call call) {
        JsonArray surnames = Json.array(call.body, "surnameList");
        String surname = surnames.isEmpty() ? null : surnames.get(0).getAsString();
        JsonObject offer = booking.offerOf(call.str("pnr"));
        if (call.state.booking(call.str("pnr"), surname) == null || offer == null) {
            return PaymentHandler.notPaid(call);
        }
        long miles = awardMiles(call, offer, true);
        String track = State.randomId(8);
        awardOrders.put(track, Json.obj("pnr", call.str("pnr"), "surname", surname, "miles", miles));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("paymentSuccessful", false, "paymentTrackId", track, "orderId", State.randomId(8)));
        return Reply.ok(r);
    }

    /**
     * AwardTicketPurchaseBasketResponse: the award's miles taken from the signed-in member's balance (an activity of
     * today) and the booking ticketed, its fare summary the miles paid with no cash; a balance that does not hold them
     * is not paid.
     */
    private Reply awardPurchase(Call call) {
        JsonObject order = awardOrders.remove(call.str("paymentTrackId"));
        JsonObject m = call.state.signedIn(call.header("token"));
        int miles = order.get("miles").getAsInt();
        if (m == null || m.get("totalMiles").getAsInt() < miles) {
            return PaymentHandler.notPaid(call);
        }
        book(m, "Award ticket " + Json.str(order, "pnr"), -miles, 0);
        JsonObject booking = call.state.booking(Json.str(order, "pnr"), Json.str(order, "surname"));
        Reply paid = PaymentHandler.paid(call, booking, Json.str(order, "surname"), State.randomId(8));
        paid.body().getAsJsonObject("resultInfo").getAsJsonObject("reservationDetailsInfo").add("fareSummary",
                paidSummary(miles, Models.fare(Models.currency(call.data, Json.str(booking, "currency")), 0)));
        return paid;
    }

    /**
     * The miles of an award offer by data/miles.json's awardFare rule: of all its total, or of its base fares alone
     * when its taxes are paid in cash.
     */
    static long awardMiles(Call call, JsonObject offer, boolean taxesInMiles) {
        Fares fares = new Fares(call);
        JsonObject f = BookingHandler.faresResponse(fares, offer);
        double taxes = taxesInMiles ? 0
                : f.getAsJsonObject("priceInfo").getAsJsonObject("tax").getAsJsonObject("taxTotal").get("amount").getAsDouble();
        return miles(f.getAsJsonObject("totalFare").get("amount").getAsDouble() - taxes,
                call.data.file("miles.json").getAsJsonObject().getAsJsonObject("awardFare"),
                fares.currency.get("perBase").getAsDouble());
    }

    /**
     * THYFareSummary of an award paid, as the app reads an award's: in two currencies (multiCurrency), the miles paid
     * its grand total and the cash paid its taxes' total.
     */
    static JsonObject paidSummary(long miles, JsonObject cash) {
        return Json.obj("multiCurrency", true, "tax", Json.obj("taxTotal", cash),
                "grandTotal", Json.obj("currencyCode", "MILE", "amount", miles, "decimalPlaces", 0));
    }

    /** An award option's rules of each of its fares, by the fare class that the award brand list looks them up by. */
    private static void awardRules(JsonObject option, JsonArray brands) {
        JsonObject rules = new JsonObject();
        for (JsonElement e : option.getAsJsonArray("bookingPriceInfos")) {
            JsonObject price = e.getAsJsonObject();
            String brand = price.getAsJsonArray("brandCodeList").get(0).getAsString();
            JsonObject info = new JsonObject();
            for (JsonElement b : brands) {
                if (brand.equals(Json.str(b.getAsJsonObject(), "code"))) {
                    info = b.getAsJsonObject();
                }
            }
            rules.add(price.getAsJsonArray("fareClassList").get(0).getAsString(), Json.obj("brandKey", brand,
                    "brandTitle", Json.str(price, "fareClassVisibleName"), "brandColor", Json.str(info, "brandColor"),
                    "brandFamily", brand, "seatSelection", false));
        }
        option.add("miniRulesInfoMap", rules);
    }

    /** Turns each fare under the element (an object with currencyCode and amount, an option's cheapest price) into miles. */
    private static void inMiles(JsonElement e, JsonObject rule, double perBase) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> inMiles(x, rule, perBase));
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("currencyCode") && o.has("amount") && o.get("amount").isJsonPrimitive()) {
                o.addProperty("amount", miles(o.get("amount").getAsDouble(), rule, perBase));
                o.addProperty("currencyCode", "MILE");
                o.remove("currencySign");
                o.addProperty("decimalPlaces", 0);
            }
            if (o.has("cheapestPriceAmount")) {
                o.addProperty("cheapestPriceAmount", miles(o.get("cheapestPriceAmount").getAsDouble(), rule, perBase));
                o.addProperty("cheapestPriceCurrency", "MILE");
                o.remove("currencySign");
            }
            o.entrySet().forEach(x -> inMiles(x.getValue(), rule, perBase));
        }
    }

    /** The miles of an amount of the request's currency: its base amount times the rule's miles, up to the rule's step. */
    private static long miles(double amount, JsonObject rule, double perBase) {
        int step = rule.get("step").getAsInt();
        return (long) Math.ceil(amount / perBase * rule.get("milesPerBaseUnit").getAsDouble() / step) * step;
    }
}
