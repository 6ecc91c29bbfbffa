/*
 * Links each price-line key to the string resource that labels it. The companion parse turns a raw
 * key back into its entry and falls back to NONE for an unknown or null key, so lookups never
 * throw.
 */
package com.weltatix.mobile.ui.reissue.util.enums

import android.text.TextUtils
import com.weltatix.mobile.R

/**
 * key is the exact, case-sensitive text that parse matches, and stringResId is the label resource
 * shown for that line.
 */
enum class PaymentDetailPriceType(val key: String, val stringResId: Int) {
    ADT(key = "ADT", stringResId = R.string.ADT),
    ADT13(key = "ADT13", stringResId = R.string.ADT13),
    CD(key = "CD", stringResId = R.string.CD),
    CHD(key = "CHD", stringResId = R.string.Child),
    INF(key = "INF", stringResId = R.string.INF),
    UNN(key = "UNN", stringResId = R.string.UNN),
    ZS(key = "ZS", stringResId = R.string.ZS),
    /**
     * Keys from here on are camelCase rather than upper-case codes, and parse needs that exact
     * casing, so "servicefee" yields NONE.
     */
    SERVICE_FEE(key = "serviceFee", stringResId = R.string.ServiceFee),
    TAXES_AND_FEES(key = "taxAndFees", stringResId = R.string.TaxesAndFeesAnd),
    GRAND_TOTAL(key = "grandTotal", stringResId = R.string.GrandTotal),
    TOTAL_REFUND_FARE(key = "totalRefundFare", stringResId = R.string.AmountToBeRefund),
    PRICE_DIFFERENCE(key = "priceDifference", stringResId = R.string.PriceDifference),
    TOTAL_FARE_BEFORE_CANCEL(
        key = "totalFareBeforeCancel",
        stringResId = R.string.TotalFareBeforeCancel
    ),
    PENALTY(key = "penalty", stringResId = R.string.Penalty),
    TOTAL_FARE_CANCEL_RETURN(
        key = "totalFareCancelReturn",
        stringResId = R.string.TotalFareCancelReturn
    ),
    CANCEL_OUTAGE(key = "cancelOutage", stringResId = R.string.CancelOutage),
    DE(key = "DE", stringResId = R.string.DE),
    YR(key = "YR", stringResId = R.string.YR),
    OY(key = "OY", stringResId = R.string.OY),
    VQ(key = "VQ", stringResId = R.string.VQ),
    CP(key = "CP", stringResId = R.string.VQ),
    RA(key = "RA", stringResId = R.string.RA),
    SB(key = "SB", stringResId = R.string.SB),
    AMOUNT_TO_BE_PAID(key = "amountToBePaid", stringResId = R.string.AmountToBePaid),
    TAX_AND_FARES(key = "taxAndFares", stringResId = R.string.TaxesAndFeesAnd),
    TAX_PENALTY(key = "taxPenalty", stringResId = R.string.TaxPenalty),
    CHANGE(key = "change", stringResId = R.string.ChangeAmount),
    OLD_TOTAL(key = "oldTotal", stringResId = R.string.OldTotal),
    NEW_TOTAL(key = "newTotal", stringResId = R.string.NewTotal),
    PENALTY_BASE_FARE(key = "penaltyBaseFare", stringResId = R.string.penaltyBaseFare),
    CHANGE_PENALTY(key = "changePenalty", stringResId = R.string.changePenalty),
    REFUND_FARE(key = "refundFare", stringResId = R.string.refundFare),
    MILE_REFUND_FARE(key = "mileRefundFare", stringResId = R.string.mileRefundFare),
    NONE("", R.string.Null);

    companion object {
        /**
         * Scans entries in declaration order and returns the first one whose key equals type.
         * TextUtils.equals compares null safely, so parse(null) returns NONE, and parse("ADT")
         * returns ADT while parse("adt") returns NONE.
         */
        fun parse(type: String?): PaymentDetailPriceType {
            // This is a linear search, so if two entries ever shared a key, the one declared
            // earlier would always win.
            for (priceType in entries) {
                if (TextUtils.equals(type, priceType.key)) {
                    return priceType
                }
            }
            // Reached only when no key matched, so callers must treat NONE as an unrecognised
            // price type.
            return PaymentDetailPriceType.NONE
        }
    }
}
