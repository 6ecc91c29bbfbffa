/*
 * Concrete binding for the list_adapter_additional_services_ciplounge layout. The constructor
 * walks the inflated view tree once, using a static id-to-slot table to drop each view into a
 * 33-slot array, then casts the slots into the parent's fields. The layout declares no variables
 * or observed fields, so the binding cycle reduces to a dirty flag. invalidateAll raises the flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesCiploungeBindingImpl extends ListAdapterAdditionalServicesCiploungeBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 32. Slot 0 is left for the root, which mapBindings finds by its
     * layout tag rather than by an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clCipLounge, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clCipLoungeHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imCipLoungeTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvCipLoungeTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuyCipLounge, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedCipLoungeDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clCipLoungeContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guideCipLounge, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgCipLounge, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCampaign_rtl, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvCipLoungeCardLoungeChairs, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvCipLoungeCardCuisines, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_tvCipLoungeCardGameConsole, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_tvCipLoungeCardChildrenPlaygrounds, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedCipLoungePrice, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedCipLoungeDesc, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_clCipLoungeBottom, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_clCipLoungeBottomSelected, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedCipLoungeGiveUp, 21);
        sViewsWithIds.put(R.id.frAdditionalServices_clCipLoungeBottomUnSelected, 22);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceDescMoreCip, 23);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInitial, 24);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashInitial, 25);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceInitialMile, 26);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMoreCip, 27);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashMoreCip, 28);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMileMoreCip, 29);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSeeAllCipLounges, 30);
        // For example, the checkbox id lands in slot 31, and the constructor reads bindings[31] as
        // the TCheckBox, so slot numbers here and indexes there must change together.
        sViewsWithIds.put(R.id.frAdditionalServices_cbCipLounge, 31);
        sViewsWithIds.put(R.id.frAdditionalServices_ivCipLoungeDisable, 32);
    }

    public ListAdapterAdditionalServicesCiploungeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one root slot plus the 32 id slots, and mapBindings fills the whole array in one
        // pass over root's subtree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout, and a mismatch throws ClassCastException
     * here at inflate time.
     */
    private ListAdapterAdditionalServicesCiploungeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[31]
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
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            );
        // Clears the layout tag that mapBindings used to recognise the root.
        this.frAdditionalServicesCvCipLounge.setTag(null);
        // Stores this binding on the root view so the library can later return this instance for
        // it.
        setRootTag(root);
        // Schedules the first binding pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps each read and write of the 64-bit flag whole and visible across threads.
        // A single bit is enough because there are no variables to track separately.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: the id and value are ignored and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, which means all view content comes from code outside the
            // binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
