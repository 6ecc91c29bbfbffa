/*
 * Carries one int index, set once in the constructor; no setter exists.
 */
package com.weltatix.mobile.ui.booking.util.model;

public class EventOnClick {
    private int index;

    public EventOnClick(int index){
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
