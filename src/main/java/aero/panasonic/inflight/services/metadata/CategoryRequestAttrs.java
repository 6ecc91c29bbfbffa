package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.PagingOption;

/***********************************************************************
 * Attributes used to request categories in Metadata services.
 ***********************************************************************/
public final class CategoryRequestAttrs {

    private PagingOption mPagingOption;

    public CategoryRequestAttrs(){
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
