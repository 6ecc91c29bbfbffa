/*
 * Row model reporting INSURANCE_FARE that keeps a title and an already styled SpannableString
 * fare, both set only in the constructor.
 */
package com.weltatix.mobile.util.ancillary;

import android.text.SpannableString;

public class InsuranceFareViewModel implements BaseAncillaryViewModel {

    private String title;
    /**
     * The instance passed in is returned as is, so spans later added to it show through getFare.
     */
    private SpannableString fare;


    @Override
    public AncillaryViewModelType getAncillaryViewModelType() {
        return AncillaryViewModelType.INSURANCE_FARE;
    }

    public InsuranceFareViewModel(final String title, final SpannableString fare) {
        this.title = title;
        this.fare = fare;
    }

    public String getTitle() {
        return title;
    }

    public SpannableString getFare() {
        return fare;
    }
}
