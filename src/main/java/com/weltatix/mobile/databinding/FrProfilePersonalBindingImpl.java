/*
 * Binds the personal-profile layout's views to the fields of FrProfilePersonalBinding, with no
 * data variables involved. The static id table and mapBindings turn the inflated tree into a
 * 66-slot array. The private constructor casts each slot and hands it to the superclass in
 * parameter order, and keeps the two untagged containers locally. Construction ends with
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then only
 * clears the dirty flags, because there are no expressions to evaluate, and the instance lock
 * guards every access to those flags.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProfilePersonalBindingImpl extends FrProfilePersonalBinding {

    /**
     * No included layouts are declared through this table. The nested confirmation layout in slot
     * 2 is found through the id map instead and bound by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array.
    static {
        sIncludes = null;
        // Indexes start at 2 because slot 0 holds the root RelativeLayout and slot 1 the inner
        // LinearLayout, and neither is looked up by id here.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the root view of the included confirmation layout. The constructor wraps it
        // with ItemConfirmationCheckboxesBinding.bind, or passes null when no such view was found.
        sViewsWithIds.put(R.id.frProfile_llConfirmation, 2);
        // Worked example: the view with id frProfile_btnContinue lands in bindings[3]. The
        // constructor casts it to TButton and passes it as the last view argument, just before the
        // included binding.
        sViewsWithIds.put(R.id.frProfile_btnContinue, 3);
        sViewsWithIds.put(R.id.frPersonal_nsvRoot, 4);
        sViewsWithIds.put(R.id.frPersonal_rlMailVerification, 5);
        sViewsWithIds.put(R.id.frPersonal_ivError, 6);
        sViewsWithIds.put(R.id.frPersonal_tvMailVerification, 7);
        sViewsWithIds.put(R.id.frPersonal_rlMailVerificationSuccess, 8);
        sViewsWithIds.put(R.id.frPersonal_ivSuccess, 9);
        sViewsWithIds.put(R.id.frPersonal_tvMailVerificationSuccess, 10);
        sViewsWithIds.put(R.id.frPersonal_tvMemberShip, 11);
        sViewsWithIds.put(R.id.frPersonal_etMemberShip, 12);
        sViewsWithIds.put(R.id.frPersonal_cvsCitizen, 13);
        sViewsWithIds.put(R.id.frPersonal_tvCitizenError, 14);
        sViewsWithIds.put(R.id.frPersonal_tilTckn, 15);
        sViewsWithIds.put(R.id.frPersonal_etTckn, 16);
        sViewsWithIds.put(R.id.frPersonal_cvsLanguage, 17);
        sViewsWithIds.put(R.id.frPersonal_tvLanguageError, 18);
        // Only the id resource matters for the lookup, not its prefix. Slot 19 is later cast to
        // CVCheckBoxControl.
        sViewsWithIds.put(R.id.frApis_cvcAddressType, 19);
        sViewsWithIds.put(R.id.frPersonal_tvAddresTypeError, 20);
        sViewsWithIds.put(R.id.frPersonal_tvAddress, 21);
        sViewsWithIds.put(R.id.frPersonal_tilAddress, 22);
        sViewsWithIds.put(R.id.frPersonal_etAddress, 23);
        sViewsWithIds.put(R.id.frPersonal_tvPostCode, 24);
        sViewsWithIds.put(R.id.frPersonal_tilPostCode, 25);
        sViewsWithIds.put(R.id.frPersonal_etPostCode, 26);
        sViewsWithIds.put(R.id.frPersonal_cvsCountry, 27);
        sViewsWithIds.put(R.id.frPersonal_tvCountryError, 28);
        sViewsWithIds.put(R.id.frPersonal_cvsState, 29);
        sViewsWithIds.put(R.id.frPersonal_tvStateError, 30);
        sViewsWithIds.put(R.id.frPersonal_cvsCity, 31);
        sViewsWithIds.put(R.id.frPersonal_tvCityError, 32);
        sViewsWithIds.put(R.id.frPersonal_cvsArea, 33);
        sViewsWithIds.put(R.id.frPersonal_tvAreaError, 34);
        sViewsWithIds.put(R.id.frPersonal_clPhoneNumber, 35);
        sViewsWithIds.put(R.id.frPersonal_tvPhoneCountry, 36);
        sViewsWithIds.put(R.id.frPersonal_tilPhoneCountry, 37);
        sViewsWithIds.put(R.id.frPersonal_etPhoneCountry, 38);
        sViewsWithIds.put(R.id.frPersonal_tilPhoneNumber, 39);
        sViewsWithIds.put(R.id.frPersonal_etPhoneNumber, 40);
        sViewsWithIds.put(R.id.frPersonal_clMobilePhoneNumber, 41);
        sViewsWithIds.put(R.id.frPersonal_tvMobileCountry, 42);
        sViewsWithIds.put(R.id.frPersonal_tilMobileCountry, 43);
        sViewsWithIds.put(R.id.frPersonal_etMobileCountry, 44);
        sViewsWithIds.put(R.id.frPersonal_tilMobilePhoneNumber, 45);
        sViewsWithIds.put(R.id.frPersonal_etMobilePhoneNumber, 46);
        sViewsWithIds.put(R.id.frPersonal_tvMail, 47);
        sViewsWithIds.put(R.id.frPersonal_tilMail, 48);
        sViewsWithIds.put(R.id.frPersonal_etMail, 49);
        sViewsWithIds.put(R.id.frPersonal_clCommunicationType, 50);
        sViewsWithIds.put(R.id.frPersonal_tvCommunicationType, 51);
        sViewsWithIds.put(R.id.frPersonal_ivArrow, 52);
        sViewsWithIds.put(R.id.frPersonal_tvCommunicationTypeError, 53);
        sViewsWithIds.put(R.id.frApis_cvcMartialStatus, 54);
        sViewsWithIds.put(R.id.frPersonal_tvMartialStatusError, 55);
        sViewsWithIds.put(R.id.frPersonal_clWeddingAnniversary, 56);
        sViewsWithIds.put(R.id.frPersonal_tvWeddingAnniversary, 57);
        sViewsWithIds.put(R.id.frPersonal_tilWeddingAnniversary, 58);
        sViewsWithIds.put(R.id.frPersonal_etWeddingAnniversary, 59);
        sViewsWithIds.put(R.id.frPersonal_PassPrograms, 60);
        sViewsWithIds.put(R.id.frPersonal_termsConditions, 61);
        sViewsWithIds.put(R.id.frPersonal_llTerms, 62);
        sViewsWithIds.put(R.id.frPersonal_cbTerms, 63);
        sViewsWithIds.put(R.id.frPersonal_tvTerms, 64);
        // The highest index, 65, fixes the array size of 66 passed to mapBindings. A new entry
        // needs the next free index and a matching size increase.
        sViewsWithIds.put(R.id.frPersonal_llTermsError, 65);
    }
    /**
     * Outermost view, taken from slot 0; kept in a field so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Container taken from slot 1, also read from the array and not exposed to callers.
     */
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the single bit 0x1,
     * and executeBindings resets it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root once and returns the slot array that the private
     * constructor consumes.
     */
    public FrProfilePersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 must stay one greater than the highest index in sViewsWithIds; otherwise a registered
        // index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private FrProfilePersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameters exactly. A
        // swapped index either throws ClassCastException or assigns the wrong view to a field. The
        // 0 is the local field count, because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[19]
            , (com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl) bindings[54]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[33]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[13]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[31]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[27]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[17]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[29]
            , (com.weltatix.mobile.widget.TEdittext) bindings[23]
            , (com.weltatix.mobile.widget.TEdittext) bindings[49]
            , (com.weltatix.mobile.widget.TEdittext) bindings[12]
            , (com.weltatix.mobile.widget.TEdittext) bindings[44]
            , (com.weltatix.mobile.widget.TEdittext) bindings[46]
            , (com.weltatix.mobile.widget.TEdittext) bindings[38]
            , (com.weltatix.mobile.widget.TEdittext) bindings[40]
            , (com.weltatix.mobile.widget.TEdittext) bindings[26]
            , (com.weltatix.mobile.widget.TEdittext) bindings[16]
            , (com.weltatix.mobile.widget.TEdittext) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[61]
            , (com.weltatix.mobile.widget.TTextInput) bindings[22]
            , (com.weltatix.mobile.widget.TTextInput) bindings[48]
            , (com.weltatix.mobile.widget.TTextInput) bindings[43]
            , (com.weltatix.mobile.widget.TTextInput) bindings[45]
            , (com.weltatix.mobile.widget.TTextInput) bindings[37]
            , (com.weltatix.mobile.widget.TTextInput) bindings[39]
            , (com.weltatix.mobile.widget.TTextInput) bindings[25]
            , (com.weltatix.mobile.widget.TTextInput) bindings[15]
            , (com.weltatix.mobile.widget.TTextInput) bindings[58]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[34]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[32]
            , (com.weltatix.mobile.widget.TTextView) bindings[51]
            , (com.weltatix.mobile.widget.TTextView) bindings[53]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[47]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[55]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[42]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[36]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[64]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[57]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , bindings[2] != null ? ItemConfirmationCheckboxesBinding.bind((android.view.View) bindings[2]) : null
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Resets the view's tag to null once the view has been picked up from the array.
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings, so flag reads
        // and writes from different threads don't interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It only schedules the rebind rather than running
        // executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted without storing anything and
        // the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever triggers a rebind
        // from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind, since there are no expressions to push into
            // views. After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
