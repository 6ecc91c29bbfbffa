/*
 * Static lookups that turn seat data into display resources: THYProperties flags become a
 * background drawable, a view id, a type name or a list of localized labels, and legend type
 * strings become an icon or label. Where a seat has several flags, each method picks one by its
 * own fixed check order, and those orders differ between methods. The string overload of
 * getSeatIdByType matches against the same labels the other methods produce.
 */
package com.weltatix.mobile.util.seat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYCabinElement;
import com.weltatix.mobile.network.responses.model.THYPassengerIdentifier;
import com.weltatix.mobile.network.responses.model.THYProperties;
import com.weltatix.mobile.util.Strings;

import java.util.ArrayList;

public final class SeatViewUtil {
    /**
     * First matching flag wins, in the order basinet, exit, legroom, preferred, reserved; e.g. a
     * seat flagged both exit and legroom gets ic_seat_exit. Null properties or no flag give the
     * default drawable.
     */
    public static int getSeatBackgroundResource(THYProperties seatProperties) {
        if (seatProperties == null) {
            return R.drawable.ic_seat_default;
        } else if (seatProperties.isBasinet()) {
            return R.drawable.ic_seat_with_infant;
        } else if (seatProperties.isExit()) {
            return R.drawable.ic_seat_exit;
        } else if (seatProperties.isLegroom()) {
            return R.drawable.ic_seat_extra_large;
        } else if (seatProperties.isPreferred()) {
            return R.drawable.ic_seat_preferred;
        } else if (seatProperties.isReserved()) {
            return R.drawable.ic_seat_reserved;
        } else {
            return R.drawable.ic_seat_default;
        }
    }

    public static int getSeatIconByType(String type) {
        // Legend types WINDOW, CORRIDOR and CENTER have no icon of their own and, like unknown
        // types, fall to ic_seat_default; reserved uses ic_seat_default_reserved, not the
        // ic_seat_reserved used by getSeatBackgroundResource.
        switch (SeatLegendType.Companion.fromStr(type)) {
            case EXIT:
                return R.drawable.ic_seat_exit;
            case LEGROOM:
                return R.drawable.ic_seat_extra_large;
            case BASINET:
                return R.drawable.ic_seat_with_infant;
            case PREFERRED:
                return R.drawable.ic_seat_preferred;
            case SEAT_RESERVED:
                return R.drawable.ic_seat_default_reserved;
            default:
                return R.drawable.ic_seat_default;
        }
    }

    public static String getSeatTextByType(String type) {
        switch (SeatLegendType.Companion.fromStr(type)) {
            case EXIT:
                return Strings.getString(R.string.Exit);
            case LEGROOM:
                return Strings.getString(R.string.Legroom);
            case BASINET:
                return Strings.getString(R.string.Basinet);
            case PREFERRED:
                return Strings.getString(R.string.Preferred);
            case SEAT_RESERVED:
                return Strings.getString(R.string.SeatReserved);
            case WINDOW:
                return Strings.getString(R.string.Window);
            case CORRIDOR:
                return Strings.getString(R.string.Aisle);
            case CENTER:
                return Strings.getString(R.string.Middle);
            default:
                return Strings.getString(R.string.Seat);
        }
    }

    public static ArrayList<String> getSeatPropertiesFromCabinElement(THYCabinElement cabinElement) {
        // Returns null if the element, its seat or the seat's properties is missing, so callers
        // must check for null.
        if (cabinElement != null && cabinElement.getSeat() != null && cabinElement.getSeat().getProperties() != null) {
            return getSeatProperties(cabinElement.getSeat().getProperties());
        }
        return null;
    }

    /**
     * Collects one label per set flag in the fixed order basinet, exit, legroom, aisle, window,
     * middle, preferred; e.g. an exit window seat yields [Exit, Window]. The reserved flag adds
     * nothing, so a seat with none of the listed flags gives an empty list, while null properties
     * give null.
     */
    public static ArrayList<String> getSeatProperties(THYProperties properties) {
        if (properties == null) {
            return null;
        }

        ArrayList<String> propertyList = new ArrayList<>();

        if (properties.isBasinet()) {
            propertyList.add(Strings.getString(R.string.Basinet));
        }
        if (properties.isExit()) {
            propertyList.add(Strings.getString(R.string.Exit));
        }
        if (properties.isLegroom()) {
            propertyList.add(Strings.getString(R.string.Legroom));
        }
        if (properties.isAisle()) {
            propertyList.add(Strings.getString(R.string.Aisle));
        }

        if (properties.isWindow()) {
            propertyList.add(Strings.getString(R.string.Window));
        }

        if (properties.isCenter()) {
            propertyList.add(Strings.getString(R.string.Middle));
        }

        if (properties.isPreferred()) {
            propertyList.add(Strings.getString(R.string.Preferred));
        }

        return propertyList;
    }

