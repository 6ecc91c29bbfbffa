// Stand-in of the airline backend: paying for a booking ("booking/" payment endpoints): the payment types offered for
// the currency and the booking (data/payment.json), the card checks and the purchase that tickets the booking made by
// the booking area (BookingHandler's offers and the shared bookings of State).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class PaymentHandler implements Area {

    private final BookingHandler booking;

    PaymentHandler(BookingHandler booking) {
        this.booking = booking;
    }

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "POST paymentType":
                return paymentTypes(call);
            default:
                return null;
        }
    }

    static JsonObject file(Call call) {
        return call.data.file("payment.json").getAsJsonObject();
    }

    /**
     * GetPaymentTypeResponse: the payment types of the data file that take the request's currency (a type naming no
     * currencies takes any), those for a signed-in member only when one is signed in, and holding the booking only
     * when the booking offers a hold (reservationOptionExist).
     */
    private static Reply paymentTypes(Call call) {
        String currency = call.str("currency");
        if (currency == null && call.body.has("totalTicketFare") && call.body.get("totalTicketFare").isJsonObject()) {
            currency = Json.str(call.body.getAsJsonObject("totalTicketFare"), "currencyCode");
        }
        boolean member = call.state.memberOf(call.header("token")) != null;
        boolean hold = call.body.has("reservationOptionExist") && call.body.get("reservationOptionExist").getAsBoolean();
        JsonArray list = new JsonArray();
        for (JsonElement e : file(call).getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray currencies = Json.array(t, "currencies");
            if (!currencies.isEmpty() && (currency == null || !List.of(Json.GSON.fromJson(currencies, String[].class)).contains(currency))) {
                continue;
            }
            if (t.has("member") && !member || t.has("reservation") && !hold) {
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
}
