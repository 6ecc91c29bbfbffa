/*
 * Links the fr_passenger_type views to the parent binding's fields and tracks whether a rebind is
 * pending, for a layout with no variables or expressions to evaluate. mapBindings fills 15 slots:
 * the root goes in slot 0, and the 14 views with ids go into the slots given by sViewsWithIds. The
 * private constructor casts the slots into the parent's fields and keeps the root itself as
 * mboundView0. invalidateAll and executeBindings only set and clear a single dirty bit.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrPassengerTypeBindingImpl extends FrPassengerTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run from 1 to 14, which leaves slot 0 for the root. With the root that makes
    // the 15 passed to mapBindings.
    sViewsWithIds.put(R.id.frPassengerTypesRlTitle, 1);
    sViewsWithIds.put(R.id.frPassengerTypesTvTitle, 2);
    sViewsWithIds.put(R.id.frPassengerTypesTvContent, 3);
    sViewsWithIds.put(R.id.frPassangerTypesCl, 4);
    sViewsWithIds.put(R.id.frPassengerTypesIvInfo, 5);
    sViewsWithIds.put(R.id.frPassengerTypesTvWarning, 6);
    sViewsWithIds.put(R.id.frPassengerTypesDivider2, 7);
    sViewsWithIds.put(R.id.frPassengerTypesSv, 8);
    sViewsWithIds.put(R.id.frPassengerTypesRvTypes, 9);
    sViewsWithIds.put(R.id.frPassengerTypesCLAddType, 10);
    sViewsWithIds.put(R.id.frPassengerTypesIvAddDiscount, 11);
    sViewsWithIds.put(R.id.frPassengerTypesTvAddDiscount, 12);
    sViewsWithIds.put(R.id.frPassengerTypesIvRightArrow, 13);
    sViewsWithIds.put(R.id.frPassengerTypesAddDiscountDivider, 14);
  }
  /**
   * The root ConstraintLayout from slot 0. The parent class has no field for it, so it is held
   * here.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FrPassengerTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FrPassengerTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because nothing in this layout is watched for changes.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.view.View) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ScrollView) bindings[8]
        , (com.weltatix.mobile.widget.TTextView) bindings[12]
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (com.weltatix.mobile.widget.TTextView) bindings[2]
        , (com.weltatix.mobile.widget.TTextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag ties the root view to this binding, once the root's own tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, so it replaces any earlier value, and requestRebind then asks for
        // executeBindings to run.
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
    // No local fields are registered, so any change notice is ignored and reported as not handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so running the bindings only means marking nothing as
      // pending.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
