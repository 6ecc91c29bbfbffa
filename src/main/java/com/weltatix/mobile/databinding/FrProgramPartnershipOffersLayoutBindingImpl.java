/*
 * Concrete binding for the offers layout. It maps nine views by id into slots 2 to 9, keeps the
 * root in slot 0 and an untagged inner ConstraintLayout in slot 1, and hands the typed views to
 * the superclass. The view in slot 2 is wrapped in FrProgramPartnershipSearchBinding. With no
 * binding variables, rebinding only sets and clears a single dirty bit.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProgramPartnershipOffersLayoutBindingImpl extends FrProgramPartnershipOffersLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slots 0 and 1 are the root and the inner layout, which
        // mapBindings finds without id entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frProgramPartnerShip_clSearchOffers, 2);
        sViewsWithIds.put(R.id.frOffers_webView, 3);
        sViewsWithIds.put(R.id.frProgramPartnerShip_clPagerBox, 4);
        sViewsWithIds.put(R.id.frProgramPartnerShip_vpPager, 5);
        sViewsWithIds.put(R.id.frProgramPartnerShip_indicator, 6);
        sViewsWithIds.put(R.id.frProgramPartnerShip_clOtherOffersBox, 7);
        sViewsWithIds.put(R.id.frProgramPartnerShip_tvOtherOffersTitle, 8);
        sViewsWithIds.put(R.id.frProgramPartnerShip_rvOtherOffers, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout innerLayout;

    public FrProgramPartnershipOffersLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 covers slot indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrProgramPartnershipOffersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 2 is empty, the nested search binding is null instead of a bind call on a null
        // view.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (bindings[2] != null) ? com.weltatix.mobile.databinding.FrProgramPartnershipSearchBinding.bind((android.view.View) bindings[2]) : null
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is a second ConstraintLayout with no id entry in the table; it is only kept so
        // its tag can be cleared.
        this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Clears the tags used for the mapping, then records this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, since no variables are declared.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
