/*
 * Hosts the menu-services screen. It sets a black toolbar with a cancel style and the services
 * title, inflates the services layout and, on creation, shows FRMenuServices built from the hotel
 * reservation info in the page data. It also receives airport list responses from the event bus
 * and stores them through setAirports.
 */
package com.weltatix.mobile.ui.services;

import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class ACMenuServices extends BaseActivity {

    private BasePage pageData;

    @Override
    public BasePage getPageData() {
        return pageData;
    }

    /**
     * Casts any object to BasePage, so a value of another type fails here with ClassCastException.
     */
    @Override
    public void setPageData(Object pageData) {
        this.pageData = (BasePage) pageData;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        toolbarProperties.setTitle(Strings.getString(R.string.MenuServices));
        toolbarProperties.setUseToolbarElevation(true);
        return toolbarProperties;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_services;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The page data must already be set when onCreate runs. The first fragment is shown
        // without a back stack entry.
        showFragment(new FragmentFactory.Builder<FRMenuServices>(FRMenuServices.newInstance(getPageData().getHotelReservationInfo()))
                .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                .addToBackStack(false)
                .build());
    }

    /**
     * Called by the Otto bus when a GetAllAirportResponse is posted while this activity is
     * registered.
     */
    @Subscribe
    public void onResponse(GetAllAirportResponse response) {
        setAirports(response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
