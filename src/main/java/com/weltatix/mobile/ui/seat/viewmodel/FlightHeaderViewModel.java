/*
 * Backs a flight header that can show an exit-seat sale notice. Callers set the message, segment
 * reference, listener and enable flag. isInfoVisible decides whether the info control shows, and
 * onClickInfo forwards the segment and message to the listener.
 */
package com.weltatix.mobile.ui.seat.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.weltatix.mobile.ui.common.util.model.BaseFlightDetail;
import com.weltatix.mobile.util.interfaces.OnPassengerSeatEditListener;

import java.io.Serializable;

public class FlightHeaderViewModel extends BaseFlightDetail implements Serializable {

    private String exitSellMessage;
    private OnPassengerSeatEditListener listener;
    private String segmentRph;
    private boolean exitSellEnable;

    public String getExitSellMessage() {
        return exitSellMessage;
    }

    public void setExitSellMessage(String exitSellMessage) {
        this.exitSellMessage = exitSellMessage;
    }

    public OnPassengerSeatEditListener getListener() {
        return listener;
    }

    public void setListener(OnPassengerSeatEditListener listener) {
        this.listener = listener;
    }

    public String getSegmentRph() {
        return segmentRph;
    }

    public void setSegmentRph(String segmentRph) {
        this.segmentRph = segmentRph;
    }

    /**
     * Visible only when exit selling is off and a message exists. For example, enable false with a
     * non-empty message gives true, while enable true hides it whatever the message.
     */
    public boolean isInfoVisible() {
        return !exitSellEnable && !TextUtils.isEmpty(exitSellMessage);
    }

    public void onClickInfo(View view) {
        if(listener != null) {
            // Passes -1 where passenger rows pass their own index, so the listener receives no
            // passenger index for a header click.
            listener.onSeatEditClicked(segmentRph,exitSellMessage, -1);
        }
    }

    public void setExitSellEnable(boolean exitSellEnable) {
        this.exitSellEnable = exitSellEnable;
    }
}
