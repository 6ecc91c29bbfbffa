/*
 * Static request helpers for the OTP screens: most methods show loading on the given OtpView,
 * build a request from SessionManager and BexFlowState values plus their arguments, enqueue it on
 * ApiClient and react in a RetrofitCallback. A first step shows the OTP info the server returns,
 * and a verify step then stops the timer and finishes the screen with a result code, sometimes by
 * chaining into another helper such as startBasicInfoFlow or submitQuickPayConsumer. Most error
 * paths hide loading and call showError, where checked code "15" turns its flag false. Some
 * methods cast the view to OtpForPayment or OtpForAddCardAndSubmitConsumer, so they need that
 * concrete screen. Shared state lives in the session singleton and in the view's OTP info and
 * otpCounter.
 */
package com.lantefen.bexandroidsdk.ui.activities.otp;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.en.OtpActionCodes;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexdomain.OtpMobileInfo;
import com.lantefen.bexandroidsdk.n.bexdomain.PosResult;
import com.lantefen.bexandroidsdk.n.bexrequests.AddCardAndSubmitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckOtpRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.DoPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpInfoRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpMobileAddCardAndSubmitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpVerifyRegisterCardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpVerifyRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.QuickPayVerfiyCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegisterSubmitConsumerAddCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.SubmitConsumerForQuickpayRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.AddCardAndSubmitConsumerResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardAddResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CheckOtpResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.DoPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.OtpInfoResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.QuickPayVerfiyCardResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.RegisterWithCardResponse;
import com.example.InputUtils;
import com.example.DeviceInfo2;
import com.example.StringUtils;
import com.example.SessionManager;
import com.example.OtpView;
import com.example.DialogHelper;
import com.example.ApiClient;
import com.example.RetrofitCallback;
import com.example.BexFlowState;

public class OtpFlowHelper {

    /**
     * Maps the flow type to an activity result: 7 for PAYMENT and 6 for SUBMIT_CONSUMER. Any other
     * flow type sets no result in this call.
     */
    public static void setResultFromPaymentType(OtpView view) {
        switch (BexFlowState.flowType) {
            case PAYMENT:
                view.setResult(7);
                break;
            case SUBMIT_CONSUMER:
                view.setResult(6);
                break;
        }
    }

    /**
     * Alias for showDialogThenLoadCards. verifyOtpAddCardWithSubmitConsumer uses it for result
     * code 174.
     */
    public static void showDialogAndLoadCards(OtpView view, String msg) {
        showDialogThenLoadCards(view, msg);
    }

    /**
     * Loading starts only after the user dismisses the error dialog, because the card request is
     * sent from CardsLoadOnDismiss.onDismiss. Its reply then leads to startBasicInfoFlow through
     * CardsLoadCallback.
     */
    public static void showDialogThenLoadCards(OtpView view, String msg) {
        view.showErrorDialog(msg, new CardsLoadOnDismiss(view));
    }

    /**
     * Used after cards are loaded and after a successful add-card OTP; it delegates to
     * requestBasicInfo2.
     */
    public static void startBasicInfoFlow(OtpView view) {
        requestBasicInfo2(view);
    }

    /**
     * Fetches account info, and on success stores it in the session. Success and error both hide
     * loading, set the flow-type result and finish, so an error here still ends the screen, only
     * without storing an account response.
     */
    public static void requestBasicInfo2(OtpView view) {
        ApiClient
                .getApi()
                .requestBasicInfo(SessionManager.getInstance().getAuthToken(),
                        SessionManager.getInstance().getUserId(),
                        view.getString(R.string.bxsdk_bi_p))
                .enqueue(new RetrofitCallback<AccountResponse>(view) {
                    @Override
                    public void onSuccess(AccountResponse response) {
                        SessionManager.getInstance().setAccountResponse(response);
                        view.hideLoading();
                        // The result is set before finish so that it is delivered with the
                        // finishing activity.
                        finishWithResult(view);
                        view.finish();
                    }

                    @Override
                    public void onError(String resultCode, String errorMessage) {
                        // The failure is not shown to the user; the screen ends the same way as on
                        // success.
                        view.hideLoading();
                        finishWithResult(view);
                        view.finish();
                    }
                });
    }

