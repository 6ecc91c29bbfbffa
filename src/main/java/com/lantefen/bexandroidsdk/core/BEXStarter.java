/*
 * Static entry points that pass each SDK flow's context, environment, psnId and listener straight
 * to BexFlowState, with no checks of their own.
 */
package com.lantefen.bexandroidsdk.core;

import android.content.Context;

import androidx.annotation.Keep;

import com.lantefen.bexandroidsdk.en.Environment;
import com.example.BexFlowState;

@Keep
public class BEXStarter {

    public static void startSDKForPayment(Context context, Environment env, String psnId, BEXPaymentListener mBEXPaymentListener) {
        BexFlowState.startPayment(context, env, psnId, mBEXPaymentListener);
    }

    public static void startSDKForSubmitConsumer(Context context, Environment env, String psnId, BEXSubmitConsumerListener beXSubmitConsumerListener) {
        BexFlowState.startSubmitConsumer(context, env, psnId, beXSubmitConsumerListener);
    }

    /**
     * Resubmission reuses the submit-consumer listener type rather than a listener of its own.
     */
    public static void startSDKForReSubmitConsumer(Context context, Environment env, String psnId, BEXSubmitConsumerListener mBEXSubmitConsumerListener) {
        BexFlowState.startResubmitConsumer(context, env, psnId, mBEXSubmitConsumerListener);
    }

    public static void startSDKForOtpPayment(Context context, Environment env, String psnId, BEXOtpPaymentListener mBEXOtpPaymentListener) {
        BexFlowState.startOtpPayment(context, env, psnId, mBEXOtpPaymentListener);
    }

}
