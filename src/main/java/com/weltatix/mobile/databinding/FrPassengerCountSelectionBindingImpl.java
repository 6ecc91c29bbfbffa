/*
 * Places the fr_passenger_count_selection views into the parent binding's fields and keeps the
 * rebind bookkeeping for a layout with no variables or expressions. mapBindings walks the root and
 * fills 13 slots, using sViewsWithIds to place each view that has an id and putting the root in
 * slot 0. The private constructor then casts each slot into its parent field. One dirty bit
 * records that a rebind is owed, and executeBindings only clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrPassengerCountSelectionBindingImpl extends FrPassengerCountSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The slots run from 1 to 12, which
    // leaves 0 for the root, so mapBindings is sized 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frDashboard_llPassengerCabin, 1);
    sViewsWithIds.put(R.id.frDashboard_rlPassengerImage, 2);
    sViewsWithIds.put(R.id.frDashboard_tvPassengerTitle, 3);
    sViewsWithIds.put(R.id.frDashboard_tvPassengerCount, 4);
    sViewsWithIds.put(R.id.frDashboard_imPassenger, 5);
    sViewsWithIds.put(R.id.frDashboard_viPassengerLine, 6);
    sViewsWithIds.put(R.id.frDashboard_rlCabinSelection, 7);
    sViewsWithIds.put(R.id.frDashboard_tvCabinType, 8);
    sViewsWithIds.put(R.id.frDashboard_viCabinType, 9);
    sViewsWithIds.put(R.id.frDashboard_svPassengerContainer, 10);
    sViewsWithIds.put(R.id.frDashboard_llPassengerContainer, 11);
    sViewsWithIds.put(R.id.frDashboard_btnSearch, 12);
  }

  public FrPassengerCountSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FrPassengerCountSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because nothing in this layout is observed. Slot 0, the root, becomes
    // frDashboardRlPassenger.
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.widget.TButton) bindings[12]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ScrollView) bindings[10]
        , (com.weltatix.mobile.widget.TTextView) bindings[8]
        , (com.weltatix.mobile.widget.TTextView) bindings[4]
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[6]
        );
    this.frDashboardRlPassenger.setTag(null);
    // setRootTag ties the root view to this binding, and the tag cleared on the line above no
    // longer stands in its way.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than ORing into them because 0x1 is the only flag.
        // hasPendingBindings stays true until executeBindings sets the flags back to 0.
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
    switch (localFieldId) {
      default:
        return false;
    }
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
