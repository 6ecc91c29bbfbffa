/*
 * Fills the FrDigitalCardBinding fields from a view tree whose root is a ScrollView, plus an
 * unnamed RelativeLayout, and runs an empty binding pass. mapBindings places the id'd views into
 * slots 2 to 8 using the static table. The included card becomes its own binding, and a single
 * dirty bit tracks whether a pass is still pending.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrDigitalCardBindingImpl extends FrDigitalCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 go to the two views without table entries, so ids start at 2 and
        // mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frDigitalCard_frCard, 2);
        sViewsWithIds.put(R.id.frDigitalCard_ivBanner, 3);
        sViewsWithIds.put(R.id.frDigitalCard_ivQr, 4);
        sViewsWithIds.put(R.id.frDigitalCard_tvDesc, 5);
        sViewsWithIds.put(R.id.frDigitalCard_llMsNoCopy, 6);
        sViewsWithIds.put(R.id.frDigitalCard_tvMsNo, 7);
        sViewsWithIds.put(R.id.frDigitalCard_ivMsNoCopy, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1 has no id in the table, so this view is held only to clear the tag mapBindings used
     * to place it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FrDigitalCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[2] is the root of the included layout; it is wrapped with ItemMsCardBinding.bind,
     * and null is passed when the tree lacks that view.
     */
    private FrDigitalCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.weltatix.mobile.databinding.ItemMsCardBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist: any id and value are accepted and ignored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
