/*
 * Concrete binding for the notification layout, whose root is a LinearLayout. The static id table
 * gives slots 1 to 7, mapBindings fills an array of eight from one walk of the tree, and the
 * constructor casts each slot to its view type before passing it up. With no variables or observed
 * fields, a rebind only clears the dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrNotificationBindingImpl extends FrNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list gets slot 1 and the delete-all button slot 7; the super call below reorders
        // them, so bindings[6], bindings[7] and bindings[5] become the delete, delete-all and
        // share buttons.
        sViewsWithIds.put(R.id.frNotifications_rvNotifications, 1);
        sViewsWithIds.put(R.id.frNotifications_ivBell, 2);
        sViewsWithIds.put(R.id.frNotifications_tvNotifications, 3);
        sViewsWithIds.put(R.id.frNotifications_llButtons, 4);
        sViewsWithIds.put(R.id.frNotifications_btnShare, 5);
        sViewsWithIds.put(R.id.frNotifications_btnDelete, 6);
        sViewsWithIds.put(R.id.frNotifications_btnDeleteAll, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven identified views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is emptied first so that setRootTag can store this binding on the root
        // view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Stays true from construction until executeBindings zeroes the field, because the
            // field starts with all bits set and invalidateAll sets bit 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
