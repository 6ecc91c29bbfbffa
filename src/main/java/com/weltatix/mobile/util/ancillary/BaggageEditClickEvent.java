/*
 * Serializable holder for one option id, set only in the constructor and read back through
 * getOptionId.
 */
package com.weltatix.mobile.util.ancillary;

import java.io.Serializable;

public class BaggageEditClickEvent implements Serializable {

    private String optionId;

    public BaggageEditClickEvent(final String optionId) {
        this.optionId = optionId;
    }

    public String getOptionId() {
        return optionId;
    }

}
