/*
 * Concrete binding for fr_profile_passenger_detail: one walk of the view tree fills a 25-slot
 * array, the top RelativeLayout goes to slot 0 and the 24 id-bearing views are passed to the
 * parent constructor. The layout has no variables or expressions, so rebinding only sets and
 * clears a one-bit dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrProfilePassengerDetailBindingImpl extends FrProfilePassengerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 24 in layout order, with slot 0 for the top view, hence the array
        // size of 25. For example, frPassengerDetail_etName sits in slot 6, and bindings[6]
        // becomes frPassengerDetailEtName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frPassengerDetail_rlToolbar, 1);
        sViewsWithIds.put(R.id.frPassengerDetail_ivClose, 2);
        sViewsWithIds.put(R.id.frPassengerDetail_svScroll, 3);
        sViewsWithIds.put(R.id.frPassengerDetail_cvCheckBoxTitle, 4);
        sViewsWithIds.put(R.id.frPassengerDetail_tiName, 5);
        sViewsWithIds.put(R.id.frPassengerDetail_etName, 6);
        sViewsWithIds.put(R.id.frPassengerDetail_tiSurname, 7);
        sViewsWithIds.put(R.id.frPassengerDetail_etSurname, 8);
        sViewsWithIds.put(R.id.frPassengerDetail_etEmail, 9);
        sViewsWithIds.put(R.id.frPassengerDetail_etDateOfBirth, 10);
        sViewsWithIds.put(R.id.frProfileDetail_cvsFfpPrograme, 11);
        sViewsWithIds.put(R.id.pleaseSelectFFProgram, 12);
        sViewsWithIds.put(R.id.frPassengerDetail_etFFNumber, 13);
        sViewsWithIds.put(R.id.frPassengerDetail_cvCheckBoxCitizen, 14);
        sViewsWithIds.put(R.id.frPassengerDetail_llTcknHes, 15);
        sViewsWithIds.put(R.id.frPassengerDetail_tiTCKN, 16);
        sViewsWithIds.put(R.id.frPassengerDetail_etTckn, 17);
        sViewsWithIds.put(R.id.frPassengerDetail_tiHES, 18);
        sViewsWithIds.put(R.id.frPassengerDetail_etHES, 19);
        sViewsWithIds.put(R.id.frPassengerDetail_llButtons, 20);
        sViewsWithIds.put(R.id.frPassengerDetail_clCompanionConfirmContainer, 21);
        sViewsWithIds.put(R.id.frPassengerDetail_cbCompanionConfirm, 22);
        sViewsWithIds.put(R.id.frPassengerDetail_btnDelete, 23);
        sViewsWithIds.put(R.id.frPassengerDetail_btnUpdate, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfilePassengerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and places each view whose id is in the table into its slot.
        // A view absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FrProfilePassengerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: bindings[23]
        // (btnDelete) comes first and bindings[24] (btnUpdate) second.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[23]
            , (com.weltatix.mobile.widget.TButton) bindings[24]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[14]
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[4]
            , (com.weltatix.mobile.widget.TEdittext) bindings[10]
            , (com.weltatix.mobile.widget.TEdittext) bindings[9]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[19]
            , (com.weltatix.mobile.widget.TEdittext) bindings[6]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[18]
            , (com.weltatix.mobile.widget.TTextInput) bindings[5]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[16]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag that mapBindings used to recognise this root view.
        this.mboundView0.setTag(null);
        // setRootTag lets the binding be looked up later from the root view. invalidateAll then
        // sets the flag to 1 and requests the first rebind.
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
        // mDirtyFlags starts with every bit set; after the constructor it is 1 and after
        // executeBindings it is 0, so only the last state reports no pending work.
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
        // No observable fields are registered (local field count 0), so there is never anything to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to push into views, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
