/*
 * Implements the abstract binding above by finding each view of the layout once through a static
 * id-to-slot table and passing the views, cast to their types, to the parent constructor. It
 * declares no variables and no observed fields, so the dirty-flag methods only track whether a
 * binding pass is still pending. Construction calls invalidateAll to set a flag and request a
 * rebind, and executeBindings just clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesPackageoffersBindingImpl extends ListAdapterAdditionalServicesPackageoffersBinding  {

    /**
     * Stays null because no included layouts are declared.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots run from 1 to
        // 23, and slot 0 is left for the root view, which is why the array size passed below is
        // 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clPackageOffers, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clPackageOffersHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imPackageOffersTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPackageOffersTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuyPackageOffers, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPackageOffersDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clPackageOffersContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guidePackageOffers, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgPackageOffers, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign_rtl, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvAdvantagePrice, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSpecialCampaigns, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPackageOffersPrice, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPackageOffersDesc, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_clPackageOffersBottom, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_clPackageOffersBottomSelected, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedPackageOffersGiveUp, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_clSelectedPackageBottomUnSelected, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeeAllPackages, 21);
        sViewsWithIds.put(R.id.frAdditionalServices_cbPackageOffers, 22);
        sViewsWithIds.put(R.id.frAdditionalServices_ivPackageOffersDisable, 23);
    }

    public ListAdapterAdditionalServicesPackageoffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and stores each view whose id appears in
        // sViewsWithIds at its mapped slot. For example, the view with id
        // frAdditionalServices_cbPackageOffers lands at slot 22, which the private constructor
        // then casts to TCheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ListAdapterAdditionalServicesPackageoffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Each cast must match the view type in
        // the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            );
        // Clears the plain tag on the root CardView once mapping is done. setRootTag then records
        // this binding on the root view so it can be found again from that view.
        this.frAdditionalServicesCvPackageOffers.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it is enough for hasPendingBindings to
                // report true.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so nothing is stored, and the method returns true
            // for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only clears the pending
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): null
    flag mapping end*/
}
