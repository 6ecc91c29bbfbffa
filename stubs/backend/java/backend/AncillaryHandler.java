// Stand-in of the airline backend: the extra services of a booking ("merchOffer/" and "emda/" areas and the seat
// requests of "booking/" of the app's RequestInterface): the catalog, offers, prices and purchases of extra baggage,
// seats, sports equipment, pets, paid meals, lounges, packages and upgrades, computed from the request, the booking of
// the State and data/ancillary.json; what is bought is kept in the booking.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AncillaryHandler implements Area {

    @Override
    public Reply handle(Call call) throws Exception {
        if (!call.path.contains("/merchOffer/")) {
            return null;
        }
        switch (call.endpoint()) {
            case "POST getCatalog":
                return catalog(call);
            case "POST getBupOffer":
                return bupOffers(call);
            default:
                return null;
        }
    }

    static JsonObject data(Call call) {
        return call.data.file("ancillary.json").getAsJsonObject();
    }

    /** The booking of the request's reservationIdentifier (pnrNumber, surname), or null. */
    static JsonObject reservation(Call call) {
        JsonObject id = call.body.getAsJsonObject("reservationIdentifier");
        return id == null ? null : call.state.booking(Json.str(id, "pnrNumber"), Json.str(id, "surname"));
    }

    /** The currency of the request's body field, else of the booking, else the base one. */
    static JsonObject currency(Call call, JsonObject booking) {
        String code = call.str("currency");
        if (code == null || "MILE".equals(code)) {
            code = booking == null ? call.header("currency") : Json.str(booking, "currency");
        }
        return Models.currency(call.data, code);
    }

    /**
     * GetCatalogResponse: the extra services on sale for the booking, one offer item per kind with its lowest price;
     * none for a cancelled booking.
     */
    private static Reply catalog(Call call) {
        JsonObject booking = reservation(call);
        boolean open = booking == null || !"CANCELLED".equals(Json.str(booking, "status"));
        JsonObject currency = currency(call, booking);
        JsonObject data = data(call);
        JsonArray items = new JsonArray();
        if (open) {
            for (JsonElement e : data.getAsJsonArray("catalog")) {
                JsonObject c = e.getAsJsonObject();
                String type = Json.str(c, "type");
                items.add(Json.obj(
                        "offerItemID", type,
                        "catalogType", type,
                        "catalogOrder", c.get("order").getAsInt(),
                        "fare", Json.obj("minOfferPrice", Models.fare(currency, Json.num(c, "from")))));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "success", true,
                "offer", Json.obj("offerId", "CATALOG-" + (booking == null ? "" : Json.str(booking, "pnr")),
                        "owner", Json.str(call.data.settings, "airline"), "offerItemList", items),
                "paidMealSaleAvailable", open,
                "paidMealSaleCatalogOrder", data.get("paidMealOrder").getAsInt(),
                "petcAvihSaleAvailable", open,
                "petcAvihCatalogOrder", data.get("petcAvihOrder").getAsInt(),
                "insuranceSaleAvailable", false,
                "baeVisaSaleAvailable", false,
                "carRentalSaleAvailable", false,
                "promoCodeActive", false));
        return Reply.ok(r);
    }

    /** How long pricing the upgrade offers takes, as the real offer engine does (about half a second). */
    private static final long OFFER_PRICING_MILLIS = 500;

    /**
     * GetBupOffersResponse: an upgrade to business for each economy flight of an international booking that has not
     * flown, priced per passenger from the flight's minutes, in money and in miles. It answers after the pricing time:
     * the manage-booking screen asks for offers as it opens, and the screen it replaces (which also takes offers, for
     * the upgrade from the menu) is gone by the time a real answer comes.
     */
    private static Reply bupOffers(Call call) throws InterruptedException {
        Thread.sleep(OFFER_PRICING_MILLIS);
        JsonObject booking = reservation(call);
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonObject currency = currency(call, booking);
        JsonObject upgrade = data(call).getAsJsonObject("upgrade");
        JsonArray single = new JsonArray();
        if (!"CANCELLED".equals(Json.str(booking, "status")) && !ManageBookingHandler.domestic(call, booking)) {
            int paying = ManageBookingHandler.countPaying(booking);
            for (JsonElement e : Json.array(booking, "segments")) {
                JsonObject segment = e.getAsJsonObject();
                if (!"ECONOMY".equals(Json.str(segment, "cabin")) || "CANCELLED".equals(Json.str(segment, "status"))) {
                    continue;
                }
                int minutes = call.data.flight(Json.str(segment, "flight")).minutes();
                double fare = Math.round(minutes * upgrade.get("farePerMinute").getAsDouble()) * paying;
                int miles = minutes * upgrade.get("milesPerMinute").getAsInt() * paying;
                String rph = Json.str(segment, "id");
                single.add(bupOffer(booking, rph, Models.fare(currency, fare), "CREDIT_CARD"));
                single.add(bupOffer(booking, rph, Json.obj("currencyCode", "MILE", "amount", miles, "decimalPlaces", 0),
                        "MILE"));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "success", true,
                "isAnyOfferExist", single.size() > 0,
                "reservationIdentifier", Json.obj("pnrNumber", Json.str(booking, "pnr"),
                        "surname", Json.str(Json.array(booking, "passengers").get(0).getAsJsonObject(), "surname")),
                "singleOfferList", single,
                "ticketingCurrency", Json.str(currency, "code")));
        return Reply.ok(r);
    }

    private static JsonObject bupOffer(JsonObject booking, String rph, JsonObject amount, String paymentType) {
        JsonArray items = new JsonArray();
        for (JsonElement p : Json.array(booking, "passengers")) {
            String id = Json.str(p.getAsJsonObject(), "id");
            items.add(Json.obj("id", rph + "-" + id, "passengerId", id));
        }
        return Json.obj(
                "offerKey", "S_" + rph + "_" + paymentType,
                "offerItemID", "BUP-" + rph + "-" + paymentType,
                "segmentRph", rph,
                "segmentIds", rph,
                "paymentType", paymentType,
                "totalAmount", amount,
                "offerItemList", items);
    }
}
