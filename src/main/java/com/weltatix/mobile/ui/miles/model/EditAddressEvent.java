/*
 * Empty serializable class; an instance carries no data, only its type.
 */
package com.weltatix.mobile.ui.miles.model;

import java.io.Serializable;

public class EditAddressEvent implements Serializable {

}
