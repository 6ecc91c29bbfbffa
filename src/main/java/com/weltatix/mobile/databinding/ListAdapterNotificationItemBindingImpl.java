/*
 * Binds the views of one notification list row to an object that has no variables or expressions.
 * The static table gives each view id a slot number, and the public constructor has mapBindings
 * fill an array of 7 slots from the view tree. The private constructor hands those slots to the
 * base class, keeps slot 0 as the root, and then marks the binding dirty. The dirty flag is the
 * only mutable state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class ListAdapterNotificationItemBindingImpl extends ListAdapterNotificationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 is always the root, which has no entry here, so six
        // ids plus the root give the array size of 7 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frNotificationListItem_llRoot, 1);
        sViewsWithIds.put(R.id.frNotificationListItem_tvTitle, 2);
        sViewsWithIds.put(R.id.frNotificationListItem_tvDescription, 3);
        sViewsWithIds.put(R.id.rNotificationListItem_llcbRoot, 4);
        sViewsWithIds.put(R.id.frNotificationListItem_cbSelected, 5);
        sViewsWithIds.put(R.id.frNotificationListItem_vLine, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListAdapterNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListAdapterNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot its id received in the table; for example, slot 5 holds the
        // frNotificationListItem_cbSelected view as a CheckBox. The 0 means the binding observes
        // no fields.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[5]
            , (LinearLayout) bindings[1]
            , (TTextView) bindings[3]
            , (TTextView) bindings[2]
            , (View) bindings[6]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with all bits set and is narrowed here to the single bit 1.
                // Either way it is nonzero, so hasPendingBindings stays true until executeBindings
                // runs.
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
