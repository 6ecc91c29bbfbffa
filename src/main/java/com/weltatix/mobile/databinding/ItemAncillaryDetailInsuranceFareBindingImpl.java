/*
 * Binds an InsuranceFareViewModel to a card layout holding two text views, writing the model's
 * title into one and its fare into the other. Setting the view model or invalidating marks bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the model once and writes both texts together. The views are located by
 * mapBindings at construction and the fields never change afterwards.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.util.ancillary.InsuranceFareViewModel;

public class ItemAncillaryDetailInsuranceFareBindingImpl extends ItemAncillaryDetailInsuranceFareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.weltatix.mobile.widget.TTextView mboundView1;

    public ItemAncillaryDetailInsuranceFareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views into an array by binding index, and the private
        // constructor casts them by position: 0 is the card root, 1 the title text and 2 the fare
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAncillaryDetailInsuranceFareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used for lookup; setRootTag then
        // attaches this binding to the root view.
        this.itemInsuranceDetailFareTvFare.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weltatix.mobile.widget.TTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass draws even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (40 == variableId) {
            setViewModel((InsuranceFareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InsuranceFareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Trace: after construction the flags are 0x2, and setting a model here makes them
            // 0x3; the next executeBindings sees a nonzero 0x3 mask and rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setViewModel call that arrives
        // during binding sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        android.text.SpannableString viewModelFare = null;
        com.weltatix.mobile.util.ancillary.InsuranceFareViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so the text views are cleared rather
                // than keeping old values.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.fare
                    viewModelFare = viewModel.getFare();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInsuranceDetailFareTvFare, viewModelFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
