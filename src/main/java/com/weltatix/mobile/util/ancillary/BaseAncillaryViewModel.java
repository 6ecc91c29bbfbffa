/*
 * Serializable contract whose one method tells which AncillaryViewModelType an implementing view
 * model is.
 */
package com.weltatix.mobile.util.ancillary;

import java.io.Serializable;

public interface BaseAncillaryViewModel extends Serializable {


    public AncillaryViewModelType getAncillaryViewModelType();

}
