/*
 * Concrete binding for fr_miles_purchasing that finds every view with an ID in one pass over the
 * inflated tree and hands them to the abstract parent. A static table gives each view ID a slot
 * from 1 to 24. mapBindings fills a 25-slot array, with slot 0 for the root, and the private
 * constructor casts each slot into the parent's parameter order. The layout declares no variables,
 * so the dirty-flag cycle only marks the binding as pending until the first executeBindings call
 * clears it.
 */
package com.weltatix.mobile.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

/**
 * The class calls ViewDataBinding members marked restricted to the library, and this suppresses
 * the lint error for those calls.
 */
@SuppressLint("RestrictedApi")
public class FrMilesPurchasingBindingImpl extends FrMilesPurchasingBinding  {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource ID to its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indexes read in the private constructor. For example,
        // frPurchasing_btnPay maps to 24, and bindings[24] is cast to TButton and passed as the
        // first view argument, frPurchasingBtnPay.
        sViewsWithIds.put(R.id.frPurchasing_clMilesError, 1);
        sViewsWithIds.put(R.id.frPurchasing_imInfo, 2);
        sViewsWithIds.put(R.id.frPurchasing_tvMinMaxError, 3);
        sViewsWithIds.put(R.id.frPurchasing_cbBonusMiles, 4);
        sViewsWithIds.put(R.id.frPurchasing_cbStatusMiles, 5);
        sViewsWithIds.put(R.id.frPurchasing_tvMileError, 6);
        sViewsWithIds.put(R.id.frPurchasing_cbForMe, 7);
        sViewsWithIds.put(R.id.frPurchasing_llForAnother, 8);
        sViewsWithIds.put(R.id.frPurchasing_cbForAnother, 9);
        sViewsWithIds.put(R.id.frPurchasing_tvWhomError, 10);
        sViewsWithIds.put(R.id.frPurchasing_tilMSNumber, 11);
        sViewsWithIds.put(R.id.frPurchasing_etMSNumber, 12);
        sViewsWithIds.put(R.id.frPurchasing_llUpgrade, 13);
        sViewsWithIds.put(R.id.frPurchasing_rlUpgrade, 14);
        sViewsWithIds.put(R.id.frPurchasing_cbUpgrade, 15);
        sViewsWithIds.put(R.id.frPurchasing_rlProtect, 16);
        sViewsWithIds.put(R.id.frPurchasing_cbProtect, 17);
        sViewsWithIds.put(R.id.frPurchasing_tvMileErrorForCb, 18);
        sViewsWithIds.put(R.id.frPurchasing_tilAmount, 19);
        sViewsWithIds.put(R.id.frPurchasing_etAmount, 20);
        sViewsWithIds.put(R.id.frPurchasing_llBottom, 21);
        sViewsWithIds.put(R.id.frPurchasing_tvTotalTitle, 22);
        sViewsWithIds.put(R.id.frPurchasing_tvTotal, 23);
        sViewsWithIds.put(R.id.frPurchasing_btnPay, 24);
    }
    /**
     * The root RelativeLayout, kept in its own field because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The value 25 is one root slot plus the 24 mapped views, so every index in sViewsWithIds fits
     * in the array.
     */
    public FrMilesPurchasingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Split from the public constructor so the array from mapBindings can be read in the this(...)
     * call, since Java allows nothing to run before that call.
     */
    private FrMilesPurchasingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[24]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[4]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[9]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[7]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[17]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[5]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.TEdittext) bindings[20]
            , (com.weltatix.mobile.widget.TEdittext) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.weltatix.mobile.widget.TTextInput) bindings[19]
            , (com.weltatix.mobile.widget.TTextInput) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the layout put on the root view, so the tag can be reused.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find the
        // existing instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind right away, so hasPendingBindings reports
        // true until the first executeBindings.
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows re-binding
     * to happen on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag in the mapping at the end of the class. Setting it means a full
            // rebind is due.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. ViewDataBinding schedules executeBindings for a later
        // frame.
        requestRebind();
    }

    /**
     * Returns {@code true} if any of the invalidateable variables have been set
     * since the last call to {@link #executePendingBindings()}.
     *
     * @return {@code true} if {@link #invalidateAll()} has been called since the
     * last call to {@link #executePendingBindings()} or if any of the variables
     * with {@code @Bindable} generated properties has been set.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to
        // write it, so the check sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so clearing the flags is the whole job. It ends the
            // pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since the layout has no observed fields that could
        // trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