    /**
     * Only sets the result through setResultFromPaymentType; the callers finish the screen
     * themselves.
     */
    public static void finishWithResult(OtpView view) {
        setResultFromPaymentType(view);
    }

    /**
     * First payment step: sends the chosen card's first six and last four digits with CVV2 and the
     * options, then shows the returned OTP info so the user can type the code for
     * verifyOtpPayment.
     */
    public static void requestPayment(OtpView view, CardsMWInfo card, String cvv2, boolean coreCif, String campaignId, boolean savePassword, String posId) {
        view.showLoading();
        String first6Digits;
        String last4Digits;
        // A null card is sent as two empty digit strings instead of throwing a
        // NullPointerException.
        if (card != null) {
            first6Digits = card.getFirst6Digits();
            last4Digits = card.getLast4Digits();
        } else {
            first6Digits = "";
            last4Digits = "";
        }

        DoPaymentRequest doPaymentRequest = new DoPaymentRequest(
                SessionManager.getInstance().getUserId(),
                BexFlowState.token,
                SessionManager.getInstance().getSessionToken(),
                first6Digits,
                last4Digits,
                cvv2,
                coreCif,
                campaignId,
                savePassword,
                posId,
                "",
                SessionManager.getInstance().isSessionValid());
        // Every helper passes its own string resource as the last argument of the API call; here
        // it is bxsdk_o_pym_p.
        ApiClient.getApi()
                .requestDoPayment(SessionManager.getInstance().getAuthToken(),
                        doPaymentRequest,
                        view.getString(R.string.bxsdk_o_pym_p))
                .enqueue(new RetrofitCallback<DoPaymentResponse>(view) {
                    @Override
                    public void onSuccess(DoPaymentResponse response) {
                        view.hideLoading();
                        // Only a non-empty token replaces the stored session token; a null or
                        // empty one leaves the current value for the next request.
                        if (!StringUtils.isNullOrEmpty(response.getCsrfToken())) {
                            /* UPDATE CSRF TOKEN */
                            SessionManager.getInstance().setSessionToken(response.getCsrfToken());
                        }
                        view.showOtpInfo(response.getOtpMobileInfo());
                    }

                    @Override
                    public void onError(final String resultCode, final String errorMessage) {
                        view.hideLoading();
                        view.showError(errorMessage, true);
                    }
                });
    }

    /**
     * Second payment step: sends the typed code, the held otp id, the view's otpCounter as text
     * and the DO_PAYMENT action code.
     */
    public static void verifyOtpPayment(OtpView view, String otp) {
        view.showLoading();
        // Falls back to an empty string only when the view holds no OTP info at all.
        final String value = view.getOtpMobileInfo() == null ? "" : view.getOtpMobileInfo().getOtpId();
        // Concatenation turns the counter into text, e.g. a counter of 2 is sent as "2".
        final String second = "" + view.otpCounter;
        ApiClient
                .getApi()
                .requestVerifyOtpPayment(
                        SessionManager.getInstance().getAuthToken(),
                        new OtpVerifyRequest(SessionManager
                                .getInstance().getUserId(), otp, value, second,
                                OtpActionCodes.DO_PAYMENT.getValue()),
                        view.getString(R.string.bxsdk_og_p))
                .enqueue(
                        new RetrofitCallback<PaymentCompleteResponse>(view) {
                            @Override
                            public void onSuccess(PaymentCompleteResponse response) {
                                // The next line casts the view to OtpForPayment; any other OtpView
                                // throws ClassCastException at that point.
                                view.stopTimer();
                                ((OtpForPayment) view).setPaymentResponse(response);
                                if (!StringUtils.isNullOrEmpty(response.getCsrfToken())) {
                                    /* UPDATE CSRF TOKEN */
                                    SessionManager.getInstance().setSessionToken(response.getCsrfToken());
                                }
                                // The payment result goes into the session before the screen
                                // finishes with RESULT_OK, so it is in place when the activity
                                // returns.
                                SessionManager.getInstance().setPosResult(
                                        new PosResult(response));
                                view.hideLoading();
                                view.setResult(android.app.Activity.RESULT_OK);
                                view.finish();
                            }
                            @Override
                            public void onError(
                                    final String resultCode, final String errorMessage) {
                                view.hideLoading();
                                // Code "15" passes false to showError; every other code passes
                                // true.
                                view.showError(errorMessage, ("15"
                                        .equals(resultCode) ? false
                                        : true));
                            }
                        });
    }

