/*
 * Process-wide session state shared by the SDK screens: a lazily created single instance holds the
 * app context, tokens, user id, cards, account data and payment result. Login code fills it, later
 * screens and network calls read it, and resetSession clears the per-user fields. Resume callbacks
 * track the last resumed activity so that a repeat resume of the same screen by a logged-in user
 * pings the server.
 */
package com.example;

import android.app.Activity;
import android.content.Context;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.en.Environment;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexdomain.PosResult;
import com.lantefen.bexandroidsdk.n.bexresponses.AccountResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.LoginResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;

public class SessionManager {

    public static SessionManager instance;
    public String currentActivityName = "";
    public Context context;
    public String userId;
    public String merchantName = "";
    public String sessionToken = "";
    public String authToken = "";
    public boolean sessionValid;
    public CardsMWInfo[] cards;
    public PosResult posResult;
    public boolean cardsLoaded;
    public boolean loggedIn;
    public boolean paymentActive;
    public boolean activityResumed;
    public long citizenId;
    public int citizenType;
    public AccountResponse accountResponse;
    public PaymentVerifyResponse paymentVerifyResponse;
    public Environment environment;


    /**
     * Creates the instance on first call; each later call returns that same object.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void initContext(Context context) {
        setContext(context);
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setPosResult(PosResult posResult) {
        this.posResult = posResult;
    }

    /**
     * Citizen id and type are copied only from a non-null response; with null, the previous values
     * stay.
     */
    public void setAccountResponse(AccountResponse accountResponse) {
        this.accountResponse = accountResponse;
        if (accountResponse == null) {
            return;
        }
        citizenId = accountResponse.getCitizenId();
        citizenType = accountResponse.getCitizenType();
    }

    public void setPaymentVerifyResponse(PaymentVerifyResponse paymentVerifyResponse) {
        this.paymentVerifyResponse = paymentVerifyResponse;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Marks cards as loaded even when the array is empty or null.
     */
    public void setCards(CardsMWInfo[] cards) {
        this.cards = cards;
        cardsLoaded = true;
    }

    public long getCitizenId() {
        return citizenId;
    }

    public int getCitizenType() {
        return citizenType;
    }

    public void onActivityResumed(final Activity activity) {
        String activityName = activity.getClass().getName();
        // Returning to the same activity while logged in keeps the session alive
        if (StringUtils.isNullOrEmpty(SessionManager.getInstance().getUserId()) || !currentActivityName.equals(activityName)) ;
        else {
            sendDummyRequest(activity);
        }
        currentActivityName = activityName;
        activityResumed = true;
    }

    public void onActivityPaused(final Activity activity) {
        activityResumed = false;
    }

    /**
     * Both callbacks are empty, so the outcome is ignored, success and error alike.
     */
    public final void sendDummyRequest(Activity activity) {
        ApiClient.getApi()
                .requestDummyCall(SessionManager.getInstance().getAuthToken(), activity.getString(R.string.bxsdk_dc_p))
                .enqueue(new RetrofitCallback<LoginResponse>(activity) {

                    @Override
                    public void onSuccess(LoginResponse response) {

                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setPaymentActive(boolean paymentActive) {
        this.paymentActive = paymentActive;
    }

    /**
     * Sets an empty string rather than null; checks through isNullOrEmpty treat both the same.
     */
    public void clearUserId() {
        userId = "";
    }

    public Context getContext() {
        return context;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public Environment getEnvironment() {
        // Falls back to PROD when no environment was set.
        return environment != null ? environment : Environment.PROD;
    }

    public PosResult getPosResult() {
        return posResult;
    }

    public String getAuthToken() {
        return authToken;
    }

    public CardsMWInfo[] getCards() {
        return cards;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    /**
     * Clears user id, merchant name, session token, validity and POS result plus the flow token;
     * authToken, cards, the login flag and account data are left as they are.
     */
    public void resetSession() {
        userId = "";
        merchantName = "";
        sessionToken = "";
        sessionValid = false;
        posResult = null;
        BexFlowState.token = null;
    }
}
