/*
 * Wraps one TimeoutType value that is fixed by the constructor and read through the getter; a null
 * type is stored as given.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.application.TimeoutType;

import java.io.Serializable;

public class TimeOutEvent implements Serializable {

    private TimeoutType timeOutType;

    public TimeOutEvent(TimeoutType timeOutType) {
        this.timeOutType = timeOutType;
    }

    public TimeoutType getTimeOutType() {
        return timeOutType;
    }
}
