/*
 * Enumerates the two values a baggage layout can take: SELECTION and INFO.
 */
package com.weltatix.mobile.ui.baggage.viewmodel;

public enum BaggageLayoutMode {
    SELECTION,
    INFO
}
