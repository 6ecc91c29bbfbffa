/*
 * Shows a dialog fragment that lists exit seat flights, with dividers between rows and the toolbar
 * hidden. newInstance puts the list into the arguments bundle under "seatList". initData reads the
 * list back and builds the list adapter from it. The close icon dismisses the fragment.
 */
package com.weltatix.mobile.ui.common;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;

import lib.mobile.core.adapter.list.common.FlightListAdapter;
import lib.mobile.core.ui.additional.list.ItemDividerDecoration;
import lib.mobile.core.ui.additional.list.model.ExitSeatFlight;
import lib.mobile.core.util.recycler.RecyclerViewUtils;
import lib.mobile.core.util.toolbar.ToolbarProperties;

import java.util.ArrayList;

public class FRAdditionalExitSeatDetail extends BaseDialogFragment {

    @Bind(R.id.frAdditional_rvFlights) public RecyclerView rvFlights;

    public ArrayList<ExitSeatFlight> seatFlights;

    /**
     * initData reads the same "seatList" key, so a fragment built without this factory leaves
     * seatFlights null and the adapter receives null.
     */
    public static FRAdditionalExitSeatDetail newInstance(ArrayList<ExitSeatFlight> seatFlights) {
        Bundle args = new Bundle();
        args.putSerializable("seatList", seatFlights);

        FRAdditionalExitSeatDetail fr = new FRAdditionalExitSeatDetail();
        fr.setArguments(args);
        return fr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_additional_exit_seat_detail;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        // Hides the toolbar and keeps the rest of the base properties.
        toolbarProperties.setHidden(true);
        return toolbarProperties;
    }

    @Override
    public void initData() {
        if (getArguments().containsKey("seatList")) {
            seatFlights = (ArrayList<ExitSeatFlight>) getArguments().getSerializable("seatList");
        }
        setupRecyclerView();
    }

    @OnClick(R.id.frAdditionalExitSeatDetail_ivClose)
    public void onClickedClose() {
        dismiss();
    }

    public final void setupRecyclerView() {
        FlightListAdapter flightListAdapter = new FlightListAdapter(seatFlights);
        // Adds an ItemDividerDecoration that draws line_recyclerview_divider between rows.
        RecyclerViewUtils.initListWithDecoration(rvFlights, flightListAdapter, null, new ItemDividerDecoration(getContext(),
                R.drawable.line_recyclerview_divider), true);
    }


}
