/*
 * Maps the fr_offers_transport tree into a 17-slot array, casts each slot into the abstract
 * binding's fields, and keeps the rebind state that ViewDataBinding asks for. Slot 0 is the root
 * NestedScrollView, and the other sixteen slots come from sViewsWithIds. The layout binds no data,
 * so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears under the
 * same lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrOffersTransportBindingImpl extends FrOffersTransportBinding  {

    /**
     * No included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map. Its 16 ids plus root slot 0 give the 17 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, frOffers_llRoot is slot 1 and reaches the parent constructor as its eighth
        // view argument.
        sViewsWithIds.put(R.id.frOffers_llRoot, 1);
        sViewsWithIds.put(R.id.frOffers_llContent, 2);
        sViewsWithIds.put(R.id.fr_offers_transport_title, 3);
        sViewsWithIds.put(R.id.fr_offers_transport_context, 4);
        sViewsWithIds.put(R.id.fr_offers_avg_time_title, 5);
        sViewsWithIds.put(R.id.fr_offers_avg_time, 6);
        sViewsWithIds.put(R.id.fr_offers_avg_distance_title, 7);
        sViewsWithIds.put(R.id.fr_offers_avg_distance, 8);
        sViewsWithIds.put(R.id.fr_offers_transport_taxi, 9);
        sViewsWithIds.put(R.id.fr_offers_avg_price_title, 10);
        sViewsWithIds.put(R.id.fr_offers_avg_price, 11);
        sViewsWithIds.put(R.id.frOffers_llTransportGuideContainer, 12);
        sViewsWithIds.put(R.id.frTransport_cvRentACarBanner, 13);
        sViewsWithIds.put(R.id.frTransport_rlRentACarBanner, 14);
        sViewsWithIds.put(R.id.frTransport_ivRentACarBanner, 15);
        sViewsWithIds.put(R.id.frTransport_rlRentACar, 16);
    }

    public FrOffersTransportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrOffersTransportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is one of the parent's fields: bindings[0] becomes frOffersSvRoot, so this
        // class keeps no separate root field. A mismatched cast fails construction.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Clears the mapping tag on the root, reached through the field that now holds it.
        this.frOffersSvRoot.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Marks a first pass as pending and queues it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single state bit under the lock that executeBindings also takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; there are no expressions to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
