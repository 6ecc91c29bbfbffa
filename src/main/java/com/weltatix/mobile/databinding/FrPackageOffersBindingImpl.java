/*
 * Concrete binding for fr_package_offers. The static tables tell mapBindings which slot each view
 * lands in, and the constructor copies those slots into the typed fields. The remaining methods
 * manage a dirty-flag word: invalidateAll marks work and schedules a rebind, and executeBindings
 * clears the flags and runs the included bottom bar's bindings. Lifecycle, invalidation and
 * pending-binding calls are also passed on to that included binding, so the two stay in step.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrPackageOffersBindingImpl extends FrPackageOffersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Index 0 is the root, whose include of
        // layout_bottom_price_and_continue fills slot 1, and the id table below fills slots 2 to
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"layout_bottom_price_and_continue"},
                new int[] {1},
                new int[] {R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPackageOffers_rvSelection, 2);
        sViewsWithIds.put(R.id.llPackageOffers_terms, 3);
        sViewsWithIds.put(R.id.packageOffers_cbTerms, 4);
        sViewsWithIds.put(R.id.packageOffers_tvTerms, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrPackageOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrPackageOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        // Registers the included binding as a child so that its changes reach onFieldChange.
        setContainedBinding(this.frPackageOffersClBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so a later lookup on the same view finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2). Flag 0 is set only when the included binding reports a
                // change.
                mDirtyFlags = 0x2L;
        }
        frPackageOffersClBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frPackageOffersClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frPackageOffersClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrPackageOffersClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported as BR._all sets flag 0 and returns true, so a rebind is requested. Any
     * other field id is ignored.
     */
    private boolean onChangeFrPackageOffersClBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrPackageOffersClBottom, int fieldId) {
        if (fieldId == com.weltatix.mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included bindings run, so a change that
            // arrives during the pass sets fresh flags instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frPackageOffersClBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frPackageOffersClBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