    /**
     * Quick-pay card check: sends the citizen id as text, the customer id, the CVV token, and a
     * flag that is true only when the citizen type equals 1.
     */
    public static void verifyCardForQuickpay(OtpView view, String customerId, String ccvToken) {
        view.showLoading();
        ApiClient
                .getApi()
                .requestVerifyCardForQuickpay(SessionManager.getInstance().getAuthToken(),
                        new QuickPayVerfiyCardRequest(SessionManager
                                .getInstance().getCitizenId()
                                + "", customerId, ccvToken, SessionManager
                                .getInstance().getCitizenType() == 1),
                        view.getString(R.string.bxsdk_o_q_p))
                .enqueue(
                        new RetrofitCallback<QuickPayVerfiyCardResponse>(view) {
                            @Override
                            public void onSuccess(QuickPayVerfiyCardResponse response) {
                                view.hideLoading();
                                // Storing the info lets a later verify call read its otp id
                                // through getOtpMobileInfo.
                                view.setOtpMobileInfo(response.getOtpMobileInfo());
                                view.showOtpInfo(response.getOtpMobileInfo());
                            }
                            @Override
                            public void onError(
                                    final String resultCode, final String errorMessage) {
                                view.hideLoading();
                                view.showError(errorMessage, true);
                            }
                        });
    }

    /**
     * First step of add card with submit consumer: posts the card data with "MBL_SDK", an empty
     * string and the flow ticket id, then stores and shows the OTP info.
     */
    public static void addCardWithSubmitConsumer(OtpView view,
                                                 boolean identifyCard, String identificationNumber, String password, String ccv2AntiFraud, String posId) {
        view.showLoading();
        AddCardAndSubmitConsumerRequest urlParams = new AddCardAndSubmitConsumerRequest(
                identifyCard, identificationNumber, password,
                ccv2AntiFraud, posId, SessionManager
                .getInstance().getUserId(), "MBL_SDK",
                "", BexFlowState.ticketId);
        ApiClient
                .getApi()
                .requestAddCardWithSubmitConsumer(SessionManager.getInstance().getAuthToken(),
                        urlParams,
                        view.getString(R.string.bxsdk_ac_sc_p))
                .enqueue(
                        new RetrofitCallback<AddCardAndSubmitConsumerResponse>(view) {
                            @Override
                            public void onSuccess(
                                    AddCardAndSubmitConsumerResponse response) {
                                view.hideLoading();
                                view.setOtpMobileInfo(response.getOtpMobileInfo());
                                // The following cast needs an OtpForAddCardAndSubmitConsumer view.
                                // The resend count it seeds from the ADDCARD_WITH_QUICKPAY code is
                                // sent later as the fifth field of the verify request.
                                view.showOtpInfo(response.getOtpMobileInfo());
                                ((OtpForAddCardAndSubmitConsumer) view)
                                        .setResendCount(OtpActionCodes.ADDCARD_WITH_QUICKPAY
                                                .getCode());
                            }
                            @Override
                            public void onError(final String resultCode, final String errorMessage) {
                                view.hideLoading();
                                view.showError(errorMessage, true);
                            }
                        });
    }

