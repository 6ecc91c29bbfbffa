/*
 * Concrete binding whose static table gives each view id a slot in the array that mapBindings
 * fills from the inflated view tree; the private constructor then casts those slots into the typed
 * fields of the parent class. No variables or observable fields are bound, so a rebind only clears
 * the dirty flag. A new instance marks itself dirty and requests a rebind, executeBindings resets
 * the flag, and hasPendingBindings stays false until invalidateAll runs again.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesBaevisaBindingImpl extends ListAdapterAdditionalServicesBaevisaBinding  {

    /**
     * No included layouts, so mapBindings resolves views from the id table alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot in the bindings array; slot 0 is not listed here and holds the root
        // card, so twenty ids plus the root give the array size of 21 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clBaeVisa, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaeVisaHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imBaeVisaTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBaeVisaTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuyBaeVisa, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBaeVisaDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaeVisaContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guideBaeVisa, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgBaeVisa, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_tvOption1BaeVisa, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_tvOption2BaeVisa, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBaeVisaDesc, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaeVisaBottom, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaeVisaBottomSelected, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBaeVisaGiveUp, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaeVisaBottomUnSelected, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_tvApplyDetails, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_cbBaeVisa, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_ivBaeVisaDisable, 20);
    }
    /**
     * Starts with every bit set so the binding already counts as pending before the constructor
     * reaches invalidateAll; 0 means nothing is left to apply.
     */
    private long mDirtyFlags = -1L;

    public ListAdapterAdditionalServicesBaevisaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.frAdditionalServices_cbBaeVisa sits in slot 19, so bindings[19] becomes
        // the check box argument of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ListAdapterAdditionalServicesBaevisaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched; the casts must follow the parent
        // constructor's parameter order, or a view lands in the wrong field or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the root card's tag once lookup is done and stores this binding on the root so it
        // can be found from the view; invalidateAll runs last, on a fully built object.
        this.frAdditionalServicesCvBaeVisa.setTag(null);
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

    /**
     * Nothing observable is registered, so no field change ever triggers a rebind.
     */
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