    public static int getSeatIdByType(THYProperties properties) {
        // -1 signals that no properties were given.
        int seatId = -1;
        if (properties == null) {
            return seatId;
        }

        // Preferred is checked first and refined by position: preferred plus window gives
        // seatType_preferred_window, preferred plus aisle gives seatType_preferred_aisle,
        // preferred alone or with middle gives seatType_preferred. Window is checked before aisle,
        // so a seat flagged both gets the window id.
        if (properties.isPreferred()) {
            if (properties.isWindow()) {
                seatId = R.id.seatType_preferred_window;
            } else if (properties.isAisle()) {
                seatId = R.id.seatType_preferred_aisle;
            } else {
                seatId = R.id.seatType_preferred;
            }
        } else if (properties.isBasinet()) {
            seatId = R.id.seatType_basinet;
        } else if (properties.isExit()) {
            seatId = R.id.seatType_exit;
        } else if (properties.isLegroom()) {
            seatId = R.id.seatType_legroom;
        } else if (properties.isAisle()) {
            seatId = R.id.seatType_aisle;
        } else if (properties.isWindow()) {
            seatId = R.id.seatType_window;
        } else if (properties.isCenter()) {
            seatId = R.id.seatType_middle;
        } else {
            seatId = R.id.seatType_standard;
        }
        return seatId;
    }

    /**
     * Matches a label as produced by getSeatProperties or getSeatTextByType, by equality with the
     * strings for the same resources. Only null returns -1; the Basinet and Seat labels and any
     * other text map to seatType_standard, and this overload never returns the preferred-window or
     * preferred-aisle ids.
     */
    public static int getSeatIdByType(String type) {
        int seatId = -1;
        if (type == null) {
            return seatId;
        }

        if (type.equals(Strings.getString(R.string.Exit))) {
            return R.id.seatType_exit;
        }
        if (type.equals(Strings.getString(R.string.Legroom))) {
            return R.id.seatType_legroom;
        }
        if (type.equals(Strings.getString(R.string.Aisle))) {
            return R.id.seatType_aisle;
        }
        if (type.equals(Strings.getString(R.string.Window))) {
            return R.id.seatType_window;
        }
        if (type.equals(Strings.getString(R.string.Middle))) {
            return R.id.seatType_middle;
        }
        if (type.equals(Strings.getString(R.string.Preferred))) {
            return R.id.seatType_preferred;
        } else {
            return R.id.seatType_standard;
        }

    }

    /**
     * passengerIdentifier must be non-null because it is dereferenced directly. Order here is
     * exit, legroom, aisle, window, middle, preferred, so a preferred window seat is named Window;
     * basinet alone yields Seat, and a missing cabin element, seat or properties yields NA.
     */
    public static String getSeatTypeName(THYPassengerIdentifier passengerIdentifier) {
        String seatTypeName;
        if (passengerIdentifier.getCabinElement() != null && passengerIdentifier.getCabinElement().getSeat() != null && passengerIdentifier.getCabinElement().getSeat().getProperties() != null) {
            THYProperties seatTypeProperties = passengerIdentifier.getCabinElement().getSeat().getProperties();
            if (seatTypeProperties.isExit()) {
                seatTypeName = Strings.getString(R.string.Exit);
            } else if (seatTypeProperties.isLegroom()) {
                seatTypeName = Strings.getString(R.string.Legroom);
            } else if (seatTypeProperties.isAisle()) {
                seatTypeName = Strings.getString(R.string.Aisle);
            } else if (seatTypeProperties.isWindow()) {
                seatTypeName = Strings.getString(R.string.Window);
            } else if (seatTypeProperties.isCenter()) {
                seatTypeName = Strings.getString(R.string.Middle);
            } else if (seatTypeProperties.isPreferred()) {
                seatTypeName = Strings.getString(R.string.Preferred);
            } else {
                seatTypeName = Strings.getString(R.string.Seat);
            }
        } else {
            seatTypeName = Strings.getString(R.string.NA);
        }

        return seatTypeName;
    }
}
