/*
 * Carries no data; an instance's only information is its type.
 */
package com.weltatix.mobile.ui.miles.util.model;

import java.io.Serializable;

public class EditAddressEvent implements Serializable {
    public EditAddressEvent() {

    }
}
