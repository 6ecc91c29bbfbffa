/*
 * Builds the additional-services binding: it walks the inflated view tree once, collects the views
 * named in sViewsWithIds into a 31-slot array, and hands them to the parent constructor. The
 * binding has no variables or observable fields. invalidateAll marks it dirty and requests a
 * rebind, and executeBindings only clears the dirty flags. Those flags are the only mutable state,
 * and they are read and written while holding the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesSpeqBindingImpl extends ListAdapterAdditionalServicesSpeqBinding {

    /**
     * Null because the layout includes no other layouts that need binding slots of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the binding array. Slot 0 is absent because it is held for
     * the root, so ids fill slots 1 to 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frAdditionalServices_clSpeq, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clSpeqHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imSpeqTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSpeqTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuySpeq, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedSpeqDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clSpeqContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guideSpeq, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgSpeq, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign_rtl, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvEasyOperation, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPredictablePrice, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedSpeqPrice, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedSpeqDesc, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_clSpeqBottom, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_clSpeqBottomSelected, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedSpeqGiveUp, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_clSpeqBottomUnSelected, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceDescMoreSpeq, 21);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInitial, 22);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashInitial, 23);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInitialMile, 24);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMoreSpeq, 25);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashMoreSpeq, 26);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMileMoreSpeq, 27);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeeAllSpeqs, 28);
        sViewsWithIds.put(R.id.frAdditionalServices_cbSpeq, 29);
        sViewsWithIds.put(R.id.frAdditionalServices_ivSpeqDisable, 30);
    }

    /**
     * 31 is the array size: the root in slot 0 plus the 30 id-mapped slots. Adding a view id to
     * the table means raising this count.
     */
    public ListAdapterAdditionalServicesSpeqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. The first
     * argument is slot 29, the checkbox, and the card is slot 0. A cast that does not match the
     * real view class throws ClassCastException while the layout is being bound.
     */
    private ListAdapterAdditionalServicesSpeqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            );
        // Clears the tag left on the root view so that setRootTag can record this binding there. A
        // later lookup of the binding from that view depends on this tag.
        this.frAdditionalServicesCvSpeq.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right after construction, so hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit this binding uses; any
                // nonzero value means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass, which later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that executeBindings uses to clear the flags, so
            // a pass that has already finished is never reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, nothing is stored, and every id is reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with a local field count of 0, so no observable field is watched and
        // no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no expressions are bound to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
