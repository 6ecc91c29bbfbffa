/*
 * Activity that hosts the FRNotifications fragment under a red toolbar titled with the
 * Notifications string. onCreate shows the fragment entering from the right without adding it to
 * the back stack, and leaving with back reports RESULT_OK to the caller. Airport list responses
 * from the event bus go to setAirports.
 */
package com.weltatix.mobile.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class ACNotification extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.ac_notification;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.RED);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.CUSTOM);
        toolbarProperties.setTitle(Strings.getString(R.string.Notifications));
        return toolbarProperties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new FragmentFactory.Builder(FRNotifications
                .newInstance())
                .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                .addToBackStack(false).build());
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed because once the activity finishes a later
        // setResult no longer reaches the caller; the empty intent carries only the OK code.
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Subscribe
    public void onResponse(GetAllAirportResponse response) {
        setAirports(response);
    }
}
