/*
 * Concrete binding for the add-passenger layout, which declares no variables or expressions.
 * mapBindings collects eight views: the ConstraintLayout root in slot 0 and the seven id-tagged
 * views in slots 1 to 7. The constructor hands those views to the abstract class in the parameter
 * order it expects. The single dirty bit only schedules a pass, and executeBindings just clears it
 * without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class LayoutAgencyAddPassengerBindingImpl extends LayoutAgencyAddPassengerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the untagged
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAgencyAddPassenger_tiETicketHint, 1);
        sViewsWithIds.put(R.id.layoutAgencyAddPassenger_etETicket, 2);
        sViewsWithIds.put(R.id.layoutAgencyAddPassenger_tvETicketErrorMessage, 3);
        sViewsWithIds.put(R.id.layoutAgencyAddPassenger_tiSurnameHint, 4);
        sViewsWithIds.put(R.id.layoutAgencyAddPassenger_etSurname, 5);
        sViewsWithIds.put(R.id.layoutAgencyAddPassenger_tvSurnameErrorMessage, 6);
        sViewsWithIds.put(R.id.layoutAgencyAddPassenger_btnAddPassenger, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutAgencyAddPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots = the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAgencyAddPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not slot order; for example, the
        // button comes first but sits in slot 7.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[7]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[2]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit is enough to mark the layout as needing a pass.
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
        // No variables exist here, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
