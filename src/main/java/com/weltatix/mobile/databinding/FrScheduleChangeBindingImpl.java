/*
 * Concrete binding for the schedule-change layout. It finds every view that has an id in one pass
 * over the tree, passes them to the abstract parent in that constructor's order, and keeps the
 * outer RelativeLayout in a private field. Nothing is bound by expression, so the dirty-flag
 * bookkeeping uses one bit: invalidateAll sets it and requests a rebind, and executeBindings just
 * clears it. Every read and write of mDirtyFlags is synchronized on the instance.
 */
package com.weltatix.mobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrScheduleChangeBindingImpl extends FrScheduleChangeBinding {

  /**
   * There are no included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids use slots 1
    // to 22. For example, R.id.TTextView7 maps to 8, and the private constructor reads bindings[8]
    // as its TTextView7 argument. A new view needs an entry here, a larger array size in
    // mapBindings, and its slot passed to the parent constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.frFlightSchedule_svRoot, 1);
    sViewsWithIds.put(R.id.frFlightSchedule_clInfoParent, 2);
    sViewsWithIds.put(R.id.frFlightSchedule_icExclamation, 3);
    sViewsWithIds.put(R.id.frFlightSchedule_tvIRROPS, 4);
    sViewsWithIds.put(R.id.frFlightSchedule_llOld, 5);
    sViewsWithIds.put(R.id.frFlightSchedule_llOldHeader, 6);
    sViewsWithIds.put(R.id.frFlightSchedule_ivOldFlight, 7);
    sViewsWithIds.put(R.id.TTextView7, 8);
    sViewsWithIds.put(R.id.frFlightSchedule_ivExpand, 9);
    sViewsWithIds.put(R.id.frFlightSchedule_elOldFlightList, 10);
    sViewsWithIds.put(R.id.frFlightSchedule_rvFlights_old, 11);
    sViewsWithIds.put(R.id.frFlightSchedule_llNew, 12);
    sViewsWithIds.put(R.id.frFlightSchedule_rvFlights_new, 13);
    sViewsWithIds.put(R.id.frFlightSchedule_btnConfirm, 14);
    sViewsWithIds.put(R.id.frScheduleChange_othelloRoot, 15);
    sViewsWithIds.put(R.id.frManageBooking_ivOthelloExclamation, 16);
    sViewsWithIds.put(R.id.frManageBooking_tvOthelloInfoMessage, 17);
    sViewsWithIds.put(R.id.frManageBooking_ivOthelloView, 18);
    sViewsWithIds.put(R.id.frManageBooking_tvOthelloView, 19);
    sViewsWithIds.put(R.id.frFlightSchedule_llButtons, 20);
    sViewsWithIds.put(R.id.frFlightSchedule_btnCancel, 21);
    sViewsWithIds.put(R.id.frFlightSchedule_btnChange, 22);
  }
  /**
   * Holds the layout's outer view, because the parent class has no field for it.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  public FrScheduleChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 23 is the root plus the 22 ids above. mapBindings walks the tree once and
    // fills each slot with the view it finds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FrScheduleChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing observable is bound, then casts each slot to the type
    // the parent declares. If a slot and its cast disagree, a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.widget.TTextView) bindings[8]
        , (com.weltatix.mobile.widget.TButton) bindings[21]
        , (com.weltatix.mobile.widget.TButton) bindings[22]
        , (com.weltatix.mobile.widget.TButton) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ScrollView) bindings[1]
        , (com.weltatix.mobile.widget.TTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[18]
        , (com.weltatix.mobile.widget.TTextView) bindings[17]
        , (com.weltatix.mobile.widget.TTextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that the root carried for lookup during mapBindings.
    this.rootLayout.setTag(null);
    // Tags the root with this binding, so a later bind on the same view returns this object.
    setRootTag(root);
    // Marks the binding dirty so that a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. Assigning instead of OR-ing replaces the all-ones starting
        // value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones start.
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
    // No observable fields are registered, so this method is never asked to start a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because there are no expressions to apply to views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
