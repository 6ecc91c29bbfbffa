/*
 * Connects the inflated card-detail layout to typed view references and tracks when it needs
 * rebinding. mapBindings fills a 15-slot array: slot 0 is the root, slot 1 an inner LinearLayout,
 * slot 2 a view wrapped as an installment binding, slot 3 the included bottom binding, and slots 4
 * to 14 the views with ids. The private constructor passes the slots to the superclass, keeps the
 * untyped containers privately, registers only the bottom binding as a child and schedules a first
 * rebind. No expressions are bound, so the dirty flags only report pending work and execution is
 * forwarded to the bottom binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingCardDetailBindingImpl extends FrBookingCardDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots; the root's include set puts layout_bottom_price_and_continue in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {3},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Ids map to slots 4 to 14; slots 1 and 2 have no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 4);
        sViewsWithIds.put(R.id.frPayment_btnFreePromo, 5);
        sViewsWithIds.put(R.id.frCardDetail_imDefaultPayment, 6);
        sViewsWithIds.put(R.id.frCardDetail_etAddName, 7);
        sViewsWithIds.put(R.id.frCardDetail_etCardType, 8);
        sViewsWithIds.put(R.id.frCardDetail_etAddCardNumber, 9);
        sViewsWithIds.put(R.id.frCardDetail_tiExpiryDate, 10);
        sViewsWithIds.put(R.id.frCardDetail_etExpiryDate, 11);
        sViewsWithIds.put(R.id.frCardDetail_tiCvv, 12);
        sViewsWithIds.put(R.id.frCardDetail_etCvv, 13);
        sViewsWithIds.put(R.id.frCardDetail_tvSeeOptions, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nullable because it is built only when slot 2 holds a view.
     */
    @Nullable
    private final com.weltatix.mobile.databinding.LayoutInstallmentBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrBookingCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FrBookingCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order; for example, slot 9
        // comes first as the card number field and slot 3 is the seventh argument.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TEdittext) bindings[9]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[12]
            , (com.weltatix.mobile.widget.TTextInput) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Only frCardDetailLlBottom is registered, so it alone is observed as local field 0 and
        // executed with this binding.
        setContainedBinding(this.frCardDetailLlBottom);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // If bindings[2] is null the field stays null. Since it is never registered as a contained
        // binding, the invalidate, pending and execute methods here never touch it.
        this.mboundView11 = (bindings[2] != null) ? com.weltatix.mobile.databinding.LayoutInstallmentBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Called after every field is set, because it invalidates frCardDetailLlBottom and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single 0x2 stale bit.
                mDirtyFlags = 0x2L;
        }
        frCardDetailLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the bottom binding counts as pending here too.
        if (frCardDetailLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frCardDetailLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrCardDetailLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrCardDetailLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrCardDetailLlBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a change in the bottom binding; returning true asks for a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before delegating, so a change during execution sets a new
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frCardDetailLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frCardDetailLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
