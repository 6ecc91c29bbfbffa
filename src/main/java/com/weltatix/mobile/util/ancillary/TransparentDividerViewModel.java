/*
 * Stateless row model that reports TRANSPARENT_DIVIDER and uses the implicit no-arg constructor.
 */
package com.weltatix.mobile.util.ancillary;

public class TransparentDividerViewModel implements BaseAncillaryViewModel {

    @Override
    public AncillaryViewModelType getAncillaryViewModelType() {
        return AncillaryViewModelType.TRANSPARENT_DIVIDER;
    }
}
