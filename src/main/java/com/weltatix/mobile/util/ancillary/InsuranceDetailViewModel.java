/*
 * Row model with no setters: a description and an int iconRes are fixed in the constructor, and
 * its reported type is always INSURANCE_DETAIL.
 */
package com.weltatix.mobile.util.ancillary;

public class InsuranceDetailViewModel implements BaseAncillaryViewModel {

    private String description;
    /**
     * Returned exactly as given; nothing here resolves it.
     */
    private int iconRes;

    public InsuranceDetailViewModel(final String description, final int iconRes) {
        this.description = description;
        this.iconRes = iconRes;
    }

    @Override
    public AncillaryViewModelType getAncillaryViewModelType() {
        return AncillaryViewModelType.INSURANCE_DETAIL;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

}
