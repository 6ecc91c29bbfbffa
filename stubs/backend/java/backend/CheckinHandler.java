// Stand-in of the airline backend: the "checkin/" area of the app's RequestInterface (find a booking for check-in,
// passengers and their documents, seats, check-in itself, boarding passes), on the bookings of the State, and the
// few endpoints of other prefixes that check-in calls (merchOffer/ seat packages, catalog and seat pricing for the
// CHECK_IN module only; booking/ frequent-flyer validation and number; milesandsmiles/ frequent-flyer programmes). What check-in changes is kept on the booking's passengers: "checkin" by segment id
// (checkedIn, seat, boardingPass, unpaidFrom; emd and seatPrice of a seat bought in manage booking), "apis" (the travel document entered), "ffp" and "sentTo".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CheckinHandler implements Area {

    /** FAILED_WITH_POPUP: the app shows statusDesc in a dialog. */
    static final int FAILED_POPUP = 50;

    /** The approval codes sent for frequent-flyer numbers: "PNR passenger card" to code. */
    private final Map<String, String> approvalCodes = new ConcurrentHashMap<>();

    /** The surname each PNR was found with (searchPassenger): later check-in requests name the PNR alone. */
    private final Map<String, String> surnames = new ConcurrentHashMap<>();

    @Override
    public Reply handle(Call call) {
        String endpoint = call.method + " " + call.path.substring(Backend.SERVICES.length());
        if (endpoint.startsWith("GET milesandsmiles/dropdown/ffpProgramsDetailsList/")) {
            return programmes(call);
        }
        switch (endpoint) {
            case "POST checkin/searchPassenger":
                return searchPassenger(call);
            case "POST checkin/flightPassenger":
                return flightPassenger(call);
            case "POST checkin/quickApisFormEntry":
                return quickApis(call);
            case "POST checkin/getSeatMap":
                return seatMap(call);
            case "POST checkin/validateSeatSell":
                return validateSeatSell(call);
            case "POST checkin/assignSeat":
                return assignSeat(call, false);
            case "POST checkin/randomAssignSeat":
                return assignSeat(call, true);
            case "POST checkin/dismissSeatAssignment":
                return dismissSeats(call);
            case "POST booking/getMemberFlights":
                return memberFlights(call);
            case "POST checkin/documentType":
                return documentTypes(call);
            case "POST booking/validateAddFqtvPassenger":
                return validateFfp(call);
            case "POST checkin/addFQTV":
                return addFfp(call);
            case "POST booking/addFqtv":
                return addBookingFfp(call);
            case "POST checkin/enterApi":
                return enterApis(call);
            case "POST checkin/checkin":
                return finalizeCheckin(call);
            case "POST checkin/boardingPass":
                return boardingPass(call);
            case "POST checkin/refreshBoardingPass":
                return refreshBoardingPass(call);
            case "POST checkin/sendBoardingPassEmail":
                return sendBoardingPass(call, "email", "[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}");
            case "POST checkin/sendBoardingPassSMS":
                return sendBoardingPass(call, "msisdn", "\\+?[0-9]{10,15}");
            case "POST merchOffer/getSeatPackages":
                return call.body.has("selectedPassengerForCheckinRphList") ? seatPackages(call) : null;
            case "POST merchOffer/getMerchOfferPricing":
                return "CHECK_IN".equals(call.str("moduleType")) ? seatPricing(call) : null;
            case "POST merchOffer/getCatalog":
                return "CHECK_IN".equals(call.str("moduleType")) ? catalog(call) : null;
            default:
                return null;
        }
    }

    /**
     * GetSearchPassengerResponse: the booking of referenceNumber and lastName with its flights whose check-in is open
     * now; an unknown booking, or one with no flight open for check-in, fails with a popup saying why.
     */
    private Reply searchPassenger(Call call) {
        String pnr = call.str("referenceNumber");
        String surname = call.str("lastName");
        JsonObject booking = call.state.booking(pnr, surname);
        if (booking == null) {
            return call.fail(200, FAILED_POPUP, "No booking " + pnr + " with a passenger " + surname + " was found.");
        }
        surnames.put(Json.str(booking, "pnr"), surname.trim());
        JsonObject info = checkinInfo(call, booking);
        if (Json.array(info, "originDestinationFlightList").isEmpty()) {
            return call.fail(200, FAILED_POPUP, notOpenText(call, booking));
        }
        JsonObject r = call.ok();
        r.add("checkinInfo", info);
        return Reply.ok(r);
    }

    /** GetFlightPassengerResponse: the passengers of the flight (flightId) of the booking (referenceNumber). */
    private Reply flightPassenger(Call call) {
        JsonObject booking = bookingOf(call, call.str("referenceNumber"));
        JsonObject segment = booking == null ? null : ManageBookingHandler.segment(booking, call.str("flightId"));
        if (segment == null || !isOpen(call.data, segment)) {
            return call.fail(200, FAILED_POPUP, "Check-in is not open for flight " + call.str("flightId") + " of booking "
                    + call.str("referenceNumber") + ".");
        }
        JsonObject r = call.ok();
        r.add("checkinInfo", checkinInfo(call, booking));
        return Reply.ok(r);
    }

    /**
     * QuickApisFormEntryResponse: for a domestic booking (reservationIdentifier), the passengers without a document get
     * the one the booking already tells: a national identity of the home country with their birth date.
     */
    private Reply quickApis(Call call) {
        JsonObject id = call.body.getAsJsonObject("reservationIdentifier");
        JsonObject booking = id == null ? null : call.state.booking(Json.str(id, "pnrNumber"), Json.str(id, "surname"));
        if (booking == null) {
            return call.fail(200, FAILED_POPUP, "No booking " + (id == null ? null : Json.str(id, "pnrNumber")));
        }
        String home = Json.str(call.data.settings, "homeCountry");
        Data.Country country = call.data.country(home);
        JsonObject nationality = Json.obj("code", home, "name", Data.text(country.name(), call.lang()));
        for (JsonElement e : Json.array(booking, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("apis")) {
                p.add("apis", Json.obj("documentType", "NATIONAL_ID", "nationality", nationality,
                        "countryOfIssuance", nationality, "birthday", Json.str(p, "birthDate")));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", checkinInfo(call, booking));
        return Reply.ok(r);
    }

    /**
     * FinalizeCheckInResponse: checks in the passengers (passengerList, indexes) on the flights (flightList, segment
     * ids) of the booking (pnr, lastName): each whose check-in is open, with a travel document where the flight needs
     * one; a passenger without a seat gets the first free seat of no charge. The reply asks for the bag-drop reminder
     * at the departure airport and names the flight's notification topic.
     */
    private Reply finalizeCheckin(Call call) {
        JsonObject booking = bookingOf(call, call.str("pnr"));
        if (booking == null) {
            return call.fail(200, FAILED_POPUP, "No booking " + call.str("pnr"));
        }
        JsonObject map = call.data.file("checkin.json").getAsJsonObject().getAsJsonObject("seatMap");
        JsonObject first = null;
        for (JsonElement f : Json.array(call.body, "flightList")) {
            JsonObject segment = ManageBookingHandler.segment(booking, f.getAsString());
            if (segment == null || !isOpen(call.data, segment)) {
                return call.fail(200, FAILED_POPUP, "Check-in is not open for flight " + f.getAsString() + ".");
            }
            first = first == null ? segment : first;
            for (JsonElement i : Json.array(call.body, "passengerList")) {
                JsonObject passenger = ManageBookingHandler.passenger(booking, i.getAsString());
                if (passenger == null) {
                    return call.fail(200, FAILED_POPUP, "No passenger " + i.getAsString() + " in booking " + call.str("pnr"));
                }
                if (!isDomestic(call.data, segment) && !passenger.has("apis")) {
                    return call.fail(200, FAILED_POPUP, "The travel document of " + Json.str(passenger, "name") + " "
                            + Json.str(passenger, "surname") + " is missing.");
                }
            }
        }
        if (first == null) {
            return call.fail(200, FAILED_POPUP, "No flight to check in.");
        }
        for (JsonElement f : Json.array(call.body, "flightList")) {
            JsonObject segment = ManageBookingHandler.segment(booking, f.getAsString());
            for (JsonElement i : Json.array(call.body, "passengerList")) {
                JsonObject state = checkinOf(ManageBookingHandler.passenger(booking, i.getAsString()), f.getAsString());
                if (!state.has("seat")) {
                    state.addProperty("seat", freeSeat(map, takenSeats(call, segment)));
                }
                state.addProperty("checkedIn", true);
            }
        }
        Data.Airport from = call.data.airport(call.data.flight(Json.str(first, "flight")).from());
        JsonObject info = checkinInfo(call, booking);
        info.addProperty("sendBagDropPush", true);
        info.addProperty("airportName", Data.text(from.name(), call.lang()));
        JsonObject r = call.ok();
        r.add("checkinInfo", info);
        r.addProperty("notifTopic", "flight_" + Json.str(first, "flight") + "_" + Json.str(first, "date"));
        return Reply.ok(r);
    }

    // ---- frequent-flyer numbers

    /** GetFFProgramDetailResponse: the data file's frequent-flyer programmes (airline code, name). */
    private static Reply programmes(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.file("checkin.json").getAsJsonObject().getAsJsonArray("programmes")) {
            JsonObject p = e.getAsJsonObject();
            list.add(Json.obj("code", Json.str(p, "code"), "name", Json.str(p, "name")));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("ffpProgramsDetailsList", list));
        return Reply.ok(r);
    }

    /**
     * ValidateFQTVPassengerResponse: the number (airTraveler ffpProgramsNumber of programme ffpProgramCardType) must
     * have the form of the data file's programme, and a number of the data file's member is only the member's; then
     * an approval code is sent by SMS to the booking's contact phone, as the reply tells (smsSended).
     */
    private Reply validateFfp(Call call) {
        JsonObject booking = call.state.booking(call.str("pnr"), call.str("lastName"));
        JsonObject traveler = call.body.getAsJsonObject("airTraveler");
        JsonObject passenger = booking == null || traveler == null ? null : ManageBookingHandler.passenger(booking, Json.str(traveler, "rph"));
        if (passenger == null) {
            return call.fail(200, FAILED_POPUP, "No passenger " + call.str("lastName") + " in booking " + call.str("pnr"));
        }
        String airline = Json.str(traveler, "ffpProgramCardType");
        String number = Json.str(traveler, "ffpProgramsNumber") == null ? "" : Json.str(traveler, "ffpProgramsNumber").trim();
        String fault = ffpFault(call, passenger, airline, number);
        if (fault != null) {
            return call.fail(200, FAILED_POPUP, fault);
        }
        String code = State.randomText("0123456789", 6);
        approvalCodes.put(Json.str(booking, "pnr") + " " + Json.str(passenger, "id") + " " + airline + number, code);
        JsonObject contact = booking.getAsJsonObject("contact");
        call.state.send(Json.str(contact, "phoneCountryCode") + Json.str(contact, "phone"),
                "Your approval code is " + code);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("smsSended", true, "success", true));
        return Reply.ok(r);
    }

    /**
     * UpdateFqtvResponse: with the approval code sent for it, the passenger (passengerIndex) of the booking (pnr,
     * surname) gets the frequent-flyer number (airlineCode, cardNumber) on all the booking's flights.
     */
    private Reply addFfp(Call call) {
        JsonObject booking = call.state.booking(call.str("pnr"), call.str("surname"));
        JsonObject passenger = booking == null ? null : ManageBookingHandler.passenger(booking, call.str("passengerIndex"));
        if (passenger == null) {
            return call.fail(200, FAILED_POPUP, "No passenger " + call.str("passengerIndex") + " in booking " + call.str("pnr"));
        }
        String card = call.str("airlineCode") + call.str("cardNumber");
        String code = approvalCodes.get(Json.str(booking, "pnr") + " " + Json.str(passenger, "id") + " " + card);
        if (code == null || !code.equals(call.str("approvalCode"))) {
            return call.fail(200, FAILED_POPUP, "The approval code is not valid.");
        }
        approvalCodes.remove(Json.str(booking, "pnr") + " " + Json.str(passenger, "id") + " " + card);
        passenger.addProperty("ffp", card);
        JsonObject r = call.ok();
        r.add("checkinInfo", checkinInfo(call, booking));
        return Reply.ok(r);
    }

    /**
     * AddFQTVResponse: as addFfp, from manage booking: the passenger (airTraveler rph) of the booking (pnrNumber,
     * lastName) gets the number (ffpProgramsNumber of programme ffpProgramCardType) with the approval code sent for
     * it; the passenger as the booking holds it now.
     */
    private Reply addBookingFfp(Call call) {
        JsonObject booking = call.state.booking(call.str("pnrNumber"), call.str("lastName"));
        JsonObject traveler = call.body.getAsJsonObject("airTraveler");
        JsonObject passenger = booking == null || traveler == null ? null : ManageBookingHandler.passenger(booking, Json.str(traveler, "rph"));
        if (passenger == null) {
            return call.fail(200, FAILED_POPUP, "No passenger " + call.str("lastName") + " in booking " + call.str("pnrNumber"));
        }
        String card = Json.str(traveler, "ffpProgramCardType") + String.valueOf(Json.str(traveler, "ffpProgramsNumber")).trim();
        String key = Json.str(booking, "pnr") + " " + Json.str(passenger, "id") + " " + card;
        if (approvalCodes.get(key) == null || !approvalCodes.get(key).equals(call.str("approvalCode"))) {
            return call.fail(200, FAILED_POPUP, "The approval code is not valid.");
        }
        approvalCodes.remove(key);
        passenger.addProperty("ffp", card);
        JsonObject updated = null;
        for (JsonElement e : ManageBookingHandler.travelers(booking)) {
            updated = Json.str(e.getAsJsonObject(), "rph").equals(Json.str(passenger, "id")) ? e.getAsJsonObject() : updated;
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true, "airTraveler", updated));
        return Reply.ok(r);
    }

    /** Why the programme's number cannot be the passenger's, or null when it can. */
    private static String ffpFault(Call call, JsonObject passenger, String airline, String number) {
        for (JsonElement e : call.data.file("checkin.json").getAsJsonObject().getAsJsonArray("programmes")) {
            JsonObject p = e.getAsJsonObject();
            if (Json.str(p, "code").equals(airline)) {
                if (!number.matches(Json.str(p, "number"))) {
                    return number + " is not a " + Json.str(p, "name") + " number.";
                }
                JsonObject m = call.state.member(airline + number);
                if (m != null && !Json.str(m, "surname").equalsIgnoreCase(Json.str(passenger, "surname"))) {
                    return airline + number + " is the " + Json.str(p, "name") + " number of another passenger.";
                }
                return null;
            }
        }
        return "There is no frequent-flyer programme " + airline + ".";
    }

    // ---- travel documents (APIS)

    /**
     * GetApisDocumentTypesResponse: for each segment sent (segmentList), the documents of the kind asked for (type
     * PRIMARY or ADDITIONAL) of the data file; the purpose of the visit is asked where a segment lands in one of the
     * data file's purposeOfVisitCountries.
     */
    private static Reply documentTypes(Call call) {
        JsonObject file = call.data.file("checkin.json").getAsJsonObject();
        String type = "ADDITIONAL".equals(call.str("type")) ? "ADDITIONAL" : "PRIMARY";
        JsonArray docs = new JsonArray();
        for (JsonElement e : file.getAsJsonObject("documentTypes").getAsJsonArray(type)) {
            JsonObject d = e.getAsJsonObject();
            docs.add(Json.obj("code", Json.str(d, "code"), "name", text(d.getAsJsonObject("name"), call.lang())));
        }
        JsonArray list = new JsonArray();
        boolean purpose = false;
        for (JsonElement e : Json.array(call.body, "segmentList")) {
            JsonObject seg = e.getAsJsonObject();
            list.add(Json.obj("flightIndex", seg.get("index"), "docList", docs));
            JsonObject arrival = seg.getAsJsonObject("arrivalInformation");
            purpose |= arrival != null && contains(file.getAsJsonArray("purposeOfVisitCountries"), Json.str(arrival, "countryCode"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("apisSegmentDocList", list, "showPurposeOfVisit", purpose));
        return Reply.ok(r);
    }

    /**
     * EnterApisResponse: keeps the travel document of each passenger of apisRequestInfoList (pnrNumber,
     * passengerIndex) on the booking. A document is refused when its number is not 6–9 letters and digits, when it
     * expires before the booking's last flight, when the nationality or issuing country is not one the data knows, or
     * when the birth date is not the passenger's.
     */
    private Reply enterApis(Call call) {
        JsonArray list = Json.array(call.body, "apisRequestInfoList");
        JsonObject booking = null;
        for (JsonElement e : list) {
            JsonObject doc = e.getAsJsonObject();
            booking = bookingOf(call, Json.str(doc, "pnrNumber"));
            JsonObject passenger = booking == null ? null : ManageBookingHandler.passenger(booking, Json.str(doc, "passengerIndex"));
            if (passenger == null) {
                return call.fail(200, FAILED_POPUP, "No passenger " + Json.str(doc, "passengerIndex") + " in booking "
                        + Json.str(doc, "pnrNumber"));
            }
            String fault = documentFault(call, booking, passenger, doc);
            if (fault != null) {
                return call.fail(200, FAILED_POPUP, fault);
            }
            JsonObject kept = doc.deepCopy();
            for (String field : new String[] {"pnrNumber", "passengerIndex", "name", "lastName", "completed"}) {
                kept.remove(field);
            }
            passenger.add("apis", kept);
        }
        if (booking == null) {
            return call.fail(200, FAILED_POPUP, "No travel document was sent.");
        }
        JsonObject r = call.ok();
        r.add("checkinInfo", checkinInfo(call, booking));
        return Reply.ok(r);
    }

    /** Why the document (THYEnterApis) cannot be kept for the passenger, or null when it can. */
    private static String documentFault(Call call, JsonObject booking, JsonObject passenger, JsonObject doc) {
        String who = Json.str(passenger, "name") + " " + Json.str(passenger, "surname");
        String number = Json.str(doc, "passportNo");
        if (number == null || !number.trim().toUpperCase().matches("[A-Z0-9]{6,9}")) {
            return "The document number of " + who + " is not valid.";
        }
        LocalDate expires = birthDate(Json.str(doc, "dateOfDocumentExpiration"));
        JsonArray segments = Json.array(booking, "segments");
        LocalDate last = LocalDate.parse(Json.str(segments.get(segments.size() - 1).getAsJsonObject(), "date"));
        if (expires == null || expires.isBefore(last)) {
            return "The document of " + who + " expires before the last flight of the booking.";
        }
        for (String field : new String[] {"nationality", "countryOfIssuance"}) {
            JsonObject country = doc.getAsJsonObject(field);
            if (country == null || call.data.country(Json.str(country, "code")) == null) {
                return "The " + ("nationality".equals(field) ? "nationality" : "issuing country") + " of " + who + " is not known.";
            }
        }
        LocalDate birth = birthDate(Json.str(doc, "birthday"));
        if (birth != null && !birth.equals(birthDate(Json.str(passenger, "birthDate")))) {
            return "The birth date of " + who + " is not the one of the booking.";
        }
        return null;
    }

    private static String text(JsonObject texts, String lang) {
        String t = Json.str(texts, lang);
        return t != null ? t : Json.str(texts, "en");
    }

    // ---- boarding passes

    /**
     * GetBoardingPassResponse: the boarding passes of the passenger (passengerId) on the flights (flightIdList) of the
     * booking (pnr, surname), each with its IATA bar-coded boarding pass text and that text drawn as a QR code image
     * (qrCode, PNG in Base64); only a checked-in passenger has one. The passes are marked printed.
     */
    private Reply boardingPass(Call call) {
        JsonObject booking = bookingOf(call, call.str("pnr"));
        JsonObject passenger = booking == null ? null : ManageBookingHandler.passenger(booking, call.str("passengerId"));
        if (passenger == null) {
            return call.fail(200, FAILED_POPUP, "No passenger " + call.str("passengerId") + " in booking " + call.str("pnr"));
        }
        JsonArray flights = new JsonArray();
        for (JsonElement f : Json.array(call.body, "flightIdList")) {
            JsonObject segment = ManageBookingHandler.segment(booking, f.getAsString());
            JsonObject state = segment == null ? null : checkinOf(passenger, f.getAsString());
            if (state == null || !state.has("checkedIn")) {
                return call.fail(200, FAILED_POPUP, Json.str(passenger, "name") + " " + Json.str(passenger, "surname")
                        + " is not checked in for flight " + f.getAsString() + ".");
            }
            state.addProperty("boardingPass", true);
            flights.add(boardingFlight(call, booking, passenger, segment));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("surname", Json.str(passenger, "surname"), "flights", flights));
        return Reply.ok(r);
    }

    /** GetBoardingPassRefreshResponse: the passes the app holds (flights: pnr, flightId, passengerId), made anew. */
    private Reply refreshBoardingPass(Call call) {
        JsonArray flights = new JsonArray();
        for (JsonElement e : Json.array(call.body, "flights")) {
            JsonObject held = e.getAsJsonObject();
            JsonObject booking = call.state.booking(Json.str(held, "pnr"), Json.str(held, "surname"));
            JsonObject passenger = booking == null ? null : ManageBookingHandler.passenger(booking, Json.str(held, "passengerId"));
            JsonObject segment = booking == null ? null : ManageBookingHandler.segment(booking, Json.str(held, "flightId"));
            if (passenger != null && segment != null && checkinOf(passenger, Json.str(segment, "id")).has("checkedIn")) {
                flights.add(boardingFlight(call, booking, passenger, segment));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("flights", flights));
        return Reply.ok(r);
    }

    /**
     * SendBoardingPassEmail/SMSResponse: the pass of the passenger (pnr, passengerId, surname) is sent to the address
     * given (email or msisdn, checked for its form); what was sent is kept on the passenger's check-in ("sentTo").
     */
    private Reply sendBoardingPass(Call call, String field, String form) {
        JsonObject booking = bookingOf(call, call.str("pnr"));
        JsonObject passenger = booking == null ? null : ManageBookingHandler.passenger(booking, call.str("passengerId"));
        String to = call.str(field);
        if (passenger == null) {
            return call.fail(200, FAILED_POPUP, "No passenger " + call.str("passengerId") + " in booking " + call.str("pnr"));
        }
        if (to == null || !to.trim().matches(form)) {
            return call.fail(200, FAILED_POPUP, "The boarding pass cannot be sent to " + to + ".");
        }
        JsonObject sent = passenger.getAsJsonObject("sentTo");
        if (sent == null) {
            sent = new JsonObject();
            passenger.add("sentTo", sent);
        }
        sent.addProperty(field, to.trim());
        call.state.send(to.trim(), "Boarding pass of " + Json.str(passenger, "name") + " " + Json.str(passenger, "surname")
                + ", booking " + Json.str(booking, "pnr"));
        return Reply.ok(call.ok());
    }

    /** THYBoardingFlight of the passenger on the segment: its flight, seat, ticket and the bar-coded pass. */
    private static JsonObject boardingFlight(Call call, JsonObject booking, JsonObject passenger, JsonObject segment) {
        JsonObject seg = segment(call, segment);
        JsonObject state = checkinOf(passenger, Json.str(segment, "id"));
        String bcbp = bcbp(call.data, booking, passenger, segment, Json.str(state, "seat"));
        return Json.obj(
                "pnr", Json.str(booking, "pnr"),
                "flightId", Json.str(segment, "id"),
                "passengerId", Integer.parseInt(Json.str(passenger, "id")),
                "name", Json.str(passenger, "name"),
                "surname", Json.str(passenger, "surname"),
                "ticketNumber", Json.str(passenger, "ticket"),
                "formattedTicketNumber", Json.str(passenger, "ticket"),
                "ffNumber", Json.str(passenger, "ffp"),
                "flightCode", seg.get("flightCode"),
                "departureInformation", seg.get("departureInformation"),
                "arrivalInformation", seg.get("arrivalInformation"),
                "cabin", Json.str(segment, "cabin"),
                "seat", Json.str(state, "seat"),
                "group", "BUSINESS".equals(Json.str(segment, "cabin")) ? "1" : "3",
                "securityNo", String.format("%03d", Integer.parseInt(Json.str(passenger, "id"))),
                "boardingPassBarcode", bcbp,
                "qrCode", qrPng(bcbp),
                "mbpPrintable", true);
    }

    /**
     * The IATA bar-coded boarding pass (format M, one leg, electronic ticket): name, PNR, route, carrier, flight
     * number, day of the year, compartment, seat, check-in sequence (the passenger's id) and passenger status.
     */
    static String bcbp(Data data, JsonObject booking, JsonObject passenger, JsonObject segment, String seat) {
        Data.Flight f = data.flight(Json.str(segment, "flight"));
        String name = (Json.str(passenger, "surname") + "/" + Json.str(passenger, "name")).toUpperCase();
        String seatText = seat == null ? "0000" : String.format("%03d%s", Integer.parseInt(seat.replaceAll("[^0-9]", "")),
                seat.replaceAll("[0-9]", ""));
        return "M1" + pad(name, 20) + "E" + pad(Json.str(booking, "pnr"), 7) + f.from() + f.to()
                + pad(f.flight().substring(0, 2), 3) + pad(String.format("%04d", Integer.parseInt(f.flight().substring(2))), 5)
                + String.format("%03d", LocalDate.parse(Json.str(segment, "date")).getDayOfYear())
                + ("BUSINESS".equals(Json.str(segment, "cabin")) ? "C" : "Y") + seatText
                + pad(String.format("%04d", Integer.parseInt(Json.str(passenger, "id"))), 5) + "1" + "00";
    }

    private static String pad(String text, int length) {
        String t = text.length() > length ? text.substring(0, length) : text;
        return t + " ".repeat(length - t.length());
    }

    /** The text as a QR code, a PNG image in Base64. */
    private static String qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- seats

    /**
     * GetSeatMapResponse: the seat map of the data file (checkin.json "seatMap") for the flight (flightId) of the
     * booking: seats taken by passengers of any booking on the same flight and day are occupied, exit and preferred
     * rows are chargeable at the data file's prices in the booking's currency; each seat carries a fare for each
     * passenger of the request (passengerList).
     */
    private Reply seatMap(Call call) {
        JsonObject booking = bookingOf(call, call.str("pnr"));
        JsonObject segment = booking == null ? null : ManageBookingHandler.segment(booking, call.str("flightId"));
        if (segment == null) {
            return call.fail(200, FAILED_POPUP, "No flight " + call.str("flightId") + " in booking " + call.str("pnr"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("seatMapInfo", seatMapInfo(call, booking, segment, Json.array(call.body, "passengerList"))));
        return Reply.ok(r);
    }

    static JsonObject seatMapInfo(Call call, JsonObject booking, JsonObject segment, JsonArray passengers) {
        JsonObject map = call.data.file("checkin.json").getAsJsonObject().getAsJsonObject("seatMap");
        java.util.Set<String> taken = takenSeats(call, segment);
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        JsonArray keys = array(Json.tree(""));
        for (JsonElement c : map.getAsJsonArray("columns")) {
            keys.add(c);
        }
        keys.add("");
        JsonArray rows = new JsonArray();
        for (int row = map.get("firstRow").getAsInt(); row <= map.get("lastRow").getAsInt(); row++) {
            JsonArray elements = array(Json.obj("cabinElementType", "EDGE"));
            for (JsonElement c : map.getAsJsonArray("columns")) {
                String column = c.getAsString();
                if (column.isEmpty()) {
                    elements.add(Json.obj("cabinElementType", "CORRIDOR"));
                    continue;
                }
                String number = row + column;
                Double price = seatPrice(map, row);
                JsonArray fares = new JsonArray();
                for (JsonElement p : passengers) {
                    fares.add(Json.obj("passengerIndex", p.getAsString(),
                            "baseFare", Models.fare(currency, price == null ? 0 : price)));
                }
                boolean exit = contains(map.getAsJsonArray("exitRows"), row);
                elements.add(Json.obj("cabinElementType", "SEAT", "seat", Json.obj(
                        "seatNumber", number,
                        "occupied", taken.contains(number),
                        "seatType", taken.contains(number) ? "CHECKED_IN" : "USABLE",
                        "chargeable", price != null,
                        "passengerSeatFareList", fares,
                        "properties", Json.obj(
                                "exit", exit,
                                "legroom", exit,
                                "preferred", contains(map.getAsJsonArray("preferredRows"), row),
                                "window", contains(map.getAsJsonArray("windowColumns"), column),
                                "aisle", contains(map.getAsJsonArray("aisleColumns"), column),
                                "notForInfant", exit,
                                "notForChild", exit))));
            }
            elements.add(Json.obj("cabinElementType", "EDGE"));
            rows.add(Json.obj("rowNumber", row, "cabinElement", elements));
        }
        JsonArray fareMaps = new JsonArray();
        for (JsonElement p : passengers) {
            JsonObject prices = map.getAsJsonObject("prices");
            String free = call.data.label(call.lang(), "Free");
            fareMaps.add(Json.obj("passengerIndex", p.getAsString(), "seatFareMap", Json.obj(
                    "EXIT", Json.obj("baseFare", Models.fare(currency, prices.get("exit").getAsDouble())),
                    "PREFERRED", Json.obj("baseFare", Models.fare(currency, prices.get("preferred").getAsDouble())),
                    "WINDOW", Json.obj("freeFare", free),
                    "CORRIDOR", Json.obj("freeFare", free))));
        }
        return Json.obj("columnKeys", keys, "seatRows", rows, "rowStartingIndex", map.get("firstRow").getAsInt(),
                "cabinType", Json.str(segment, "cabin"), "seatFareMap", Json.obj("passengerSeatFareMapList", fareMaps));
    }

    /** The price of a seat of the row in the base currency (exit and preferred rows), or null when it is free. */
    static Double seatPrice(JsonObject map, int row) {
        JsonObject prices = map.getAsJsonObject("prices");
        if (contains(map.getAsJsonArray("exitRows"), row)) {
            return prices.get("exit").getAsDouble();
        }
        return contains(map.getAsJsonArray("preferredRows"), row) ? prices.get("preferred").getAsDouble() : null;
    }

    /** The seats held on the segment's flight and day by the passengers of every booking the backend keeps. */
    static java.util.Set<String> takenSeats(Call call, JsonObject segment) {
        java.util.Set<String> taken = new java.util.HashSet<>();
        for (JsonObject b : call.state.allBookings()) {
            for (JsonElement se : Json.array(b, "segments")) {
                JsonObject s = se.getAsJsonObject();
                if (Json.str(s, "flight").equals(Json.str(segment, "flight")) && Json.str(s, "date").equals(Json.str(segment, "date"))) {
                    for (JsonElement p : Json.array(b, "passengers")) {
                        String seat = Json.str(checkinOf(p.getAsJsonObject(), Json.str(s, "id")), "seat");
                        if (seat != null) {
                            taken.add(seat);
                        }
                    }
                }
            }
        }
        return taken;
    }

    /**
     * CheckInValidateSeatSellResponse: an exit seat is refused to a child, to a passenger under the data file's age
     * or travelling with an infant (seatPassenger against seatProperties).
     */
    private static Reply validateSeatSell(Call call) {
        JsonObject passenger = call.body.getAsJsonObject("seatPassenger");
        JsonObject seat = call.body.getAsJsonObject("seatProperties");
        boolean exit = seat != null && seat.has("exit") && seat.get("exit").getAsBoolean();
        if (exit && passenger != null) {
            String type = Json.str(passenger, "passengerTypeCode");
            boolean accompanied = passenger.has("accompanied") && passenger.get("accompanied").getAsBoolean();
            LocalDate birth = birthDate(Json.str(passenger, "birthDate"));
            boolean young = birth != null && birth.plusYears(15).isAfter(LocalDate.now());
            if ("CHD".equals(type) || "INF".equals(type) || accompanied || young) {
                return call.fail(200, FAILED_POPUP, "Exit row seats are for adult passengers travelling without an infant.");
            }
        }
        return Reply.ok(call.ok());
    }

    /**
     * AssignSeatResponse / RandomAssignSeatResponse: gives each passenger of assignSeatInfoMap (flight id to passengers)
     * the new seat asked for, or (random) the seat held or else the first free seat of no charge; a seat already taken by another passenger
     * fails. A chargeable seat is kept as bought-but-unpaid (seatFare) with a purchase transaction until it is
     * dismissed; the reply prices every such seat of the booking.
     */
    private Reply assignSeat(Call call, boolean random) {
        JsonObject booking = bookingOf(call, call.str("pnr"));
        JsonObject info = call.body.getAsJsonObject("assignSeatInfoMap");
        if (booking == null || info == null) {
            return call.fail(200, FAILED_POPUP, "No booking " + call.str("pnr"));
        }
        JsonObject map = call.data.file("checkin.json").getAsJsonObject().getAsJsonObject("seatMap");
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        double charged = 0;
        JsonObject lastSegment = null;
        JsonArray asked = new JsonArray();
        for (String flightId : info.keySet()) {
            JsonObject segment = ManageBookingHandler.segment(booking, flightId);
            if (segment == null) {
                return call.fail(200, FAILED_POPUP, "No flight " + flightId + " in booking " + call.str("pnr"));
            }
            lastSegment = segment;
            for (JsonElement e : info.getAsJsonArray(flightId)) {
                JsonObject ask = e.getAsJsonObject();
                JsonObject passenger = ManageBookingHandler.passenger(booking, Json.str(ask, "passengerId"));
                if (passenger == null) {
                    continue;
                }
                asked.add(Json.str(ask, "passengerId"));
                JsonObject state = checkinOf(passenger, flightId);
                java.util.Set<String> taken = takenSeats(call, segment);
                String held = Json.str(state, "seat");
                String seat = !random ? Json.str(ask, "newSeatNumber") : held != null ? held : freeSeat(map, taken);
                if (seat == null || seat.isEmpty()) {
                    continue;
                }
                if (!seat.equals(Json.str(state, "seat")) && taken.contains(seat)) {
                    return call.fail(200, FAILED_POPUP, "Seat " + seat + " has been taken.");
                }
                Double price = seatPrice(map, Integer.parseInt(seat.replaceAll("[^0-9]", "")));
                if (price == null) {
                    state.remove("unpaidFrom");
                } else if (!seat.equals(held) && !state.has("unpaidFrom")) {
                    state.addProperty("unpaidFrom", held == null ? "" : held);
                }
                state.addProperty("seat", seat);
            }
        }
        for (JsonElement p : Json.array(booking, "passengers")) {
            JsonObject all = p.getAsJsonObject().getAsJsonObject("checkin");
            for (String segmentId : all == null ? java.util.Set.<String>of() : all.keySet()) {
                JsonObject state = all.getAsJsonObject(segmentId);
                if (state.has("unpaidFrom")) {
                    charged += seatPrice(map, Integer.parseInt(Json.str(state, "seat").replaceAll("[^0-9]", "")));
                }
            }
        }
        JsonObject r = call.ok();
        JsonObject checkinInfo = checkinInfo(call, booking);
        if (charged > 0) {
            checkinInfo.add("seatPurchaseTransactionInfo", Json.obj("transactionId", "SEAT-" + Json.str(booking, "pnr"),
                    "transactionToken", State.randomId(8)));
            r.add("totalSeatFare", Models.fare(currency, charged));
        }
        r.add("checkinInfo", checkinInfo);
        if (random && lastSegment != null) {
            r.add("seatMapResponseInfo", Json.obj("seatMapInfo",
                    seatMapInfo(call, booking, lastSegment, asked)));
        }
        return Reply.ok(r);
    }

    /** DismissSeatAssignmentResponse: the chargeable seats not paid for go back to the seats held before. */
    private Reply dismissSeats(Call call) {
        JsonObject booking = bookingOf(call, call.str("pnr"));
        if (booking == null) {
            return call.fail(200, FAILED_POPUP, "No booking " + call.str("pnr"));
        }
        for (JsonElement p : Json.array(booking, "passengers")) {
            JsonObject all = p.getAsJsonObject().getAsJsonObject("checkin");
            for (String segmentId : all == null ? java.util.Set.<String>of() : all.keySet()) {
                JsonObject state = all.getAsJsonObject(segmentId);
                JsonElement before = state.remove("unpaidFrom");
                if (before != null) {
                    if (before.getAsString().isEmpty()) {
                        state.remove("seat");
                    } else {
                        state.addProperty("seat", before.getAsString());
                    }
                }
            }
        }
        JsonObject r = call.ok();
        r.add("checkinInfo", checkinInfo(call, booking));
        return Reply.ok(r);
    }

    /** The first seat of no charge that nobody holds, row by row. */
    private static String freeSeat(JsonObject map, java.util.Set<String> taken) {
        for (int row = map.get("firstRow").getAsInt(); row <= map.get("lastRow").getAsInt(); row++) {
            if (seatPrice(map, row) != null) {
                continue;
            }
            for (JsonElement c : map.getAsJsonArray("columns")) {
                String number = row + c.getAsString();
                if (!c.getAsString().isEmpty() && !taken.contains(number)) {
                    return number;
                }
            }
        }
        return null;
    }

    /**
     * GetMerchOfferPricingResponse at check-in: an a-la-carte SEAT offer item for each passenger service of
     * alacartePassengerServiceList whose passenger holds a chargeable seat not yet paid on the segment (segment rph),
     * priced by the seat map's row price in the currency asked for; the packages of bundleOfferItemList priced again.
     */
    private Reply seatPricing(Call call) {
        JsonObject id = call.body.getAsJsonObject("reservationIdentifier");
        JsonObject booking = id == null ? null : call.state.booking(Json.str(id, "pnrNumber"), Json.str(id, "surname"));
        if (booking == null) {
            return call.fail(200, FAILED_POPUP, "No booking " + (id == null ? null : Json.str(id, "pnrNumber")));
        }
        JsonObject map = call.data.file("checkin.json").getAsJsonObject().getAsJsonObject("seatMap");
        JsonObject currency = Models.currency(call.data, call.str("currency"));
        JsonArray items = new JsonArray();
        for (JsonElement e : Json.array(call.body, "alacartePassengerServiceList")) {
            JsonObject ps = e.getAsJsonObject();
            JsonObject passenger = ManageBookingHandler.passenger(booking, Json.str(ps, "passengerRph"));
            for (JsonElement se : Json.array(ps, "serviceList")) {
                JsonObject service = se.getAsJsonObject();
                for (JsonElement rph : Json.array(service, "segmentRphList")) {
                    JsonObject state = passenger == null ? null : checkinOf(passenger, rph.getAsString());
                    String seat = state == null || !state.has("unpaidFrom") ? null : Json.str(state, "seat");
                    if (!"SEAT".equals(Json.str(service, "category")) || seat == null) {
                        continue;
                    }
                    JsonObject fare = Models.fare(currency, seatPrice(map, Integer.parseInt(seat.replaceAll("[^0-9]", ""))));
                    items.add(Json.obj("catalogType", "SEAT", "offerType", "A_LA_CARTE",
                            "offerItemID", "SEAT-" + Json.str(booking, "pnr") + "-" + rph.getAsString() + "-" + Json.str(passenger, "id"),
                            "totalFare", Json.obj("baseFare", fare),
                            "passengerServiceList", array(Json.obj("passengerRph", Integer.parseInt(Json.str(passenger, "id")),
                                    "serviceList", array(Json.obj("category", "SEAT", "segmentRphList", array(rph),
                                            "fare", Json.obj("baseFare", fare)))))));
                }
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true,
                "alacarteOffer", Json.obj("offerId", "SEATS-" + Json.str(booking, "pnr"), "offerItemList", items),
                "bundleOfferList", BookingHandler.pricedPackages(call, booking)));
        return Reply.ok(r);
    }

    /** GetSeatPackagesResponse at check-in: no seat package is sold once check-in has begun (an offer of no items). */
    private static Reply seatPackages(Call call) {
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("offer", Json.obj("offerItemList", new JsonArray())));
        return Reply.ok(r);
    }

    /**
     * GetCatalogResponse at check-in: the booking's passengers as air travellers; of the further services, the paid meal
     * as the data file says, the visa and the packages for trips they are sold for (booking.json's visaSale and
     * extras), with the booking's flights as options for the package page, so the app goes on to payment of the seats,
     * or to the summary.
     */
    private Reply catalog(Call call) {
        JsonObject id = call.body.getAsJsonObject("reservationIdentifier");
        JsonObject booking = id == null ? null : call.state.booking(Json.str(id, "pnrNumber"), Json.str(id, "surname"));
        if (booking == null) {
            return call.fail(200, FAILED_POPUP, "No booking " + (id == null ? null : Json.str(id, "pnrNumber")));
        }
        JsonArray travellers = new JsonArray();
        for (JsonElement e : Json.array(booking, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            travellers.add(Json.obj("rph", Json.str(p, "id"),
                    "name", Json.obj("givenName", Json.str(p, "name"), "lastName", Json.str(p, "surname"))));
        }
        JsonObject r = call.ok();
        JsonObject sale = call.data.file("checkin.json").getAsJsonObject().getAsJsonObject("catalog");
        r.add("resultInfo", Json.obj("success", true, "airTravelerList", travellers,
                "paidMealSaleAvailable", sale.get("paidMeal").getAsBoolean(), "paidMealSaleCatalogOrder", 1,
                "baeVisaSaleAvailable", BookingHandler.visaSold(call, booking),
                "baeVisaSaleCatalogOrder", BookingHandler.visaSale(call).get("order").getAsInt(),
                "offer", Json.obj("offerId", Json.str(booking, "pnr"), "offerItemList", BookingHandler.packages(call, booking)),
                "originDestinationOptionList", ManageBookingHandler.options(call, booking)));
        return Reply.ok(r);
    }

    // ---- the booking as the app's THYCheckinInfo

    /**
     * THYCheckinInfo of the booking: one origin-destination flight for each segment whose check-in is open now, every
     * passenger with a passenger flight for each segment (check-in and boarding-pass state, seat, ticket, FFP, APIS).
     */
    static JsonObject checkinInfo(Call call, JsonObject booking) {
        boolean domestic = true;
        JsonArray flights = new JsonArray();
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonObject s = e.getAsJsonObject();
            domestic &= isDomestic(call.data, s);
            if (isOpen(call.data, s)) {
                flights.add(Json.obj("segmentList", array(segment(call, s))));
            }
        }
        JsonArray passengers = new JsonArray();
        for (JsonElement e : Json.array(booking, "passengers")) {
            passengers.add(passenger(call, booking, e.getAsJsonObject(), domestic));
        }
        JsonObject contact = booking.getAsJsonObject("contact");
        return Json.obj(
                "pNRCode", Json.str(booking, "pnr"),
                "originDestinationFlightList", flights,
                "passengerList", passengers,
                "isDomestic", domestic,
                "requiredApis", !domestic,
                "agency", false,
                "addingPassengerCount", passengers.size(),
                "primaryContact", contact == null ? null : Json.obj(
                        "contactEmail", Json.str(contact, "email"),
                        "contactPhone", Json.obj("phoneCountryCode", Json.str(contact, "phoneCountryCode"),
                                "phone", Json.str(contact, "phone"))));
    }

    /** THYSegment of a booking's segment: the timetable's flight on the segment's date. */
    static JsonObject segment(Call call, JsonObject s) {
        Data.Flight f = call.data.flight(Json.str(s, "flight"));
        LocalDateTime departure = departure(call.data, s);
        LocalDateTime arrival = departure.plusMinutes(f.minutes());
        int index = Integer.parseInt(Json.str(s, "id"));
        return Json.obj(
                "index", index,
                "reservationIndex", index,
                "flightCode", Json.obj("airlineCode", f.flight().substring(0, 2), "flightNumber", f.flight().substring(2)),
                "operatingAirlineCode", f.flight().substring(0, 2),
                "departureInformation", terminal(call, f.from(), departure, "departure"),
                "arrivalInformation", terminal(call, f.to(), arrival, "arrival"),
                "flightDuration", String.valueOf(f.minutes() * 60_000L),
                "cabinClassCode", "BUSINESS".equals(Json.str(s, "cabin")) ? "C" : "Y",
                "aPISFlight", !isDomestic(call.data, s));
    }

    private static JsonObject terminal(Call call, String airport, LocalDateTime at, String kind) {
        Data.Airport a = call.data.airport(airport);
        JsonObject o = Json.obj(
                "airportCode", a.code(),
                "cityName", Data.text(call.data.city(a.city()).name(), call.lang()),
                "countryCode", call.data.countryOf(a).code(),
                kind + "Date", at,
                kind + "Time", at.toLocalTime().toString());
        if (kind.equals("departure")) {
            o.addProperty("boardingTime", at.minusMinutes(40).toLocalTime().toString());
        }
        return o;
    }

    /** THYPassenger: name, type, birth date, FFP and a passenger flight for each segment of the booking. */
    private static JsonObject passenger(Call call, JsonObject booking, JsonObject p, boolean domestic) {
        int index = Integer.parseInt(Json.str(p, "id"));
        JsonArray flights = new JsonArray();
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject state = checkinOf(p, Json.str(s, "id"));
            String seat = Json.str(state, "seat");
            flights.add(Json.obj(
                    "flightIndex", Integer.parseInt(Json.str(s, "id")),
                    "passengerIndex", index,
                    "checkinReference", Json.obj(
                            "checkinStateInfo", Json.obj("status", state.has("checkedIn") ? "CHECKEDIN" : "NOTCHECKEDIN"),
                            "boardingPassInfo", Json.obj("status", state.has("boardingPass") ? "PRINTED" : "NOT_PRINTED")),
                    "passengerIdentifier", Json.obj("seatNumber", seat, "cabinType", Json.str(s, "cabin")),
                    "bookingInfo", Json.obj(
                            "ticketingInfo", Json.obj("ticketNumber", Json.str(p, "ticket")),
                            "seatSelectionAllowed", seatChoice(call, s),
                            "canPurchaseNewSeat", true),
                    "fqtvInfo", Json.str(p, "ffp") == null ? null : fqtv(call, p),
                    "apiInfo", apis(p, booking, domestic)));
        }
        String type = Json.str(p, "type");
        return Json.obj(
                "index", index,
                "reservationIndex", index,
                "name", Json.obj("givenName", Json.str(p, "name"), "lastName", Json.str(p, "surname"),
                        "namePrefix", Json.str(p, "title")),
                "passengerTypeCode", "CHILD".equals(type) ? "CHD" : "INFANT".equals(type) ? "INF" : "ADT",
                "dateOfBirth", Json.str(p, "birthDate") + " 00:00",
                "ffNumber", Json.str(p, "ffp"),
                "apisFormType", domestic ? 1 : 2, // ApisFormTypeCode DOMESTIC, ABROAD
                "passengerFlightList", flights);
    }

    /**
     * GetMemberFlightResponse: a booking option for each booking of the member signed in with the "token" header that
     * has flights ahead, with its check-in window (milliseconds to its opening, or to its close while open).
     */
    private static Reply memberFlights(Call call) {
        JsonObject member = call.state.signedIn(call.header("token"));
        if (member == null) {
            return call.fail(200, 400, call.data.label(call.lang(), "SessionExpired"));
        }
        JsonObject settings = call.data.settings.getAsJsonObject("checkin");
        JsonArray options = new JsonArray();
        for (JsonObject b : call.state.bookingsOf(Json.str(member, "memberId"))) {
            JsonArray segments = new JsonArray();
            LocalDateTime first = null;
            for (JsonElement e : Json.array(b, "segments")) {
                LocalDateTime departure = departure(call.data, e.getAsJsonObject());
                if (departure.isAfter(LocalDateTime.now())) {
                    segments.add(ManageBookingHandler.flightSegment(call, e.getAsJsonObject(), 0));
                    first = first == null ? departure : first;
                }
            }
            if (first != null) {
                long opens = java.time.Duration.between(LocalDateTime.now(),
                        first.minusHours(settings.get("opensHours").getAsInt())).toMillis();
                long closes = java.time.Duration.between(LocalDateTime.now(),
                        first.minusMinutes(settings.get("closesMinutes").getAsInt())).toMillis();
                options.add(Json.obj("pnr", Json.str(b, "pnr"), "flightSegments", segments,
                        "checkinAvailable", opens <= 0 && closes > 0,
                        "remainingTimeToCheckinOpening", Math.max(opens, 0),
                        "remainingTimeToLastCheckin", opens <= 0 ? Math.max(closes, 0) : 0));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("bookingOriginDestinationOptionList", options,
                "reservationOriginDestinationOptionList", new JsonArray()));
        return Reply.ok(r);
    }

    /** Whether the segment's fare brand includes a seat of the passenger's choice (booking.json's brands, "seat"). */
    private static boolean seatChoice(Call call, JsonObject segment) {
        JsonObject cabin = call.data.file("booking.json").getAsJsonObject().getAsJsonObject("cabins")
                .getAsJsonObject(Json.str(segment, "cabin"));
        for (JsonElement e : cabin.getAsJsonArray("brands")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(Json.str(segment, "brand"))) {
                return e.getAsJsonObject().get("seat").getAsBoolean();
            }
        }
        return true;
    }

    /** THYFqtv of the passenger's frequent-flyer number (airline code and number), named by the data's programme. */
    private static JsonObject fqtv(Call call, JsonObject p) {
        String card = Json.str(p, "ffp");
        String name = card.substring(0, 2);
        for (JsonElement e : call.data.file("checkin.json").getAsJsonObject().getAsJsonArray("programmes")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(name)) {
                name = Json.str(e.getAsJsonObject(), "name");
            }
        }
        return Json.obj("cardNumber", card.substring(2), "airlineCode", card.substring(0, 2), "programName", name);
    }

    /** THYApisCheckinInfo: the passenger's document as entered ("apis"); complete when entered or not needed. */
    private static JsonObject apis(JsonObject p, JsonObject booking, boolean domestic) {
        JsonObject doc = p.getAsJsonObject("apis");
        JsonObject o = doc == null ? new JsonObject() : doc.deepCopy();
        o.addProperty("pnrNumber", Json.str(booking, "pnr"));
        o.addProperty("passengerIndex", Integer.parseInt(Json.str(p, "id")));
        o.addProperty("name", Json.str(p, "name"));
        o.addProperty("lastName", Json.str(p, "surname"));
        o.addProperty("completed", doc != null);
        o.addProperty("requiredBeforeCheckin", !domestic);
        return o;
    }

    // ---- the booking's state and time

    /** The passenger's check-in state of the segment (checkedIn, seat, boardingPass), made when first asked. */
    static JsonObject checkinOf(JsonObject passenger, String segmentId) {
        JsonObject all = passenger.getAsJsonObject("checkin");
        if (all == null) {
            all = new JsonObject();
            passenger.add("checkin", all);
        }
        JsonObject s = all.getAsJsonObject(segmentId);
        if (s == null) {
            s = new JsonObject();
            all.add(segmentId, s);
        }
        return s;
    }

    /** The booking of the PNR with the surname the request gives (surname, lastName) or it was found with, or null. */
    private JsonObject bookingOf(Call call, String pnr) {
        for (String field : new String[] {"surname", "lastName"}) {
            JsonObject b = call.state.booking(pnr, call.str(field));
            if (b != null) {
                return b;
            }
        }
        return pnr == null ? null : call.state.booking(pnr, surnames.get(pnr.trim().toUpperCase()));
    }

    /** The segment's departure: its date at its own time (departs) or at the timetable's. */
    static LocalDateTime departure(Data data, JsonObject s) {
        String time = Json.str(s, "departs");
        return LocalDateTime.of(LocalDate.parse(Json.str(s, "date")),
                LocalTime.parse(time != null ? time : data.flight(Json.str(s, "flight")).departs()));
    }

    /** Check-in is open from opensHours before departure until closesMinutes before it (settings "checkin"). */
    static boolean isOpen(Data data, JsonObject s) {
        JsonObject checkin = data.settings.getAsJsonObject("checkin");
        LocalDateTime departure = departure(data, s);
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(departure.minusHours(checkin.get("opensHours").getAsInt()))
                && now.isBefore(departure.minusMinutes(checkin.get("closesMinutes").getAsInt()));
    }

    /** The notice that check-in is not open, for the booking's first flight not cancelled (if any is left). */
    private static String notOpenText(Call call, JsonObject booking) {
        java.util.List<JsonObject> kept = ManageBookingHandler.openSegments(booking);
        JsonObject first = kept.isEmpty() ? Json.array(booking, "segments").get(0).getAsJsonObject() : kept.get(0);
        LocalDateTime opens = departure(call.data, first)
                .minusHours(call.data.settings.getAsJsonObject("checkin").get("opensHours").getAsInt());
        return "Check-in for flight " + Json.str(first, "flight") + " is not open now. It opens at "
                + opens.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")) + ".";
    }

    static boolean isDomestic(Data data, JsonObject s) {
        Data.Flight f = data.flight(Json.str(s, "flight"));
        String home = Json.str(data.settings, "homeCountry");
        return data.countryOf(data.airport(f.from())).code().equals(home)
                && data.countryOf(data.airport(f.to())).code().equals(home);
    }

    private static boolean contains(JsonArray list, Object value) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /** A date of the app's forms: dd-MM-yyyy (maybe with a time), dd.MM.yyyy or yyyy-MM-dd; null when it is none. */
    static LocalDate birthDate(String text) {
        if (text == null) {
            return null;
        }
        String d = text.trim().split(" ")[0];
        for (String pattern : new String[] {"dd-MM-yyyy", "dd.MM.yyyy", "yyyy-MM-dd", "dd/MM/yyyy"}) {
            try {
                return LocalDate.parse(d, DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException e) {
                // next form
            }
        }
        return null;
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray a = new JsonArray();
        for (JsonElement e : elements) {
            a.add(e);
        }
        return a;
    }
}
