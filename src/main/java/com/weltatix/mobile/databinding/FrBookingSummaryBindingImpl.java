/*
 * Concrete binding for the booking summary layout. A static table gives each id-bearing view a
 * slot in a 33-element array, mapBindings walks the root view once to fill that array, and the
 * private constructor passes the slots to the parent as typed fields. The layout declares no
 * variables, so its only state is a dirty-flag bitmask, guarded by synchronizing on this. Bit 0x1
 * records a change reported by the nested bottom binding, and bit 0x2 asks for a full rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on the nested
 * bottom binding too, so the two stay in step.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.BR;

public class FrBookingSummaryBindingImpl extends FrBookingSummaryBinding  {

    /**
     * Describes the included layout: slot 0, the root, includes layout_bottom_price_and_continue,
     * and its binding is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 33 slots break down as slot 0 for the root, slot 1 for the included binding, and
        // slots 2 through 32 for the 31 views listed below. This size must match the 33 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Maps a view's resource id to the array slot that mapBindings fills with that view. A new
        // view needs an unused index below the slot count, and both 33s must grow if the count is
        // reached.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rlSelection, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvFromCode, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvFromAirport, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_llImage, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_imReturn, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvToCode, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvToAirport, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_llDates, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvDepartureTitle, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_fdvDeparture, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_viDateLine, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_llReturn, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvReturnTitle, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_fdvReturn, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_vDateDivider, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rlPassengerCount, 17);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvPassengerTitle, 18);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvPassengerCount, 19);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_imArrow, 20);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_llTravelerPassenger, 21);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_llDifferentAirlineInfo, 22);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvDifferentAirline, 23);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rvFlights, 24);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rlAwardWarning, 25);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_imInfo, 26);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvAwardWarning, 27);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvAdditionalServicesToPurchase, 28);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rvAdditionalServices, 29);
        sViewsWithIds.put(com.weltatix.mobile.R.id.ll_frSummary_luggagee, 30);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvLugage, 31);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_llPromoCode, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings scans the root once and returns the 33-slot array, which the private constructor
     * then unpacks.
     */
    public FrBookingSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FrBookingSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, just the nested bottom binding, reported as
        // localFieldId 0 in onFieldChange. Each cast is positional. For example, bindings[11]
        // becomes frSummaryFdvDeparture because sViewsWithIds put frSummary_fdvDeparture at 11.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[11]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weltatix.mobile.ui.booking.view.CVPromoLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.weltatix.mobile.widget.ExpandableLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[30]
            );
        // Links the nested bottom binding to this one as its container before the first
        // invalidateAll, so the pair rebind together from the start.
        setContainedBinding(this.frSummaryLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root, so a
        // later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR, so any pending 0x1 bit is replaced. For example, flags 0x1
        // become 0x2, and the full rebind covers the nested change anyway.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock, so this binding does not hold its own monitor while the nested
        // binding takes its own.
        frSummaryLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock first. The nested binding is asked only when this one
        // has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frSummaryLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and value and stores nothing, so calls here leave the views
        // unchanged.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so anything lifecycle-aware in the nested layout follows the
        // same owner as this binding.
        frSummaryLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only tracked object, since the count passed to the parent is 1.
        // Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrSummaryLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrSummaryLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrSummaryLlBottom, int fieldId) {
        // Only BR._all, meaning the whole nested object changed, marks this binding dirty. For
        // example, flags 0x0 become 0x1 and the method returns true. Any specific field id leaves
        // the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts. A change that arrives
            // during execution sets its bit again and is handled on the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frSummaryLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frSummary_llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
