/*
 * Keeps the passenger-count rows registered through onItemCreated, changes their counts between
 * zero and each row's maximum, and shows or hides their plus and minus buttons to match. Each
 * count change through onItemAdded or onItemRemoved reports the new total of all rows to the
 * OnTotalUpdated listener, if one is set, before refreshing the buttons. getPassengerItems turns
 * the rows into request objects.
 */
package com.weltatix.mobile.ui.booking.util;

import android.view.View;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYPassengerType;

import java.util.ArrayList;

public class BookingPassengerController {
    private ArrayList<PassengerRowViewInfo> items;
    private OnTotalUpdated listener;

    public BookingPassengerController(OnTotalUpdated listener) {
        this.listener = listener;
        items = new ArrayList<>();
    }

    public interface PassengerRowViewInfo {
        int getCount();

        void setCount(int count);

        void increaseCount();

        void decreaseCount();

        THYPassengerType getPassengerType();

        int getMaxCount();

        void setPlusVisibility(int visibility);

        void setMinusVisibility(int visibility);
    }

    /**
     * Hides the minus button at count 0 and the plus button at the row's maximum; with a maximum
     * of 9, a row at 9 shows only minus and a row at 0 only plus.
     */
    private void updateVisibility() {
        for (PassengerRowViewInfo item : items) {
            if (item.getCount() > 0) {
                item.setMinusVisibility(View.VISIBLE);
            } else {
                item.setMinusVisibility(View.GONE);
            }

            if (item.getCount() < item.getMaxCount()) {
                item.setPlusVisibility(View.VISIBLE);
            } else {
                item.setPlusVisibility(View.GONE);
            }
        }
    }

    /**
     * Swaps in a new empty list without notifying the listener; rows must be registered again
     * through onItemCreated.
     */
    public void clearItems() {
        items = new ArrayList<>();
    }

    public ArrayList<PassengerRowViewInfo> getItems() {
        return items;
    }

    /**
     * Builds one request per row with a positive count, copying the type code, count, age limits,
     * default dates and discount flag from the row's passenger type.
     */
    public ArrayList<THYPassengerTypeReq> getPassengerItems() {

        ArrayList<THYPassengerTypeReq> passengerItems = new ArrayList<>();

        for (PassengerRowViewInfo item : items) {
            if (item.getCount() > 0) {
                THYPassengerTypeReq type = new THYPassengerTypeReq();
                type.setTypeCode(item.getPassengerType().getType());
                type.setQuantity(item.getCount());
                type.setMinAge(item.getPassengerType().getMinAge());
                type.setMaxAge(item.getPassengerType().getMaxAge());
                type.setDefaultMinDate(item.getPassengerType().getDefaultMinDate());
                type.setDefaultMaxDate(item.getPassengerType().getDefaultMaxDate());
                type.setDiscount(item.getPassengerType().isDiscount());
                passengerItems.add(type);
            }
        }
        return passengerItems;
    }

    public int getSelectedTotalCount() {
        int result = 0;
        for (PassengerRowViewInfo item : items) {
            result += item.getCount();
        }
        return result;

    }

    public interface OnTotalUpdated {
        void onTotalUpdated(int count);
    }


    /**
     * At the maximum the count stays as it is, but the listener is still told the total and every
     * row's buttons are refreshed.
     */
    public void onItemAdded(PassengerRowViewInfo item) {
        if (item.getCount() < item.getMaxCount())
            item.increaseCount();

        if (listener != null)
            listener.onTotalUpdated(getSelectedTotalCount());
        updateVisibility();
    }

    /**
     * Shows plus and hides minus whatever the row's count is, and does not call updateVisibility,
     * so a row registered with a positive count shows no minus until the next add or remove.
     */
    public void onItemCreated(PassengerRowViewInfo item) {
        if (items == null)
            items = new ArrayList<>();

        items.add(item);
        item.setPlusVisibility(View.VISIBLE);
        item.setMinusVisibility(View.GONE);
        item.setCount(item.getCount());

        if (listener != null)
            listener.onTotalUpdated(getSelectedTotalCount());
    }

    public void onItemRemoved(PassengerRowViewInfo item) {
        if (item.getCount() > 0)
            item.decreaseCount();

        if (listener != null)
            listener.onTotalUpdated(getSelectedTotalCount());

        updateVisibility();
    }
}
