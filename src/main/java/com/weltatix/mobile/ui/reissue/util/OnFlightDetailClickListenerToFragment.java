package com.weltatix.mobile.ui.reissue.util;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

/*
for sending flight detail clicks to fragments
 */
public interface OnFlightDetailClickListenerToFragment {
    /**
     * Receives the option whose flight detail was tapped.
     */
    void onClickedFlightDetail(THYOriginDestinationOption option);
}
