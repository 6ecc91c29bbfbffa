package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.PagingOption;

/***********************************************************************
 * Attributes used to request category media items in Metadata services.
 ***********************************************************************/
public final class CategoryMediaRequestAttrs {

    private PagingOption mPagingOption;

    public CategoryMediaRequestAttrs(){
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
}
