/*
 * Concrete binding for the first-page layout. The static id table tells mapBindings which slot of
 * a nine-entry array each named view fills, and the private constructor hands those slots to the
 * parent's fields. No expressions are bound, so the dirty-flag cycle only records whether a rebind
 * is pending. invalidateAll sets a bit and schedules a rebind, and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrYouthClubFirstPageBindingImpl extends FrYouthClubFirstPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, with slot 0 kept for the root so ids take
        // 1 to 8. For example R.id.appCompatImageView3 maps to 8, and bindings[8] becomes the
        // first view passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frYouthClub_ivBanner, 1);
        sViewsWithIds.put(R.id.frYouthClub_clMainLayout, 2);
        sViewsWithIds.put(R.id.frYouthClub_ttUpperQuestion, 3);
        sViewsWithIds.put(R.id.frYouthClub_ttTitle, 4);
        sViewsWithIds.put(R.id.frYouthClub_ttMessage, 5);
        sViewsWithIds.put(R.id.frYouthClub_clInfo, 6);
        sViewsWithIds.put(R.id.frYouthClub_ttInfo, 7);
        sViewsWithIds.put(R.id.appCompatImageView3, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrYouthClubFirstPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrYouthClubFirstPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared once mapBindings has read it,
        // and setRootTag then stores this binding on the root so later lookups of the view find
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there is nothing to recompute beyond noting that a
                // rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set and then holds 0x1 from the constructor, so this
            // reports true until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; the call returns true for any id and value.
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
            // Clearing under the same lock lets hasPendingBindings report false afterwards; no
            // view is changed because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
