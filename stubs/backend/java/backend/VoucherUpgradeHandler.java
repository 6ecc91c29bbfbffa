// Stand-in of the airline backend: the upgrade vouchers of the "milesandsmiles/coupon/" requests of the app's
// RequestInterface (voucher upgrade info, validate, issue, join the upgrade queue): a signed-in member's vouchers of
// their tier (data/miles.json upgradeCoupons, less couponsUsed) spent on the economy flights of their bookings in the
// State; a flight whose business cabin is full (data/ancillary.json upgrade.businessFull) is refused and may be queued.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VoucherUpgradeHandler implements Area {

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "GET coupon/getVoucherBUPInfo":
                return MilesAndSmilesHandler.signedIn(call, m -> info(call, m, new JsonArray()));
            case "POST coupon/validateVoucherBUP":
                return MilesAndSmilesHandler.signedIn(call, m -> validate(call, m));
            case "POST coupon/issueVoucherBUP":
                return MilesAndSmilesHandler.signedIn(call, m -> issue(call, m));
            case "POST coupon/joinVupQueue":
                return MilesAndSmilesHandler.signedIn(call, m -> joinQueue(call, m));
            default:
                return null;
        }
    }

    /** The vouchers the member's tier gives, and those not spent yet. */
    private static int[] vouchers(Call call, JsonObject member) {
        JsonObject coupons = MilesAndSmilesHandler.program(call).getAsJsonObject("upgradeCoupons");
        int all = coupons.has(Json.str(member, "tier")) ? coupons.get(Json.str(member, "tier")).getAsInt() : 0;
        int used = member.has("couponsUsed") ? member.get("couponsUsed").getAsInt() : 0;
        return new int[] {all, all - used};
    }

    /**
     * THYVoucherBUPInfo: the member's name and vouchers, the flights just upgraded, and one option for each ticketed
     * booking of the member with the economy flights still to be upgraded.
     */
    private static JsonObject info(Call call, JsonObject member, JsonArray upgraded) {
        JsonArray options = new JsonArray();
        for (JsonObject booking : call.state.bookingsOf(Json.str(member, "memberId"))) {
            JsonArray segments = new JsonArray();
            int index = 0;
            JsonObject first = null;
            for (JsonElement e : Json.array(booking, "segments")) {
                JsonObject segment = e.getAsJsonObject();
                if ("ECONOMY".equals(Json.str(segment, "cabin")) && !"CANCELLED".equals(Json.str(segment, "status"))) {
                    first = first == null ? segment : first;
                    JsonObject s = ManageBookingHandler.flightSegment(call, segment, index);
                    s.addProperty("eligibleForVoucherBUP", true);
                    s.addProperty("inVupQueue", segment.has("upgradeQueue"));
                    segments.add(s);
                }
                index++;
            }
            if (first != null && "TICKETED".equals(Json.str(booking, "status"))) {
                JsonObject option = ManageBookingHandler.option(call, booking, first, 0);
                option.add("flightSegments", segments);
                options.add(option);
            }
        }
        int[] vouchers = vouchers(call, member);
        return Json.obj("totalVouchers", vouchers[0], "remainingVouchers", vouchers[1],
                "upgradedFlightSegmentList", upgraded, "voucherApplicableOriginDestinationOptionList", options,
                "name", Json.str(member, "name"), "surname", Json.str(member, "surname"), "email", Json.str(member, "email"));
    }

    /** The member's booking of the request's PNR, or null. */
    private static JsonObject bookingOf(Call call, JsonObject member) {
        for (JsonObject b : call.state.bookingsOf(Json.str(member, "memberId"))) {
            if (Json.str(b, "pnr").equalsIgnoreCase(String.valueOf(call.str("pnr")))) {
                return b;
            }
        }
        return null;
    }

    /** The flights of the request's flightSegmentRPHList whose business cabin is full. */
    private static JsonArray full(Call call, JsonObject booking) {
        JsonArray businessFull = AncillaryHandler.data(call).getAsJsonObject("upgrade").getAsJsonArray("businessFull");
        JsonArray rejected = new JsonArray();
        for (JsonElement r : Json.array(call.body, "flightSegmentRPHList")) {
            JsonObject segment = ManageBookingHandler.segment(booking, r.getAsString());
            if (segment == null || businessFull.contains(segment.get("flight"))) {
                rejected.add(r.getAsString());
            }
        }
        return rejected;
    }

    /**
     * THYValidateVoucherBUPInfo: a voucher for each flight asked for; flights whose business cabin is full are refused
     * and may join the upgrade queue; more flights than vouchers left fail with the message.
     */
    private static Object validate(Call call, JsonObject member) {
        JsonObject booking = bookingOf(call, member);
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        int required = Json.array(call.body, "flightSegmentRPHList").size();
        if (required > vouchers(call, member)[1]) {
            return MilesAndSmilesHandler.popup(call, ManageBookingHandler.message(call, "NotEnoughVouchers"));
        }
        JsonArray rejected = full(call, booking);
        return Json.obj("requiredCouponCount", required, "rejectedFlightSegmentList", rejected,
                "queueableFlightSegmentList", rejected, "pnr", Json.str(booking, "pnr"));
    }

    /** THYVoucherBUPInfo after the flights asked for are upgraded to business, a voucher each spent. */
    private static Object issue(Call call, JsonObject member) {
        JsonObject booking = bookingOf(call, member);
        JsonArray rphs = Json.array(call.body, "flightSegmentRPHList");
        if (booking == null || !full(call, booking).isEmpty() || rphs.size() > vouchers(call, member)[1]) {
            return MilesAndSmilesHandler.popup(call, ManageBookingHandler.message(call, "NotEnoughVouchers"));
        }
        JsonArray upgraded = new JsonArray();
        for (JsonElement r : rphs) {
            JsonObject segment = ManageBookingHandler.segment(booking, r.getAsString());
            segment.addProperty("cabin", "BUSINESS");
            upgraded.add(ManageBookingHandler.flightSegment(call, segment, 0));
        }
        member.addProperty("couponsUsed", (member.has("couponsUsed") ? member.get("couponsUsed").getAsInt() : 0) + rphs.size());
        return info(call, member, upgraded);
    }

    /** THYValidateVoucherBUPInfo: the flights of the request (flightSegmentList) put in the booking's upgrade queue. */
    private static Object joinQueue(Call call, JsonObject member) {
        JsonObject booking = bookingOf(call, member);
        if (booking == null) {
            return ManageBookingHandler.notFound(call);
        }
        JsonArray failed = new JsonArray();
        for (JsonElement e : Json.array(call.body, "flightSegmentList")) {
            JsonObject segment = ManageBookingHandler.segment(booking, Json.str(e.getAsJsonObject(), "rph"));
            if (segment == null) {
                failed.add(e);
            } else {
                segment.addProperty("upgradeQueue", Json.str(member, "memberId"));
            }
        }
        return Json.obj("pnr", Json.str(booking, "pnr"), "failedFlightSegmentList", failed);
    }
}
