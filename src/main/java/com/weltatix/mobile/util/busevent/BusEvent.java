/*
 * Maps each constant to one payload object created when the enum is initialised, so
 * getBusEventObject returns the same instance on every call. Because the CheckinAdditionalInfo
 * payload is mutable, values set through its setters are seen by every later user of that
 * constant.
 */
package com.weltatix.mobile.util.busevent;

import com.weltatix.mobile.network.responses.model.THYInternationalMulticities;
import com.weltatix.mobile.ui.menu.util.MyFlightsEvent;
import com.weltatix.mobile.ui.reissue.util.event.EventCloseActivity;

public enum BusEvent {
    TapToCancel(new TapToCancelEvent()),
    EventHomeRequest(new EventHomeRequest()),
    BoardingPassPrintedEvent(new BoardingPassPrintedEvent()),
    MBKEvent(new MBKEvent()),
    CutOverEvent(new CutOverEvent()),
    MyFlightsEvent(new MyFlightsEvent()),
    CloseActivity(new EventCloseActivity()),
    CabinSelectionEvent(new THYInternationalMulticities()),
    CheckinAdditionalInfoEvent(new CheckinAdditionalInfo());

    private final Object busEventObject;

    BusEvent(Object object) {
        busEventObject = object;
    }

    public Object getBusEventObject() {
        return busEventObject;
    }
}
