/*
 * Builds the concrete binding for the passenger-meal row by mapping each view of the inflated tree
 * into an indexed array and casting the entries into the parent's fields. The static table
 * sViewsWithIds assigns view ids to indices 1 to 28, and the public constructor passes it to
 * mapBindings with a size of 29. The private constructor then reads that array. The layout has no
 * variables or observable fields, so mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it, and no view values are written.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ListAdapterReissuePassengerMealBindingImpl extends ListAdapterReissuePassengerMealBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices must be distinct and below the array size of 29. Index 0 is left out because
        // mapBindings stores the root view there, which the private constructor reads as
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roundedDashView, 1);
        sViewsWithIds.put(R.id.itemPassengerMeal_clPassenger, 2);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvShortName, 3);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvFullName, 4);
        sViewsWithIds.put(R.id.viMeal, 5);
        sViewsWithIds.put(R.id.itemPassengerMeal_clMeal, 6);
        sViewsWithIds.put(R.id.itemPassengerMeal_llRadioButtons, 7);
        sViewsWithIds.put(R.id.itemPassengerMeal_rbSpecialMeal, 8);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvSpecialMeal, 9);
        sViewsWithIds.put(R.id.itemPassengerMeal_rbAsYouWish, 10);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvAsYouWishMeal, 11);
        sViewsWithIds.put(R.id.itemPassengerMeal_icHelp, 12);
        sViewsWithIds.put(R.id.itemPassengerMeal_llFirstMeal, 13);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvFirstSelectedMeal, 14);
        sViewsWithIds.put(R.id.itemPassengerMeal_ivFirstSelectedMealArrow, 15);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvFirstSelectedMealChange, 16);
        sViewsWithIds.put(R.id.itemPassengerMeal_llSecondMeal, 17);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvSecondSelectedMeal, 18);
        sViewsWithIds.put(R.id.itemPassengerMeal_ivSecondSelectedMealArrow, 19);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvSecondSelectedMealChange, 20);
        sViewsWithIds.put(R.id.itemPassengerMeal_rlNoMeal, 21);
        sViewsWithIds.put(R.id.frMealOption_cbCheck, 22);
        sViewsWithIds.put(R.id.frMealOption_tvDontSelect, 23);
        sViewsWithIds.put(R.id.frMealOption_ivDirection, 24);
        sViewsWithIds.put(R.id.itemPassengerMeal_llNoMealMessage, 25);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvNoMealMessage, 26);
        sViewsWithIds.put(R.id.itemPassengerMeal_llMealSelectionNotAllowed, 27);
        sViewsWithIds.put(R.id.itemPassengerMeal_tvMealSelectionNotAllowed, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The size 29 is the 28 indexed ids plus the root slot, so adding a view at index 29 needs
     * this size raised to 30.
     */
    public ListAdapterReissuePassengerMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot its id was given in the table; for example, bindings[22] is the
     * view with id frMealOption_cbCheck cast to TCheckBox. A view of another type at that id
     * throws ClassCastException here. The 0 passed on means no observable fields are tracked.
     */
    private ListAdapterReissuePassengerMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.RoundedDashView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // The root's tag is cleared before setRootTag stores this binding on it, so a later lookup
        // of the binding from the root view finds this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initial value. invalidateAll narrows
        // it to 0x1L and schedules a rebind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with hasPendingBindings and executeBindings, which
        // read or clear the flag under the same monitor.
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
        // Accepts any variable id and reports true while storing nothing, since this layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding pass; afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
