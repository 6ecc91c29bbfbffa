/*
 * Binds the additional-info screen's views to typed fields. Static tables give the included button
 * layout and each id'd view a slot in a 20-entry array, mapBindings fills that array from the
 * root, and the constructor passes the typed slots to the parent. The layout has no variables or
 * expressions of its own, so its dirty bits only track the included button binding. Invalidation,
 * pending checks, the lifecycle owner and binding execution are all forwarded to that child
 * binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrApisAdditionalInfoBindingImpl extends FrApisAdditionalInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twenty slots: 0 is the root RelativeLayout, 1 is the LinearLayout that hosts the
        // include, 2 is the included binding, and 3 to 19 are the ids below; the constructor
        // passes the same count of 20 to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 includes layout_engine_button once, and the binding for that include
        // is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_engine_button"}, new int[]{2}, new int[]{R.layout.layout_engine_button});
        // Each id maps to the array slot its view lands in, and the constructor reads exactly
        // those slots, so renumbering an entry means changing the matching cast as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalInfo_nsvRoot, 3);
        sViewsWithIds.put(R.id.frAdditionalInfo_llFlight, 4);
        sViewsWithIds.put(R.id.frAdditionalInfo_llAddress, 5);
        sViewsWithIds.put(R.id.frPersonalInfo_tiRedressNumber, 6);
        sViewsWithIds.put(R.id.frPersonalInfo_etRedressNumber, 7);
        sViewsWithIds.put(R.id.frPersonalInfo_tiPreCheckNo, 8);
        sViewsWithIds.put(R.id.frPersonalInfo_etPreCheckNo, 9);
        sViewsWithIds.put(R.id.frAdditionalInfo_tiAddress, 10);
        sViewsWithIds.put(R.id.frAdditionalInfo_etAddress, 11);
        sViewsWithIds.put(R.id.frAdditionalInfo_tiCity, 12);
        sViewsWithIds.put(R.id.frAdditionalInfo_etCity, 13);
        sViewsWithIds.put(R.id.frAdditionalInfo_tiPostCode, 14);
        sViewsWithIds.put(R.id.frAdditionalInfo_etPostCode, 15);
        sViewsWithIds.put(R.id.frAdditionalInfo_tsArea, 16);
        sViewsWithIds.put(R.id.frAdditionalInfo_tvAreaError, 17);
        sViewsWithIds.put(R.id.frAdditionalInfo_tsCountry, 18);
        sViewsWithIds.put(R.id.frAdditionalInfo_tvCountryError, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrApisAdditionalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled 20-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FrApisAdditionalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the included binding
        // (local field 0 in onFieldChange); the casts follow the parent's parameter order, not
        // slot order.
        super(bindingComponent, root, 1
                , (com.weltatix.mobile.widget.TEdittext) bindings[11]
                , (com.weltatix.mobile.widget.TEdittext) bindings[13]
                , (com.weltatix.mobile.widget.TEdittext) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.weltatix.mobile.databinding.LayoutEngineButtonBinding) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.weltatix.mobile.widget.TTextInput) bindings[10]
                , (com.weltatix.mobile.widget.TTextInput) bindings[12]
                , (com.weltatix.mobile.widget.TTextInput) bindings[14]
                , (com.weltatix.mobile.widget.TSpinner) bindings[16]
                , (com.weltatix.mobile.widget.TSpinner) bindings[18]
                , (com.weltatix.mobile.widget.TTextView) bindings[17]
                , (com.weltatix.mobile.widget.TTextView) bindings[19]
                , (com.weltatix.mobile.widget.TEdittext) bindings[9]
                , (com.weltatix.mobile.widget.TEdittext) bindings[7]
                , (com.weltatix.mobile.widget.TTextInput) bindings[8]
                , (com.weltatix.mobile.widget.TTextInput) bindings[6]
        );
        // Slot 1 goes to the parent as a LinearLayout field; its tag, and the root's below, are
        // cleared once mapping has found the views.
        this.frAdditionalInfoLlHeader.setTag(null);
        // Registers the include so its change notices reach onFieldChange and it is executed
        // together with this binding.
        setContainedBinding(this.frAdditionalInfoLlPassport);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1, the whole-layout flag in the mapping below; the child is invalidated
            // separately because it keeps its own flags.
            mDirtyFlags = 0x2L;
        }
        frAdditionalInfoLlPassport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock and the child is checked outside it; either one
            // pending makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frAdditionalInfoLlPassport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        frAdditionalInfoLlPassport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFrAdditionalInfoLlPassport((com.weltatix.mobile.databinding.LayoutEngineButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFrAdditionalInfoLlPassport(com.weltatix.mobile.databinding.LayoutEngineButtonBinding FrAdditionalInfoLlPassport, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets flag 0x1 and returns true, which requests a rebind; other ids return
            // false and leave the flags untouched.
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
            // Flags are cleared before the child runs, so a change flagged during
            // executeBindingsOn sets a fresh bit and is not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frAdditionalInfoLlPassport);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, since the flag mapping holds no
        // variables.
        return true;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): frAdditionalInfoLlPassport
        flag 1 (0x2L): null
    flag mapping end*/
}
