/*
 * Page state for the paid meal flow, adding a flag to the base page that says whether the flow was
 * already entered.
 */
package com.weltatix.mobile.ui.paidmeal;

import com.weltatix.mobile.application.page.BasePage;

public class PageDataPaidMeal extends BasePage {
    private boolean isAlreadyInFlow;

    public boolean isAlreadyInFlow() {
        return isAlreadyInFlow;
    }

    public void setAlreadyInFlow(boolean alreadyInFlow) {
        isAlreadyInFlow = alreadyInFlow;
    }
}
