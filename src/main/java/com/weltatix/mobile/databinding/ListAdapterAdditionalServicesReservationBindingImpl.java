/*
 * Provides the concrete binding for the reservation row layout. At construction it walks the
 * inflated tree once, collects the views into a 27-slot array keyed by the id table, and passes
 * them to the parent's fields. This binding holds no variables and evaluates no expressions, so
 * the rebind cycle only tracks one dirty flag: invalidateAll raises it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching a view. Every read and write of
 * mDirtyFlags happens under the lock on this.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ListAdapterAdditionalServicesReservationBindingImpl extends ListAdapterAdditionalServicesReservationBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 26 come from here, and slot
     * 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frAdditionalServices_clReservation, 1);
        sViewsWithIds.put(R.id.frAdditionalServices_clReservationHeader, 2);
        sViewsWithIds.put(R.id.frAdditionalServices_imReservationTitle, 3);
        sViewsWithIds.put(R.id.frAdditionalServices_tvReservationTitle, 4);
        sViewsWithIds.put(R.id.frAdditionalServices_tvBuyReservation, 5);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedReservationDetails, 6);
        sViewsWithIds.put(R.id.frAdditionalServices_clReservationContent, 7);
        sViewsWithIds.put(R.id.frAdditionalServices_guideReservation, 8);
        sViewsWithIds.put(R.id.frAdditionalServices_imgReservation, 9);
        sViewsWithIds.put(R.id.frAdditionalServices_tvOptionCardDuration, 10);
        sViewsWithIds.put(R.id.frAdditionalServices_tvRefundAfterTicketing, 11);
        sViewsWithIds.put(R.id.frAdditionalServices_tvReservationMaxDayMinPriceInfo, 12);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedReservationPrice, 13);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedReservationDesc, 14);
        sViewsWithIds.put(R.id.frAdditionalServices_clReservationBottom, 15);
        sViewsWithIds.put(R.id.frAdditionalServices_clReservationBottomSelected, 16);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedBottomLine, 17);
        sViewsWithIds.put(R.id.frAdditionalServices_tvSelectedReservationGiveUp, 18);
        sViewsWithIds.put(R.id.frAdditionalServices_clReservationBottomUnSelected, 19);
        sViewsWithIds.put(R.id.frAdditionalServices_clReservationPrice, 20);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceDescMoreSeat, 21);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMoreReservation, 22);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceSlashMoreReservation, 23);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceMileMoreReservation, 24);
        sViewsWithIds.put(R.id.frAdditionalServices_tvPriceReservation, 25);
        sViewsWithIds.put(R.id.frAdditionalServices_ivReservationDisable, 26);
    }

    public ListAdapterAdditionalServicesReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one slot for the root plus the 26 ids above, so it must stay one more than the
        // largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ListAdapterAdditionalServicesReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which matches
        // onFieldChange returning false. Each cast takes the slot whose id matches the parent's
        // parameter in that position; for example, bindings[15] is the clReservationBottom entry
        // and goes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            );
        // Clears the plain tag the inflated root carries; setRootTag then ties this binding to
        // root so it can be found from the view later.
        this.frAdditionalServicesCvReservation.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever value is there, including the all-ones start value, with flag
                // 0 alone, the only flag this class defines.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id and keeps nothing, so a variable set here has no effect on
        // the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only resets the flag, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever acted on.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
