/*
 * Wires the seven elite card views into the fields of its binding base class; the layout has no
 * variables, so binding work is limited to a dirty flag. mapBindings fills eight slots, with slot
 * 0 as the root RelativeLayout and slots 1 to 7 as the ids in the static table. The private
 * constructor casts them into the superclass's parameter order, then calls invalidateAll to
 * request the first rebind.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesEliteCardBindingImpl extends FrMilesEliteCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts below: frEliteCard_btnTreat is slot 7 and is
        // passed first, and frEliteCard_tilMembershipNumber is slot 1 and is passed sixth.
        sViewsWithIds.put(R.id.frEliteCard_tilMembershipNumber, 1);
        sViewsWithIds.put(R.id.frEliteCard_etMembershipNumber, 2);
        sViewsWithIds.put(R.id.frEliteCard_tilMatchedMemberShip, 3);
        sViewsWithIds.put(R.id.frEliteCard_etMatchedMemberShip, 4);
        sViewsWithIds.put(R.id.frEliteCard_llTerms, 5);
        sViewsWithIds.put(R.id.frEliteCard_tvTerms, 6);
        sViewsWithIds.put(R.id.frEliteCard_btnTreat, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMilesEliteCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrMilesEliteCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[4]
            , (com.weltatix.mobile.widget.TEdittext) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weltatix.mobile.widget.TTextInput) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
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
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables, every id is answered true and nothing is kept.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
