/*
 * Connects the visa information dialog layout to the typed fields of its abstract parent and binds
 * no data variables. The public constructor has mapBindings walk the view tree into an
 * eighteen-slot array. The private constructor casts each slot to its field type, passes it up,
 * and marks the binding dirty. Each later rebind only clears that mark, since no values flow into
 * the views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBaeVisaInfoDialogBindingImpl extends FrBaeVisaInfoDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 hold the views with ids; slot 0 stays reserved for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_rlTop, 1);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_ivClose, 2);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_nsDetailInfo, 3);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_tvDesc, 4);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_clDetailInfo1, 5);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_imDetailInfo1, 6);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_clDetailInfo2, 7);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_imDetailInfo2, 8);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_clMultiPassengerInfo, 9);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_tvMultiPassengerTitle, 10);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_tvMultiPassengerInfo, 11);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_lvPrices, 12);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_clFooterConfirm, 13);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_clConfirm, 14);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_cbConfirm, 15);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_tvConfirm, 16);
        sViewsWithIds.put(R.id.frBaeVisaInfoDialog_btnConfirm, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrBaeVisaInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, the root plus seventeen ids, and must grow whenever an id is added
        // to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FrBaeVisaInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: the button from slot 17 goes
        // first, the checkbox from slot 15 second. A wrong index throws ClassCastException where
        // the types differ, or quietly binds the wrong view where they match.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[17]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            );
        // Slot 0 is the root; clearing its tag before setRootTag leaves the root carrying this
        // binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so pending bindings are reported until
        // the first executeBindings.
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
        // No variable ids exist for this layout; every call reports success and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed into views, so executing only resets the flag, under the lock shared
        // with invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
