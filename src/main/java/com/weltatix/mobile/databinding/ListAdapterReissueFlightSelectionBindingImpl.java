/*
 * Concrete binding for the flight selection item; it holds no variables and watches no observable
 * fields, so its methods only track one dirty flag. The public constructor collects one view slot
 * through mapBindings. The private constructor hands slot 0, the root item view, to the base
 * constructor and tags the root. invalidateAll then schedules a first binding pass, and
 * executeBindings ends that pass by clearing the flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListAdapterReissueFlightSelectionBindingImpl extends ListAdapterReissueFlightSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ListAdapterReissueFlightSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, no includes and no id table, so only the root view is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListAdapterReissueFlightSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem) bindings[0]
        );
    this.cVCancelFlightListItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
