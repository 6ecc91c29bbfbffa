/*
 * Fills in the flight selection screen from a FlightSelectionViewModel and forwards updates to an
 * included bottom price layout. Changes reach it three ways: replacing the model through the
 * setter, property notifications from the observed model arriving in onFieldChange, and
 * invalidateAll; each turns on bits in mDirtyFlags and asks for a rebind. executeBindings then
 * snapshots the bits, re-reads only the model values whose mask overlaps them, applies those
 * values to the views, and finally runs the included binding. Bit 0x2 (model replaced) and 0x40
 * (full invalidate) are in every mask, so either one refreshes all views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel;

public class FrAncillaryFlightSelectionBindingImpl extends FrAncillaryFlightSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 11 matches the bindings array; index 0 says the include sits inside the root view,
        // and its binding is stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {6},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 are located by id; slots 1 to 5 are the views whose tags the constructor
        // clears after mapping.
        sViewsWithIds.put(R.id.frFlightSelection_tvDetails, 7);
        sViewsWithIds.put(R.id.llAncillary_terms, 8);
        sViewsWithIds.put(R.id.ancillary_cbTerms, 9);
        sViewsWithIds.put(R.id.ancillary_tvTerms, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FrAncillaryFlightSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrAncillaryFlightSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the cases in onFieldChange: 0 for the included binding and 1
        // for the view model.
        super(bindingComponent, root, 2
            , (com.weltatix.mobile.widget.TCheckBox) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.PackageOffersView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.frExtraBaggageFlightSelectionPackageOfferView.setTag(null);
        this.frExtraBaggageFlightSelectionRvFlight.setTag(null);
        this.frExtraBaggageFlightSelectionTvDesc.setTag(null);
        this.frFlightSelectionLlExitSeat.setTag(null);
        // Makes this binding the container of the included one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.frManageBookingClBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is set only here and every mask in executeBindings contains it, so the next
                // pass updates every view.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well; otherwise it would keep its old state while
        // this one refreshes.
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
        // Pending work in the included binding counts as pending here too.
        if (frManageBookingClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same id the setter reports through notifyPropertyChanged; any other id is
        // refused with false.
        if (12 == variableId) {
            setFlightSelectionViewModel((FlightSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightSelectionViewModel(@Nullable FlightSelectionViewModel FlightSelectionViewModel) {
        // Observes the new model under local field 1, replacing whatever was observed there, so
        // its property changes arrive in onFieldChange case 1.
        updateRegistration(1, FlightSelectionViewModel);
        this.mFlightSelectionViewModel = FlightSelectionViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask, so a new model, or null, re-reads and
            // re-applies all values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        this.frManageBookingClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrManageBookingClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
            case 1 :
                return onChangeFlightSelectionViewModel((com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled. Bit 0x1 is in none of the masks in executeBindings; it just
     * keeps hasPendingBindings true until the next pass forwards to the included binding.
     */
    private boolean onChangeFrManageBookingClBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrManageBookingClBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlightSelectionViewModel(com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel FlightSelectionViewModel, int fieldId) {
        // Maps each field id to one bit: 0 to 0x2 (same as a new model, so everything is re-read),
        // 19 to 0x4, 18 to 0x8, 34 to 0x10 and 6 to 0x20; any other id is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: visibility 0, which is View.VISIBLE, false, and
        // null text, drawables and adapter.
        int flightSelectionViewModelPackageOffersViewVisible = 0;
        int flightSelectionViewModelIsDetailsVisible= 0;
        int flightSelectionViewModelSeatPriceDetailVisible = 0;
        boolean showSelectedOffer = false;
        java.lang.String flightSelectionSubtitle = null;
        android.graphics.drawable.Drawable changeSelectedOfferIv = null;
        com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel flightSelectionViewModel = mFlightSelectionViewModel;
        java.lang.String flightSelectionViewModelPackageOfferTypeButtonText = null;
        android.graphics.drawable.Drawable packageOfferImageView = null;
        com.weltatix.mobile.adapter.list.FlightSelectionFlightList flightAdapter = null;

        // 0x7e is every bit except 0x1, so a change only in the included binding skips reading the
        // model.
        if ((dirtyFlags & 0x7eL) != 0) {
                if (flightSelectionViewModel != null) {
                    // each value is read only when its own dirty flag is set
                    if ((dirtyFlags & 0x42L) != 0) {
                        // read flightSelectionViewModel.packageOffersViewVisible
                        flightSelectionViewModelPackageOffersViewVisible = flightSelectionViewModel.isPackageOffersViewVisible();
                        // read flightSelectionViewModel.isDetailsVisible()
                        flightSelectionViewModelIsDetailsVisible = flightSelectionViewModel.isDetailsVisible();
                        // read flightSelectionViewModel.seatPriceDetailVisible
                        flightSelectionViewModelSeatPriceDetailVisible = flightSelectionViewModel.isSeatPriceDetailVisible();
                        // read flightSelectionViewModel.flightSelectionSubtitle
                        flightSelectionSubtitle = flightSelectionViewModel.getFlightSelectionSubtitle();
                        // read flightSelectionViewModel.changeSelectedOfferIv
                        changeSelectedOfferIv = flightSelectionViewModel.getChangeSelectedOfferIv();
                    }
                    if ((dirtyFlags & 0x52L) != 0) {
                        // read flightSelectionViewModel.showSelectedOffer
                        showSelectedOffer = flightSelectionViewModel.isShowSelectedOffer();
                    }
                    // Example: a notification with field id 19 leaves flags 0x4; 0x4 & 0x46 is
                    // non-zero while 0x42, 0x52, 0x4a and 0x62 give zero, so only the button text
                    // is re-read and re-applied.
                    if ((dirtyFlags & 0x46L) != 0) {
                        // read flightSelectionViewModel.packageOfferTypeButtonText
                        flightSelectionViewModelPackageOfferTypeButtonText = flightSelectionViewModel.getPackageOfferTypeButtonText();
                    }
                    if ((dirtyFlags & 0x4aL) != 0) {
                        // read flightSelectionViewModel.packageOfferImageView
                        packageOfferImageView = flightSelectionViewModel.getPackageOfferImageView();
                    }
                    if ((dirtyFlags & 0x62L) != 0) {
                        // read flightSelectionViewModel.flightAdapter
                        flightAdapter = flightSelectionViewModel.getFlightAdapter();
                    }
                }
        }
        // The int values go straight to setVisibility, so the model's getters must return View
        // visibility constants.
        if ((dirtyFlags & 0x42L) != 0) {
            this.frExtraBaggageFlightSelectionPackageOfferView.setVisibility(flightSelectionViewModelPackageOffersViewVisible);
            // Offer values go through static methods on PackageOffersView rather than setters on
            // the view itself.
            com.weltatix.mobile.widget.PackageOffersView.setChangeSelectedOfferIv(this.frExtraBaggageFlightSelectionPackageOfferView, changeSelectedOfferIv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frExtraBaggageFlightSelectionTvDesc, flightSelectionSubtitle);
            this.frFlightSelectionLlExitSeat.setVisibility(flightSelectionViewModelIsDetailsVisible);
            this.mboundView5.setVisibility(flightSelectionViewModelSeatPriceDetailVisible);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            com.weltatix.mobile.widget.PackageOffersView.setPackageOfferTypeButtonText(this.frExtraBaggageFlightSelectionPackageOfferView, flightSelectionViewModelPackageOfferTypeButtonText);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            com.weltatix.mobile.widget.PackageOffersView.setPackageOfferTypeImageView(this.frExtraBaggageFlightSelectionPackageOfferView, packageOfferImageView);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.weltatix.mobile.widget.PackageOffersView.setOfferTypeVisibility(this.frExtraBaggageFlightSelectionPackageOfferView, showSelectedOffer);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The adapter is set through a helper only when 0x62 overlaps, that is on a new model,
            // a full invalidate or field id 6.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setAdapter(this.frExtraBaggageFlightSelectionRvFlight, flightAdapter);
        }
        // Runs unconditionally, so the included binding gets its pass even when no bit of this
        // binding is set.
        executeBindingsOn(frManageBookingClBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
