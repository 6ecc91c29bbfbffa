// Stand-in of the airline backend: the extra services of a booking ("merchOffer/" and "emda/" areas and the seat
// requests of "booking/" of the app's RequestInterface): the catalog, offers, prices and purchases of extra baggage,
// seats, sports equipment, pets, paid meals, lounges, packages and upgrades, computed from the request, the booking of
// the State and data/ancillary.json; what is bought is kept in the booking.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class AncillaryHandler implements Area {

    @Override
    public Reply handle(Call call) throws Exception {
        if ((call.method + " " + call.rest).equals("POST meal/savePaidMeal")) {
            return savePaidMeal(call);
        }
        if ((call.method + " " + call.rest).equals("POST savePetcAvih")) {
            return savePets(call);
        }
        switch (call.endpoint()) {
            case "POST getSeatSellInfo":
                return seatSellInfo(call);
            case "POST getSeatMap":
                return call.path.contains("/booking/") ? seatMap(call) : null;
            case "POST validateSeatSell":
                return call.path.contains("/booking/") ? validateSeat(call) : null;
            case "POST assignSeat":
                return call.path.contains("/booking/") ? assignSeat(call) : null;
            case "POST refundSeat":
                return call.path.contains("/booking/") ? refundSeat(call) : null;
            case "GET getAllBreedInfoList":
                return breeds(call);
            case "POST extraBaggageFare":
                return baggageFare(call);
            case "POST reservationDetailsInfoForCipLounge":
            case "POST reservationDetailsInfoForSportsEquipment":
            case "POST reservationDetailsInfoForPetcAvih":
            case "POST reservationDetailsInfoForExtraBaggage":
            case "POST reservationDetailsInfoForPaidMeal":
                return serviceInfo(call);
            default:
                break;
        }
        if (!call.path.contains("/merchOffer/")) {
            return null;
        }
        switch (call.endpoint()) {
            case "POST getCatalog":
                return catalog(call);
            case "POST getBupOffer":
                return bupOffers(call);
            case "POST getMerchOfferPricing":
                return merchPricing(call);
            case "POST getPetcAvihOffer":
                return petOffer(call);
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
     * GetCatalogResponse: the extra services on sale for the booking, one offer item per kind (sold alone, A_LA_CARTE:
     * bundling no services for the passengers) with its lowest price, and the visa for trips the data file sells it
     * for (booking.json's visaSale); none for a cancelled booking.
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
                        "offerType", "A_LA_CARTE",
                        "catalogOrder", c.get("order").getAsInt(),
                        "fare", Json.obj("minOfferPrice", Models.fare(currency, Json.num(c, "from"))),
                        "totalFare", Json.obj("baseFare", Models.fare(currency, Json.num(c, "from"))),
                        "passengerServiceList", new JsonArray()));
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
                "baeVisaSaleAvailable", open && BookingHandler.visaSold(call, booking),
                "baeVisaSaleCatalogOrder", BookingHandler.visaSale(call).get("order").getAsInt(),
                "carRentalSaleAvailable", false,
                "promoCodeActive", false));
        return Reply.ok(r);
    }

    /** The booking of the request: pnrNumber and surname, or a reservationIdentifier (pnrNumber, surname). */
    static JsonObject bookingOf(Call call) {
        JsonObject booking = call.state.booking(call.str("pnrNumber"), call.str("surname"));
        return booking != null ? booking : reservation(call);
    }

    /**
     * The reservation detail an extra service starts from (GetCipInfoResponse, GetSpeqInfoResponse,
     * GetPetcAvihInfoResponse, GetExtraBaggageResponse, GetPaidMealInfoResponse): the booking's detail with what the
     * passengers already have of that service.
     */
    private static Reply serviceInfo(Call call) {
        JsonObject booking = bookingOf(call);
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonObject id = call.body.getAsJsonObject("reservationIdentifier");
        JsonObject info = ManageBookingHandler.detail(call, booking,
                call.str("surname") != null ? call.str("surname") : Json.str(id, "surname"));
        JsonObject currency = currency(call, booking);
        String endpoint = call.parts()[0];
        if (endpoint.endsWith("CipLounge")) {
            JsonArray fares = loungeFares(call, booking, currency);
            info.addProperty("cipLoungeAvailable", fares.size() > 0);
            info.add("cipLoungeCatalogFares", fares);
        } else if (endpoint.endsWith("ExtraBaggage")) {
            addBaggage(call, booking, info, currency);
        } else if (endpoint.endsWith("SportsEquipment")) {
            info.add("sportsEquipmentCatalogMap", speqCatalog(call, booking, info, currency));
            info.add("sportsEquipmentBundleOffer", Json.obj("offer", Json.obj("offerItemList", new JsonArray())));
        } else if (endpoint.endsWith("PetcAvih")) {
            info.add("passengerPetcAvihCatalogList", petcAvihCatalog(call, booking, info));
            info.add("passengerPetcAvihList", Json.array(booking, "pets"));
        } else if (endpoint.endsWith("PaidMeal")) {
            info.add("passengerPaidMealCatalogList", paidMealCatalog(call, booking, currency));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", info);
        return Reply.ok(r);
    }

    /** Fare of an amount in the base currency, in the currency (the app's Fare: baseFare). */
    static JsonObject fare(JsonObject currency, double amount) {
        return Json.obj("baseFare", Models.fare(currency, amount), "initialBaseFare", Models.fare(currency, amount));
    }

    /**
     * THYPassengerPaidMealCatalog of each passenger (not an infant) on each flight of the booking: the paid meals of
     * ancillary.json, titled in the request's language and priced in the currency.
     */
    static JsonArray paidMealCatalog(Call call, JsonObject booking, JsonObject currency) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonObject segment = e.getAsJsonObject();
            for (JsonElement p : Json.array(booking, "passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                if ("CANCELLED".equals(Json.str(segment, "status")) || "INFANT".equals(Json.str(passenger, "type"))) {
                    continue;
                }
                JsonArray menu = new JsonArray();
                for (JsonElement m : data(call).getAsJsonArray("paidMeals")) {
                    JsonObject meal = m.getAsJsonObject();
                    menu.add(Json.obj(
                            "ssrCode", Json.str(meal, "ssrCode"),
                            "ancillaryItemType", "MEAL",
                            "mealTitle", ManageBookingHandler.text(call, meal.getAsJsonObject("title")),
                            "mealDescription", ManageBookingHandler.text(call, meal.getAsJsonObject("description")),
                            "fare", Models.fare(currency, Json.num(meal, "price"))));
                }
                list.add(Json.obj("passengerRph", Json.str(passenger, "id"), "segmentRph", Json.str(segment, "id"),
                        "menuList", menu));
            }
        }
        return list;
    }

    /**
     * THYPetcAvihCatalog of each passenger (not an infant) on each flight of the reservation detail: the carry types
     * (cabin with its bag's measures, hold) and animal kinds with their weight limits of ancillary.json's pets.
     */
    static JsonArray petcAvihCatalog(Call call, JsonObject booking, JsonObject info) {
        JsonObject pets = data(call).getAsJsonObject("pets");
        JsonArray list = new JsonArray();
        for (JsonElement o : info.getAsJsonArray("originDestinationOptionList")) {
            for (JsonElement p : Json.array(booking, "passengers")) {
                if (!"INFANT".equals(Json.str(p.getAsJsonObject(), "type"))) {
                    list.add(Json.obj("originDestinationOptionRph", Json.str(o.getAsJsonObject(), "optionId"),
                            "passengerRph", Json.str(p.getAsJsonObject(), "id"),
                            "petcAvihCarryTypeInfoList", pets.get("carryTypes").deepCopy(),
                            "petcAvihAnimalKindInfoList", pets.get("kinds").deepCopy()));
                }
            }
        }
        return list;
    }

    /**
     * GetPetcAvihBreedListResponse: the breeds of ancillary.json (kind, carry type PETC in the cabin or AVIH in the
     * hold), those that may fly and those that may not, apart.
     */
    private static Reply breeds(Call call) {
        JsonArray acceptable = new JsonArray();
        JsonArray refused = new JsonArray();
        for (JsonElement e : data(call).getAsJsonArray("breeds")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject breed = Json.obj("KIND", Json.str(b, "kind"), "KEYWORD", Json.str(b, "carry"),
                    "ID", b.get("id").getAsInt(), "BREED", Json.str(b, "breed"), "selectable", true);
            (b.get("acceptable").getAsBoolean() ? acceptable : refused).add(breed);
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("acceptableBreedInfoList", acceptable, "nonAcceptableBreedInfoList", refused));
        return Reply.ok(r);
    }

    /**
     * GetPetcAvihOfferResponse: the price of carrying the pet of the request's passenger service (category PETC in the
     * cabin or AVIH in the hold; specifications Amount, the weight, and Family, the kind) on its flights, the carry
     * type's price per flight; a kind not carried that way or heavier than its limit there is refused with the message.
     */
    private static Reply petOffer(Call call) {
        JsonObject booking = reservation(call);
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonObject pets = data(call).getAsJsonObject("pets");
        JsonObject currency = currency(call, booking);
        JsonArray items = new JsonArray();
        for (JsonElement e : Json.array(call.body, "alacartePassengerServiceList")) {
            for (JsonElement s : Json.array(e.getAsJsonObject(), "serviceList")) {
                JsonObject service = s.getAsJsonObject();
                String carry = Json.str(service, "category");
                JsonObject type = null;
                JsonObject kind = null;
                for (JsonElement t : pets.getAsJsonArray("carryTypes")) {
                    type = carry != null && carry.equals(Json.str(t.getAsJsonObject(), "petcAvihCarryType")) ? t.getAsJsonObject() : type;
                }
                String family = null;
                double weight = 0;
                for (JsonElement x : Json.array(service, "specificationList")) {
                    String value = Json.str(x.getAsJsonObject(), "value");
                    if ("Family".equals(Json.str(x.getAsJsonObject(), "name"))) {
                        family = value;
                    } else if ("Amount".equals(Json.str(x.getAsJsonObject(), "name"))) {
                        weight = Double.parseDouble(value);
                    }
                }
                for (JsonElement k : pets.getAsJsonArray("kinds")) {
                    kind = Json.str(k.getAsJsonObject(), "petcAvihAnimalKind").equals(family) ? k.getAsJsonObject() : kind;
                }
                if (type == null || kind == null || weight <= 0
                        || weight > Json.num(kind, "PETC".equals(carry) ? "maxWeightForPetc" : "maxWeightForAvih")) {
                    return call.fail(200, ManageBookingHandler.FAILED_POPUP,
                            ManageBookingHandler.text(call, pets.getAsJsonObject("notCarried")));
                }
                JsonObject fare = fare(currency, Json.num(type, "price") * Json.array(service, "segmentRphList").size());
                JsonObject priced = service.deepCopy();
                priced.add("fare", fare);
                priced.addProperty("ssrType", "PETC_AVIH");
                priced.addProperty("ssrCode", carry);
                priced.addProperty("rfisc", carry);
                items.add(Json.obj("offerItemID", carry + "-" + Json.str(e.getAsJsonObject(), "passengerRph"),
                        "catalogType", "PETC_AVIH", "totalFare", fare,
                        "passengerServiceList", List.of(Json.obj("passengerRph", e.getAsJsonObject().get("passengerRph"),
                                "serviceList", List.of(priced)))));
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("offer", Json.obj("offerId", "PETC-" + Json.str(booking, "pnr"),
                "owner", Json.str(call.data.settings, "airline"), "offerItemList", items)));
        return Reply.ok(r);
    }

    /**
     * SavePetcAvihSsrResponse (and the delete ones, on the same path): the pets of the request's serviceRequestTypeList
     * (passengerIndex, flightIndex, ssrCode the carry type, family the kind, species the breed, amountWeight,
     * unitWeight, dimensions) kept in the booking (pnrNumber, lastName) with the kind's description and image address,
     * unpaid when addPetcAvih, else their unpaid requests on those flights deleted; a pet already paid for stays.
     */
    private static Reply savePets(Call call) {
        JsonObject booking = call.state.booking(call.str("pnrNumber"), call.str("lastName"));
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        boolean add = call.body.has("addPetcAvih") && call.body.get("addPetcAvih").getAsBoolean();
        JsonArray pets = Json.array(booking, "pets");
        for (JsonElement e : Json.array(call.body, "serviceRequestTypeList")) {
            JsonObject item = e.getAsJsonObject();
            String passenger = Json.str(item, "passengerIndex");
            String rph = Json.str(item, "flightIndex");
            for (int i = pets.size() - 1; i >= 0; i--) {
                JsonObject pet = pets.get(i).getAsJsonObject();
                if (passenger.equals(Json.str(pet, "passengerRph")) && Json.array(pet, "segmentRphList").contains(new com.google.gson.JsonPrimitive(rph))
                        && !pet.has("emdNumber")) {
                    pets.remove(i);
                }
            }
            if (add) {
                JsonArray rphs = new JsonArray();
                rphs.add(rph);
                String family = Json.str(item, "family");
                JsonObject kind = new JsonObject();
                for (JsonElement k : data(call).getAsJsonObject("pets").getAsJsonArray("kinds")) {
                    kind = Json.str(k.getAsJsonObject(), "petcAvihAnimalKind").equals(family) ? k.getAsJsonObject() : kind;
                }
                // the kind's image address as the catalog gives it: the data's imageUrl, or the app's default, none
                String image = kind.has("imageUrl") ? Json.str(kind, "imageUrl") : "";
                pets.add(Json.obj("passengerRph", passenger, "originDestinationOptionId", optionIdOf(booking, rph),
                        "segmentRphList", rphs, "ssrCode", Json.str(item, "ssrCode"), "petcAvihAnimalKind", family,
                        "petcAvihAnimalKindDescription", Json.str(kind, "petcAnimalKindDescription"),
                        "petcAvihAnimalKindImageUrl", image, "petcAvihCarryType", Json.str(item, "ssrCode"),
                        "species", Json.str(item, "species"), "dimensions", Json.str(item, "dimensions"),
                        "amountWeight", Json.str(item, "amountWeight"), "unitWeight", Json.str(item, "unitWeight")));
            }
        }
        booking.add("pets", pets);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true));
        return Reply.ok(r);
    }

    /**
     * SavePaidMealResponse: the paid meals asked for (serviceRequestTypeList: passengerIndex, flightIndex, ssrCode,
     * number) kept in the booking (pnrNumber, lastName) as the reservation detail gives them, held until paid (no EMD),
     * each replacing the passenger's earlier unpaid one on that flight; a meal not of the catalog fails with the message.
     */
    private static Reply savePaidMeal(Call call) {
        JsonObject booking = call.state.booking(call.str("pnrNumber"), call.str("lastName"));
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonArray held = Json.array(booking, "paidMeals");
        for (JsonElement e : Json.array(call.body, "serviceRequestTypeList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject meal = null;
            for (JsonElement m : data(call).getAsJsonArray("paidMeals")) {
                meal = Json.str(m.getAsJsonObject(), "ssrCode").equals(Json.str(item, "ssrCode")) ? m.getAsJsonObject() : meal;
            }
            String rph = Json.str(item, "flightIndex");
            if (meal == null || ManageBookingHandler.segment(booking, rph) == null) {
                return call.fail(200, ManageBookingHandler.FAILED_POPUP, ManageBookingHandler.message(call, "MealNotOffered"));
            }
            for (int i = held.size() - 1; i >= 0; i--) {
                JsonObject h = held.get(i).getAsJsonObject();
                if (Json.str(h, "passengerRph").equals(Json.str(item, "passengerIndex")) && Json.str(h, "segmentRph").equals(rph)
                        && !h.has("emdNumber")) {
                    held.remove(i);
                }
            }
            held.add(Json.obj("passengerRph", Json.str(item, "passengerIndex"), "segmentRph", rph,
                    "originDestinationOptionId", optionIdOf(booking, rph), "ssrCode", Json.str(item, "ssrCode"),
                    "ancillaryItemType", "MEAL", "mealTitle", ManageBookingHandler.text(call, meal.getAsJsonObject("title")),
                    "mealDescription", ManageBookingHandler.text(call, meal.getAsJsonObject("description")),
                    "fare", Models.fare(Models.currency(call.data, Json.str(booking, "currency")), Json.num(meal, "price")),
                    "number", item.get("number").getAsInt()));
        }
        booking.add("paidMeals", held);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true));
        return Reply.ok(r);
    }

    /**
     * CipLoungeCatalogFare of each passenger (not an infant) on each flight leaving an airport with a lounge
     * (ancillary.json lounges), unless the passenger has that lounge already.
     */
    static JsonArray loungeFares(Call call, JsonObject booking, JsonObject currency) {
        JsonObject lounges = data(call).getAsJsonObject("lounges");
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonObject segment = e.getAsJsonObject();
            JsonObject lounge = lounges.getAsJsonObject(call.data.flight(Json.str(segment, "flight")).from());
            if (lounge == null || "CANCELLED".equals(Json.str(segment, "status"))) {
                continue;
            }
            for (JsonElement p : Json.array(booking, "passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                if ("INFANT".equals(Json.str(passenger, "type"))
                        || has(booking, "lounges", Json.str(passenger, "id"), Json.str(segment, "id"))) {
                    continue;
                }
                list.add(Json.obj(
                        "passengerRph", Integer.parseInt(Json.str(passenger, "id")),
                        "segmentRph", Integer.parseInt(Json.str(segment, "id")),
                        "loungeName", Json.str(lounge, "name"),
                        "fare", fare(currency, Json.num(lounge, "price"))));
            }
        }
        return list;
    }

    /**
     * THYPassengerExtraBaggageInfo of each passenger (not an infant) on each flight, with the free pieces of the
     * cabin, the pieces bought already (the booking's baggage) and the specifications of none asked yet, and
     * THYExtraBaggageFareMap ("passengerRph_optionId"): the price of each number of pieces still to be had.
     */
    static void addBaggage(Call call, JsonObject booking, JsonObject info, JsonObject currency) {
        JsonObject rules = data(call).getAsJsonObject("baggage");
        double price = Json.num(rules, "piecePrice");
        int max = rules.get("maxPieces").getAsInt();
        JsonArray list = new JsonArray();
        JsonObject fares = new JsonObject();
        for (JsonElement o : info.getAsJsonArray("originDestinationOptionList")) {
            JsonObject option = o.getAsJsonObject();
            JsonObject segment = option.getAsJsonArray("flightSegments").get(0).getAsJsonObject();
            String rph = Json.str(segment, "rph");
            String optionId = Json.str(option, "optionId");
            for (JsonElement p : Json.array(booking, "passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                String id = Json.str(passenger, "id");
                if ("INFANT".equals(Json.str(passenger, "type"))) {
                    continue;
                }
                int bought = 0;
                for (JsonElement b : Json.array(booking, "baggage")) {
                    JsonObject x = b.getAsJsonObject();
                    if (id.equals(Json.str(x, "passengerRph")) && optionId.equals(Json.str(x, "originDestinationOptionId"))) {
                        bought += x.getAsJsonObject("baggage").get("purchasedQuantity").getAsInt();
                    }
                }
                JsonArray rphs = new JsonArray();
                rphs.add(rph);
                list.add(Json.obj(
                        "originDestinationOptionId", optionId,
                        "passengerRph", id,
                        "segmentRphList", rphs,
                        "baggage", Json.obj(
                                "type", "PC",
                                "unitName", Json.str(rules, "unitName"),
                                "unitPrice", Models.fare(currency, price),
                                "quantity", max - bought,
                                "freeQuantity", rules.getAsJsonObject("freePieces").get(Json.str(segment, "cabinType")).getAsInt(),
                                "purchasedQuantity", bought,
                                "specificationList", baggageSpecification(0),
                                "passengerRph", id,
                                "segmentRphList", rphs)));
                JsonArray prices = new JsonArray();
                for (int q = 1; q <= max - bought; q++) {
                    prices.add(Json.obj("quantity", q, "fare", fare(currency, q * price)));
                }
                fares.add(id + "_" + optionId, prices);
            }
        }
        info.add("passengerBaggageList", list);
        info.add("extraBaggageCatalogMap", fares);
        info.add("baggageParameters", Json.obj("freeBaggageKgForPiece", 23, "overweightKgForPiece", 32,
                "baggageLimitsInfo", Json.obj("pc", Json.obj("minQuantity", 1, "maxQuantity", max))));
    }

    /**
     * GetExtraBaggageFareResponse: the price of the pieces each passenger asks for on a flight (the request's
     * passengerBaggageList, baggage.requestedExtraBaggageQuantity) with the specifications that ask for them, and their
     * total; more pieces than a passenger may still have are refused.
     */
    private static Reply baggageFare(Call call) {
        JsonObject booking = bookingOf(call);
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonObject currency = currency(call, booking);
        JsonObject info = ManageBookingHandler.detail(call, booking, call.str("surname"));
        addBaggage(call, booking, info, currency);
        double price = Json.num(data(call).getAsJsonObject("baggage"), "piecePrice");
        JsonArray priced = new JsonArray();
        double total = 0;
        for (JsonElement e : Json.array(call.body, "passengerBaggageList")) {
            JsonObject asked = e.getAsJsonObject();
            int pieces = asked.getAsJsonObject("baggage").get("requestedExtraBaggageQuantity").getAsInt();
            for (JsonElement k : info.getAsJsonArray("passengerBaggageList")) {
                JsonObject kept = k.getAsJsonObject();
                if (!Json.str(kept, "passengerRph").equals(Json.str(asked, "passengerRph"))
                        || !Json.str(kept, "originDestinationOptionId").equals(Json.str(asked, "originDestinationOptionId"))) {
                    continue;
                }
                if (pieces > kept.getAsJsonObject("baggage").get("quantity").getAsInt()) {
                    return call.fail(200, ManageBookingHandler.FAILED_POPUP,
                            ManageBookingHandler.message(call, "TooManyPieces"));
                }
                JsonObject baggage = kept.getAsJsonObject("baggage");
                baggage.addProperty("requestedExtraBaggageQuantity", pieces);
                baggage.add("requestedExtraBaggagePrice", fare(currency, pieces * price));
                baggage.add("specificationList", baggageSpecification(pieces));
                priced.add(kept);
                total += pieces * price;
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("totalExtraBaggageFare", fare(currency, total), "passengerBaggageList", priced));
        return Reply.ok(r);
    }

    /** The services of the booking's list that are paid (their EMD issued), as the reservation detail gives them. */
    static JsonArray paid(JsonObject booking, String service) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Json.array(booking, service)) {
            if (e.getAsJsonObject().has("emdNumber")) {
                list.add(e);
            }
        }
        return list;
    }

    /** Whether the booking's list of a service holds one for the passenger on the segment. */
    static boolean has(JsonObject booking, String service, String passengerRph, String segmentRph) {
        for (JsonElement e : Json.array(booking, service)) {
            JsonObject o = e.getAsJsonObject();
            if (passengerRph.equals(Json.str(o, "passengerRph")) && (segmentRph.equals(Json.str(o, "segmentRph"))
                    || Json.array(o, "segmentRphList").contains(new com.google.gson.JsonPrimitive(segmentRph)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * THYSpeqFareMap: for each passenger (not an infant) and flight ("passengerRph_optionId"), the sports equipment
     * kinds of ancillary.json with their price, one piece each.
     */
    static JsonObject speqCatalog(Call call, JsonObject booking, JsonObject info, JsonObject currency) {
        JsonObject map = new JsonObject();
        for (JsonElement o : info.getAsJsonArray("originDestinationOptionList")) {
            JsonObject option = o.getAsJsonObject();
            String rph = Json.str(option.getAsJsonArray("flightSegments").get(0).getAsJsonObject(), "rph");
            for (JsonElement p : Json.array(booking, "passengers")) {
                JsonObject passenger = p.getAsJsonObject();
                if ("INFANT".equals(Json.str(passenger, "type"))) {
                    continue;
                }
                JsonArray kinds = new JsonArray();
                for (JsonElement k : data(call).getAsJsonArray("sportsEquipment")) {
                    JsonObject kind = k.getAsJsonObject();
                    JsonArray segments = new JsonArray();
                    segments.add(rph);
                    kinds.add(Json.obj(
                            "quantity", 1,
                            "itemFare", fare(currency, Json.num(kind, "price")),
                            "speqName", Json.str(kind, "name"),
                            "speqLabel", ManageBookingHandler.text(call, kind.getAsJsonObject("label")),
                            "specificationList", speqSpecification(kind),
                            "passengerRph", Json.str(passenger, "id"),
                            "segmentRphList", segments));
                }
                map.add(Json.str(passenger, "id") + "_" + Json.str(option, "optionId"), kinds);
            }
        }
        return map;
    }

    /** The specifications that name a sports equipment kind to the offer (the third one the kind's name). */
    static JsonArray speqSpecification(JsonObject kind) {
        return Json.tree(List.of(Json.obj("name", "CATEGORY", "value", "SPEQ"), Json.obj("name", "QUANTITY", "value", "1"),
                Json.obj("name", "SPEQ_NAME", "value", Json.str(kind, "name")))).getAsJsonArray();
    }

    /** The specifications that ask the offer for pieces of extra baggage (the second one their number). */
    static JsonArray baggageSpecification(int pieces) {
        return Json.tree(List.of(Json.obj("name", "CATEGORY", "value", "BAGGAGE"),
                Json.obj("name", "QUANTITY", "value", String.valueOf(pieces)))).getAsJsonArray();
    }

    /** The price of that many pieces of extra baggage (ancillary.json's piecePrice each). */
    static double baggagePrice(Call call, int pieces) {
        return Json.num(data(call).getAsJsonObject("baggage"), "piecePrice") * pieces;
    }

    /** The sports equipment kind of ancillary.json that a service's specifications name, or null. */
    static JsonObject speqKind(Call call, JsonObject service) {
        JsonArray specification = Json.array(service, "specificationList");
        for (JsonElement k : data(call).getAsJsonArray("sportsEquipment")) {
            if (specification.size() > 2 && Json.str(k.getAsJsonObject(), "name")
                    .equals(Json.str(specification.get(2).getAsJsonObject(), "value"))) {
                return k.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * GetSeatSellResponse: the booking's flights (of the request's bookingReferenceID and lastName) on which seats are
     * sold, each with its passengers and the seat each holds on it (the segment's seats, by passenger id).
     */
    private static Reply seatSellInfo(Call call) {
        JsonObject booking = ManageBookingHandler.booking(call, "bookingReferenceID", "lastName");
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonArray options = new JsonArray();
        int index = 0;
        for (JsonElement e : Json.array(booking, "segments")) {
            JsonObject segment = e.getAsJsonObject();
            if (!"CANCELLED".equals(Json.str(segment, "status"))) {
                JsonObject option = ManageBookingHandler.option(call, booking, segment, index++);
                for (JsonElement t : Json.array(option, "airTravellerList")) {
                    t.getAsJsonObject().add("passengerIdentifier", Json.obj("seatNumber",
                            seatOf(booking, Json.str(t.getAsJsonObject(), "rph"), Json.str(segment, "id")),
                            "cabinType", Json.str(segment, "cabin")));
                }
                options.add(option);
            }
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("optionList", options));
        return Reply.ok(r);
    }

    /** The seat the passenger holds on the segment, paid for (the one before a seat held unpaid), or null. */
    static String seatOf(JsonObject booking, String passengerRph, String segmentId) {
        JsonObject passenger = ManageBookingHandler.passenger(booking, passengerRph);
        JsonObject held = passenger == null ? null : CheckinHandler.checkinOf(passenger, segmentId);
        String seat = held == null ? null : Json.str(held, held.has("unpaidFrom") ? "unpaidFrom" : "seat");
        return seat == null || seat.isEmpty() ? null : seat;
    }

    /**
     * The extras of the request's emdFareItems (ssrType, passengerIndex, the segments of segmentIndex, segmentIndexList
     * or baggageSegmentList) bought for the booking, each with its EMD: a seat held unpaid is the passenger's own from
     * now on; pieces of baggage, sports equipment and lounges are kept in the booking's lists as the reservation
     * detail gives them, and each service of a package in its "packages"; a pet or paid meal the booking holds unpaid
     * is paid; an upgrade (ancillaryItemType BUP) puts the flight in business, in the cabin's first brand. What each
     * cost in money is added to the booking's extrasPaid, which its total counts.
     */
    static void bought(Call call, JsonObject booking) {
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        for (JsonElement e : Json.array(call.body, "emdFareItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject passenger = ManageBookingHandler.passenger(booking, Json.str(item, "passengerIndex"));
            JsonArray rphs = Json.array(item, "segmentIndexList").deepCopy();
            rphs.addAll(Json.array(item, "baggageSegmentList"));
            if (item.has("segmentIndex")) {
                rphs.add(Json.str(item, "segmentIndex"));
            }
            JsonObject segment = rphs.isEmpty() ? null : ManageBookingHandler.segment(booking, rphs.get(0).getAsString());
            if (passenger == null || segment == null) {
                continue;
            }
            String id = Json.str(passenger, "id");
            String rph = Json.str(segment, "id");
            String emd = PaymentHandler.ticketNumber();
            JsonObject fare = item.getAsJsonObject("baseFare");
            if (fare != null && !"MILE".equals(Json.str(fare, "currencyCode"))) {
                // what the booking paid for the extra, in the base currency (one paid in miles adds no money)
                double paid = fare.get("amount").getAsDouble()
                        / Models.currency(call.data, Json.str(fare, "currencyCode")).get("perBase").getAsDouble();
                double before = booking.has("extrasPaid") ? booking.get("extrasPaid").getAsDouble() : 0;
                booking.addProperty("extrasPaid", Fares.round(before + paid));
            }
            switch (String.valueOf(Json.str(item, item.has("ssrType") ? "ssrType" : "ancillaryItemType"))) {
                case "BUP":
                    segment.addProperty("cabin", "BUSINESS");
                    segment.addProperty("brand", Json.str(new Fares(call).brands("BUSINESS").get(0).getAsJsonObject(), "code"));
                    break;
                case "SEAT":
                    if (price(call, booking, "SEAT", segment, id) != null) {
                        seatBought(call, CheckinHandler.checkinOf(passenger, rph));
                    }
                    break;
                case "EXTRA_BAGGAGE":
                    JsonObject rules = data(call).getAsJsonObject("baggage");
                    JsonArray baggage = Json.array(booking, "baggage");
                    baggage.add(Json.obj("originDestinationOptionId", optionIdOf(booking, rph), "passengerRph", id,
                            "segmentRphList", rphs, "emdNumber", emd, "baggage", Json.obj("type", "PC",
                                    "unitName", Json.str(rules, "unitName"), "passengerRph", id, "segmentRphList", rphs,
                                    "purchasedQuantity", item.get("requestedQuantity").getAsInt(),
                                    "freeQuantity", rules.getAsJsonObject("freePieces").get(Json.str(segment, "cabin")).getAsInt())));
                    booking.add("baggage", baggage);
                    break;
                case "SPORTS_EQUIPMENT":
                    JsonArray speq = Json.array(booking, "sportsEquipment");
                    JsonObject kind = speqKind(call, item);
                    speq.add(Json.obj("passengerRph", id, "segmentRphList", rphs, "originDestinationOptionId",
                            optionIdOf(booking, rph), "speqName", Json.str(kind, "name"), "quantity", "1",
                            "speqLabel", kind == null ? null : ManageBookingHandler.text(call, kind.getAsJsonObject("label")),
                            "emdNumber", emd, "speqFare", fare));
                    booking.add("sportsEquipment", speq);
                    break;
                case "CIP_LOUNGE":
                    JsonObject lounge = data(call).getAsJsonObject("lounges")
                            .getAsJsonObject(call.data.flight(Json.str(segment, "flight")).from());
                    JsonArray lounges = Json.array(booking, "lounges");
                    lounges.add(Json.obj("passengerRph", id, "segmentRph", rph, "ssrCode", Json.str(item, "ssrCode"),
                            "loungeName", Json.str(lounge, "name"), "emdNumber", emd,
                            "fare", fare(currency, Json.num(lounge, "price"))));
                    booking.add("lounges", lounges);
                    break;
                case "PACKAGE_OFFER":
                    JsonArray packages = Json.array(booking, "packages");
                    packages.add(Json.obj("passengerRph", id, "segmentRph", rph, "offerItemId", Json.str(item, "offerItemId"),
                            "category", Json.str(item, "ancillaryItemType"), "emdNumber", emd, "fare", fare));
                    booking.add("packages", packages);
                    break;
                case "PAID_MEAL":
                case "PETC_AVIH":
                    for (JsonElement h : Json.array(booking, "PAID_MEAL".equals(Json.str(item, "ssrType")) ? "paidMeals" : "pets")) {
                        JsonObject held = h.getAsJsonObject();
                        if (id.equals(Json.str(held, "passengerRph")) && (rph.equals(Json.str(held, "segmentRph"))
                                || Json.array(held, "segmentRphList").contains(new com.google.gson.JsonPrimitive(rph)))) {
                            held.addProperty("emdNumber", emd);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** The seat held unpaid (a passenger's check-in of a flight) bought: its EMD and the price it was bought for. */
    static void seatBought(Call call, JsonObject held) {
        held.remove("unpaidFrom");
        held.addProperty("emd", PaymentHandler.ticketNumber());
        held.addProperty("seatPrice", CheckinHandler.seatPrice(call.data.file("checkin.json").getAsJsonObject()
                .getAsJsonObject("seatMap"), Integer.parseInt(Json.str(held, "seat").replaceAll("[^0-9]", ""))));
    }

    /** The optionId the reservation detail gives the segment's flight: its place among the booking's open flights. */
    static String optionIdOf(JsonObject booking, String rph) {
        int index = 0;
        for (JsonElement e : Json.array(booking, "segments")) {
            if (rph.equals(Json.str(e.getAsJsonObject(), "id"))) {
                return String.valueOf(index);
            }
            index += "CANCELLED".equals(Json.str(e.getAsJsonObject(), "status")) ? 0 : 1;
        }
        return null;
    }

    /**
     * THYRefundableSeatInfo of each flight of the booking on which a passenger holds a seat bought (its EMD): the
     * seats with their EMD and the price paid, in the booking's currency.
     */
    static JsonArray refundableSeats(Call call, JsonObject booking) {
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        JsonArray list = new JsonArray();
        for (JsonElement s : Json.array(booking, "segments")) {
            String rph = Json.str(s.getAsJsonObject(), "id");
            JsonArray seats = new JsonArray();
            for (JsonElement p : Json.array(booking, "passengers")) {
                JsonObject held = CheckinHandler.checkinOf(p.getAsJsonObject(), rph);
                if (held.has("emd")) {
                    seats.add(Json.obj("emdNumber", Json.str(held, "emd"), "type", "SEAT", "flightSegmentRph", rph,
                            "travelerRph", Json.str(p.getAsJsonObject(), "id"), "surname", Json.str(p.getAsJsonObject(), "surname"),
                            "seatFare", Models.fare(currency, Json.num(held, "seatPrice"))));
                }
            }
            if (!seats.isEmpty()) {
                list.add(Json.obj("hasRefundableSeatForFlight", true, "flightRph", rph, "passengerSeatList", seats));
            }
        }
        return list;
    }

    /**
     * GetRefundSeatResponse: the seats of the request's refundableSeatInfo (a flight's EMDs) given back by the booking
     * (reservationIdentifier): each seat whose EMD the passenger still holds is freed and its price refunded; none of
     * them held, the refund fails with the message.
     */
    private static Reply refundSeat(Call call) {
        JsonObject booking = reservation(call);
        JsonObject info = call.body.getAsJsonObject("refundableSeatInfo");
        if (booking == null || info == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonObject currency = Models.currency(call.data, Json.str(booking, "currency"));
        JsonArray refunded = new JsonArray();
        JsonArray numbers = new JsonArray();
        double total = 0;
        for (JsonElement e : Json.array(info, "passengerSeatList")) {
            JsonObject emd = e.getAsJsonObject();
            JsonObject passenger = ManageBookingHandler.passenger(booking, Json.str(emd, "travelerRph"));
            JsonObject held = passenger == null ? null : CheckinHandler.checkinOf(passenger, Json.str(info, "flightRph"));
            if (held != null && Json.str(emd, "emdNumber") != null && Json.str(emd, "emdNumber").equals(Json.str(held, "emd"))) {
                total += Json.num(held, "seatPrice");
                refunded.add(emd);
                numbers.add(Json.str(held, "emd"));
                for (String key : new String[] {"seat", "emd", "seatPrice"}) {
                    held.remove(key);
                }
            }
        }
        if (refunded.isEmpty()) {
            return call.fail(200, ManageBookingHandler.FAILED_POPUP, ManageBookingHandler.message(call, "SeatNotRefundable"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true, "flightRph", Json.str(info, "flightRph"),
                "successSeatEmdInfoList", refunded, "refundedEmdNumberList", numbers,
                "refundedTotalSeatFare", Models.fare(currency, total)));
        return Reply.ok(r);
    }

    /**
     * GetSeatMapResponse of manage booking: the seat map of the request's segment (rph) of the booking (pnr, surname),
     * the seats held on that flight taken, priced for each passenger of airTravelerList (passengerIndex).
     */
    private static Reply seatMap(Call call) {
        JsonObject booking = ManageBookingHandler.booking(call, "pnr", "surname");
        JsonObject segment = booking == null ? null
                : ManageBookingHandler.segment(booking, Json.str(call.body.getAsJsonObject("segment"), "rph"));
        if (segment == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonArray passengers = new JsonArray();
        for (JsonElement t : Json.array(call.body, "airTravelerList")) {
            passengers.add(Json.str(t.getAsJsonObject(), "passengerIndex"));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("seatMapInfo", CheckinHandler.seatMapInfo(call, booking, segment, passengers)));
        return Reply.ok(r);
    }

    /**
     * GetValidateSeatResponse: an exit seat (cabinElement's seat properties) is refused to a child, an infant, a
     * passenger travelling with an infant or under fifteen (airTraveler).
     */
    private static Reply validateSeat(Call call) {
        JsonObject traveler = call.body.getAsJsonObject("airTraveler");
        JsonObject seat = call.body.has("cabinElement") ? call.body.getAsJsonObject("cabinElement").getAsJsonObject("seat") : null;
        JsonObject properties = seat == null ? null : seat.getAsJsonObject("properties");
        if (properties != null && properties.has("exit") && properties.get("exit").getAsBoolean() && traveler != null) {
            java.time.LocalDate birth = CheckinHandler.birthDate(Json.str(traveler, "birthDate"));
            boolean accompanied = traveler.has("accompanied") && traveler.get("accompanied").getAsBoolean();
            if (!"ADT".equals(Json.str(traveler, "passengerTypeCode")) || accompanied
                    || birth != null && birth.plusYears(15).isAfter(java.time.LocalDate.now())) {
                return call.fail(200, ManageBookingHandler.FAILED_POPUP, ManageBookingHandler.message(call, "ExitSeatRefused"));
            }
        }
        return Reply.ok(call.ok());
    }

    /**
     * GetAssignSeatResponse: each passenger of each option (optionList: the flight's rph, airTravellerList with
     * passengerIdentifier.seatNumber) of the booking (pnr) holds the seat asked for, kept as at check-in; a seat
     * someone else holds fails, a chargeable one is held unpaid (unpaidFrom: the seat before) until it is bought.
     */
    private static Reply assignSeat(Call call) {
        JsonObject booking = null;
        for (JsonObject b : call.state.allBookings()) {
            booking = Json.str(b, "pnr").equalsIgnoreCase(String.valueOf(call.str("pnr"))) ? b : booking;
        }
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonObject map = call.data.file("checkin.json").getAsJsonObject().getAsJsonObject("seatMap");
        for (JsonElement o : Json.array(call.body, "optionList")) {
            String rph = Json.str(o.getAsJsonObject().getAsJsonArray("flightSegments").get(0).getAsJsonObject(), "rph");
            JsonObject segment = ManageBookingHandler.segment(booking, rph);
            for (JsonElement t : segment == null ? new JsonArray() : Json.array(o.getAsJsonObject(), "airTravellerList")) {
                JsonObject passenger = ManageBookingHandler.passenger(booking, Json.str(t.getAsJsonObject(), "rph"));
                JsonObject id = t.getAsJsonObject().getAsJsonObject("passengerIdentifier");
                String seat = id == null ? null : Json.str(id, "seatNumber");
                JsonObject held = passenger == null ? null : CheckinHandler.checkinOf(passenger, rph);
                if (seat == null || held == null || seat.equals(Json.str(held, "seat"))) {
                    continue;
                }
                if (CheckinHandler.takenSeats(call, segment).contains(seat)) {
                    return call.fail(200, ManageBookingHandler.FAILED_POPUP, ManageBookingHandler.message(call, "SeatTaken"));
                }
                if (CheckinHandler.seatPrice(map, Integer.parseInt(seat.replaceAll("[^0-9]", ""))) == null) {
                    held.remove("unpaidFrom");
                } else if (!held.has("unpaidFrom")) {
                    held.addProperty("unpaidFrom", held.has("seat") ? Json.str(held, "seat") : "");
                }
                held.addProperty("seat", seat);
            }
        }
        return Reply.ok(call.ok());
    }

    /**
     * The price, in the base currency, of a service (category) for a passenger on a segment of the booking, from
     * ancillary.json: an upgrade by the flight's minutes, a lounge at the departure airport, a pet by its carry type
     * (PETC, AVIH), the seat the passenger holds unpaid by its row; null when it is not sold.
     */
    static Double price(Call call, JsonObject booking, String category, JsonObject segment, String passengerRph) {
        Data.Flight flight = call.data.flight(Json.str(segment, "flight"));
        switch (category) {
            case "SEAT":
                JsonObject passenger = ManageBookingHandler.passenger(booking, passengerRph);
                JsonObject held = passenger == null ? null : CheckinHandler.checkinOf(passenger, Json.str(segment, "id"));
                return held == null || !held.has("unpaidFrom") ? null : CheckinHandler.seatPrice(call.data.file("checkin.json")
                        .getAsJsonObject().getAsJsonObject("seatMap"), Integer.parseInt(Json.str(held, "seat").replaceAll("[^0-9]", "")));
            case "BUP":
                return (double) Math.round(flight.minutes() * data(call).getAsJsonObject("upgrade").get("farePerMinute").getAsDouble());
            case "PETC":
            case "AVIH":
                for (JsonElement t : data(call).getAsJsonObject("pets").getAsJsonArray("carryTypes")) {
                    if (category.equals(Json.str(t.getAsJsonObject(), "petcAvihCarryType"))) {
                        return Json.num(t.getAsJsonObject(), "price");
                    }
                }
                return null;
            case "LNG":
            case "CIP":
                JsonObject lounge = data(call).getAsJsonObject("lounges").getAsJsonObject(flight.from());
                return lounge == null ? null : Json.num(lounge, "price");
            default:
                return null;
        }
    }

    /**
     * GetMerchOfferPricingResponse: each requested passenger service (alacartePassengerServiceList: passengerRph,
     * serviceList of category and segmentRphList) priced for the request's booking, as an alacarte offer item; the
     * ones not sold come back as missing; the packages of bundleOfferItemList priced again.
     */
    private static Reply merchPricing(Call call) {
        JsonObject booking = reservation(call);
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonArray missing = new JsonArray();
        JsonArray items = priced(call, booking, currency(call, booking), missing);
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "alacarteOffer", Json.obj("offerId", "PRICING-" + Json.str(booking, "pnr"),
                        "owner", Json.str(call.data.settings, "airline"), "offerItemList", items),
                "bundleOfferList", BookingHandler.pricedPackages(call, booking),
                "missingAlacartePassengerServiceList", missing));
        return Reply.ok(r);
    }

    /**
     * Each requested passenger service (alacartePassengerServiceList: passengerRph, serviceList of category and
     * segmentRphList; sports equipment by the kind its specifications name, baggage (an XBAG item) by the pieces they
     * name) priced in the currency for the booking, an alacarte offer item each; those not sold go to missing.
     */
    static JsonArray priced(Call call, JsonObject booking, JsonObject currency, JsonArray missing) {
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonElement e : Json.array(call.body, "alacartePassengerServiceList")) {
            JsonObject passengerService = e.getAsJsonObject();
            for (JsonElement s : Json.array(passengerService, "serviceList")) {
                JsonObject service = s.getAsJsonObject();
                String category = Json.str(service, "category");
                double total = 0;
                boolean sold = true;
                JsonArray rphs = new JsonArray();
                for (JsonElement r : Json.array(service, "segmentRphList")) {
                    JsonObject segment = ManageBookingHandler.segment(booking, r.getAsString());
                    JsonObject kind = "SPEQ".equals(category) ? speqKind(call, service) : null;
                    Double price = segment == null ? null : kind != null ? Json.num(kind, "price")
                            : "BAGGAGE".equals(category) ? baggagePrice(call, Integer.parseInt(
                                    Json.str(Json.array(service, "specificationList").get(1).getAsJsonObject(), "value")))
                            : price(call, booking, category, segment, Json.str(passengerService, "passengerRph"));
                    sold &= price != null;
                    total += price == null ? 0 : price;
                    rphs.add(r.getAsString());
                }
                if (!sold) {
                    missing.add(passengerService);
                    continue;
                }
                JsonObject fare = fare(currency, total);
                items.add(Json.obj(
                        "offerItemID", category + "-" + (++n),
                        "catalogType", "CIP".equals(category) ? "LNG" : "BAGGAGE".equals(category) ? "XBAG" : category,
                        "totalFare", fare,
                        "passengerServiceList", List.of(Json.obj(
                                "passengerRph", passengerService.get("passengerRph").getAsInt(),
                                "serviceList", List.of(Json.obj("category", category, "rfisc", category, "segmentRphList", rphs,
                                        "specificationList", service.get("specificationList"), "fare", fare))))));
            }
        }
        return items;
    }

    /** How long pricing the upgrade offers takes, as the real offer engine does (a second and a half). */
    private static final long OFFER_PRICING_MILLIS = 1500;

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
            JsonArray segments = new JsonArray();
            segments.add(Integer.parseInt(rph));
            JsonArray services = new JsonArray();
            services.add(Json.obj("passengerRph", Integer.parseInt(id),
                    "serviceList", List.of(Json.obj("category", "BUP", "segmentRphList", segments))));
            items.add(Json.obj("id", rph + "-" + id, "passengerId", id, "passengerServiceList", services));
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
