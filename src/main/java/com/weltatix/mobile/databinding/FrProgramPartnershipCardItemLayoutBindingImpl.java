/*
 * Concrete binding for fr_program_partnership_card_item_layout with no variables or binding
 * expressions. mapBindings fills a nine-slot array with the root and eight id-tagged views. The
 * constructor casts those views into the parent's parameter order and keeps the root
 * ConstraintLayout. invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one dirty-flag word, so rebinding never changes a view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.weltatix.mobile.R;

public class FrProgramPartnershipCardItemLayoutBindingImpl extends FrProgramPartnershipCardItemLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id its slot in the bindings array, 1 through 8, with slot 0 reserved for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frProgramPartnerShip_tvExtraCompanyHeader, 1);
        sViewsWithIds.put(R.id.frProgramPartnership_ivImage, 2);
        sViewsWithIds.put(R.id.frProgramPartnerShip_tvTitle, 3);
        sViewsWithIds.put(R.id.frProgramPartnerShip_tvLimitedOffer, 4);
        sViewsWithIds.put(R.id.frProgramPartnerShip_tvDesc, 5);
        sViewsWithIds.put(R.id.frProgramPartnership_ivImage1, 6);
        sViewsWithIds.put(R.id.frProgramPartnerShip_tvLearnMore, 7);
        sViewsWithIds.put(R.id.frProgramPartnership_ivArrow, 8);
    }
    /**
     * All bits are set at first, and invalidateAll in the constructor narrows the value to 0x1;
     * any nonzero value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrProgramPartnershipCardItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root slot plus the eight slots put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrProgramPartnershipCardItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the local field count is 0. The slot order differs from the
        // parameter order; for example, tvDesc was put at 5, so bindings[5] is passed first.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist; the lock guards against
                // concurrent reads in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from any invalidateAll until executeBindings sets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, but the method still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the method never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the rebind, because the layout has no expressions to
            // apply to its views.
            mDirtyFlags = 0;
        }
    }
}
