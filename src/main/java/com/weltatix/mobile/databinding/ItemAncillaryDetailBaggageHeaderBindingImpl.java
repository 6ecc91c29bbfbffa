/*
 * Implements the baggage header binding. It maps twelve view slots from the layout, keeps a bit
 * mask of pending work, and on each bind pass copies five values from the flight view model into
 * the date view and four text views. setFlightViewModel and setVariable set bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings consumes the mask under the object lock. Views that take no
 * value are located through the static id table rather than by tag. No observable fields are
 * watched, so edits inside the model reach the screen only on the next setter call or
 * invalidateAll.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemAncillaryDetailBaggageHeaderBindingImpl extends ItemAncillaryDetailBaggageHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemAncillaryDetailBaggage_left, 6);
    sViewsWithIds.put(R.id.itemAncillaryDetailBaggage_header, 7);
    sViewsWithIds.put(R.id.view3, 8);
    sViewsWithIds.put(R.id.itemAncillaryDetailBaggage_from, 9);
    sViewsWithIds.put(R.id.itemAncillaryOrderedFlightHeader_ivPlane, 10);
    sViewsWithIds.put(R.id.itemAncillaryDetailBaggage_arrival, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first executeBindings pass.
   */
  private long mDirtyFlags = -1L;

  public ItemAncillaryDetailBaggageHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: the root at 0, the bound views at 1 to 5, and the id-table views at 6 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemAncillaryDetailBaggageHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type the base constructor expects at that position. For example,
    // slot 1 is the date view and slot 11 the arrival label, so changing an index on either side
    // puts the wrong view in a field.
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.widget.TTextView) bindings[11]
        , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[1]
        , (com.weltatix.mobile.widget.TTextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
        , (android.view.View) bindings[8]
        );
    // Only the five bound views and the root have their tags cleared; the views found through the
    // id table are left as they are.
    this.itemAncillaryDetailBaggageFdvDate.setTag(null);
    this.itemAncillaryDetailBaggageTvArrivalAirport.setTag(null);
    this.itemAncillaryDetailBaggageTvFromAirport.setTag(null);
    this.itemAncillaryOrderedFlightHeaderTvArrivalCode.setTag(null);
    this.itemAncillaryOrderedFlightHeaderTvDepartureCode.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of ORing into it; bit 0x2 still passes the 0x3 test, so all
        // five views are rewritten.
        mDirtyFlags = 0x2L;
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
    // 13 is the variable id this layout answers to, and setFlightViewModel passes the same id to
    // notifyPropertyChanged; any other id returns false.
    if (13 == variableId) {
      setFlightViewModel((com.weltatix.mobile.util.flight.viewmodel.OrderedBaggageFlightHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFlightViewModel(
      @Nullable com.weltatix.mobile.util.flight.viewmodel.OrderedBaggageFlightHeaderViewModel FlightViewModel) {
    this.mFlightViewModel = FlightViewModel;
    synchronized(this) {
        // ORed in so that a pending 0x2 from invalidateAll survives.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking the mask and zeroing it under the lock means a setter call made during this pass sets
    // a fresh bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String flightViewModelArrivalName = null;
    java.lang.String flightViewModelArrivalCode = null;
    java.util.Calendar flightViewModelFlightDateView = null;
    java.lang.String flightViewModelDepartureName = null;
    java.lang.String flightViewModelDepartureCode = null;
    com.weltatix.mobile.util.flight.viewmodel.OrderedBaggageFlightHeaderViewModel flightViewModel = mFlightViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all five locals stay null, and null is passed to the date
                // adapter and to each setText call.
                if (flightViewModel != null) {
                  // read flightViewModel.departureCode
                  flightViewModelDepartureCode = flightViewModel.getDepartureCode();
                  // read flightViewModel.arrivalName
                  flightViewModelArrivalName = flightViewModel.getArrivalName();
                  // read flightViewModel.arrivalCode
                  flightViewModelArrivalCode = flightViewModel.getArrivalCode();
                  // read flightViewModel.departureName
                  flightViewModelDepartureName = flightViewModel.getDepartureName();
                  // read flightViewModel.flightDateView
                  flightViewModelFlightDateView = flightViewModel.getFlightDateView();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: right after the constructor the mask is 0x2, 0x2 & 0x3 = 2, so this block runs
      // and writes the date and all four texts.
      com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setCalendar(this.itemAncillaryDetailBaggageFdvDate, flightViewModelFlightDateView);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryDetailBaggageTvArrivalAirport, flightViewModelArrivalName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryDetailBaggageTvFromAirport, flightViewModelDepartureName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryOrderedFlightHeaderTvArrivalCode, flightViewModelArrivalCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryOrderedFlightHeaderTvDepartureCode, flightViewModelDepartureCode);
    }
  }
}
