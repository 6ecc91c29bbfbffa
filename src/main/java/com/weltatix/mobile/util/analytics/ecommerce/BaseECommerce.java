/*
 * Builds an analytics key-value map for subclasses. Each subclass assigns the public values map
 * and then fills it through the addToMap overloads, which skip empty strings and empty
 * collections. Two string helpers trim a trailing separator and join the end airports of the first
 * journey.
 */
package com.weltatix.mobile.util.analytics.ecommerce;

import android.text.TextUtils;

import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.util.analytics.common.AnalyticsMsMembership;
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseECommerce {

    /**
     * The base class never creates this map, so each subclass must assign it first. Only the
     * String path, and the double overload that routes through it, checks for null. The int
     * overload swallows the exception, while the map, list and member-info overloads would throw.
     */
    public HashMap<String, Object> values;

    /**
     * Always drops the last character, assuming it is a separator, so "A|B|" becomes "A|B". Null
     * or empty input gives null, which the String overload then skips.
     */
    public String removeLastSeparator(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            return content.substring(0, content.length() - 1);
        }
    }

    /**
     * Uses only the first origin-destination option and its direction's segments. Segments IST→FRA
     * and FRA→JFK give "IST-JFK". The list and its segment list must both be non-empty.
     */
    public String getFromTo(ArrayList<THYOriginDestinationOption> originDestinations) {
        String fromTo = originDestinations.get(0).getDirection().getSegments().get(0).getDepartureAirportCode();
        THYOriginDestinationOption originDestination = originDestinations.get(0);
        fromTo = fromTo + "-" + originDestination.getDirection().getSegments().get(originDestination.getDirection().getSegments().size() - 1).getArrivalAirportCode();
        return fromTo;
    }

    /**
     * With no member, miles or card type, the key is stored as NONE_MEMBER. A card code that maps
     * to no tier name leaves the key unset.
     */
    public void addToMap(String key, THYMemberDetailInfo value) {
        if (value != null && value.getMyMiles() != null && value.getMyMiles().getCardType() != null) {
            String membershipTierName =
                    AnalyticsMsMembership.getNameForMemberShipType(
                            MilesAndSmilesUtil.getMembershipTypeByCardType(value.getMyMiles().getCardType().getCode()));

            if (membershipTierName == null)
                return;
            else
                values.put(key, membershipTierName);
        } else {
            values.put(key, AnalyticsMsMembership.NONE_MEMBER.name());
        }
    }

    /**
     * Delegates to the String overload, so the value is stored as text such as "12.5".
     */
    public void addToMap(String key, double value) {
        try {
            addToMap(key, String.valueOf(value));
        } catch (Exception e) {
        }
    }

    public void addToMap(String key, String value) {
        if (!TextUtils.isEmpty(value) && values != null)
            values.put(key, value);
    }

    /**
     * Stored as text. Any exception, for example from a null map, is swallowed and the key is left
     * unset.
     */
    public void addToMap(String key, int value) {
        try {
            values.put(key, String.valueOf(value));
        } catch (Exception e) {
        }
    }

    /**
     * Null or empty maps are not stored.
     */
    public void addToMap(String key, HashMap<String, Integer> value) {
        if (value != null && !value.isEmpty())
            values.put(key, value);
    }

    /**
     * Null or empty lists are not stored.
     */
    public void addToMap(String key, List<?> value) {
        if (value != null && !value.isEmpty())
            values.put(key, value);
    }
}
