/*
 * Concrete binding for the third youth-club page, which has no variables or expressions. A static
 * table assigns seven view ids to slots 1 to 7, the library fills an eight-entry array from the
 * inflated tree, and the private constructor casts each slot into the superclass fields. A
 * lock-guarded dirty flag records whether a rebind is pending; invalidateAll raises it and
 * executeBindings lowers it without updating any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrYouthClubThirdPageBindingImpl extends FrYouthClubThirdPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Unlike the second page, slot 7 holds the discover button. The constructor must read it
        // from bindings[7] as a TButton.
        sViewsWithIds.put(R.id.frYouthClub_ivBanner, 1);
        sViewsWithIds.put(R.id.constraintLayout8, 2);
        sViewsWithIds.put(R.id.frYouthClub_ttTitle, 3);
        sViewsWithIds.put(R.id.frYouthClub_ttMessage, 4);
        sViewsWithIds.put(R.id.frYouthClub_clInfo, 5);
        sViewsWithIds.put(R.id.frYouthClub_ttInfo, 6);
        sViewsWithIds.put(R.id.frYouthClub_btnDiscover, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrYouthClubThirdPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight entries are needed: slot 0 for the root view and slots 1 to 7 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrYouthClubThirdPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is read from slot 7 but passed second, because the superclass parameters
        // follow field-name order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below then attaches this binding to the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the field initializer's all-ones value with 0x1 and requests the first
        // rebind.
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
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing the value; there is nothing to bind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply here, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
