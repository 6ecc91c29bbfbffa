package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

/**
 * Concrete binding for the info-screen layout. A static id table directs mapBindings to fill an
 * eleven-entry array, and the private constructor passes the slots to the parent in its parameter
 * order. No expressions are bound, so the dirty flag only tracks whether a rebind is pending.
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
public class FrYouthClubInfoScreenBindingImpl extends FrYouthClubInfoScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids take 1 to 10. For example R.id.frYouthClub_btnDone
        // maps to 9, and bindings[9] becomes frYouthClubBtnDone, the second view passed to the
        // parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.TTextView8, 1);
        sViewsWithIds.put(R.id.frYouthClub_vLine, 2);
        sViewsWithIds.put(R.id.frYouthClub_ivInfoIconType, 3);
        sViewsWithIds.put(R.id.linearLayout10, 4);
        sViewsWithIds.put(R.id.frYouthClub_tvInfoHeaderTitle, 5);
        sViewsWithIds.put(R.id.frYouthClub_tvInfoDescriptionTitle, 6);
        sViewsWithIds.put(R.id.frYouthClub_tvInfoDescription, 7);
        sViewsWithIds.put(R.id.frYouthClub_llButtons, 8);
        sViewsWithIds.put(R.id.frYouthClub_btnDone, 9);
        sViewsWithIds.put(R.id.frYouthClub_btnSeeInfo, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrYouthClubInfoScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrYouthClubInfoScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[9]
            , (com.weltatix.mobile.widget.TButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout. Clearing its tag after mapping and then calling
        // setRootTag lets later lookups on the root return this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because the binding has nothing to recompute.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set and the constructor leaves 0x1, so this stays
            // true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; the call returns true whatever the id or value.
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
            // Clearing under the lock makes hasPendingBindings report false afterwards; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
