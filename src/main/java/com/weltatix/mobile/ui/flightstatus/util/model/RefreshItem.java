/*
 * Declares an empty Serializable class with no fields or methods.
 */
package com.weltatix.mobile.ui.flightstatus.util.model;

import java.io.Serializable;

public class RefreshItem implements Serializable {
}
