/*
 * Concrete binding for the infant info form. Static tables give each id'd view and the included
 * button layout a slot in a 31-entry array, mapBindings fills that array from the root, and the
 * constructor passes the typed slots to the abstract parent. Besides the parent's fields, it keeps
 * the root RelativeLayout (slot 0) and the LinearLayout that holds the include (slot 1) in private
 * fields. The layout has no variables or expressions, so the only tracked state is whether the
 * included passport button binding changed; invalidation, pending checks, the lifecycle owner and
 * execution are forwarded to it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrApisInfantInfoBindingImpl extends FrApisInfantInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirty-one slots: 0 is the root, 1 is the LinearLayout hosting the include, 2 is the
        // included binding, and 3 to 30 are the ids below; mapBindings is called with the same 31.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The include inside slot 1 is layout_engine_button, bound into slot 2, which the
        // constructor casts to LayoutEngineButtonBinding.
        sIncludes.setIncludes(1, new String[]{"layout_engine_button"}, new int[]{2}, new int[]{R.layout.layout_engine_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the ids' order in this table: for example, frInfantInfo_etFirstName
        // maps to 5, and the constructor reads bindings[5] for the first-name edit text.
        sViewsWithIds.put(R.id.frInfantInfo_nsvScroll, 3);
        sViewsWithIds.put(R.id.frInfantInfo_tiFirstName, 4);
        sViewsWithIds.put(R.id.frInfantInfo_etFirstName, 5);
        sViewsWithIds.put(R.id.frInfantInfo_tiSurname, 6);
        sViewsWithIds.put(R.id.frInfantInfo_etSurname, 7);
        sViewsWithIds.put(R.id.frInfantInfo_tsNationality, 8);
        sViewsWithIds.put(R.id.viewNationality, 9);
        sViewsWithIds.put(R.id.frInfantInfo_tvNationalityError, 10);
        sViewsWithIds.put(R.id.frInfantInfo_tiDateofBirth, 11);
        sViewsWithIds.put(R.id.frInfantInfo_etDateofBirth, 12);
        sViewsWithIds.put(R.id.frInfantInfo_tfcGenderType, 13);
        sViewsWithIds.put(R.id.genderView, 14);
        sViewsWithIds.put(R.id.frInfantInfo_tvGenderTypeError, 15);
        sViewsWithIds.put(R.id.frInfantInfo_clDocumentType, 16);
        sViewsWithIds.put(R.id.frInfantInfo_tfcDocumentType, 17);
        sViewsWithIds.put(R.id.viewDocumentType, 18);
        sViewsWithIds.put(R.id.frInfantInfo_tvPassportInformationTitle, 19);
        sViewsWithIds.put(R.id.frInfantInfo_tiDocumentNumber, 20);
        sViewsWithIds.put(R.id.frInfantInfo_etDocumentNumber, 21);
        sViewsWithIds.put(R.id.frInfantInfo_tvCountryOfIssue, 22);
        sViewsWithIds.put(R.id.frInfantInfo_tsCountryOfIssue, 23);
        sViewsWithIds.put(R.id.viewCountryOfIssue, 24);
        sViewsWithIds.put(R.id.frInfantInfo_tvCountryOfIssueError, 25);
        sViewsWithIds.put(R.id.frInfantInfo_tiExpiryDate, 26);
        sViewsWithIds.put(R.id.frInfantInfo_etExpiryDate, 27);
        sViewsWithIds.put(R.id.frInfantInfo_clAdditionalInfo, 28);
        sViewsWithIds.put(R.id.frInfantInfo_cbAdditionalInfo, 29);
        sViewsWithIds.put(R.id.frInfantInfo_tvAdditionalInfo, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 has no public field in the parent, so it is held here; it is the view that contains
     * the include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrApisInfantInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 31-slot array from the tree under root, and the private
        // constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FrApisInfantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only the included binding; the casts follow the
        // parent's alphabetical parameters, so the first argument is the checkbox from slot 29,
        // not slot 3.
        super(bindingComponent, root, 1
                , (com.weltatix.mobile.widget.TCheckBox) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.weltatix.mobile.widget.TEdittext) bindings[12]
                , (com.weltatix.mobile.widget.TEdittext) bindings[21]
                , (com.weltatix.mobile.widget.TEdittext) bindings[27]
                , (com.weltatix.mobile.widget.TEdittext) bindings[5]
                , (com.weltatix.mobile.widget.TEdittext) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.weltatix.mobile.widget.TFormCheckBox) bindings[17]
                , (com.weltatix.mobile.widget.TFormCheckBox) bindings[13]
                , (com.weltatix.mobile.widget.TTextInput) bindings[11]
                , (com.weltatix.mobile.widget.TTextInput) bindings[20]
                , (com.weltatix.mobile.widget.TTextInput) bindings[26]
                , (com.weltatix.mobile.widget.TTextInput) bindings[4]
                , (com.weltatix.mobile.widget.TTextInput) bindings[6]
                , (com.weltatix.mobile.widget.TSpinner) bindings[23]
                , (com.weltatix.mobile.widget.TSpinner) bindings[8]
                , (com.weltatix.mobile.widget.TTextView) bindings[30]
                , (com.weltatix.mobile.widget.TTextView) bindings[22]
                , (com.weltatix.mobile.widget.TTextView) bindings[25]
                , (com.weltatix.mobile.widget.TTextView) bindings[15]
                , (com.weltatix.mobile.widget.TTextView) bindings[10]
                , (com.weltatix.mobile.widget.TTextView) bindings[19]
                , (com.weltatix.mobile.databinding.LayoutEngineButtonBinding) bindings[2]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[9]
        );
        // Registering the include lets its change notices reach onFieldChange as local field 0 and
        // makes this binding execute it.
        setContainedBinding(this.frPersonalInfoLlPassport);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on the root and on slot 1 are cleared once mapping has found the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value with 0x2
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1 (0x2), the whole-layout flag, overwriting any 0x1 bit left from a
            // child change; the child then invalidates its own flags.
            mDirtyFlags = 0x2L;
        }
        frPersonalInfoLlPassport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock; pending work in either this binding or the child
        // makes this return true.
        if (frPersonalInfoLlPassport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so whatever it observes follows this screen's
        // lifecycle.
        frPersonalInfoLlPassport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only observed field; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeFrPersonalInfoLlPassport((com.weltatix.mobile.databinding.LayoutEngineButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFrPersonalInfoLlPassport(com.weltatix.mobile.databinding.LayoutEngineButtonBinding FrPersonalInfoLlPassport, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets flag 0x1 and returns true to request a rebind; any other field id is
            // ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change raised during executeBindingsOn
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frPersonalInfoLlPassport);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing; the flag mapping below lists no variables.
        return true;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): frPersonalInfoLlPassport
        flag 1 (0x2L): null
    flag mapping end*/
}
