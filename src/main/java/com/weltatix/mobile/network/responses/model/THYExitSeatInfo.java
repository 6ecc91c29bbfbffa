/*
 * Serializable model holding a list of THYOriginDestinationOption entries; getOptionList hands
 * back the stored list reference, which is null until something assigns it.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYExitSeatInfo implements Serializable {

    public ArrayList<THYOriginDestinationOption> optionList;

    public ArrayList<THYOriginDestinationOption> getOptionList() {
        return optionList;
    }
}
