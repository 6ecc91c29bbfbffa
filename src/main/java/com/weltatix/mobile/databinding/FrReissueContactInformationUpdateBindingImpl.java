/*
 * Binds the reissue contact-information update layout, whose views have ids but no binding
 * expressions, and wraps one included bottom price-and-continue layout. The static tables tell
 * mapBindings which array slot each view lands in, and the constructor casts those slots into the
 * parent's fields. One long of dirty bits under this object's lock tracks pending work: bit 0 is
 * set when the included binding reports a change, and bit 1 is set by invalidateAll.
 * executeBindings clears the bits and then runs only the included binding's pending work.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrReissueContactInformationUpdateBindingImpl extends FrReissueContactInformationUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Sized for 16 slots, the same count later given to mapBindings: slot 0 is the root, slot
        // 1 the include, and slots 2 to 15 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include sits inside slot 0, the root ConstraintLayout, and its binding fills slot 1,
        // which the constructor casts to LayoutBottomPriceAndContinueBinding and passes as the
        // ninth view argument.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Each id maps to a fixed slot so the constructor can cast by index; for example
        // frReissueContactInformationUpdate_tvNewPnr goes to slot 14 and is cast to TTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_cvSuccessInfo, 2);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_ivSuccessInfo, 3);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_tvSuccessInfo, 4);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_cvNewPnr, 5);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_tvHeader, 6);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_clNewPnrHeader, 7);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_gNewSeparator, 8);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_clNewPnrLeft, 9);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_ivNewPnrLeft, 10);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_tvNewPnrLeftTitle, 11);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_ivNewPnrRight, 12);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_tvNewPnrTitle, 13);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_tvNewPnr, 14);
        sViewsWithIds.put(R.id.frReissueContactInformationUpdate_rvPnrPassengers, 15);
    }

    public FrReissueContactInformationUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-entry array using the two static
        // tables; the private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FrReissueContactInformationUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is the only observed field,
        // registered as id 0, which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        // Links the child binding to this one so that the child's rebind requests go through this
        // binding.
        setContainedBinding(this.frReissueContactInformationUpdateLlBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag on the root view that was used during mapping; setRootTag then
        // ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls into frReissueContactInformationUpdateLlBottom,
        // which must already be assigned by the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 1 (0x2) replaces any pending bit 0.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also reaches the bottom price bar.
        frReissueContactInformationUpdateLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding's bits or the child's are set, so a dirty
        // child alone makes this return true.
        if (frReissueContactInformationUpdateLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frReissueContactInformationUpdateLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other localFieldId falls through to false, which tells the framework that
                // nothing changed.
                return onChangeFrReissueContactInformationUpdateLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrReissueContactInformationUpdateLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrReissueContactInformationUpdateLlBottom, int fieldId) {
        switch (fieldId) {
            // 0: every property of the included binding changed
            case 0: {
                synchronized(this) {
                    // Sets bit 0 under the same lock that invalidateAll and executeBindings use;
                    // returning true lets the framework schedule a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs; this binding has no expressions of its own,
            // so the only work left is the child's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frReissueContactInformationUpdateLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as handled and nothing is stored,
        // so a caller cannot detect an unknown id.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frReissueContactInformationUpdateLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
