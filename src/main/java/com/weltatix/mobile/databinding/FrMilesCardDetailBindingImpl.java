/*
 * Binds the card detail layout's views to the typed fields of its binding base class, with no
 * layout variables to apply. A static table gives each view id a slot number, and the public
 * constructor has mapBindings fill an array of 14 slots from the inflated tree. The private
 * constructor casts each slot into the superclass fields and keeps slot 0 as the root
 * RelativeLayout. The dirty flag is read and written under the instance lock; it starts with every
 * bit set, invalidateAll narrows it to one bit, and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesCardDetailBindingImpl extends FrMilesCardDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to map for includes.
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor casts; for example,
        // frCardDetail_btnContinue goes to slot 13 and becomes the superclass's first view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frCardDetail_imDefaultPayment, 1);
        sViewsWithIds.put(R.id.frCardDetail_etAddName, 2);
        sViewsWithIds.put(R.id.frCardDetail_etCardType, 3);
        sViewsWithIds.put(R.id.frCardDetail_etAddCardNumber, 4);
        sViewsWithIds.put(R.id.frCardDetail_tiExpiryDate, 5);
        sViewsWithIds.put(R.id.frCardDetail_etExpiryDate, 6);
        sViewsWithIds.put(R.id.frCardDetail_tiCvv, 7);
        sViewsWithIds.put(R.id.frCardDetail_etCvv, 8);
        sViewsWithIds.put(R.id.frPaymentBase_llTaxLayout, 9);
        sViewsWithIds.put(R.id.frCardDetail_llBottom, 10);
        sViewsWithIds.put(R.id.frCardDetail_tvTotalTitle, 11);
        sViewsWithIds.put(R.id.frCardDetail_tvTotal, 12);
        sViewsWithIds.put(R.id.frCardDetail_btnContinue, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMilesCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers the root at slot 0 plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrMilesCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[4]
            , (com.weltatix.mobile.widget.TEdittext) bindings[2]
            , (com.weltatix.mobile.widget.TEdittext) bindings[3]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.CVTaxLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested.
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
        // No variables exist, so any id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; there are no expressions to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
