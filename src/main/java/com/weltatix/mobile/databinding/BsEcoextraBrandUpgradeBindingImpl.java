/*
 * Supplies the concrete binding for the bs_ecoextra_brand_upgrade layout. The constructor scans
 * the inflated tree once with mapBindings, using a static table from view id to slot, and hands
 * the found views to the parent class. No variables are stored and no fields are observed, so the
 * only bound state is a dirty-flag word guarded by this object's monitor. invalidateAll sets that
 * word and requests a rebind, and executeBindings just clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class BsEcoextraBrandUpgradeBindingImpl extends BsEcoextraBrandUpgradeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is no include table.
        sIncludes = null;
        // Maps each view id to a slot in the array mapBindings fills, using slots 1 to 16. Slot 0
        // is taken by the root, which is why the array has 17 entries and bindings[0] becomes
        // bsUnsubscribeDetailRoot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsUnsubscribeDetail_clTitle, 1);
        sViewsWithIds.put(R.id.bsEcoExtra_llTitle, 2);
        sViewsWithIds.put(R.id.bsUnsubscribeDetail_ivClose, 3);
        sViewsWithIds.put(R.id.bsEcoExtra_tvTitle, 4);
        sViewsWithIds.put(R.id.bEcoExtra_clDesc, 5);
        sViewsWithIds.put(R.id.bsEcoExtra_tvTitle1, 6);
        sViewsWithIds.put(R.id.bsEcoExtra_tvTitle2, 7);
        sViewsWithIds.put(R.id.bsUnsubscribeDetail_divider1, 8);
        sViewsWithIds.put(R.id.bsEcoExtra_gridTitle1, 9);
        sViewsWithIds.put(R.id.bsEcoExtra_gridTitle2, 10);
        sViewsWithIds.put(R.id.bsEcoExtra_gridTitle3, 11);
        sViewsWithIds.put(R.id.bsUnsubscribeDetail_divider2, 12);
        sViewsWithIds.put(R.id.bsEcoExtraBrand_gvBrandDetail, 13);
        sViewsWithIds.put(R.id.dgRules_llButtons, 14);
        sViewsWithIds.put(R.id.bsEcoExtra_btnNegative, 15);
        sViewsWithIds.put(R.id.bsEcoExtra_btnPositive, 16);
    }

    public BsEcoextraBrandUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BsEcoextraBrandUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the declared field type, for example bindings[13] to GridView. The
        // 0 passed first is the local field count, matching onFieldChange never handling a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.GridView) bindings[13]
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be mapped back to its binding.
        this.bsUnsubscribeDetailRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled from the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, and this lowers it to 0x1. Only bit 0 is
                // used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it here.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields whose change could need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write into views, so a pass only clears the flags, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
