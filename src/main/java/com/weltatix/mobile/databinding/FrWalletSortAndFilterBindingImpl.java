/*
 * Binds the wallet sort-and-filter layout to its view references. The constructor walks the
 * inflated tree once, collects ten views into an array at the indices given by the static id
 * table, and hands them to the parent binding. The layout has no variables and no observed fields.
 * The invalidateAll, requestRebind and executeBindings cycle therefore only sets and clears a
 * dirty flag and never touches a view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBoxWithAutoFitText;
import com.weltatix.mobile.widget.TEdittext;

public class FrWalletSortAndFilterBindingImpl extends FrWalletSortAndFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // and the highest index here, 9, fixes the array size of 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frWalletSortAndFilterRl, 1);
        sViewsWithIds.put(R.id.frWalletSortAndFilterIvClose, 2);
        sViewsWithIds.put(R.id.frWalletSortAndFilterBtnApply, 3);
        sViewsWithIds.put(R.id.frWalletSortAndFilterCbFilterTopUp, 4);
        sViewsWithIds.put(R.id.frWalletSortAndFilterCbFilterPayment, 5);
        sViewsWithIds.put(R.id.frWalletSortAndFilterCbFilterPromotion, 6);
        sViewsWithIds.put(R.id.frWalletSortAndFilterCbFilterCancel, 7);
        sViewsWithIds.put(R.id.frWalletSortAndFilterEtStartDate, 8);
        sViewsWithIds.put(R.id.frWalletSortAndFilterEtEndDate, 9);
    }
    // views
    @NonNull
    private final RelativeLayout boundView0;

    public FrWalletSortAndFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type found at that slot. The arguments follow the parent
     * constructor's parameter order, not the index order, so the apply button at index 3 comes
     * first.
     */
    private FrWalletSortAndFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TButton) bindings[3]
            , (TCheckBoxWithAutoFitText) bindings[7]
            , (TCheckBoxWithAutoFitText) bindings[5]
            , (TCheckBoxWithAutoFitText) bindings[6]
            , (TCheckBoxWithAutoFitText) bindings[4]
            , (TEdittext) bindings[9]
            , (TEdittext) bindings[8]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.boundView0 = (RelativeLayout) bindings[0];
        // The root carried a layout tag that was used to find it during mapping, so that tag is
        // cleared here. setRootTag then stores this binding on the root so it can be looked up
        // from the view later.
        this.boundView0.setTag(null);
        setRootTag(root);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
