/*
 * Shows a route header built from arguments (origin and destination texts, a description and an
 * optional service note) above a list of flight statuses read from the page data. Tapping a row
 * enqueues a by-number status request for that flight. A response with a dated first flight opens
 * FRFlightDetail for the returned flights. The page data must be a PageDataFlightStatus, because
 * onViewCreated casts it.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.FlightStatusRecyclerAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse;
import com.weltatix.mobile.ui.flightstatus.util.model.FlightDetailSettings;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.ReissueRequestUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class FRStatusList extends BaseFragment {
    @BindView(R.id.frStatusList_tvDescription)
    public TextView tvDescription;
    @BindView(R.id.frStatusList_tvFromTop)
    public TextView tvFromTop;
    @BindView(R.id.frStatusList_tvFrom)
    public AutofitTextView tvFrom;
    @BindView(R.id.frStatusList_tvFromBottom)
    public AutofitTextView tvFromBottom;
    @BindView(R.id.frStatusList_tvToTop)
    public TextView tvToTop;
    @BindView(R.id.frStatusList_tvTo)
    public AutofitTextView tvTo;
    @BindView(R.id.frStatusList_tvToBottom)
    public AutofitTextView tvToBottom;
    @BindView(R.id.frStatusList_llImage)
    public LinearLayout llImage;
    @BindView(R.id.frStatusList_viLine)
    public View viLine;
    @BindView(R.id.frStatusList_rvList)
    public RecyclerView rvList;
    @BindView(R.id.frStatusList_llServiceDescription)
    public LinearLayout llServiceDescription;
    @BindView(R.id.frStatusList_tvServiceDescription)
    public TTextView tvServiceDescription;

    /**
     * Passes an empty service description, which makes onViewCreated hide the service note box.
     */
    public static FRStatusList newInstance(String description, String from, String fromBottom, String to, String toBottom) {
        return newInstance("", description, from, fromBottom, to, toBottom);
    }

    /**
     * Every value is stored as a string argument; any of them may be null or empty, and
     * onViewCreated clears the matching view in that case.
     */
    public static FRStatusList newInstance(String serviceDescription, String description, String from, String fromBottom, String to, String toBottom) {
        Bundle bundle = new Bundle();

        bundle.putString("serviceDescription", serviceDescription);
        bundle.putString("description", description);
        bundle.putString("from", from);
        bundle.putString("fromBottom", fromBottom);
        bundle.putString("to", to);
        bundle.putString("toBottom", toBottom);

        FRStatusList frStatusList = new FRStatusList();
        frStatusList.setArguments(bundle);

        return frStatusList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_flightstatus_list;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setIconType(ToolbarProperties.IconType.BACK);

        return properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);

        String serviceDescription = getArguments().getString("serviceDescription");

        String description = getArguments().getString("description");
        String from = getArguments().getString("from");
        String fromBottom = getArguments().getString("fromBottom");
        String to = getArguments().getString("to");
        String toBottom = getArguments().getString("toBottom");

        // A null or empty note hides its container and clears the text, so no stale text can
        // remain.
        if (!TextUtils.isEmpty(serviceDescription)) {
            tvServiceDescription.setText(serviceDescription);
            llServiceDescription.setVisibility(View.VISIBLE);
        } else {
            llServiceDescription.setVisibility(View.GONE);
            tvServiceDescription.setText("");
        }

        if (!TextUtils.isEmpty(description)) {
            tvDescription.setText(description);
        } else {
            tvDescription.setText("");
        }

        // A missing origin clears its top label and makes the route image and line INVISIBLE, so
        // they keep their space. A missing destination does the same, so either one alone hides
        // them. The top labels are only ever cleared here, never set from arguments.
        if (!TextUtils.isEmpty(from)) {
            tvFrom.setText(from);
        } else {
            tvFrom.setText("");
            tvFromTop.setText("");
            llImage.setVisibility(View.INVISIBLE);
            viLine.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(fromBottom)) {
            tvFromBottom.setText(fromBottom);
        } else {
            tvFromBottom.setText("");
        }

        if (!TextUtils.isEmpty(to)) {
            tvTo.setText(to);
        } else {
            tvTo.setText("");
            tvToTop.setText("");
            llImage.setVisibility(View.INVISIBLE);
            viLine.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(toBottom)) {
            tvToBottom.setText(toBottom);
        } else {
            tvToBottom.setText("");
        }

        // The row callback keeps the first ten characters of the flight date for the request. A
        // null date, or one shorter than ten characters, throws.
        FlightStatusRecyclerAdapter flightStatusRecyclerAdapter = new FlightStatusRecyclerAdapter(
                getContext(), ((PageDataFlightStatus) getPageData()).getFlightStatus(),
                flight -> enqueue(ReissueRequestUtil.Companion.getByNumberRequest(
                        flight.getFlightCode(), flight.getFlightDate().substring(0, 10)))
        );

        rvList.setAdapter(flightStatusRecyclerAdapter);
    }

    @Subscribe
    public void onResponse(GetFlightStatusByFlightNumberResponse response) {
        if (isPageShowing()) {
            // Also requires the first flight's date, because it is parsed into the calendar passed
            // to the detail page. Unlike the number search, this page always passes false for the
            // manage-booking flag.
            if (response != null && response.getResponseInfo() != null &&
                    response.getResponseInfo().getFlightList() != null &&
                    !response.getResponseInfo().getFlightList().isEmpty() && response.getResponseInfo().getFlightList().get(0).getFlightDate() != null) {

                FlightDetailSettings settings = new FlightDetailSettings(true, null,
                        response.getResponseInfo().getFlightList());

                showFragment(FRFlightDetail.Companion.
                        newInstance(
                                settings,
                                DateUtil.getCalendarFromDate(response.getResponseInfo().getFlightList().get(0).getFlightDate()),
                                false));
            }
        }
    }
}
