/*
 * Connects the pay-taxes layout's views, including the binding of its included bottom bar, and
 * keeps the two bindings in step. The root's include is mapped to slot 1 and the views with ids to
 * slots 2 to 6. Invalidating, checking for pending work, setting the lifecycle owner and executing
 * are all passed on to the child binding.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weltatix.mobile.R;

public class FrPayTaxesWithMilesBindingImpl extends FrPayTaxesWithMilesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 7 to match the bindings array. setIncludes(0, …) says the root, slot 0, holds the
    // include whose binding goes in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout2, 2);
    sViewsWithIds.put(R.id.item_tvTitle, 3);
    sViewsWithIds.put(R.id.item_tvCategories, 4);
    sViewsWithIds.put(R.id.total_amount_text, 5);
    sViewsWithIds.put(R.id.total_amount_for_taxes, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FrPayTaxesWithMilesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FrPayTaxesWithMilesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 local field: the included binding is observed as local field 0.
    super(bindingComponent, root, 1
        , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
        , (com.weltatix.mobile.widget.TTextView) bindings[4]
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.weltatix.mobile.widget.TTextView) bindings[6]
        , (com.weltatix.mobile.widget.TTextView) bindings[5]
        );
    // setContainedBinding registers the child binding with this one, which is where change notices
    // reach onFieldChange.
    setContainedBinding(this.frNewCreditCardLlBottom);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. Bit 0x1, from the flag mapping, is kept for changes
        // reported by the child.
        mDirtyFlags = 0x2L;
    }
    frNewCreditCardLlBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, even when this binding's own flags are 0.
    if (frNewCreditCardLlBottom.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding follows the same lifecycle.
    frNewCreditCardLlBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFrNewCreditCardLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFrNewCreditCardLlBottom(
      com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrNewCreditCardLlBottom,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Only fieldId 0 from the child sets bit 0x1 and reports a change. Any other
                // fieldId falls through and returns false.
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears its own flags first, then runs any pending bindings on the included child.
    executeBindingsOn(frNewCreditCardLlBottom);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): frNewCreditCardLlBottom
    flag mapping end*/
}
