/*
 * Binds the award-mile confirmation layout, whose root is a ConstraintLayout, and links in the
 * nested binding of the bottom price-and-continue include. mapBindings fills eleven slots: the
 * root at 0, the nested binding at 1 and nine views at 2 to 10. The nested binding is the one
 * observed local field, so invalidation, pending-binding checks, the lifecycle owner and rebinds
 * are all passed on to it. This class itself writes nothing to its views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

@SuppressWarnings("unchecked")
public class FrAwardMileConfirmationBindingImpl extends FrAwardMileConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the slot count; setIncludes records that the include named
        // layout_bottom_price_and_continue sits under the root (slot 0) and that its binding goes
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 2);
        sViewsWithIds.put(R.id.item_tvTitle, 3);
        sViewsWithIds.put(R.id.item_tvCategories, 4);
        sViewsWithIds.put(R.id.total_amount_text, 5);
        sViewsWithIds.put(R.id.total_amount_for_taxes, 6);
        sViewsWithIds.put(R.id.frAwardMileConfirmation_llPromoCode, 7);
        sViewsWithIds.put(R.id.frAwardMileConfirmation_llMiles, 8);
        sViewsWithIds.put(R.id.frAwardMileConfirmation_tvCardType, 9);
        sViewsWithIds.put(R.id.frAwardMileConfirmation_tvTotalMiles, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrAwardMileConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrAwardMileConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested binding, which onFieldChange sees as local field id 0.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.weltatix.mobile.ui.booking.view.CVPromoLayout) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as contained, so changes in it reach this binding through
        // onFieldChange.
        setContainedBinding(this.frAwardMileConfirmationLlBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-invalidation flag; the nested binding is invalidated as well so
                // both sides rebind.
                mDirtyFlags = 0x2L;
        }
        frAwardMileConfirmationLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, so a caller waiting for idle bindings
        // also waits for it.
        if (frAwardMileConfirmationLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout's binding uses it as well.
        frAwardMileConfirmationLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrAwardMileConfirmationLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrAwardMileConfirmationLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrAwardMileConfirmationLlBottom, int fieldId) {
        // fieldId 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the nested binding runs its own pending bindings.
        executeBindingsOn(frAwardMileConfirmationLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frAwardMileConfirmationLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
