/*
 * Hosts the settings screen, always starting with an FRDashboard fragment as its root, and reacts
 * to two intent extras. KEY_LANGUAGE_CHANGED makes creation refresh promotions and home-screen
 * widgets, and makes back press and cancel restart MainActivity instead of simply closing.
 * OPEN_FR_LANGUAGE chooses the FRDashboard created with true. Replies to the promotion, check-in
 * and airport requests arrive through Otto @Subscribe methods and are stored in app-wide state or
 * pushed to widgets.
 */
package com.weltatix.mobile.ui.settings;

import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetCheckinInfoRequest;
import com.weltatix.mobile.network.requests.GetPromotionRequest;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse;
import com.weltatix.mobile.network.responses.GetPromotionResponse;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.offers.util.enums.PromotionType;
import com.weltatix.mobile.ui.offers.util.enums.SortType;
import com.weltatix.mobile.util.WidgetUtils;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;

public class ACSettings extends BaseActivity {

    /**
     * Only the presence of these keys in the intent extras is checked, never their values.
     */
    public static final String OPEN_FR_LANGUAGE = "open_fr_language";
    public static final String KEY_LANGUAGE_CHANGED = "key_language_changed";


    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.DONE);
        return toolbarProperties;
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey(KEY_LANGUAGE_CHANGED)) {
            gotoMainActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate runs, so the flag is already in place for the base activity's
        // setup.
        THYApp.getInstance().setGetAirportsCallRequired(true);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey(KEY_LANGUAGE_CHANGED)) {
            sendPromotionRequest();
            updateWidgets();
        }

        FragmentFactory fragment;

        if (bundle != null && bundle.containsKey(OPEN_FR_LANGUAGE)) {
            // Not added to the back stack, so the dashboard is the root, and back navigation goes
            // through onBackPressed below.
            fragment = new FragmentFactory.Builder(FRDashboard.newInstance(true)).addToBackStack(false).setAnimation(AnimationType.ENTER_WITH_ALPHA).build();
        } else {

            fragment = new FragmentFactory.Builder(FRDashboard.newInstance())
                    .addToBackStack(false)
                    .setAnimation(AnimationType.ENTER_WITH_ALPHA)
                    .build();

        }

        showFragment(fragment);

    }

    @Override
    public boolean isCancelEnable() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey(KEY_LANGUAGE_CHANGED)) {
            // Has a side effect: with a changed language, asking whether cancel is enabled already
            // starts MainActivity and finishes this activity, then returns false.
            gotoMainActivity();
            return false;

        } else {
            return true;
        }

    }

    private void gotoMainActivity() {
        Bundle mainBundle = new Bundle();
        // MainActivity is asked to skip its splash. finish() then removes settings from the task,
        // so back does not return here.
        mainBundle.putBoolean("key_disable_splash", true);
        startActivity(MainActivity.class, mainBundle);
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_settings;
    }


    public void sendPromotionRequest() {
        GetPromotionRequest getPromotionRequest = new GetPromotionRequest();
        getPromotionRequest.setAsync(true);
        // With a home airport, the request carries its code as the departure and its country.
        // Without one, only the app's country code is sent.
        if (THYApp.getInstance().getHomeAirPort() != null) {
            getPromotionRequest.setDepartureAirport(THYApp.getInstance().getHomeAirPort().getCode());
            getPromotionRequest.setCountry(THYApp.getInstance().getHomeAirPort().getCountryCode());
        } else {
            getPromotionRequest.setCountry(THYApp.getInstance().getCountryCode());
        }
        getPromotionRequest.setPromotionType(PromotionType.MAIN);
        getPromotionRequest.setPage(1);
        getPromotionRequest.setVisaRequired(false);
        getPromotionRequest.setSortType(SortType.PRICE_L2H);
        getPromotionRequest.setTags(new ArrayList<>());
        getPromotionRequest.setAsync(true);
        enqueue(getPromotionRequest);
    }
    private void updateWidgets() {

        WidgetUtils.Companion.updateTrackedFlightWidgets(this);

        // A check-in request is sent only when a closest flight exists and a request could be
        // built for it.
        if (WidgetUtils.Companion.getClosestFlight(this) != null) {
            GetCheckinInfoRequest request = WidgetUtils.Companion.getCheckinInfoRequest(this);
            if (request != null) {
                enqueue(request);
            }
        }
    }
    @Subscribe
    public void onResponse(GetCheckinInfoResponse response) {
        // The widget is updated with the result info as received.
        WidgetUtils.Companion.updateClosestFlight(this, response.getResultInfo());
    }

    @Subscribe
    public void onResponse(final GetPromotionResponse response) {
        // Promotions arriving while paused are dropped, and a null result keeps the previously
        // stored promotion.
        if (isActivityPaused()) {
            return;
        }

        if (response.getResultInfo() != null) {
            THYApp.getInstance().setThyPromotion(response.getResultInfo());
        }
    }

    @Subscribe
    public void onResponse(GetAllAirportResponse response) {
        // Airport data is handed to setAirports.
        setAirports(response);
    }
}
