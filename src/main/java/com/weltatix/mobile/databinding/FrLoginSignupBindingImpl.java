/*
 * Builds the concrete binding for fr_login_signup. It walks the inflated tree once and collects
 * views into an array indexed by the slots in sViewsWithIds. It then hands each view to the parent
 * constructor as a typed field. It sets no variables and observes no fields, so its rebind cycle
 * only tracks a dirty flag. Construction calls invalidateAll, which sets the flag and requests a
 * rebind, and executeBindings later clears the flag without writing to any view. The views in
 * slots 0 to 2 have no entry in the id table and are kept in private fields instead.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrLoginSignupBindingImpl extends FrLoginSignupBinding  {

    /**
     * Null, so mapBindings treats no slot as an included layout; the view in slot 2 is still bound
     * separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.frSignup_etName
        // maps to 11, so bindings[11] is that view, and the constructor passes it on as
        // frSignupEtName. Slots here run from 3 to 55, leaving 0 to 2 for views found without an
        // id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frSignup_svScroll, 3);
        sViewsWithIds.put(R.id.frSignup_cvCheckBoxTitle, 4);
        sViewsWithIds.put(R.id.frSingup_tvTitleError, 5);
        sViewsWithIds.put(R.id.frSignup_cvsLanguage, 6);
        sViewsWithIds.put(R.id.frSingup_tvLanguageError, 7);
        sViewsWithIds.put(R.id.frSingup_cvsCitizen, 8);
        sViewsWithIds.put(R.id.frSingup_tvCitizenError, 9);
        sViewsWithIds.put(R.id.frSignup_tiName, 10);
        sViewsWithIds.put(R.id.frSignup_etName, 11);
        sViewsWithIds.put(R.id.frSignup_tiSurname, 12);
        sViewsWithIds.put(R.id.frSignup_etSurname, 13);
        sViewsWithIds.put(R.id.frSignup_tiTCKN, 14);
        sViewsWithIds.put(R.id.frSignup_etTCKN, 15);
        sViewsWithIds.put(R.id.frSignup_tiDateOfBirth, 16);
        sViewsWithIds.put(R.id.frSignup_etDateOfBirth, 17);
        sViewsWithIds.put(R.id.frSignup_llAddressType, 18);
        sViewsWithIds.put(R.id.frSignup_tiEmail, 19);
        sViewsWithIds.put(R.id.frSignup_etEmail, 20);
        sViewsWithIds.put(R.id.frSignup_cvsAddressType, 21);
        sViewsWithIds.put(R.id.frSignup_tvAddressTypeError, 22);
        sViewsWithIds.put(R.id.frSignup_tiAddress, 23);
        sViewsWithIds.put(R.id.frSignup_etAddress, 24);
        sViewsWithIds.put(R.id.frSignup_cvsCountry, 25);
        sViewsWithIds.put(R.id.frSignup_tvCountryError, 26);
        sViewsWithIds.put(R.id.frSignup_tvStateTitle, 27);
        sViewsWithIds.put(R.id.frSignup_cvsState, 28);
        sViewsWithIds.put(R.id.frSignup_tvStateError, 29);
        sViewsWithIds.put(R.id.frSignup_cvsCity, 30);
        sViewsWithIds.put(R.id.frSignup_tvCityError, 31);
        sViewsWithIds.put(R.id.frSignup_etPostCode, 32);
        sViewsWithIds.put(R.id.frSignup_tvAreaReq, 33);
        sViewsWithIds.put(R.id.frSignup_cvsArea, 34);
        sViewsWithIds.put(R.id.frSignup_tvAreaError, 35);
        sViewsWithIds.put(R.id.frSignup_tiPhoneCode, 36);
        sViewsWithIds.put(R.id.frSignup_etPhoneCode, 37);
        sViewsWithIds.put(R.id.frSignup_tiPhoneNumber, 38);
        sViewsWithIds.put(R.id.frSignUp_etPhoneNumber, 39);
        sViewsWithIds.put(R.id.frSignup_llMobilePhone, 40);
        sViewsWithIds.put(R.id.frSignup_tiMobilePhone, 41);
        sViewsWithIds.put(R.id.frSignup_etMobilePhoneCode, 42);
        sViewsWithIds.put(R.id.frSignup_tilMobilePhoneNumber, 43);
        sViewsWithIds.put(R.id.frSignUp_etMobilePhoneNumber, 44);
        sViewsWithIds.put(R.id.frSignup_tiPinCode, 45);
        sViewsWithIds.put(R.id.frSignup_etPinCode, 46);
        sViewsWithIds.put(R.id.frSignup_tiPinCode2, 47);
        sViewsWithIds.put(R.id.frSignup_etPinCode2, 48);
        sViewsWithIds.put(R.id.frSingup_llSecurityQuestion, 49);
        sViewsWithIds.put(R.id.frSignup_cvsSecurityQuestion, 50);
        sViewsWithIds.put(R.id.frSignup_tvSecurityQuestionError, 51);
        sViewsWithIds.put(R.id.frSignup_tiSecurityAnswer, 52);
        sViewsWithIds.put(R.id.frSignup_etSecurityAnswer, 53);
        sViewsWithIds.put(R.id.frSingup_tvSignUpGDPRInfo, 54);
        sViewsWithIds.put(R.id.frProfile_btnContinue, 55);
    }
    /**
     * Root RelativeLayout from slot 0; the parent class exposes no public field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * LinearLayout from slot 1; it is likewise private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding for the view in slot 2; it is null when mapBindings found no view for that slot.
     */
    @Nullable
    private final com.weltatix.mobile.databinding.ItemConfirmationCheckboxesBinding mboundView11;

    /**
     * Dirty bits for pending rebinds. The initial -1L sets every bit, but invalidateAll in the
     * constructor replaces it with 0x1L before any bind pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a 56-slot array (indices 0 to 55), filled using
     * sViewsWithIds and sIncludes, which the private constructor unpacks.
     */
    public FrLoginSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class the layout uses for that slot. Arguments follow the
     * parent constructor's parameter order, not slot order: slot 55 comes first because
     * frProfileBtnContinue is the first view parameter. The 0 registers no observable fields.
     */
    private FrLoginSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[55]
            , (com.weltatix.mobile.widget.TEdittext) bindings[44]
            , (com.weltatix.mobile.widget.TEdittext) bindings[39]
            , (com.weltatix.mobile.widget.TFormCheckBox) bindings[4]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[21]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[34]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[30]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[25]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[6]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[50]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[28]
            , (com.weltatix.mobile.widget.TEdittext) bindings[24]
            , (com.weltatix.mobile.widget.TEdittext) bindings[17]
            , (com.weltatix.mobile.widget.TEdittext) bindings[20]
            , (com.weltatix.mobile.widget.TEdittext) bindings[42]
            , (com.weltatix.mobile.widget.TEdittext) bindings[11]
            , (com.weltatix.mobile.widget.TEdittext) bindings[37]
            , (com.weltatix.mobile.widget.TEdittext) bindings[46]
            , (com.weltatix.mobile.widget.TEdittext) bindings[48]
            , (com.weltatix.mobile.widget.TEdittext) bindings[32]
            , (com.weltatix.mobile.widget.TEdittext) bindings[53]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ScrollView) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[23]
            , (com.weltatix.mobile.widget.TTextInput) bindings[16]
            , (com.weltatix.mobile.widget.TTextInput) bindings[19]
            , (com.weltatix.mobile.widget.TTextInput) bindings[41]
            , (com.weltatix.mobile.widget.TTextInput) bindings[10]
            , (com.weltatix.mobile.widget.TTextInput) bindings[36]
            , (com.weltatix.mobile.widget.TTextInput) bindings[38]
            , (com.weltatix.mobile.widget.TTextInput) bindings[45]
            , (com.weltatix.mobile.widget.TTextInput) bindings[47]
            , (com.weltatix.mobile.widget.TTextInput) bindings[52]
            , (com.weltatix.mobile.widget.TTextInput) bindings[12]
            , (com.weltatix.mobile.widget.TTextInput) bindings[14]
            , (com.weltatix.mobile.widget.TTextInput) bindings[43]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[35]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[51]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[8]
            , (android.widget.LinearLayout) bindings[49]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[54]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        // mapBindings has already placed this view in its slot, so its tag is cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Bound only when slot 2 holds a view, otherwise left null. The cast is needed because
        // bindings is an Object array.
        this.mboundView11 = bindings[2] != null ? com.weltatix.mobile.databinding.ItemConfirmationCheckboxesBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root view, so a later lookup of the binding from that root
        // finds this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for the first bind pass; hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // After construction, mDirtyFlags is read and written only under this instance's lock,
        // here, in hasPendingBindings and in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; asks the base class to run a bind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After construction the flags hold 0x1L, so this
            // returns true until executeBindings sets them to 0.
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
        // No local fields are observed, so a field change can never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written during this pass.
            mDirtyFlags = 0;
        }
    }
}
