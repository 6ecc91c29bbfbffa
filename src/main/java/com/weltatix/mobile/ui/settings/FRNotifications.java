/*
 * Shows a settings row with an on/off label that is set once, when the view is created, from
 * DeviceUtil.isLocationEnabled. Nothing in this fragment reacts to taps or changes the label
 * afterwards.
 */
package com.weltatix.mobile.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TTextView;

public class FRNotifications extends BaseFragment {

    @BindView(R.id.frNotificationServices_rlRoot)
    public RelativeLayout rlRoot;

    @BindView(R.id.frNotificationServices_rvOnOff)
    public TTextView rvOnOff;

    public static FRNotifications newInstance() {
        return new FRNotifications();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties mToolbarProperties = super.getToolbarProperties();
        mToolbarProperties.setTitle(getStrings(R.string.Notifications));
        return mToolbarProperties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_settings_notification_services;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label is read only in onViewCreated, so a later change in the device setting shows
        // only after the view is created again.
        if (DeviceUtil.isLocationEnabled(getContext()))
            rvOnOff.setText(Strings.getString(R.string.LocationServicesTurnedOn));
        else {
            rvOnOff.setText(Strings.getString(R.string.LocationServicesTurnedOff));
        }
    }
}
