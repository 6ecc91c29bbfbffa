/*
 * Static helpers for the card screens, each of which sends one request through ApiClient.getApi()
 * with enqueue, so the call runs asynchronously and its result comes back through a
 * RetrofitCallback bound to the given activity. Most helpers show the activity's progress
 * indicator first and hide it at the start of both onSuccess and onError. State moves through
 * SessionManager's auth token and user id and through the static BexFlowState fields, which some
 * helpers read for the request and others fill from the chosen card. A successful step enables a
 * next button, opens an OTP activity with startActivityForResult and request code 2, or finishes
 * the activity.
 */
package com.example;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CancelPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsQueryRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckBinWithTicket;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckCardNumberRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.InitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForAddCard;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForAddCardAndSubmitConsumer;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForSubmitConsumer;
import com.lantefen.bexandroidsdk.ui.customviews.CardViewPager;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;

public class CardRequestHelper {
    /**
     * Ends the activity with result code 9 whether the cancel request succeeds or fails, so the
     * caller sees the same result either way; no progress indicator is shown while it runs.
     */
    public static void cancelPayment(BaseActivity2 activity) {
        String authToken = SessionManager.getInstance().getAuthToken();
        String eventId = "";
        String correlationId = "";

        CancelPaymentRequest request = new CancelPaymentRequest(eventId, BexFlowState.token, correlationId, "MBL_SDK");
        Call<CancelPaymentResponse> call = ApiClient.getApi().requestCancelPaymentBeforeLogin(authToken, request, activity.getString(R.string.bxsdk_py_can_b_l));
        call.enqueue(new RetrofitCallback<CancelPaymentResponse>(activity) {
            @Override
            public void onSuccess(CancelPaymentResponse response) {
                activity.setResult(9);
                activity.finish();
            }

            @Override
            public void onError(String errorId, String errorMessage) {
                activity.setResult(9);
                activity.finish();
            }
        });
    }

