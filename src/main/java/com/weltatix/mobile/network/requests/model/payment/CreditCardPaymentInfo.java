/*
 * Credit card payment request that combines the base payment data with a flattened copy of the
 * card details. The constructor copies the base data first and then each card field in turn.
 * pspTypeInfo, clientBrowserDetail, paymentToken and cardSubmissionInfo are set only through their
 * setters, so they stay null until those setters are called.
 */
package com.weltatix.mobile.network.requests.model.payment;

import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.responses.model.THYAddress;
import com.weltatix.mobile.network.responses.model.THYPspInfo;

public class CreditCardPaymentInfo extends BasePaymentInfo {

    private THYPspInfo pspTypeInfo;
    private THYClientBrowserDetail clientBrowserDetail;
    private String paymentToken;
    private CardSubmissionInfo cardSubmissionInfo;

    //THYCreditCardInfo fields
    private int installationCount; // extPaymentCode
    private String name;
    private String surname;
    private String email;
    private String expireDate;
    private String seriesCode;
    private int cvvDigitCount;
    private String bankIndex;
    private THYAddress address;
    private String paymentId;
    private String cardOrigin;
    private String cardType;
    private int cardSaveStatus;

    /**
     * super runs before the null check, so the base data is copied even when cardInfo is null.
     */
    public CreditCardPaymentInfo(BasePaymentInfo baseInfo, THYCreditCardInfo cardInfo) {
        super(baseInfo);
        // With no card info, every card field keeps its default: null for strings and objects, 0
        // for the int fields.
        if (cardInfo == null) {
            return;
        }
        installationCount = cardInfo.getExtPaymentCode();
        name = cardInfo.getName();
        surname = cardInfo.getSurname();
        email = cardInfo.getEmail();
        expireDate = cardInfo.getExpireDate();
        seriesCode = cardInfo.getSeriesCode();
        cvvDigitCount = cardInfo.getCvvDigitCount();
        bankIndex = cardInfo.getBankIndex();
        // The address reference is shared with cardInfo, not copied.
        address = cardInfo.getAddress();
        paymentId = cardInfo.getPaymentId();
        cardOrigin = cardInfo.getCardOrigin();
        cardType = cardInfo.getCardType();
        cardSaveStatus = cardInfo.getCardSaveStatus();
    }

    public void setPspTypeInfo(THYPspInfo pspTypeInfo) {
        this.pspTypeInfo = pspTypeInfo;
    }

    public void setClientBrowserDetail(THYClientBrowserDetail clientBrowserDetail) {
        this.clientBrowserDetail = clientBrowserDetail;
    }

    public THYClientBrowserDetail getClientBrowserDetail() {
        return clientBrowserDetail;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setCardSubmissionInfo(CardSubmissionInfo cardSubmissionInfo) {
        this.cardSubmissionInfo = cardSubmissionInfo;
    }
}
