/*
 * Concrete binding for the passenger-selection layout: a static table gives each identified view a
 * slot, mapBindings walks the root once to fill a slot array, and the constructor hands the slots
 * to the parent as typed views. The layout declares no binding variables or observed fields, so a
 * rebind has nothing to write and only clears the dirty flag. A new instance starts with bindings
 * pending and requests a rebind before its constructor returns.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrNameChangePassengerSelectionBindingImpl extends FrNameChangePassengerSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 are assigned here and slot 0 is left for the root; for example the
        // continue button's id maps to 13, which is why bindings[13] is the first view argument
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_clHeader, 1);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_ivHeader, 2);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_tvSelectPassengerTitle, 3);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_clPassengerCount, 4);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_tvPassengerCountHeader, 5);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_tvPassengerCount, 6);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_llPassengers, 7);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_ivPassengerCount, 8);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_rvPassengers, 9);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_clOnePersonSelectionInfo, 10);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_ivOnePersonSelectionInfo, 11);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_tvOnePersonSelectionInfo, 12);
        sViewsWithIds.put(R.id.frNameChangePassengerSelection_btnContinue, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrNameChangePassengerSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is the 13 identified views plus the root; the private constructor then
        // takes the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrNameChangePassengerSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass no local fields are observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the lookup read from the root view before setRootTag associates this
        // binding with root, so later lookups on the same view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind only after every view field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used since no variables exist; the field also starts with
                // every bit set, so the binding counts as pending even before this runs.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, executing only resets the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
