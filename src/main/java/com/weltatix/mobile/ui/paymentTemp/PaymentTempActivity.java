/*
 * Catches VIEW intents whose link looks like a payment result, posts the link on the app bus as a
 * PaymentResultReceived event, and closes itself one second later. The toolbar is hidden at
 * creation. The intent is inspected in onResume, so the check runs again each time the activity
 * comes back to the foreground.
 */
package com.weltatix.mobile.ui.paymentTemp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.booking.util.model.PaymentResultReceived;

public class PaymentTempActivity extends BaseActivity {
    private static final String PAYMENT_DEEPLINK_SCHEMA = "thysm";
    private static final String PAYMENT_DEEPLINK_SCHEMA_2 = "https";
    private static final String PAYMENT_DEEPLINK_SCHEMA_3 = "thymobile";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only ACTION_VIEW intents with a non-empty data string are handled; anything else leaves
        // the activity open and does nothing.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction())
                && TextUtils.equals(getIntent().getAction(), Intent.ACTION_VIEW)) {
            if (!TextUtils.isEmpty(getIntent().getDataString())) {
                Log.e("receivedDeeplink", getIntent().getDataString());
                // Forward payment deeplinks to the bus, then close
                if (getIntent().getDataString().startsWith(PAYMENT_DEEPLINK_SCHEMA)
                        || getIntent().getDataString().startsWith(PAYMENT_DEEPLINK_SCHEMA_2)
                        || getIntent().getDataString().startsWith(PAYMENT_DEEPLINK_SCHEMA_3)) {
                    // The match is a plain prefix test on the full link, so every https link
                    // qualifies; links that start with none of the three prefixes are ignored.
                    PaymentResultReceived event = new PaymentResultReceived();
                    event.setUrl(getIntent().getDataString());
                    BusProvider.post(event);

                    // A Handler on the main looper closes the activity 1000 ms after the event has
                    // been posted.
                    new Handler().postDelayed(this::finish, 1000);
                }
            }
        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_payment_temp;
    }
}
