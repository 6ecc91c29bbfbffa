/*
 * Callback for a flight click or an info click. It is Serializable, so implementations can be
 * carried in serialized objects.
 */
package com.weltatix.mobile.util.interfaces;

import java.io.Serializable;

public interface OnFlightSelectionListener extends Serializable {
    void onClickedFlight(int priceTabItemPos);

    void onClickedInfo(String featureCode);
}
