/*
 * Holds state shared by the profile screens: the member's details, a lookup payload, the stored
 * payment cards and the card being entered. It also keeps flags that steer the flow, such as
 * whether the card list is full, whether biometrics is the destination and which
 * missing-confirmation flow is active. Extending BasePage, it overrides the payment-list and
 * card-list-full accessors and adds plain getters and setters for the rest, which store and return
 * references without copying or checks.
 */
package com.weltatix.mobile.ui.profile;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYLookupInfo;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.ui.common.util.enums.CreditCardType;
import com.weltatix.mobile.util.enums.MissingConfirmationFlow;

import java.util.ArrayList;

public class PageDataProfile extends BasePage {

    private THYPreferencesPaymentInfoItem enteredCardInfo;
    private ArrayList<THYPreferencesPaymentInfoItem> paymentInfoList;
    private THYLookupInfo lookup;
    private THYMemberDetailInfo memberDetail;
    private int missingInfo;
    private String selectedPersonalCode;
    private CreditCardType cardType;
    private boolean isCardListFull;
    /**
     * A null value means no missing-confirmation flow is in progress; isMissingConfirmation is
     * derived from this field rather than stored separately.
     */
    private MissingConfirmationFlow missingConfirmationFlow;
    /**
     * Starts false, so biometrics is not the target until a caller sets it.
     */
    private boolean toBiometrics = false;

    /**
     * Returns the list that was set last, or null if none was set; callers share and can change
     * the same list.
     */
    @Override
    public ArrayList<THYPreferencesPaymentInfoItem> getPaymentInfoList() {
        return paymentInfoList;
    }

    @Override
    public void setPaymentInfoList(ArrayList<THYPreferencesPaymentInfoItem> paymentInfoList) {
        this.paymentInfoList = paymentInfoList;
    }

    @Override
    public boolean isCardListFull() {
        return isCardListFull;
    }

    @Override
    public void setCardListFull(boolean cardListFull) {
        isCardListFull = cardListFull;
    }

    public THYPreferencesPaymentInfoItem getEnteredCardInfo() {
        return enteredCardInfo;
    }

    public void setEnteredCardInfo(THYPreferencesPaymentInfoItem enteredCardInfo) {
        this.enteredCardInfo = enteredCardInfo;
    }

    public THYLookupInfo getLookup() {
        return lookup;
    }

    public void setLookup(THYLookupInfo lookup) {
        this.lookup = lookup;
    }

    public THYMemberDetailInfo getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(THYMemberDetailInfo memberDetail) {
        this.memberDetail = memberDetail;
    }

    public int getMissingInfo() {
        return missingInfo;
    }

    public void setMissingInfo(int missingInfo) {
        this.missingInfo = missingInfo;
    }

    public String getSelectedPersonalCode() {
        return selectedPersonalCode;
    }

    public void setSelectedPersonalCode(String selectedPersonalCode) {
        this.selectedPersonalCode = selectedPersonalCode;
    }

    public void setCardType(CreditCardType cardType) {
        this.cardType = cardType;
    }

    /**
     * For example, after setMissingConfirmationFlow(null) this returns false, and after any flow
     * is set it returns true.
     */
    public boolean isMissingConfirmation() {
        return missingConfirmationFlow != null;
    }

    public MissingConfirmationFlow getMissingConfirmationFlow() {
        return missingConfirmationFlow;
    }

    public void setMissingConfirmationFlow(MissingConfirmationFlow missingConfirmationFlow) {
        this.missingConfirmationFlow = missingConfirmationFlow;
    }

    public boolean isToBiometrics() {
        return toBiometrics;
    }

    public void setToBiometrics(boolean toBiometrics) {
        this.toBiometrics = toBiometrics;
    }
}
