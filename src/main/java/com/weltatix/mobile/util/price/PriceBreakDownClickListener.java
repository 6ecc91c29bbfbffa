/*
 * Receives a price breakdown's close click and info-item clicks, each carrying its
 * PriceItemInfoType.
 */
package com.weltatix.mobile.util.price;

import com.weltatix.mobile.ui.common.util.model.PriceItemInfoType;

public interface PriceBreakDownClickListener {

    void onClickCloseButton();
    void onClickInfoItem(PriceItemInfoType priceItemInfoType);
}
