/*
 * Locates the views of fr_offers_sort_and_filter, hands them to the abstract binding, and keeps
 * the rebind bookkeeping that ViewDataBinding expects. The public constructor maps the view tree
 * once into an array indexed by the numbers in sViewsWithIds. The private constructor then casts
 * each slot into the parent's fields and registers itself on the root. Because the layout has no
 * variables or expressions, the rebind cycle only sets and clears mDirtyFlags: invalidateAll marks
 * it, executeBindings resets it, and no view is ever written.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrOffersSortAndFilterBindingImpl extends FrOffersSortAndFilterBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, which
     * is why numbering starts at 1. The size 25 passed below is these 24 ids plus that root slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frFilterAndSort_btnApply, 1);
        sViewsWithIds.put(R.id.frFilterAndSort_scrollView, 2);
        sViewsWithIds.put(R.id.relativeLayout3, 3);
        sViewsWithIds.put(R.id.frSortAndFilter_ivReset, 4);
        sViewsWithIds.put(R.id.frFilterAndSort_tvClose, 5);
        sViewsWithIds.put(R.id.fr_promosyonlar_ibPriceLowToHigh, 6);
        sViewsWithIds.put(R.id.fr_promosyonlar_ibPriceHighToLow, 7);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbPopular, 8);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbAtoZ, 9);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbZtoA, 10);
        sViewsWithIds.put(R.id.fr_promosyonlar_ivWorld, 11);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbAsia, 12);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbAfrica, 13);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbEurope, 14);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbNorthAmerica, 15);
        // Slot numbers follow the order of views in the tree, not the order of fields. For
        // example, centeredView gets 16 here, and the private constructor reads bindings[16] as
        // its first view argument.
        sViewsWithIds.put(R.id.centeredView, 16);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbSouthAmerica, 17);
        sViewsWithIds.put(R.id.fr_promosyonlar_cbAustralia, 18);
        sViewsWithIds.put(R.id.frFilterAndSort_sVisaRequired, 19);
        sViewsWithIds.put(R.id.fr_promosyonlar_tvInterest, 20);
        sViewsWithIds.put(R.id.fr_promosyonlar_cvInterestContainer, 21);
        sViewsWithIds.put(R.id.frFilterAndSort_ivExpand, 22);
        sViewsWithIds.put(R.id.frFilterAndSort_elFilter, 23);
        sViewsWithIds.put(R.id.frFilterAndSort_rvFilter, 24);
    }
    /**
     * The root RelativeLayout, kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrOffersSortAndFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills a 25-slot array, which the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FrOffersSortAndFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in the layout is observed. Each cast must match
        // the view's type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (com.weltatix.mobile.widget.TButton) bindings[1]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[13]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[12]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[9]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[18]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[14]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[15]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[8]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[17]
            , (com.weltatix.mobile.widget.CustomCheckBox) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapping, now that the view has its slot.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view can find
        // it.
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only one binding state to track. The lock
                // keeps this write from racing the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings rather than running it on this call.
        requestRebind();
    }

    /**
     * Returns true after construction or invalidateAll, and false once executeBindings has cleared
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId and stores nothing, since the layout declares no
        // variables to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark the binding dirty.
        return false;
    }

    /**
     * With no expressions to evaluate, running the bindings only clears the flags, under the same
     * lock that invalidateAll uses.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