    /**
     * Gathers every field before loading starts: the user id, the code typed in the dialog, the
     * otp id (empty when no OTP info is held), the counter, and the resend count set by
     * addCardWithSubmitConsumer.
     */
    public static void verifyOtpAddCardWithSubmitConsumer(OtpView view, final AppCompatEditText etDialogOtpCode) {
        final String first = SessionManager.getInstance().getUserId();
        final String second = etDialogOtpCode
                .getText().toString();
        final String third = view.getOtpMobileInfo() == null ? "" : view.getOtpMobileInfo().getOtpId();
        final String fourth = "" + view.otpCounter;
        // Needs the same screen type that addCardWithSubmitConsumer casts to, or a
        // ClassCastException is thrown.
        final String fifth = "" + ((OtpForAddCardAndSubmitConsumer) view)
                .getResendCount();
        view.showLoading();
        ApiClient
                .getApi()
                .requestVerifyOtpAddCardWithSubmitConsumer(
                        SessionManager.getInstance().getAuthToken(),
                        new OtpMobileAddCardAndSubmitConsumerRequest(first,
                                second, third, fourth, fifth,
                                BexFlowState.token, "", "",
                                true, DeviceInfo2.getDeviceInfo(view),
                                BexFlowState.ticketId),
                        view.getString(R.string.bxsdk_o_ac_sc_p))
                .enqueue(
                        new RetrofitCallback<BaseResponse>(view) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                view.stopTimer();
                                view.hideLoading();
                                // RESULT_OK and finish happen only when the user taps OK on the
                                // success dialog, not when the response arrives.
                                DialogHelper
                                        .showOkConfirm(
                                                view,
                                                view.getString(R.string.bxsdk_dialog_title_info),
                                                view.getString(R.string.bxsdk_quickpay_submit_consumer_success),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        view.setResult(android.app.Activity.RESULT_OK);
                                                        view.finish();
                                                    }
                                                });
                            }
                            @Override
                            public void onError(
                                    final String resultCode, final String errorMessage) {
                                // Code 174 shows the message, and on dismiss reloads the cards and
                                // then the basic info, ending with the flow-type result. Other
                                // codes go to showError, where "15" passes false.
                                if ("174".equals(resultCode)) {
                                    view.hideLoading();
                                    showDialogAndLoadCards(view,
                                            errorMessage);
                                } else {
                                    view.hideLoading();
                                    view.showError(errorMessage, "15".equals(resultCode) ? false : true);
                                }
                            }
                        });
    }

    /**
     * Submits the consumer for quick pay with the flow token, device info and ticket id. It never
     * shows loading itself, yet hides it in both outcomes, so callers show loading first, as
     * verifyGeneralOtpCreateConsumer does.
     */
    public static void requestQuickPaySubmitConsumer(final OtpView view) {
        ApiClient
                .getApi()
                .requestSubmitConsumerForQuickPay(
                        SessionManager.getInstance().getAuthToken(),
                        new SubmitConsumerForQuickpayRequest(BexFlowState.token,
                                "", "", "true", DeviceInfo2
                                .getDeviceInfo(view), BexFlowState.ticketId),
                        view.getString(R.string.bxsdk_sc_p))
                .enqueue(
                        new RetrofitCallback<BaseResponse>(view) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                view.hideLoading();
                                DialogHelper
                                        .showOkConfirm(
                                                view,
                                                view.getString(R.string.bxsdk_dialog_title_info),
                                                view.getString(R.string.bxsdk_quickpay_submit_consumer_success),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        // The screen ends only after the user confirms the
                                                        // success message.
                                                        view.setResult(android.app.Activity.RESULT_OK);
                                                        view.finish();
                                                    }
                                                });
                            }
                            @Override
                            public void onError(final String resultCode, final String errorMessage) {
                                view.hideLoading();
                                // Errors end the screen with result 5 and the server code and
                                // message as errorId and error extras, the same exit
                                // CardsLoadCallback uses.
                                view.getIntent().putExtra(
                                        "errorId", resultCode);
                                view.getIntent().putExtra(
                                        "error", errorMessage);
                                view.setResult(
                                        5,
                                        view.getIntent());
                                view.finish();
                            }
                        });
    }

    /**
     * Fetches OTP info for the ticket. firstRequest true passes bxsdk_get_otp_info_req and false
     * passes bxsdk_resend_otp_req, so one method serves both the first send and a resend.
     */
    public static void requestOtpInfo(OtpView view, boolean firstRequest) {
        view.showLoading();
        OtpInfoRequest request = new OtpInfoRequest(
                BexFlowState.ticketId);
        final String stringReq = firstRequest ? view.getString(R.string.bxsdk_get_otp_info_req)
                : view.getString(R.string.bxsdk_resend_otp_req);
        ApiClient.getApi()
                .requestGetOtpInfo(SessionManager.getInstance()
                                .getAuthToken(), request,
                        stringReq).enqueue(
                new RetrofitCallback<OtpInfoResponse>(view) {
                    @Override
                    public void onSuccess(OtpInfoResponse response) {
                        view.hideLoading();
                        // The sent-OTP info is wrapped in an OtpMobileInfo for the same
                        // showOtpInfo the other flows use. The fast-payment info is handed to the
                        // view next.
                        view.showOtpInfo(new OtpMobileInfo(response
                                .getSentOtpInfo()));
                        view.setFastPaymentInfo(response.getFastPaymentInfo());
                    }
                    @Override
                    public void onError(final String resultCode,
                                        String errorMessage) {
                        view.hideLoading();
                        // The screen finishes and the failure is reported only after the user taps
                        // OK.
                        DialogHelper.showOkConfirm(view,
                                view.getString(R.string.bxsdk_error_title), errorMessage,
                                (dialog, which) -> {
                                    view.finish();
                                    // resultCode must be a decimal integer string; otherwise
                                    // Integer.parseInt throws NumberFormatException inside the
                                    // click handler.
                                    BexFlowState
                                            .notifyFailure(
                                                    Integer.parseInt(resultCode),
                                                    errorMessage);
                                });
                    }
                });
    }

    /**
     * Checks a code for the ticket-based flow. The request carries the ticket id, the otp id
     * (empty when none is held), the code, then 0 and null.
     */
    public static void checkOtp(final OtpView view, String otpCode) {
        view.showLoading();
        String value = view.getOtpMobileInfo() == null ? "" : view.getOtpMobileInfo().getOtpId();
        CheckOtpRequest checkOtpRequest = new CheckOtpRequest(
                BexFlowState.ticketId, value, otpCode, 0,
                null);
        ApiClient
                .getApi()
                .requestCheckOtp(
                        SessionManager.getInstance().getAuthToken(),
                        checkOtpRequest,
                        view.getString(R.string.bxsdk_check_otp_req))
                .enqueue(
                        new RetrofitCallback<CheckOtpResponse>(view) {
                            @Override
                            public void onSuccess(CheckOtpResponse response) {
                                view.stopTimer();
                                view.hideLoading();
                                // Success is reported through BexFlowState with null data before
                                // the screen finishes with RESULT_OK.
                                BexFlowState.notifySuccess(null);
                                view.setResult(android.app.Activity.RESULT_OK);
                                view.finish();
                            }
                            @Override
                            public void onError(final String resultCode,
                                                final String errorMessage) {
                                view.hideLoading();
                                // Nothing happens until the dialog closes. The input is then
                                // cleared in every case. Code "15" refocuses the field for another
                                // try; any other code reports the failure (parsed as an integer),
                                // stops the timer and finishes.
                                view.showErrorDialog(errorMessage,
                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                view.clearOtpInput();
                                                if ("15"
                                                        .equals(resultCode)) {
                                                    InputUtils.focusInput(view.otpInput);
                                                } else {
                                                    BexFlowState
                                                            .notifyFailure(
                                                                    Integer.parseInt(resultCode),
                                                                    errorMessage);
                                                    view.stopTimer();
                                                    view.finish();
                                                }
                                            }
                                        });
                            }
                        });
    }

    /**
     * Alias for requestQuickPaySubmitConsumer, reached after a successful consumer-create OTP.
     */
    public static void submitQuickPayConsumer(final OtpView view) {
        requestQuickPaySubmitConsumer(view);
    }

    /**
     * Add-card first step: the request starts with an empty string, carries identification number,
     * password, CVV2, alias, user id and identifyCard, and ends with "MBL_SDK" twice. The returned
     * OTP info is shown on success.
     */
    public static void requestCardAdd2(final OtpView view,
                                       boolean identifyCard, String identificationNumber, String password, String ccv2AntiFraud, String alias) {
        view.showLoading();
        CardAddRequest urlParams = new CardAddRequest("",
                identificationNumber, password, ccv2AntiFraud, alias,
                SessionManager.getInstance().getUserId(), identifyCard,
                "MBL_SDK", "MBL_SDK");
        ApiClient
                .getApi()
                .requestCardAdd(SessionManager.getInstance().getAuthToken(),
                        urlParams,
                        view.getString(R.string.bxsdk_o_ac_p))
                .enqueue(
                        new RetrofitCallback<CardAddResponse>(view) {
                            @Override
                            public void onSuccess(CardAddResponse response) {
                                view.hideLoading();
                                view.showOtpInfo(response.getOtpMobileInfo());
                            }
                            @Override
                            public void onError(final String resultCode, final String errorMessage) {
                                view.hideLoading();
                                view.showError(errorMessage, true);
                            }
                        });
    }

    /**
     * Verifies the register-with-card code with the ADD_CARD action and no auth token. Here the
     * OtpVerifyRequest takes the code and reference in its first two slots, where the other verify
     * calls put the user id and the code.
     */
    public static void verifyOtpRegisterWithCard(OtpView view, String otpCode, String otpReference) {
        final String value = view.getOtpMobileInfo() == null ? "" : view.getOtpMobileInfo().getOtpId();
        final String second = "" + view.otpCounter;
        view.showLoading();
        ApiClient
                .getApi()
                .requestVerifyOtpRegisterWithCard(
                        new OtpVerifyRequest(otpCode, otpReference, value,
                                second, OtpActionCodes.ADD_CARD.getValue()),
                        view.getString(R.string.bxsdk_orc_p))
                .enqueue(new RetrofitCallback<BaseResponse>(view) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.stopTimer();
                        // The screen finishes with RESULT_OK straight from the response, with no
                        // confirmation dialog.
                        view.setResult(android.app.Activity.RESULT_OK);
                        view.finish();
                    }
                    @Override
                    public void onError(final String resultCode, final String errorMessage) {
                        view.hideLoading();
                        view.showError(errorMessage, "15".equals(resultCode) ? false : true);
                    }
                });
    }

    /**
     * Sends a prepared registration request with no auth token. The listener receives the response
     * before the OTP info is stored and shown.
     */
    public static void registerWithCard(OtpView view, RegistrationWithCardRequest request, RegisterResultListener listener) {
        view.showLoading();
        ApiClient.getApi()
                .requestRegisterWithCard(request, view.getString(R.string.bxsdk_rg_rwc_p))
                .enqueue(new RetrofitCallback<RegisterWithCardResponse>(view) {
                    @Override
                    public void onSuccess(RegisterWithCardResponse response) {
                        listener.onRegistered(response);
                        view.hideLoading();
                        view.setOtpMobileInfo(response.getOtpMobileInfo());
                        view.showOtpInfo(response.getOtpMobileInfo());
                    }

                    @Override
                    public void onError(String resultCode, String errorMessage) {
                        view.hideLoading();
                        view.showError(errorMessage, true);
                    }
                });
    }

    /**
     * Same sequence as registerWithCard, using the register-with-card-and-submit-consumer call and
     * its own string resource.
     */
    public static void registerWithCardAndSubmitConsumer(OtpView view, RegisterSubmitConsumerAddCardRequest request, RegisterResultListener listener) {
        view.showLoading();
        ApiClient.getApi()
                .requestRegisterWithCardAndSubmitConsumer(request, view.getString(R.string.bxsdk_rg_rwcsc_p))
                .enqueue(new RetrofitCallback<RegisterWithCardResponse>(view) {
                    @Override
                    public void onSuccess(RegisterWithCardResponse response) {
                        listener.onRegistered(response);
                        view.hideLoading();
                        view.setOtpMobileInfo(response.getOtpMobileInfo());
                        view.showOtpInfo(response.getOtpMobileInfo());
                    }

                    @Override
                    public void onError(String resultCode, String errorMessage) {
                        view.hideLoading();
                        view.showError(errorMessage, true);
                    }
                });
    }

    /**
     * General OTP check with the ADD_CARD action. On success it chains into startBasicInfoFlow,
     * which finishes with the flow-type result, so loading stays on until that request returns.
     */
    public static void verifyGeneralOtpAddCard(OtpView view, final String otpCode) {
        final String value = SessionManager.getInstance().getUserId();
        final String value2 = view.getOtpMobileInfo() == null ? "" : view.getOtpMobileInfo().getOtpId();
        final String second = "" + view.otpCounter;
        view.showLoading();
        ApiClient
                .getApi()
                .requestVerifyGeneralOTP(
                        SessionManager.getInstance().getAuthToken(),
                        new OtpVerifyRequest(value, otpCode, value2, second,
                                OtpActionCodes.ADD_CARD.getValue()),
                        view.getString(R.string.bxsdk_og_p))
                .enqueue(new RetrofitCallback<BaseResponse>(view) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.stopTimer();
                        // Payment is flagged active before basic info is fetched, so the flag
                        // stays set even if that request fails.
                        SessionManager.getInstance().setPaymentActive(true);
                        startBasicInfoFlow(view);
                    }
                    @Override
                    public void onError(final String resultCode, final String errorMessage) {
                        view.hideLoading();
                        view.showError(errorMessage, "15".equals(resultCode) ? false : true);
                    }
                });
    }

    /**
     * Verifies the code typed in the dialog with the CONSUMER_CREATE action, using the user id,
     * otp id and counter like the other general checks.
     */
    public static void verifyGeneralOtpCreateConsumer(OtpView view, final AppCompatEditText etDialogOtpCode) {
        final String first = SessionManager.getInstance().getUserId();
        final String second = etDialogOtpCode
                .getText().toString();
        final String third = view.getOtpMobileInfo() == null ? "" : view.getOtpMobileInfo().getOtpId();
        final String fourth = "" + view.otpCounter;
        view.showLoading();
        ApiClient
                .getApi()
                .requestVerifyGeneralOTP(
                        SessionManager.getInstance().getAuthToken(),
                        new OtpVerifyRequest(first, second, third, fourth,
                                OtpActionCodes.CONSUMER_CREATE.getValue()),
                        view.getString(R.string.bxsdk_og_p))
                .enqueue(
                        new RetrofitCallback<BaseResponse>(view) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                view.stopTimer();
                                // Loading is left visible on purpose, because
                                // requestQuickPaySubmitConsumer hides it in both of its outcomes.
                                submitQuickPayConsumer(view);
                            }
                            @Override
                            public void onError(final String resultCode, final String errorMessage) {
                                view.hideLoading();
                                view.showError(errorMessage,
                                        ("15".equals(resultCode) ? false
                                                : true));
                            }
                        });
    }

    /**
     * Verifies the register-and-submit code with requestId, the ADD_CARD action, the flow token
     * and device info, without an auth token.
     */
    public static void verifyOtpRegisterAndSubmitWithCard(OtpView view, String requestId, final String otpCode) {
        final String value = view.getOtpMobileInfo() == null ? "" : view.getOtpMobileInfo().getOtpId();
        final String second = "" + view.otpCounter;
        view.showLoading();
        ApiClient
                .getApi()
                .requestVerifyOtpRegisterAndSubmitWithCard(
                        new OtpVerifyRegisterCardAddRequest(requestId, otpCode,
                                value, second, OtpActionCodes.ADD_CARD
                                .getValue(), BexFlowState.token,
                                DeviceInfo2.getDeviceInfo(view)),
                        view.getString(R.string.bxsdk_orsc_p))
                .enqueue(
                        new RetrofitCallback<BaseResponse>(view) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                view.stopTimer();
                                view.hideLoading();
                                DialogHelper
                                        .showOkConfirm(
                                                view,
                                                view.getString(R.string.bxsdk_dialog_title_info),
                                                view.getString(R.string.bxsdk_quickpay_submit_consumer_success),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        // Result 12 is returned only after the user taps OK
                                                        // on the success dialog.
                                                        view.setResult(12);
                                                        view.finish();
                                                    }
                                                });
                            }
                            @Override
                            public void onError(final String resultCode, final String errorMessage) {
                                view.hideLoading();
                                view.showErrorDialog(errorMessage, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        view.clearOtpInput();
                                        // Code "15" clears and refocuses the field for another
                                        // try. 174 finishes with result 13. Any other code
                                        // finishes without setting a result here, so the activity
                                        // returns whatever result it already had (RESULT_CANCELED
                                        // by default in Android).
                                        if ("15".equals(resultCode)) {
                                            InputUtils.focusInput(view.otpInput);
                                        } else {
                                            if ("174".equals(resultCode)) {
                                                view.stopTimer();
                                                view.setResult(13);
                                            } else {
                                                view.stopTimer();
                                            }
                                            view.finish();
                                        }
                                    }
                                });
                            }
                        });
    }

    /**
     * Called by registerWithCard and registerWithCardAndSubmitConsumer with the server response,
     * before the OTP info is stored and shown.
     */
    public interface RegisterResultListener {
        void onRegistered(RegisterWithCardResponse response);
    }
}
