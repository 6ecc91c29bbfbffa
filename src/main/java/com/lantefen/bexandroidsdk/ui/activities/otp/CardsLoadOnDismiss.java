/*
 * Once the error dialog closes, clears the OTP input, shows loading and posts a card-list request
 * built from the flow token, user id and ticket id. CardsLoadCallback handles the reply through
 * this instance.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.content.DialogInterface;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsListRequest;
import com.example.SessionManager;
import com.example.OtpView;
import com.example.ApiClient;
import com.example.BexFlowState;

public class CardsLoadOnDismiss implements DialogInterface.OnDismissListener {
    /**
     * CardsLoadCallback reads this field to continue the flow or to end the screen with an error.
     */
    public final OtpView otpView;

    public CardsLoadOnDismiss(OtpView otpView) {
        this.otpView = otpView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        otpView.clearOtpInput();
        otpView.showLoading();
        CardsListRequest cardsRequest = new CardsListRequest(
                BexFlowState.token,
                SessionManager.getInstance().getUserId(),
                BexFlowState.ticketId);
        ApiClient.getApi()
                .requestCardsWithPost(SessionManager.getInstance().getAuthToken(),
                        cardsRequest, otpView.getString(R.string.bxsdk_crd_mtc))
                .enqueue(new CardsLoadCallback(this, otpView));
    }
}
