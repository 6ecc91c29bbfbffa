/*
 * Declares the payment service's HTTP endpoints for Retrofit. Each method only describes a
 * request: Retrofit builds a Call that sends nothing until the caller executes or enqueues it,
 * then converts the JSON answer into the declared response type. No annotation holds a path, so
 * every method takes its path as the @Url argument, which Retrofit resolves against the client's
 * base URL, and a wrong path string fails only at runtime. Signed-in methods take the token as an
 * Authorization header and pass the string on unchanged, so any scheme prefix must already be in
 * it. Several endpoints share request and response types and differ only in path, header or answer
 * type.
 */
package com.lantefen.bexandroidsdk.n;

import com.lantefen.bexandroidsdk.n.bexrequests.AddCardAndSubmitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.AppParametersRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CancelPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsListRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsQueryRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckBinWithTicket;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckCardNumberRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckExistingUserRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckNewUserRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.CheckOtpRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.DoPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.EmailQueryRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.InitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.InitPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.LoginRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpInfoRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpMobileAddCardAndSubmitConsumerRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpVerifyRegisterCardAddRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.OtpVerifyRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ProceedPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.QueryEmailForPasswordResetRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.QuickPayVerfiyCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegisterSubmitConsumerAddCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RegistrationWithCardRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ResetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.RoundUpSTKRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.SelectMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.StartForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.SubmitConsumerForQuickpayRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.AddCardAndSubmitConsumerResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.AppParametersResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardAddResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CheckExistingUserResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.CheckOtpResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.DoPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.EmailQueryResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LogoutResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.OtpInfoResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.ProceedPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.QuickPayVerfiyCardResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.RegisterWithCardResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.STKMerchantsResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.SelectMsisdnForgetPasswordResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The payment service's endpoints, as ApiClient's Retrofit client calls them. Every call names its
 * path (the SDK's path strings, relative to the environment's base URL); signed-in calls carry the
 * session's auth token.
 */
public interface RetroFitManager {
    /**
     * Sends the card digits, cvv and ticket id together with the token, and an OTP follows. The
     * add-card-and-submit OTP check in this interface takes its own body type,
     * OtpMobileAddCardAndSubmitConsumerRequest, not the shared OtpVerifyRequest.
     */
    @POST
    Call<AddCardAndSubmitConsumerResponse> requestAddCardWithSubmitConsumer(@Header("Authorization") String authToken, @Body AddCardAndSubmitConsumerRequest request, @Url String url);

    /**
     * Takes no Authorization header, so it can be sent before any sign-in. The body lists the
     * BKMNameValuePair names whose values are wanted.
     */
    @POST
    Call<AppParametersResponse> requestAppParameters(@Body AppParametersRequest request, @Url String url);

    /**
     * A GET carries no body, so the user id travels as a separate userId header beside the token;
     * requestCards uses the same pair of headers.
     */
    @GET
    Call<AccountResponse> requestBasicInfo(@Header("Authorization") String authToken, @Header("userId") String userId, @Url String url);

    /**
     * Has the same signature and types as requestCancelPaymentBeforeLogin. Only the path and the
     * token the caller passes tell the two apart.
     */
    @POST
    Call<CancelPaymentResponse> requestCancelPayment(@Header("Authorization") String authToken, @Body CancelPaymentRequest request, @Url String url);

    @POST
    Call<CancelPaymentResponse> requestCancelPaymentBeforeLogin(@Header("Authorization") String authToken, @Body CancelPaymentRequest request, @Url String url);

    @POST
    Call<CardAddResponse> requestCardAdd(@Header("Authorization") String authToken, @Body CardAddRequest request, @Url String url);

    @GET
    Call<CardsResponse> requestCards(@Header("Authorization") String authToken, @Header("userId") String userId, @Url String url);

    /**
     * Sends no Authorization header, so the CardsQueryRequest body (ticketId, cardId, eventId) is
     * all that goes out. requestReSubmitConsumerForQuickPay takes the same body type.
     */
    @POST
    Call<CardsResponse> requestCardsByTicket(@Body CardsQueryRequest request, @Url String url);

    /**
     * POST counterpart of requestCards. The user id goes in the CardsListRequest body together
     * with the payment token and ticket id, not in a header.
     */
    @POST
    Call<CardsResponse> requestCardsWithPost(@Header("Authorization") String authToken, @Body CardsListRequest request, @Url String url);

    /**
     * Has neither a header nor a body, so whatever is checked must already be in the url the
     * caller builds. The answer is only a BaseResponse.
     */
    @GET
    Call<BaseResponse> requestCheckBin(@Url String url);

    /**
     * Ticket-bound form of the check: bin, ticketId and userId go in the body and the token goes
     * in the header.
     */
    @POST
    Call<BaseResponse> requestCheckBinWithTicket(@Header("Authorization") String authToken, @Body CheckBinWithTicket request, @Url String url);

    @POST
    Call<BaseResponse> requestCheckCardNumber(@Header("Authorization") String authToken, @Body CheckCardNumberRequest request, @Url String url);

    @POST
    Call<CheckExistingUserResponse> requestCheckExistingUser(@Header("Authorization") String authToken, @Body CheckExistingUserRequest request, @Url String url);

    /**
     * Sends no header, so it can run before any account exists; the msisdn, tckn and email to
     * check travel in the body.
     */
    @POST
    Call<BaseResponse> requestCheckNewUser(@Body CheckNewUserRequest request, @Url String url);

    @POST
    Call<CheckOtpResponse> requestCheckOtp(@Header("Authorization") String authToken, @Body CheckOtpRequest request, @Url String url);

