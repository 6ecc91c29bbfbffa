/*
 * Concrete binding that turns the inflated fr_domestic_seat_selection tree into the typed fields
 * of its parent class. Two static tables say where each view sits: one maps view ids to slot
 * indices, and the other places the included bottom price bar in slot 5. mapBindings fills a
 * 32-entry array from the tree, and the constructor casts each slot into the matching superclass
 * field. A bit mask guarded by this object's lock records pending rebinds. The layout has no
 * expressions of its own, so invalidation, pending checks, lifecycle owner and execution are
 * passed through to the included bottom binding.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrDomesticSeatSelectionBindingImpl extends FrDomesticSeatSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the number of slots, indices 0 through 31, matching the highest slot used below.
        // The include named layout_bottom_price_and_continue is a child of slot 0, the root, and
        // its binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {5},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Maps each view id to its slot. Slots 0, 1, 2, 4 and 5 are not listed here; they are
        // filled by binding tag or by the include table instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frDomesticSeatSelection_layoutSpecialOffer, 3);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_clFlightInfo, 6);
        sViewsWithIds.put(R.id.itemCheckInFlight_tfdvFlightDate, 7);
        sViewsWithIds.put(R.id.itemCheckInFlight_viLine, 8);
        sViewsWithIds.put(R.id.itemCheckInFlight_tfdRoute, 9);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_PackageOffersView, 10);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_llSeatRefund, 11);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_clSeatRefundTitle, 12);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_icTitleExclamation, 13);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_tvWarningTitle, 14);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_ivExpand, 15);
        sViewsWithIds.put(R.id.frIntChangeFlightTwo_elSeatRefund, 16);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_clSeatRefund, 17);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_tvWarning, 18);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_btnRefund, 19);
        sViewsWithIds.put(R.id.roundedDashView, 20);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_cvPassenger, 21);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_clPassenger, 22);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_tvPassengerInitials, 23);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_tvPosition, 24);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_tvPassengerName, 25);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_tvSeat, 26);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_ivExpandPassenger, 27);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_tvSelectPassenger, 28);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_rvSeatPrices, 29);
        sViewsWithIds.put(R.id.frDomesticBaggageQuestions_nsvRoot, 30);
        sViewsWithIds.put(R.id.frDomesticSeatSelection_rvSeats, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Null when slot 4 of the mapped tree is empty. Otherwise it wraps that view in a
     * LayoutSeatLegendBinding.
     */
    @Nullable
    private final LayoutSeatLegendBinding mboundView21;

    /**
     * All bits are set by the field initializer until the constructor's invalidateAll narrows the
     * mask to 0x2. Bit 0x1 marks a change in the bottom binding, and bit 0x2 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public FrDomesticSeatSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 32-entry array. Views absent from the tree
        // leave null entries, which is why slots 3 and 4 are checked before their bind calls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FrDomesticSeatSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the included bottom binding; it matches the single case
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[25]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , bindings[3] != null ? LayoutSpecialOfferBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.weltatix.mobile.widget.PackageOffersView) bindings[10]
            , (com.weltatix.mobile.widget.GridRecyclerView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[16]
            , (LayoutBottomPriceAndContinueBinding) bindings[5]
            , (com.weltatix.mobile.widget.TFlightRouteView) bindings[9]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.weltatix.mobile.widget.RoundedDashView) bindings[20]
            );
        // Clears the binding tag used to find this view so that it no longer carries binding
        // metadata.
        this.frDomesticSeatSelectionLlHeader.setTag(null);
        // Links the included bottom binding to this one as its parent, so its work can run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.frManageBookingClBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[4] != null ? LayoutSeatLegendBinding.bind((android.view.View) bindings[4]) : null;
        // Stores this binding on the root view so a later lookup of the binding for that view can
        // return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped because a full rebind
                // covers it. For example, a mask of 0x1 becomes 0x2 after this call.
                mDirtyFlags = 0x2L;
        }
        // Forwards the full invalidation, since the included layout keeps its own dirty state.
        frManageBookingClBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock that writers use, so a concurrent set or clear is
            // not seen half-done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the included binding guards its own state.
        if (frManageBookingClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner; without this call its LiveData-style
        // observers would not follow this screen's lifecycle.
        frManageBookingClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observed field, the bottom binding. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFrManageBookingClBottom((LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrManageBookingClBottom(LayoutBottomPriceAndContinueBinding FrManageBookingClBottom, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask before running the child. A change that arrives during execution
            // therefore sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings. This layout computes no expressions of its
        // own, so the cleared bits need no further work here.
        executeBindingsOn(frManageBookingClBottom);
    }
}
