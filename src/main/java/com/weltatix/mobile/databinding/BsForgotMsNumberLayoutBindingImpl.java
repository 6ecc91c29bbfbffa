/*
 * Concrete data-binding class for a layout with 61 tracked views and no bound expressions. A
 * static table maps each view id to a slot in an object array. The public constructor has
 * mapBindings fill that array by walking the root's view tree, and the private constructor casts
 * each slot and passes it to the superclass in a fixed positional order. After that the dirty flag
 * is the only state: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without writing to any view. setVariable stores nothing and no
 * observable field is registered.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

/**
 * Adds to its superclass only the slot table, the constructors that fill the inherited view
 * fields, and the dirty-flag bookkeeping.
 */
public class BsForgotMsNumberLayoutBindingImpl extends BsForgotMsNumberLayoutBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array, and slots 1 through 60 each
     * appear once. Slot 0 has no id entry and is filled from the view's binding tag, which the
     * constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // SparseIntArray.put replaces the value for a repeated key, so two entries with the same
        // id would leave one slot unfilled and its field null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsForgotMSNumber_clTitle, 1);
        sViewsWithIds.put(R.id.imageView8, 2);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvTitle, 3);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvTopDesc, 4);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvSelectContact, 5);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator, 6);
        sViewsWithIds.put(R.id.bsForgotMSNumber_cvSelectContact, 7);
        sViewsWithIds.put(R.id.bsForgotMSNumber_clEmailBox, 8);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvEmailDesc, 9);
        sViewsWithIds.put(R.id.bsForgotMSNumber_etEmail, 10);
        sViewsWithIds.put(R.id.bsForgotMSNumber_ivDeleteEmail, 11);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvEmailSelectWarning, 12);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvEmailSelectError, 13);
        sViewsWithIds.put(R.id.bsForgotMSNumber_clTcknBox, 14);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvTcknDesc, 15);
        sViewsWithIds.put(R.id.bsForgotMSNumber_etTckn, 16);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvTcknSelectWarning, 17);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvTcknSelectError, 18);
        sViewsWithIds.put(R.id.bsForgotMSNumber_clJustMSBox, 19);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator2, 20);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvMsNeededWarning, 21);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvJustMsDesc, 22);
        sViewsWithIds.put(R.id.bsForgotMSNumber_llTK, 23);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvPrefix, 24);
        sViewsWithIds.put(R.id.bsForgotMSNumber_etJustMS, 25);
        sViewsWithIds.put(R.id.bsForgotMSNumber_ivDeleteJustMs, 26);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvMsSelectError, 27);
        sViewsWithIds.put(R.id.bsForgotMSNumber_clMSBox, 28);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvMsDesc, 29);
        sViewsWithIds.put(R.id.bsForgotMSNumber_llTK2, 30);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvPrefix2, 31);
        sViewsWithIds.put(R.id.bsForgotMSNumber_etMS, 32);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvJustMsSelectError, 33);
        sViewsWithIds.put(R.id.bsForgotMSNumber_ivDeleteMs, 34);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvBirthDesc, 35);
        sViewsWithIds.put(R.id.bsForgotMSNumber_llBirth, 36);
        sViewsWithIds.put(R.id.bsForgotMSNumber_etBirth, 37);
        sViewsWithIds.put(R.id.bsForgotMSNumber_ivDeleteBirth, 38);
        sViewsWithIds.put(R.id.itemReissuePassenger_birthSeparator, 39);
        sViewsWithIds.put(R.id.bsForgotMSNumber_ivCalendar, 40);
        sViewsWithIds.put(R.id.bsForgotMSNumber_clContactSelection, 41);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator3, 42);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvWarningTitle, 43);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvWarningDesc, 44);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator6, 45);
        sViewsWithIds.put(R.id.bsForgotMSNumber_rlPhoneAll, 46);
        sViewsWithIds.put(R.id.bsForgotMSNumber_rlPhone, 47);
        sViewsWithIds.put(R.id.bsForgotMSNumber_rbPhone, 48);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvPhone, 49);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvPhoneMasked, 50);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator4, 51);
        sViewsWithIds.put(R.id.bsForgotMSNumber_rlEmailAll, 52);
        sViewsWithIds.put(R.id.bsForgotMSNumber_rlEmail, 53);
        sViewsWithIds.put(R.id.bsForgotMSNumber_rbEmail, 54);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvEmail, 55);
        sViewsWithIds.put(R.id.bsForgotMSNumber_tvEmailMasked, 56);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator5, 57);
        sViewsWithIds.put(R.id.bsForgotMSNumber_llButtons, 58);
        sViewsWithIds.put(R.id.bsForgotMSNumber_btnCancel, 59);
        sViewsWithIds.put(R.id.bsForgotMSNumber_btnContinue, 60);
    }

    /**
     * The 61 is the array length, one more than the highest slot, 60. If a view is added with slot
     * 61 in the table, this count must rise to 62, because the count has to stay above every slot
     * listed.
     */
    public BsForgotMsNumberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are matched by position and many share a type, so a swapped index still compiles
     * but puts the wrong view in a field. For example, slot 59 goes to the first TButton parameter
     * and slot 60 to the second. The 0 is the number of observable local fields, which matches
     * onFieldChange never reacting. A null slot still casts without error, so a missing view shows
     * up only when its field is used.
     */
    private BsForgotMsNumberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[59]
            , (com.weltatix.mobile.widget.TButton) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[37]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[10]
            , (com.weltatix.mobile.widget.TEdittext) bindings[25]
            , (com.weltatix.mobile.widget.TEdittext) bindings[32]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RadioButton) bindings[54]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (com.weltatix.mobile.widget.TTextView) bindings[35]
            , (com.weltatix.mobile.widget.TTextView) bindings[55]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[56]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[49]
            , (com.weltatix.mobile.widget.TTextView) bindings[50]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[44]
            , (com.weltatix.mobile.widget.TTextView) bindings[43]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[45]
            );
        // Removes the binding tag from the slot-0 container now that mapBindings has located it.
        bsForgotMSNumberClBox.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Java runs field initializers as soon as super returns, so mDirtyFlags is already all
        // ones here. invalidateAll lowers it to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags after construction holds this instance's lock, which
        // keeps the flag consistent with executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, and it only schedules the rebind rather than running
        // executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the initial all-ones value and the 1
            // from invalidateAll return true until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and true is returned for every variableId, so callers never see a
        // rejection.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered in the constructor, no field change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag. No view is updated, so the views keep whatever the inflated layout
        // gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, and this class only distinguishes zero from nonzero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
