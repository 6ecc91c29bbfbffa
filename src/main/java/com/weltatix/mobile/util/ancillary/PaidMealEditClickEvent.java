/*
 * Serializable holder for a single option id, fixed in the constructor and exposed only through
 * getOptionId.
 */
package com.weltatix.mobile.util.ancillary;

import java.io.Serializable;

public class PaidMealEditClickEvent implements Serializable {

    private String optionId;

    public PaidMealEditClickEvent(final String optionId) {
        this.optionId = optionId;
    }

    public String getOptionId() {
        return optionId;
    }

}
