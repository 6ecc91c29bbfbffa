/*
 * Holds the confirmation data shown after a seat sale: contact name, last name, pnr, welcome text,
 * transaction message and whether a payment was made. A long press copies the pnr to the
 * clipboard.
 */
package com.weltatix.mobile.ui.seat.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;

import java.io.Serializable;

public class ThankYouViewModel implements Serializable {

    private String contactName;
    private String lastName;
    private String pnr;
    private String transactionMessage;
    private String welcomeMessage;
    private boolean hasPayment;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getTransactionMessage() {
        return transactionMessage;
    }

    public void setTransactionMessage(String transactionMessage) {
        this.transactionMessage = transactionMessage;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    /**
     * Reports true when transactionMessage is neither null nor empty, whatever its content.
     */
    public boolean hasTransactionTime() {
        return !TextUtils.isEmpty(transactionMessage);
    }

    public boolean isHasPayment() {
        return hasPayment;
    }

    public void setHasPayment(boolean hasPayment) {
        this.hasPayment = hasPayment;
    }

    /**
     * The toast appears only when DeviceUtil reports a successful copy. Returning false means the
     * long click is not reported as consumed.
     */
    public boolean onLongClickPnr(View view) {
        if(DeviceUtil.copyToClipboard(view.getContext(),pnr)) {
            DialogUtils.showToast(view.getContext(), Strings.getString(R.string.Copied));
        }
        return false;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }
}
