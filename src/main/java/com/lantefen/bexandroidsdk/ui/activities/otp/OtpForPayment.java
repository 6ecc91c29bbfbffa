/*
 * OTP step for paying with a chosen card: populateExtras reads the installment count and a
 * CardsMWInfo object, requestOtp sends both to OtpFlowHelper.requestPayment, and verifyOtp passes
 * the typed code to verifyOtpPayment. setPaymentResponse lets outside code store a
 * PaymentCompleteResponse on the screen. The cancel button in the toolbar asks for confirmation
 * and then hands cancellation to PaymentFlow.cancelPayment, without finishing the screen itself.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;
import com.example.DebouncedClickListener;
import com.example.DialogHelper;
import com.example.OtpView;
import com.example.PaymentFlow;

public class OtpForPayment extends OtpView {
    public CardsMWInfo cardsInfo;
    public String installmentCount;
    public PaymentCompleteResponse paymentResponse;

    @Override
    public void onFlowCancelled() {
        // HERE WE DO NOT NEED
    }

    @Override
    public void verifyOtp() {
        // GET TYPED OTP FROM USER AND VERIFY IT
        String otp = this.otpInput.getText().toString();
        OtpFlowHelper.verifyOtpPayment(this, otp);
    }

    @Override
    public void populateExtras(Bundle extras) {
        this.installmentCount = extras.getString("installmentCount");
        // extras.get returns null for a missing key, and the cast throws ClassCastException if the
        // key holds another type.
        this.cardsInfo = (CardsMWInfo) extras.get("CardsMWInfo");
    }

    public void setPaymentResponse(PaymentCompleteResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    @Override
    public void requestOtp(boolean isBackPressed) {
        // The literal false and empty-string arguments are the same on every request; only the
        // card info and installment count vary.
        OtpFlowHelper.requestPayment(this, this.cardsInfo, this.installmentCount, false, "", false, "");
    }

    @Override
    public void setupToolbar() {
        AppCompatImageButton cancel = findViewById(R.id.toolbar_cancel_payment);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialogHelper.showConfirm(OtpForPayment.this, OtpForPayment.this.getString(R.string.bxsdk_dialog_title_info), OtpForPayment.this.getString(R.string.bxsdk_dialog_payment_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the cancel in the other OTP payment screen, this neither calls
                        // onFlowCancelled nor finishes here; PaymentFlow.cancelPayment receives
                        // the activity instead.
                        PaymentFlow.cancelPayment(OtpForPayment.this);
                    }
                });
            }
        });
    }
}
