package com.weltatix.mobile.adapter.list;

import android.widget.BaseAdapter;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

/**
 * List of the flights a search found; its rows report to an OnFlightInfoListener.
 */
public abstract class FlightSearchListAdapter extends BaseAdapter {

    /**
     * Callbacks for flight search rows: a tap on flight detail, and the expansion of the last item at
     * the given position.
     */
    public interface OnFlightInfoListener {
        void onClickedFlightDetail(THYOriginDestinationOption option);

        void onExpandedLastItem(int position);
    }
}
