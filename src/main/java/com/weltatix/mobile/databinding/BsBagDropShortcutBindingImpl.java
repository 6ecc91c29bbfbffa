/*
 * Builds the concrete binding for bs_bag_drop_shortcut. A static table maps each child view id to
 * a slot, and the public constructor has mapBindings walk the inflated tree into an eight-slot
 * array. The private constructor then casts each slot into the parent's typed fields. Nothing is
 * bound here, so the rebind cycle tracks a single dirty bit: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsBagDropShortcutBindingImpl extends BsBagDropShortcutBinding {

    /**
     * null because the layout pulls in no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsBagDropShortcut_clTitle, 1);
        sViewsWithIds.put(R.id.bsBagDropShortcut_ivTitle, 2);
        sViewsWithIds.put(R.id.bsBagDropShortcut_tvTitle, 3);
        sViewsWithIds.put(R.id.bsBagDropShortcut_viewPager, 4);
        sViewsWithIds.put(R.id.bsBagDropShortcut_llNavigation, 5);
        sViewsWithIds.put(R.id.bsBagDropShortcut_indicator, 6);
        sViewsWithIds.put(R.id.bsBagDropShortcut_btnClose, 7);
    }
    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces it with 1
     * before the object is returned.
     */
    private long mDirtyFlags = -1;

    public BsBagDropShortcutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is root slot 0 plus the seven ids in sViewsWithIds. For example, the
        // view with id bsBagDropShortcut_btnClose lands in bindings[7] and becomes
        // bsBagDropShortcutBtnClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BsBagDropShortcutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.weltatix.mobile.widget.TButton) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (com.weltatix.mobile.widget.TTextView) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        // Clears the layout tag on the root before setRootTag records this binding on the root
        // view.
        this.bsBagDropShortcutClRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's monitor, the same lock that
        // hasPendingBindings and executeBindings take.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change schedules a rebind; the superclass was given a local
        // field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the dirty bit; no view is updated because nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
