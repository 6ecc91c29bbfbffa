/*
 * Lets the user view and change the home airport. The label shows the stored airport, tapping it
 * opens airport selection, and the chosen THYPort comes back as a bus event. A selection is stored
 * app-wide at once and triggers a promotion request. Either the promotion response or a promotion
 * error updates the app's promotion state and posts a PromotionEvent. Save only navigates back,
 * because the choice is already stored.
 */
package com.weltatix.mobile.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetPromotionRequest;
import com.weltatix.mobile.network.responses.GetPromotionResponse;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.FRAirportSelection;
import com.weltatix.mobile.ui.offers.util.enums.PromotionType;
import com.weltatix.mobile.ui.settings.util.model.PromotionEvent;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.AutofitTextView;

public class FRHomeAirport extends BaseFragment {
    @BindView(R.id.frHomeAirport_tvPort)
    public AutofitTextView tvPort;
    /**
     * The last port chosen in this fragment, passed as the preselection when editing. It stays
     * null until a selection arrives, even though the label shows the stored airport.
     */
    private THYPort currentPort;

    public static FRHomeAirport newInstance() {
        return new FRHomeAirport();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.HomeAirport));
        return toolbarProperties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_settings_home_airport;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        THYPort city = THYApp.getInstance().getHomeAirPort();
        if (city != null) {
            // Label format is "City (CODE), Country". For example, city Paris with code CDG in
            // France reads "Paris (CDG), France".
            tvPort.setText(city.getCityName() + " (" + city.getCode() + "), " + city.getCity().getCountry().getName());
        }
    }

    @Subscribe
    public void onCitySelected(THYPort port) {
        // Selection events that arrive while the activity is paused are dropped, so nothing is
        // stored and no request is sent.
        if (isActivityPaused()) {
            return;
        }
        currentPort = port;
        tvPort.setText(port.getCityName() + " (" + port.getCode() + "), " + port.getCity().getCountry().getName());
        // Stored before the request because sendPromotionRequest reads the home airport back from
        // the app.
        THYApp.getInstance().setHomeAirPort(port);
        sendPromotionRequest();
    }

    @OnClick(R.id.frHomeAirport_tvPort)
    public void onClickedEdit() {
        showFragment(new FragmentFactory.Builder(FRAirportSelection.newInstance(currentPort, true)).build());
    }

    @OnClick(R.id.frHomeAirport_btnSave)
    public void onClickedSave() {
        getBaseActivity().onBackPressed();
    }

    @Subscribe
    public void onErrorReceived(ErrorModel model) {
        // Only promotion failures are handled. The promotion is cleared to null, and listeners
        // still get a PromotionEvent, just as on success.
        if (model.getServiceMethod() == ServiceMethod.GET_PROMOTION.getMethodId()) {
            THYApp.getInstance().setThyPromotion(null);
            BusProvider.post(new PromotionEvent());
        }
    }

    @Subscribe
    public void onResponse(final GetPromotionResponse model) {
        if (isActivityPaused()) {
            return;
        }

        THYApp.getInstance().setThyPromotion(model.getResultInfo());
        BusProvider.post(new PromotionEvent());
    }

    /**
     * The country comes from the app country code, or from the home airport's country when that
     * code is empty. The earlier setAsync(true) is overridden by setAsync(false) before enqueue,
     * so the request goes out with async false. It asks for page 1 of the main promotion type and
     * is not cancelled when the fragment is destroyed.
     */
    public synchronized void sendPromotionRequest() {
        GetPromotionRequest request = new GetPromotionRequest();
        request.setAsync(true);
        if (StringsUtil.isEmpty(THYApp.getInstance().getCountryCode())) {
            request.setCountry(THYApp.getInstance().getHomeAirPort().getCountryCode());
        } else {
            request.setCountry(THYApp.getInstance().getCountryCode());
        }
        if (THYApp.getInstance().getHomeAirPort() != null) {
            request.setDepartureAirport(THYApp.getInstance().getHomeAirPort().getCode());
        }
        request.setCancelOnDestroy(false);
        request.setPromotionType(PromotionType.MAIN);

        request.setAsync(false);

        request.setPage(1);
        enqueue(request);
    }
}
