/*
 * Answers small availability questions: whether any daily offer has a positive price, and whether
 * a brand family string equals one of four fixed codes.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.network.responses.model.THYMatrix;

import java.util.List;

public class AvailabilityUtil {

    public static boolean matrixHasPrice(List<THYMatrix> dailyOfferList) {
        if (dailyOfferList != null) {
            for (THYMatrix dailyOffer : dailyOfferList) {
                // A null or empty list, or one whose prices are all 0 or less, gives false.
                if (dailyOffer.getPrice() > 0)
                    return true;
            }
        }
        return false;
    }

    public static boolean isBusiness(String brandFamily) {
        return StringsUtil.equals(brandFamily, "BUSINESS");
    }

    public static boolean isExtraFly(String brandFamily) {
        return StringsUtil.equals(brandFamily, "XF");
    }

    public static boolean isExtraJet(String brandFamily) {
        return StringsUtil.equals(brandFamily, "JS");
    }

    public static boolean isInternationalExtraFly(String brandFamily) {
        return StringsUtil.equals(brandFamily, "LG");
    }

}
