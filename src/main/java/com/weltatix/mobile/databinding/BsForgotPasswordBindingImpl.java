/*
 * Connects the forgot-password sheet's views to the typed fields of its base binding and keeps two
 * embedded contact-selection bindings in step with it. A static table gives each view id a slot in
 * a 55-entry array that mapBindings fills from the root view. The private constructor casts each
 * slot into the base class, wraps three birth-box views as their own bindings, and registers the
 * two included layouts. The only state is mDirtyFlags, guarded by synchronized(this):
 * invalidateAll sets it, onFieldChange ORs bits in when an included binding reports a change, and
 * executeBindings clears it and then runs the included bindings. No variables are accepted.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class BsForgotPasswordBindingImpl extends BsForgotPasswordBinding {

    /**
     * Records which container slots host included layouts, so mapBindings can bind each one as a
     * child binding instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 55 matches the size of the bindings array requested in the public
        // constructor, so every slot index used below must stay under 55.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // Slot 1 holds one contact-selection layout, whose binding goes into slot 7. The entry at
        // 23 does the same for slot 3 into slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"forgot_password_contact_selection_layout"},
            new int[] {7},
            new int[] {R.layout.forgot_password_contact_selection_layout});
        sIncludes.setIncludes(3, 
            new String[] {"forgot_password_contact_selection_layout"},
            new int[] {8},
            new int[] {R.layout.forgot_password_contact_selection_layout});
        // Maps each view id to its slot in the bindings array. Slots 0 to 3, 7 and 8 are absent
        // here, and every slot from 4 to 54 except 7 and 8 appears once.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are birth-box roots; the constructor wraps each with
        // BirthBoxLayoutBinding.bind instead of storing the raw view.
        sViewsWithIds.put(R.id.bsForgotPassword_llBirthTckn, 4);
        sViewsWithIds.put(R.id.bsForgotPassword_llBirthPhone, 5);
        sViewsWithIds.put(R.id.bsForgotPassword_llBirth, 6);
        sViewsWithIds.put(R.id.bsForgotPassword_clTitle, 9);
        sViewsWithIds.put(R.id.imageView8, 10);
        sViewsWithIds.put(R.id.bsForgotPassword_tvTitle, 11);
        sViewsWithIds.put(R.id.bsForgotPassword_clMultipleError, 12);
        sViewsWithIds.put(R.id.appCompatImageView4, 13);
        sViewsWithIds.put(R.id.bsForgotPassword_tvMultipleError, 14);
        sViewsWithIds.put(R.id.bsForgotPassword_clTopDesc, 15);
        sViewsWithIds.put(R.id.bsForgotPassword_tvTopDesc, 16);
        sViewsWithIds.put(R.id.bsForgotPassword_tvSelectContact, 17);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator, 18);
        sViewsWithIds.put(R.id.bsForgotPassword_cvSelectContact, 19);
        sViewsWithIds.put(R.id.bsForgotPassword_clEmailBox, 20);
        sViewsWithIds.put(R.id.bsForgotPassword_tvEmailDesc, 21);
        sViewsWithIds.put(R.id.bsForgotPassword_etEmail, 22);
        sViewsWithIds.put(R.id.bsForgotPassword_ivDeleteEmail, 23);
        sViewsWithIds.put(R.id.bsForgotPassword_tvEmailSelectWarning, 24);
        sViewsWithIds.put(R.id.bsForgotPassword_tvEmailSelectError, 25);
        sViewsWithIds.put(R.id.bsForgotPassword_tvTcknDesc, 26);
        sViewsWithIds.put(R.id.bsForgotPassword_etTckn, 27);
        sViewsWithIds.put(R.id.bsForgotPassword_ivDeleteTckn, 28);
        sViewsWithIds.put(R.id.bsForgotPassword_tvTcknSelectError, 29);
        sViewsWithIds.put(R.id.bsForgotPassword_tvPhoneReq, 30);
        sViewsWithIds.put(R.id.bsForgotPassword_llPhoneBox, 31);
        sViewsWithIds.put(R.id.bsForgotPassword_llPhoneCode, 32);
        sViewsWithIds.put(R.id.flag, 33);
        sViewsWithIds.put(R.id.bsForgotPassword_etPhoneCode, 34);
        sViewsWithIds.put(R.id.bsForgotPassword_etPhone, 35);
        sViewsWithIds.put(R.id.bsForgotPassword_phoneErrorMessage, 36);
        sViewsWithIds.put(R.id.bsForgotPassword_clJustMSBox, 37);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator2, 38);
        sViewsWithIds.put(R.id.bsForgotPassword_tvMsNeededWarning, 39);
        sViewsWithIds.put(R.id.bsForgotPassword_tvJustMsDesc, 40);
        sViewsWithIds.put(R.id.bsForgotPassword_llTK, 41);
        sViewsWithIds.put(R.id.bsForgotPassword_tvPrefix, 42);
        sViewsWithIds.put(R.id.bsForgotPassword_etJustMS, 43);
        sViewsWithIds.put(R.id.bsForgotPassword_ivDeleteJustMs, 44);
        sViewsWithIds.put(R.id.bsForgotPassword_tvMsSelectError, 45);
        sViewsWithIds.put(R.id.bsForgotPassword_tvMsDesc, 46);
        sViewsWithIds.put(R.id.bsForgotPassword_llTK2, 47);
        sViewsWithIds.put(R.id.bsForgotPassword_tvPrefix2, 48);
        sViewsWithIds.put(R.id.bsForgotPassword_etMS, 49);
        sViewsWithIds.put(R.id.bsForgotPassword_tvJustMsSelectError, 50);
        sViewsWithIds.put(R.id.bsForgotPassword_ivDeleteMs, 51);
        sViewsWithIds.put(R.id.bsForgotPassword_llButtons, 52);
        sViewsWithIds.put(R.id.bsForgotPassword_btnCancel, 53);
        sViewsWithIds.put(R.id.bsForgotPassword_btnContinue, 54);
    }

    /**
     * Fills a 55-slot array with views found under root, using both static tables, then hands it
     * to the private constructor that casts each slot.
     */
    public BsForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private BsForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange. The birth-box slots are wrapped only when non-null, so a missing view
        // gives a null field instead of an exception. Argument order must match the base
        // constructor's parameters exactly; a shift would cast a slot to the wrong view type.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.weltatix.mobile.widget.TButton) bindings[53]
            , (com.weltatix.mobile.widget.TButton) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weltatix.mobile.databinding.ForgotPasswordContactSelectionLayoutBinding) bindings[8]
            , (com.weltatix.mobile.databinding.ForgotPasswordContactSelectionLayoutBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[19]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[22]
            , (com.weltatix.mobile.widget.TEdittext) bindings[43]
            , (com.weltatix.mobile.widget.TEdittext) bindings[49]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , bindings[6] != null ? com.weltatix.mobile.databinding.BirthBoxLayoutBinding.bind((android.view.View) bindings[6]) : null
            , bindings[5] != null ? com.weltatix.mobile.databinding.BirthBoxLayoutBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? com.weltatix.mobile.databinding.BirthBoxLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[47]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[36]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[40]
            , (com.weltatix.mobile.widget.TTextView) bindings[50]
            , (com.weltatix.mobile.widget.TTextView) bindings[46]
            , (com.weltatix.mobile.widget.TTextView) bindings[39]
            , (com.weltatix.mobile.widget.TTextView) bindings[45]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[42]
            , (com.weltatix.mobile.widget.TTextView) bindings[48]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[38]
            );
        // Tags are cleared on the four box containers once each is held in a field.
        this.bsForgotPasswordClBox.setTag(null);
        // Registers both included bindings as children, so lifecycle and pending-binding handling
        // below can reach them.
        setContainedBinding(this.bsForgotPasswordClContactSelection);
        setContainedBinding(this.bsForgotPasswordClContactSelectionForTckn);
        this.bsForgotPasswordClMSBox.setTag(null);
        this.bsForgotPasswordClPhoneBox.setTag(null);
        this.bsForgotPasswordClTcknBox.setTag(null);
        // Stores this binding on the root view, so the binding can later be recovered from that
        // view.
        setRootTag(root);
        // Marks everything dirty at the end of construction, after all fields are set, so the
        // first pass refreshes the included layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, meaning rebind everything. Plain assignment
                // discards bits 0x1 and 0x2 because a full rebind covers them.
                mDirtyFlags = 0x4L;
        }
        // Included bindings are invalidated too; this binding's flag alone would not refresh their
        // own views.
        bsForgotPasswordClContactSelectionForTckn.invalidateAll();
        bsForgotPasswordClContactSelection.invalidateAll();
        // Schedules executeBindings to run later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock and releases the lock before asking
            // each child. Pending work in either child counts as pending here too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bsForgotPasswordClContactSelectionForTckn.hasPendingBindings()) {
            return true;
        }
        if (bsForgotPasswordClContactSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: the result is true for any id and value, and neither is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings, so observers inside them follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        bsForgotPasswordClContactSelectionForTckn.setLifecycleOwner(lifecycleOwner);
        bsForgotPasswordClContactSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the first contact-selection binding and 1 the one for the identity
        // field. Any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBsForgotPasswordClContactSelection((com.weltatix.mobile.databinding.ForgotPasswordContactSelectionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBsForgotPasswordClContactSelectionForTckn((com.weltatix.mobile.databinding.ForgotPasswordContactSelectionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBsForgotPasswordClContactSelection(com.weltatix.mobile.databinding.ForgotPasswordContactSelectionLayoutBinding BsForgotPasswordClContactSelection, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1, which leads to a rebind. Other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBsForgotPasswordClContactSelectionForTckn(com.weltatix.mobile.databinding.ForgotPasswordContactSelectionLayoutBinding BsForgotPasswordClContactSelectionForTckn, int fieldId) {
        switch (fieldId) {
            // Same rule as the sibling handler, but sets bit 0x2 for the second included binding.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during execution
            // sets fresh bits instead of being wiped afterward.
            mDirtyFlags = 0;
        }
        // This layout sets no view properties of its own. A pass only runs each included binding's
        // pending work, identity-field layout first.
        executeBindingsOn(bsForgotPasswordClContactSelectionForTckn);
        executeBindingsOn(bsForgotPasswordClContactSelection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bsForgotPasswordClContactSelection
        flag 1 (0x2L): bsForgotPasswordClContactSelectionForTckn
        flag 2 (0x4L): null
    flag mapping end*/
}
