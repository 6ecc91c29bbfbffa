/*
 * Copies a BaggageTypeModel's selected flag, title and description into the radio button and the
 * two text views. Changes are tracked in mDirtyFlags: setBaggageModel sets bit 0x1, invalidateAll
 * sets bit 0x2, and each of them then requests a rebind. executeBindings later reads and clears
 * the flags under the instance lock. If either bit was set, it reads the model and pushes its
 * values into the views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.ui.baggage.model.BaggageTypeModel;

public class ItemBaggageTypeSelectionBindingImpl extends ItemBaggageTypeSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBaggageTypeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the tagged views of root: slot 0 is the root
        // ConstraintLayout, 1 the title, 2 the description and 3 the radio button, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBaggageTypeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        // Clearing the tags after mapping removes the markers that were used to find the views.
        this.itemBaggageTypeRbSelect.setTag(null);
        this.itemBaggageTypeTvDescription.setTag(null);
        this.itemBaggageTypeTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings writes the initial state
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; that does no
                // harm, because 0x2 alone already makes executeBindings update every view.
                mDirtyFlags = 0x2L;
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
        // Only variable id 3, the baggage model, is accepted; any other id returns false and
        // leaves the binding unchanged.
        if (3 == variableId) {
            setBaggageModel((com.weltatix.mobile.ui.baggage.model.BaggageTypeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaggageModel(@Nullable BaggageTypeModel BaggageModel) {
        this.mBaggageModel = BaggageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to the base
        // class is 0, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked block means that a setter running
            // during the view updates sets a fresh bit and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean baggageModelSelected = false;
        com.weltatix.mobile.ui.baggage.model.BaggageTypeModel baggageModel = mBaggageModel;
        java.lang.String baggageModelTitle = null;
        java.lang.String baggageModelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay, so the radio button is unchecked and both
                // texts are set to null. Example: construction sets 0x2 and a later
                // setBaggageModel adds 0x1, so the snapshot is 0x3; the mask matches and all three
                // views are written.
                if (baggageModel != null) {
                    // read baggageModel.selected
                    baggageModelSelected = baggageModel.getSelected();
                    // read baggageModel.title
                    baggageModelTitle = baggageModel.getTitle();
                    // read baggageModel.description
                    baggageModelDescription = baggageModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemBaggageTypeRbSelect, baggageModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBaggageTypeTvDescription, baggageModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBaggageTypeTvTitle, baggageModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baggageModel
        flag 1 (0x2L): null
    flag mapping end*/
}
