/*
 * Concrete binding for fr_exit_seat_passenger_selection. One pass over the view tree fills a
 * 14-slot array with the root, two included layout bindings and eleven id'd views, and these go to
 * the abstract base. The two included bindings are registered as contained children and as
 * observed local fields 0 and 1. Invalidation, pending checks, the lifecycle owner and execution
 * are each forwarded to both children. A dirty-flag word records a child change or that everything
 * is stale, and executeBindings only clears it and runs the children's own pending work.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrExitSeatPassengerSelectionBindingImpl extends FrExitSeatPassengerSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 hosts two include tags, whose bindings take slots 1 and 2. Names,
        // slots and layout ids match by position, so item_seat_flight_manage_warning lands in slot
        // 1 and layout_bottom_price_and_continue in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"item_seat_flight_manage_warning", "layout_bottom_price_and_continue"},
            new int[] {1, 2},
            new int[] {com.weltatix.mobile.R.layout.item_seat_flight_manage_warning, com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views with ids take slots 3 to 13, after the root and the two includes.
        sViewsWithIds.put(R.id.frPassengerSelection_flDescription, 3);
        sViewsWithIds.put(R.id.frPassengerSelection_rlFlight, 4);
        sViewsWithIds.put(R.id.frPassengerSelection_FdvFlightDate, 5);
        sViewsWithIds.put(R.id.frPassengerSelection_tvDepartureAirportCode, 6);
        sViewsWithIds.put(R.id.frPassengerSelection_tvDepartureAirportName, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.frPassengerSelection_tvArrivalAirportCode, 9);
        sViewsWithIds.put(R.id.frPassengerSelection_tvArrivalAirportName, 10);
        sViewsWithIds.put(R.id.frReissueFlightDetail_llInformationHost, 11);
        sViewsWithIds.put(R.id.frPassengerSelection_packageOfferView, 12);
        sViewsWithIds.put(R.id.frPassengerSelection_lvPassenger, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrExitSeatPassengerSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 14 is the root plus 2 includes plus 11 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrExitSeatPassengerSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the two included bindings. Slots
        // are cast in the base's parameter order, so bindings[2] becomes the bottom binding and
        // bindings[1] the refund warning binding.
        super(bindingComponent, root, 2
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[2]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.weltatix.mobile.databinding.ItemSeatFlightManageWarningBinding) bindings[1]
            , (android.widget.ListView) bindings[13]
            , (com.weltatix.mobile.widget.PackageOffersView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            );
        // Registering each child makes its rebind requests go through this binding, so both
        // refresh in the same pass as the parent.
        setContainedBinding(this.frManageBookingClBottom);
        setContainedBinding(this.frPassengerSelectionInclSeatRefund);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; 0x1 and 0x2 are set when the bottom or refund
                // child reports a change.
                mDirtyFlags = 0x4L;
        }
        // Both children are marked stale before the parent schedules its rebind, so the next pass
        // runs all three.
        frPassengerSelectionInclSeatRefund.invalidateAll();
        frManageBookingClBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while either child does; for example, flags of
        // 0 with a dirty refund binding return true.
        if (frPassengerSelectionInclSeatRefund.hasPendingBindings()) {
            return true;
        }
        if (frManageBookingClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets LiveData bound inside the included layouts follow this
        // binding's lifecycle owner.
        frPassengerSelectionInclSeatRefund.setLifecycleOwner(lifecycleOwner);
        frManageBookingClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the observer slots: 0 is the bottom binding and 1 the refund
        // binding, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrManageBookingClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
            case 1 :
                return onChangeFrPassengerSelectionInclSeatRefund((com.weltatix.mobile.databinding.ItemSeatFlightManageWarningBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrManageBookingClBottom(LayoutBottomPriceAndContinueBinding FrManageBookingClBottom, int fieldId) {
        // Only field id 0, a change to the whole object, counts. From clean flags it sets 0x1 and
        // returns true, and that true makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrPassengerSelectionInclSeatRefund(ItemSeatFlightManageWarningBinding FrPassengerSelectionInclSeatRefund, int fieldId) {
        // Same rule for the refund child: field id 0 on flags of 0x1 gives 0x3; any other field id
        // returns false with the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // survives for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Each child does work only if it has pending bindings; the refund warning runs first,
        // then the bottom layout.
        executeBindingsOn(frPassengerSelectionInclSeatRefund);
        executeBindingsOn(frManageBookingClBottom);
    }
}
