/*
 * Handles the reply to the card-list request that CardsLoadOnDismiss sends. On success it stores
 * the cards in the session and continues with OtpFlowHelper's basic-info request. On error it
 * closes the OTP screen.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.content.Context;

import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.example.SessionManager;
import com.example.RetrofitCallback;

public class CardsLoadCallback extends RetrofitCallback<CardsResponse> {
    public final CardsLoadOnDismiss owner;

    public CardsLoadCallback(CardsLoadOnDismiss owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(CardsResponse response) {
        // Starts as an empty array, so a null response still stores an empty array instead of
        // skipping setCards.
        CardsMWInfo[] cards = new CardsMWInfo[0];
        if (response != null) {
            cards = response.getCards();
            SessionManager.getInstance().setCards(cards);
        } else {
            SessionManager.getInstance().setCards(cards);
        }
        OtpFlowHelper.startBasicInfoFlow(owner.otpView);
    }

    @Override
    public void onError(final String resultCode, final String errorMessage) {
        owner.otpView.hideLoading();
        owner.otpView.getIntent().putExtra("errorId", resultCode);
        owner.otpView.getIntent().putExtra("error", errorMessage);
        // Result 5 with errorId and error extras is the same error exit that
        // requestQuickPaySubmitConsumer uses.
        owner.otpView.setResult(5, owner.otpView.getIntent());
        owner.otpView.finish();
    }
}
