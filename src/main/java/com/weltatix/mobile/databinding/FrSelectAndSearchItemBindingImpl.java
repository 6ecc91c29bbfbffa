/*
 * Maps the ten named views of the search-and-select tree into array slots, casts each to its field
 * type and passes them to the parent constructor. The layout has no variables or observed fields.
 * The dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrSelectAndSearchItemBindingImpl extends FrSelectAndSearchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, so every slot is filled with a plain view.
        sIncludes = null;
        // Id-to-slot map covering slots 1 to 10; slot 0 is the root layout, which is not listed by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frSelectAndSearch_rlTitle, 1);
        sViewsWithIds.put(R.id.student_search_item_title, 2);
        sViewsWithIds.put(R.id.frSelectAndSearch_ivClose, 3);
        sViewsWithIds.put(R.id.frSelectAndSearch_etSearch, 4);
        sViewsWithIds.put(R.id.itemsContent, 5);
        sViewsWithIds.put(R.id.viewLine, 6);
        sViewsWithIds.put(R.id.frSelectAndSearch_rvCountry, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.noItemsContent, 9);
        sViewsWithIds.put(R.id.noItemsContentText, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrSelectAndSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 to 10, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrSelectAndSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The slot order differs from the argument order, for example the
        // search box is slot 4 but the first argument.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind call on it finds this instance.
        setRootTag(root);
        // Leaves a dirty bit set and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock and the rebind is requested after leaving it.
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
        // Accepts any id without storing the value, because this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
