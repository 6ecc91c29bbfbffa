// Stand-in of the airline backend: the "promotion/" area of the app's RequestInterface (the home page's offers,
// made from the timetable, and a destination's city guide with its offers).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class PromotionHandler implements Area {

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "POST getPromotions":
                return promotions(call);
            case "POST getPromotionsByCity":
                return cityGuide(call, call.data.city(call.str("departureCityCode")), call.data.city(call.str("arrivalCityCode")));
            default:
                return null;
        }
    }

    /** The cheapest flight of the timetable to each destination, with the cheapest way back if there is one. */
    private record Offer(Data.Airport from, Data.Airport to, double fare, boolean roundTrip) {
    }

    /**
     * GetPromotionResponse: one offer per destination flown from the request's departureAirport (else from the
     * airports of its country, else from the default airport), priced from the timetable with taxes in the request's
     * currency, filtered by tags, sorted by sortType and cut to the page; alltag holds the tags of all destinations.
     */
    private static Reply promotions(Call call) {
        Data data = call.data;
        String lang = call.lang();
        List<Data.Airport> origins = new ArrayList<>();
        Data.Airport departure = data.airport(call.str("departureAirport"));
        if (departure != null) {
            origins.add(departure);
        } else if (call.str("country") != null) {
            origins.addAll(data.airportsIn(call.str("country")));
        }
        if (origins.isEmpty()) {
            origins.add(data.defaultAirport());
        }

        TreeSet<String> allTags = new TreeSet<>();
        List<String> wanted = new ArrayList<>();
        for (JsonElement t : Json.array(call.body, "tags")) {
            wanted.add(t.getAsString());
        }
        List<Offer> list = new ArrayList<>();
        for (Offer o : offers(new Fares(call), origins)) {
            List<String> tags = data.city(o.to().city()).tags();
            allTags.addAll(tags);
            if (wanted.isEmpty() || tags.stream().anyMatch(wanted::contains)) {
                list.add(o);
            }
        }
        String sort = call.str("sortType") == null ? "NONE" : call.str("sortType");
        switch (sort) {
            case "PRICE_L2H":
                list.sort(Comparator.comparingDouble(Offer::fare));
                break;
            case "PRICE_H2L":
                list.sort(Comparator.comparingDouble(Offer::fare).reversed());
                break;
            case "AZ":
                Collator collator = Collator.getInstance(Locale.forLanguageTag(lang));
                list.sort(Comparator.comparing(o -> Data.text(data.city(o.to().city()).name(), lang), collator));
                break;
            default:
                break;
        }
        int size = data.settings.get("promotionPageSize").getAsInt();
        Double requestedPage = Json.num(call.body, "page");
        int page = Math.max(1, requestedPage == null ? 1 : requestedPage.intValue());
        List<Offer> shown = list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));

        JsonObject currency = Models.currency(data, call.header("currency"));
        JsonArray promotions = new JsonArray();
        for (Offer o : shown) {
            promotions.add(promotion(data, o, lang, currency));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("alltag", new ArrayList<>(allTags), "promotions", promotions));
        return Reply.ok(r);
    }

    /** The cheapest offer of the timetable to each destination flown from the origins, an adult's fare with taxes. */
    private static List<Offer> offers(Fares fares, List<Data.Airport> origins) {
        Data data = fares.data;
        Map<String, Offer> offers = new LinkedHashMap<>();
        for (Data.Flight f : data.timetable) {
            Data.Airport from = data.airport(f.from());
            if (!origins.contains(from)) {
                continue;
            }
            double back = Double.MAX_VALUE;
            for (Data.Flight g : data.timetable) {
                if (g.from().equals(f.to()) && g.to().equals(f.from())) {
                    back = Math.min(back, g.fare());
                }
            }
            boolean roundTrip = back != Double.MAX_VALUE;
            double fare = fares.withTaxes(f.fare() + (roundTrip ? back : 0), roundTrip ? 2 : 1);
            Offer offer = new Offer(from, data.airport(f.to()), fare, roundTrip);
            Offer known = offers.get(f.to());
            if (known == null || offer.fare() < known.fare()) {
                offers.put(f.to(), offer);
            }
        }
        return new ArrayList<>(offers.values());
    }

    /** THYPromotion of an offer, priced in the currency. */
    private static JsonObject promotion(Data data, Offer o, String lang, JsonObject currency) {
        LocalDate today = LocalDate.now();
        String fromCity = Data.text(data.city(o.from().city()).name(), lang);
        String toCity = Data.text(data.city(o.to().city()).name(), lang);
        return Json.obj(
                "code", "PRM" + o.from().code() + o.to().code(),
                "tripType", o.roundTrip() ? "R" : "O",
                "departureAirport", Models.port(data, o.from(), lang),
                "arrivalAirport", Models.port(data, o.to(), lang),
                "departureStartDate", today.atStartOfDay(),
                "departureEndDate", today.plusDays(90).atStartOfDay(),
                "ticketingStartDate", today.atStartOfDay(),
                "ticketingEndDate", today.plusDays(30).atStartOfDay(),
                "ticketType", data.label(lang, o.roundTrip() ? "RoundTrip" : "OneWay"),
                "cabin", data.label(lang, "Economy"),
                "baseFare", Models.fare(currency, o.fare()),
                "images", OffersHandler.images(data.city(o.to().city())),
                "language", lang,
                "title", fromCity + " - " + toCity,
                "terms", new ArrayList<String>());
    }

    /**
     * GetPromotionCityGuideResponse (THYCityPromosyonInfo): the guide of the destination city (its name, country,
     * airports and tags from the data file) and the offers to it from the departure city's airports (from the default
     * airport when the departure city is unknown); no guide when the destination city is unknown.
     */
    static Reply cityGuide(Call call, Data.City from, Data.City to) {
        Data data = call.data;
        String lang = call.lang();
        JsonObject info = Json.obj("statusCode", String.valueOf(Call.SUCCESS), "success", "true");
        if (to != null) {
            List<Data.Airport> origins = new ArrayList<>();
            for (Data.Airport a : data.airports) {
                if (from != null && a.city().equals(from.code())) {
                    origins.add(a);
                }
            }
            if (origins.isEmpty()) {
                origins.add(data.defaultAirport());
            }
            JsonObject currency = Models.currency(data, call.header("currency"));
            JsonArray promotions = new JsonArray();
            for (Offer o : offers(new Fares(call), origins)) {
                if (o.to().city().equals(to.code())) {
                    promotions.add(promotion(data, o, lang, currency));
                }
            }
            List<String> airports = new ArrayList<>();
            for (Data.Airport a : data.airports) {
                if (a.city().equals(to.code())) {
                    airports.add(a.code());
                }
            }
            Data.Country country = data.country(to.country());
            String name = Data.text(to.name(), lang);
            info.add("cityGuide", Json.obj(
                    "city", Json.obj("name", name),
                    "title", name,
                    "destinationCityCode", to.code(),
                    "airport", airports.isEmpty() ? null : Models.port(data, data.airport(airports.get(0)), lang),
                    "airports", airports,
                    "countryInfo", Json.obj("name", Data.text(country.name(), lang), "phoneCode", country.phoneCode()),
                    "tags", to.tags(),
                    "wishingCityId", OffersHandler.wishingCityId(call, to)));
            info.add("promotionList", promotions);
        }
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }
}
