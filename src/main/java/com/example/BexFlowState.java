/*
 * Holds the state of the one SDK flow in progress in static fields and opens that flow's first
 * screen. Each start method checks its arguments, then stores the caller's listener and the flow
 * type. It resets the card and pending fields, sets the environment on the SessionManager
 * singleton and starts an activity. Screens in the flow read and write these fields.
 * notifySuccess, notifyFailure and cancelFlow then send the outcome to the listener that matches
 * flowType. Because all state is static, starting a new flow replaces the previous flow's listener
 * and values.
 */
package com.example;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.core.BEXOtpPaymentListener;
import com.lantefen.bexandroidsdk.core.BEXPaymentListener;
import com.lantefen.bexandroidsdk.core.BEXSubmitConsumerListener;
import com.lantefen.bexandroidsdk.en.Environment;
import com.lantefen.bexandroidsdk.n.bexdomain.PosResult;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectAndOtpActivity;
import com.lantefen.bexandroidsdk.ui.activities.LoginActivity;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForOtpPayment;

public class BexFlowState {

    /**
     * Set only by startPayment, and called when flowType is PAYMENT.
     */
    public static BEXPaymentListener paymentListener;

    public static BEXOtpPaymentListener otpPaymentListener;

    /**
     * Set by both startSubmitConsumer and startResubmitConsumer, so SUBMIT_CONSUMER and
     * RESUBMIT_CONSUMER results go to the same listener.
     */
    public static BEXSubmitConsumerListener submitConsumerListener;

    /**
     * Chooses which listener the notify and cancel methods call. It is null until a start method
     * passes its checks, and a switch on a null enum throws NullPointerException.
     */
    public static FlowType2 flowType;

    /**
     * Consumer token for the flows that begin at LoginActivity. The resubmit and OTP payment flows
     * clear it to an empty string.
     */
    public static String token;

    /**
     * first6 and last4 are the card digits that submitConsumerListener.onSuccess reports. Every
     * start method resets them to empty, so a new flow never reports digits left from an earlier
     * one.
     */
    public static String first6;

    public static String last4;

    /**
     * Holds the ticket id for a resubmit. startOtpPayment stores its token argument here instead
     * of in token.
     */
    public static String ticketId;

    public static String pendingTicket;

    public static String pendingRef;

    public static String pendingOtp;

