/*
 * Concrete binding for the baggage layout: a static table assigns each view id a slot in the array
 * mapBindings fills, and the private constructor casts the slots into the parent's typed fields.
 * It binds no variables or observable fields, so executeBindings has only a dirty flag to clear;
 * construction ends by marking the binding dirty and requesting a rebind.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesBaggageBindingImpl extends ListAdapterAdditionalServicesBaggageBinding  {

    /**
     * No included layouts, so only the id table below drives view lookup.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 31 come from this table and slot 0 holds the root card, which gives the array
        // size of 32 passed to mapBindings; adding a view to the layout means adding a slot here
        // and growing that size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clBaggage, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaggageHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imBaggageTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBaggageTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuyBaggage, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBaggageDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaggageContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guideBaggage, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgBaggage, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign_rtl, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvEasyOperation, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPredictablePrice, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBaggageCardAdvantage, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBaggagePriceInitial, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBaggagePrice, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBaggageDesc, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaggageBottom, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaggageBottomSelected, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBaggageGiveUp, 21);
        sViewsWithIds.put(R.id.frAdditionalServices_clBaggageBottomUnSelected, 22);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceDescMoreBaggage, 23);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInitialMoreBaggage, 24);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashInitialMoreBaggage, 25);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInitialMileMoreBaggage, 26);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMoreBaggage, 27);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashMoreBaggage, 28);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMileMoreBaggage, 29);
        sViewsWithIds.put(R.id.frAdditionalServices_cbBaggage, 30);
        sViewsWithIds.put(R.id.frAdditionalServices_ivBaggageDisable, 31);
    }
    /**
     * All bits set at first, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public ListAdapterAdditionalServicesBaggageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.frAdditionalServices_cbBaggage is in slot 30, so bindings[30] is cast to
        // TCheckBox and becomes the first view argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ListAdapterAdditionalServicesBaggageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are consumed in the parent constructor's parameter order, not in slot order; slot
        // 31, the disable image, comes before slots 10 and 11, the campaign images, because that
        // is where the parent expects it.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        // The root tag is cleared only after mapBindings has read the tree; setRootTag then links
        // this binding to the root view, and invalidateAll comes last so the scheduled rebind sees
        // every field assigned.
        this.frAdditionalServicesCvBaggageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single invalidate-all bit; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds no variables, so the id and value are ignored and the result is always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to apply, a rebind only resets the flags to 0, after which hasPendingBindings
     * returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
