/*
 * Holds one THYOriginDestinationOption, set by the constructor and read back by the only getter;
 * there is no setter to change it.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

public class EventInfoOnClick {
    private THYOriginDestinationOption option;

    public EventInfoOnClick(THYOriginDestinationOption option){
        this.option = option;
    }

    public THYOriginDestinationOption getOption() {
        return option;
    }
}
