// Stand-in of the airline backend: search and book ("booking/", "pricecalendar", "common/getAvailabilityInfoByOnd",
// "searchFlight/", "hotelReservation/"): routes, fares and passenger rules computed from the timetable, the airports
// and the booking data file (data/booking.json: passenger types and age rules, brands per cabin, taxes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BookingHandler implements Area {

    /**
     * The offers priced by getFares, by their transaction identifier (the app's booking token): the chosen options,
     * the passenger counts and the currency, read again when the reservation is made or paid.
     */
    final Map<String, JsonObject> offers = new java.util.concurrent.ConcurrentHashMap<>();

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ISO_LOCAL_DATE;

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "POST getAvailabilityInfoByOnd":
                return ondInfo(call);
            case "POST validate":
                return call.path.endsWith("pricecalendar/validate") ? validatePorts(call) : null;
            case "POST pricecalendar":
                return priceCalendar(call);
            case "POST passengerType":
                return passengerTypes(call);
            case "POST validatePassengerType":
                return validatePassengers(call);
            case "POST getAvailability":
                return availability(call);
            case "POST getCheapestPrices":
                return cheapestPrices(call);
            case "POST getFlightMatrix":
                return flightMatrix(call);
            case "POST getCurrencyRateList":
                return currencyRates(call);
            case "POST getFares":
                return fares(call);
            case "POST getFaresOfAvailability":
                return faresOfAvailability(call);
            case "POST checkTimeDifference":
                return checkTimeDifference(call);
            case "POST getBrandFareNotes":
                return fareNotes(call);
            case "POST createProfile":
                return createProfile(call);
            case "POST analyticsRecorder":
                return Reply.ok(call.ok());
            case "POST validatePromo":
                return promo(call);
            case "POST getCatalog":
                return catalog(call);
            case "POST getReservationOptions":
                return holdOptions(call);
            case "POST getMerchOfferPricing":
                return holdPricing(call);
            case "POST createReservation":
                return createReservation(call);
            case "POST validatePayAndFly":
                return validatePayAndFly(call);
            case "POST clearTerminal":
                // the booking session ends (cancel, timeout): its offer is gone; a booking it made stays in the store
                offers.remove(String.valueOf(call.str("token")));
                return Reply.ok(call.ok());
            case "GET MCFlightLimit":
                return multiCityLimit(call);
            case "POST validateAndGetStopOverData":
                return stopOver(call);
            case "POST getHotelReservationLink":
                return hotelLink(call);
            case "GET dropdown":
                return call.rest.startsWith("dropdown/ffpProgramsDetailsList/") ? flyerPrograms(call) : null;
            default:
                return null;
        }
    }

    /**
     * RestrictionInfo: a message for each leg of the request that no flight of the timetable serves; a multi-city
     * trip of two flights may be a stop-over trip (the request does not say), whose flight may go by a hub, staying there.
     */
    private static Reply ondInfo(Call call) {
        Fares fares = new Fares(call);
        JsonArray messages = new JsonArray();
        JsonArray legs = Json.array(call.body, "originDestinationInformationList");
        boolean stopOver = "M".equals(call.str("tripType")) && legs.size() == 2;
        for (JsonElement e : legs) {
            JsonObject leg = e.getAsJsonObject();
            String from = legCode(leg, "origin");
            String to = legCode(leg, "destination");
            if (from != null && to != null && !fares.routeFlown(from, to) && !(stopOver && fares.stopOverFlown(from, to))) {
                messages.add(fares.message("noRoute"));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("messages", messages.isEmpty() ? null : messages, "success", true,
                "statusCode", String.valueOf(Call.SUCCESS)));
        return Reply.ok(r);
    }

    /** GetMCFlightLimitResponse: the most flights a multi-city search may hold, from the data file. */
    private static Reply multiCityLimit(Call call) {
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("limit", call.data.file("booking.json").getAsJsonObject().get("multiCityLimit").getAsInt()));
        return Reply.ok(r);
    }

    /**
     * StopOverDetailInfo: each of the two routes may stop over when the timetable flies from its start to a hub of
     * the airports file and from there to its end (neither end the hub); the nights the data file allows; when
     * neither may, the data file's not-available topic and message.
     */
    private static Reply stopOver(Call call) {
        Fares fares = new Fares(call);
        boolean[] may = new boolean[2];
        for (JsonElement e : Json.array(call.body, "stopOverRouteList")) {
            JsonObject route = e.getAsJsonObject();
            may[Math.min(1, route.get("index").getAsInt())] =
                    fares.stopOverFlown(Json.str(route, "departureAirportCode"), Json.str(route, "arrivalAirportCode"));
        }
        JsonObject info = Json.obj(
                "stopOverRouteAvailabilityMap", Json.obj("0", may[0], "1", may[1]),
                "maxDayNumberOfStopOver", fares.file.get("stopOverNights").getAsInt(),
                "success", true);
        if (!may[0] && !may[1]) {
            info.addProperty("flightsNotAvailableForStopOverTopic", fares.message("stopOverTopic"));
            info.addProperty("flightsNotAvailableForStopOverMessage", fares.message("stopOverNone"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }

    /** ValidatePortsResponse: the route is valid when the timetable flies it (directly or with one change). */
    private static Reply validatePorts(Call call) {
        boolean valid = new Fares(call).routeFlown(call.str("departureAirportCode"), call.str("arrivalAirportCode"));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("validRoute", valid));
        return Reply.ok(r);
    }

    /**
     * GetPriceCalendarResponse: for each day from the first of the month of the date asked (today at the earliest), the
     * cheapest adult fare with taxes of the route that day (a round trip adds the return after the stay, or for the
     * inbound calendar the outbound of the date asked); days without a flight are passive; the cheapest days are marked
     * best.
     */
    private static Reply priceCalendar(Call call) {
        Fares fares = new Fares(call);
        JsonObject od = Json.array(call.body, "originDestinationInformationList").get(0).getAsJsonObject();
        String from = Json.str(od, "originAirportCode");
        String to = Json.str(od, "destinationAirportCode");
        LocalDate asked = LocalDate.parse(Json.str(od, "departureDate"), DAY);
        boolean roundTrip = "R".equals(call.str("selectedBookerSearch"));
        boolean inbound = Boolean.TRUE.equals(call.body.has("inbound") && call.body.get("inbound").getAsBoolean());
        int stay = call.body.has("stayDuration") && !call.body.get("stayDuration").isJsonNull()
                ? call.body.get("stayDuration").getAsInt() : 7;
        String cabin = call.str("selectedCabinClass") != null && call.str("selectedCabinClass").toLowerCase().contains("business")
                ? "BUSINESS" : "ECONOMY";

        LocalDate start = asked.withDayOfMonth(1);
        if (start.isBefore(LocalDate.now())) {
            start = LocalDate.now();
        }
        Map<LocalDate, Double> prices = new HashMap<>();
        double best = Double.MAX_VALUE;
        int days = fares.file.get("priceCalendarDays").getAsInt();
        for (int i = 0; i < days; i++) {
            LocalDate day = start.plusDays(i);
            Double price;
            if (!roundTrip) {
                price = fares.cheapestAdult(from, to, day, cabin);
            } else if (inbound) {
                price = sum(fares.cheapestAdult(from, to, asked, cabin), fares.cheapestAdult(to, from, day, cabin));
            } else {
                price = sum(fares.cheapestAdult(from, to, day, cabin), fares.cheapestAdult(to, from, day.plusDays(stay), cabin));
            }
            if (price != null) {
                prices.put(day, price);
                best = Math.min(best, price);
            }
        }
        JsonObject map = new JsonObject();
        for (int i = 0; i < days; i++) {
            LocalDate day = start.plusDays(i);
            Double price = prices.get(day);
            JsonObject daily = price == null ? Json.obj("passiveDate", true, "soldOut", false, "bestPrice", false)
                    : Json.obj("passiveDate", false, "soldOut", false, "bestPrice", price == best,
                    "price", fares.calendarPrice(price));
            map.add(ISO_DAY.format(day), daily);
        }
        JsonObject result = Json.obj("dailyPriceMap", map, "currency", Json.str(fares.currency, "code"));
        if (!prices.isEmpty()) {
            JsonObject cheapest = Models.fare(fares.currency, best);
            result.add("cheapestPrice", cheapest);
        }
        JsonObject r = call.ok();
        r.add("resultInfo", result);
        return Reply.ok(r);
    }

    private static Double sum(Double a, Double b) {
        return a == null || b == null ? null : a + b;
    }

    /**
     * GetPassengerTypeResponse: the passenger types of the data file with their age rules turned into birth-date limits
     * on the first flight's date, and whether every leg is domestic.
     */
    private static Reply passengerTypes(Call call) {
        Fares fares = new Fares(call);
        JsonArray legs = Json.array(call.body, "originDestinationInformationList");
        LocalDate first = LocalDate.now();
        boolean domestic = true;
        for (int i = 0; i < legs.size(); i++) {
            JsonObject leg = legs.get(i).getAsJsonObject();
            if (i == 0) {
                LocalDate d = Fares.legDate(leg);
                first = d == null ? first : d;
            }
            domestic &= fares.domestic(legCode(leg, "origin")) && fares.domestic(legCode(leg, "destination"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : fares.file.getAsJsonArray("passengerTypes")) {
            JsonObject t = e.getAsJsonObject();
            int minAge = t.get("minAge").getAsInt();
            int maxAge = t.get("maxAge").getAsInt();
            list.add(Json.obj(
                    "type", Json.str(t, "type"),
                    "name", Data.text(Fares.texts(t, "name"), call.lang()),
                    "ageDescription", Json.str(t, "ageDescription"),
                    "info", t.has("info") ? Data.text(Fares.texts(t, "info"), call.lang()) : null,
                    "minAge", minAge,
                    "maxAge", maxAge,
                    "maxCount", t.get("maxCount").getAsInt(),
                    "quantity", 0,
                    "discount", t.get("fareShare").getAsDouble() < 1.0,
                    // born after the day the oldest turns maxAge + 1, and on or before the day the youngest turns minAge
                    "defaultMinDate", Json.date(first.minusYears(maxAge + 1).plusDays(1).atStartOfDay()),
                    "defaultMaxDate", Json.date(first.minusYears(minAge).atStartOfDay())));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("passengerTypeList", list, "domestic", domestic));
        return Reply.ok(r);
    }

    /**
     * GetValidatePassengerResponse: the passenger counts against the data file's rules (an adult travels, at most
     * maxPassengers besides infants, no more infants than adults); a broken rule answers with its message as a popup.
     */
    private static Reply validatePassengers(Call call) {
        Fares fares = new Fares(call);
        String problem = fares.passengerProblem(Json.array(call.body, "passengerTypeList"));
        if (problem != null) {
            return call.fail(200, 50, fares.message(problem));
        }
        return Reply.ok(call.ok());
    }

    /** The airport code of a leg of the request ("origin" or "destination"), from its code field or its port. */
    static String legCode(JsonObject leg, String end) {
        String code = Json.str(leg, end + "AirportCode");
        if (code == null && leg.has(end + "Airport") && leg.get(end + "Airport").isJsonObject()) {
            code = Json.str(leg.getAsJsonObject(end + "Airport"), "code");
        }
        return code;
    }

    /** The cabins a request asks for: its fare family, or both when it names none (domestic searches). */
    static List<String> cabins(Call call) {
        String family = call.str("fareFamily");
        if (family == null) {
            return List.of("ECONOMY", "BUSINESS");
        }
        return List.of(family.toUpperCase().contains("BUSINESS") ? "BUSINESS" : "ECONOMY");
    }

    /**
     * GetAvailabilityResponse: for each leg of the request the timetable's journeys on its day (direct or with one
     * change), each with a price for each brand of the cabins asked, for the passengers asked. On a round trip each
     * outbound brand also carries the return journeys priced together with it (the return page's list); on the return
     * leg at index 1 each brand's fare is the flight's own, its grand total the whole trip's with the cheapest outbound
     * of the same brand. On a multi-city search each brand of a leg likewise carries the next leg's journeys, priced
     * together with it. A leg selected for a stop-over goes by a hub, staying there the nights asked.
     */
    private static Reply availability(Call call) {
        Fares fares = new Fares(call);
        Map<String, Integer> counts = Fares.counts(Json.array(call.body, "passengerTypeList"));
        String problem = fares.passengerProblem(Json.array(call.body, "passengerTypeList"));
        if (problem != null) {
            return call.fail(200, 50, fares.message(problem));
        }
        List<String> cabins = cabins(call);
        JsonArray legs = Json.array(call.body, "originDestinationInformationList");
        List<List<Fares.Journey>> found = new ArrayList<>();
        boolean domestic = true;
        boolean stopOver = false;
        for (JsonElement e : legs) {
            JsonObject leg = e.getAsJsonObject();
            String from = legCode(leg, "origin");
            String to = legCode(leg, "destination");
            boolean stops = leg.has("selectedForStopOver") && leg.get("selectedForStopOver").getAsBoolean();
            found.add(stops ? fares.stopOvers(from, to, Fares.legDate(leg), Integer.parseInt(call.str("numberOfStopOverNight")))
                    : fares.journeys(from, to, Fares.legDate(leg)));
            domestic &= fares.domestic(from) && fares.domestic(to);
            stopOver |= stops;
        }
        // a stop-over trip's two flights are shown and priced as a round trip's
        boolean roundTrip = ("R".equals(call.str("tripType")) || stopOver) && found.size() == 2;
        JsonArray infos = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            JsonObject leg = legs.get(i).getAsJsonObject();
            List<Fares.Journey> with = roundTrip ? found.get(1 - i) : List.of();
            // a multi-city leg carries the legs after it, as an outbound carries the return
            List<List<Fares.Journey>> next = roundTrip ? (i == 0 ? List.of(with) : List.of()) : found.subList(i + 1, found.size());
            infos.add(information(fares, leg, found.get(i), cabins, counts, next, roundTrip && i == 1 ? with : null, i * 100));
        }
        JsonObject bestFare = null;
        if (!roundTrip && found.size() > 1) {
            bestFare = tripBest(infos.get(0).getAsJsonObject());
            for (JsonElement info : infos) {
                differences(info.getAsJsonObject(), info == infos.get(0) && bestFare != null ? bestFare.get("amount").getAsDouble() : -1);
            }
        }
        boolean none = false;
        for (List<Fares.Journey> f : found) {
            none |= f.isEmpty();
        }
        JsonArray brandInfos = new JsonArray();
        for (String cabin : cabins) {
            brandInfos.addAll(fares.brandInfos(cabin));
        }
        JsonObject result = Json.obj(
                "originDestinationInformations", infos,
                "brandInfoList", brandInfos,
                "domestic", domestic,
                "premium", false,
                "nonInfantPassengerCount", counts.values().stream().mapToInt(Integer::intValue).sum() - counts.getOrDefault("INF", 0),
                "boundBasedFareResponse", false,
                "bestFare", bestFare,
                "flightNotFoundMessage", none ? fares.message("noFlight") : null);
        JsonObject r = call.ok();
        r.add("resultInfo", result);
        return Reply.ok(r);
    }

    /** The price infos of a leg's options. */
    private static List<JsonObject> priceInfos(JsonObject information) {
        List<JsonObject> infos = new ArrayList<>();
        for (JsonElement o : information.getAsJsonArray("originDestinationOptions")) {
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("bookingPriceInfos")) {
                infos.add(p.getAsJsonObject());
            }
        }
        return infos;
    }

    /** The multi-city trip's best fare: the cheapest total of the whole trip, among the last leg's lists. */
    private static JsonObject tripBest(JsonObject information) {
        JsonObject best = null;
        for (JsonObject p : priceInfos(information)) {
            JsonObject total = p.has("originDestinationInformation")
                    ? tripBest(p.getAsJsonObject("originDestinationInformation"))
                    : p.getAsJsonObject("passengerFare").getAsJsonObject("totalFare");
            best = total != null && (best == null || total.get("amount").getAsDouble() < best.get("amount").getAsDouble()) ? total : best;
        }
        return best == null ? null : best.deepCopy();
    }

    /**
     * A multi-city leg's options and brands show their price as the difference from the leg's cheapest
     * (differenceWithBestFare), and so do the next leg's journeys each brand carries; on the last leg, whose prices
     * are the whole trip's, the difference is from the trip's best fare (tripBest, when given), which the app adds
     * it to.
     */
    static void differences(JsonObject information, double tripBest) {
        List<JsonObject> infos = priceInfos(information);
        double best = Double.MAX_VALUE;
        boolean last = true;
        for (JsonObject p : infos) {
            best = Math.min(best, p.getAsJsonObject("passengerFare").getAsJsonObject("totalFare").get("amount").getAsDouble());
            last &= !p.has("originDestinationInformation");
        }
        best = last && tripBest >= 0 ? tripBest : best;
        for (JsonObject p : infos) {
            JsonObject difference = p.getAsJsonObject("passengerFare").getAsJsonObject("totalFare").deepCopy();
            difference.addProperty("amount", Math.round((difference.get("amount").getAsDouble() - best) * 100) / 100.0);
            p.add("differenceWithBestFare", difference);
            if (p.has("originDestinationInformation")) {
                differences(p.getAsJsonObject("originDestinationInformation"), tripBest);
            }
        }
        // an option shows its cheapest brand's difference
        for (JsonElement o : information.getAsJsonArray("originDestinationOptions")) {
            JsonObject option = o.getAsJsonObject();
            JsonObject cheapest = null;
            for (JsonElement p : option.getAsJsonArray("bookingPriceInfos")) {
                JsonObject d = p.getAsJsonObject().getAsJsonObject("differenceWithBestFare");
                cheapest = cheapest == null || d.get("amount").getAsDouble() < cheapest.get("amount").getAsDouble() ? d : cheapest;
            }
            option.add("differenceWithBestFare", cheapest == null ? null : cheapest.deepCopy());
        }
    }

    /**
     * The next leg's list that a brand of the journeys chosen so far carries (the next page's list): each journey of
     * the first following leg priced together with them in the brand, each carrying in turn the leg after it.
     */
    private static void nextLeg(Fares fares, JsonObject info, List<Fares.Journey> chosen,
                                List<List<Fares.Journey>> following, String cabin, JsonObject brand,
                                Map<String, Integer> counts, int firstOptionId) {
        if (following.isEmpty() || following.get(0).isEmpty()) {
            return;
        }
        Fares.Journey first = following.get(0).get(0);
        JsonObject back = Json.obj(
                "originAirportCode", first.legs().get(0).flight().from(),
                "destinationAirportCode", first.legs().get(first.legs().size() - 1).flight().to());
        JsonArray backOptions = new JsonArray();
        int backId = firstOptionId;
        for (Fares.Journey r : following.get(0)) {
            backId++;
            List<Fares.Journey> with = new ArrayList<>(chosen);
            with.add(r);
            JsonObject backInfo = priceInfo(fares, with, cabin, brand, counts, backId);
            nextLeg(fares, backInfo, with, following.subList(1, following.size()), cabin, brand, counts, firstOptionId + 100);
            JsonArray backInfos = new JsonArray();
            backInfos.add(backInfo);
            backOptions.add(option(fares, r, cabin, brand, backInfos, backId));
        }
        back.add("originDestinationOptions", backOptions);
        back.add("departureDateTime", Json.tree(first.departs()));
        info.add("originDestinationInformation", back);
    }

    /**
     * THYOriginDestinationInformation of one leg: its journeys as options. With the legs after it given ("following":
     * the return, or a multi-city search's next legs), each brand of an option carries the next leg's list, priced
     * with that option (see nextLeg); with
     * outbound journeys given ("outbounds", the return leg of a round trip), each return brand's grand total is priced
     * with the cheapest outbound of the brand, its passenger's fare is the flight's own.
     */
    static JsonObject information(Fares fares, JsonObject leg, List<Fares.Journey> journeys, List<String> cabins,
                                  Map<String, Integer> counts, List<List<Fares.Journey>> following, List<Fares.Journey> outbounds,
                                  int firstOptionId) {
        JsonArray options = new JsonArray();
        int id = firstOptionId;
        for (Fares.Journey j : journeys) {
            id++;
            JsonArray priceInfos = new JsonArray();
            for (String cabin : cabins) {
                for (JsonElement b : fares.brands(cabin)) {
                    JsonObject brand = b.getAsJsonObject();
                    List<Fares.Journey> together = new ArrayList<>(List.of(j));
                    if (outbounds != null) {
                        Fares.Journey cheapest = cheapest(fares, outbounds, brand, counts);
                        if (cheapest == null) {
                            continue;
                        }
                        together.add(0, cheapest);
                    }
                    JsonObject info = priceInfo(fares, together, cabin, brand, counts, id);
                    if (outbounds != null) {
                        // the return flight's own fare (its list and the summary's line); the grand total the trip's
                        JsonObject own = fares.new Price(List.of(j), brand, counts).passengerFare(Fares.leadType(counts));
                        own.add("grandTotalFare", info.getAsJsonObject("passengerFare").get("grandTotalFare"));
                        info.add("passengerFare", own);
                    }
                    nextLeg(fares, info, List.of(j), following, cabin, brand, counts, firstOptionId + 100);
                    priceInfos.add(info);
                }
            }
            options.add(option(fares, j, cabins.get(0), null, priceInfos, id));
        }
        // the cheapest option of the leg is marked
        double best = Double.MAX_VALUE;
        for (JsonElement o : options) {
            best = Math.min(best, o.getAsJsonObject().get("cheapestPriceAmount").getAsDouble());
        }
        for (JsonElement o : options) {
            o.getAsJsonObject().addProperty("cheapest", o.getAsJsonObject().get("cheapestPriceAmount").getAsDouble() == best);
        }
        String from = legCode(leg, "origin");
        String to = legCode(leg, "destination");
        LocalDate day = Fares.legDate(leg);
        return Json.obj(
                "originAirportCode", from,
                "destinationAirportCode", to,
                "originLocation", from,
                "destinationLocation", to,
                "departureDateTime", day == null ? null : day.atStartOfDay(),
                "rph", "1",
                "originDestinationOptions", options);
    }

    private static Fares.Journey cheapest(Fares fares, List<Fares.Journey> journeys, JsonObject brand, Map<String, Integer> counts) {
        Fares.Journey best = null;
        double bestPrice = Double.MAX_VALUE;
        for (Fares.Journey j : journeys) {
            double p = fares.new Price(List.of(j), brand, counts).grandTotal();
            if (p < bestPrice) {
                bestPrice = p;
                best = j;
            }
        }
        return best;
    }

    /**
     * THYOriginDestinationOption of a journey with its brands' prices; its cheapest price is the first brand's; the
     * rules of each brand priced by its code (miniRulesInfoMap), by which a domestic flight list shows its packages.
     */
    static JsonObject option(Fares fares, Fares.Journey j, String cabin, JsonObject brand, JsonArray priceInfos, int id) {
        double cheapest = Double.MAX_VALUE;
        JsonObject rules = new JsonObject();
        for (JsonElement p : priceInfos) {
            cheapest = Math.min(cheapest, p.getAsJsonObject().getAsJsonObject("passengerFare").getAsJsonObject("totalFare")
                    .get("amount").getAsDouble());
            String code = p.getAsJsonObject().getAsJsonArray("brandCodeList").get(0).getAsString();
            JsonObject b = fares.brand(Json.str(p.getAsJsonObject(), "bookingPriceType"), code);
            rules.add(code, Json.obj("brandKey", code, "brandFamily", code, "brandTitle", Data.text(Fares.texts(b, "name"), fares.lang),
                    "brandColor", Json.str(b, "color"), "seatSelection", b.get("seat").getAsBoolean(),
                    "brandPackageContentList", fares.packages(b)));
        }
        return Json.obj(
                "optionId", String.valueOf(id),
                "journeyDuration", j.minutes() * 60000L,
                "flightSegments", fares.segments(j, cabin, brand),
                "bookingPriceInfos", priceInfos,
                "cheapestPriceAmount", priceInfos.isEmpty() ? null : cheapest,
                "cheapestPriceCurrency", Json.str(fares.currency, "code"),
                "currencySign", Json.str(fares.currency, "sign"),
                "miniRulesInfoMap", rules);
    }

    /** THYBookingPriceInfo of journeys flown together in a brand for the passengers: per type and in total. */
    static JsonObject priceInfo(Fares fares, List<Fares.Journey> journeys, String cabin, JsonObject brand,
                                Map<String, Integer> counts, int recommendationId) {
        Fares.Price price = fares.new Price(journeys, brand, counts);
        JsonArray passengerFares = new JsonArray();
        for (String type : counts.keySet()) {
            passengerFares.add(price.passengerFare(type));
        }
        JsonArray classes = new JsonArray();
        JsonArray fareBases = new JsonArray();
        JsonArray brandsBySegment = new JsonArray();
        for (Fares.Journey j : journeys) {
            for (Fares.Leg ignored : j.legs()) {
                classes.add(Json.str(brand, "bookingClass"));
                fareBases.add(Json.str(brand, "bookingClass") + Json.str(brand, "code"));
                brandsBySegment.add(Json.str(brand, "code"));
            }
        }
        JsonArray brandCodes = new JsonArray();
        brandCodes.add(Json.str(brand, "code"));
        // the list's total (grandTotalFare) is every passenger's, priced as a domestic list's fares of availability
        JsonObject lead = price.passengerFare(Fares.leadType(counts));
        lead.add("grandTotalFare", fares.fare(fares.price(journeys.stream().map(j -> new Fares.Chosen(j, cabin, brand)).toList(),
                counts).grandTotal()));
        return Json.obj(
                "passengerTypeCode", Fares.leadType(counts),
                "bookingPriceType", cabin,
                "brandCodeList", brandCodes,
                "brandCodeListBySegment", brandsBySegment,
                "resBookDesigCodeList", classes,
                "fareBasisCodeList", fareBases,
                "fareClassList", classes,
                "fareClassVisibleName", Data.text(Fares.texts(brand, "name"), fares.lang),
                "passengerFare", lead,
                "passengerFares", passengerFares,
                "tax", price.totalTax(),
                "grandTotal", fares.fare(price.grandTotal()),
                "recommendationId", recommendationId,
                "baggageBrandPackageContent", Fares.baggage(brand));
    }

    /**
     * GetCheapestPricesResponse: for each day of the first leg's date window (at least three days each side, none
     * before today) the cheapest adult fare with taxes of the route that day, its share of the dearest day's (the bar
     * height), the cheapest day marked; days without a flight are not active.
     */
    private static Reply cheapestPrices(Call call) {
        Fares fares = new Fares(call);
        JsonObject leg = Json.array(call.body, "originDestinationInformationList").get(0).getAsJsonObject();
        String from = legCode(leg, "origin");
        String to = legCode(leg, "destination");
        LocalDate day = Fares.legDate(leg);
        JsonObject window = leg.getAsJsonObject("departureDateTime");
        int before = Math.max(3, window.has("windowBefore") ? window.get("windowBefore").getAsInt() : 0);
        int after = Math.max(3, window.has("windowAfter") ? window.get("windowAfter").getAsInt() : 0);
        String cabin = cabins(call).get(0);
        Map<LocalDate, Double> prices = new java.util.TreeMap<>();
        for (LocalDate d = day.minusDays(before); !d.isAfter(day.plusDays(after)); d = d.plusDays(1)) {
            if (!d.isBefore(LocalDate.now())) {
                prices.put(d, fares.cheapestAdult(from, to, d, cabin));
            }
        }
        double max = 0;
        double min = Double.MAX_VALUE;
        for (Double p : prices.values()) {
            if (p != null) {
                max = Math.max(max, p);
                min = Math.min(min, p);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<LocalDate, Double> e : prices.entrySet()) {
            Double p = e.getValue();
            list.add(Json.obj(
                    "date", e.getKey().atStartOfDay(),
                    "price", p == null ? null : fares.fare(p),
                    "currency", Json.str(fares.currency, "code"),
                    "rate", p == null ? 0.0 : p / max,
                    "cheapestDay", p != null && p == min,
                    "isActive", p != null));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("dailyPriceList", list));
        return Reply.ok(r);
    }

    /**
     * THYMatrixInfo of a round trip: the departure days of the outbound leg's date window and three return days around
     * the return leg's date, and for each pair (departures by row) the cheapest price of the trip in the cabin's first brand for
     * the passengers asked; a pair with no flight either way, or returning before it leaves, has none (0); the
     * cheapest pairs are marked.
     */
    private static Reply flightMatrix(Call call) {
        Fares fares = new Fares(call);
        JsonArray legs = Json.array(call.body, "originDestinationInformationList");
        Map<String, Integer> counts = Fares.counts(Json.array(call.body, "passengerTypeList"));
        JsonObject brand = fares.brands(cabins(call).get(0)).get(0).getAsJsonObject();
        List<List<LocalDate>> days = new ArrayList<>();
        for (JsonElement e : legs) {
            JsonObject window = e.getAsJsonObject().getAsJsonObject("departureDateTime");
            LocalDate day = Fares.legDate(e.getAsJsonObject());
            // the matrix has three return days (a day each side) whatever window the return leg asks
            int before = days.isEmpty() ? window.get("windowBefore").getAsInt() : Math.min(1, window.get("windowBefore").getAsInt());
            int after = days.isEmpty() ? window.get("windowAfter").getAsInt() : Math.min(1, window.get("windowAfter").getAsInt());
            List<LocalDate> list = new ArrayList<>();
            for (int i = -before; i <= after; i++) {
                list.add(day.plusDays(i));
            }
            days.add(list);
        }
        JsonObject out = legs.get(0).getAsJsonObject();
        String from = legCode(out, "origin");
        String to = legCode(out, "destination");
        List<JsonObject> offers = new ArrayList<>();
        double best = Double.MAX_VALUE;
        for (LocalDate d : days.get(0)) {
            List<Fares.Journey> outbound = d.isBefore(LocalDate.now()) ? List.of() : fares.journeys(from, to, d);
            for (LocalDate r : days.get(1)) {
                double price = 0;
                for (Fares.Journey o : r.isBefore(d) ? List.<Fares.Journey>of() : outbound) {
                    for (Fares.Journey b : fares.journeys(to, from, r)) {
                        double p = fares.convert(fares.new Price(List.of(o, b), brand, counts).grandTotal());
                        price = price == 0 ? p : Math.min(price, p);
                    }
                }
                best = price > 0 ? Math.min(best, price) : best;
                offers.add(Json.obj("departureDate", d.atStartOfDay(), "arrivalDate", r.atStartOfDay(), "price", price,
                        "currency", Json.str(fares.currency, "code")));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : offers) {
            o.addProperty("cheapestDay", o.get("price").getAsDouble() == best);
            list.add(o);
        }
        JsonArray departures = new JsonArray();
        days.get(0).forEach(d -> departures.add(Json.tree(d.atStartOfDay())));
        JsonArray returns = new JsonArray();
        days.get(1).forEach(d -> returns.add(Json.tree(d.atStartOfDay())));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("departureDateList", departures, "arrivalDateList", returns, "dailyOfferList", list,
                "isPremium", false));
        return Reply.ok(r);
    }

    /** GetCurrencyRateListResponse: the rate from the source currency to each target, from the data's currencies. */
    private static Reply currencyRates(Call call) {
        JsonObject source = Models.currency(call.data, call.str("sourceCurrencyCode"));
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(call.body, "targetCurrencyCodeList")) {
            JsonObject target = Models.currency(call.data, e.getAsString());
            if (target != null && Json.str(target, "code").equalsIgnoreCase(e.getAsString())) {
                list.add(Json.obj("baseCurrencyCode", Json.str(source, "code"), "targetCurrencyCode", Json.str(target, "code"),
                        "rate", target.get("perBase").getAsDouble() / source.get("perBase").getAsDouble()));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("currencyConversionRateList", list));
        return Reply.ok(r);
    }

    /**
     * GetFaresResponse: the chosen journeys (the request's options, found again in the timetable, in the brand picked)
     * priced for the passengers asked, per type and in total, kept as an offer under a new transaction identifier.
     */
    private Reply fares(Call call) {
        Fares fares = new Fares(call);
        JsonArray options = new JsonArray();
        for (JsonElement i : Json.array(call.body, "originDestinationInformations")) {
            options.addAll(Json.array(i.getAsJsonObject(), "originDestinationOptions"));
        }
        List<Fares.Chosen> chosen = fares.chosen(options);
        Map<String, Integer> counts = Fares.counts(Json.array(call.body, "passengerTypeQuantity"));
        if (chosen == null || chosen.isEmpty() || fares.passengerProblem(Json.array(call.body, "passengerTypeQuantity")) != null) {
            return call.fail(200, 50, fares.message("noFlight"));
        }
        JsonObject offer = offer(fares, chosen, counts);
        JsonObject known = offerOf(call.str("referenceNo"));
        String token = known == null ? State.randomId(12) : Json.str(known, "token");
        offer.addProperty("token", token);
        if (known != null) {
            offer.addProperty("pnr", Json.str(known, "pnr"));
            // a promotion taken for the reservation stays with it when it is priced again
            for (String k : new String[] {"promoPercent", "promoTaxes"}) {
                if (known.has(k)) {
                    offer.add(k, known.get(k));
                }
            }
            // priced again in another currency (the payment page's), the reservation is paid in it
            JsonObject booking = call.state.booking(Json.str(known, "pnr"), call.str("lastName"));
            if (booking != null) {
                booking.addProperty("currency", Json.str(offer, "currency"));
            }
        }
        offer.add("passengerType", Json.array(call.body, "passengerTypeQuantity"));
        offers.put(token, offer);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("getFaresResponse", faresResponse(fares, offer), "hesCodeAvailable", false,
                "timeCalledFares", String.valueOf(System.currentTimeMillis())));
        return Reply.ok(r);
    }

    /**
     * GetFaresOfAvailabilityResponse: the price of the flights picked so far (a flight list's total: on a round trip's
     * return list the outbound's segments come first) for the passengers asked: the request's segments, a journey
     * each from a first segment (rph 1) on, found again in the timetable in the brand picked for them.
     */
    private static Reply faresOfAvailability(Call call) {
        Fares fares = new Fares(call);
        JsonArray options = new JsonArray();
        for (JsonElement s : Json.array(call.body, "flightSegments")) {
            if (options.isEmpty() || "1".equals(Json.str(s.getAsJsonObject(), "rph"))) {
                options.add(Json.obj("flightSegments", new JsonArray()));
            }
            options.get(options.size() - 1).getAsJsonObject().getAsJsonArray("flightSegments").add(s);
        }
        List<Fares.Chosen> chosen = fares.chosen(options);
        if (chosen == null || chosen.isEmpty() || fares.passengerProblem(Json.array(call.body, "passengerTypeList")) != null) {
            return call.fail(200, 50, fares.message("noFlight"));
        }
        Fares.Price price = fares.price(chosen, Fares.counts(Json.array(call.body, "passengerTypeList")));
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("price", fares.fare(price.grandTotal())));
        return Reply.ok(r);
    }

    /** An offer: the chosen options (segments in their brands), the counts, the currency and the price. */
    static JsonObject offer(Fares fares, List<Fares.Chosen> chosen, Map<String, Integer> counts) {
        JsonArray options = new JsonArray();
        int id = 1;
        for (Fares.Chosen c : chosen) {
            options.add(fares.option(c, id++));
        }
        return Json.obj("options", options, "counts", Json.tree(counts), "currency", Json.str(fares.currency, "code"));
    }

    /** THYFaresResponse of an offer: its options, the price per passenger type and the totals. */
    static JsonObject faresResponse(Fares fares, JsonObject offer) {
        return faresResponse(fares, offer, offer.has("promoPercent") ? offer.get("promoPercent").getAsInt() : 0);
    }

    /** THYFaresResponse of an offer less a promotion's percentage of its base fares (the discount). */
    static JsonObject faresResponse(Fares fares, JsonObject offer, int percent) {
        List<Fares.Chosen> chosen = fares.chosen(offer.getAsJsonArray("options"));
        Map<String, Integer> counts = counts(offer);
        Fares.Price price = fares.price(chosen, counts);
        JsonArray passengerFares = new JsonArray();
        JsonArray summary = new JsonArray();
        for (String type : counts.keySet()) {
            passengerFares.add(price.passengerFare(type));
            summary.add(Json.obj("type", "FLIGHT", "passengerFare", price.passengerFare(type)));
        }
        JsonObject priceInfo = Json.obj(
                "passengerTypeCode", Fares.leadType(counts),
                "bookingPriceType", chosen.get(0).cabin(),
                "passengerFare", price.passengerFare(Fares.leadType(counts)),
                "passengerFares", passengerFares,
                "tax", price.totalTax(),
                "grandTotal", fares.fare(price.grandTotal()));
        double discount = 0;
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            // a promotion that covers the taxes too takes its percentage off the whole fare
            double part = offer.has("promoTaxes") && offer.get("promoTaxes").getAsBoolean() ? price.total(c.getKey()) : price.base.get(c.getKey());
            discount += part * c.getValue() * percent / 100.0;
        }
        discount = Fares.round(discount);
        JsonObject total = fares.fare(Fares.round(price.grandTotal() - discount));
        // grandTotalFare is the tax part of an award (miles) total; a cash total is totalFare alone
        return Json.obj(
                "discount", percent == 0 ? null : fares.fare(discount),
                "totalFare", total,
                "priceInfo", priceInfo,
                "passengerType", offer.get("passengerType"),
                "priceSummaryComponentList", summary,
                "referenceNo", Json.str(offer, "token"),
                "transactionIdentifier", Json.str(offer, "token"),
                "multiCurrency", false,
                "originDestinationOptionList", offer.getAsJsonArray("options"));
    }

    static Map<String, Integer> counts(JsonObject offer) {
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : offer.getAsJsonObject("counts").entrySet()) {
            counts.put(e.getKey(), e.getValue().getAsInt());
        }
        return counts;
    }

    /**
     * ValidateFlightResponse: the chosen journeys in order must leave each at least the data file's minimum connection
     * time after the one before lands; else the data file's message as a popup.
     */
    private static Reply checkTimeDifference(Call call) {
        Fares fares = new Fares(call);
        List<Fares.Chosen> chosen = fares.chosen(Json.array(call.body, "originDestinationInformations"));
        if (chosen == null) {
            return call.fail(200, 50, fares.message("noFlight"));
        }
        int min = fares.file.getAsJsonObject("connectionMinutes").get("min").getAsInt();
        for (int i = 1; i < chosen.size(); i++) {
            if (chosen.get(i).journey().departs().isBefore(chosen.get(i - 1).journey().arrives().plusMinutes(min))) {
                return call.fail(200, 50, fares.message("timeDifference"));
            }
        }
        return Reply.ok(call.ok());
    }

    /** GetFareNotesResponse: the fare rules of each chosen journey (its brand's baggage, miles, change and refund). */
    private static Reply fareNotes(Call call) {
        Fares fares = new Fares(call);
        JsonArray options = new JsonArray();
        for (JsonElement i : Json.array(call.body, "originDestinationInformations")) {
            options.addAll(Json.array(i.getAsJsonObject(), "originDestinationOptions"));
        }
        List<Fares.Chosen> chosen = fares.chosen(options);
        if (chosen == null) {
            return call.fail(200, 50, fares.message("noFlight"));
        }
        JsonArray notes = new JsonArray();
        int miles = 0;
        for (Fares.Chosen c : chosen) {
            notes.add(fares.fareNotes(c));
            miles += fares.miles(c.journey(), c.brand());
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("fareNotesResList", notes, "sumOfAllTotalMilesAmountInList", miles));
        return Reply.ok(r);
    }

    /** GetFFProgramDetailResponse: the frequent-flyer programmes of the data file a passenger's number may belong to. */
    private static Reply flyerPrograms(Call call) {
        Fares fares = new Fares(call);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("ffpProgramsDetailsList", fares.file.getAsJsonArray("flyerPrograms")));
        return Reply.ok(r);
    }

    /** The offer that made the PNR (createProfile), or null. */
    JsonObject offerOf(String pnr) {
        for (JsonObject o : offers.values()) {
            if (pnr != null && pnr.equalsIgnoreCase(Json.str(o, "pnr"))) {
                return o;
            }
        }
        return null;
    }

    /**
     * CreateProfileResponse: the passengers and contact of the offer (the request's transaction id) checked against the
     * passenger types' age rules on the first flight's day, then a new booking in the shared store (status PENDING,
     * no tickets yet) made from the offer's flights, whose PNR is the reference the app keeps; its passengers' names
     * in capitals, as the airline writes them.
     */
    private Reply createProfile(Call call) {
        Fares fares = new Fares(call);
        JsonObject offer = offers.get(String.valueOf(call.str("transactionID")));
        if (offer == null) {
            return call.fail(200, 50, fares.message("noFlight"));
        }
        List<Fares.Chosen> chosen = fares.chosen(offer.getAsJsonArray("options"));
        LocalDate first = chosen.get(0).journey().departs().toLocalDate();
        JsonArray travelers = Json.array(call.body, "airTraveler");
        JsonArray passengers = new JsonArray();
        int rph = 1;
        for (JsonElement e : travelers) {
            JsonObject t = e.getAsJsonObject();
            JsonObject name = t.has("name") && t.get("name").isJsonObject() ? t.getAsJsonObject("name") : new JsonObject();
            String given = Json.str(name, "givenName");
            String surname = Json.str(name, "lastName");
            String type = Json.str(t, "passengerTypeCode");
            LocalDate born = birthDate(t);
            JsonObject rule = fares.passengerType(type);
            if (born != null && rule != null) {
                int age = java.time.Period.between(born, first).getYears();
                if (age < rule.get("minAge").getAsInt() || age > rule.get("maxAge").getAsInt()) {
                    return call.fail(200, 50, String.format(fares.message("age"), given + " " + surname));
                }
            }
            t.addProperty("rph", String.valueOf(rph));
            t.addProperty("travelerRefNo", String.valueOf(rph));
            passengers.add(Json.obj(
                    "id", String.valueOf(rph++),
                    "title", Json.str(name, "namePrefix"),
                    "name", given == null ? null : given.trim().toUpperCase(),
                    "surname", surname == null ? null : surname.trim().toUpperCase(),
                    "type", type,
                    "birthDate", born == null ? null : DAY.format(born),
                    "ffp", Json.str(t, "ffpProgramsNumber"),
                    "email", Json.str(t, "email"),
                    "gender", t.has("gender") ? t.get("gender").getAsInt() : null));
        }
        JsonObject booking = call.state.newBooking();
        JsonObject phone = Json.array(call.body, "contactPhone").isEmpty() ? new JsonObject()
                : Json.array(call.body, "contactPhone").get(0).getAsJsonObject();
        booking.addProperty("status", "PENDING");
        booking.addProperty("memberId", call.state.memberOf(call.header("token")));
        booking.addProperty("currency", Json.str(offer, "currency"));
        booking.add("contact", Json.obj("email", call.str("contactEmail"),
                "phoneCountryCode", Json.str(phone, "phoneCountryCode"), "phone", Json.str(phone, "phone")));
        booking.add("passengers", passengers);
        JsonArray segments = new JsonArray();
        int id = 1;
        for (Fares.Chosen c : chosen) {
            for (Fares.Leg l : c.journey().legs()) {
                segments.add(Json.obj(
                        "id", String.valueOf(id++),
                        "flight", l.flight().flight(),
                        "date", ISO_DAY.format(l.departs().toLocalDate()),
                        "cabin", c.cabin(),
                        "brand", Json.str(c.brand(), "code"),
                        "fare", Fares.round(l.flight().fare() * c.brand().get("factor").getAsDouble())));
            }
        }
        booking.add("segments", segments);
        offer.addProperty("pnr", Json.str(booking, "pnr"));
        JsonArray options = new JsonArray();
        for (JsonElement o : offer.getAsJsonArray("options")) {
            options.add(Json.obj("originDestinationOptions", Json.tree(List.of(o))));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "createProfileResponse", Json.obj("airTraveler", travelers, "referenceNo", Json.str(booking, "pnr"),
                        "originDestinationInformationList", options),
                "promoCodeAvailable", !fares.file.getAsJsonArray("promoCodes").isEmpty()));
        return Reply.ok(r);
    }

    /** A traveler's birth date (its birthDate, dd-MM-yyyy HH:mm, else its name's), or null. */
    static LocalDate birthDate(JsonObject traveler) {
        String text = Json.str(traveler, "birthDate");
        if (text == null && traveler.has("name") && traveler.get("name").isJsonObject()) {
            text = Json.str(traveler.getAsJsonObject("name"), "birthDate");
        }
        if (text == null || text.length() < 10) {
            return null;
        }
        return LocalDate.parse(text.substring(0, 10), DAY);
    }

    /**
     * GetCatalogResponse for a booking being made (the PNR of an offer) or a held one paid later (its hold not offered
     * again; any other reservation is left to the other areas): the extras of the data file for its flights and
     * passengers, priced per passenger and flight.
     */
    private Reply catalog(Call call) {
        JsonObject offer = requestedOffer(call);
        JsonObject held = AncillaryHandler.reservation(call);
        if (offer == null && (held == null || !"HELD".equals(Json.str(held, "status")))) {
            return null;
        }
        Fares fares = new Fares(call);
        int units = offer != null ? seatFlights(fares, offer)
                : Json.array(held, "segments").size() * ManageBookingHandler.countPaying(held);
        Set<String> to = destinations(call, held);
        JsonArray items = new JsonArray();
        for (JsonElement e : fares.file.getAsJsonArray("extras")) {
            JsonObject x = e.getAsJsonObject();
            if (offer == null && "RESERVATION".equals(Json.str(x, "catalogType")) || !flies(x, to)) {
                // a held booking paid later is not held again; an extra of some airports only is for trips there
                continue;
            }
            items.add(item(call, fares, x, Json.str(offer, "pnr"), held, units));
        }
        JsonObject r = call.ok();
        JsonObject visa = fares.file.getAsJsonObject("visaSale");
        r.add("resultInfo", Json.obj("success", true, "offer", Json.obj("offerId", Json.str(offer != null ? offer : held, "pnr"), "offerItemList", items),
                "originDestinationOptionList", offer != null ? offer.getAsJsonArray("options") : null,
                "baeVisaSaleAvailable", flies(visa, to), "baeVisaSaleCatalogOrder", visa.get("order").getAsInt()));
        return Reply.ok(r);
    }

    /**
     * The catalog's offer item of an extra of the data file, priced per passenger and flight times units; a bundle holds
     * its services for the passengers of the booking (when there is one yet).
     */
    private static JsonObject item(Call call, Fares fares, JsonObject x, String offerId, JsonObject booking, int units) {
        double each = x.get("perPassengerPerFlight").getAsDouble();
        JsonObject item = Json.obj(
                "offerItemID", offerId + "-" + Json.str(x, "catalogType"),
                "catalogType", Json.str(x, "catalogType"),
                "offerType", Json.str(x, "offerType"),
                "catalogOrder", x.get("order").getAsInt(),
                "offerItemDescription", Data.text(Fares.texts(x, "description"), call.lang()),
                "fare", Json.obj("minOfferPrice", fares.fare(each)),
                "totalFare", Json.obj("baseFare", fares.fare(Fares.round(each * units))));
        if (x.has("contents") && booking != null) {
            item.add("passengerServiceList", bundle(call, fares, x, booking));
        } else if (!x.has("contents")) {
            // an extra sold alone bundles no services for the passengers
            item.add("passengerServiceList", new JsonArray());
        }
        return item;
    }

    /**
     * The bundles of the data file's extras (packages) sold for a booking's trip, for the check-in catalog: priced for
     * its flights and paying passengers.
     */
    static JsonArray packages(Call call, JsonObject booking) {
        Fares fares = new Fares(call);
        int units = Json.array(booking, "segments").size() * ManageBookingHandler.countPaying(booking);
        JsonArray items = new JsonArray();
        for (JsonElement e : fares.file.getAsJsonArray("extras")) {
            JsonObject x = e.getAsJsonObject();
            if (x.has("contents") && flies(x, destinations(call, booking))) {
                items.add(item(call, fares, x, Json.str(booking, "pnr"), booking, units));
            }
        }
        return items;
    }

    /** The bundle offer (a list of one, or none) of the packages of the request's bundleOfferItemList, priced again. */
    static JsonArray pricedPackages(Call call, JsonObject booking) {
        JsonArray priced = new JsonArray();
        for (JsonElement e : packages(call, booking)) {
            for (JsonElement asked : Json.array(call.body, "bundleOfferItemList")) {
                if (Json.str(e.getAsJsonObject(), "offerItemID").equals(Json.str(asked.getAsJsonObject(), "offerItemID"))) {
                    priced.add(e);
                }
            }
        }
        JsonArray offers = new JsonArray();
        if (!priced.isEmpty()) {
            offers.add(Json.obj("offerId", Json.str(booking, "pnr"), "offerItemList", priced));
        }
        return offers;
    }

    /**
     * A bundle's services for each passenger of the booking who takes a seat: what the data file puts in it (its
     * "contents", each priced for a flight and sold as a package), on each flight of the booking.
     */
    private static JsonArray bundle(Call call, Fares fares, JsonObject x, JsonObject booking) {
        JsonArray flights = new JsonArray();
        JsonArray rphs = new JsonArray();
        JsonArray services = new JsonArray();
        for (JsonElement e : Json.array(booking, "segments")) {
            Data.Flight f = call.data.flight(Json.str(e.getAsJsonObject(), "flight"));
            String rph = Json.str(e.getAsJsonObject(), "id");
            JsonArray views = new JsonArray();
            for (JsonElement c : Json.array(x, "contents")) {
                String category = Json.str(c.getAsJsonObject(), "category");
                views.add(Json.obj("categoryCode", category,
                        "categoryName", Data.text(Fares.texts(c.getAsJsonObject(), "name"), call.lang()),
                        "unit", Json.str(c.getAsJsonObject(), "unit")));
                services.add(Json.obj("category", category, "rfisc", category, "ssrType", "PACKAGE_OFFER",
                        "segmentRphList", Json.tree(List.of(rph)),
                        "departureAirportCode", f.from(), "arrivalAirportCode", f.to(),
                        "fare", Json.obj("baseFare", fares.fare(c.getAsJsonObject().get("perFlight").getAsDouble()))));
            }
            flights.add(Json.obj("departureAirportCode", f.from(), "arrivalAirportCode", f.to(), "serviceList", views));
            rphs.add(rph);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(booking, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            if (!"INF".equals(Json.str(p, "type"))) {
                list.add(Json.obj("passengerRph", Integer.parseInt(Json.str(p, "id")),
                        "name", Json.obj("givenName", Json.str(p, "name"), "lastName", Json.str(p, "surname")),
                        "segmentRphList", rphs, "serviceList", services, "packetViewList", flights));
            }
        }
        return list;
    }

    /** The airports the flights of a booking go to. */
    static Set<String> destinations(Call call, JsonObject booking) {
        Set<String> to = new HashSet<>();
        for (JsonElement s : Json.array(booking, "segments")) {
            to.add(call.data.flight(Json.str(s.getAsJsonObject(), "flight")).to());
        }
        return to;
    }

    /** booking.json's visa sale: the airports of the trips it is for ("to") and its catalog order. */
    static JsonObject visaSale(Call call) {
        return call.data.file("booking.json").getAsJsonObject().getAsJsonObject("visaSale");
    }

    /** Whether the visa is sold for the booking's trip: one to an airport of booking.json's visa sale. */
    static boolean visaSold(Call call, JsonObject booking) {
        return flies(visaSale(call), destinations(call, booking));
    }

    /** Whether what the data file sells for trips to some airports (its "to", else every trip) is for a trip to one of these. */
    static boolean flies(JsonObject sale, Set<String> to) {
        for (JsonElement a : Json.array(sale, "to")) {
            if (to.contains(a.getAsString())) {
                return true;
            }
        }
        return !sale.has("to");
    }

    /**
     * GetReservationOptionsMerchOfferResponse for a booking being made (the PNR of an offer; any other is left to the
     * other areas): the hold options of the data file, a paid one priced per passenger and flight like the catalog's,
     * with the session's token for the hold.
     */
    private Reply holdOptions(Call call) {
        JsonObject offer = requestedOffer(call);
        if (offer == null) {
            return null;
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("rhsToken", "RHS-" + Json.str(offer, "pnr"),
                "offer", Json.obj("offerId", Json.str(offer, "pnr"), "offerItemList", holdItems(call, offer))));
        return Reply.ok(r);
    }

    /**
     * GetMerchOfferPricingResponse of a hold chosen for a booking being made: the hold options asked for, priced again,
     * as the bundle offer; any other pricing is left to the other areas.
     */
    private Reply holdPricing(Call call) {
        JsonObject offer = requestedOffer(call);
        if (offer == null || Json.array(call.body, "bundleOfferItemList").isEmpty()) {
            return null;
        }
        JsonArray priced = new JsonArray();
        for (JsonElement e : holdItems(call, offer)) {
            for (JsonElement asked : Json.array(call.body, "bundleOfferItemList")) {
                if (Json.str(e.getAsJsonObject(), "offerItemID").equals(Json.str(asked.getAsJsonObject(), "offerItemID"))) {
                    priced.add(e);
                }
            }
        }
        if (priced.isEmpty()) {
            return null;
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("bundleOfferList",
                Json.tree(List.of(Json.obj("offerId", Json.str(offer, "pnr"), "offerItemList", priced)))));
        return Reply.ok(r);
    }

    /** The offer of the booking being made that the request's reservationIdentifier names, or null. */
    private JsonObject requestedOffer(Call call) {
        JsonObject identifier = call.body.has("reservationIdentifier") ? call.body.getAsJsonObject("reservationIdentifier") : null;
        return offerOf(Json.str(identifier, "pnrNumber"));
    }

    /** What an extra priced per passenger and flight is multiplied by: the offer's flights times its seated passengers. */
    private static int seatFlights(Fares fares, JsonObject offer) {
        int flights = 0;
        for (Fares.Chosen c : fares.chosen(offer.getAsJsonArray("options"))) {
            flights += c.journey().legs().size();
        }
        int seats = 0;
        for (Map.Entry<String, Integer> c : counts(offer).entrySet()) {
            seats += "INF".equals(c.getKey()) ? 0 : c.getValue();
        }
        return flights * seats;
    }

    /** The hold options of the data file for the offer, a paid one priced per passenger and flight. */
    private JsonArray holdItems(Call call, JsonObject offer) {
        Fares fares = new Fares(call);
        int units = seatFlights(fares, offer);
        JsonArray items = new JsonArray();
        for (JsonElement e : fares.file.getAsJsonArray("holdOptions")) {
            JsonObject x = e.getAsJsonObject();
            double total = Fares.round(x.get("perPassengerPerFlight").getAsDouble() * units);
            JsonObject actions = x.getAsJsonObject("actions");
            items.add(Json.obj(
                    "offerItemID", Json.str(offer, "pnr") + "-HOLD" + x.get("hours").getAsInt(),
                    "catalogType", "RESERVATION",
                    "offerType", "BUNDLE",
                    "optDescription", Data.text(Fares.texts(x, "description"), call.lang()),
                    "allowedActionList", actions.has(call.lang()) ? actions.get(call.lang()) : actions.get("en"),
                    "totalFare", Json.obj("baseFare", fares.fare(total)),
                    // a free hold has no passenger services, which the app reads as free
                    "passengerServiceList", total == 0 ? null
                            : Json.tree(List.of(Json.obj("serviceList", Json.tree(List.of(Json.obj("fare", Json.obj("baseFare", fares.fare(total))))))))));
        }
        return items;
    }

    /**
     * The hold option of the PNR's offer that an offer item names (holdItems' ids): its hours and its price in the base
     * currency; null when it names none.
     */
    JsonObject holdOption(Call call, String pnr, String itemId) {
        Fares fares = new Fares(call);
        JsonObject offer = offerOf(pnr);
        for (JsonElement e : fares.file.getAsJsonArray("holdOptions")) {
            JsonObject x = e.getAsJsonObject();
            if (offer != null && (Json.str(offer, "pnr") + "-HOLD" + x.get("hours").getAsInt()).equals(itemId)) {
                return Json.obj("hours", x.get("hours").getAsInt(),
                        "price", Fares.round(x.get("perPassengerPerFlight").getAsDouble() * seatFlights(fares, offer)));
            }
        }
        return null;
    }

    /**
     * CreateReservationResponse: the booking of the PNR and surname, made by this session (the hold token of its
     * offer), held (status HELD) until the hours of the option chosen from now; its detail as manage booking shows it,
     * with the last day to pay. Any other PNR, surname or token is refused with the data file's message.
     */
    private Reply createReservation(Call call) {
        Fares fares = new Fares(call);
        String pnr = call.str("bookingReferenceID");
        JsonObject offer = offerOf(pnr);
        JsonObject booking = call.state.booking(pnr, call.str("lastName"));
        if (offer == null || booking == null || !("RHS-" + pnr).equals(call.str("rhsToken"))) {
            return call.fail(200, 50, fares.message("noHold"));
        }
        String item = String.valueOf(call.str("reservationOptionOfferItemId"));
        int hours = fares.file.getAsJsonArray("holdOptions").get(0).getAsJsonObject().get("hours").getAsInt();
        for (JsonElement e : fares.file.getAsJsonArray("holdOptions")) {
            if (item.endsWith("-HOLD" + e.getAsJsonObject().get("hours").getAsInt())) {
                hours = e.getAsJsonObject().get("hours").getAsInt();
            }
        }
        hold(booking, hours);
        JsonObject r = call.ok();
        JsonObject detail = ManageBookingHandler.detail(call, booking, call.str("lastName"));
        detail.add("hotelReservationInfo", hotelInfo(call, booking));
        r.add("resultInfo", detail);
        return Reply.ok(r);
    }

    /**
     * HotelReservationInfo: the data file's hotel link for the booking's first destination, the stay from its first
     * flight's day to the day of the next flight leaving there (two nights when none does), and its adults.
     */
    static JsonObject hotelInfo(Call call, JsonObject booking) {
        JsonArray segments = Json.array(booking, "segments");
        String at = call.data.flight(Json.str(segments.get(0).getAsJsonObject(), "flight")).to();
        LocalDate in = LocalDate.parse(Json.str(segments.get(0).getAsJsonObject(), "date"));
        LocalDate out = in.plusDays(2);
        for (JsonElement e : segments) {
            if (call.data.flight(Json.str(e.getAsJsonObject(), "flight")).from().equals(at)) {
                out = LocalDate.parse(Json.str(e.getAsJsonObject(), "date"));
                break;
            }
        }
        long adults = Json.array(booking, "passengers").asList().stream()
                .filter(p -> "ADT".equals(Json.str(p.getAsJsonObject(), "type"))).count();
        // the banner shows the destination city's picture
        return Json.obj("hotelReservationLink", link(call, at, in, out, adults), "hotelReservationBanner",
                OffersHandler.images(call.data.city(call.data.airport(at).city())).get("imageLarge").getAsString());
    }

    /** The data file's hotel link for the place, the stay and the adults. */
    private static String link(Call call, String at, LocalDate in, LocalDate out, long adults) {
        return String.format(new Fares(call).file.get("hotelLink").getAsString(), at, in, out, adults);
    }

    /**
     * HotelReservationFromLeftMenuInfo: the hotel link for the request's destination, check-in and check-out days
     * and the adults of all its rooms; a stay of no night, the data file's message.
     */
    private static Reply hotelLink(Call call) {
        LocalDate in = LocalDate.parse(call.str("checkinDate"), Json.DATE);
        LocalDate out = LocalDate.parse(call.str("checkoutDate"), Json.DATE);
        if (!out.isAfter(in)) {
            return call.fail(200, 50, new Fares(call).message("noNight"));
        }
        long adults = 0;
        for (JsonElement room : Json.array(call.body, "roomList")) {
            adults += room.getAsJsonObject().get("adultTravelersQuantity").getAsLong();
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("hotelReservationLink",
                link(call, call.str("destinationAirportCode"), in, out, adults)));
        return Reply.ok(r);
    }

    /**
     * Holds the booking (status HELD) for the hours from now, until a time that manage booking's detail gives as its
     * last day to pay; that time, as the app reads dates.
     */
    static String hold(JsonObject booking, int hours) {
        String until = java.time.LocalDateTime.now().plusHours(hours).format(Json.DATE);
        booking.addProperty("status", "HELD");
        booking.addProperty("holdUntil", until);
        return until;
    }

    /**
     * ValidatePayAndFlyResponse: the booking of the PNR and surname may be paid while it is held (status HELD, its
     * hold not ended); else the data file's message.
     */
    private static Reply validatePayAndFly(Call call) {
        JsonObject booking = call.state.booking(call.str("bookingReferenceID"), call.str("lastName"));
        if (booking == null || !"HELD".equals(Json.str(booking, "status")) || java.time.LocalDateTime.parse(
                Json.str(booking, "holdUntil"), Json.DATE).isBefore(java.time.LocalDateTime.now())) {
            return call.fail(200, 50, new Fares(call).message("notHeld"));
        }
        return Reply.ok(call.ok());
    }

    /**
     * GetPromoCodeResponse: a promo code of the data file takes its percentage off the base fares of the PNR's offer
     * (the fares and the discount) and of its booking; an unknown code is refused with the data file's message, once.
     */
    private Reply promo(Call call) {
        Fares fares = new Fares(call);
        JsonObject offer = offerOf(call.str("referenceNo"));
        String code = call.str("promoCode") == null ? "" : call.str("promoCode").trim();
        for (JsonElement e : fares.file.getAsJsonArray("promoCodes")) {
            JsonObject p = e.getAsJsonObject();
            if (offer != null && Json.str(p, "code").equalsIgnoreCase(code)) {
                offer.addProperty("promoPercent", p.get("percent").getAsInt());
                offer.addProperty("promoTaxes", p.has("taxes") && p.get("taxes").getAsBoolean());
                // the booking made from the offer keeps the promotion, which its total takes off
                JsonObject booking = call.state.booking(Json.str(offer, "pnr"), call.str("lastName"));
                if (booking != null) {
                    booking.add("promoPercent", offer.get("promoPercent"));
                    booking.add("promoTaxes", offer.get("promoTaxes"));
                }
                JsonObject r = call.ok();
                r.add("resultInfo", Json.obj("getFaresResponse", faresResponse(fares, offer, p.get("percent").getAsInt())));
                return Reply.ok(r);
            }
        }
        // the booking's summary (its request names no payment type yet, no award ticket) shows the refusal handed to it
        // in its own dialog; the payment pages and the award ticket's confirmation show none, so theirs is the popup
        boolean summary = (!call.body.has("paymentType") || call.body.get("paymentType").getAsInt() <= 0)
                && !(call.body.has("isAwardTicketPromotion") && call.body.get("isAwardTicketPromotion").getAsBoolean());
        return call.fail(200, summary ? Call.FAILED : 50, fares.message("promoUnknown"));
    }
}
