package com.weltatix.mobile.ui.common;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.PassengerDetailSeatOptionAdapter;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;

/**
 * A dialog fragment that lists FlightDetailSeatItem entries in a RecyclerView, with its toolbar
 * hidden and a close icon that dismisses it. newInstance stores the list as a serializable
 * argument. onDialogViewCreated reads it back and hands it to a PassengerDetailSeatOptionAdapter
 * with a divider decoration. Each item must be serializable for the Bundle to hold the list.
 */
public class FRAdditionalSeatDetail extends BaseDialogFragment {

    private ArrayList<FlightDetailSeatItem> seatList;

    /**
     * Key shared by newInstance and onDialogViewCreated; both must use the same string.
     */
    private static final String KEY_SEAT_LIST = "seatList";

    public static FRAdditionalSeatDetail newInstance(ArrayList<FlightDetailSeatItem>  seat) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_SEAT_LIST, seat);

        FRAdditionalSeatDetail fragment = new FRAdditionalSeatDetail();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Same view id as in FRAddinationalBaggageDetail, so fr_additional_exit_seat_detail must
     * define frAdditional_rvFlights.
     */
    @BindView(R.id.frAdditional_rvFlights)
    public RecyclerView rvFlights;

    @Override
    public int getLayoutId() {
        return R.layout.fr_additional_exit_seat_detail;
    }

    /**
     * Starts from the base properties and only hides the toolbar.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setHideToolbar(true);
        return properties;
    }

    @OnClick(R.id.frAdditionalExitSeatDetail_ivClose)
    public void onClickedClose() {
        dismiss();
    }

    @Override
    public void onDialogViewCreated() {
        // When the key is absent, seatList stays null and the adapter is built with null.
        if (getArguments().containsKey(KEY_SEAT_LIST)) {
            seatList = (ArrayList<FlightDetailSeatItem>) getArguments().getSerializable(KEY_SEAT_LIST);
        }
        setPassengerAdapter();
    }

    /**
     * Each row gets a line_recyclerview_divider separator.
     */
    private void setPassengerAdapter() {
        PassengerDetailSeatOptionAdapter adapter = new PassengerDetailSeatOptionAdapter(seatList);
        RecyclerAdapterUtil.setAdapter(rvFlights, adapter, null, new SimpleDividerItemDecoration(getContext(), R.drawable.line_recyclerview_divider), true);
    }
}
