/*
 * Binds the multicity flight search layout to its abstract binding. A static table assigns each
 * view id a slot, mapBindings walks the root and fills a 32-slot array, and the private
 * constructor casts slots 1 to 31 into the parent's fields while keeping slot 0 as the root
 * RelativeLayout. The layout declares no variables, so the binding steps only clear a dirty flag.
 * invalidateAll and hasPendingBindings share that flag under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

/**
 * Extends the abstract binding, so code that inflates this layout receives this class behind the
 * abstract type.
 */
public class FrBookingMulticityInternationalFlightSearchBindingImpl extends FrBookingMulticityInternationalFlightSearchBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind as nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are slot indexes in the bindings array; slot 0 is left
        // for the root. For example, R.id.frFlightSearch_btnContinue maps to 31, and bindings[31]
        // is cast to TButton as the first view argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frFlightSearch_llNoFlight, 1);
        sViewsWithIds.put(R.id.frFlightSearch_tvNoFlight_description, 2);
        sViewsWithIds.put(R.id.frFlightSearch_rlSortAndFilter, 3);
        sViewsWithIds.put(R.id.frFlightSearch_tvFareRules, 4);
        sViewsWithIds.put(R.id.frFlightSearch_llSortFilter, 5);
        sViewsWithIds.put(R.id.frFlightSearch_tvSortAndFilter, 6);
        sViewsWithIds.put(R.id.frFlightSearch_tvFilterCount, 7);
        sViewsWithIds.put(R.id.frFlightSearch_rlFreeCancellation, 8);
        sViewsWithIds.put(R.id.frFlightSearch_icFreeCancellation, 9);
        sViewsWithIds.put(R.id.frFlightSearch_freeCancellationDesc, 10);
        sViewsWithIds.put(R.id.frFlightSearch_freeCancellationInfoIcon, 11);
        sViewsWithIds.put(R.id.frFlightSearch_viLine2, 12);
        sViewsWithIds.put(R.id.frFlightSearch_rlBestTotalPrice, 13);
        sViewsWithIds.put(R.id.iv_star, 14);
        sViewsWithIds.put(R.id.frFlightSearch_tvBestTotalPrice, 15);
        sViewsWithIds.put(R.id.frMulticityFlightSearch_llDate, 16);
        sViewsWithIds.put(R.id.frMulticityFlightSearch_tvDay, 17);
        sViewsWithIds.put(R.id.frMulticityFlightSearch_tvMonth, 18);
        sViewsWithIds.put(R.id.frMulticityFlightSearch_tvDayText, 19);
        sViewsWithIds.put(R.id.scroolView_FlightSearch, 20);
        sViewsWithIds.put(R.id.frFlightSearch_rvFlight, 21);
        sViewsWithIds.put(R.id.frFlightSearch_btnShowMore, 22);
        sViewsWithIds.put(R.id.frFlightSearch_clPassengerTypeFareMessageContainer, 23);
        sViewsWithIds.put(R.id.frFlightSearch_passengerTypeFareMessageImage, 24);
        sViewsWithIds.put(R.id.frFlightSearch_passengerTypeFareMessageText, 25);
        sViewsWithIds.put(R.id.frFlightSearch_llBottom, 26);
        sViewsWithIds.put(R.id.frFlightSearch_clTotal, 27);
        sViewsWithIds.put(R.id.frFlightSearch_tvTitle, 28);
        sViewsWithIds.put(R.id.frFlightSearch_tvTotal, 29);
        sViewsWithIds.put(R.id.frFlightSearch_pbTotal, 30);
        sViewsWithIds.put(R.id.frFlightSearch_btnContinue, 31);
    }
    /**
     * The root of the layout, taken from slot 0; no field in the parent class exposes it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingMulticityInternationalFlightSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots means the root in slot 0 plus the 31 id'd views in slots 1 to 31. Adding a view
        // id to the table requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FrBookingMulticityInternationalFlightSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is tracked. The casts must follow the
        // parent constructor's parameter order, not slot order: bindings[1], the no-flight
        // LinearLayout, is the ninth view argument.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root so a later
        // lookup of the binding from the view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first frame runs executeBindings
        // and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables that need their own
                // dirty bits.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so nothing is stored and the method returns true
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no expressions to write into views, so the views
            // keep whatever the fragment code sets on them.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1 until
     * executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
