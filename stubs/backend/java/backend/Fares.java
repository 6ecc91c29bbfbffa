// Stand-in of the airline backend: the journeys and fares that search and book answer from: the timetable's flights
// for a route and day still on sale (direct, or with one change within the data file's connection times), the fare
// of each brand of a cabin (the flight's fare times the brand's factor and the passenger type's share), its taxes, in
// the currency of the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Fares {

    /** One flight of the timetable on a day. */
    record Leg(Data.Flight flight, LocalDateTime departs, LocalDateTime arrives) {
    }

    /** One way to go from origin to destination on a day: one leg, or two with a change between. */
    record Journey(List<Leg> legs) {
        LocalDateTime departs() {
            return legs.get(0).departs();
        }

        LocalDateTime arrives() {
            return legs.get(legs.size() - 1).arrives();
        }

        long minutes() {
            return Duration.between(departs(), arrives()).toMinutes();
        }

        /** The sum of the legs' fares (base currency). */
        double fare() {
            double sum = 0;
            for (Leg l : legs) {
                sum += l.flight().fare();
            }
            return sum;
        }

        String id() {
            StringBuilder sb = new StringBuilder();
            for (Leg l : legs) {
                sb.append(sb.length() == 0 ? "" : "-").append(l.flight().flight());
            }
            return sb + "-" + BookingHandler.ISO_DAY.format(departs().toLocalDate());
        }
    }

    final Data data;
    final JsonObject file;
    final JsonObject currency;
    final String lang;

    Fares(Call call) {
        this.data = call.data;
        this.file = call.data.file("booking.json").getAsJsonObject();
        this.currency = Models.currency(call.data, call.str("currency") != null ? call.str("currency") : call.header("currency"));
        this.lang = call.lang();
    }

    static Map<String, String> texts(JsonObject o, String key) {
        return Json.GSON.fromJson(o.get(key), new com.google.gson.reflect.TypeToken<Map<String, String>>() { }.getType());
    }

    String message(String key) {
        return Data.text(texts(file.getAsJsonObject("messages"), key), lang);
    }

    /** The departure day of a leg of a request (its departureDateTime, dd-MM-yyyy HH:mm), or null. */
    static LocalDate legDate(JsonObject leg) {
        JsonElement dt = leg.get("departureDateTime");
        String text = dt != null && dt.isJsonObject() ? Json.str(dt.getAsJsonObject(), "departureDate") : null;
        return text == null ? null : LocalDateTime.parse(text, Json.DATE).toLocalDate();
    }

    boolean domestic(String airport) {
        Data.Airport a = airport == null ? null : data.airport(airport);
        return a != null && data.countryOf(a).code().equals(Json.str(data.settings, "homeCountry"));
    }

    /** The airports of a code: the airport itself, or every airport of the city with that code. */
    List<String> airports(String code) {
        List<String> list = new ArrayList<>();
        if (code == null) {
            return list;
        }
        if (data.airport(code) != null) {
            list.add(data.airport(code).code());
            return list;
        }
        for (Data.Airport a : data.airports) {
            if (a.city().equalsIgnoreCase(code)) {
                list.add(a.code());
            }
        }
        return list;
    }

    /** Whether any day of the week has a journey from one code to the other. */
    boolean routeFlown(String from, String to) {
        LocalDate day = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            if (!journeys(from, to, day.plusDays(i)).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the timetable flies from one code to a hub of the airports file (neither end) and from there to the other. */
    boolean stopOverFlown(String from, String to) {
        boolean flown = false;
        for (String f : airports(from)) {
            for (String t : airports(to)) {
                for (Data.Airport hub : data.airports) {
                    String h = hub.code();
                    flown |= hub.hub() && !f.equals(h) && !t.equals(h) && routeFlown(f, h) && routeFlown(h, t);
                }
            }
        }
        return flown;
    }

    private List<Leg> legs(String from, String to, LocalDate day) {
        List<Leg> list = new ArrayList<>();
        // a flight is sold until its check-in closes (settings "checkin"), not once it has left
        LocalDateTime last = LocalDateTime.now()
                .plusMinutes(data.settings.getAsJsonObject("checkin").get("closesMinutes").getAsInt());
        for (Data.Flight f : data.timetable) {
            if (f.from().equals(from) && (to == null || f.to().equals(to)) && f.days().contains(day.getDayOfWeek().getValue())) {
                LocalDateTime dep = day.atTime(LocalTime.parse(f.departs()));
                if (dep.isAfter(last)) {
                    list.add(new Leg(f, dep, dep.plusMinutes(f.minutes())));
                }
            }
        }
        return list;
    }

    /** The journeys from one code to the other leaving on the day, by departure time. */
    List<Journey> journeys(String from, String to, LocalDate day) {
        List<Journey> list = new ArrayList<>();
        List<String> destinations = airports(to);
        int min = file.getAsJsonObject("connectionMinutes").get("min").getAsInt();
        int max = file.getAsJsonObject("connectionMinutes").get("max").getAsInt();
        for (String origin : airports(from)) {
            for (Leg first : legs(origin, null, day)) {
                if (destinations.contains(first.flight().to())) {
                    list.add(new Journey(List.of(first)));
                    continue;
                }
                for (LocalDate d : List.of(day, day.plusDays(1))) {
                    for (Leg second : legs(first.flight().to(), null, d)) {
                        long wait = Duration.between(first.arrives(), second.departs()).toMinutes();
                        if (destinations.contains(second.flight().to()) && wait >= min && wait <= max) {
                            list.add(new Journey(List.of(first, second)));
                        }
                    }
                }
            }
        }
        list.sort((a, b) -> a.departs().compareTo(b.departs()));
        return list;
    }

    /**
     * The journeys from one code to the other that stop over at a hub of the airports file (neither end): to the hub
     * on the day, on from it the nights later.
     */
    List<Journey> stopOvers(String from, String to, LocalDate day, int nights) {
        List<Journey> list = new ArrayList<>();
        for (Data.Airport hub : data.airports) {
            if (hub.hub() && !airports(from).contains(hub.code()) && !airports(to).contains(hub.code())) {
                for (Journey in : journeys(from, hub.code(), day)) {
                    for (Journey on : journeys(hub.code(), to, day.plusDays(nights))) {
                        List<Leg> legs = new ArrayList<>(in.legs());
                        legs.addAll(on.legs());
                        list.add(new Journey(legs));
                    }
                }
            }
        }
        return list;
    }

    JsonArray brands(String cabin) {
        return file.getAsJsonObject("cabins").getAsJsonObject(cabin).getAsJsonArray("brands");
    }

    JsonObject passengerType(String code) {
        for (JsonElement e : file.getAsJsonArray("passengerTypes")) {
            if (Json.str(e.getAsJsonObject(), "type").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The base fare (base currency) of one passenger of the type on the journey in the brand. */
    double baseFare(Journey j, JsonObject brand, String passengerType) {
        JsonObject type = passengerType(passengerType);
        double share = type == null ? 1.0 : type.get("fareShare").getAsDouble();
        return round(j.fare() * brand.get("factor").getAsDouble() * share);
    }

    /** Each tax of the data file on a base fare over a number of flights, code to amount (base currency). */
    Map<String, Double> taxes(double base, int flights) {
        Map<String, Double> map = new java.util.LinkedHashMap<>();
        for (JsonElement e : file.getAsJsonArray("taxes")) {
            JsonObject t = e.getAsJsonObject();
            double amount = t.has("perSegment") ? t.get("perSegment").getAsDouble() * flights : base * t.get("rate").getAsDouble();
            map.put(Json.str(t, "code"), round(amount));
        }
        return map;
    }

    double withTaxes(double base, int flights) {
        double sum = base;
        for (double t : taxes(base, flights).values()) {
            sum += t;
        }
        return round(sum);
    }

    /** The cheapest adult fare with taxes (base currency) of the route on the day in the cabin, or null. */
    Double cheapestAdult(String from, String to, LocalDate day, String cabin) {
        Double best = null;
        JsonObject brand = brands(cabin).get(0).getAsJsonObject();
        for (Journey j : journeys(from, to, day)) {
            double price = withTaxes(baseFare(j, brand, "ADT"), j.legs().size());
            best = best == null ? price : Math.min(best, price);
        }
        return best;
    }

    /** An amount of the base currency in the request's currency. */
    double convert(double baseAmount) {
        return BigDecimal.valueOf(baseAmount * currency.get("perBase").getAsDouble())
                .setScale(currency.get("decimals").getAsInt(), RoundingMode.HALF_UP).doubleValue();
    }

    /** THYFare of an amount of the base currency. */
    JsonObject fare(double baseAmount) {
        return Models.fare(currency, baseAmount);
    }

    /** CalendarPriceInfo of an amount of the base currency. */
    JsonObject calendarPrice(double baseAmount) {
        return Json.obj("amount", convert(baseAmount), "currencyCode", Json.str(currency, "code"),
                "currencySign", Json.str(currency, "sign"), "decimalPlaces", currency.get("decimals").getAsInt());
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * What is wrong with the passenger counts of a request (THYPassengerTypeReq list), as a message key of the data
     * file, or null: no adult, more than maxPassengers besides infants, more infants than adults.
     */
    String passengerProblem(JsonArray passengerTypes) {
        int adults = 0;
        int infants = 0;
        int others = 0;
        for (JsonElement e : passengerTypes) {
            JsonObject p = e.getAsJsonObject();
            int q = p.has("quantity") ? p.get("quantity").getAsInt() : 0;
            String type = Json.str(p, "passengerType");
            if ("ADT".equals(type)) {
                adults += q;
            } else if ("INF".equals(type)) {
                infants += q;
            } else {
                others += q;
            }
        }
        if (adults == 0) {
            return "noAdult";
        }
        if (adults + others > file.get("maxPassengers").getAsInt()) {
            return "tooMany";
        }
        return infants > adults ? "infants" : null;
    }

    /** The passenger counts of a request's THYPassengerTypeReq list, type code to quantity (those above 0). */
    static Map<String, Integer> counts(JsonArray passengerTypes) {
        Map<String, Integer> map = new java.util.LinkedHashMap<>();
        for (JsonElement e : passengerTypes) {
            JsonObject p = e.getAsJsonObject();
            int q = p.has("quantity") ? p.get("quantity").getAsInt() : 0;
            if (q > 0) {
                map.merge(Json.str(p, "passengerType"), q, Integer::sum);
            }
        }
        return map;
    }

    /** The passengers' fares in a brand over journeys flown together: per type, base and taxes (base currency). */
    final class Price {
        final Map<String, Double> base = new java.util.LinkedHashMap<>();
        final Map<String, Map<String, Double>> taxes = new java.util.LinkedHashMap<>();
        final Map<String, Integer> counts;

        Price(List<Journey> journeys, JsonObject brand, Map<String, Integer> counts) {
            this.counts = counts;
            for (String type : counts.keySet()) {
                double b = 0;
                int flights = 0;
                for (Journey j : journeys) {
                    b += baseFare(j, brand, type);
                    flights += j.legs().size();
                }
                base.put(type, round(b));
                // infants pay no per-flight surcharge: they take no seat
                taxes.put(type, taxes(b, "INF".equals(type) ? 0 : flights));
            }
        }

        double total(String type) {
            double sum = base.get(type);
            for (double t : taxes.get(type).values()) {
                sum += t;
            }
            return round(sum);
        }

        double grandTotal() {
            double sum = 0;
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                sum += total(c.getKey()) * c.getValue();
            }
            return round(sum);
        }

        /** THYTax of one passenger of the type. */
        JsonObject tax(String type) {
            JsonArray details = new JsonArray();
            double sum = 0;
            for (Map.Entry<String, Double> t : taxes.get(type).entrySet()) {
                details.add(Json.obj("taxCode", t.getKey(), "fare", fare(t.getValue())));
                sum += t.getValue();
            }
            return Json.obj("details", details, "taxTotal", fare(round(sum)));
        }

        /** THYPassengerFare of the type: one passenger's fares and the quantity. */
        JsonObject passengerFare(String type) {
            return Json.obj(
                    "passengerTypeCode", type,
                    "baseFare", fare(base.get(type)),
                    "tax", tax(type),
                    "totalFare", fare(total(type)),
                    "grandTotalFare", fare(round(total(type) * counts.get(type))),
                    "passengerTypeQuantity", counts.get(type));
        }

        /** THYTax of all passengers together. */
        JsonObject totalTax() {
            double sum = 0;
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                for (double t : taxes.get(c.getKey()).values()) {
                    sum += t * c.getValue();
                }
            }
            return Json.obj("taxTotal", fare(round(sum)));
        }
    }

    /** The first passenger type of the counts that pays full fare (the adult), for the per-passenger price shown. */
    static String leadType(Map<String, Integer> counts) {
        return counts.containsKey("ADT") || counts.isEmpty() ? "ADT" : counts.keySet().iterator().next();
    }

    JsonObject brand(String cabin, String code) {
        for (JsonElement e : brands(cabin)) {
            if (Json.str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cabin ("ECONOMY" or "BUSINESS") whose brands hold the code, or null. */
    String cabinOf(String brandCode) {
        for (String cabin : file.getAsJsonObject("cabins").keySet()) {
            if (brand(cabin, brandCode) != null) {
                return cabin;
            }
        }
        return null;
    }

    /** THYBookingFlightSegment of a leg flown in the brand. */
    JsonObject segment(Leg leg, String cabin, JsonObject brand, int rph) {
        Data.Flight f = leg.flight();
        String airline = f.flight().substring(0, 2);
        String number = f.flight().substring(2);
        return Json.obj(
                "brandCode", brand == null ? null : Json.str(brand, "code"),
                "brandName", brand == null ? null : Data.text(texts(brand, "name"), lang),
                "cabinType", cabin,
                "rph", String.valueOf(rph),
                "departureDateTime", leg.departs(),
                "arrivalDateTime", leg.arrives(),
                "flightCode", Json.obj("airlineCode", airline, "flightNumber", number, "unformattedFlightNumber", f.flight()),
                "departureAirportCode", f.from(),
                "arrivalAirportCode", f.to(),
                "marketingAirline", Json.obj("airlineCode", airline),
                "operatingAirlineCode", airline,
                "operatingAirlineType", airline.equals("TK") ? "TK" : null,
                "resBookDesigCode", brand == null ? null : Json.str(brand, "bookingClass"),
                "fareBasisCode", brand == null ? null : Json.str(brand, "bookingClass") + Json.str(brand, "code"),
                "selectable", true,
                "seatSelection", brand != null && brand.get("seat").getAsBoolean(),
                "domestic", domestic(f.from()) && domestic(f.to()),
                "journeyDurationInMilis", f.minutes() * 60000,
                "equipment", f.minutes() > 180 ? "A330" : "A321",
                "departureDateTimeTimeZone", "+03:00",
                "arrivalDateTimeTimeZone", "+03:00");
    }

    /** The flights of a journey as segments, in the brand (or none). */
    JsonArray segments(Journey j, String cabin, JsonObject brand) {
        JsonArray list = new JsonArray();
        int rph = 1;
        for (Leg l : j.legs()) {
            list.add(segment(l, cabin, brand, rph++));
        }
        return list;
    }

    /** THYBrandInfo of the brands of a cabin: code, name, colour and what each brand holds. */
    JsonArray brandInfos(String cabin) {
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonElement e : brands(cabin)) {
            JsonObject b = e.getAsJsonObject();
            list.add(Json.obj(
                    "code", Json.str(b, "code"),
                    "name", Data.text(texts(b, "name"), lang),
                    "defaultBrand", i++ == 0,
                    "economyBrand", cabin.equals("ECONOMY"),
                    "brandColor", Json.str(b, "color"),
                    "seatSelection", b.get("seat").getAsBoolean(),
                    "brandMilesPercentage", b.get("miles").getAsInt() + "%",
                    "brandPackageContentList", packages(b)));
        }
        return list;
    }

    /** THYBrandPackageContent list of a brand: baggage, seat, change, refund and miles. */
    JsonArray packages(JsonObject b) {
        JsonArray list = new JsonArray();
        list.add(baggage(b));
        list.add(Json.obj("type", "SEAT", "icon", b.get("seat").getAsBoolean() ? "CHECKED" : "CROSS", "text", "Seat selection"));
        list.add(Json.obj("type", "REISSUE_RULE", "icon", b.get("change").getAsBoolean() ? "CHECKED" : "CROSS", "text", "Change"));
        list.add(Json.obj("type", "REFUND_RULE", "icon", b.get("refund").getAsBoolean() ? "CHECKED" : "CROSS", "text", "Refund"));
        list.add(Json.obj("type", "MILES_PERCENTAGE", "icon", "PLUS", "text", b.get("miles").getAsInt() + "% miles"));
        return list;
    }

    static JsonObject baggage(JsonObject b) {
        return Json.obj("type", "BAGGAGE", "icon", "CHECKED", "text", b.get("baggageKg").getAsInt() + " kg");
    }

    /** One chosen journey of a request: its flights found again in the timetable, and the brand chosen. */
    record Chosen(Journey journey, String cabin, JsonObject brand) {
    }

    /**
     * The journeys of a request's THYOriginDestinationOption list (each option's flight segments found again in the
     * timetable by flight number and day), with the brand of the segments (the one the user picked; else the option's
     * price type or price info selected; else the segments' brand key, the brand of the mini rules a domestic flight
     * list picks by, as its round trip sends them); null when a flight is not in the timetable.
     */
    List<Chosen> chosen(JsonArray options) {
        List<Chosen> list = new ArrayList<>();
        for (JsonElement o : options) {
            List<Leg> legs = new ArrayList<>();
            String brandCode = null;
            String brandKey = null;
            for (JsonElement s : Json.array(o.getAsJsonObject(), "flightSegments")) {
                JsonObject seg = s.getAsJsonObject();
                JsonObject code = seg.getAsJsonObject("flightCode");
                String number = Json.str(code, "unformattedFlightNumber");
                if (number == null) {
                    number = Json.str(code, "airlineCode") + Json.str(code, "flightNumber");
                }
                Data.Flight f = data.flight(number);
                if (f == null) {
                    return null;
                }
                LocalDateTime dep = LocalDateTime.parse(Json.str(seg, "departureDateTime"), Json.DATE).toLocalDate()
                        .atTime(LocalTime.parse(f.departs()));
                legs.add(new Leg(f, dep, dep.plusMinutes(f.minutes())));
                if (Json.str(seg, "brandCode") != null) {
                    brandCode = Json.str(seg, "brandCode");
                }
                if (Json.str(seg, "brandKey") != null) {
                    brandKey = Json.str(seg, "brandKey");
                }
            }
            if (brandCode == null) {
                brandCode = Json.str(o.getAsJsonObject(), "priceType");
            }
            if (brandCode == null) {
                brandCode = selectedBrand(o.getAsJsonObject());
            }
            if (brandCode == null) {
                brandCode = brandKey;
            }
            String cabin = brandCode == null ? null : cabinOf(brandCode);
            if (legs.isEmpty() || cabin == null) {
                return null;
            }
            list.add(new Chosen(new Journey(legs), cabin, brand(cabin, brandCode)));
        }
        return list;
    }

    /** The brand of the option's price info selected (a domestic flight list marks its brand so), or null. */
    static String selectedBrand(JsonObject option) {
        for (JsonElement e : Json.array(option, "bookingPriceInfos")) {
            JsonObject price = e.getAsJsonObject();
            if (price.has("selectedPrice") && price.get("selectedPrice").getAsBoolean() && price.has("brandCodeList")) {
                return price.getAsJsonArray("brandCodeList").get(0).getAsString();
            }
        }
        return null;
    }

    /** The price of chosen journeys for the passengers: each journey in its own brand, added up per type. */
    Price price(List<Chosen> chosen, Map<String, Integer> counts) {
        Price total = null;
        for (Chosen c : chosen) {
            Price p = new Price(List.of(c.journey()), c.brand(), counts);
            if (total == null) {
                total = p;
            } else {
                for (String type : counts.keySet()) {
                    total.base.merge(type, p.base.get(type), (a, b) -> round(a + b));
                    for (Map.Entry<String, Double> t : p.taxes.get(type).entrySet()) {
                        total.taxes.get(type).merge(t.getKey(), t.getValue(), (a, b) -> round(a + b));
                    }
                }
            }
        }
        return total;
    }

    /** THYOriginDestinationOption of a chosen journey, its segments in the brand chosen. */
    JsonObject option(Chosen c, int id) {
        return Json.obj(
                "optionId", String.valueOf(id),
                "journeyDuration", c.journey().minutes() * 60000L,
                "priceType", Json.str(c.brand(), "code"),
                "flightSegments", segments(c.journey(), c.cabin(), c.brand()));
    }

    /** The miles a journey earns in a brand: the great-circle miles of its flights times the brand's share. */
    int miles(Journey j, JsonObject brand) {
        double km = 0;
        for (Leg l : j.legs()) {
            Data.Airport a = data.airport(l.flight().from());
            Data.Airport b = data.airport(l.flight().to());
            km += Data.distanceKm(a.lat(), a.lng(), b.lat(), b.lng());
        }
        return (int) Math.round(km * 0.621371 * brand.get("miles").getAsInt() / 100.0);
    }

    /** THYFareNotesResponse of a chosen journey: baggage, miles, the brand's rules, its change and refund fees. */
    JsonObject fareNotes(Chosen c) {
        JsonObject b = c.brand();
        int kg = b.get("baggageKg").getAsInt();
        JsonArray rebook = new JsonArray();
        JsonArray refund = new JsonArray();
        if (b.has("changeFee") && !b.get("changeFee").isJsonNull()) {
            rebook.add(Json.obj("order", 1, "couponStatus", "OPEN", "baseFare", fare(b.get("changeFee").getAsDouble()),
                    "penaltyTimeCondition", "BEFORE_DEPARTURE", "penaltyInfo", message("beforeDeparture"), "feeEligible", 1));
        }
        if (b.has("refundFee") && !b.get("refundFee").isJsonNull()) {
            refund.add(Json.obj("order", 1, "couponStatus", "OPEN", "baseFare", fare(b.get("refundFee").getAsDouble()),
                    "penaltyTimeCondition", "BEFORE_DEPARTURE", "penaltyInfo", message("beforeDeparture"), "feeEligible", 1));
        }
        int miles = miles(c.journey(), b);
        return Json.obj(
                "fareNoteType", c.cabin(),
                "baggageTitle", "Baggage",
                "baggageAmount", kg + " kg",
                "carryOnBaggageAllowance", "8 kg",
                "milesTitle", "Miles",
                "milesAmount", String.valueOf(miles),
                "rebookTitle", "Change",
                "rebookItemList", rebook,
                "refundTitle", "Refund",
                "refundItemList", refund,
                "miniRules", Json.obj(
                        "brandKey", Json.str(b, "code"),
                        "brandTitle", Data.text(texts(b, "name"), lang),
                        "brandColor", Json.str(b, "color"),
                        "brandFamily", Json.str(b, "code"),
                        "seatSelection", b.get("seat").getAsBoolean(),
                        "bonusMile", true,
                        "bonusMileAmount", miles,
                        "checkedBaggageAllowance", Json.obj("kilos", kg, "pieces", 1),
                        "carryOnBaggageAllowance", Json.obj("kilos", 8, "pieces", 1),
                        "brandPackageContentList", packages(b)));
    }
}
