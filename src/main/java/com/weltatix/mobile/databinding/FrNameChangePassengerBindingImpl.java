/*
 * Maps an inflated fr_name_change_passenger tree onto the fields of FrNameChangePassengerBinding
 * and keeps an included item_passenger_name_change binding in step with it. mapBindings fills 12
 * slots using sIncludes and sViewsWithIds, and the private constructor casts them into the base
 * class. The included binding is registered as contained, so invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it. A change to the child that covers all of
 * its fields sets this binding's flag 0 and triggers a rebind of both.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.BR;
import com.weltatix.mobile.R;

public class FrNameChangePassengerBindingImpl extends FrNameChangePassengerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 is the slot count. The view in slot 1 contains the include named
        // item_passenger_name_change, whose binding mapBindings places in slot 2 using the given
        // layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_passenger_name_change"},
            new int[] {2},
            new int[] {R.layout.item_passenger_name_change});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frNameChangePassenger_svChangeName, 3);
        sViewsWithIds.put(R.id.frNameChangePassenger_clChangeNameInfo, 4);
        sViewsWithIds.put(R.id.frNameChangePassenger_separatorTop, 5);
        sViewsWithIds.put(R.id.frNameChangePassenger_ivInfo, 6);
        sViewsWithIds.put(R.id.frNameChangePassenger_ivArrow, 7);
        sViewsWithIds.put(R.id.frNameChangePassenger_separator, 8);
        sViewsWithIds.put(R.id.frNameChangePassenger_clButtons, 9);
        sViewsWithIds.put(R.id.frNameChangePassenger_btnCancel, 10);
        sViewsWithIds.put(R.id.frNameChangePassenger_btnContinue, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FrNameChangePassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must match the size given to IncludedLayouts above, so that slots up to 11
        // exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrNameChangePassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves the single observation slot that onFieldChange reports
        // as id 0 for the included binding.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[10]
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weltatix.mobile.databinding.ItemPassengerNameChangeBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            );
        // Slot 0 is the root ConstraintLayout; clearing its tag drops the lookup marker that
        // mapBindings used.
        this.frNameChangePassengerClMain.setTag(null);
        // Makes this binding the parent of the included binding, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.frNameChangePassengerClMainChangeName);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the general invalidate flag in the mapping. The child is
                // invalidated as well, so the next pass refreshes both.
                mDirtyFlags = 0x2L;
        }
        frNameChangePassengerClMainChangeName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is still pending while the child has work queued, even if its own flags are
        // clear.
        if (frNameChangePassengerClMainChangeName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so the child follows the same lifecycle for any
        // lifecycle-aware observation it does.
        frNameChangePassengerClMainChangeName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, and it is the included binding. Other ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFrNameChangePassengerClMainChangeName((com.weltatix.mobile.databinding.ItemPassengerNameChangeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrNameChangePassengerClMainChangeName(com.weltatix.mobile.databinding.ItemPassengerNameChangeBinding FrNameChangePassengerClMainChangeName, int fieldId) {
        switch (fieldId) {
            // A change reported as BR._all sets flag 0 and returns true, which tells the base
            // class to schedule a rebind. Any other field id leaves the flags untouched.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that arrives during the
            // child's pass sets a fresh flag rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(frNameChangePassengerClMainChangeName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frNameChangePassengerClMainChangeName
        flag 1 (0x2L): null
    flag mapping end*/
}
