/*
 * Concrete binding for the date picker dialog layout. A static table maps each view id to a slot,
 * mapBindings fills a five-slot array from the inflated tree with the root at slot 0, and the
 * private constructor passes those slots to the parent's fields. No variables or observed fields
 * exist, so the dirty flag only records whether a rebind was requested.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class DatePickerBottomDialogBindingImpl extends DatePickerBottomDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indices cast in the private constructor; slot 0 stays free
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.datePickerBottom_ivCancel, 1);
    sViewsWithIds.put(R.id.datePickerBottom_tvTitle, 2);
    sViewsWithIds.put(R.id.datePickerBottom_ivDone, 3);
    sViewsWithIds.put(R.id.datePickerBottom_dp, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DatePickerBottomDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DatePickerBottomDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order; for example, the DatePicker
    // comes from slot 4 and the cancel icon from slot 1. The zero means no observed fields.
    super(bindingComponent, root, 0
      , (android.widget.DatePicker) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (com.weltatix.mobile.widget.TTextView) bindings[2]
      );
    // A root that is not a LinearLayout throws ClassCastException here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because bit 0 is the only flag.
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
      // Accepts any id and value, stores nothing, and always reports true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag is the whole pass; hasPendingBindings then returns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
