/*
 * Fills the price, initials and name text views of `item_cip_info_detail` from a `PassengerCipVm`.
 * `setPassengerCipViewModel` sets bit `0x1` of `mDirtyFlags` and `invalidateAll` sets bit `0x2`,
 * and each then requests a rebind. `executeBindings` takes the flags and clears them under the
 * object lock. If either bit was set, it reads the three getters, or keeps nulls when there is no
 * model, and writes all three texts. No observable fields are tracked, so a change made inside the
 * model shows only after the setter or `invalidateAll` is called again.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCipInfoDetailBindingImpl extends ItemCipInfoDetailBinding {

  /**
   * Both tables are null because the layout has no included layouts and no views that are looked
   * up by id alone. All four bound views come from `mapBindings`.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemCipInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are mapped: 0 is the root `CardView`, 1 the initials, 2 the passenger name and 3
    // the price. These indices must match the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCipInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (com.weltatix.mobile.widget.TTextView) bindings[1]
        , (com.weltatix.mobile.widget.TTextView) bindings[2]
        );
    // Clears the tags that the mapping step read from the layout, now that the views are held in
    // fields.
    this.itemCipTvCipPrice.setTag(null);
    this.itemCipTvNameInitials.setTag(null);
    this.itemCipTvPassengerName.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view, so that later lookups on that view return this instance.
    setRootTag(root);
    // Schedules the first full binding pass, so the texts are written even if no model is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // `0x2` is the "everything" bit, above the single variable bit `0x1`. `executeBindings`
        // tests `0x3`, so either bit causes the texts to be rewritten.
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

  /**
   * Returns false for any id other than 22, which tells the caller that this layout does not
   * declare that variable. For id 22, a value of another type causes a `ClassCastException` at the
   * cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 22 is the binding variable id of passengerCipViewModel
    if (22 == variableId) {
      setPassengerCipViewModel((com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPassengerCipViewModel(@Nullable com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm PassengerCipViewModel) {
    this.mPassengerCipViewModel = PassengerCipViewModel;
    synchronized(this) {
      // Uses OR so that a pending `0x2` from `invalidateAll` is kept rather than overwritten.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding object that property 22, the view model, has changed.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark anything dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means that a setter call arriving during this
    // pass sets a fresh bit and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm passengerCipViewModel = mPassengerCipViewModel;
    java.lang.String passengerCipViewModelPriceTextForDetail = null;
    java.lang.String passengerCipViewModelPassengerNameInitials = null;
    java.lang.String passengerCipViewModelPassengerName = null;

    // For example, after only `setPassengerCipViewModel`, the flags are `0x1`, and `0x1 & 0x3 =
    // 0x1`, so the getters are read.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, so the views are cleared rather than
                // keeping old text.
                if (passengerCipViewModel != null) {
                    // read passengerCipViewModel.passengerNameInitials
                    passengerCipViewModelPassengerNameInitials = passengerCipViewModel.getPassengerNameInitials();
                    // read passengerCipViewModel.passengerName
                    passengerCipViewModelPassengerName = passengerCipViewModel.getPassengerName();
                    // read passengerCipViewModel.priceTextForDetail
                    passengerCipViewModelPriceTextForDetail = passengerCipViewModel.getPriceTextForDetail();
                }
    }
    // Uses the same mask as the read step, so the views are written exactly when the values were
    // just read.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCipTvCipPrice, passengerCipViewModelPriceTextForDetail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCipTvNameInitials, passengerCipViewModelPassengerNameInitials);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCipTvPassengerName, passengerCipViewModelPassengerName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): passengerCipViewModel
    flag mapping end*/
}
