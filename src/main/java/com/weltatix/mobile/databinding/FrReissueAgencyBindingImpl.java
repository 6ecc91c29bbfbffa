/*
 * Concrete binding for fr_reissue_agency: it locates the layout's views once, passes them to the
 * abstract parent, and delegates all binding work to the included add-passenger binding. The
 * include sits inside a ConstraintLayout at slot 1 that has no entry in the id table, so that
 * container is kept as mboundView1. Slot 0, the root, becomes the parent's main-view field.
 * mDirtyFlags is read and written under the instance lock: it gains 0x1 when the child reports a
 * change and is set to 0x2 by invalidateAll. executeBindings zeroes it and then runs the child's
 * pending bindings.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrReissueAgencyBindingImpl extends FrReissueAgencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 the include's container, 2 the included binding, and 3 to 13
        // the views in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include is inside the view at index 1, not the root; its binding goes to slot 2, and
        // the layout name and id tell mapBindings which binding class to create.
        sIncludes.setIncludes(1, 
            new String[] {"layout_agency_add_passenger"},
            new int[] {2},
            new int[] {R.layout.layout_agency_add_passenger});
        // Each index must match the cast at the same position in the private constructor; a
        // mismatch puts the wrong view in a field or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAgencyIRR_svScroll, 3);
        sViewsWithIds.put(R.id.frAgencyIRR_infoTitle, 4);
        sViewsWithIds.put(R.id.frAgencyIRR_infoDesc, 5);
        sViewsWithIds.put(R.id.frPnr_dividerView, 6);
        sViewsWithIds.put(R.id.frAgencyIRR_clPnrHint, 7);
        sViewsWithIds.put(R.id.frPnr_tiPnrHint, 8);
        sViewsWithIds.put(R.id.frAgencyIRR_etPnr, 9);
        sViewsWithIds.put(R.id.frAgencyIRR_dividerView2, 10);
        sViewsWithIds.put(R.id.frAgencyIRR_llPassengerContainer, 11);
        sViewsWithIds.put(R.id.frAgencyIRR_llBottom, 12);
        sViewsWithIds.put(R.id.frAgencyIRR_btnConfirm, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root's view tree once and returns the filled 14-slot array.
     */
    public FrReissueAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrReissueAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the included add-passenger binding, matching the single case
        // in onFieldChange.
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
        // Makes this binding the child's container, so rebinds the child requests are routed
        // through this binding.
        setContainedBinding(this.frAgencyIRRCvAddPassenger);
        // Clears the layout tags mapBindings read on the root and on the include's container.
        this.frAgencyIRRMainView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        // Runs last because invalidateAll touches frAgencyIRRCvAddPassenger, which must already be
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after a child change the flags are 0x1; invalidateAll leaves exactly
                // 0x2, and either value makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        frAgencyIRRCvAddPassenger.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending even when its own flags are 0.
        if (frAgencyIRRCvAddPassenger.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout's bindings on the same lifecycle owner.
        frAgencyIRRCvAddPassenger.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrAgencyIRRCvAddPassenger((com.weltatix.mobile.databinding.LayoutAgencyAddPassengerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrAgencyIRRCvAddPassenger(com.weltatix.mobile.databinding.LayoutAgencyAddPassengerBinding FrAgencyIRRCvAddPassenger, int fieldId) {
        // Only fieldId 0, the catch-all change id, sets bit 0x1 and asks for a rebind; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroed before the child pass, so a change raised during that pass sets a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frAgencyIRRCvAddPassenger);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and its value discarded; this binding holds no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frAgencyIRRCvAddPassenger
        flag 1 (0x2L): null
    flag mapping end*/
}
