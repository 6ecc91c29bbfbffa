/*
 * Binds the views of the name-change approval layout to typed fields and nests the passenger
 * name-change item binding inside it. It binds no variables of its own. The constructor maps the
 * inflated hierarchy into a 15-slot array, hands the typed views to the superclass, and registers
 * the included binding as a contained binding. One long of dirty flags tracks pending work: bit
 * 0x1 records a whole-object change reported by the included binding, and bit 0x2 records a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * act on the included binding, so the nested layout stays in step with this one.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.BR;
import com.weltatix.mobile.R;

public class BsNameChangePassengerApprovalBindingImpl extends BsNameChangePassengerApprovalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 15 matches the slot count passed to mapBindings. setIncludes declares that the view
        // in slot 1 hosts the item_passenger_name_change layout and that its binding lands in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"item_passenger_name_change"}, new int[]{2},
                new int[]{R.layout.item_passenger_name_change});
        // Maps each view id to its slot in the bindings array. These ids take slots 3 to 14. Slot
        // 0 is the root, slot 1 hosts the include and slot 2 holds the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_clTitle, 3);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_ivTitle, 4);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_tvTitle, 5);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_container, 6);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_clDesc, 7);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_tvDesc, 8);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_clTermsAndConditions, 9);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_cbTermsAndConditions, 10);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_tvTermsAndConditions, 11);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_clButtons, 12);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_btnCancel, 13);
        sViewsWithIds.put(R.id.bsNameChangePassengerApproval_btnContinue, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * -1L sets every bit, so the binding counts as pending from construction. invalidateAll then
     * overwrites it with 2.
     */
    private long mDirtyFlags = -1L;

    public BsNameChangePassengerApprovalBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BsNameChangePassengerApprovalBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the local field count and reserves field id 0, which onFieldChange routes to
        // the included binding. Each cast reads the slot assigned in sViewsWithIds; for example,
        // slot 13 is the btnCancel id and slot 14 is the btnContinue id. Reordering either the
        // slots or the casts would hand the superclass the wrong view.
        super(bindingComponent, root, 1, (com.weltatix.mobile.widget.TButton) bindings[13],
                (com.weltatix.mobile.widget.TButton) bindings[14],
                (com.weltatix.mobile.widget.TCheckBox) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (com.weltatix.mobile.databinding.ItemPassengerNameChangeBinding) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (com.weltatix.mobile.widget.TTextView) bindings[8],
                (com.weltatix.mobile.widget.TTextView) bindings[11],
                (com.weltatix.mobile.widget.TTextView) bindings[5]);
        // Registers the include as field 0, so its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.bsNameChangePassengerApprovalClMainChangeName);
        this.bsNameChangePassengerApprovalClRoot.setTag(null);
        // Slot 1 is kept privately instead of being exposed. Per setIncludes, it is the container
        // that hosts the included item layout.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind before the object is handed out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards any pending 0x1 bit. That is harmless, because the next line
            // invalidates the include directly.
            mDirtyFlags = 2;
        }
        bsNameChangePassengerApprovalClMainChangeName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so callers that wait on this binding
        // also wait for the nested one.
        if (bsNameChangePassengerApprovalClMainChangeName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the nested binding follows the same lifecycle as this
        // one.
        bsNameChangePassengerApprovalClMainChangeName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding, is observed. Any other id returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBsNameChangePassengerApprovalClMainChangeName(
                        (com.weltatix.mobile.databinding.ItemPassengerNameChangeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBsNameChangePassengerApprovalClMainChangeName(
            com.weltatix.mobile.databinding.ItemPassengerNameChangeBinding BsNameChangePassengerApprovalClMainChangeName,
            int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change
            // reported for any specific field id falls through and returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags first means that a change arriving during the pass sets them
            // again rather than being lost. With no expressions of its own, the only work left is
            // running the include's pending bindings immediately.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(bsNameChangePassengerApprovalClMainChangeName);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything, since this layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
