/*
 * Turns a price model into the state of one cabin row and routes clicks to the flight search
 * model. Setters record which model changed in a bit mask and request a rebind. executeBindings
 * later reads the mask, copies values from the price model and pushes them to the radio button,
 * texts and backgrounds; it attaches the two click listeners only on a full invalidation. Both
 * listeners lead into _internalCallbackOnClick, which hands the clicked view and the current price
 * model to the flight model. This object's lock guards the mask.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBookingFlightSearchCabinItemBindingBindingImpl extends ItemBookingFlightSearchCabinItemBindingBinding implements com.weltatix.mobile.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so all five views are found through
     * their layout binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookingFlightSearchCabinItemBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the cabin text, 2 the radio button, 3 the price text
        // and 4 the sold-out text. The casts below must follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBookingFlightSearchCabinItemBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        // Clears the tag each view carried for lookup, now that the view is held in a field.
        this.itemFlightSearchChildRadioButton.setTag(null);
        this.itemFlightSearchChildTextViewPrice.setTag(null);
        this.itemFlightSearchChildTextViewSoldOut.setTag(null);
        this.itemFlightSearchChildTvCabinText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.weltatix.mobile.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.weltatix.mobile.generated.callback.OnClickListener(this, 2);
        // Comes after the listeners are created because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, yet the next pass still reads the price model, because 0x4 &
                // 0x6 is nonzero. One full pass therefore binds the views and attaches the
                // listeners.
                mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 30 select the two models. Any other id returns false, and a value of the
        // wrong type fails in the cast.
        if (13 == variableId) {
            setFlightViewModel((com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel) variable);
        }
        else if (30 == variableId) {
            setPriceViewModel((com.weltatix.mobile.ui.booking.viewmodel.PriceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightViewModel(@Nullable com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel FlightViewModel) {
        this.mFlightViewModel = FlightViewModel;
        synchronized(this) {
            // Flag 0x1 matches neither mask in executeBindings (0x1 & 0x6 and 0x1 & 0x4 are both
            // zero), so this model changes no views; it is read only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPriceViewModel(@Nullable com.weltatix.mobile.ui.booking.viewmodel.PriceInfoViewModel PriceViewModel) {
        this.mPriceViewModel = PriceViewModel;
        synchronized(this) {
            // 0x2 & 0x6 is nonzero, so the next pass redraws every price-driven view. Listeners
            // are not reattached, since 0x2 & 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is zero), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a bit set by a setter during this pass
            // survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the price model is null: false visibility flags, a zero
        // drawable and color id, and null texts.
        int priceViewModelBackgroundColorById = 0;
        boolean priceViewModelNoPriceVisible = false;
        int priceViewModelRadioDrawable = 0;
        com.weltatix.mobile.ui.booking.viewmodel.PriceInfoViewModel priceViewModel = mPriceViewModel;
        android.text.SpannableString priceViewModelPrice = null;
        java.lang.String priceViewModelCabinTitle = null;
        boolean priceViewModelPriceVisible = false;
        boolean priceViewModelIsSelected = false;

        if ((dirtyFlags & 0x6L) != 0) {



                if (priceViewModel != null) {
                    // read priceViewModel.priceVisible
                    priceViewModelPriceVisible = priceViewModel.isPriceVisible();
                    // read priceViewModel.price
                    priceViewModelPrice = priceViewModel.getPrice();
                    // read priceViewModel.cabinTitle
                    priceViewModelCabinTitle = priceViewModel.getCabinTitle();
                    // read priceViewModel.noPriceVisible
                    priceViewModelNoPriceVisible = priceViewModel.isNoPriceVisible();
                    // read priceViewModel.backgroundColorById
                    priceViewModelBackgroundColorById = priceViewModel.getBackgroundColorById();
                    // read priceViewModel.radioDrawable
                    priceViewModelRadioDrawable = priceViewModel.getRadioDrawable();
                    // read priceViewModel.selected
                    priceViewModelIsSelected = priceViewModel.isSelected();
                }
        }
        // The radio button, price and cabin text share one visibility flag while the sold-out
        // label uses its own. The root and the sold-out label share one background color id.
        if ((dirtyFlags & 0x6L) != 0) {

            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setButton(this.itemFlightSearchChildRadioButton, priceViewModelRadioDrawable);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setVisibility(this.itemFlightSearchChildRadioButton, priceViewModelPriceVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemFlightSearchChildRadioButton, priceViewModelIsSelected);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setVisibility(this.itemFlightSearchChildTextViewPrice, priceViewModelPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFlightSearchChildTextViewPrice, priceViewModelPrice);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setBackgroundByColorId(this.itemFlightSearchChildTextViewSoldOut, priceViewModelBackgroundColorById);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setVisibility(this.itemFlightSearchChildTextViewSoldOut, priceViewModelNoPriceVisible);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setVisibility(this.itemFlightSearchChildTvCabinText, priceViewModelPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFlightSearchChildTvCabinText, priceViewModelCabinTitle);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setBackgroundByColorId(this.mboundView0, priceViewModelBackgroundColorById);
        }
        // Listeners are set only on a full invalidation, since they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemFlightSearchChildRadioButton.setOnClickListener(mCallback13);
            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Row click. Fields are copied into locals first so a concurrent setter cannot null
            // the flight model between the check and the call. Without a flight model the click is
            // ignored, and the price model is passed even when null.
            case 1: {
                // localize variables for thread safety
                // FlightViewModel != null
                boolean flightViewModelJavaLangObjectNull = false;
                // priceViewModel
                com.weltatix.mobile.ui.booking.viewmodel.PriceInfoViewModel priceViewModel = mPriceViewModel;
                // FlightViewModel
                com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel flightViewModel = mFlightViewModel;



                flightViewModelJavaLangObjectNull = (flightViewModel) != (null);
                if (flightViewModelJavaLangObjectNull) {




                    flightViewModel.onBookingPriceSelected(callbackArg_0, priceViewModel);
                }
                break;
            }
            // Radio button click, handled like the row click but with the radio button as the
            // clicked view.
            case 2: {
                // localize variables for thread safety
                // FlightViewModel != null
                boolean flightViewModelJavaLangObjectNull = false;
                // FlightViewModel
                com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel flightViewModel = mFlightViewModel;
                // priceViewModel
                com.weltatix.mobile.ui.booking.viewmodel.PriceInfoViewModel priceViewModel = mPriceViewModel;


                flightViewModelJavaLangObjectNull = (flightViewModel) != (null);
                if (flightViewModelJavaLangObjectNull) {




                    flightViewModel.onBookingPriceSelected(callbackArg_0, priceViewModel);
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightViewModel
        flag 1 (0x2L): priceViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
