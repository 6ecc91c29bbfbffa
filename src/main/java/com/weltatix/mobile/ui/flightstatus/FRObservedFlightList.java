/*
 * Shows the flights the user observes, as held by ObservedFlightsController, and opens a detail
 * screen for the row that is tapped. A tap stores the row in selectedItem and enqueues a status
 * request for that row's flight code and date-time. The response comes back through an Otto
 * subscription, is narrowed to one leg when needed, and is handed to FRFlightDetail. A second
 * subscription, which receives an ObservedFlightItem, removes that flight from the saved list and
 * from the tracked-flight widget, refreshes the list and sends an unsubscribe request. Because the
 * narrowing step reads selectedItem, a status response is only meaningful after a row has been
 * clicked.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.ObservedFlightListAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest;
import com.weltatix.mobile.network.requests.UnsubscribeFromFlightRequest;
import com.weltatix.mobile.network.requests.model.THYGetByNumberRequestFlightListItem;
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse;
import com.weltatix.mobile.network.responses.model.THYFlightStatus;
import com.weltatix.mobile.ui.flightstatus.util.ObservedFlightsController;
import com.weltatix.mobile.ui.flightstatus.util.enums.FlightStatusType;
import com.weltatix.mobile.ui.flightstatus.util.model.FlightDetailSettings;
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.WidgetUtils;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;
import java.util.List;

public class FRObservedFlightList extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.frObservedFlightList_lvFlightList)
    public ListView lvFlightList;

    private ObservedFlightListAdapter observedFlightListAdapter;
    /**
     * The row that was tapped last. getSelectedAirportDetailSettings compares each response leg's
     * route against it, so it must be set by onItemClick before a multi-leg response is handled.
     */
    private ObservedFlightItem selectedItem;

    public static FRObservedFlightList newInstance() {
        FRObservedFlightList observedFlightListFragment = new FRObservedFlightList();
        // An empty Bundle is attached so that getArguments() returns a non-null object for this
        // fragment.
        observedFlightListFragment.setArguments(new Bundle());
        return observedFlightListFragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setIconType(ToolbarProperties.IconType.BACK);
        properties.setTitle(getStrings(R.string.ObservedFlights));
        return properties;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The item is read through the list's adapter, which updateListView set to
        // observedFlightListAdapter, so the position maps onto the controller's observed list.
        selectedItem = (ObservedFlightItem) lvFlightList.getAdapter().getItem(position);
        ArrayList<THYGetByNumberRequestFlightListItem> flightList = new ArrayList<>();
        // The request carries exactly one flight, built from the tapped row's code and its
        // formatted date with time, so every leg in the response belongs to that flight.
        flightList.add(new THYGetByNumberRequestFlightListItem(selectedItem.getFlightCode(), selectedItem.getFormattedDateWithTime()));
        GetFlightStatusByFlightNumberRequest request = new GetFlightStatusByFlightNumberRequest();
        request.setFlightList(flightList);
        request.setRequestFrom("SMARTMOBILE");

        // The result arrives as a GetFlightStatusByFlightNumberResponse, which is handled by the
        // onResponse method below.
        enqueue(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_observedflightlist;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is filled before the click listener is set. On an empty list the dialog shown
        // there can send the user back immediately.
        updateListView();

        lvFlightList.setOnItemClickListener(this);
    }

    private void updateListView() {
        // The first call creates the adapter over the controller's list. Later calls, such as the
        // one after a removal, reuse the same adapter and only notify it that the data changed.
        if (observedFlightListAdapter == null) {
            observedFlightListAdapter = new ObservedFlightListAdapter(getActivity(), ObservedFlightsController.getInstance().getObservedFlightList());
        } else {
            observedFlightListAdapter.notifyDataSetChanged();
        }

        // The adapter is attached again on every call, because the field can outlive the view when
        // the fragment's view is recreated.
        lvFlightList.setAdapter(observedFlightListAdapter);

        // This check also runs after the last flight has been removed. Confirming the dialog
        // presses back, so the user is never left on an empty screen.
        if (ObservedFlightsController.getInstance().getObservedFlightList().isEmpty()) {
            DialogUtils.showMessageDialog(getActivity(), getStrings(R.string.NoObservedFlights), new DGBase.OnDialogListener() {
                @Override
                public void onPositiveClicked() {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    private void unsubcribeFromFlightNotification(ObservedFlightItem observedFlightItem) {
        // The unsubscribe request is built from the item's notification form, which FlightUtil
        // derives from the observed item.
        UnsubscribeFromFlightRequest unsubscribeFromFlightRequest = new UnsubscribeFromFlightRequest(FlightUtil.parseFlightForNotification(observedFlightItem));
        enqueue(unsubscribeFromFlightRequest);
    }

    @Subscribe
    public void onResponse(ObservedFlightItem observedFlightItem) {
        // The widget removal runs whether or not the flight was removed. The removal result
        // decides what follows: on success the list is refreshed and the server unsubscribe is
        // sent, on failure only an error toast is shown.
        boolean removed = ObservedFlightsController.getInstance().removeItemAndSave(observedFlightItem);
        WidgetUtils.Companion.removeTrackedFlight(getContext(), observedFlightItem);

        if (removed) {
            updateListView();
            unsubcribeFromFlightNotification(observedFlightItem);
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.Error));
        }
    }

    @Subscribe
    public void onResponse(GetFlightStatusByFlightNumberResponse response) {
        // A null value or an empty list at any of these levels makes the response silently
        // ignored, and nothing is navigated to.
        if (response != null
                && response.getResponseInfo() != null
                && response.getResponseInfo().getFlightList() != null
                && !response.getResponseInfo().getFlightList().isEmpty()) {
            ArrayList<THYFlightStatus> thyFlightStatusList = response.getResponseInfo().getFlightList();
            FlightDetailSettings detailSettings = null;

            // With one leg, the whole list is shown. With several legs and none diverted, only the
            // leg matching the tapped row's route is kept. With several legs where any one is
            // diverted, all legs are shown. For example, legs IST-ANK and ANK-ADB with no
            // diversion, for a row whose route is ANK-ADB, are cut down to the ANK-ADB leg alone.
            if (thyFlightStatusList.size() == 1) {
                detailSettings = new FlightDetailSettings(true, null, thyFlightStatusList);
            } else if (!checkHasDivertedFlight(thyFlightStatusList)) {
                detailSettings = getSelectedAirportDetailSettings(thyFlightStatusList);
            } else {
                detailSettings = new FlightDetailSettings(true, null, thyFlightStatusList);
            }

            // The settings stay null only when no leg matches the selected route, and in that case
            // no detail screen opens.
            if (detailSettings != null) {
                showFragment(new FragmentFactory.Builder<>(
                        FRFlightDetail.Companion.newInstance(detailSettings, THYAppData.getInstance().getTodayCalendar(), false))
                        .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                        .build());
            }
        }
    }

    private boolean checkHasDivertedFlight(List<THYFlightStatus> thyFlightStatusList) {
        for (THYFlightStatus flightStatus : thyFlightStatusList) {
            // The scan stops at the first leg whose status code equals the DIVERTED status value.
            if (flightStatus.getFlightStatus() == FlightStatusType.DIVERTED.getStatus()) {
                return true;
            }
        }

        return false;
    }

    private FlightDetailSettings getSelectedAirportDetailSettings(ArrayList<THYFlightStatus> thyFlightStatusList) {
        FlightDetailSettings detailSettings = null;

        for (THYFlightStatus flightStatus : thyFlightStatusList) {
            // TextUtils.equals also treats two null codes as equal, so a leg and a row that both
            // lack a code still count as matching.
            if (TextUtils.equals(flightStatus.getDepartureAirportCode(),selectedItem.getDepartureAirportCode()) &&
                    TextUtils.equals(flightStatus.getArrivalAirportCode(), selectedItem.getArrivalAirportCode())) {
                        // Keep only the flight matching the selected route
                        thyFlightStatusList.clear();
                        // The list is changed in place, so the response's own list now holds only
                        // this leg. The break keeps the first match when several legs share the
                        // route.
                        thyFlightStatusList.add(flightStatus);
                        detailSettings= new FlightDetailSettings(true, null, thyFlightStatusList);
                        break;
            }
        }

        return detailSettings;
    }

}
