/*
 * Concrete binding for the extra baggage info layout. It collects nine slots from the view tree
 * and wraps the four include slots in nested bindings. The root and an inner linear layout are
 * kept as private fields. It tracks one dirty bit, and executeBindings only clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemExtraBaggageInfoBindingImpl extends ItemExtraBaggageInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 8. Slots 0, 1 and 2 are not listed; they are filled from views tagged
     * for binding, namely the root, the header card and the inner linear layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Every bit is set at first, so the binding is pending until invalidateAll narrows the flag to
     * 0x1.
     */
    private  long mDirtyFlags = -1L;
    /**
     * Kept private because the base class has no field for the root; it holds slot 0.
     */
    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    @NonNull
    private final LinearLayout infoLinearLayout;
    static {
        sViewsWithIds.put(R.id.itemExtraBaggage_clHeader, 3);
        sViewsWithIds.put(R.id.itemExtraBaggage_clSelection, 4);
        sViewsWithIds.put(R.id.itemExtraBaggage_clSelectionOffer, 5);
        sViewsWithIds.put(R.id.itemExtraBaggage_clSelected, 6);
        sViewsWithIds.put(R.id.itemExtraBaggage_cvContent, 7);
        sViewsWithIds.put(R.id.itemExtraBaggage_tvInfantWarning, 8);
    }
    
    public ItemExtraBaggageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private ItemExtraBaggageInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // If an include's slot is empty, no nested binding is made and the field stays null.
        // Otherwise the nested bind wraps the include's root view.
        super(bindingComponent, root, 0
            , bindings[3] != null ? com.weltatix.mobile.databinding.ItemExtraBaggageInfoHeaderBinding.bind((android.view.View) bindings[3]) : null
            , bindings[6] != null ? com.weltatix.mobile.databinding.ItemExtraBaggageSelectedBinding.bind((android.view.View) bindings[6]) : null
            , bindings[4] != null ? com.weltatix.mobile.databinding.ItemExtraBaggageSelectionBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? com.weltatix.mobile.databinding.ItemExtraBaggageSelectionOfferBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            );
        // Clears the binding tags that let mapBindings find these three views; setRootTag then
        // records this binding on the root.
        this.itemExtraBaggageCvHeader.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.infoLinearLayout = (android.widget.LinearLayout) bindings[2];
        this.infoLinearLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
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
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view is written here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
