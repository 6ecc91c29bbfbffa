/*
 * Locates every id-bearing view of the fr_create_wallet layout in one pass and hands them to the
 * abstract parent, keeping the included bottom bar's binding tied to this one. Two static tables
 * drive mapBindings: sIncludes places the included binding in slot 1 under the root in slot 0, and
 * sViewsWithIds assigns ids to slots 2 through 31. The private constructor reads that 32-entry
 * array by slot and passes the views in the parent's parameter order. Dirty bits sit in one long
 * guarded by synchronized(this); executeBindings clears them and forwards to the included binding,
 * since no expressions are bound here.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrCreateWalletBindingImpl extends FrCreateWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 32 equals the slot count given to mapBindings: the root, one include and 30
        // id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table's order, not the parent's field order; the constructor below
        // reconciles the two.
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_nsvRoot, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_ClMain, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_ClTop, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_IvIcon, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_tvTitle, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_tvDesc, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_clBottom, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_tvShortName, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_tvFullName, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_tvTkNo, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_divider, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_tvMobileNo, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_clInfo, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_ivFlag, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_etPhoneCode, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_etPhone, 17);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_tvCurrency, 18);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_llCurrency, 19);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_cvsCurrencies, 20);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_divider2, 21);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_rlInfo1, 22);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_ıvInfo1, 23);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_rlInfo2, 24);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_ıvInfo2, 25);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_rlInfo3, 26);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_ıvInfo3, 27);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frCreateWallet_divider3, 28);
        sViewsWithIds.put(com.weltatix.mobile.R.id.terms, 29);
        sViewsWithIds.put(com.weltatix.mobile.R.id.cbTerms, 30);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvTerms, 31);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrCreateWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of root fills all 32 slots; a view with no entry in either table gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FrCreateWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the included binding. Arguments follow the parent's
        // alphabetical field order, so slot numbers jump: cbTerms is second but comes from slot
        // 30, and frCreateWalletEtPhone (slot 17) precedes frCreateWalletEtPhoneCode (slot 16).
        // Changing either table or the parent's fields means updating these indices to match.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[20]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            );
        // Registers the included binding so its changes reach onFieldChange as localFieldId 0.
        setContainedBinding(this.btnCreateWallet);
        // Slot 0 is the layout root, a RelativeLayout here; its tag is cleared after mapping, and
        // setRootTag then records this binding on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after btnCreateWallet is assigned, because it invalidates that binding too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) replaces whatever bits were set; the included binding is
                // invalidated separately, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        btnCreateWallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has any.
        if (btnCreateWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value is ignored; no variable is read here.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnCreateWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtnCreateWallet((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1L and returns true; any other fieldId changes nothing and returns
     * false.
     */
    private boolean onChangeBtnCreateWallet(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding BtnCreateWallet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Cleared before forwarding, so bits set during the included pass survive for the next
            // rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(btnCreateWallet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnCreateWallet
        flag 1 (0x2L): null
    flag mapping end*/
}
