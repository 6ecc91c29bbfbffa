/*
 * Concrete binding for the flight detail layout. Its root LinearLayout has no included layouts and
 * eleven id-tagged child views. The public constructor maps the root into a 12-slot array, and the
 * private constructor casts each slot and hands it to the superclass. No variables or observable
 * fields exist, so the only state is a single dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrReissueFlightDetailBindingImpl extends FrReissueFlightDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is left for the root; these ids fill slots 1 to 11, and the private constructor
        // reads each one back by the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.relativeLayout3, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_fDate, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_tvDepartureAirportCode, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_tvDepartureAirportName, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_ivFlight, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_tvArrivalAirportCode, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_tvArrivalAirportName, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_llInformationHost, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_tlTabs, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_vpContent, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissueFlightDetail_btnClose, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts all set so hasPendingBindings reports true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FrReissueFlightDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrReissueFlightDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept privately rather than passed to the superclass; its tag is cleared once
        // it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x1 is the only bit and stands for a full invalidation.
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
        // With no included binding, the result depends only on this class's flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
