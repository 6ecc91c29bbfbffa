/*
 * Binds each view of the domestic flight search layout to a typed field. A static table gives each
 * view ID a fixed slot, and mapBindings fills an array using those slots, with slot 0 as the root.
 * The private constructor then passes that array to the parent class, in the parent's field order.
 * The layout has no variables or observed fields, so the dirty-flag cycle is minimal:
 * invalidateAll sets a flag and asks for a rebind, hasPendingBindings reports whether the flag is
 * set, and executeBindings only clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingDomesticFlightSearchBindingImpl extends FrBookingDomesticFlightSearchBinding  {

    /**
     * The layout has no include tags, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view ID maps to its index in the bindings array. Indexes 1 through 30 are used, and
        // slot 0 is left for the root view, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frFlightSearch_llNoFlight, 1);
        sViewsWithIds.put(R.id.frFlightSearch_tvNoFlight_description, 2);
        sViewsWithIds.put(R.id.frFlightSearch_rvHistogram, 3);
        sViewsWithIds.put(R.id.frFlightSearch_rlSortAndFilter, 4);
        sViewsWithIds.put(R.id.frFlightSearch_llSortFilter, 5);
        sViewsWithIds.put(R.id.frFlightSearch_tvSortAndFilter, 6);
        sViewsWithIds.put(R.id.frFlightSearch_tvFilterCount, 7);
        sViewsWithIds.put(R.id.frFlightSearch_rlFreeCancellation, 8);
        sViewsWithIds.put(R.id.frFlightSearch_icFreeCancellation, 9);
        sViewsWithIds.put(R.id.frFlightSearch_freeCancellationDesc, 10);
        sViewsWithIds.put(R.id.frFlightSearch_freeCancellationInfoIcon, 11);
        sViewsWithIds.put(R.id.frFlightSearch_viLine2, 12);
        sViewsWithIds.put(R.id.frFlightSearch_viLine, 13);
        sViewsWithIds.put(R.id.scroolLayout_FlightList, 14);
        sViewsWithIds.put(R.id.frFlightSearch_rvFlight, 15);
        sViewsWithIds.put(R.id.frFlightSearch_clPassengerTypeFareMessageContainer, 16);
        sViewsWithIds.put(R.id.frFlightSearch_passengerTypeFareMessageImage, 17);
        sViewsWithIds.put(R.id.frFlightSearch_passengerTypeFareMessageText, 18);
        sViewsWithIds.put(R.id.frFlightSearch_clReshopWarning, 19);
        sViewsWithIds.put(R.id.frFlightSearch_clReshopWarningImage, 20);
        sViewsWithIds.put(R.id.frFlightSearch_clReshopWarningText, 21);
        sViewsWithIds.put(R.id.frFlightSearch_llMiles, 22);
        sViewsWithIds.put(R.id.frFlightSearch_tvCardType, 23);
        sViewsWithIds.put(R.id.frFlightSearch_tvTotalMiles, 24);
        sViewsWithIds.put(R.id.frFlightSearch_llBottom, 25);
        sViewsWithIds.put(R.id.frFlightSearch_clTotal, 26);
        sViewsWithIds.put(R.id.frFlightSearch_tvTitle, 27);
        sViewsWithIds.put(R.id.frFlightSearch_tvTotal, 28);
        sViewsWithIds.put(R.id.frFlightSearch_pbTotal, 29);
        sViewsWithIds.put(R.id.frFlightSearch_btnContinue, 30);
    }

    public FrBookingDomesticFlightSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 slots are the root at 0 plus the 30 IDs above. Adding an ID to the table needs
        // this count raised to match, or the array is one slot short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FrBookingDomesticFlightSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the parent constructor's
        // parameter order, not slot order: the TButton at slot 30 is the first view argument even
        // though it is the last ID in the table.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            );
        // The root comes from slot 0 and is passed as frFlightSearchRlPageContent. Its view tag is
        // cleared once mapBindings has read it.
        this.frFlightSearchRlPageContent.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty so that a first rebind pass is scheduled as soon as the view
        // fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Writing it replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The read takes the same lock that invalidateAll and
            // executeBindings use when they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every ID and value is ignored and true is returned
        // for each call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields nothing can report a change, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so clearing the flag is the whole pass. After it,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
