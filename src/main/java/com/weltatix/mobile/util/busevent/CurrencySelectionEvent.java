/*
 * Carries a THYCurrency fixed at construction. getThyCurrency returns it unchanged, including null
 * if null was passed.
 */
package com.weltatix.mobile.util.busevent;

import com.weltatix.mobile.network.responses.model.THYCurrency;

public class CurrencySelectionEvent {

    private THYCurrency newCurrency;

    public CurrencySelectionEvent(THYCurrency newCurrency) {
        this.newCurrency = newCurrency;
    }

    public THYCurrency getThyCurrency() {
        return newCurrency;
    }
}
