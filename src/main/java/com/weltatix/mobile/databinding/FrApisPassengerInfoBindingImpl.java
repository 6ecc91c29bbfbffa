/*
 * Finds the passenger-info views in an inflated tree and keeps the rebind bookkeeping that
 * ViewDataBinding relies on. The public constructor calls mapBindings to gather ten views into an
 * array. The private constructor then casts each array slot into the fields of
 * FrApisPassengerInfoBinding. No variables or observed fields are handled, so only mDirtyFlags
 * changes when a rebind runs.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrApisPassengerInfoBindingImpl extends FrApisPassengerInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent here, so mapBindings
    // fills them from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frApisPassengerInfo_headerView, 2);
    sViewsWithIds.put(R.id.frApisPassengerInfo_clTitle, 3);
    sViewsWithIds.put(R.id.frApisPassengerInfo_ivClose, 4);
    sViewsWithIds.put(R.id.frApisPassengerInfo_flContainer, 5);
    sViewsWithIds.put(R.id.frApisPassengerInfo_clTerms, 6);
    sViewsWithIds.put(R.id.frApisPassengerInfo_cbTerms, 7);
    sViewsWithIds.put(R.id.frApisPassengerInfo_tvTerms, 8);
    sViewsWithIds.put(R.id.frApisPassengerInfo_btnNext, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FrApisPassengerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has ten slots, indexes 0 to 9, which matches the highest index 9 in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FrApisPassengerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes frApisPassengerInfoClContainer. Slot 2, the header's root view, is wrapped in
    // its own binding, or passed as null when the slot is empty.
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.widget.TButton) bindings[9]
        , (com.weltatix.mobile.widget.TCheckBox) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , bindings[2] != null ? LayoutApisHeaderThreeStepBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.ImageView) bindings[4]
        , (com.weltatix.mobile.widget.TTextView) bindings[8]
        );
    // Clears the binding tags that were read during mapping, for both tagged views.
    this.frApisPassengerInfoClContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first executeBindings pass.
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
    // Always returns false, because the local field count passed to super is 0 and so nothing is
    // observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no views to update here, so clearing the flags is all it does. That is what
        // makes hasPendingBindings return false afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
