/*
 * Implements the seat-fare binding by recording which bindable variables changed in a bit mask and
 * applying them to the views in executeBindings. setRefundFare sets flag 0x2 and schedules a
 * rebind. executeBindings later copies and clears the mask under a lock and, when the fare flag or
 * the invalidate-all flag is set, writes the fare's text into itemSeatDetailFareFare. The
 * constructor maps three views, clears their tags and calls invalidateAll, so the first pass
 * writes the text even before any variable is set.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemSeatDetailFareBindingImpl extends ItemSeatDetailFareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps this id to slot 2 of the array built by mapBindings, which the constructor casts to
        // View for frSeatRefundThankYouView8.
        sViewsWithIds.put(R.id.frSeatRefundThankYou_view8, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSeatDetailFareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated root: slot 0 becomes the root
        // LinearLayout, slot 1 the fare text view and slot 2 the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSeatDetailFareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        // Clears the tags on the bound views after lookup; setRootTag then tags root with this
        // binding so it can be found from the view again.
        this.itemSeatDetailFareFare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 0x4. That flag is inside
                // executeBindings' 0x6 mask, so the next pass rewrites the fare text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its setter. Ids other than the two checked return false,
        // telling the caller that nothing was stored.
        if (9 == variableId) {
            setFlightDetailSeatItem((com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem) variable);
        }
        else if (31 == variableId) {
            setRefundFare((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetailSeatItem(@Nullable com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem FlightDetailSeatItem) {
        this.mFlightDetailSeatItem = FlightDetailSeatItem;
    }
    public void setRefundFare(@Nullable android.text.SpannableString RefundFare) {
        this.mRefundFare = RefundFare;
        synchronized(this) {
            // OR keeps flags already pending; for example 0x4 from invalidateAll plus 0x2 gives
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the same lock the setters use, so a flag set while
            // the views update below survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String refundFareToString = null;
        android.text.SpannableString refundFare = mRefundFare;

        // 0x6 covers refundFare (0x2) and invalidate-all (0x4); a change marked only with 0x1 does
        // not reach this text.
        if ((dirtyFlags & 0x6L) != 0) {



                // toString drops the spans, so only plain characters reach the view. A null fare
                // leaves refundFareToString null, which clears the text.
                if (refundFare != null) {
                    // read refundFare.toString()
                    refundFareToString = refundFare.toString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter compares the new text with the current one first, so rebinding the same
            // fare does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSeatDetailFareFare, refundFareToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetailSeatItem
        flag 1 (0x2L): refundFare
        flag 2 (0x4L): null
    flag mapping end*/
}
