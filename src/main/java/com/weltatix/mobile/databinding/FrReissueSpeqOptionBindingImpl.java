/*
 * Fills the speq option binding from an inflated layout and handles its single variable, the view
 * model. Slots 0 and 1 hold the NestedScrollView root and a LinearLayout. Slot 2 becomes a nested
 * ItemActionBuySpeqBinding, and slots 3 and 4 are cast directly. setVariable routes id 40 to
 * setViewModel. The dirty-flag methods only track whether a rebind is pending, because
 * executeBindings writes nothing.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrReissueSpeqOptionBindingImpl extends FrReissueSpeqOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the root of an included layout, which the constructor binds rather than
        // casts.
        sViewsWithIds.put(R.id.frSpeqOption_cvBuySpeq, 2);
        sViewsWithIds.put(R.id.speqOption_rvItems, 3);
        sViewsWithIds.put(R.id.speqOption_tvDidNotBuy, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrReissueSpeqOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FrReissueSpeqOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 2 is empty, null goes to the superclass in place of a nested binding.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? com.weltatix.mobile.databinding.ItemActionBuySpeqBinding.bind((View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, not 0x1. Any nonzero value makes hasPendingBindings return true until
     * executeBindings clears it.
     */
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

    /**
     * Returns true only for id 40, after storing the cast model; any other id returns false and
     * changes nothing. A non-null value of another type under id 40 fails the cast, while null
     * passes and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the generated variable id of viewModel
        if (40 == variableId) {
            setViewModel((com.weltatix.mobile.ui.reissue.viewmodel.SpeqOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, so this call does
     * not refresh the views.
     */
    @Override
    public void setViewModel(@Nullable com.weltatix.mobile.ui.reissue.viewmodel.SpeqOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags; nothing here reads mViewModel or writes to a view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
