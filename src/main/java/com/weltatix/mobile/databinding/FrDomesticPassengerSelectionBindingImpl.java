/*
 * Concrete binding for the passenger selection layout. The static table maps 21 view ids to slots
 * 1 to 21, and mapBindings fills a 22-slot array whose slot 0 holds the root ConstraintLayout. The
 * private constructor casts each slot and forwards it to the superclass in field order. With no
 * variables or observed fields, the rebind cycle only sets and clears a single dirty bit.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrDomesticPassengerSelectionBindingImpl extends FrDomesticPassengerSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout carries a binding of its own.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indexes the constructor reads. Renumbering one means
        // changing the matching bindings index below.
        sViewsWithIds.put(R.id.frDomesticPassengerSelection_llPnr, 1);
        sViewsWithIds.put(R.id.frDomesticPassengerSelection_tvPnr, 2);
        sViewsWithIds.put(R.id.frDomesticPassengerSelection_clFlight, 3);
        sViewsWithIds.put(R.id.itemCheckInFlight_tfdvFlightDate, 4);
        sViewsWithIds.put(R.id.itemCheckInFlight_viLine, 5);
        sViewsWithIds.put(R.id.itemCheckInFlight_tfdRoute, 6);
        sViewsWithIds.put(R.id.frDomesticPassengerSelection_llBaggage, 7);
        sViewsWithIds.put(R.id.frDomesticPassengerSelection_ivBaggage, 8);
        sViewsWithIds.put(R.id.frDomesticPassengerSelection_rvPassengers, 9);
        sViewsWithIds.put(R.id.frCheckInSummary_cvContact, 10);
        sViewsWithIds.put(R.id.frCheckInSummary_tvContactTitle, 11);
        sViewsWithIds.put(R.id.frCheckInSummary_tvContactEdit, 12);
        sViewsWithIds.put(R.id.frCheckInSummary_viAttentionLine, 13);
        sViewsWithIds.put(R.id.frCheckInSummary_ivMail, 14);
        sViewsWithIds.put(R.id.frCheckInSummary_tvMail, 15);
        sViewsWithIds.put(R.id.frCheckInSummary_ivContact, 16);
        sViewsWithIds.put(R.id.frCheckInSummary_tvPhone, 17);
        sViewsWithIds.put(R.id.frCheckInSummary_clContactInfo, 18);
        sViewsWithIds.put(R.id.frCheckInSummary_ivInfo, 19);
        sViewsWithIds.put(R.id.frCheckInSummary_tvInfo, 20);
        sViewsWithIds.put(R.id.frDomesticPassengerSelection_btnContinue, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrDomesticPassengerSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is root slot 0 plus the 21 ids mapped above, so every slot number in the table fits
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FrDomesticPassengerSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: R.id.frCheckInSummary_clContactInfo maps to 18, so bindings[18] is cast
        // to ConstraintLayout and passed as the first view argument, landing in
        // frCheckInSummaryClContactInfo.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (android.view.View) bindings[13]
            , (com.weltatix.mobile.widget.TButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TFlightRouteView) bindings[6]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag records this binding on root so lookups of
        // that view resolve to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the flags from all ones to 0x1 and requests a rebind, so executeBindings runs
        // once for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports success for every id, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so zeroing the flags completes the
            // pass, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