    /**
     * Checks the typed card number with the server. Success enables nextButton; failure disables
     * it and shows an OK dialog whose button puts focus back on the input.
     */
    public static void checkCardNumber(BaseActivity2 activity, AppCompatEditText cardNumberInput, AppCompatButton nextButton) {
        activity.showProgress();
        String token = SessionManager.getInstance().getAuthToken();
        String userId = SessionManager.getInstance().getUserId();
        String deviceId = "";
        String clientInfo = null;
        String selectedBankId = "";
        // The number is read from the field when the request is built, so later edits are not part
        // of this call.
        CheckCardNumberRequest request = new CheckCardNumberRequest(deviceId, clientInfo, cardNumberInput.getText().toString(), selectedBankId, null, userId);
        String friendlyMessage = activity.getString(R.string.bxsdk_chc_p);
        Call<BaseResponse> call = ApiClient.getApi().requestCheckCardNumber(token, request, friendlyMessage);
        call.enqueue(new RetrofitCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                activity.hideProgress();
                nextButton.setEnabled(true);
            }

            @Override
            public void onError(String errorId, String errorMessage) {
                activity.hideProgress();
                nextButton.setEnabled(false);
                DialogHelper.showOkConfirm(activity, activity.getString(R.string.bxsdk_error_title), errorMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        InputUtils.focusInput(cardNumberInput);
                    }
                });
            }
        });
    }

    /**
     * Asks the server to start the consumer step and, only on success, opens OtpForSubmitConsumer
     * with request code 2; an error shows a message dialog and leaves the screen as it is.
     */
    public static void initConsumerAndOpenOtp(BaseActivity2 activity, CardPagerAdapter cardPagerAdapter, CardViewPager cardPager) {
        activity.showProgress();
        String authToken = SessionManager.getInstance().getAuthToken();
        String eventId = "";
        String correlationId = "";

        InitConsumerRequest request = new InitConsumerRequest(BexFlowState.token, eventId, correlationId);
        Call<BaseResponse> call = ApiClient.getApi().requestInitConsumer(authToken, request, activity.getString(R.string.bxsdk_ic_p));
        call.enqueue(new RetrofitCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                activity.hideProgress();
                // The card comes from the pager's current page when the response arrives, not when
                // the request was sent, so a swipe in between changes which card goes to the OTP
                // screen.
                CardsMWInfo card = cardPagerAdapter.getCard(cardPager.getCurrentItem());

                Intent intent = new Intent(activity, OtpForSubmitConsumer.class);

                // The first six digits go both into the intent and into BexFlowState.
                intent.putExtra("F_EXTRA_KEY", card.getFirst6Digits());
                BexFlowState.first6 = card.getFirst6Digits();

                intent.putExtra("L_EXTRA_KEY", card.getLast4Digits());
                BexFlowState.last4 = card.getLast4Digits().substring(2);

                activity.startActivityForResult(intent, 2);
            }

            @Override
            public void onError(String errorId, String errorMessage) {
                activity.hideProgress();
                DialogHelper.showMessage(activity, activity.getString(R.string.bxsdk_error_title), errorMessage);
            }
        });
    }

    /**
     * Checks every field without stopping at the first failure, so each invalid field gets its own
     * error on its TextInputLayout, and returns false if any check failed. length() counts
     * characters, not digits.
     */
    public static boolean validateAddCardForm(BaseActivity2 activity, TextInputLayout cardNumber1TextInputLayout, AppCompatEditText cardNumber1Input, TextInputLayout cardNumber2TextInputLayout, AppCompatEditText cardNumber2Input, TextInputLayout cvvTextInputLayout, AppCompatEditText cvvInput, TextInputLayout identityNumberTextInputLayout, AppCompatEditText identityNumberInput, AppCompatCheckBox turkishCitizenCheckbox, boolean isCsc) {
        boolean isValid = true;

        if (cardNumber1Input.length() != 6) {
            cardNumber1TextInputLayout.setError(activity.getString(R.string.bxsdk_validator_message_card_number_first6_non_valid));
            isValid = false;
        }
        if (cardNumber2Input.length() != 4) {
            cardNumber2TextInputLayout.setError(activity.getString(R.string.bxsdk_validator_message_card_number_last4_non_valid));
            isValid = false;
        }

        // with isCsc at least 3 characters are needed, otherwise exactly 3
        if ((isCsc && cvvInput.length() < 3) || (!isCsc && cvvInput.length() != 3)) {
            // Reached, for example, by a four-character entry when isCsc is false, or by a
            // two-character entry either way; a four-character entry passes when isCsc is true.
            cvvTextInputLayout.setError(activity.getString(R.string.bxsdk_validator_message_cvv_non_valid));
            isValid = false;
        }

        // A disabled identity field is not checked at all.
        if (identityNumberInput.isEnabled()) {
            // With the box unchecked, exactly 11 characters are needed, so 10 or 12 fail. With it
            // checked, any non-empty value passes, and an empty one gets the customer number
            // message instead.
            if (!turkishCitizenCheckbox.isChecked() && identityNumberInput.length() != 11) {
                identityNumberTextInputLayout.setError(activity.getString(R.string.bxsdk_validator_message_turkish_identity_no_non_valid));
                isValid = false;
            } else if (turkishCitizenCheckbox.isChecked() && identityNumberInput.length() == 0) {
                identityNumberTextInputLayout.setError(activity.getString(R.string.bxsdk_validator_message_customer_no_non_valid));
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Checks the typed BIN digits without the session token: the flow token and the digits are
     * formatted into the string resource, which is the call's only argument. Success enables
     * nextButton; failure disables it and offers an OK dialog that refocuses the input.
     */
    public static void checkBin(BaseActivity2 activity, AppCompatEditText binDigitsInput, AppCompatButton nextButton) {
        activity.showProgress();
        String token = BexFlowState.token;
        String friendlyMessage = activity.getString(R.string.bxsdk_rg_ch_b_str, token, binDigitsInput.getText());
        Call<BaseResponse> call = ApiClient.getApi().requestCheckBin(friendlyMessage);
        call.enqueue(new RetrofitCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                activity.hideProgress();
                nextButton.setEnabled(true);
            }

            @Override
            public void onError(String errorId, String errorMessage) {
                activity.hideProgress();
                nextButton.setEnabled(false);
                DialogHelper.showOkConfirm(activity, activity.getString(R.string.bxsdk_error_title), errorMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        InputUtils.focusInput(binDigitsInput);
                    }
                });
            }
        });
    }

    /**
     * Runs validateAddCardForm first; when it fails, the field errors are the only result and no
     * activity starts.
     */
    public static void proceedToOtp(BaseActivity2 activity, TextInputLayout cardNumber1TextInputLayout, AppCompatEditText cardNumber1Input, TextInputLayout cardNumber2TextInputLayout, AppCompatEditText cardNumber2Input, TextInputLayout cvvTextInputLayout, AppCompatEditText cvvInput, TextInputLayout identityNumberTextInputLayout, AppCompatEditText identityNumberInput, AppCompatCheckBox turkishCitizenCheckbox, boolean isCsc) {
        // perform validation
        boolean isValid = validateAddCardForm(activity, cardNumber1TextInputLayout, cardNumber1Input, cardNumber2TextInputLayout, cardNumber2Input, cvvTextInputLayout, cvvInput, identityNumberTextInputLayout, identityNumberInput, turkishCitizenCheckbox, isCsc);

        if (isValid) {
            Intent intent = null;

            // PAYMENT opens OtpForAddCard and SUBMIT_CONSUMER opens
            // OtpForAddCardAndSubmitConsumer, and both get the same extras below.
            switch (BexFlowState.flowType) {
                case PAYMENT:
                    intent = new Intent(activity, OtpForAddCard.class);
                    break;

                case SUBMIT_CONSUMER:
                    intent = new Intent(activity, OtpForAddCardAndSubmitConsumer.class);
                    break;
            }

            // The extra is true when the box is unchecked, the same case in which validation
            // demanded an 11-character identity number.
            intent.putExtra("IS_TC_CITIZEN_KEY", !turkishCitizenCheckbox.isChecked()); // reverse value
            intent.putExtra("CC_KEY", cvvInput.getText().toString());

            intent.putExtra("CIT_ID_KEY", identityNumberInput.getText().toString());

            intent.putExtra("F_EXTRA_KEY", cardNumber1Input.getText().toString());
            intent.putExtra("L_EXTRA_KEY", cardNumber2Input.getText().toString());

            // Uses request code 2, as initConsumerAndOpenOtp does, so the result handler cannot
            // tell the two apart by code alone.
            activity.startActivityForResult(intent, 2);
        }
    }

    /**
     * Works like checkBin, but the digits go in a request object with the flow's ticket id and the
     * session user id, sent with the session auth token.
     */
    public static void checkBinWithTicket(BaseActivity2 activity, AppCompatEditText binDigitsInput, AppCompatButton nextButton) {
        activity.showProgress();
        String authToken = SessionManager.getInstance().getAuthToken();
        String userId = SessionManager.getInstance().getUserId();

        CheckBinWithTicket request = new CheckBinWithTicket(binDigitsInput.getText().toString(), BexFlowState.ticketId, userId);
        String message = activity.getString(R.string.bxsdk_ch_b_tic);
        Call<BaseResponse> call = ApiClient.getApi().requestCheckBinWithTicket(authToken, request, message);
        call.enqueue(new RetrofitCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                activity.hideProgress();
                nextButton.setEnabled(true);
            }

            @Override
            public void onError(String errorId, String errorMessage) {
                activity.hideProgress();
                nextButton.setEnabled(false);
                DialogHelper.showOkConfirm(activity, activity.getString(R.string.bxsdk_error_title), errorMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        InputUtils.focusInput(binDigitsInput);
                    }
                });
            }
        });
    }

    /**
     * Resubmits the card on the pager's current page for quick pay, reading that card when the
     * call is made. On success the activity closes and the flow reports success; on error a
     * message dialog appears and the screen stays open.
     */
    public static void resubmitForQuickPay(BaseActivity2 activity, CardPagerAdapter cardPagerAdapter, CardViewPager cardPager) {
        activity.showProgress();

        CardsMWInfo card = cardPagerAdapter.getCard(cardPager.getCurrentItem());

        String ticketId = BexFlowState.ticketId;
        String cardId = card.getCardId();
        // The device id from DeviceInfo2 is sent as the request's event id.
        String eventId = DeviceInfo2.getDeviceId(activity);

        CardsQueryRequest request = new CardsQueryRequest(ticketId, cardId, eventId);
        String message = activity.getString(R.string.bxsdk_ric_p);
        Call<BaseResponse> call = ApiClient.getApi().requestReSubmitConsumerForQuickPay(request, message);
        call.enqueue(new RetrofitCallback<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
                activity.hideProgress();
                // The digits are stored before finish and notifySuccess, so the flow state already
                // holds this card when success is reported.
                BexFlowState.first6 = card.getFirst6Digits();
                BexFlowState.last4 = card.getLast4Digits().substring(2);
                activity.finish();
                BexFlowState.notifySuccess(null);
            }

            @Override
            public void onError(String errorId, String errorMessage) {
                activity.hideProgress();
                DialogHelper.showMessage(activity, activity.getString(R.string.bxsdk_error_title), errorMessage);
            }
        });
    }
}
