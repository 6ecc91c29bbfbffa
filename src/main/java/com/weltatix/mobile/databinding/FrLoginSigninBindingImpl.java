/*
 * Concrete binding for fr_login_signin, a layout without binding expressions or variables. A
 * static table assigns 28 view ids the slots 1 to 28, with slot 0 left for the root
 * NestedScrollView. mapBindings walks the view tree into a 29-slot array, and the private
 * constructor casts each slot and passes it to the superclass in that class's parameter order. One
 * dirty flag tracks whether a rebind is pending; invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrLoginSigninBindingImpl extends FrLoginSigninBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the bindings array. For example, frSignin_btnSignin maps to 21,
        // and bindings[21] is cast to TButton and becomes the first view argument,
        // frSigninBtnSignin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frSignin_clTop, 1);
        sViewsWithIds.put(R.id.frSignin__llArrow, 2);
        sViewsWithIds.put(R.id.spinnerWidget_ivArrow, 3);
        sViewsWithIds.put(R.id.frSignin_tvSigninType, 4);
        sViewsWithIds.put(R.id.frSignin_spnMSPreferences, 5);
        sViewsWithIds.put(R.id.frSignin_vPreferences, 6);
        sViewsWithIds.put(R.id.frSignin_tiMSNumber, 7);
        sViewsWithIds.put(R.id.frSignin_etMSNumber, 8);
        sViewsWithIds.put(R.id.frSignin_tiEmail, 9);
        sViewsWithIds.put(R.id.frSignin_etEmail, 10);
        sViewsWithIds.put(R.id.frSignin_tiTCKNNumber, 11);
        sViewsWithIds.put(R.id.frSignin_etTCKNNumber, 12);
        sViewsWithIds.put(R.id.frSignin_clMobilePhone, 13);
        sViewsWithIds.put(R.id.frSignin_tilMobileCountry, 14);
        sViewsWithIds.put(R.id.frSignin_etMobileCountry, 15);
        sViewsWithIds.put(R.id.frSignin_tilMobilePhoneNumber, 16);
        sViewsWithIds.put(R.id.frSignin_etMobilePhoneNumber, 17);
        sViewsWithIds.put(R.id.frSignin_tiPassword, 18);
        sViewsWithIds.put(R.id.frSignin_etPassword, 19);
        sViewsWithIds.put(R.id.frSignin_cbRemember, 20);
        sViewsWithIds.put(R.id.frSignin_btnSignin, 21);
        sViewsWithIds.put(R.id.frSignin_tvForgotPassword, 22);
        sViewsWithIds.put(R.id.frSignin_llOr, 23);
        sViewsWithIds.put(R.id.frSignin_btnSignup, 24);
        sViewsWithIds.put(R.id.frSignin_clFingerPrint, 25);
        sViewsWithIds.put(R.id.frSignin_tvFingerPrint, 26);
        sViewsWithIds.put(R.id.frSignin_svFingerPrint, 27);
        sViewsWithIds.put(R.id.frSignin_tvCancel, 28);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FrLoginSigninBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the 28 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FrLoginSigninBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are listed in the superclass parameter order, not in slot order. For example,
        // the email input frSigninEtEmail comes from slot 10, while its TTextInput wrapper
        // frSigninTiEmail comes from slot 9.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[21]
            , (com.weltatix.mobile.widget.TButton) bindings[24]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.TEdittext) bindings[10]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[15]
            , (com.weltatix.mobile.widget.TEdittext) bindings[17]
            , (com.weltatix.mobile.widget.TEdittext) bindings[19]
            , (com.weltatix.mobile.widget.TEdittext) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (com.weltatix.mobile.widget.TSpinner) bindings[5]
            , (com.weltatix.mobile.widget.SwirlView) bindings[27]
            , (com.weltatix.mobile.widget.TTextInput) bindings[9]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[18]
            , (com.weltatix.mobile.widget.TTextInput) bindings[11]
            , (com.weltatix.mobile.widget.TTextInput) bindings[14]
            , (com.weltatix.mobile.widget.TTextInput) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0 is always the root view, so this cast requires the layout's top element to be a
        // NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x1 and requests the first rebind.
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
            // Any nonzero flag means a rebind was requested and executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every variable id and value returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing only resets the flag, under the same lock as
            // invalidateAll so the two cannot interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
