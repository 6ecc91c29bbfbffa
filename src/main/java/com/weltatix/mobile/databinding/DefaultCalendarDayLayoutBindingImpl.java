/*
 * Concrete binding for the calendar day layout, wired the same way as the other bindings. A static
 * id-to-slot table lets mapBindings collect the root and eight views into a nine-slot array, and
 * the constructor casts each slot to its type for the parent. With no variables and no observed
 * fields, binding only sets and clears a one-bit dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class DefaultCalendarDayLayoutBindingImpl extends DefaultCalendarDayLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot from 1 to 8 goes to exactly one id; the private constructor reads the same
    // indices, so changing one side without the other hands views to the wrong fields.
    sViewsWithIds.put(R.id.continuousBackgroundView, 1);
    sViewsWithIds.put(R.id.roundBackgroundView, 2);
    sViewsWithIds.put(R.id.calendarDayText, 3);
    sViewsWithIds.put(R.id.calendarPriceLoading, 4);
    sViewsWithIds.put(R.id.calendarSelectedDayPriceLoading, 5);
    sViewsWithIds.put(R.id.calendarPriceText, 6);
    sViewsWithIds.put(R.id.calendarDayMark, 7);
    sViewsWithIds.put(R.id.calendarDayCheapestPrice, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DefaultCalendarDayLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: index 0 for the root and 1 to 8 for the views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DefaultCalendarDayLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters: slot 8, then 7, 3, 4, 6, 5, 1, 2. For example,
    // calendarDayCheapestPrice comes from slot 8, and the two background views come last from
    // slots 1 and 2.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (android.widget.TextView) bindings[3]
      , (com.airbnb.lottie.LottieAnimationView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (com.airbnb.lottie.LottieAnimationView) bindings[5]
      , (android.view.View) bindings[1]
      , (android.view.View) bindings[2]
      );
    // The cast requires the layout root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first binding pass right away, so the binding counts as pending until
    // executeBindings runs.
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
        // Any non-zero value, including the all-ones starting value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports success for every id while keeping nothing, because there are no fields to assign.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag inside the lock keeps it in step with invalidateAll, which writes it
      // under the same monitor.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
