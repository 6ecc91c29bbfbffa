/*
 * A dialog fragment that lists the international multicity options from an availability response
 * and, when search is pressed, posts the chosen option on the bus and closes. newInstance keeps
 * the response in a field, and refreshContent either shows the error layout or builds a
 * CabinOptionAdapter. That adapter gets a CabinOptionListener wrapping this fragment, which it can
 * use to record a choice through the static setMulticity and getAvailability helpers.
 * onClickedSearch then posts whatever multicity holds at that moment.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.model.THYInternationalMulticities;
import com.weltatix.mobile.widget.TButton;

import app.client.core.ui.adapter.CabinOptionAdapter;
import app.client.core.base.BusProvider;
import app.client.core.screens.miles.CabinOptionListener;
import app.client.core.screens.miles.CalculatorPageData;

public class FRCabinSelection extends BaseDialogFragment {

    /**
     * Set only through setMulticity; it is what the search button posts.
     */
    public THYInternationalMulticities multicity;
    @Bind(R.id.frCabinOption_rlDescription) public RelativeLayout rlErrorLayout;
    @Bind(R.id.frCabinOption_lvFlight) public ListView lvFlight;
    @Bind(R.id.frCabinOption_btnSearch) public TButton btnSearch;
    public GetAvailabilityResponse availability;
    public CabinOptionAdapter adapter;
    public CalculatorPageData pageData;

    public static FRCabinSelection newInstance(GetAvailabilityResponse availability) {
        Bundle args = new Bundle();

        FRCabinSelection fragment = new FRCabinSelection();
        // The response is kept only in this field and the arguments bundle stays empty, so an
        // instance made any other way reaches refreshContent with null and shows the error layout.
        fragment.availability = availability;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_multicity_cabin_option;
    }

    @Override
    public void refreshContent() {
        pageData = ((CalculatorPageData) getPageData());
        // Every refresh makes search non-clickable; nothing in this method turns it back on.
        btnSearch.setClickable(false);
        // A null at any step of the chain, or an empty list, sends the dialog to the error branch
        // instead of building an adapter.
        if (availability == null || availability.getAvailabilityInfo() == null ||
                availability.getAvailabilityInfo().getInternationalMulticities() == null ||
                availability.getAvailabilityInfo().getInternationalMulticities().isEmpty()) {

            rlErrorLayout.setVisibility(View.VISIBLE);
            lvFlight.setVisibility(View.GONE);

        } else {
            rlErrorLayout.setVisibility(View.GONE);
            lvFlight.setVisibility(View.VISIBLE);

            // A new adapter and listener are created on each refresh, and the listener holds this
            // fragment so a chosen row can be written back into multicity.
            adapter = new CabinOptionAdapter(getContext(), availability.getAvailabilityInfo().getInternationalMulticities(), new CabinOptionListener(this));
            lvFlight.setAdapter(adapter);
        }
    }

    // Static access to the selected multicity and the availability for the cabin option listener
    public static THYInternationalMulticities setMulticity(FRCabinSelection selection, THYInternationalMulticities multicity) {
        // Returns the same argument it stores, so the caller can use the value inline.
        selection.multicity = multicity;
        return multicity;
    }

    public static GetAvailabilityResponse getAvailability(FRCabinSelection selection) {
        return selection.availability;
    }

    @OnClick(R.id.frCabinOption_ivClose)
    public void onClickedCloss() {
        dismiss();
    }
    @OnClick(R.id.frCabinOption_btnSearch)
    public void onClickedSearch() {
       // The post happens before dismiss, so subscribers receive the selection while the dialog is
       // still attached.
       BusProvider.post(multicity);
        dismiss();
    }
}
