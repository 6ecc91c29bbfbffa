/*
 * Binds the paid-meal item layout: a static table gives each id'd view a slot, the public
 * constructor has mapBindings fill an array with those views, and the private constructor casts
 * each slot and passes it on to the superclass's view fields. The binding keeps no variables and
 * watches no fields, so setVariable, onFieldChange and executeBindings change no views, and only
 * the dirty flag moves. Construction ends with invalidateAll, so a new binding reports pending
 * work until its first executeBindings. The flag is read and written under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesPaidmealBindingImpl extends ListAdapterAdditionalServicesPaidmealBinding {

    /**
     * A null include table tells mapBindings that no included sub-layouts are bound here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array, with slot 0 kept for the root, so the 21
        // ids use slots 1 to 21; for example frAdditionalServices_cbPaidMeal maps to 20, and
        // bindings[20] is cast to TCheckBox and passed first to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clPaidMeal, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clPaidMealHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imPaidMealTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPaidMealTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuyPaidMeal, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPaidMealDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clPaidMealContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guidePaidMeal, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgPaidMeal, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_tvWorldCuisines, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_tvEconomicMenus, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPaidMealPrice, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPaidMealDesc, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_clPaidMealBottom, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_clPaidMealBottomSelected, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPaidMealGiveUp, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_clPaidMealBottomUnSelected, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeeAllPaidMeals, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_cbPaidMeal, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_ivPaidMealDisable, 21);
    }

    public ListAdapterAdditionalServicesPaidmealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is the root slot plus the 21 mapped slots, so a new id needs a table entry,
        // a larger size here and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ListAdapterAdditionalServicesPaidmealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            );
        // Slot 0 holds the CardView root rather than an id lookup; its plain tag is cleared, and
        // setRootTag then records this binding on the root view.
        this.frAdditionalServicesCvPaidMeal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and replaces the all-ones start value; requestRebind then
                // schedules a pass that ends in executeBindings.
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
        // No variable is stored: both arguments are ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so nothing is observed and no field
        // change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass because no view is driven by an expression;
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
