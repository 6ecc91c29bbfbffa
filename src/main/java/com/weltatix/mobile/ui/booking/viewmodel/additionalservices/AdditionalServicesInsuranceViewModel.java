/*
 * Tracks two separate choices on one entry, the insurance selection and a second-chance checkbox,
 * plus a flag asking the view to animate that checkbox. The fare is always null here, and the
 * catalog order is passed in.
 */
package com.weltatix.mobile.ui.booking.viewmodel.additionalservices;

import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.util.enums.CatalogType;

public class AdditionalServicesInsuranceViewModel extends AdditionalServicesBaseViewModel {

    /*
    first: insurance, second: second chance
     */

    private boolean isInsuranceSelected;
    /**
     * Starts false on construction, and only its setter changes it, independently of the insurance
     * selection.
     */
    private boolean isSecondChanceChecked;
    /**
     * Callers set this to request the animation; nothing here clears it, so it stays true until
     * reset through its setter.
     */
    private boolean animateSecondChanceCheckBox;

    public AdditionalServicesInsuranceViewModel(CatalogType catalogType, THYQueryAncillary THYQueryAncillary, boolean isInsuranceSelected, int catalogOrder) {
        super(catalogType, null, THYQueryAncillary, catalogOrder);
        this.isInsuranceSelected = isInsuranceSelected;
    }

    public boolean isInsuranceSelected() {
        return isInsuranceSelected;
    }

    public void setIsInsuranceSelected(boolean isInsuranceSelected) {
        this.isInsuranceSelected = isInsuranceSelected;
    }

    public boolean isAnimateSecondChanceCheckBox() {
        return animateSecondChanceCheckBox;
    }

    public void setAnimateSecondChanceCheckBox(boolean animateSecondChanceCheckBox) {
        this.animateSecondChanceCheckBox = animateSecondChanceCheckBox;
    }

    public boolean isSecondChanceChecked() {
        return isSecondChanceChecked;
    }

    public void setSecondChanceChecked(boolean secondChanceChecked) {
        isSecondChanceChecked = secondChanceChecked;
    }
}
