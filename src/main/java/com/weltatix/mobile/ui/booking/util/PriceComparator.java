/*
 * Orders flight options by their cheapest price amount, lowest first, using compareTo on the value
 * getCheapestPriceAmount returns.
 */
package com.weltatix.mobile.ui.booking.util;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.Comparator;

public class PriceComparator implements Comparator<THYOriginDestinationOption> {
    @Override
    public int compare(THYOriginDestinationOption lhs, THYOriginDestinationOption rhs) {
        return lhs.getCheapestPriceAmount().compareTo(rhs.getCheapestPriceAmount());
    }
}
