/*
 * Maps payment-method codes to the display data a payment detail screen needs: whether a card
 * number is shown, an image key and a label. setPaymentTypeDetail fills a PaymentDetailViewModel
 * from one THYPaymentItem by calling the three lookups. Each lookup resolves the item's integer
 * payment type through PaymentType.parse and compares it with each enum constant's getType() code.
 * The other two public checks answer questions about available or selected payment types, from a
 * preferences response or from a PaymentType. No state is held: every method is static and the
 * class cannot be instantiated.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse;
import com.weltatix.mobile.network.responses.model.THYPaymentItem;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.seat.viewmodel.PaymentDetailViewModel;

public final class PaymentTypeUtil {
    private PaymentTypeUtil() {
    }

    /**
     * Returns true as soon as one entry's code, parsed as a decimal integer and resolved by
     * PaymentType.parse, equals type. Returns false when type, the response, its result info or
     * its list is null, or when the list is empty or has no match. A code that isn't a decimal
     * integer makes Integer.parseInt throw NumberFormatException out of this method.
     */
    public static boolean hasPaymentItemByType(GetPaymentPreferencesResponse response, PaymentType type) {
        if (type != null && response != null && response.getResultInfo() != null && response.getResultInfo().getPaymentInfoList() != null) {
            for (THYPreferencesPaymentInfoItem item : response.getResultInfo().getPaymentInfoList()) {
                if (PaymentType.parse(Integer.parseInt(item.getCode())) == type) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Counts every type other than CREDIT_CARD and MILESANDSMILES as alternative, comparing their
     * getType() codes; for example PAYPAL and GOOGLE_PAY give true. type must not be null.
     */
    public static boolean isAlternativePayment(PaymentType type) {
        return type.getType() != PaymentType.CREDIT_CARD.getType() && type.getType() != PaymentType.MILESANDSMILES.getType();
    }


    /**
     * paymentItem must be non-null: getCardKey tolerates null, but shouldShowCardNumber and
     * getCardDescription read its payment type directly.
     */
    public static void setPaymentTypeDetail(THYPaymentItem paymentItem, PaymentDetailViewModel paymentDetailViewModel) {
        paymentDetailViewModel.setShowCardNumber(shouldShowCardNumber(paymentItem));
        paymentDetailViewModel.setKey(getCardKey(paymentItem));
        paymentDetailViewModel.setCardDescription(getCardDescription(paymentItem));

    }

    /**
     * Returns null when PaymentType.parse doesn't recognise the item's payment type. For a
     * recognised type, a localized name from the int overload wins; otherwise the item's own
     * cardDescription is used, so a CREDIT_CARD item, which has no fixed name, keeps its own text.
     */
    public static String getCardDescription(THYPaymentItem item) {
        if (PaymentType.parse(item.getPaymentType()) != null) {
            if (getCardDescription(item.getPaymentType()) != null) {
                return getCardDescription(item.getPaymentType());
            } else {
                return item.getCardDescription();
            }
        }

        return null;
    }

    /**
     * Covers eight types; any other code, including CREDIT_CARD, ALI_PAY and FLY_NOW_PAY_LATER,
     * gives null so the caller falls back. Only the wallet label is upper-cased, using the default
     * locale's rules.
     */
    private static String getCardDescription(int paymentType) {
        if (paymentType == PaymentType.BKM.getType()) {
            return Strings.getString(R.string.BkmExpress);
        } else if (paymentType == PaymentType.UNION.getType()) {
            return Strings.getString(R.string.UnionPay);
        } else if (paymentType == PaymentType.SOFORT.getType()) {
            return Strings.getString(R.string.Sofort);
        } else if (paymentType == PaymentType.IDEALBANK.getType()) {
            return Strings.getString(R.string.IdealBank);
        } else if (paymentType == PaymentType.PAYPAL.getType()) {
            return Strings.getString(R.string.Paypal);
        } else if (paymentType == PaymentType.KLARNA.getType()) {
            return Strings.getString(R.string.Klarna);
        } else if (paymentType == PaymentType.GOOGLE_PAY.getType()) {
            return Strings.getString(R.string.GooglePay);
        }else if (paymentType == PaymentType.WALLET.getType()) {
            return Strings.getString(R.string.MyWallet).toUpperCase();
        }
        return null;
    }

    /**
     * A non-null logo on the item takes precedence over the type-based key. Only when the logo is
     * null and the type is recognised does getKey supply one; otherwise the result is null.
     */
    public static String getCardKey(THYPaymentItem item) {
        if (item == null) {
            return null;
        } else if (item.getLogo() != null) {
            return item.getLogo();
        } else {
            if (PaymentType.parse(item.getPaymentType()) != null) {
                if (getKey(item.getPaymentType()) != null) {
                    return getKey(item.getPaymentType());
                }
            }
        }
        return null;
    }

    /**
     * A null from PaymentType.parse matches none of the seven excluded types, so unrecognised
     * types show the number; PAYPAL and WALLET show it too.
     */
    private static boolean shouldShowCardNumber(THYPaymentItem item) {
        PaymentType type = PaymentType.parse(item.getPaymentType());
        return type != PaymentType.SHETAB && type != PaymentType.IDEALBANK && type != PaymentType.SOFORT && type != PaymentType.UNION && type != PaymentType.KLARNA && type != PaymentType.BKM && type != PaymentType.GOOGLE_PAY;
    }

    /**
     * Covers nine types, a different set from the description lookup: it adds ALI_PAY and
     * FLY_NOW_PAY_LATER and lacks WALLET, so a wallet item without a logo gets a null key.
     */
    private static String getKey(int paymentType) {
        if (paymentType == PaymentType.BKM.getType()) {
            return "bkmExpress";
        } else if (paymentType == PaymentType.UNION.getType()) {
            return "unionPay";
        } else if (paymentType == PaymentType.SOFORT.getType()) {
            return "cctype_sofort";
        } else if (paymentType == PaymentType.IDEALBANK.getType()) {
            return "cctype_ideal";
        } else if (paymentType == PaymentType.PAYPAL.getType()) {
            return "paypal";
        } else if (paymentType == PaymentType.KLARNA.getType()) {
            return "cctype_klarna";
        } else if (paymentType == PaymentType.ALI_PAY.getType()) {
            return "cctype_alipay";
        } else if (paymentType == PaymentType.GOOGLE_PAY.getType()) {
            return "cctype_googlePay";
        } else if (paymentType == PaymentType.FLY_NOW_PAY_LATER.getType()) {
            return "cctype_fnpl";
        }
        return null;
    }
}
