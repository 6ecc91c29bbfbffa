package com.weltatix.mobile.adapter.list;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

/**
 * Callbacks for flight search rows: a tap on flight detail, and the expansion of the last item at
 * the given position.
 */
public interface FlightSearchListAdapter$OnFlightInfoListener {
    void onClickedFlightDetail(THYOriginDestinationOption option);

    void onExpandedLastItem(int position);
}
