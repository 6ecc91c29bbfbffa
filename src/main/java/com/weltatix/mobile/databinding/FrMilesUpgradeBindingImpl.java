/*
 * Connects the miles upgrade layout's views to the fields declared by its abstract parent, with no
 * data variables involved. A static table gives sixteen view ids slots 1 to 16. The constructor
 * asks mapBindings for a 17-entry array, casts each entry into the parent's constructor, and keeps
 * slot 0 as the root LinearLayout. Binding is reduced to one dirty flag guarded by the instance
 * lock. invalidateAll sets the flag and requests a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesUpgradeBindingImpl extends FrMilesUpgradeBinding {

    /**
     * Null since the layout includes no other layouts that would need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because index 0 of the bindings array always holds the root; sixteen
        // ids plus the root give the array size of 17 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMiles_svScroll, 1);
        sViewsWithIds.put(R.id.frUpgrade_clUpgrade, 2);
        sViewsWithIds.put(R.id.frUpgrade_tvUpgradeMember, 3);
        sViewsWithIds.put(R.id.frUpgrade_tvTierAdvantage, 4);
        sViewsWithIds.put(R.id.frUpgrade_imCard, 5);
        sViewsWithIds.put(R.id.frUpgrade_clRequiredFlightCount, 6);
        sViewsWithIds.put(R.id.frUpgrade_tvRequiredFlightCount, 7);
        sViewsWithIds.put(R.id.frUpgrade_ivPlane, 8);
        sViewsWithIds.put(R.id.frUpgrade_llUpgrade, 9);
        sViewsWithIds.put(R.id.frUpgrade_tvNeededStatuMiles, 10);
        sViewsWithIds.put(R.id.frUpgrade_tvPurchasableMiles, 11);
        sViewsWithIds.put(R.id.frUpgrade_btnBuyMiles, 12);
        sViewsWithIds.put(R.id.frUpgrade_clMileTransform, 13);
        sViewsWithIds.put(R.id.frUpgrade_ivMileTransform, 14);
        sViewsWithIds.put(R.id.frUpgrade_tvMileTransform, 15);
        sViewsWithIds.put(R.id.frUpgrade_ivArrow, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FrMilesUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of root by mapBindings places every id-registered view at its slot index
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrMilesUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, so slots are not sequential: the scroll view
        // (slot 1) comes first, the buy-miles button (slot 12) second and a ConstraintLayout (slot
        // 13) third; a wrong position would fail the cast or wire the wrong widget.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // The root has no id entry and is read from fixed index 0; its tag is cleared and the
        // binding itself is stored on root by setRootTag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks one pending pass right away, so the binding reports pending work until it first
        // executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes here and the clear in executeBindings from interleaving with the
        // read in hasPendingBindings.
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
