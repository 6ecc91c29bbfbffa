/*
 * Concrete binding for bs_voucher_error that locates each view once, stores it in the parent's
 * typed fields and tracks a single dirty flag. The public constructor walks the root with
 * mapBindings into a ten-slot array whose indices come from sViewsWithIds. The private constructor
 * then casts those slots into the parent fields. The layout has no variables or observed fields,
 * so executing bindings only clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class BsVoucherErrorBindingImpl extends BsVoucherErrorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the nine
   * ids take slots 1 to 9 and the array size passed to mapBindings is 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bsVoucherError_clTitle, 1);
    sViewsWithIds.put(R.id.bsVoucherError_ivInfo, 2);
    sViewsWithIds.put(R.id.bsVoucherError_tvTitle, 3);
    sViewsWithIds.put(R.id.bsVoucherError_clDescription, 4);
    sViewsWithIds.put(R.id.bsVoucherError_tvDescription, 5);
    sViewsWithIds.put(R.id.bsVoucherError_tvDescription2, 6);
    sViewsWithIds.put(R.id.bsVoucherError_llButtons, 7);
    sViewsWithIds.put(R.id.bsVoucherError_btnNegative, 8);
    sViewsWithIds.put(R.id.bsVoucherError_btnPositive, 9);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public BsVoucherErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private BsVoucherErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. For example,
    // bsVoucherError_btnNegative has slot 8, so bindings[8] goes first and becomes
    // bsVoucherErrorBtnNegative. If a view's type differs from its cast, this throws
    // ClassCastException.
    super(bindingComponent, root, 0
      , (TButton) bindings[8]
      , (TButton) bindings[9]
      , (ConstraintLayout) bindings[4]
      , (ConstraintLayout) bindings[1]
      , (AppCompatImageView) bindings[2]
      , (LinearLayout) bindings[7]
      , (AutofitTextView) bindings[5]
      , (AutofitTextView) bindings[6]
      , (TTextView) bindings[3]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view as its data binding tag, after the root's own tag is
    // cleared on the line above.
    setRootTag(root);
    // Marks the binding dirty so a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and requestRebind runs after the lock is released.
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
    // The layout declares no variables, so nothing is stored and the result does not depend on
    // variableId.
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
      // With no bound expressions, executing only resets the flag, so hasPendingBindings returns
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
