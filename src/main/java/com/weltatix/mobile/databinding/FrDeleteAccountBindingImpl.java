/*
 * Fills the FrDeleteAccountBinding fields from a view tree and runs a binding pass that has no
 * expressions to evaluate. A static table assigns each id'd view a slot in the array that
 * mapBindings builds. The private constructor casts those slots into the base constructor, and one
 * dirty bit records whether a rebind is still pending.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrDeleteAccountBindingImpl extends FrDeleteAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids take slots 1 to 6 and mapBindings is asked for 7; a view
        // whose id is absent from the tree leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frDeleteAccountRlAccount, 1);
        sViewsWithIds.put(R.id.frDeleteAccountIvInfo, 2);
        sViewsWithIds.put(R.id.frDeleteAccountRlTerms, 3);
        sViewsWithIds.put(R.id.frDeleteAccountCbTerms, 4);
        sViewsWithIds.put(R.id.frDeleteAccountTvTerms, 5);
        sViewsWithIds.put(R.id.frDeleteAccountBtnDelete, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrDeleteAccountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the button in slot 6 goes
        // first and the checkbox in slot 4 second.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag by which mapBindings recognised the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks everything dirty before requestRebind
                // schedules executeBindings.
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
        // Holds no variables: the value is dropped and true is returned for any id.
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
            // With nothing to evaluate, a binding pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
