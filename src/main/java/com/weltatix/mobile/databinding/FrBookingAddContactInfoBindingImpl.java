/*
 * A concrete binding for the contact information layout, with no variables or expressions.
 * Construction maps the inflated tree into a 27-slot array using the static id table. It then
 * passes each typed view to the superclass in field order, tags the root with this binding and
 * schedules a first rebind. Dirty state is a single flag: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingAddContactInfoBindingImpl extends FrBookingAddContactInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow view order in the layout from 1 to 26; slot 0 is kept for the root
     * ConstraintLayout held in mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no included layout needs its own binding here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAddContactInfo_svScroll, 1);
        sViewsWithIds.put(R.id.frAddContactInfo_spnProgram, 2);
        sViewsWithIds.put(R.id.frAddContactInfo_ivSpinnerArrow, 3);
        sViewsWithIds.put(R.id.frAddContactInfo_tiAddNameSurName, 4);
        sViewsWithIds.put(R.id.frAddContactInfo_etAddNameSurName, 5);
        sViewsWithIds.put(R.id.frAddContactInfo_tiAddEmail, 6);
        sViewsWithIds.put(R.id.frAddContactInfo_etAddEmail, 7);
        sViewsWithIds.put(R.id.frAddContactInfo_tiCountryCode, 8);
        sViewsWithIds.put(R.id.frAddContactInfo_etCountryCode, 9);
        sViewsWithIds.put(R.id.frAddContactInfo_tiPhoneNumber, 10);
        sViewsWithIds.put(R.id.frAddContactInfo_etPhoneNumber, 11);
        sViewsWithIds.put(R.id.frAddNewPassenger_tvPromotionMessage, 12);
        sViewsWithIds.put(R.id.frAddNewPassenger_cbEmail, 13);
        sViewsWithIds.put(R.id.frAddNewPassenger_cbSms, 14);
        sViewsWithIds.put(R.id.frAddNewPassenger_llQuickRegister, 15);
        sViewsWithIds.put(R.id.frAddContactInfo_llQuickSignUp, 16);
        sViewsWithIds.put(R.id.frAddContactInfo_cbBlueCheckMilesSmiles, 17);
        sViewsWithIds.put(R.id.frAddContactInfo_tvRegisterForMiles, 18);
        sViewsWithIds.put(R.id.frAddContactInfo_ivMilesSmiles, 19);
        sViewsWithIds.put(R.id.frAddContactInfo_tvContactInformation, 20);
        sViewsWithIds.put(R.id.frAddContactInfo_vDivider, 21);
        sViewsWithIds.put(R.id.frAddContactInfo_tiPassword, 22);
        sViewsWithIds.put(R.id.frAddContactInfo_etPassword, 23);
        sViewsWithIds.put(R.id.frAddContactInfo_tiCheckPassword, 24);
        sViewsWithIds.put(R.id.frAddContactInfo_etCheckPassword, 25);
        sViewsWithIds.put(R.id.frAddContactInfo_btnContinue, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FrBookingAddContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the highest slot, 26, plus one; mapBindings sizes the array with it, so any slot
        // beyond 26 requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FrBookingAddContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass fields, not slots: the first argument is bindings[26], the
        // continue button, and the last is bindings[12], the promotion message. Swapping two
        // entries of the same type would still compile but would attach the wrong view.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[26]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[17]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[5]
            , (com.weltatix.mobile.widget.TEdittext) bindings[25]
            , (com.weltatix.mobile.widget.TEdittext) bindings[9]
            , (com.weltatix.mobile.widget.TEdittext) bindings[23]
            , (com.weltatix.mobile.widget.TEdittext) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (com.weltatix.mobile.widget.TSpinner) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (com.weltatix.mobile.widget.TTextInput) bindings[6]
            , (com.weltatix.mobile.widget.TTextInput) bindings[4]
            , (com.weltatix.mobile.widget.TTextInput) bindings[24]
            , (com.weltatix.mobile.widget.TTextInput) bindings[8]
            , (com.weltatix.mobile.widget.TTextInput) bindings[22]
            , (com.weltatix.mobile.widget.TTextInput) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag lets setRootTag store this binding on the root view, where it
        // can later be looked up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings through requestRebind.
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
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
