/*
 * Builds the concrete fr_miles binding. A static table maps each view id to a slot in a 34-entry
 * array, mapBindings fills that array from the inflated tree, and the private constructor hands
 * the slots to FrMilesBinding in its parameter order. Slots 0 and 1 have no entry in the id table;
 * they are the root LinearLayout and the flight-count ConstraintLayout, whose tags are reset once
 * mapped. No variables or observable fields exist, so rebinding only manages a dirty flag.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesBindingImpl extends FrMilesBinding  {

    /**
     * Null because no include is registered. The included item is reached by its id at slot 2 and
     * bound separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots run from 2 to 33
        // with no repeats, leaving 0 and 1 for the root and frMilesClFlightCount. For example,
        // R.id.cvTop maps to 4, so the CardView arrives as bindings[4] and becomes cvTop. A new
        // view needs an entry here, a larger count in the mapBindings call and a matching
        // constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMiles_lFlightProgress, 2);
        sViewsWithIds.put(R.id.frMiles_svScroll, 3);
        sViewsWithIds.put(R.id.cvTop, 4);
        sViewsWithIds.put(R.id.frMiles_llTotalMiles, 5);
        sViewsWithIds.put(R.id.tvTotal, 6);
        sViewsWithIds.put(R.id.frMiles_tvTotalMilesAmount, 7);
        sViewsWithIds.put(R.id.frMiles_tvSinceTotalMiles, 8);
        sViewsWithIds.put(R.id.frMiles_tvSinceTotalMilesTitle, 9);
        sViewsWithIds.put(R.id.frMiles_tvSinceTotalMilesMile, 10);
        sViewsWithIds.put(R.id.frMiles_btnBuyMiles, 11);
        sViewsWithIds.put(R.id.frMiles_llClickableLayoutTop, 12);
        sViewsWithIds.put(R.id.tvDateText, 13);
        sViewsWithIds.put(R.id.frMiles_line, 14);
        sViewsWithIds.put(R.id.imArrowTop, 15);
        sViewsWithIds.put(R.id.llExpiredMiles, 16);
        sViewsWithIds.put(R.id.frMiles_llClickableLayoutBottom, 17);
        sViewsWithIds.put(R.id.imArrowBottom, 18);
        sViewsWithIds.put(R.id.llCard, 19);
        sViewsWithIds.put(R.id.frMiles_llCard, 20);
        sViewsWithIds.put(R.id.frMiles_imCard1, 21);
        sViewsWithIds.put(R.id.frMiles_tvCard1Text, 22);
        sViewsWithIds.put(R.id.frMiles_ivArrow, 23);
        sViewsWithIds.put(R.id.frMiles_imCard2, 24);
        sViewsWithIds.put(R.id.frMiles_tvCard2Text, 25);
        sViewsWithIds.put(R.id.frMiles_llElitePlus, 26);
        sViewsWithIds.put(R.id.frMiles_tvCardElitePlus, 27);
        sViewsWithIds.put(R.id.frMiles_pbMiles, 28);
        sViewsWithIds.put(R.id.viLine, 29);
        sViewsWithIds.put(R.id.frMiles_tvTotalFlightCount, 30);
        sViewsWithIds.put(R.id.frMiles_tvRequiredFlightCount, 31);
        sViewsWithIds.put(R.id.viLine2, 32);
        sViewsWithIds.put(R.id.frMiles_rvOptions, 33);
    }
    /**
     * The root LinearLayout from slot 0. It is kept privately because FrMilesBinding declares no
     * field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrMilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views by slot. A slot whose view is absent
        // from the tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FrMilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. Arguments follow
        // FrMilesBinding's parameter order, not slot order; for example, the third argument is
        // slot 1 for frMilesClFlightCount. Slot 2 is wrapped with ItemFlightProgressBinding.bind
        // only when present, and null is passed otherwise.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , bindings[2] != null ? ItemFlightProgressBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (com.weltatix.mobile.widget.ExpandableLayout) bindings[16]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            );
        // Once these views are in fields, their tag is no longer needed for lookup, so it is reset
        // to null.
        this.frMilesClFlightCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or getBinding on that view
        // returns this object instead of mapping the tree again.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind. That rebind only clears the flag,
        // since no expressions are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, so a write here cannot interleave
        // with the reset in executeBindings.
        synchronized(this) {
                // 0x1 is the only flag bit used, standing for invalidate all.
                mDirtyFlags = 0x1L;
        }
        // Schedules pending bindings to run later instead of executing them inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with every bit set and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so nothing is stored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing bindings just resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
