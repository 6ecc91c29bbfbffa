/*
 * Builds the concrete binding for the agency PNR screen. Static tables give the root slot 0, a
 * ConstraintLayout that hosts the add-passenger include slot 1, that include's binding slot 2, and
 * each id-bearing view a slot from 3 to 13. The constructor casts those slots into the inherited
 * fields and keeps slot 1 in a private field. No binding expressions run here, so the dirty flags
 * only track invalidation and changes in the included binding, and executeBindings just clears
 * them and runs the include's bindings.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.BR;
import com.weltatix.mobile.R;

public class FrCheckinAgencyPnrBindingImpl extends FrCheckinAgencyPnrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 1 and its binding goes to slot 2. There are 14
        // slots in all, matching the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_agency_add_passenger"},
            new int[] {2},
            new int[] {R.layout.layout_agency_add_passenger});
        // Each id maps to its slot. For example, frAgencyPnr_btnConfirm goes to 13, which the
        // constructor reads as bindings[13] and casts to TButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAgencyPnr_svScroll, 3);
        sViewsWithIds.put(R.id.frAgencyPnr_infoTitle, 4);
        sViewsWithIds.put(R.id.frAgencyPnr_infoDesc, 5);
        sViewsWithIds.put(R.id.frPnr_dividerView, 6);
        sViewsWithIds.put(R.id.frAgencyPnr_clPnrHint, 7);
        sViewsWithIds.put(R.id.frPnr_tiPnrHint, 8);
        sViewsWithIds.put(R.id.frAgencyPnr_etPnr, 9);
        sViewsWithIds.put(R.id.frAgencyPnr_dividerView2, 10);
        sViewsWithIds.put(R.id.frAgencyPnr_llPassengerContainer, 11);
        sViewsWithIds.put(R.id.frAgencyPnr_llBottom, 12);
        sViewsWithIds.put(R.id.frAgencyPnr_btnConfirm, 13);
    }
    /**
     * The include's parent view, which has no id entry and no inherited field. It is held here so
     * its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings fills the 14-slot array from the view tags and both static tables before the
     * private constructor reads it.
     */
    public FrCheckinAgencyPnrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 local field, the included binding at local id 0. Each cast must match the view at
     * its slot, or construction throws ClassCastException.
     */
    private FrCheckinAgencyPnrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.weltatix.mobile.databinding.LayoutAgencyAddPassengerBinding) bindings[2]
            , (android.view.View) bindings[10]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            );
        // Makes this binding the include's container, so rebind requests from the child are
        // handled here.
        setContainedBinding(this.frAgencyPnrCvAddPassenger);
        this.frAgencyPnrMainView.setTag(null);
        // Read from slot 1 after the inherited constructor returns, since that constructor takes
        // no parameter for this view.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every tag is cleared and the child is wired, and replaces the all-ones
        // initial flags with 0x2.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, the full-refresh bit, then invalidates the include and
     * schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        frAgencyPnrCvAddPassenger.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own flag is set or the include still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frAgencyPnrCvAddPassenger.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frAgencyPnrCvAddPassenger.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any variable id is accepted and reported as set, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrAgencyPnrCvAddPassenger((com.weltatix.mobile.databinding.LayoutAgencyAddPassengerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0x1 and returns true. For example, flags at 0 become 0x1, and
     * hasPendingBindings then reports true.
     */
    private boolean onChangeFrAgencyPnrCvAddPassenger(com.weltatix.mobile.databinding.LayoutAgencyAddPassengerBinding FrAgencyPnrCvAddPassenger, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before running the include's bindings, so changes made during the pass set
     * new bits.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(frAgencyPnrCvAddPassenger);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frAgencyPnrCvAddPassenger
        flag 1 (0x2L): null
    flag mapping end*/
}
