// Stand-in of the airline backend: the manage-booking endpoints of the "booking/" area of the app's RequestInterface
// (retrieve a booking, trip lists, change, cancel and refund, name change, infant, meals, assistance, upgrade,
// receipt), computed from the request, the bookings of the State and data/manage.json; every change is kept in the
// booking, so retrieving it again shows it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

final class ManageBookingHandler implements Area {

    /** FAILED_WITH_POPUP: the app shows statusDesc in a dialog. */
    static final int FAILED_POPUP = 50;

    /** The approval codes sent by text message: "PNR reason" to code. */
    private final java.util.Map<String, String> approvalCodes = new java.util.concurrent.ConcurrentHashMap<>();

    /** The payment stand-in: its tokenised cards, and its orders and bank page, which a reissue's payment goes through. */
    private final PaymentHandler payment;

    ManageBookingHandler(PaymentHandler payment) {
        this.payment = payment;
    }

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "GET special-assistance/assistance/list":
                return codes(call, "assistance");
            case "GET special-assistance/wheel-chair/list":
                return codes(call, "wheelchairs");
            case "POST special-assistance/wheel-chair/checkQuota":
                return wheelchairQuota(call);
            case "POST special-assistance/update":
                return updateAssistance(call);
            case "POST meal/update":
                return updateMeal(call);
            default:
                break;
        }
        if (call.rest.startsWith("ssrInfoList/MEAL/") && call.method.equals("GET")) {
            return meals(call);
        }
        switch (call.endpoint()) {
            case "POST retrieveReservationDetails":
                return retrieve(call);
            case "POST validateAndRetrieveReservationDetails":
                return validateChange(call);
            case "POST checkMealRespondQr":
                return mealVouchers(call);
            case "POST checkPassengerRight":
                return hotelRight(call);
            case "POST calculateFlightMilesForBrands":
                return brandMiles(call);
            case "POST reissueItineraryUpdate":
                return changePrice(call);
            case "POST reissue":
                // a cancellation (GetCancelFlightRequest) names no surname, only the contact's
                return call.body.has("surname") ? reissue(call) : cancel(call, false);
            case "POST validateCancelAllMethods":
                return cancelPrice(call);
            case "POST cancelAllMethods":
                return cancel(call, true);
            case "POST filterPaymentItemList":
                return refundItems(call);
            case "POST sendDocApprovalCode":
                return sendApprovalCode(call);
            case "POST validateForNameChange":
                return nameChange(call, "validate");
            case "POST simulateReissueForNameChange":
                return nameChange(call, "simulate");
            case "POST reissueForNameChange":
                return nameChange(call, "reissue");
            case "POST validateInfantAddition":
                return infantsAllowed(call);
            case "POST calculateInfantAddition":
                return infantPrice(call);
            case "POST getLastFlightStatusBySavedFlights":
                return savedFlights(call);
            case "POST searchFlightHistory":
                return MilesAndSmilesHandler.signedIn(call, m -> pastFlights(call, m));
            case "POST deleteFlightHistory":
                return MilesAndSmilesHandler.signedIn(call, m -> deletePastFlights(call, m));
            case "POST getReceiptInfo":
                return receipt(call);
            case "POST getAccessTokenFromETicketPortal":
                return receiptToken(call);
            case "POST divideReservation":
                return divide(call);
            case "POST updateContactInfo":
                return updateContact(call);
            case "POST updateReservationWKSCtoHK":
                return confirmScheduleChange(call);
            case "POST checkAirTraveler":
                return agencyTraveler(call);
            case "POST filterFlightsForIrr":
                return scheduleChangeFlights(call);
            case "POST recreatePurgePnr":
                return recreatePurged(call);
            case "POST validatePurgePnr":
                return purgeChangeable(call);
            case "POST cancelReservation":
                return cancelScheduleChanged(call);
            case "POST validateDivertPnr":
                return divertible(call);
            default:
                return null;
        }
    }

    /**
     * GetLastFlightStatusBySavedFlightsResponse: each saved booking of the request (PNR and surname) as the state holds
     * it now: its flights not cancelled with their status, and its check-in window (milliseconds to its opening, or
     * to its close while open). A booking no longer found, or with no flight left, is left out.
     */
    private static Reply savedFlights(Call call) {
        JsonObject checkin = call.data.settings.getAsJsonObject("checkin");
        JsonArray options = new JsonArray();
        for (JsonElement e : Json.array(call.body, "savedFlightList")) {
            JsonObject id = e.getAsJsonObject().getAsJsonObject("reservationIdentifier");
            JsonObject booking = call.state.booking(Json.str(id, "pnrNumber"), Json.str(id, "surname"));
            java.util.List<JsonObject> open = booking == null ? java.util.List.of() : openSegments(booking);
            if (open.isEmpty()) {
                continue;
            }
            JsonArray segments = new JsonArray();
            LocalDateTime first = null;
            for (JsonObject s : open) {
                segments.add(flightSegment(call, s, 0));
                LocalDateTime departure = departure(call, s);
                first = first == null && departure.isAfter(LocalDateTime.now()) ? departure : first;
            }
            long opens = first == null ? 0 : java.time.Duration.between(LocalDateTime.now(),
                    first.minusHours(checkin.get("opensHours").getAsInt())).toMillis();
            long closes = first == null ? 0 : java.time.Duration.between(LocalDateTime.now(),
                    first.minusMinutes(checkin.get("closesMinutes").getAsInt())).toMillis();
            options.add(Json.obj("pnr", Json.str(booking, "pnr"), "flightSegments", segments,
                    "checkinAvailable", first != null && opens <= 0 && closes > 0,
                    "remainingTimeToCheckinOpening", Math.max(opens, 0),
                    "remainingTimeToLastCheckin", opens <= 0 ? Math.max(closes, 0) : 0));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("statusCode", "SUCCESS", "savedFlightOriginDestinationOptionList", options,
                "success", true));
        return Reply.ok(r);
    }

    /**
     * GetPastFlightResponse: the flights already flown of the bookings of the member signed in with the "token" header,
     * one option each, but those the member deleted from the list.
     */
    private static Object pastFlights(Call call, JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonObject booking : call.state.bookingsOf(Json.str(member, "memberId"))) {
            int index = 0;
            for (JsonObject s : openSegments(booking)) {
                if (departure(call, s).isBefore(LocalDateTime.now()) && !s.has("pastDeleted")) {
                    list.add(option(call, booking, s, index));
                }
                index++;
            }
        }
        return Json.obj("success", true, "pastFlightList", list);
    }

    /**
     * GetReceiptInfoResponse: the booking of pnrNumber and surname, its flights not cancelled and each ticketed
     * passenger with the ticket (only those of eTicketNumberList, when it names any).
     */
    private static Reply receipt(Call call) {
        JsonObject booking = booking(call, "pnrNumber", "surname");
        if (booking == null) {
            return notFound(call);
        }
        JsonArray options = options(call, booking);
        JsonArray tickets = Json.array(call.body, "eTicketNumberList");
        JsonArray passengers = new JsonArray();
        for (JsonElement e : Json.array(booking, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("ticket") && (tickets.isEmpty() || tickets.contains(p.get("ticket")))) {
                passengers.add(Json.obj("name", Json.obj("givenName", Json.str(p, "name"), "lastName", Json.str(p, "surname"),
                        "namePrefix", Json.str(p, "title")), "eTicketNumbers", Json.tree(java.util.List.of(Json.str(p, "ticket")))));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("pnrReference", Json.str(booking, "pnr"), "originDestinationOptionList", options,
                "passengerInfoList", passengers));
        return Reply.ok(r);
    }

    /**
     * AccessTokenFromETicketPortalResponse: a token for the ticket portal's receipt page when the ticket is a
     * passenger's of that surname in a booking the state holds; else the booking is not found.
     */
    private static Reply receiptToken(Call call) {
        for (JsonObject booking : call.state.allBookings()) {
            for (JsonElement e : Json.array(booking, "passengers")) {
                JsonObject p = e.getAsJsonObject();
                if (Json.str(p, "ticket") != null && Json.str(p, "ticket").equals(call.str("ticketNumber"))
                        && Json.str(p, "surname").equalsIgnoreCase(String.valueOf(call.str("surname")))) {
                    JsonObject r = call.ok();
                    r.add("resultInfo", Json.obj("statusCode", "SUCCESS", "success", true, "token", State.randomId(16)));
                    return Reply.ok(r);
                }
            }
        }
        return notFound(call);
    }

    /** DeletePastFlightsResponse: the flights of deletedFlightList (PNR and segment) leave the member's past flights. */
    private static Object deletePastFlights(Call call, JsonObject member) {
        for (JsonElement e : Json.array(call.body, "deletedFlightList")) {
            for (JsonObject booking : call.state.bookingsOf(Json.str(member, "memberId"))) {
                if (Json.str(booking, "pnr").equals(Json.str(e.getAsJsonObject(), "pnr"))) {
                    for (JsonElement f : Json.array(e.getAsJsonObject(), "flightSegments")) {
                        segment(booking, Json.str(f.getAsJsonObject(), "rph")).addProperty("pastDeleted", true);
                    }
                }
            }
        }
        return null;
    }

    /**
     * ConfirmIRRReservation (GetReservationDetailResponse): the schedule change of the booking of pnr and lastName
     * accepted: its flights taken off (WK) are cancelled, those offered instead (SC) are kept (HK); the booking as it
     * is now. A booking with no schedule change is not found.
     */
    private static Reply confirmScheduleChange(Call call) {
        JsonObject booking = booking(call, "pnr", "lastName");
        if (booking == null || booking.remove("irrStatus") == null) {
            return notFound(call);
        }
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonElement irr = e.getAsJsonObject().remove("irr");
            if (irr != null && irr.getAsString().equals("WK")) {
                e.getAsJsonObject().addProperty("status", "CANCELLED");
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", detail(call, booking, call.str("lastName")));
        return Reply.ok(r);
    }

    /**
     * CancelIRRReservation (GetReservationDetailResponse): the held booking of pnr and lastName, whose schedule
     * changed, cancelled with all its flights instead of accepting the change; the booking as it is now. A booking
     * ticketed or with no schedule change is not found.
     */
    private static Reply cancelScheduleChanged(Call call) {
        JsonObject booking = booking(call, "pnr", "lastName");
        if (booking == null || !"HELD".equals(Json.str(booking, "status")) || booking.remove("irrStatus") == null) {
            return notFound(call);
        }
        for (JsonElement e : Json.array(booking, "segments")) {
            e.getAsJsonObject().remove("irr");
            e.getAsJsonObject().addProperty("status", "CANCELLED");
        }
        booking.addProperty("status", "CANCELLED");
        JsonObject r = call.ok();
        r.add("resultInfo", detail(call, booking, call.str("lastName")));
        return Reply.ok(r);
    }

    /**
     * GetFilterFlightsForIrrResponse: the booking of the request's reservationDetailsInfo (pnr and surname), as its
     * schedule change leaves it to be changed or cancelled: each flight offered (SC) in one option with the flight of
     * the same route it replaces (WK), and only the offered one shown to change or cancel; the other flights as they
     * are. A booking with no schedule change is not found.
     */
    private static Reply scheduleChangeFlights(Call call) {
        JsonObject asked = call.body.getAsJsonObject("reservationDetailsInfo");
        JsonObject booking = call.state.booking(Json.str(asked, "pnr"), Json.str(asked, "surname"));
        if (booking == null || !booking.has("irrStatus")) {
            return notFound(call);
        }
        JsonObject info = detail(call, booking, Json.str(asked, "surname"));
        JsonArray options = new JsonArray();
        for (JsonObject segment : openSegments(booking)) {
            if ("WK".equals(Json.str(segment, "irr"))) {
                continue;
            }
            JsonObject option = option(call, booking, segment, options.size());
            JsonArray flights = Json.array(option, "flightSegments");
            flights.get(0).getAsJsonObject().addProperty("showInIRRChangeFlight", segment.has("irr"));
            flights.get(0).getAsJsonObject().addProperty("showInIRRCancelFlight", segment.has("irr"));
            Data.Flight offered = call.data.flight(Json.str(segment, "flight"));
            for (JsonObject taken : openSegments(booking)) {
                Data.Flight f = call.data.flight(Json.str(taken, "flight"));
                if ("WK".equals(Json.str(taken, "irr")) && f.from().equals(offered.from()) && f.to().equals(offered.to())) {
                    JsonArray both = new JsonArray();
                    both.add(flightSegment(call, taken, options.size()));
                    both.addAll(flights);
                    option.add("flightSegments", both);
                }
            }
            options.add(option);
        }
        info.add("originDestinationOptionList", options);
        info.addProperty("tripType", options.size() > 1 ? "R" : "O");
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }

    /**
     * ValidateDivertPnrResponse: the booking of the request's reservationIdentifier (pnrNumber and surname), whose
     * flight was diverted, may be changed or cancelled; none of its EMDs needs a warning. A booking with no diverted
     * flight is not found.
     */
    private static Reply divertible(Call call) {
        if (disrupted(call, "DIVERT") == null) {
            return notFound(call);
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("irrEmdWarningInfoList", new JsonArray()));
        return Reply.ok(r);
    }

    /**
     * GetRecreatePurgeInfoResponse: the booking of the request's reservationIdentifier (pnrNumber and surname), whose
     * flights were purged from it, made again under a new PNR from its tickets (the same passengers, tickets and
     * flights, still to be changed or cancelled); the old PNR is left cancelled. The new PNR and the old. A booking
     * with nothing purged is not found.
     */
    private static Reply recreatePurged(Call call) {
        JsonObject old = disrupted(call, "IRROPS_PURGE_OR_NOITIN");
        if (old == null) {
            return notFound(call);
        }
        JsonObject booking = copied(call, old);
        booking.addProperty("oldPnr", Json.str(old, "pnr"));
        old.remove("irrStatus");
        old.addProperty("status", "CANCELLED");
        for (JsonElement e : Json.array(old, "segments")) {
            e.getAsJsonObject().addProperty("status", "CANCELLED");
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("pnr", Json.str(booking, "pnr"), "oldPnr", Json.str(old, "pnr"),
                "lastName", Json.str(call.body.getAsJsonObject("reservationIdentifier"), "surname"), "ticketed", "TICKETED".equals(Json.str(booking, "status")),
                "irr", true, "purge", true));
        return Reply.ok(r);
    }

    /**
     * ValidatePurgePnrResponse: the booking of the request's reservationIdentifier (pnrNumber and surname), whose
     * flights were purged (or made again after the purge), may have them changed. Any other booking is not found.
     */
    private static Reply purgeChangeable(Call call) {
        return disrupted(call, "IRROPS_PURGE_OR_NOITIN") == null ? notFound(call) : Reply.ok(call.ok());
    }

    /** The booking of the request's reservationIdentifier (pnrNumber and surname) whose flight has the irrStatus; or null. */
    private static JsonObject disrupted(Call call, String irrStatus) {
        JsonObject asked = call.body.getAsJsonObject("reservationIdentifier");
        JsonObject booking = call.state.booking(Json.str(asked, "pnrNumber"), Json.str(asked, "surname"));
        return booking != null && irrStatus.equals(Json.str(booking, "irrStatus")) ? booking : null;
    }

    /** A new booking of the state, under a new PNR, holding a copy of every other field of the booking. */
    private static JsonObject copied(Call call, JsonObject booking) {
        JsonObject copy = call.state.newBooking();
        for (String field : booking.keySet()) {
            if (!field.equals("pnr")) {
                copy.add(field, booking.get(field).deepCopy());
            }
        }
        return copy;
    }

    /**
     * CheckAirTravelerResponse: the traveller of the booking of pnr whose ticket is eTicketNumber and surname
     * lastName (an agency's booking names no travellers until each is given so); else the data file's message.
     */
    private static Reply agencyTraveler(Call call) {
        JsonObject booking = call.state.booking(call.str("pnr"), call.str("lastName"));
        JsonArray travelers = booking == null ? new JsonArray() : travelers(booking);
        for (JsonElement e : travelers) {
            JsonObject t = e.getAsJsonObject();
            if (Json.array(t, "eTicketNumbers").contains(call.body.get("eTicketNumber"))
                    && Json.str(t.getAsJsonObject("name"), "lastName").equalsIgnoreCase(call.str("lastName").trim())) {
                JsonObject r = call.ok();
                r.add("resultInfo", Json.obj("bookingAirTravelerList", Json.tree(java.util.List.of(t))));
                return Reply.ok(r);
            }
        }
        return call.fail(200, FAILED_POPUP, message(call, "TravelerNotFound"));
    }

    /** A text of manage.json's messages in the request's language. */
    static String message(Call call, String key) {
        JsonObject texts = call.data.file("manage.json").getAsJsonObject().getAsJsonObject("messages")
                .getAsJsonObject(key);
        String t = Json.str(texts, call.lang());
        return t != null ? t : Json.str(texts, "en");
    }

    /** The booking of the request's PNR and surname, or null. */
    static JsonObject booking(Call call, String pnrField, String surnameField) {
        return call.state.booking(call.str(pnrField), call.str(surnameField));
    }

    static Reply notFound(Call call) {
        return call.fail(200, FAILED_POPUP, message(call, "ReservationNotFound"));
    }

    /** GetReservationDetailResponse (and the My Trips form of it): the booking of bookingReferenceID and lastName. */
    private static Reply retrieve(Call call) {
        return retrieve(call, call.str("bookingReferenceID"), call.str("lastName"));
    }

    /** GetReservationDetailResponse: the booking of pnr and surname (also a manage-booking link's, StartHandler). */
    static Reply retrieve(Call call, String pnr, String surname) {
        JsonObject booking = call.state.booking(pnr, surname);
        if (booking == null) {
            return notFound(call);
        }
        JsonObject r = call.ok();
        r.add("resultInfo", detail(call, booking, surname));
        return Reply.ok(r);
    }

    /**
     * GetValidateReissueResponse: the booking of bookingReferenceID and lastName, when the change asked for (action:
     * ADD, CHANGE, REMOVE, BUSINESS_UPGRADE) can be made on it: a ticketed booking, or one with a schedule change
     * when the request is the change's (iRR), with a flight yet to fly (an
     * upgrade also needs an international economy flight); else the reason in a popup.
     */
    private static Reply validateChange(Call call) {
        JsonObject booking = booking(call, "bookingReferenceID", "lastName");
        if (booking == null) {
            return notFound(call);
        }
        boolean open = false;
        boolean economy = false;
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonObject segment = e.getAsJsonObject();
            if (!"CANCELLED".equals(Json.str(segment, "status")) && departure(call, segment).isAfter(LocalDateTime.now())) {
                open = true;
                economy |= "ECONOMY".equals(Json.str(segment, "cabin"));
            }
        }
        boolean irr = call.body.has("iRR") && call.body.get("iRR").getAsBoolean() && booking.has("irrStatus");
        if (!"TICKETED".equals(Json.str(booking, "status")) && !irr || !open) {
            return call.fail(200, FAILED_POPUP, message(call, "NothingToChange"));
        }
        if ("BUSINESS_UPGRADE".equals(call.str("action")) && (!economy || domestic(call, booking))) {
            return call.fail(200, FAILED_POPUP, message(call, "NoUpgrade"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", detail(call, booking, call.str("lastName")));
        return Reply.ok(r);
    }

    /**
     * OthelloMealResponse: the meal vouchers the booking's disrupted flights give (mealVouchers: passenger id and
     * flight), each with the QR text a restaurant reads (PNR, passenger, flight).
     */
    private static Reply mealVouchers(Call call) {
        JsonObject booking = booking(call, "pnr", "surname");
        if (booking == null) {
            return notFound(call);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(booking, "mealVouchers")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject p = passenger(booking, Json.str(v, "passenger"));
            list.add(Json.obj(
                    "qrCode", java.util.Base64.getEncoder().encodeToString((Json.str(booking, "pnr") + "/"
                            + Json.str(p, "id") + "/" + Json.str(v, "flight")).getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                    "name", Json.obj("givenName", Json.str(p, "name"), "lastName", Json.str(p, "surname")),
                    "flightNumber", Json.str(v, "flight")));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("mealQrInfoList", list, "mealQrCodeRestaurantDetails", new JsonArray()));
        return Reply.ok(r);
    }

    /** OthelloPassengerRightResponse: whether the booking's disruption gives a hotel night (hotelRight). */
    private static Reply hotelRight(Call call) {
        JsonObject booking = booking(call, "pnr", "surname");
        if (booking == null) {
            return notFound(call);
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("hasHotelRight", booking.has("hotelRight") && booking.get("hotelRight").getAsBoolean()));
        return Reply.ok(r);
    }

    /**
     * CalculateFlightMilesForBrandsResponse: the miles the request's flight option earns in each brand of
     * brandPercentageMap (brand code: share in percent), from the great-circle miles of its segments.
     */
    private static Reply brandMiles(Call call) {
        JsonObject option = call.body.getAsJsonObject("originDestinationOption");
        double km = 0;
        for (JsonElement e : Json.array(option, "flightSegments")) {
            JsonObject s = e.getAsJsonObject();
            Data.Airport a = call.data.airport(Json.str(s, "departureAirportCode"));
            Data.Airport b = call.data.airport(Json.str(s, "arrivalAirportCode"));
            km += Data.distanceKm(a.lat(), a.lng(), b.lat(), b.lng());
        }
        JsonObject brands = new JsonObject();
        JsonObject shares = call.body.getAsJsonObject("brandPercentageMap");
        for (String brand : shares == null ? java.util.Set.<String>of() : shares.keySet()) {
            long miles = Math.round(km * 0.621371 * shares.get(brand).getAsInt() / 100.0);
            brands.add(brand, Json.obj("value", String.valueOf(miles), "text", miles + " Miles"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("optionId", Integer.parseInt(Json.str(option, "optionId")), "brandMap", brands));
        return Reply.ok(r);
    }

    /**
     * GetCalculateAddFlightResponse of a flight change: for each paying passenger, the new flight's fare in the brand
     * chosen less the fare paid for the flight it replaces (a cheaper flight gives nothing back) plus the old brand's
     * change fee; a brand that allows no change is refused. A flight of a schedule change is changed without the fee,
     * whatever its brand: at no cost in a held booking, and in a ticketed one at the difference to the fare paid for
     * the flight it replaces. The change waits in the booking, with what it costs, until it is paid (or, costing nothing,
     * confirmed: see cancel).
     */
    private static Reply changePrice(Call call) {
        JsonObject booking = booking(call, "pnr", "lastName");
        if (booking == null) {
            return notFound(call);
        }
        Fares fares = new Fares(call);
        double total = 0;
        JsonArray removed = Json.array(call.body, "removedOptionList");
        JsonArray added = Json.array(call.body, "addedOptionList");
        JsonArray change = new JsonArray();
        for (int i = 0; i < removed.size() && i < added.size(); i++) {
            JsonObject old = segment(booking, Json.str(Json.array(removed.get(i).getAsJsonObject(), "flightSegments")
                    .get(0).getAsJsonObject(), "rph"));
            JsonObject oldBrand = fares.brand(Json.str(old, "cabin"), Json.str(old, "brand"));
            boolean irr = old.has("irr");
            if (!irr && (oldBrand == null || !oldBrand.get("change").getAsBoolean())) {
                return call.fail(200, FAILED_POPUP, message(call, "NoChangeInBrand"));
            }
            JsonObject s = Json.array(added.get(i).getAsJsonObject(), "flightSegments").get(0).getAsJsonObject();
            String brandCode = Json.str(s, "brandCode") != null ? Json.str(s, "brandCode") : Fares.selectedBrand(added.get(i).getAsJsonObject());
            JsonObject brand = fares.brand(Json.str(s, "cabinType"), brandCode);
            // a flight found by availability names its number unformatted; one the booking holds (offered by a
            // schedule change) by airline and number
            JsonObject code = s.getAsJsonObject("flightCode");
            Data.Flight f = call.data.flight(code.has("unformattedFlightNumber") ? Json.str(code, "unformattedFlightNumber")
                    : Json.str(code, "airlineCode") + Json.str(code, "flightNumber"));
            double fare = f.fare() * brand.get("factor").getAsDouble();
            double difference = Math.max(0, fare - Json.num(old, "fare"));
            total += !irr ? difference + oldBrand.get("changeFee").getAsDouble()
                    : "TICKETED".equals(Json.str(booking, "status")) ? difference : 0;
            change.add(Json.obj("segment", Json.str(old, "id"), "flight", f.flight(),
                    "date", LocalDate.parse(Json.str(s, "departureDateTime").substring(0, 10), BookingHandler.DAY).toString(), "cabin", Json.str(s, "cabinType"),
                    "brand", brandCode, "fare", fare));
        }
        total *= countPaying(booking);
        booking.add("pendingChange", change);
        booking.addProperty("pendingDue", total);
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        JsonObject price = Models.fare(currency, total);
        JsonArray components = new JsonArray();
        components.add(Json.obj("type", "TOTAL", "passengerFare", Json.obj("totalFare", price, "baseFare", price)));
        // each passenger's status in the change: nothing is given back
        JsonArray statuses = new JsonArray();
        for (JsonElement e : Json.array(booking, "passengers")) {
            statuses.add(Json.obj("type", typeCode(Json.str(e.getAsJsonObject(), "type")), "refundFare", Models.fare(currency, 0)));
        }
        JsonObject r = call.ok();
        r.add("reissuePassengerStatusList", statuses);
        r.add("resultInfo", Json.obj(
                "grandTotal", price,
                "grandTotalPayment", total > 0,
                "ticketed", true,
                "changeType", "CHANGE",
                "priceSummaryComponentList", components,
                "fareSummary", Json.obj("grandTotal", price, "tax", Json.obj("taxTotal", Models.fare(currency, 0),
                        "details", new JsonArray()))));
        return Reply.ok(r);
    }

    /**
     * GetProcessPaymentStep1/2Response of a reissue paid by card: step 1 (paymentCase 0) takes a card this server
     * tokenised for a booking with a change (or infants) waiting and sends the app to the payment's bank page (threeD); step 2
     * (paymentCase 1: the order, the page's md among the parameters) applies the change (adds the infants) to the booking and gives it back.
     */
    private Reply reissue(Call call) {
        JsonObject booking = booking(call, "pnr", "surname");
        JsonObject info;
        JsonArray paid = null;
        if (call.body.get("paymentCase").getAsInt() == 0) {
            JsonObject card = call.body.getAsJsonObject("paymentInfo").getAsJsonObject("creditCardInfo");
            if (booking == null || !(booking.has("pendingChange") || booking.has("pendingInfants")) || card == null
                    || payment.cardOf(Json.str(card, "paymentToken")) == null) {
                return notPaid(call);
            }
            String orderId = State.randomId(8);
            payment.orders.put(orderId, Json.obj("pnr", Json.str(booking, "pnr"), "surname", call.str("surname"),
                    "number", payment.cardOf(Json.str(card, "paymentToken"))));
            JsonArray params = new JsonArray();
            params.add(Json.obj("key", "orderId", "value", orderId));
            info = Json.obj("orderId", orderId, "paymentTrackId", State.randomId(8), "threeDRes", true,
                    "bankUrl", PaymentHandler.self(call) + "payment/threeD", "payParamList", params);
        } else {
            String orderId = call.str("orderId");
            String md = null;
            for (JsonElement e : Json.array(call.body, "payParamList")) {
                if ("md".equals(Json.str(e.getAsJsonObject(), "key"))) {
                    md = Json.str(e.getAsJsonObject(), "value");
                }
            }
            JsonObject order = orderId == null ? null : payment.orders.get(orderId);
            if (booking == null || order == null || md == null || !md.equals(Json.str(order, "md"))
                    || !Json.str(order, "pnr").equals(Json.str(booking, "pnr"))) {
                return notPaid(call);
            }
            payment.orders.remove(orderId);
            applyChange(booking);
            for (JsonElement e : Json.array(booking, "pendingInfants")) {
                JsonObject infant = e.getAsJsonObject();
                infant.addProperty("id", String.valueOf(Json.array(booking, "passengers").size() + 1));
                infant.addProperty("ticket", PaymentHandler.ticketNumber());
                booking.getAsJsonArray("passengers").add(infant);
            }
            booking.remove("pendingInfants");
            info = Json.obj("orderId", orderId, "paymentSuccessful", true, "paymentTrackId", State.randomId(8));
            // the change's payment, as the other payments give theirs: the card's item of what it paid, which is the
            // fare summary's total
            JsonObject method = call.body.getAsJsonObject("paymentInfo");
            JsonObject currency = Models.currency(call.data, Json.str(method, "currency"));
            String number = Json.str(order, "number");
            paid = new JsonArray();
            paid.add(Json.obj("amount", Models.fare(currency, Double.parseDouble(Json.str(method, "amount")) / currency.get("perBase").getAsDouble()),
                    "paymentType", method.get("paymentType").getAsInt(), "logo", Json.str(PaymentHandler.brandOf(call, number), "brand"),
                    "cardNumber", PaymentHandler.masked(number)));
        }
        JsonObject r = call.ok();
        r.add("processPaymentInfo", info);
        r.add("resultInfo", booking == null ? null : detail(call, booking, call.str("surname")));
        if (paid != null) {
            r.getAsJsonObject("resultInfo").add("paymentItems", paid);
            r.getAsJsonObject("resultInfo").add("fareSummary", Json.obj("grandTotal", paid.get(0).getAsJsonObject().get("amount")));
        }
        return Reply.ok(r);
    }

    /**
     * The change waiting in the booking made: each of its flights takes the new flight, day, cabin, brand and fare, and
     * a schedule change is over: the flights it took off, or offered and the change replaced, are cancelled. The
     * flights changed.
     */
    static java.util.List<JsonObject> applyChange(JsonObject booking) {
        java.util.List<JsonObject> changed = new java.util.ArrayList<>();
        for (JsonElement e : Json.array(booking, "pendingChange")) {
            JsonObject change = e.getAsJsonObject();
            JsonObject segment = segment(booking, Json.str(change, "segment"));
            segment.remove("departs");
            segment.remove("irr");
            for (String field : new String[] {"flight", "date", "cabin", "brand", "fare"}) {
                segment.add(field, change.get(field));
            }
            changed.add(segment);
        }
        booking.remove("pendingChange");
        booking.remove("pendingDue");
        if (booking.remove("irrStatus") != null) {
            for (JsonObject segment : openSegments(booking)) {
                if (segment.remove("irr") != null) {
                    segment.addProperty("status", "CANCELLED");
                }
            }
        }
        return changed;
    }

    /**
     * The refund of the segments for each paying passenger: a flight a disruption marked (diverted, or changed by a
     * schedule change) gives back all that was paid; else a fare whose brand allows refunds gives back what was paid
     * less the brand's refund fee, any other only its taxes; the rest is the penalty. What one passenger paid and
     * the penalty, in the base currency.
     */
    static double[] refund(Call call, JsonObject booking, java.util.List<JsonObject> segments) {
        Fares fares = new Fares(call);
        double before = 0;
        double penalty = 0;
        for (JsonObject s : segments) {
            double fare = Json.num(s, "fare");
            double paid = fares.withTaxes(fare, 1);
            JsonObject brand = fares.brand(Json.str(s, "cabin"), Json.str(s, "brand"));
            before += paid;
            penalty += s.has("irr") ? 0 : brand != null && brand.get("refund").getAsBoolean()
                    ? Math.min(paid, brand.get("refundFee").getAsDouble()) : fare;
        }
        return new double[] {before, penalty};
    }

    /** The booking's segments named by the request's removedOptionList that are not cancelled yet. */
    static java.util.List<JsonObject> removedSegments(Call call, JsonObject booking) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement o : Json.array(call.body, "removedOptionList")) {
            for (JsonElement e : Json.array(o.getAsJsonObject(), "flightSegments")) {
                JsonObject s = segment(booking, Json.str(e.getAsJsonObject(), "rph"));
                if (s != null && !"CANCELLED".equals(Json.str(s, "status")) && !list.contains(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /** Whether the segments are every segment of the booking still flown. */
    static boolean all(JsonObject booking, java.util.List<JsonObject> segments) {
        for (JsonElement e : Json.array(booking, "segments")) {
            if (!"CANCELLED".equals(Json.str(e.getAsJsonObject(), "status")) && !segments.contains(e.getAsJsonObject())) {
                return false;
            }
        }
        return true;
    }

    /**
     * GetCalculateCancelFlightResponse: the refund of the flights chosen (see refund), whether they are all of the
     * booking's (full), the price lines, each paying passenger's penalty and refund, and the card the booking was paid
     * with (card), which the refund goes back to. An approval code given must be the one texted for the cancellation.
     */
    private Reply cancelPrice(Call call) {
        JsonObject booking = booking(call, "pnr", "lastName");
        if (booking == null) {
            return notFound(call);
        }
        java.util.List<JsonObject> segments = removedSegments(call, booking);
        if (segments.isEmpty() || !"TICKETED".equals(Json.str(booking, "status"))) {
            return call.fail(200, FAILED_POPUP, message(call, "NothingToChange"));
        }
        String key = Json.str(booking, "pnr") + " CANCEL";
        if (call.str("approvalCode") != null && !call.str("approvalCode").equals(approvalCodes.get(key))) {
            return call.fail(200, FAILED_POPUP, message(call, "ApprovalCodeWrong"));
        }
        approvalCodes.remove(key);
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        double[] sums = refund(call, booking, segments);
        // one line, the amount given back: the refund notice names it and the thank-you page sums the lines; in it
        // what was paid and the penalty
        int paying = countPaying(booking);
        JsonObject refund = Models.fare(currency, (sums[0] - sums[1]) * paying);
        JsonArray parts = new JsonArray();
        parts.add(Json.obj("type", "totalFareBeforeCancel", "passengerFare",
                Json.obj("baseFare", Models.fare(currency, sums[0] * paying))));
        parts.add(Json.obj("type", "penalty", "passengerFare", Json.obj("baseFare", Models.fare(currency, sums[1] * paying))));
        JsonArray lines = new JsonArray();
        lines.add(Json.obj("type", "totalFareCancelReturn", "componentList", parts, "passengerFare", Json.obj("baseFare", refund)));
        JsonArray perPassenger = new JsonArray();
        for (JsonElement e : Json.array(booking, "passengers")) {
            if (!"INFANT".equals(Json.str(e.getAsJsonObject(), "type"))) {
                perPassenger.add(Json.obj("referenceId", Json.str(e.getAsJsonObject(), "id"),
                        "refund", Models.fare(currency, sums[0] - sums[1]), "penalty", Models.fare(currency, sums[1])));
            }
        }
        JsonArray items = new JsonArray();
        String card = Json.str(booking, "card");
        if (card != null) {
            items.add(Json.obj("amount", refund, "paymentType", 1, "logo", Json.str(PaymentHandler.brandOf(call, card), "brand"),
                    "cardNumber", PaymentHandler.masked(card)));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "full", all(booking, segments),
                "refund", true,
                "ticketed", true,
                "grandTotalPayment", false,
                "grandTotal", refund,
                "priceSummaryComponentList", lines,
                "cancelPriceList", perPassenger,
                "paymentItems", items,
                "airTravelerList", travelers(booking),
                "fareSummary", Json.obj("grandTotal", refund)));
        return Reply.ok(r);
    }

    /** FilterPaymentItemsResponse: the refund's payment items, the wallet's only when its offer was accepted. */
    private static Reply refundItems(Call call) {
        JsonArray items = new JsonArray();
        boolean wallet = call.body.has("walletRefundOfferAccepted") && call.body.get("walletRefundOfferAccepted").getAsBoolean();
        for (JsonElement e : Json.array(call.body, "paymentItemList")) {
            if ((e.getAsJsonObject().get("paymentType").getAsInt() == 22) == wallet) {
                items.add(e);
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("paymentItemList", items));
        return Reply.ok(r);
    }

    /**
     * GetCancelAllMethodsResponse (all) or GetCancelFlightResponse: the request's flights are cancelled in the
     * booking, and a booking with none left is cancelled (its disruption, if any, with it). A change that costs nothing, asked with flights added, is
     * made instead (see applyChange), and only the flights it removes that it did not change are cancelled. The first
     * gives the cancelled flights, the second the booking as it is now.
     */
    private static Reply cancel(Call call, boolean all) {
        JsonObject booking = booking(call, "pnr", all ? "lastName" : "contactLastName");
        if (booking == null) {
            return notFound(call);
        }
        java.util.List<JsonObject> segments = removedSegments(call, booking);
        boolean free = !all && !Json.array(call.body, "addedOptionList").isEmpty() && Double.valueOf(0.0).equals(Json.num(booking, "pendingDue"));
        if (free) {
            segments.removeAll(applyChange(booking));
        } else if (segments.isEmpty() || all != all(booking, segments)) {
            return call.fail(200, FAILED_POPUP, message(call, "NothingToChange"));
        }
        JsonArray cancelled = new JsonArray();
        for (JsonObject s : segments) {
            cancelled.add(option(call, booking, s, cancelled.size()));
            s.addProperty("status", "CANCELLED");
        }
        if (all) {
            booking.addProperty("status", "CANCELLED");
            booking.remove("irrStatus");
        }
        JsonObject r = call.ok();
        r.add("resultInfo", all ? Json.obj("full", true, "refund", true, "originDestinationOptionList", cancelled)
                : detail(call, booking, call.str("contactLastName")));
        return Reply.ok(r);
    }

    /**
     * GetDivideReservationResponse: the booking of the request's reservationIdentifier (pnrNumber and surname) split:
     * the passengers of airTravelerList (with the infants on their laps) go to a new booking, kept from now on, with a
     * copy of its flights, its contact and the change waiting in it (its cost shared by the paying passengers), and
     * each booking keeps the services of its own passengers; the others stay. The contact belongs to the first
     * passenger: whether it went with the new booking. Both bookings as they are now; choosing none or all passengers
     * divides nothing.
     */
    private static Reply divide(Call call) {
        JsonObject asked = call.body.getAsJsonObject("reservationIdentifier");
        JsonObject booking = call.state.booking(Json.str(asked, "pnrNumber"), Json.str(asked, "surname"));
        if (booking == null) {
            return notFound(call);
        }
        java.util.Set<String> chosen = new java.util.HashSet<>();
        for (JsonElement e : Json.array(call.body, "airTravelerList")) {
            chosen.add(Json.str(e.getAsJsonObject(), "rph"));
        }
        JsonArray moved = new JsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement e : Json.array(booking, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            (chosen.contains(Json.str(p, "id")) || chosen.contains(Json.str(p, "infantOf")) ? moved : kept).add(p);
        }
        if (moved.isEmpty() || kept.isEmpty()) {
            return call.fail(200, FAILED_POPUP, message(call, "NothingToChange"));
        }
        boolean contactMoved = moved.contains(Json.array(booking, "passengers").get(0));
        JsonObject divided = copied(call, booking);
        // what a change waiting in the booking costs falls to each booking by its paying passengers
        double each = booking.has("pendingDue") ? Json.num(booking, "pendingDue") / countPaying(booking) : 0;
        divided.add("passengers", moved);
        booking.add("passengers", kept);
        if (booking.has("pendingDue")) {
            booking.addProperty("pendingDue", each * countPaying(booking));
            divided.addProperty("pendingDue", each * countPaying(divided));
        }
        ownServices(booking);
        ownServices(divided);
        String newSurname = Json.str(moved.get(0).getAsJsonObject(), "surname");
        String oldSurname = call.state.booking(Json.str(booking, "pnr"), Json.str(asked, "surname")) != null
                ? Json.str(asked, "surname") : Json.str(kept.get(0).getAsJsonObject(), "surname");
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "statusCode", "SUCCESS",
                "divideReservationNewPnrInfo", detail(call, divided, newSurname),
                "divideReservationOldPnrInfo", Json.obj(
                        "reservationIdentifier", Json.obj("pnrNumber", Json.str(booking, "pnr"),
                                "surname", oldSurname.trim().toUpperCase()),
                        "airTravelerList", travelers(booking)),
                "oldContactSwitchedToNewPnr", contactMoved,
                "success", true));
        return Reply.ok(r);
    }

    /** The services kept in the booking (entries naming a passenger or passengerId) of passengers it no longer holds dropped. */
    private static void ownServices(JsonObject booking) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonElement e : Json.array(booking, "passengers")) {
            ids.add(Json.str(e.getAsJsonObject(), "id"));
        }
        for (String field : booking.keySet()) {
            if (!field.equals("passengers") && booking.get(field).isJsonArray()) {
                booking.getAsJsonArray(field).asList().removeIf(e -> e.isJsonObject() && (
                        e.getAsJsonObject().has("passenger") && !ids.contains(Json.str(e.getAsJsonObject(), "passenger"))
                        || e.getAsJsonObject().has("passengerId") && !ids.contains(Json.str(e.getAsJsonObject(), "passengerId"))));
            }
        }
    }

    /**
     * UpdatePassengerInformationResponse: the contact of the booking of pnr and passengerLastName (or lastName) becomes
     * the request's email and contactPhone (country code and number); the booking as it is now. Without an email or
     * phone nothing changes.
     */
    private static Reply updateContact(Call call) {
        JsonObject booking = booking(call, "pnr", call.body.has("passengerLastName") ? "passengerLastName" : "lastName");
        if (booking == null) {
            return notFound(call);
        }
        JsonObject phone = call.body.getAsJsonObject("contactPhone");
        if (call.str("email") == null || call.str("email").isBlank() || Json.str(phone, "phone") == null
                || Json.str(phone, "phoneCountryCode") == null) {
            return call.fail(200, FAILED_POPUP, message(call, "NothingToChange"));
        }
        booking.add("contact", Json.obj("email", call.str("email").trim(),
                "phoneCountryCode", Json.str(phone, "phoneCountryCode").replace("+", ""), "phone", Json.str(phone, "phone")));
        JsonObject r = call.ok();
        r.add("resultInfo", detail(call, booking, call.str("lastName")));
        return Reply.ok(r);
    }

    /**
     * DocApprovalCodeResponse: a six-digit approval code for the reason (e.g. NAMECHANGE) is sent by text message to
     * the contact phone of the booking of pnr and lastName, and kept until it is used.
     */
    private Reply sendApprovalCode(Call call) {
        JsonObject booking = booking(call, "pnr", "lastName");
        if (booking == null) {
            return notFound(call);
        }
        String code = State.randomText("0123456789", 6);
        approvalCodes.put(Json.str(booking, "pnr") + " " + call.str("reason"), code);
        JsonObject contact = booking.getAsJsonObject("contact");
        call.state.send(Json.str(contact, "phoneCountryCode") + Json.str(contact, "phone"), "Your approval code is " + code);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("smsSended", true, "success", true));
        return Reply.ok(r);
    }

    /** Whether names may still be corrected: a ticketed booking none of whose flights has left. */
    static boolean nameChangeable(Call call, JsonObject booking) {
        java.util.List<JsonObject> open = openSegments(booking);
        for (JsonObject segment : open) {
            if (!departure(call, segment).isAfter(LocalDateTime.now())) {
                return false;
            }
        }
        return !open.isEmpty() && "TICKETED".equals(Json.str(booking, "status"));
    }

    /** The letters to add, drop or replace to make one text the other (Levenshtein distance, ignoring case). */
    static int lettersChanged(String a, String b) {
        a = a.toUpperCase();
        b = b.toUpperCase();
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            row[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                diagonal = above;
            }
        }
        return row[b.length()];
    }

    /**
     * Validate-, SimulateReissue- and ReissueForNameChangeResponse: the booking's passenger (airTraveler rph) is to be
     * named airTraveler's name (givenName, lastName, namePrefix). A ticketed booking before its first flight may
     * correct a name by nameChangeMaxLetters letters at most; the same name is NO_CHANGE; a passenger checked in is
     * taken off the flights (offload). The simulation gives the passengers as they would be; the reissue, with the
     * approval code sent for it, renames the passenger in the booking on a new ticket.
     */
    private Reply nameChange(Call call, String step) {
        JsonObject id = call.body.getAsJsonObject("reservationIdentifier");
        JsonObject booking = id == null ? null : call.state.booking(Json.str(id, "pnrNumber"), Json.str(id, "surname"));
        JsonObject traveler = call.body.getAsJsonObject("airTraveler");
        JsonObject passenger = booking == null || traveler == null ? null : passenger(booking, Json.str(traveler, "rph"));
        if (passenger == null) {
            return notFound(call);
        }
        if (!nameChangeable(call, booking)) {
            return call.fail(200, FAILED_POPUP, message(call, "NameChangeNotAllowed"));
        }
        JsonObject name = traveler.getAsJsonObject("name");
        String given = Json.str(name, "givenName").trim().toUpperCase();
        String surname = Json.str(name, "lastName").trim().toUpperCase();
        String title = Json.str(name, "namePrefix");
        int max = manage(call).get("nameChangeMaxLetters").getAsInt();
        if (lettersChanged(Json.str(passenger, "name") + " " + Json.str(passenger, "surname"), given + " " + surname) > max) {
            return call.fail(200, FAILED_POPUP, String.format(message(call, "NameChangeTooLarge"), max));
        }
        boolean same = given.equalsIgnoreCase(Json.str(passenger, "name")) && surname.equalsIgnoreCase(Json.str(passenger, "surname"))
                && java.util.Objects.equals(title, Json.str(passenger, "title"));
        boolean offload = false;
        JsonObject checkin = passenger.getAsJsonObject("checkin");
        for (String segment : checkin == null ? java.util.Set.<String>of() : checkin.keySet()) {
            offload |= checkin.getAsJsonObject(segment).has("checkedIn");
        }
        JsonArray reasons = new JsonArray();
        if (same) {
            reasons.add("NO_CHANGE");
        }
        JsonObject info = Json.obj("success", true, "offload", offload, "pnr", Json.str(booking, "pnr"),
                "passengerIndex", Integer.parseInt(Json.str(passenger, "id")), "successReason", reasons,
                "name", Json.obj("givenName", given, "lastName", surname, "namePrefix", title));
        JsonObject renamed = passenger.deepCopy();
        renamed.addProperty("name", given);
        renamed.addProperty("surname", surname);
        renamed.addProperty("title", title);
        if ("reissue".equals(step)) {
            String key = Json.str(booking, "pnr") + " NAMECHANGE";
            String code = call.str("approvalCode");
            if (code == null || !code.equals(approvalCodes.get(key))) {
                return call.fail(200, 460, message(call, "ApprovalCodeWrong"));
            }
            approvalCodes.remove(key);
            String old = Json.str(passenger, "ticket");
            renamed.addProperty("ticket", old.substring(0, 3) + State.randomText("0123456789", old.length() - 3));
            renamed.remove("checkin");
            passenger.remove("checkin");
            for (String field : renamed.keySet()) {
                passenger.add(field, renamed.get(field));
            }
            JsonArray status = new JsonArray();
            status.add(Json.obj("originalTicketNumber", Json.tree(java.util.List.of(old)),
                    "newTicketNumber", Json.tree(java.util.List.of(Json.str(passenger, "ticket"))), "emdRefunded", false));
            info.add("statusList", status);
            info.addProperty("changeType", "NAME_CHANGE");
        }
        if (!"validate".equals(step)) {
            JsonObject copy = booking.deepCopy();
            JsonObject p = passenger(copy, Json.str(passenger, "id"));
            for (String field : renamed.keySet()) {
                p.add(field, renamed.get(field));
            }
            info.add("airTravelerList", travelers(copy));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }

    /** The adults of the booking with no infant on their lap yet. */
    static java.util.List<JsonObject> freeLaps(JsonObject booking) {
        java.util.List<JsonObject> adults = new java.util.ArrayList<>();
        for (JsonElement e : Json.array(booking, "passengers")) {
            if ("ADULT".equals(Json.str(e.getAsJsonObject(), "type"))) {
                adults.add(e.getAsJsonObject());
            }
        }
        for (JsonElement e : Json.array(booking, "passengers")) {
            adults.remove(passenger(booking, Json.str(e.getAsJsonObject(), "infantOf")));
        }
        return adults;
    }

    /** The booking's flights still flown. */
    static java.util.List<JsonObject> openSegments(JsonObject booking) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : Json.array(booking, "segments")) {
            if (!"CANCELLED".equals(Json.str(e.getAsJsonObject(), "status"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The day of the booking's last flight still flown. */
    static LocalDate lastDay(JsonObject booking) {
        LocalDate last = LocalDate.now();
        for (JsonObject s : openSegments(booking)) {
            LocalDate d = LocalDate.parse(Json.str(s, "date"));
            last = d.isAfter(last) ? d : last;
        }
        return last;
    }

    /**
     * GetAddInfantValidationResponse: on a booking whose names may still change (ticketed, no flight left yet), as
     * many infants as adults with a free lap may be added; the infant type of booking.json, to be born up to today
     * and under its age limit on the last flight.
     */
    private static Reply infantsAllowed(Call call) {
        JsonObject booking = booking(call, "bookingReferenceID", "lastName");
        if (booking == null) {
            return notFound(call);
        }
        int free = freeLaps(booking).size();
        if (!nameChangeable(call, booking) || free == 0) {
            return call.fail(200, FAILED_POPUP, message(call, "NoInfantLap"));
        }
        JsonObject type = new Fares(call).passengerType("INF");
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("addibleInfantCount", free, "infantPassenger", Json.obj(
                "type", "INF", "minAge", type.get("minAge").getAsInt(), "maxAge", type.get("maxAge").getAsInt(),
                "defaultMinDate", Json.date(lastDay(booking).minusYears(type.get("maxAge").getAsInt() + 1).plusDays(1).atStartOfDay()),
                "defaultMaxDate", Json.date(LocalDate.now().atStartOfDay()))));
        return Reply.ok(r);
    }

    /**
     * GetCalculateInfantAdditionResponse: the infants of airTravelerList (born within the infant type's age on the
     * last flight, no more than the free laps) cost, each, the infant's share of each flight's fare with its taxes, as
     * the booking then counts it (an infant pays no per-flight surcharge). They wait in the booking until paid.
     */
    private static Reply infantPrice(Call call) {
        JsonObject booking = booking(call, "pnrNumber", "surname");
        if (booking == null) {
            return notFound(call);
        }
        Fares fares = new Fares(call);
        JsonObject type = fares.passengerType("INF");
        JsonArray infants = Json.array(call.body, "airTravelerList");
        java.util.List<JsonObject> laps = freeLaps(booking);
        if (!nameChangeable(call, booking) || infants.isEmpty() || infants.size() > laps.size()) {
            return call.fail(200, FAILED_POPUP, message(call, "NoInfantLap"));
        }
        JsonArray pending = new JsonArray();
        for (int i = 0; i < infants.size(); i++) {
            JsonObject infant = infants.get(i).getAsJsonObject();
            LocalDate born = LocalDate.parse(Json.str(infant, "birthDate").substring(0, 10), BookingHandler.DAY);
            if (born.isAfter(LocalDate.now()) || !born.plusYears(type.get("maxAge").getAsInt() + 1).isAfter(lastDay(booking))) {
                return call.fail(200, FAILED_POPUP, String.format(message(call, "NotAnInfant"), type.get("maxAge").getAsInt() + 1));
            }
            JsonObject name = infant.getAsJsonObject("name");
            pending.add(Json.obj("title", Json.str(name, "namePrefix"), "name", Json.str(name, "givenName").trim().toUpperCase(),
                    "surname", Json.str(name, "lastName").trim().toUpperCase(), "type", "INFANT", "birthDate", born.format(BookingHandler.DAY),
                    "infantOf", Json.str(laps.get(i), "id")));
        }
        double each = 0;
        double tax = 0;
        for (JsonObject s : openSegments(booking)) {
            double base = Fares.round(Json.num(s, "fare") * type.get("fareShare").getAsDouble());
            double withTaxes = fares.withTaxes(base, 0);
            each += withTaxes;
            tax += withTaxes - base;
        }
        booking.add("pendingInfants", pending);
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        JsonObject total = Models.fare(currency, each * infants.size());
        JsonArray components = new JsonArray();
        components.add(Json.obj("type", "INF", "passengerFare", Json.obj("totalFare", total,
                "baseFare", Models.fare(currency, (each - tax) * infants.size()), "passengerTypeQuantity", infants.size())));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "grandTotal", total,
                "grandTotalPayment", true,
                "ticketed", true,
                "airTravelerList", infants,
                "priceSummaryComponentList", components,
                "fareSummary", Json.obj("grandTotal", total, "tax", Json.obj("taxTotal", Models.fare(currency, tax * infants.size()),
                        "details", new JsonArray()))));
        return Reply.ok(r);
    }

    private static Reply notPaid(Call call) {
        return call.fail(200, FAILED_POPUP, Json.str(PaymentHandler.file(call).getAsJsonObject("messages"), "notPaid"));
    }

    static JsonObject passenger(JsonObject booking, String id) {
        for (JsonElement e : Json.array(booking, "passengers")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject manage(Call call) {
        return call.data.file("manage.json").getAsJsonObject();
    }

    /** THYKeyValue items (code, name in the request's language) of a list of manage.json. */
    static JsonArray keyValues(Call call, String list) {
        JsonArray items = new JsonArray();
        for (JsonElement e : manage(call).getAsJsonArray(list)) {
            JsonObject c = e.getAsJsonObject();
            items.add(Json.obj("code", Json.str(c, "code"), "name", name(call, c)));
        }
        return items;
    }

    static String name(Call call, JsonObject item) {
        return text(call, item.getAsJsonObject("name"));
    }

    /** A text of the data ({"en": ..., "tr": ...}) in the request's language, else the English one. */
    static String text(Call call, JsonObject texts) {
        String t = Json.str(texts, call.lang());
        return t != null ? t : Json.str(texts, "en");
    }

    /** The name of a code of a list of manage.json in the request's language, or null. */
    static String nameOf(Call call, String list, String code) {
        for (JsonElement e : manage(call).getAsJsonArray(list)) {
            if (Json.str(e.getAsJsonObject(), "code").equals(code)) {
                return name(call, e.getAsJsonObject());
            }
        }
        return null;
    }

    /** GetMealListResponse: the special meals and baby meals that can be asked for. */
    private static Reply meals(Call call) {
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("ssrItemList", keyValues(call, "meals"), "babyItemList", keyValues(call, "babyMeals")));
        return Reply.ok(r);
    }

    /** GetAssistanceListResponse / GetWheelChairListResponse: the kinds of assistance or wheelchair, "none" first. */
    private static Reply codes(Call call, String list) {
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("list", keyValues(call, list)));
        return Reply.ok(r);
    }

    /** The flight and day of a segment, e.g. TK1981/2026-12-16: what a quota counts on. */
    static String flightDay(JsonObject segment) {
        return Json.str(segment, "flight") + "/" + Json.str(segment, "date");
    }

    /** The segment of the booking with the rph (its id), or null. */
    static JsonObject segment(JsonObject booking, String rph) {
        for (JsonElement e : Json.array(booking, "segments")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(rph)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The wheelchairs asked for on the flight and day, over every booking the state keeps. */
    static int wheelchairsOn(Call call, String flightDay) {
        int n = 0;
        for (JsonObject b : call.state.allBookings()) {
            for (JsonElement e : Json.array(b, "assistance")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject s = segment(b, Json.str(a, "segment"));
                if (s != null && flightDay(s).equals(flightDay) && !"NONE".equals(Json.str(a, "wheelchair"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * CheckQuotaResponse: whether a wheelchair can still be had on every flight of the request's segments (a flight
     * takes wheelchairsPerFlight of them).
     */
    private static Reply wheelchairQuota(Call call) {
        int quota = manage(call).get("wheelchairsPerFlight").getAsInt();
        boolean insufficient = false;
        for (JsonElement e : Json.array(call.body, "flightSegmentList")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject code = s.getAsJsonObject("flightCode");
            String flight = Json.str(code, "airlineCode") + Json.str(code, "flightNumber");
            String date = Json.str(s, "departureDateTime");
            String day = date == null ? "" : java.time.LocalDate.parse(date.substring(0, 10),
                    java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")).toString();
            insufficient |= wheelchairsOn(call, flight + "/" + day) >= quota;
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("insufficientQuota", insufficient, "wheelChairQuotaParameterStatus", true));
        return Reply.ok(r);
    }

    /** The rphs of the request's originDestinationOption segments. */
    static java.util.List<String> segmentRphs(Call call) {
        java.util.List<String> list = new java.util.ArrayList<>();
        JsonObject option = call.body.getAsJsonObject("originDestinationOption");
        for (JsonElement e : Json.array(option, "flightSegments")) {
            list.add(Json.str(e.getAsJsonObject(), "rph"));
        }
        return list;
    }

    /**
     * GetUpdateAssistanceResponse: the passenger's (passengerIndex) assistance, wheelchair and impairments on the
     * request's segments are kept in the booking; a wheelchair beyond the flight's quota is refused.
     */
    private static Reply updateAssistance(Call call) {
        JsonObject booking = booking(call, "pnrNumber", "lastName");
        String passenger = call.str("passengerIndex");
        if (booking == null || passenger(booking, passenger) == null) {
            return notFound(call);
        }
        JsonObject update = call.body.getAsJsonObject("specialAssistanceUpdate");
        String wheelchair = Json.str(update, "newWheelChairCode");
        int quota = manage(call).get("wheelchairsPerFlight").getAsInt();
        JsonArray kept = Json.array(booking, "assistance");
        for (String rph : segmentRphs(call)) {
            JsonObject s = segment(booking, rph);
            JsonObject old = null;
            for (JsonElement e : kept) {
                JsonObject a = e.getAsJsonObject();
                if (passenger.equals(Json.str(a, "passenger")) && rph.equals(Json.str(a, "segment"))) {
                    old = a;
                }
            }
            boolean hadWheelchair = old != null && !"NONE".equals(Json.str(old, "wheelchair"));
            if (s == null || (!"NONE".equals(wheelchair) && !hadWheelchair && wheelchairsOn(call, flightDay(s)) >= quota)) {
                return call.fail(200, FAILED_POPUP, message(call, "WheelchairQuotaFull"));
            }
            if (old != null) {
                kept.remove(old);
            }
            kept.add(Json.obj("passenger", passenger, "segment", rph,
                    "assistance", Json.str(update, "newAssistanceCode"), "wheelchair", wheelchair,
                    "hearing", update.has("hearingImpaired") && update.get("hearingImpaired").getAsBoolean(),
                    "visual", update.has("visuallyImpaired") && update.get("visuallyImpaired").getAsBoolean()));
        }
        booking.add("assistance", kept);
        return Reply.ok(call.ok());
    }

    /**
     * GetUpdateMealResponse: the passenger's (passengerIndex) meal on the request's segments becomes newMealCode (the
     * standard meal removes the special one), kept in the booking.
     */
    private static Reply updateMeal(Call call) {
        JsonObject booking = booking(call, "pnrNumber", "lastName");
        String passenger = call.str("passengerIndex");
        String code = call.str("newMealCode");
        if (booking == null || passenger(booking, passenger) == null) {
            return notFound(call);
        }
        if (!"_SM_STD_MEAL".equals(code) && nameOf(call, "meals", code) == null && nameOf(call, "babyMeals", code) == null) {
            return call.fail(200, FAILED_POPUP, message(call, "MealNotOffered"));
        }
        JsonArray meals = Json.array(booking, "meals");
        for (String rph : segmentRphs(call)) {
            for (int i = meals.size() - 1; i >= 0; i--) {
                JsonObject m = meals.get(i).getAsJsonObject();
                if (passenger.equals(Json.str(m, "passenger")) && rph.equals(Json.str(m, "segment"))) {
                    meals.remove(i);
                }
            }
            if (!"_SM_STD_MEAL".equals(code)) {
                meals.add(Json.obj("passenger", passenger, "segment", rph, "code", code));
            }
        }
        booking.add("meals", meals);
        return Reply.ok(call.ok());
    }

    /** THYOriginDestinationMeal of each flight: each passenger's meal on it (null: the standard meal). */
    static JsonArray passengerMeals(Call call, JsonObject booking, JsonArray options) {
        JsonArray list = new JsonArray();
        for (JsonElement o : options) {
            JsonObject segment = o.getAsJsonObject().getAsJsonArray("flightSegments").get(0).getAsJsonObject();
            String rph = Json.str(segment, "rph");
            JsonArray meals = new JsonArray();
            int order = 0;
            for (JsonElement p : Json.array(booking, "passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                String code = null;
                for (JsonElement m : Json.array(booking, "meals")) {
                    JsonObject meal = m.getAsJsonObject();
                    if (Json.str(passenger, "id").equals(Json.str(meal, "passenger")) && rph.equals(Json.str(meal, "segment"))) {
                        code = Json.str(meal, "code");
                    }
                }
                String name = code == null ? null : nameOf(call, "INF".equals(typeCode(Json.str(passenger, "type")))
                        ? "babyMeals" : "meals", code);
                meals.add(Json.obj(
                        "passengerId", Json.str(passenger, "id"),
                        "passengerName", Json.str(passenger, "name"),
                        "passengerSurname", Json.str(passenger, "surname"),
                        "passengerTypeCode", typeCode(Json.str(passenger, "type")),
                        "segment", segment,
                        "order", order++,
                        "meal", code == null ? null : Json.obj("code", code, "name", name)));
            }
            list.add(Json.obj("flightId", Integer.parseInt(rph), "firstFlightId", rph, "passengerMealList", meals));
        }
        return list;
    }

    /** THYOriginDestinationAssistance of each flight: each passenger's special assistance on it. */
    static JsonArray passengerAssistance(Call call, JsonObject booking, JsonArray options) {
        JsonArray list = new JsonArray();
        for (JsonElement o : options) {
            String rph = Json.str(o.getAsJsonObject().getAsJsonArray("flightSegments").get(0).getAsJsonObject(), "rph");
            JsonArray assistance = new JsonArray();
            for (JsonElement p : Json.array(booking, "passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                JsonObject kept = null;
                for (JsonElement a : Json.array(booking, "assistance")) {
                    JsonObject x = a.getAsJsonObject();
                    if (Json.str(passenger, "id").equals(Json.str(x, "passenger")) && rph.equals(Json.str(x, "segment"))) {
                        kept = x;
                    }
                }
                String help = kept == null ? "NONE" : Json.str(kept, "assistance");
                String wheelchair = kept == null ? "NONE" : Json.str(kept, "wheelchair");
                assistance.add(Json.obj(
                        "passengerId", Json.str(passenger, "id"),
                        "rph", Json.str(passenger, "id"),
                        "passengerName", Json.str(passenger, "name"),
                        "passengerSurname", Json.str(passenger, "surname"),
                        "specialAssistance", Json.obj(
                                "assistanceItem", Json.obj("code", help, "name", nameOf(call, "assistance", help)),
                                "wheelChairItem", Json.obj("code", wheelchair, "name", nameOf(call, "wheelchairs", wheelchair)),
                                "hearingImpaired", kept != null && kept.get("hearing").getAsBoolean(),
                                "visuallyImpaired", kept != null && kept.get("visual").getAsBoolean())));
            }
            list.add(Json.obj("firstFlightId", rph, "passengerSpecialAssistanceList", assistance));
        }
        return list;
    }

    /** THYReservationDetailInfo of the booking, as the surname asked for it. */
    static JsonObject detail(Call call, JsonObject booking, String surname) {
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        boolean domestic = domestic(call, booking);
        boolean cancelled = "CANCELLED".equals(Json.str(booking, "status"));
        JsonArray options = cancelled ? new JsonArray() : options(call, booking);
        boolean divert = "DIVERT".equals(Json.str(booking, "irrStatus"));
        boolean purge = "IRROPS_PURGE_OR_NOITIN".equals(Json.str(booking, "irrStatus"));
        // the fares with their taxes, and the extras bought
        double total = booking.has("extrasPaid") ? booking.get("extrasPaid").getAsDouble() : 0;
        for (JsonObject segment : openSegments(booking)) {
            total += segmentPrice(call, booking, segment);
        }
        JsonObject info = Json.obj(
                "pnr", Json.str(booking, "pnr"),
                "surname", surname == null ? null : surname.trim().toUpperCase(),
                "ticketed", "TICKETED".equals(Json.str(booking, "status")),
                "success", true,
                "domestic", domestic,
                "agency", booking.has("agency") && booking.get("agency").getAsBoolean(),
                "statusCode", Json.str(booking, "status"),
                "tripType", options.size() > 1 ? "R" : "O",
                "reservationDate", Json.str(booking, "reservationDate"),
                // the last day to pay of a held booking alone: a paid one has none
                "lastDateReservation", "HELD".equals(Json.str(booking, "status")) ? Json.str(booking, "holdUntil") : null,
                "defaultEmdCurrencyCode", Json.str(currency, "code"),
                "originDestinationOptionList", options,
                // an agency's booking names its travellers only to those who give a ticket of it
                "airTravelerList", booking.has("openAddPassenger") ? new JsonArray() : travelers(booking),
                "openAddPassenger", booking.has("openAddPassenger"),
                "passengerMealList", passengerMeals(call, booking, options),
                "passengerAssistanceList", passengerAssistance(call, booking, options),
                "passengerBaggageList", Json.array(booking, "baggage"),
                "passengerPaidMealList", AncillaryHandler.paid(booking, "paidMeals"),
                "passengerSpeqList", Json.array(booking, "sportsEquipment"),
                "passengerPetcAvihList", AncillaryHandler.paid(booking, "pets"),
                "passengerCipLoungeList", Json.array(booking, "lounges"),
                "refundableSeatList", AncillaryHandler.refundableSeats(call, booking),
                "passengerTypeQuantityList", typeQuantities(booking),
                "contact", contact(booking),
                "grandTotal", Models.fare(currency, total),
                "fareSummary", Json.obj("grandTotal", Models.fare(currency, total)),
                "pnrValidForNameChange", nameChangeable(call, booking),
                "irrStatus", Json.str(booking, "irrStatus"),
                "irrChangeEnable", booking.has("irrStatus"),
                // a diverted flight (its segments marked), or one purged from the booking, is changed or cancelled
                // from the booking's ticket
                "divert", divert,
                "divertedRphList", divert ? Json.tree(disrupted(booking)) : null,
                "purge", purge,
                "ticketOptionList", divert || purge ? options : null,
                "pnrActions", Json.obj(
                        "addBaby", !cancelled,
                        "addFlight", !cancelled,
                        "businessUpgrade", !cancelled && !domestic,
                        "changeFlight", !cancelled,
                        "editPrimaryContact", !cancelled,
                        "exitSeat", !cancelled,
                        "fullCancelFlight", !cancelled,
                        "partialCancelFlight", !cancelled && options.size() > 1,
                        "payAndFly", "HELD".equals(Json.str(booking, "status"))));
        return info;
    }

    /** The ids (rph) of the booking's flights a disruption marked and not cancelled. */
    static java.util.List<String> disrupted(JsonObject booking) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonObject segment : openSegments(booking)) {
            if (segment.has("irr")) {
                ids.add(Json.str(segment, "id"));
            }
        }
        return ids;
    }

    /** Whether every flight of the booking is within the home country. */
    static boolean domestic(Call call, JsonObject booking) {
        String home = Json.str(call.data.settings, "homeCountry");
        for (JsonElement e : Json.array(booking, "segments")) {
            Data.Flight f = call.data.flight(Json.str(e.getAsJsonObject(), "flight"));
            if (!home.equals(call.data.countryOf(call.data.airport(f.from())).code())
                    || !home.equals(call.data.countryOf(call.data.airport(f.to())).code())) {
                return false;
            }
        }
        return true;
    }

    static int countPaying(JsonObject booking) {
        int n = 0;
        for (JsonElement e : Json.array(booking, "passengers")) {
            if (!"INFANT".equals(Json.str(e.getAsJsonObject(), "type"))) {
                n++;
            }
        }
        return n;
    }

    /** The departure of the segment: its date at its own time (a flight leaving hours from now) or the timetable's. */
    static LocalDateTime departure(Call call, JsonObject segment) {
        return CheckinHandler.departure(call.data, segment);
    }

    /** THYOriginDestinationOptions of the booking's flights not cancelled. */
    static JsonArray options(Call call, JsonObject booking) {
        JsonArray options = new JsonArray();
        for (JsonObject segment : openSegments(booking)) {
            options.add(option(call, booking, segment, options.size()));
        }
        return options;
    }

    /** THYOriginDestinationOption of one segment of the booking. */
    static JsonObject option(Call call, JsonObject booking, JsonObject segment, int index) {
        Data.Flight f = call.data.flight(Json.str(segment, "flight"));
        LocalDateTime dep = departure(call, segment);
        JsonArray segments = new JsonArray();
        segments.add(flightSegment(call, segment, index));
        return Json.obj(
                "optionId", String.valueOf(index),
                "pnr", Json.str(booking, "pnr"),
                "journeyDuration", f.minutes() * 60000L,
                "flightSegments", segments,
                "airTravellerList", travelers(booking),
                "isReturnFlight", index > 0,
                "checkinAvailable", checkinOpen(call, dep),
                "paidMealAvailable", true,
                "sportsEquipmentAvailable", true,
                "petcAvihAvailable", true,
                "cipLoungeAvailable", true,
                "overWeightBaggageAvailable", true,
                "exitSellEnable", true,
                // the flight's price: the passengers' fares with taxes (none for a flight a schedule change took off)
                "bookingPriceInfos", Json.tree(java.util.List.of(Json.obj(
                        "selectedPrice", true, "passengerFare", Json.obj("totalFare", Models.fare(Models.currency(call.data,
                                Json.str(booking, "currency")), segmentPrice(call, booking, segment)))))));
    }

    /**
     * What the booking pays for the segment: each passenger's fare (the segment's fare times the passenger type's
     * share) with its taxes, as the flight was priced (an infant pays no per-flight surcharge), less the percentage of
     * a promotion taken (of the fare, or of all where it covers the taxes); nothing for a flight taken off by a
     * schedule change (WK), which one offered replaces.
     */
    private static double segmentPrice(Call call, JsonObject booking, JsonObject segment) {
        if ("WK".equals(Json.str(segment, "irr"))) {
            return 0;
        }
        Fares fares = new Fares(call);
        double percent = booking.has("promoPercent") ? booking.get("promoPercent").getAsInt() : 0;
        boolean promoTaxes = booking.has("promoTaxes") && booking.get("promoTaxes").getAsBoolean();
        double total = 0;
        for (JsonElement e : Json.array(booking, "passengers")) {
            String type = typeCode(Json.str(e.getAsJsonObject(), "type"));
            double base = Fares.round(Json.num(segment, "fare") * fares.passengerType(type).get("fareShare").getAsDouble());
            double price = fares.withTaxes(base, "INF".equals(type) ? 0 : 1);
            total += price - (promoTaxes ? price : base) * percent / 100;
        }
        return Fares.round(total);
    }

    static boolean checkinOpen(Call call, LocalDateTime departure) {
        JsonObject checkin = call.data.settings.getAsJsonObject("checkin");
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(departure.minusHours(checkin.get("opensHours").getAsInt()))
                && now.isBefore(departure.minusMinutes(checkin.get("closesMinutes").getAsInt()));
    }

    /** THYBookingFlightSegment of a segment of the booking. */
    static JsonObject flightSegment(Call call, JsonObject segment, int optionId) {
        Data.Flight f = call.data.flight(Json.str(segment, "flight"));
        LocalDateTime dep = departure(call, segment);
        String number = f.flight();
        String home = Json.str(call.data.settings, "homeCountry");
        boolean domestic = home.equals(call.data.countryOf(call.data.airport(f.from())).code())
                && home.equals(call.data.countryOf(call.data.airport(f.to())).code());
        return Json.obj(
                "rph", Json.str(segment, "id"),
                "departureDateTime", dep,
                "arrivalDateTime", dep.plusMinutes(f.minutes()),
                "flightCode", Json.obj("airlineCode", number.substring(0, 2), "flightNumber", number.substring(2)),
                "departureAirportCode", f.from(),
                "arrivalAirportCode", f.to(),
                "operatingAirlineCode", number.substring(0, 2),
                "status", segment.has("irr") ? Json.str(segment, "irr") : "HK",
                "cabinType", Json.str(segment, "cabin"),
                "brandCode", Json.str(segment, "brand"),
                "brandName", Json.str(call.data.file("manage.json").getAsJsonObject().getAsJsonObject("brands"),
                        Json.str(segment, "brand")),
                "fareBasisCode", Json.str(segment, "brand"),
                "resBookDesigCode", "BUSINESS".equals(Json.str(segment, "cabin")) ? "C" : "Y",
                "domestic", domestic,
                "seatSelection", true,
                "mealSelectionAvailable", !domestic,
                "ssrSelectionAvailable", true,
                "paidMealAvailable", true,
                "cipLoungeAvailable", true,
                "checkinAvailable", checkinOpen(call, dep),
                "originDestinationOptionId", optionId,
                "journeyDurationInMilis", f.minutes() * 60000,
                "equipment", "73H");
    }

    static String typeCode(String type) {
        switch (type == null ? "" : type) {
            case "CHILD":
            case "CHD":
                return "CHD";
            case "INFANT":
            case "INF":
                return "INF";
            default:
                return "ADT";
        }
    }

    /** THYTravelerPassenger of each passenger of the booking. */
    static JsonArray travelers(JsonObject booking) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : Json.array(booking, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray tickets = new JsonArray();
            if (Json.str(p, "ticket") != null) {
                tickets.add(Json.str(p, "ticket"));
            }
            String birth = Json.str(p, "birthDate");
            list.add(Json.obj(
                    "rph", Json.str(p, "id"),
                    "travelerRefNo", Json.str(p, "id"),
                    "passengerIndex", index++,
                    "title", Json.str(p, "title"),
                    // GenderType's ordinal, by the title
                    "gender", java.util.List.of("MS", "MR", "", "MISS", "MSTR").indexOf(String.valueOf(Json.str(p, "title"))),
                    "name", Json.obj("givenName", Json.str(p, "name"), "lastName", Json.str(p, "surname"),
                            "namePrefix", Json.str(p, "title")),
                    "birthDate", birth == null ? null : birth + " 00:00",
                    "passengerTypeCode", typeCode(Json.str(p, "type")),
                    "eTicketNumbers", tickets,
                    "ffpProgramsNumber", Json.str(p, "ffp"),
                    "ffpProgramsName", Json.str(p, "ffp") == null ? null : Json.str(p, "ffp").substring(0, 2),
                    "accompanied", Json.str(p, "infantOf") != null,
                    "editable", true));
        }
        return list;
    }

    static JsonArray typeQuantities(JsonObject booking) {
        JsonObject counts = new JsonObject();
        for (JsonElement e : Json.array(booking, "passengers")) {
            String code = typeCode(Json.str(e.getAsJsonObject(), "type"));
            counts.addProperty(code, counts.has(code) ? counts.get(code).getAsInt() + 1 : 1);
        }
        JsonArray list = new JsonArray();
        for (String code : counts.keySet()) {
            list.add(Json.obj("passengerType", code, "quantity", counts.get(code).getAsInt()));
        }
        return list;
    }

    /** THYPhoneNumber of the booking's contact. */
    static JsonObject contact(JsonObject booking) {
        JsonObject c = booking.getAsJsonObject("contact");
        JsonObject first = Json.array(booking, "passengers").get(0).getAsJsonObject();
        return Json.obj(
                "contactEmail", Json.str(c, "email"),
                "contactName", Json.str(first, "name") + " " + Json.str(first, "surname"),
                "contactPhone", Json.obj(
                        "phone", Json.str(c, "phone"),
                        "phoneCountryCode", Json.str(c, "phoneCountryCode")));
    }
}
