/*
 * Callback that receives a package offer's list position and its new selected state.
 */
package com.weltatix.mobile.ui.packageoffers.model;

public interface PackageOfferSelectListener {
    void onPackageOfferSelected(int packageOfferPosition, boolean isSelected);
}
