/*
 * Fills the reissue flight row binding from an inflated view tree. mapBindings places the root and
 * the fifteen views with IDs into a sixteen-slot array, and the private constructor passes those
 * slots to the parent in the parent's parameter order. The layout binds no variables, so after
 * construction the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class CvReissueFlightSelectionRowBindingImpl extends CvReissueFlightSelectionRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers here differ from the parent constructor's parameter order, so the super
    // call below picks them out of sequence.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvReissueFlightList_cbBlueCheck, 1);
    sViewsWithIds.put(R.id.cvReissueFlightList_fdvReissueFlightListView, 2);
    sViewsWithIds.put(R.id.cvReissueFlightList_tvFareRules, 3);
    sViewsWithIds.put(R.id.cvReissueFlightList_separatorLine, 4);
    sViewsWithIds.put(R.id.constraintLayout5, 5);
    sViewsWithIds.put(R.id.cvReissueFlightList_viLine, 6);
    sViewsWithIds.put(R.id.ivDEP, 7);
    sViewsWithIds.put(R.id.ivARR, 8);
    sViewsWithIds.put(R.id.cvReissueFlightList_tvFlightDuration, 9);
    sViewsWithIds.put(R.id.cvReissueFlightList_ivStop, 10);
    sViewsWithIds.put(R.id.cvReissueFlightList_tvNumberOfStop, 11);
    sViewsWithIds.put(R.id.cvReissueFlightList_tvDepAirPortTime, 12);
    sViewsWithIds.put(R.id.cvReissueFlightList_tvArrivalAirPortTime, 13);
    sViewsWithIds.put(R.id.cvReissueFlightList_tvDepAirPortCode, 14);
    sViewsWithIds.put(R.id.cvReissueFlightList_tvArrivalAirPortCode, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CvReissueFlightSelectionRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the root in slot 0 plus the fifteen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CvReissueFlightSelectionRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // An example of the reordering: the sixth parameter, the arrival airport code, comes from slot
    // 15, and the last two, ivARR and ivDEP, come from slots 8 and 7.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (TCheckBox) bindings[1]
        , (TFlightDateView) bindings[2]
        , (AppCompatImageView) bindings[10]
        , (LinearLayout) bindings[4]
        , (TTextView) bindings[15]
        , (TTextView) bindings[13]
        , (TTextView) bindings[14]
        , (TTextView) bindings[12]
        , (TTextView) bindings[3]
        , (TTextView) bindings[9]
        , (TTextView) bindings[11]
        , (View) bindings[6]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[7]
        );
    // The root is a LinearLayout kept privately; it is separate from
    // cvReissueFlightListSeparatorLine in slot 4, which is also a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This marks everything dirty and schedules a rebind, so hasPendingBindings is true until
    // executeBindings next runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // No expressions exist, so clearing the flag completes the pass.
        mDirtyFlags = 0;
    }
  }
}
