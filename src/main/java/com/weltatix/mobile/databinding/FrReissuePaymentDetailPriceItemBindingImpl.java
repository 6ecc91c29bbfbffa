/*
 * Concrete holder for the price item layout. The public constructor asks mapBindings to fill a
 * four-slot array, with the tagged root in slot 0 and the three id-listed views in slots 1 to 3.
 * The private constructor then casts those slots into the superclass fields, tags the root and
 * marks the binding dirty. With no variables or observable fields, the remaining methods only set
 * and clear that dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrReissuePaymentDetailPriceItemBindingImpl extends FrReissuePaymentDetailPriceItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the numbering starts at 1 because
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPaymentDetail_llPriceType, 1);
        sViewsWithIds.put(R.id.frPaymentDetail_tvPriceType, 2);
        sViewsWithIds.put(R.id.frPaymentDetail_tvPrice, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 0x1,
     * and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public FrReissuePaymentDetailPriceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the highest slot in sViewsWithIds is 3, plus one. Adding a view
        // at slot 4 means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrReissuePaymentDetailPriceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.frPaymentDetailRlRoot.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock as the writes, so a flag set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
