/*
 * Picks the promotion with the lowest base fare amount from a list.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.network.responses.model.THYPromotion;

import java.util.ArrayList;

public class PromotionUtil {

    public static THYPromotion getBestOffer(ArrayList<THYPromotion> promos) {
        THYPromotion bestOffer = promos.get(0);
        // find best price
        for (THYPromotion promotion : promos) {
            // Strict less-than keeps the earliest of equal fares: amounts 120, 90, 90 return the
            // second. An empty list throws at get(0).
            if (promotion.getBaseFare().getAmount() < bestOffer.getBaseFare().getAmount()) {
                bestOffer = promotion;
            }
        }
        return bestOffer;
    }
}
