/*
 * Concrete binding for the seat passengers list. It finds the root and the three views with ids in
 * one pass and hands them to the parent. Nothing is bound, so dirty tracking is a single bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrSeatPassengersListBindingImpl extends FrSeatPassengersListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 3. Slot 0 is the root, which is also the frSeatPassengersListClRoot
    // field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.frSeatPassengersList_tvClearAll, 1);
    sViewsWithIds.put(R.id.frSeatPassengersList_tvSelectPassengerDesc, 2);
    sViewsWithIds.put(R.id.frSeatPassengersList_rvPassengers, 3);
  }

  public FrSeatPassengersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 4 is the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FrSeatPassengersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.weltatix.mobile.widget.TTextView) bindings[1]
        , (com.weltatix.mobile.widget.TTextView) bindings[2]
        );
    // The root is a public field here, so its lookup tag is cleared through that field rather than
    // a private one.
    this.frSeatPassengersListClRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This single bit stands for a full rebind and replaces the all-ones starting value.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because no view depends on a variable.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
