/*
 * Concrete binding for the expandable price row. It maps five view slots, tracks changes in a
 * dirty bit mask, and passes the view model into the included single-row title binding.
 * setViewModel sets bit 0x2, invalidateAll sets 0x4 and also invalidates the title, and a change
 * reported by the title sets 0x1. executeBindings forwards the model only for 0x2 or 0x4, then
 * always runs the title's own pending bindings. The lifecycle owner and the pending state are
 * shared with the title as well.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPriceBreakDownExpandableBindingImpl extends ItemPriceBreakDownExpandableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Sized for the five slots; setIncludes says the root in slot 0 contains
        // item_price_break_down_single, which is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_price_break_down_single"}, new int[]{1}, new int[]{com.weltatix.mobile.R.layout.item_price_break_down_single});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemPriceBreakDownExpandable_ivExpand, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemPriceBreakDownExpandable_elExpand, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemPriceBreakDownExpandable_rvExpandItems, 4);
    }

    /**
     * Starts fully set, so the first executeBindings passes the 0x6 test and sends the model to
     * the title.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void setViewModel(@Nullable com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a view model change and is one of the bits executeBindings checks before
            // forwarding the model.
            mDirtyFlags |= 0x2L;
        }
        // 40 is the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title binding uses the same lifecycle owner as this one.
        this.itemPriceBreakDownTitle.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The title is invalidated too, so a full pass also rebinds its views.
        itemPriceBreakDownTitle.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending for this binding.
        if (itemPriceBreakDownTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 40 is accepted; any other id returns false, and a value that is not a
        // PriceBreakDownViewModel throws ClassCastException.
        if (40 == variableId) {
            setViewModel((com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ItemPriceBreakDownExpandableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPriceBreakDownExpandableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the included title, and onFieldChange routes localFieldId 0
        // to it.
        super(bindingComponent, root, 1
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ItemPriceBreakDownSingleBinding) bindings[1]
            );
        // Registers the title as an observed child, so its changes arrive in onFieldChange as
        // localFieldId 0.
        setContainedBinding(this.itemPriceBreakDownTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemPriceBreakDownTitle((ItemPriceBreakDownSingleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPriceBreakDownTitle(ItemPriceBreakDownSingleBinding ItemPriceBreakDownTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id is ignored and returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel viewModel = mViewModel;

        // 0x6 is 0x2 | 0x4, so a title change alone does not resend the model: 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemPriceBreakDownTitle.setViewModel(viewModel);
        }
        // Runs on every pass, so the title's own pending bindings complete in the same pass as the
        // parent.
        executeBindingsOn(itemPriceBreakDownTitle);
    }
}
