/*
 * Implements the lounge header binding by tracking pending work in a bit mask and copying the view
 * model's airport name and lounge name into two text views. The constructor maps the three layout
 * views, clears their tags and calls invalidateAll, so the first pass always binds. The setter and
 * setVariable set bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears the
 * mask under the object lock before it reads the model. onFieldChange returns false and the local
 * field count is 0, so later changes inside the model appear only when the setter or invalidateAll
 * runs again.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAirportLoungeHeaderBindingImpl extends ItemAirportLoungeHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final com.weltatix.mobile.widget.TTextView mboundView2;

  /**
   * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
   * invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemAirportLoungeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root constraint layout, 1 the departure port text and 2 the lounge
    // name text; there are no included layouts and no views found only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAirportLoungeHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.weltatix.mobile.widget.TTextView) bindings[1]);
    this.itemDeparturePortNameTt.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.weltatix.mobile.widget.TTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of ORing into it; in either case bit 0x2 falls inside the 0x3
        // test in executeBindings, so both texts are rebound.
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
    // 21 is the variable id this layout answers to, and the setter passes the same id to
    // notifyPropertyChanged. Any other id returns false, which tells the caller the variable does
    // not belong to this layout.
    if (21 == variableId) {
      setPassengerCipAirportLoungeHeaderViewModel((com.weltatix.mobile.util.cip.viewmodel.OrderedCipAirportLoungeHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPassengerCipAirportLoungeHeaderViewModel(
      @Nullable com.weltatix.mobile.util.cip.viewmodel.OrderedCipAirportLoungeHeaderViewModel PassengerCipAirportLoungeHeaderViewModel) {
    this.mPassengerCipAirportLoungeHeaderViewModel = PassengerCipAirportLoungeHeaderViewModel;
    synchronized(this) {
        // ORed in so that a pending 0x2 from invalidateAll is kept.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking the mask and zeroing it under the lock means a setter call that lands after this
    // point sets a fresh bit and causes another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String passengerCipAirportLoungeHeaderViewModelAirportLoungeName = null;
    java.lang.String passengerCipAirportLoungeHeaderViewModelAirportName = null;
    com.weltatix.mobile.util.cip.viewmodel.OrderedCipAirportLoungeHeaderViewModel passengerCipAirportLoungeHeaderViewModel = mPassengerCipAirportLoungeHeaderViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null and null is passed to both setText
                // calls. Example: the mask is 0x1 after the setter, 0x1 & 0x3 = 1, so both views
                // are updated.
                if (passengerCipAirportLoungeHeaderViewModel != null) {
                  // read passengerCipAirportLoungeHeaderViewModel.airportName
                  passengerCipAirportLoungeHeaderViewModelAirportName = passengerCipAirportLoungeHeaderViewModel.getAirportName();
                  // read passengerCipAirportLoungeHeaderViewModel.airportLoungeName
                  passengerCipAirportLoungeHeaderViewModelAirportLoungeName = passengerCipAirportLoungeHeaderViewModel.getAirportLoungeName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDeparturePortNameTt, passengerCipAirportLoungeHeaderViewModelAirportName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, passengerCipAirportLoungeHeaderViewModelAirportLoungeName);
    }
  }
}
