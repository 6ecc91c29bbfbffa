/*
 * Binds the personal-information form layout to typed view fields and forwards binding work to its
 * one included button layout. The static tables tell mapBindings where each tagged or id'd view
 * lands in a 54-slot array, which the private constructor casts and hands to the superclass in its
 * parameter order. The included binding is registered as observed field 0, so its changes set bit
 * 0x1 in mDirtyFlags, while invalidateAll sets 0x2; executeBindings clears both and runs the
 * included binding's pending work. Lifecycle owner, invalidation and pending checks are each
 * passed down to the included binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrApisPersonalInfoBindingImpl extends FrApisPersonalInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 54 to match the array built in the public constructor: slot 0 is the root, slot 1
        // the view holding the include, slot 2 the included binding, and slots 3 to 53 the views
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The view in slot 1 contains one include of layout_engine_button; its binding object is
        // stored in slot 2, which the constructor casts to LayoutEngineButtonBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_engine_button"},
            new int[] {2},
            new int[] {R.layout.layout_engine_button});
        // Maps each view id to its array slot; for example the first-name edit text's id goes to
        // slot 5, and the constructor reads bindings[5] as a TEdittext. A new id here needs a free
        // slot below 54 and a matching constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPersonalInfo_svScroll, 3);
        sViewsWithIds.put(R.id.frPersonalInfo_tiFirstName, 4);
        sViewsWithIds.put(R.id.frPersonalInfo_etFirstName, 5);
        sViewsWithIds.put(R.id.frPersonalInfo_tiSurname, 6);
        sViewsWithIds.put(R.id.frPersonalInfo_etSurname, 7);
        sViewsWithIds.put(R.id.frPersonalInfo_tvNationality, 8);
        sViewsWithIds.put(R.id.frPersonalInfo_tsNationality, 9);
        sViewsWithIds.put(R.id.viewNationality, 10);
        sViewsWithIds.put(R.id.frPersonal_tvNationalityError, 11);
        sViewsWithIds.put(R.id.frPersonalInfo_tiDateofBirth, 12);
        sViewsWithIds.put(R.id.frPersonalInfo_etDateofBirth, 13);
        sViewsWithIds.put(R.id.frPersonalInfo_tfcGenderType, 14);
        sViewsWithIds.put(R.id.genderView, 15);
        sViewsWithIds.put(R.id.frPersonalInfo_tvGenderTypeError, 16);
        sViewsWithIds.put(R.id.frPersonalInfo_clCountryOfResidence, 17);
        sViewsWithIds.put(R.id.frPersonalInfo_tvCountryOfResidence, 18);
        sViewsWithIds.put(R.id.frPersonalInfo_tsCountryOfResidence, 19);
        sViewsWithIds.put(R.id.viewCountryOfResidence, 20);
        sViewsWithIds.put(R.id.frPersonalInfo_tvCountryOfResidenceError, 21);
        sViewsWithIds.put(R.id.groupDocumentType, 22);
        sViewsWithIds.put(R.id.frPersonalInfo_tfcDocumentType, 23);
        sViewsWithIds.put(R.id.viewDocumentType, 24);
        sViewsWithIds.put(R.id.frPersonalInfo_tvPassportInformationTitle, 25);
        sViewsWithIds.put(R.id.barrierDocumentNumber, 26);
        sViewsWithIds.put(R.id.frPersonalInfo_tiDocumentNumber, 27);
        sViewsWithIds.put(R.id.frPersonalInfo_etDocumentNumber, 28);
        sViewsWithIds.put(R.id.frPersonalInfo_clCountryOfIssue, 29);
        sViewsWithIds.put(R.id.frPersonalInfo_tvCountryOfIssue, 30);
        sViewsWithIds.put(R.id.frPersonalInfo_tsCountryOfIssue, 31);
        sViewsWithIds.put(R.id.viewCountryofIssue, 32);
        sViewsWithIds.put(R.id.frPersonalInfo_tvCountryOfIssueError, 33);
        sViewsWithIds.put(R.id.frPersonalInfo_tiExpiryDate, 34);
        sViewsWithIds.put(R.id.frPersonalInfo_etExpiryDate, 35);
        sViewsWithIds.put(R.id.frPersonalInfo_tiPrimaryPhoneNumber, 36);
        sViewsWithIds.put(R.id.frPersonalInfo_etPrimaryPhoneNumber, 37);
        sViewsWithIds.put(R.id.frPersonalInfo_tiSecondaryPhoneNumber, 38);
        sViewsWithIds.put(R.id.frPersonalInfo_etSecondaryPhoneNumber, 39);
        sViewsWithIds.put(R.id.frPersonalInfo_tiEmail, 40);
        sViewsWithIds.put(R.id.frPersonalInfo_etEmail, 41);
        sViewsWithIds.put(R.id.frPersonalInfo_tiRedressNumber, 42);
        sViewsWithIds.put(R.id.frPersonalInfo_etRedressNumber, 43);
        sViewsWithIds.put(R.id.frPersonalInfo_tiPreCheckNo, 44);
        sViewsWithIds.put(R.id.frPersonalInfo_etPreCheckNo, 45);
        sViewsWithIds.put(R.id.frPersonalInfo_clPurposeofVisit, 46);
        sViewsWithIds.put(R.id.frPersonalInfo_tiPurposeofVisit, 47);
        sViewsWithIds.put(R.id.frPersonalInfo_tsPurposeOfVisit, 48);
        sViewsWithIds.put(R.id.viewPurposeOfVisit, 49);
        sViewsWithIds.put(R.id.frPersonalInfo_tvPurposeOfVisitError, 50);
        sViewsWithIds.put(R.id.frPersonalInfo_clAdditionalInfo, 51);
        sViewsWithIds.put(R.id.frPersonalInfo_cbAdditionalInfo, 52);
        sViewsWithIds.put(R.id.frPersonalInfo_tvAdditionalInfo, 53);
    }

    public FrApisPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root once and fills a 54-element array using
        // sIncludes and sViewsWithIds; the private constructor then only casts entries, so the
        // slot numbers here and there must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FrApisPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, reserving id 0 for the included binding;
        // arguments must follow the superclass constructor's order exactly, since a slot cast to
        // the wrong widget type fails with a ClassCastException when the binding is built.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.weltatix.mobile.widget.TEdittext) bindings[13]
            , (com.weltatix.mobile.widget.TEdittext) bindings[28]
            , (com.weltatix.mobile.widget.TEdittext) bindings[41]
            , (com.weltatix.mobile.widget.TEdittext) bindings[35]
            , (com.weltatix.mobile.widget.TEdittext) bindings[5]
            , (com.weltatix.mobile.widget.TEdittext) bindings[45]
            , (com.weltatix.mobile.widget.TEdittext) bindings[37]
            , (com.weltatix.mobile.widget.TEdittext) bindings[43]
            , (com.weltatix.mobile.widget.TEdittext) bindings[39]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.databinding.LayoutEngineButtonBinding) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (com.weltatix.mobile.widget.TFormCheckBox) bindings[23]
            , (com.weltatix.mobile.widget.TFormCheckBox) bindings[14]
            , (com.weltatix.mobile.widget.TTextInput) bindings[12]
            , (com.weltatix.mobile.widget.TTextInput) bindings[27]
            , (com.weltatix.mobile.widget.TTextInput) bindings[40]
            , (com.weltatix.mobile.widget.TTextInput) bindings[34]
            , (com.weltatix.mobile.widget.TTextInput) bindings[4]
            , (com.weltatix.mobile.widget.TTextInput) bindings[44]
            , (com.weltatix.mobile.widget.TTextInput) bindings[36]
            , (com.weltatix.mobile.widget.TTextView) bindings[47]
            , (com.weltatix.mobile.widget.TTextInput) bindings[42]
            , (com.weltatix.mobile.widget.TTextInput) bindings[38]
            , (com.weltatix.mobile.widget.TTextInput) bindings[6]
            , (com.weltatix.mobile.widget.TSpinner) bindings[31]
            , (com.weltatix.mobile.widget.TSpinner) bindings[19]
            , (com.weltatix.mobile.widget.TSpinner) bindings[9]
            , (com.weltatix.mobile.widget.TSpinner) bindings[48]
            , (com.weltatix.mobile.widget.TTextView) bindings[53]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[50]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[49]
            );
        // Clears the tags the binding library placed on these two views during inflation, so the
        // tag slot is free again once mapping is done.
        this.frPersonalInfoLlContainer.setTag(null);
        this.frPersonalInfoLlHeader.setTag(null);
        // Registers the included binding as a child so its property changes reach onFieldChange
        // with local field id 0.
        setContainedBinding(this.frPersonalInfoLlPassport);
        // Stores this binding on the root view so looking up the binding from that view returns
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation replaces any partial flag such as
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        frPersonalInfoLlPassport.invalidateAll();
        // Asks the library to run executeBindings later rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; only when they are zero does the answer
            // depend on the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frPersonalInfoLlPassport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout's lifecycle-aware observers follow
        // this screen.
        frPersonalInfoLlPassport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered in the constructor; any other id is not
        // observed and returns false, which triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFrPersonalInfoLlPassport((com.weltatix.mobile.databinding.LayoutEngineButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrPersonalInfoLlPassport(com.weltatix.mobile.databinding.LayoutEngineButtonBinding FrPersonalInfoLlPassport, int fieldId) {
        switch (fieldId) {
            // Only a change of all properties (BR._all) marks this binding dirty; a change to one
            // named property of the included binding returns false here.
            case com.weltatix.mobile.BR._all: {
                synchronized(this) {
                        // OR keeps a pending 0x2 from invalidateAll; returning true tells the
                        // library to schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving during it sets a new bit
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        // No view of this layout is set here; the only work is running the included binding's
        // pending bindings immediately.
        androidx.databinding.ViewDataBinding.executeBindingsOn(frPersonalInfoLlPassport);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and callers always see the variable reported as set.
        return true;
    }
    // 0x1L: included passport layout changed, 0x2L: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
