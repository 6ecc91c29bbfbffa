/*
 * Binds the saved-devices notification layout to its views with no data variables. A static table
 * gives each view ID a slot, mapBindings fills a 14-slot array from the inflated tree in one pass,
 * and the private constructor hands those slots to the base class as typed fields. A single long
 * of dirty bits, guarded by the object's monitor, tracks rebinding: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrNotificationSavedDevicesBindingImpl extends FrNotificationSavedDevicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so IDs take slots 1 through 13; a new view ID needs a
        // new slot and a larger array size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frNotificationSavedDevicesRlNoSessionDueToSystem, 1);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesTvNoSessionTitle, 2);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesTvNoSessionMessage, 3);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesTvRefresh, 4);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesRlActiveSession, 5);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesTvActiveSessionTitle, 6);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesTvActiveSessionMessage, 7);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesTvNoActiveSessionMessage, 8);
        sViewsWithIds.put(R.id.frNotificationNoSavedDevicesRlActiveSession, 9);
        sViewsWithIds.put(R.id.frNotificationNoSavedDevicesTvActiveSessionTitle, 10);
        sViewsWithIds.put(R.id.frNotificationNoSavedDevicesTvNoActiveSessionMessage, 11);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesSv, 12);
        sViewsWithIds.put(R.id.frNotificationSavedDevicesRvSessions, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrNotificationSavedDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one more than the highest slot, so every index from 0 to 13 exists in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrNotificationSavedDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable local fields, which is why onFieldChange has
        // nothing to react to. The casts follow the base constructor's parameter order rather than
        // slot order, so slot 9 comes first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so later
        // lookups on that view return this object.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any ID and keeps nothing, so executeBindings never reads a
            // variable.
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
