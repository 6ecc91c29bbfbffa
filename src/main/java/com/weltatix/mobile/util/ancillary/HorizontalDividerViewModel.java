/*
 * Stateless row model whose only behavior is reporting HORIZONTAL_LINE_DIVIDER; its explicit
 * constructor does nothing.
 */
package com.weltatix.mobile.util.ancillary;

public class HorizontalDividerViewModel implements BaseAncillaryViewModel {

    public HorizontalDividerViewModel() {

    }

    @Override
    public AncillaryViewModelType getAncillaryViewModelType() {
        return AncillaryViewModelType.HORIZONTAL_LINE_DIVIDER;
    }
}
