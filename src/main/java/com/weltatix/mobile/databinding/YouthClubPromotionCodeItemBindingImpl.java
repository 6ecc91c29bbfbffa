/*
 * Builds the concrete binding for the promotion-code item layout. The public constructor collects
 * the root and twelve child views into a thirteen-slot array. The private constructor hands slots
 * 1 to 12 to the parent's fields in declaration order and keeps slot 0, the LinearLayout root, in
 * a private field. A single dirty flag, read and written under the object's lock, is set by
 * invalidateAll and cleared by executeBindings, which updates no view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class YouthClubPromotionCodeItemBindingImpl extends YouthClubPromotionCodeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must line up with the casts in the private constructor: slots 1 and 2 are
        // the two cards and slot 7 is the only image view. Moving an entry here without changing
        // the matching cast below throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.youthClubPromotion_cvMainCard, 1);
        sViewsWithIds.put(R.id.youthClubPromotionExpired_cvMainCard, 2);
        sViewsWithIds.put(R.id.youthClubPromotionExpired_tvBrandName, 3);
        sViewsWithIds.put(R.id.youthClubPromotionExpired_tvCouponCode, 4);
        sViewsWithIds.put(R.id.youthClubPromotionExpired_tvDate, 5);
        sViewsWithIds.put(R.id.youthClubPromotionExpired_tvSubBrandDesc, 6);
        sViewsWithIds.put(R.id.youthClubPromotion_ivCopy, 7);
        sViewsWithIds.put(R.id.youthClubPromotion_tvBrandName, 8);
        sViewsWithIds.put(R.id.youthClubPromotion_tvCouponCode, 9);
        sViewsWithIds.put(R.id.youthClubPromotion_tvDate, 10);
        sViewsWithIds.put(R.id.youthClubPromotion_tvDetail, 11);
        sViewsWithIds.put(R.id.youthClubPromotion_tvSubBrandDesc, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public YouthClubPromotionCodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private YouthClubPromotionCodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            );
        // Slot 0 is the root, so this cast fails if the layout's top element changes type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True right after construction, since invalidateAll leaves the flag at 1. False
                // once executeBindings has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
