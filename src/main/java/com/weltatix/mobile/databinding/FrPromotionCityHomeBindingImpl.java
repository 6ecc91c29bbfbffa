/*
 * Concrete binding for fr_promotion_city_home. A static table assigns each view that has an id a
 * slot, mapBindings fills an array of those slots from the inflated tree, and the private
 * constructor casts each slot into the fields of FrPromotionCityHomeBinding. The layout declares
 * no variables or observed fields, so the rebind cycle tracks only a single dirty bit.
 * invalidateAll sets that bit and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrPromotionCityHomeBindingImpl extends FrPromotionCityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts to bind.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for
        // the root, so the 20 ids use slots 1 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frPromotionCityHome_appbar, 1);
        sViewsWithIds.put(R.id.frPromotionCityHome_imImage, 2);
        sViewsWithIds.put(R.id.frPromotionCityHome_rlBooking, 3);
        sViewsWithIds.put(R.id.ivStar, 4);
        sViewsWithIds.put(R.id.tvBestOffer, 5);
        sViewsWithIds.put(R.id.frPromotionCityHome_btnBook, 6);
        sViewsWithIds.put(R.id.frPromotionCityHome_rlDescription, 7);
        sViewsWithIds.put(R.id.frPromotionCityHome_tvClass, 8);
        sViewsWithIds.put(R.id.frPromotionCityHome_pvPrice, 9);
        sViewsWithIds.put(R.id.frPromotionCityHome_tvDetail, 10);
        sViewsWithIds.put(R.id.frPromotionCityHome_tvCity, 11);
        sViewsWithIds.put(R.id.frPromotionCityHome_toolbar, 12);
        sViewsWithIds.put(R.id.frPromotionCityHome_ivWorld, 13);
        sViewsWithIds.put(R.id.frOffers_llLikeTab, 14);
        sViewsWithIds.put(R.id.frOffers_rlLike, 15);
        sViewsWithIds.put(R.id.frPromotionCityHome_imLike, 16);
        sViewsWithIds.put(R.id.frOffers_rlShare, 17);
        sViewsWithIds.put(R.id.frPromotionCityHome_imShare, 18);
        sViewsWithIds.put(R.id.frPromotionCityHome_tlMyInfos, 19);
        sViewsWithIds.put(R.id.frPromotionCityHome_vpTabContent, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FrPromotionCityHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the 20 mapped views. Adding an id to the
        // table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FrPromotionCityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers; for example,
        // frOffersLlLikeTab comes first but sits in slot 14. The 0 tells the parent that no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (com.weltatix.mobile.widget.TToolbar) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        // Slot 0 holds the root, cast to FrameLayout, so a layout with a different root type
        // throws ClassCastException here.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root so it can be found from that view later;
        // invalidateAll then schedules a first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the one bit, replacing the all-bits starting value; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views take bound values, so a rebind only clears the flags, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
