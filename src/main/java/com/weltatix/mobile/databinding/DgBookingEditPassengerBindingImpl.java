/*
 * Concrete binding for dg_booking_edit_passenger. The constructor walks the root view once with
 * mapBindings, which fills a 24-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 23
 * come from the id-to-slot table in the static block. The private constructor casts those slots
 * into the superclass's view parameters. The dirty-flag methods follow the ViewDataBinding rebind
 * protocol. Construction marks the binding dirty and requests a rebind, and executeBindings clears
 * the flag. Because there are no variables or expressions, the rebind changes no view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class DgBookingEditPassengerBindingImpl extends DgBookingEditPassengerBinding  {

    /**
     * Null because the layout pulls in no included layouts that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot where mapBindings stores that view. Slot numbers must stay
        // unique and below the array size passed to mapBindings, and each one must match the index
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dgBookingEditPassenger_vToolbar, 1);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_title, 2);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_ivClose, 3);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_svScroll, 4);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_tiAddName, 5);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_etAddName, 6);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_tiAddLastName, 7);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_etAddLastName, 8);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_genderFormCheckBox, 9);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_tiAddDateOfBirth, 10);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_etAddDateOfBirth, 11);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_tiAddEmail, 12);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_etAddEmail, 13);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_infantGroup, 14);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_tvCitizenship, 15);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_spnProgram, 16);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_tiAddFlyerNumber, 17);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_etAddFlyerNumber, 18);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_citizenShipFormCheckBox, 19);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_tiAddTCKN, 20);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_etAddTCKN, 21);
        sViewsWithIds.put(R.id.frPassengerDetail_btnDelete, 22);
        sViewsWithIds.put(R.id.frPassengerDetail_btnUpdate, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DgBookingEditPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots means 23 id'd views plus the root in slot 0. Example:
        // R.id.dgBookingEditPassenger_etAddName maps to 6, and mapBindings stores that view in
        // bindings[6]. That slot is passed as the sixth view argument, so it becomes
        // dgBookingEditPassengerEtAddName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DgBookingEditPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing in this layout is observed; the casts below reorder the
        // slots into the superclass's parameter order.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TFormCheckBox) bindings[19]
            , (com.weltatix.mobile.widget.TEdittext) bindings[11]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[18]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[6]
            , (com.weltatix.mobile.widget.TEdittext) bindings[21]
            , (com.weltatix.mobile.widget.TFormCheckBox) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.weltatix.mobile.widget.TTextInput) bindings[10]
            , (com.weltatix.mobile.widget.TTextInput) bindings[12]
            , (com.weltatix.mobile.widget.TTextInput) bindings[17]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[5]
            , (com.weltatix.mobile.widget.TTextInput) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (android.view.View) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[22]
            , (com.weltatix.mobile.widget.TButton) bindings[23]
            );
        // The top-level ConstraintLayout has no id entry, so it is taken from slot 0 rather than
        // from sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tag on the root layout once mapping has finished.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for the same view
        // returns this instance instead of building a new one.
        setRootTag(root);
        // Schedules the first pass so that hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on the binding because the flags can be read and cleared from other calls
        // (hasPendingBindings, executeBindings) that use the same lock.
        synchronized(this) {
                // Sets the single bit that marks everything stale. With no variables, no other bit
                // is ever used.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it at once, so
        // several invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a rebind is still pending. There are no included bindings to
        // check, so the check ends here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, so no value passed in ever reaches a view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty or triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags, which ends the pending state. No expression is evaluated, so each view
        // keeps whatever the XML or other code set on it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
