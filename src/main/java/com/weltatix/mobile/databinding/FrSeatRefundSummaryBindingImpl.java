/*
 * Concrete binding for the refund summary, with the bottom price bar held as a nested binding.
 * Construction maps the root, the include and three views with ids into a five-slot array, then
 * registers the nested binding as a contained child and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the nested
 * binding, so the child refreshes along with this one. A change reported by the child sets bit 0
 * of mDirtyFlags, and invalidateAll sets bit 2.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrSeatRefundSummaryBindingImpl extends FrSeatRefundSummaryBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Five slots in total: the root, the include and three ids. setIncludes says the view in slot
    // 0 contains layout_bottom_price_and_continue, and its binding goes in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
    // Ids take slots 2 to 4, after the include in slot 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.frSeatRefundSummary_tvHeader, 2);
    sViewsWithIds.put(R.id.frSeatRefundSummary_vSeperator, 3);
    sViewsWithIds.put(R.id.frSeatRefundSummary_rvRefundPassengers, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FrSeatRefundSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FrSeatRefundSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observer slot, which the included binding uses as
    // local field 0.
    super(bindingComponent, root, 1
        , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.weltatix.mobile.widget.TTextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    // Links the child to this binding, so its changes reach onFieldChange and it is rebound
    // together with this binding.
    setContainedBinding(this.frSeatRefundSummaryClBottom);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the full-rebind flag. The child is invalidated as well, so its views refresh on
        // the same pass.
        mDirtyFlags = 0x4L;
    }
    frSeatRefundSummaryClBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the child counts as pending here, even when this binding's own flags are
    // clear.
    if (frSeatRefundSummaryClBottom.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 8 is the variable id of flightDetail
      if (8 == variableId) {
        setFlightDetail((com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel) variable);
      }
      else {
        // Any other id leaves variableSet false, so the caller learns that the variable was not
        // applied.
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFlightDetail(@Nullable com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel FlightDetail) {
    // Stores the model that getFlightDetail returns.
    this.mFlightDetail = FlightDetail;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the nested binding observes with the same lifecycle as its parent.
    frSeatRefundSummaryClBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included binding, reserved through the count passed to super.
        return onChangeFrSeatRefundSummaryClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFrSeatRefundSummaryClBottom(LayoutBottomPriceAndContinueBinding FrSeatRefundSummaryClBottom, int fieldId) {
    switch (fieldId) {
      // 0 stands for a change of all properties
      case 0: {
        synchronized(this) {
            // OR keeps any other pending bits. Returning true lets ViewDataBinding request a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Property ids other than 0 from the child are not acted on here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the child runs, so a change raised during the child's pass
      // sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings now, in step with this binding.
    executeBindingsOn(frSeatRefundSummaryClBottom);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): frSeatRefundSummaryClBottom
      flag 1 (0x2L): flightDetail
      flag 2 (0x4L): null
    flag mapping end*/
}