    /**
     * Starts consumer submission at LoginActivity. Checks run in the order context, environment,
     * token, listener. Each failed check returns before any static field is written, so a rejected
     * call leaves the earlier flow state unchanged.
     */
    public static void startSubmitConsumer(Context context,
                                           Environment environment,
                                           String token,
                                           BEXSubmitConsumerListener listener ) {

        // Without a context neither a Toast nor an activity can be created, so this failure is
        // only logged.
        if ( context == null ) {
            Log.i( "StarterHandler", "Context is null" );
            return;
        } else {

            if ( environment == null ) {
                Toast.makeText( context, "Environment null olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( StringUtils.isNullOrEmpty( token ) ) {
                Toast.makeText( context, "Token empty olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( listener == null ) {
                Toast.makeText( context, "BEXSubmitConsumerListener null olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            // The listener and flow type are stored before the activity starts, so the screens it
            // opens can report back through notifySuccess, notifyFailure or cancelFlow.
            BexFlowState.submitConsumerListener = listener;
            BexFlowState.flowType = FlowType2.SUBMIT_CONSUMER;

            Intent intent = new Intent( context, LoginActivity.class );

            BexFlowState.token = token;
            BexFlowState.first6 = "";
            BexFlowState.last4 = "";
            BexFlowState.ticketId = "";
            BexFlowState.pendingTicket = "";
            BexFlowState.pendingOtp = "";
            BexFlowState.pendingRef = "";

            // The token is passed two ways: in the static field and as an intent extra keyed by a
            // string resource.
            intent.putExtra( context.getString( R.string.bxsdk_token_key ), token );

            // The environment is set on the session singleton before startActivity, so the first
            // screen can already read it.
            SessionManager.getInstance().setEnvironment( environment );

            context.startActivity( intent );

        }

    }

    /**
     * Resubmits a consumer for an existing ticket. It skips login and opens
     * CardSelectAndOtpActivity directly, clearing token and keeping ticketId instead. Checks and
     * early returns follow the same order as in startSubmitConsumer.
     */
    public static void startResubmitConsumer(Context context,
                                             Environment environment,
                                             String ticketId,
                                             BEXSubmitConsumerListener listener ) {

        if ( context == null ) {
            Log.i( "StarterHandler", "Context is null" );
            return;
        } else {

            if ( environment == null ) {
                Toast.makeText( context, "Environment null olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( StringUtils.isNullOrEmpty( ticketId ) ) {
                Toast.makeText( context, "TicketId empty olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( listener == null ) {
                Toast.makeText( context, "BEXSubmitConsumerListener null olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            BexFlowState.submitConsumerListener = listener;
            BexFlowState.flowType = FlowType2.RESUBMIT_CONSUMER;

            Intent intent = new Intent( context, CardSelectAndOtpActivity.class );

            BexFlowState.token = "";
            BexFlowState.first6 = "";
            BexFlowState.last4 = "";
            BexFlowState.ticketId = ticketId;
            BexFlowState.pendingTicket = "";
            BexFlowState.pendingOtp = "";
            BexFlowState.pendingRef = "";

            SessionManager.getInstance().setEnvironment( environment );

            context.startActivity( intent );

        }

    }

    /**
     * Starts a payment at LoginActivity. It matches startSubmitConsumer except that it stores a
     * BEXPaymentListener and sets flowType to PAYMENT.
     */
    public static void startPayment(Context context,
                                    Environment environment,
                                    String token,
                                    BEXPaymentListener listener ) {

        if ( context == null ) {
            Log.i( "StarterHandler", "Context is null" );
            return;
        } else {

            if ( environment == null ) {
                Toast.makeText( context, "Environment null olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( StringUtils.isNullOrEmpty( token ) ) {
                Toast.makeText( context, "Token empty olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( listener == null ) {
                Toast.makeText( context, "BEXPaymentListener null olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            BexFlowState.paymentListener = listener;
            BexFlowState.flowType = FlowType2.PAYMENT;

            Intent intent = new Intent( context, LoginActivity.class );

            BexFlowState.token = token;
            BexFlowState.first6 = "";
            BexFlowState.last4 = "";
            BexFlowState.ticketId = "";
            BexFlowState.pendingTicket = "";
            BexFlowState.pendingOtp = "";
            BexFlowState.pendingRef = "";

            intent.putExtra( context.getString( R.string.bxsdk_token_key ), token );

            SessionManager.getInstance().setEnvironment( environment );

            context.startActivity( intent );

        }

    }

    /**
     * Starts an OTP payment at OtpForOtpPayment. The token argument is written to ticketId while
     * token is cleared, and the boolean extra OTP_PAYMENT_KEY is set to true for the screen being
     * opened.
     */
    public static void startOtpPayment(Context context,
                                       Environment environment,
                                       String token,
                                       BEXOtpPaymentListener listener ) {

        if ( context == null ) {
            Log.i( "StarterHandler", "Context is null" );
            return;
        } else {

            if ( environment == null ) {
                Toast.makeText( context, "Environment null olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( StringUtils.isNullOrEmpty( token ) ) {
                Toast.makeText( context, "Token empty olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( listener == null ) {
                Toast.makeText( context, "BEXPaymentListener null olamaz!!", Toast.LENGTH_LONG ).show();
                return;
            }

            BexFlowState.otpPaymentListener = listener;
            BexFlowState.flowType = FlowType2.OTP_PAYMENT;

            Intent intent = new Intent( context, OtpForOtpPayment.class );

            BexFlowState.token = "";
            BexFlowState.first6 = "";
            BexFlowState.last4 = "";
            BexFlowState.ticketId = token;
            BexFlowState.pendingTicket = "";
            BexFlowState.pendingOtp = "";
            BexFlowState.pendingRef = "";

            intent.putExtra( "OTP_PAYMENT_KEY", true );

            SessionManager.getInstance().setEnvironment( environment );

            context.startActivity( intent );

        }

    }

    /**
     * Sends success to the listener of the current flowType. PAYMENT forwards posResult.
     * SUBMIT_CONSUMER and RESUBMIT_CONSUMER ignore it and pass first6 and last4 as last stored.
     * OTP_PAYMENT passes nothing. If the matching listener is null, the call returns without doing
     * anything.
     */
    public static void notifySuccess(PosResult posResult) {

        switch ( BexFlowState.flowType ) {

            case PAYMENT: {

                if ( BexFlowState.paymentListener == null ) {
                    return;
                }

                BexFlowState.paymentListener.onSuccess( posResult );
                break;

            }
            case SUBMIT_CONSUMER:
            case RESUBMIT_CONSUMER: {

                if ( BexFlowState.submitConsumerListener == null ) {
                    return;
                }

                // After card registration, first6 holds six digits but last4 holds only the last
                // two digits entered, as written by the registration form. For example, an entry
                // of 1234 is reported as 34.
                BexFlowState.submitConsumerListener.onSuccess( BexFlowState.first6, BexFlowState.last4 );
                break;

            }
            case OTP_PAYMENT: {

                if ( BexFlowState.otpPaymentListener == null ) {
                    return;
                }

                BexFlowState.otpPaymentListener.onSuccess();
                break;

            }

        }

    }

    /**
     * Passes the failure code and message unchanged to the current flow's listener. Every listener
     * type receives the same (code, msg) pair.
     */
    public static void notifyFailure(int code, String msg) {

        switch ( BexFlowState.flowType ) {

            case PAYMENT: {

                if ( BexFlowState.paymentListener == null ) {
                    return;
                }

                BexFlowState.paymentListener.onFailure( code, msg );
                break;

            }
            case SUBMIT_CONSUMER:
            case RESUBMIT_CONSUMER: {

                if ( BexFlowState.submitConsumerListener == null ) {
                    return;
                }

                BexFlowState.submitConsumerListener.onFailure( code, msg );
                break;

            }
            case OTP_PAYMENT: {

                if ( BexFlowState.otpPaymentListener == null ) {
                    return;
                }

                BexFlowState.otpPaymentListener.onFailure( code, msg );
                break;

            }

        }

    }

    /**
     * Reports cancellation through onCancelled on the current flow's listener. flowType is not
     * reset, so a later notify call still reaches the same listener.
     */
    public static void cancelFlow() {

        switch ( BexFlowState.flowType ) {

            case PAYMENT: {

                if ( BexFlowState.paymentListener == null ) {
                    return;
                }

                BexFlowState.paymentListener.onCancelled();
                break;

            }
            case SUBMIT_CONSUMER:
            case RESUBMIT_CONSUMER: {

                if ( BexFlowState.submitConsumerListener == null ) {
                    return;
                }

                BexFlowState.submitConsumerListener.onCancelled();
                break;

            }
            case OTP_PAYMENT: {

                if ( BexFlowState.otpPaymentListener == null ) {
                    return;
                }

                BexFlowState.otpPaymentListener.onCancelled();
                break;

            }

        }

    }

}
