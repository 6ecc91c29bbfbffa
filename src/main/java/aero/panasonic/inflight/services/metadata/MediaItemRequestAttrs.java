package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.PagingOption;

import java.util.Set;

/***********************************************************************
 * Attributes used to request Media items used in Metadata V1 service.
 ***********************************************************************/
public final class MediaItemRequestAttrs {

    private PagingOption mPagingOption;
    private Set<String> selectedFields;

    /**
     * Public and read directly, because the class has no getter for it. setSeatClass writes the
     * same field.
     */
    public String mSeatClass;

    public MediaItemRequestAttrs(){
    }

    /**
     * @return the paging option
     */
    public final PagingOption getPagingOption() {
        return mPagingOption;
    }

    /**
     * @param mPagingOption to set paging values
     */
    public final void setPagingOption(PagingOption mPagingOption) {
        this.mPagingOption = mPagingOption;
    }

    /**
     * @return the fields
     */
    public final Set<String> getSelectedFields() {
        return selectedFields;
    }

    /**
     * @param list the fields to select
     */
    public final void setSelectedFields(Set<String> list) {
        // Keeps a reference to the caller's set, not a copy, so later changes to that set show up
        // here.
        this.selectedFields = list;
    }

    /**
     * @param seatClass of the requested group of media items
     */
    public final void setSeatClass(String seatClass) {
        this.mSeatClass = seatClass;
    }
}
