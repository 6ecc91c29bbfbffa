/*
 * Binds a PriceBreakDownViewModel to a price row. The row has a ConstraintLayout root, a price
 * TTextView and an included title layout whose own binding gets the same view model. setViewModel
 * and invalidateAll set dirty bits under a lock and request a rebind. executeBindings then
 * snapshots and clears the bits, reads the spanned price and text style, pushes the model into the
 * included binding and runs that child's pending bindings. Lifecycle owner and pending-binding
 * checks are forwarded to the included binding, so the row and its title update as one unit.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ItemPriceBreakDownSingleBindingImpl extends ItemPriceBreakDownSingleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root view (slot 0), and its binding is stored in slot 2 of
        // the three-slot array that mapBindings fills; slot 1 holds the price text view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_price_break_down_single_title"},
            new int[] {2},
            new int[] {R.layout.item_price_break_down_single_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPriceBreakDownSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the slot array: 0 is the root layout, 1 is the
        // price text and 2 is the included title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPriceBreakDownSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the included title binding is observed as field 0,
        // which onFieldChange routes to onChangeFrPickCreditCardLlBottom.
        super(bindingComponent, root, 1
            , (ItemPriceBreakDownSingleTitleBinding) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        // Registers the included binding as a child so that it is rebound together with this one.
        setContainedBinding(this.frPickCreditCardLlBottom);
        this.itemPriceBreakDownSingleTvPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show model values, or defaults when no model is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 falls inside the 0x6 mask in executeBindings, so
                // every view is rebound, and the child is invalidated so its views refresh too.
                mDirtyFlags = 0x4L;
        }
        frPickCreditCardLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so callers that wait on this binding
        // also wait for the title.
        if (frPickCreditCardLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is taken as the view model; any other id returns false so the caller
        // knows it was not consumed.
        if (40 == variableId) {
            setViewModel((com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is enough for executeBindings to refresh the price, the style and the
            // child's model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so both observe with one lifecycle.
        frPickCreditCardLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrPickCreditCardLlBottom((ItemPriceBreakDownSingleTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrPickCreditCardLlBottom(ItemPriceBreakDownSingleTitleBinding FrPickCreditCardLlBottom, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1; other ids return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel arriving during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextStyle = 0;
        com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelSpannedPrice = null;

        // Example: after invalidateAll the flags are 0x4, and after setViewModel they are 0x2;
        // both AND with 0x6 to non-zero. A change signalled only by the included binding (0x1)
        // gives 0, so the model is not re-read here.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the price stays null and the style stays 0, so the text view
                // is cleared rather than keeping old values.
                if (viewModel != null) {
                    // read viewModel.spannedPrice
                    viewModelSpannedPrice = viewModel.getSpannedPrice();
                    // read viewModel.textStyle
                    viewModelTextStyle = viewModel.getTextStyle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.frPickCreditCardLlBottom.setViewModel(viewModel);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setTextStyle(this.itemPriceBreakDownSingleTvPrice, viewModelTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPriceBreakDownSingleTvPrice, viewModelSpannedPrice);
        }
        // Runs whatever the flags are, so the included binding applies its own pending changes in
        // the same pass as this row.
        androidx.databinding.ViewDataBinding.executeBindingsOn(frPickCreditCardLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frPickCreditCardLlBottom
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
