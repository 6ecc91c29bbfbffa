/*
 * Narrows incoming broadcasts to the SMS retrieval action, reads the Status extra and passes
 * success or timeout to the listener set through setSmsBroadcastReceiverListener. The registered
 * flag is only stored and returned here, and nothing in this class changes it when the receiver is
 * registered or unregistered.
 */
package com.weltatix.mobile.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS User Consent broadcast: on success it hands on the consent intent that asks the
 * user to share the one-time-code message, on a time-out it reports a failure.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);

        void onFailure();
    }

    /**
     * Null until set, and broadcasts that arrive before then are dropped.
     */
    private SmsBroadcastReceiverListener smsBroadcastReceiverListener;
    private boolean registered;

    public void setSmsBroadcastReceiverListener(SmsBroadcastReceiverListener smsBroadcastReceiverListener) {
        this.smsBroadcastReceiverListener = smsBroadcastReceiverListener;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A different action or a missing listener makes the method return early, and the
        // broadcast is ignored without error.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || smsBroadcastReceiverListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing Status extra ends handling silently, with neither callback called.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // Bundle.getParcelable returns null when the extra is absent, and that null is
                // passed on to onSuccess as it is.
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                smsBroadcastReceiverListener.onSuccess(consentIntent);
                break;
            case CommonStatusCodes.TIMEOUT:
                smsBroadcastReceiverListener.onFailure();
                break;
            // Any other status code, such as an API error, is ignored, and neither callback runs.
            default:
                break;
        }
    }
}