    @POST
    Call<DoPaymentResponse> requestDoPayment(@Header("Authorization") String authToken, @Body DoPaymentRequest request, @Url String url);

    /**
     * A GET with just the token, answered in the same LoginResponse type as requestLogin.
     */
    @GET
    Call<LoginResponse> requestDummyCall(@Header("Authorization") String authToken, @Url String url);

    @POST
    Call<BaseResponse> requestEmailQuery(@Body EmailQueryRequest request, @Url String url);

    @POST
    Call<OtpInfoResponse> requestGetOtpInfo(@Header("Authorization") String authToken, @Body OtpInfoRequest request, @Url String url);

    @POST
    Call<BaseResponse> requestInitConsumer(@Header("Authorization") String authToken, @Body InitConsumerRequest request, @Url String url);

    /**
     * Answers with PaymentVerifyResponse, a type no other endpoint in this interface returns.
     */
    @POST
    Call<PaymentVerifyResponse> requestInitPayment(@Header("Authorization") String authToken, @Body InitPaymentRequest request, @Url String url);

    /**
     * Sends no Authorization header. The same LoginResponse type also answers
     * requestValidateMsisdnForgetPassword and requestDummyCall.
     */
    @POST
    Call<LoginResponse> requestLogin(@Body LoginRequest request, @Url String url);

    @GET
    Call<LogoutResponse> requestLogout(@Header("Authorization") String authToken, @Url String url);

    @POST
    Call<ProceedPaymentResponse> requestProceedPayment(@Header("Authorization") String authToken, @Body ProceedPaymentRequest request, @Url String url);

    @POST
    Call<EmailQueryResponse> requestQueryEmailForResetPassword(@Header("Authorization") String authToken, @Body QueryEmailForPasswordResetRequest request, @Url String url);

    /**
     * Unlike requestSubmitConsumerForQuickPay, it sends no token and reuses the CardsQueryRequest
     * body, whose cardId names the card to resubmit.
     */
    @POST
    Call<BaseResponse> requestReSubmitConsumerForQuickPay(@Body CardsQueryRequest request, @Url String url);

    /**
     * The registration calls send no header; this one and requestRegisterWithCardAndSubmitConsumer
     * are both answered as RegisterWithCardResponse.
     */
    @POST
    Call<RegisterWithCardResponse> requestRegisterWithCard(@Body RegistrationWithCardRequest request, @Url String url);

    @POST
    Call<RegisterWithCardResponse> requestRegisterWithCardAndSubmitConsumer(@Body RegisterSubmitConsumerAddCardRequest request, @Url String url);

    @POST
    Call<BaseResponse> requestResetPassword(@Header("Authorization") String authToken, @Body ResetPasswordRequest request, @Url String url);

    @POST
    Call<STKMerchantsResponse> requestRoundUpSTKByBin(@Header("Authorization") String authToken, @Body RoundUpSTKRequest request, @Url String url);

    /**
     * None of the forget-password steps (start, select msisdn, validate msisdn) sends an
     * Authorization header, and each has its own body type.
     */
    @POST
    Call<SelectMsisdnForgetPasswordResponse> requestSelectMsisdnForgetPassword(@Body SelectMsisdnForgetPasswordRequest request, @Url String url);

    @POST
    Call<StartForgetPasswordResponse> requestStartForgetPassword(@Body StartForgetPasswordRequest request, @Url String url);

    @POST
    Call<BaseResponse> requestSubmitConsumerForQuickPay(@Header("Authorization") String authToken, @Body SubmitConsumerForQuickpayRequest request, @Url String url);

    @POST
    Call<LoginResponse> requestValidateMsisdnForgetPassword(@Body ValidateMsisdnForgetPasswordRequest request, @Url String url);

    @POST
    Call<QuickPayVerfiyCardResponse> requestVerifyCardForQuickpay(@Header("Authorization") String authToken, @Body QuickPayVerfiyCardRequest request, @Url String url);

    /**
     * requestVerifyGeneralOTP, requestVerifyOtpPayment and requestVerifyOtpRegisterWithCard all
     * send an OtpVerifyRequest. They differ in path, in whether a token is sent and in the answer
     * type.
     */
    @POST
    Call<BaseResponse> requestVerifyGeneralOTP(@Header("Authorization") String authToken, @Body OtpVerifyRequest request, @Url String url);

    @POST
    Call<BaseResponse> requestVerifyOtpAddCardWithSubmitConsumer(@Header("Authorization") String authToken, @Body OtpMobileAddCardAndSubmitConsumerRequest request, @Url String url);

    /**
     * The only call answered with PaymentCompleteResponse, which PosResult's constructor turns
     * into the object BEXPaymentListener.onSuccess takes.
     */
    @POST
    Call<PaymentCompleteResponse> requestVerifyOtpPayment(@Header("Authorization") String authToken, @Body OtpVerifyRequest request, @Url String url);

    /**
     * Verifies the register-and-submit OTP without a token, using OtpVerifyRegisterCardAddRequest
     * rather than the shared OtpVerifyRequest.
     */
    @POST
    Call<BaseResponse> requestVerifyOtpRegisterAndSubmitWithCard(@Body OtpVerifyRegisterCardAddRequest request, @Url String url);

    /**
     * Unlike the other two OtpVerifyRequest calls, it sends no token, and it gets back only a
     * BaseResponse.
     */
    @POST
    Call<BaseResponse> requestVerifyOtpRegisterWithCard(@Body OtpVerifyRequest request, @Url String url);
}
