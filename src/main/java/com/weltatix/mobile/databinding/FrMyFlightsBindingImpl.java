/*
 * Builds the concrete binding for fr_my_flights. A static table gives 27 view ids slots 1 to 27,
 * and the public constructor has mapBindings walk the root and fill a 28-slot array. The private
 * constructor casts each slot and hands the views to FrMyFlightsBinding in its alphabetical
 * parameter order. Dirty flags start with every bit set, invalidateAll narrows them to one bit,
 * and executeBindings clears them without binding any expressions, because the class keeps no
 * variables or observed fields.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMyFlightsBindingImpl extends FrMyFlightsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the views in the layout, not the order of the fields.
        // For example, the no-flights container takes slot 1, while the button that comes first
        // among the fields takes slot 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMyFlights_clNoFlightsAvailable, 1);
        sViewsWithIds.put(R.id.frMyFlights_ivCircle, 2);
        sViewsWithIds.put(R.id.frMyFlights_ivIcon, 3);
        sViewsWithIds.put(R.id.frMyFlights_tvNoFlightsTitle, 4);
        sViewsWithIds.put(R.id.frMyFlights_tvDesc, 5);
        sViewsWithIds.put(R.id.frMyFLights_nscMyFlights, 6);
        sViewsWithIds.put(R.id.frMyFlights_clFlightList, 7);
        sViewsWithIds.put(R.id.frMyFlights_clMyReservations, 8);
        sViewsWithIds.put(R.id.frMyPastFlights_rvMyReservationsTitle, 9);
        sViewsWithIds.put(R.id.frMyFlights_viewSeperatorMyReservationsHeader, 10);
        sViewsWithIds.put(R.id.frMyFlights_rvMyReservations, 11);
        sViewsWithIds.put(R.id.frMyFlights_tvMyReservationsViewMoreAndLess, 12);
        sViewsWithIds.put(R.id.frMyFlights_clMyBookings, 13);
        sViewsWithIds.put(R.id.frMyPastFlights_rvMyBookingsTitle, 14);
        sViewsWithIds.put(R.id.frMyFlights_viewSeperatorMyBookingsHeader, 15);
        sViewsWithIds.put(R.id.frMyFlights_rvMyBookings, 16);
        sViewsWithIds.put(R.id.frMyFlights_tvBookingsViewMoreAndLess, 17);
        sViewsWithIds.put(R.id.frMyFlights_clMySavedBookings, 18);
        sViewsWithIds.put(R.id.frMyPastFlights_rvMySavedBookingsTitle, 19);
        sViewsWithIds.put(R.id.frMyFlights_viewSeperatorSavedReservationsHeader, 20);
        sViewsWithIds.put(R.id.frMyPastFlights_clMySavedBookingsWarning, 21);
        sViewsWithIds.put(R.id.imageView5, 22);
        sViewsWithIds.put(R.id.frMyPastFlights_rvMySavedBookingsWarning, 23);
        sViewsWithIds.put(R.id.frMyFlights_viewSeperator, 24);
        sViewsWithIds.put(R.id.frMyFlights_rvMySavedBookings, 25);
        sViewsWithIds.put(R.id.frMyFlights_tvMySavedReservationsViewMoreAndLess, 26);
        sViewsWithIds.put(R.id.frLoginMyTrips_btnOther, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrMyFlightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 covers the root in slot 0 plus ids 1 to 27. The private constructor reads up to
        // bindings[27], so this length must grow whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FrMyFlightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through: the first argument is bindings[27], which is cast to MMaterialButton for
        // frLoginMyTripsBtnOther. The second is bindings[6], which is cast to NestedScrollView for
        // frMyFLightsNscMyFlights. A cast that does not match the widget in the layout fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared so that setRootTag can store
        // this binding on it for later lookup from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super() returns but before this line. That sets
        // all bits, and this call then narrows them to 0x1 and requests one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because the class has no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is nonzero from construction or invalidateAll until executeBindings runs and
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are not stored, since the class has no variable fields, and the result
        // is true for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change is reported as
        // needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to assign to views, so the rebind consists only of clearing the
            // flags under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
