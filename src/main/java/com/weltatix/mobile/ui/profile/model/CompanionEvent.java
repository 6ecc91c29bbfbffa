/*
 * Serializable type with no fields, so an instance carries no data beyond its class.
 */
package com.weltatix.mobile.ui.profile.model;

import java.io.Serializable;

public class CompanionEvent implements Serializable {

    public CompanionEvent() {

    }

}
