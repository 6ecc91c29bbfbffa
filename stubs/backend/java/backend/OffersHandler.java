// Stand-in of the airline backend: the offers and destinations endpoints of the "promotion/" area of the app's
// RequestInterface (a city's guide with its offers, the sign-up for offers by e-mail or SMS and its cancelling), the
// signed-in member's wish list of cities ("milesandsmiles/wishlist/") and the placeholder art of the promotions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class OffersHandler implements Area {

    /** RangedStatusCode SUCCESS_WITH_POPUP: the app shows statusDesc in a dialog, then takes the answer. */
    private static final int SUCCESS_WITH_POPUP = 30;

    /** The sign-ups for offers kept while the server runs, by e-mail address or phone number. */
    private final Map<String, JsonObject> subscriptions = new ConcurrentHashMap<>();

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "POST subscribePromotions":
                return subscribe(call);
            case "POST unsubscribePromotions":
                return unsubscribe(call);
            case "POST addToWishList":
                return MilesAndSmilesHandler.signedIn(call, m -> addToWishList(call, m));
            case "POST deleteWishList":
                return MilesAndSmilesHandler.signedIn(call, m -> deleteWishList(call, m));
            default:
                break;
        }
        Data.City to = call.data.city(call.str("arrivalCityCode"));
        boolean guided = to != null && call.data.file("explore.json").getAsJsonObject().getAsJsonObject("cityGuides")
                .has(to.code());
        return call.endpoint().equals("POST getPromotionsByCity") && guided ? cityGuide(call) : null;
    }

    /**
     * GetPromotionCityGuideResponse: the guide of arrivalCityCode (data file, in the request's language, with the
     * city's country facts) and the offers from departureCityCode to it: the cheapest flight of the timetable between
     * their airports, with the cheapest way back if there is one, an adult's fare with taxes in the request's currency.
     * Cities without a guide are left to PromotionHandler.
     */
    private static Reply cityGuide(Call call) {
        Data data = call.data;
        String lang = call.lang();
        Data.City to = data.city(call.str("arrivalCityCode"));
        Data.City from = data.city(call.str("departureCityCode"));
        JsonObject guides = data.file("explore.json").getAsJsonObject().getAsJsonObject("cityGuides");
        JsonObject info = new JsonObject();
        info.addProperty("success", "true");
        if (to != null && guides.has(to.code())) {
            JsonObject guide = guide(data, to, guides.getAsJsonObject(to.code()), lang);
            guide.addProperty("wishingCityId", wishingCityId(call, to));
            info.add("cityGuide", guide);
        }
        JsonArray promotions = new JsonArray();
        Data.Flight best = null;
        Data.Flight back = null;
        for (Data.Flight f : data.timetable) {
            if (from != null && to != null && data.airport(f.from()).city().equals(from.code())
                    && data.airport(f.to()).city().equals(to.code()) && (best == null || f.fare() < best.fare())) {
                best = f;
            }
        }
        for (Data.Flight f : data.timetable) {
            if (best != null && f.from().equals(best.to()) && f.to().equals(best.from()) && (back == null || f.fare() < back.fare())) {
                back = f;
            }
        }
        if (best != null) {
            Data.Airport dep = data.airport(best.from());
            Data.Airport arr = data.airport(best.to());
            LocalDate today = LocalDate.now();
            promotions.add(Json.obj(
                    "code", "PRM" + dep.code() + arr.code(),
                    "tripType", back != null ? "R" : "O",
                    "departureAirport", Models.port(data, dep, lang),
                    "arrivalAirport", Models.port(data, arr, lang),
                    "departureStartDate", today.atStartOfDay(),
                    "departureEndDate", today.plusDays(90).atStartOfDay(),
                    "ticketingStartDate", today.atStartOfDay(),
                    "ticketingEndDate", today.plusDays(30).atStartOfDay(),
                    "ticketType", data.label(lang, back != null ? "RoundTrip" : "OneWay"),
                    "cabin", data.label(lang, "Economy"),
                    "baseFare", Models.fare(Models.currency(data, call.header("currency")), new Fares(call)
                            .withTaxes(best.fare() + (back != null ? back.fare() : 0), back != null ? 2 : 1)),
                    "images", images(to),
                    "language", lang,
                    "title", Data.text(from.name(), lang) + " - " + Data.text(to.name(), lang),
                    "terms", new java.util.ArrayList<String>()));
        }
        info.add("promotionList", promotions);
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }

    /**
     * THYSaveWishList: the cities of the request's cityList (known cities only) added to the member's wish list
     * ("wishList": wishingCityId, code, createDate), each with its new wishingCityId; a city already listed keeps its
     * entry.
     */
    private static Object addToWishList(Call call, JsonObject member) {
        JsonArray list = Json.array(member, "wishList");
        JsonArray added = new JsonArray();
        for (JsonElement e : Json.array(call.body, "cityList")) {
            Data.City city = call.data.city(Json.str(e.getAsJsonObject(), "code"));
            if (city == null) {
                return call.fail(200, Call.FAILED, notInWishList(call));
            }
            JsonObject entry = wished(member, city.code());
            if (entry == null) {
                entry = Json.obj("wishingCityId", "WC" + State.randomText("0123456789", 8), "code", city.code(),
                        "createDate", java.time.LocalDateTime.now());
                list.add(entry);
            }
            added.add(wishCity(call.data, entry, call.lang()));
        }
        member.add("wishList", list);
        return Json.obj("wishListCities", added);
    }

    /** THYWishCities of an entry of the member's wish list: its city and country named in the language, and its image. */
    private static JsonObject wishCity(Data data, JsonObject entry, String lang) {
        Data.City city = data.city(Json.str(entry, "code"));
        Data.Country country = data.country(city.country());
        return Json.obj("wishingCityId", Json.str(entry, "wishingCityId"), "code", city.code(),
                "name", Data.text(city.name(), lang), "createDate", Json.str(entry, "createDate"),
                "country", Json.obj("code", city.country(), "name", Data.text(country.name(), lang)),
                "image", images(city).get("imageSquare").getAsString());
    }

    /** THYWishlistCities: the cities of the member's wish list, as the member detail and the deletion give them. */
    static JsonObject wishingCities(Data data, JsonObject member, String lang) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(member, "wishList")) {
            list.add(wishCity(data, e.getAsJsonObject(), lang));
        }
        return Json.obj("cityList", list);
    }

    /**
     * GetDeleteWishListResponse: the entry of the request's wishingCityId gone from the member's wish list; the
     * member's wish list left.
     */
    private static Object deleteWishList(Call call, JsonObject member) {
        String id = call.str("wishingCityId");
        JsonArray list = Json.array(member, "wishList");
        for (int i = 0; i < list.size(); i++) {
            if (Json.str(list.get(i).getAsJsonObject(), "wishingCityId").equals(id)) {
                list.remove(i);
                return Json.obj("ffid", Json.str(member, "memberId"), "wishingCities",
                        wishingCities(call.data, member, call.lang()));
            }
        }
        return call.fail(200, Call.FAILED, notInWishList(call));
    }

    /**
     * SavePromotionResponse: the sign-up kept under its e-mail address (subscribeWithEmail) and its phone number
     * (subscribeWithPhone), answered with a message (SUCCESS_WITH_POPUP) naming the route of the offers and where they
     * go; a sign-up with neither is refused.
     */
    private Reply subscribe(Call call) {
        JsonObject messages = call.data.file("explore.json").getAsJsonObject().getAsJsonObject("messages");
        String email = call.body.get("subscribeWithEmail").getAsBoolean() ? call.str("email") : null;
        String phone = call.body.get("subscribeWithPhone").getAsBoolean() ? call.str("phone") : null;
        if (email == null && phone == null) {
            return call.fail(200, BaggageHandler.FAILED_WITH_POPUP, BaggageHandler.text(messages, call.lang(), "NoPromotionChannel"));
        }
        for (String key : new String[] {email, phone}) {
            if (key != null) {
                subscriptions.put(key.toLowerCase(), call.body.deepCopy());
            }
        }
        Data.City from = call.data.city(call.str("originLocation"));
        Data.City to = call.data.city(call.str("destinationLocation"));
        JsonObject r = call.ok();
        r.addProperty("statusCode", SUCCESS_WITH_POPUP);
        r.addProperty("statusDesc", String.format(BaggageHandler.text(messages, call.lang(), "PromotionSubscribed"),
                call.str("name"), from == null ? "-" : Data.text(from.name(), call.lang()),
                to == null ? "-" : Data.text(to.name(), call.lang()), email != null ? email : "+" + phone));
        return Reply.ok(r);
    }

    /** UnsubscribePromotionsResponse: the e-mail address's sign-up gone; an address not signed up is refused. */
    private Reply unsubscribe(Call call) {
        JsonObject messages = call.data.file("explore.json").getAsJsonObject().getAsJsonObject("messages");
        JsonObject gone = subscriptions.remove(String.valueOf(call.str("email")).toLowerCase());
        if (gone == null) {
            return call.fail(200, BaggageHandler.FAILED_WITH_POPUP, BaggageHandler.text(messages, call.lang(), "NotSubscribed"));
        }
        JsonObject r = call.ok();
        r.addProperty("statusCode", SUCCESS_WITH_POPUP);
        r.addProperty("statusDesc", String.format(BaggageHandler.text(messages, call.lang(), "PromotionUnsubscribed"), call.str("email")));
        return Reply.ok(r);
    }

    private static String notInWishList(Call call) {
        return BaggageHandler.text(call.data.file("explore.json").getAsJsonObject().getAsJsonObject("messages"),
                call.lang(), "NotInWishList");
    }

    /** The entry of the city in the member's wish list, or null (also with no member). */
    static JsonObject wished(JsonObject member, String cityCode) {
        for (JsonElement e : member == null ? new JsonArray() : Json.array(member, "wishList")) {
            if (cityCode.equals(Json.str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The wishingCityId of the city in the signed-in member's wish list, or null. */
    static String wishingCityId(Call call, Data.City city) {
        JsonObject entry = wished(call.state.signedIn(call.header("token")), city.code());
        return entry == null ? null : Json.str(entry, "wishingCityId");
    }

    /** CityGuide of the city from its guide in the data file and its country. */
    private static JsonObject guide(Data data, Data.City city, JsonObject g, String lang) {
        Data.Country country = data.country(city.country());
        JsonObject t = g.getAsJsonObject("transport");
        JsonArray months = new JsonArray();
        int index = 0;
        for (JsonElement m : g.getAsJsonArray("months")) {
            JsonArray v = m.getAsJsonArray();
            months.add(Json.obj("index", String.valueOf(index++), "name", v.get(0).getAsString(),
                    "avgMaxTemp", v.get(1).getAsString(), "avgMinTemp", v.get(2).getAsString(),
                    "avgMaxTempInFahrenheit", String.valueOf(Math.round(v.get(1).getAsInt() * 1.8 + 32)),
                    "avgMinTempInFahrenheit", String.valueOf(Math.round(v.get(2).getAsInt() * 1.8 + 32))));
        }
        JsonArray airports = new JsonArray();
        for (Data.Airport a : data.airports) {
            if (a.city().equals(city.code())) {
                airports.add(a.code());
            }
        }
        String name = Data.text(city.name(), lang);
        return Json.obj(
                "city", Json.obj("name", name),
                "title", name,
                "introTitle", name,
                "introduction", text(g, "intro", lang),
                "airports", airports,
                "tags", city.tags(),
                "countryInfo", Json.obj("name", Data.text(country.name(), lang), "currency", Json.str(g, "currencyName"),
                        "phoneCode", "+" + country.phoneCode(), "electricPower", Json.str(g, "electricPower"),
                        "timeZone", Json.str(g, "timeZone")),
                "coffeePrice", Json.str(g, "coffeePrice"),
                "mealPrice", Json.str(g, "mealPrice"),
                "callCenter", Json.str(g, "callCenter"),
                "airport", Models.port(data, data.airport(airports.get(0).getAsString()), lang),
                "imageHorizontal", images(city).get("imageLarge").getAsString(),
                "weather", Json.obj("weatherMonthList", months),
                "transportInformation", Json.obj(
                        "title", name,
                        "publicTransport", Json.obj("content", text(t, "publicTransport", lang),
                                "distance", Json.str(t, "distance"), "time", Json.str(t, "time")),
                        "taxi", Json.obj("content", text(t, "taxi", lang), "price", Json.str(t, "taxiPrice"))),
                "destinationCityCode", city.code());
    }

    /**
     * THYPromotionImage of a city: placeholder art, a plain picture of one colour per city (data: URIs, so that no
     * image host is called).
     */
    static JsonObject images(Data.City city) {
        Color colour = new Color(city.code().hashCode() | 0xFF000000);
        return Json.obj("imageLarge", png(colour, 64, 32), "imagePortrait", png(colour, 32, 48),
                "imageSquare", png(colour, 32, 32));
    }

    private static String png(Color colour, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String text(JsonObject o, String field, String lang) {
        JsonObject texts = o.getAsJsonObject(field);
        String s = Json.str(texts, lang);
        return s != null ? s : Json.str(texts, "en");
    }
}
