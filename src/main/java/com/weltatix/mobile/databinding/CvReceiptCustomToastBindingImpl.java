/*
 * Builds the receipt toast binding from an inflated view tree. The layout binds no variables, so
 * the binding work reduces to setting and clearing a single dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class CvReceiptCustomToastBindingImpl extends CvReceiptCustomToastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 and 2 hold the icon and the text; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvReceiptCustomToast_ivSuccess, 1);
    sViewsWithIds.put(R.id.cvToast_tvText, 2);
  }

  private long mDirtyFlags = -1L;

  public CvReceiptCustomToastBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CvReceiptCustomToastBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here the root ConstraintLayout from slot 0 becomes the public cvReceiptCustomToastLrMain
    // field, so no separate root reference is kept.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TTextView) bindings[2]
        );
    // This runs after super, so the field is already assigned; setRootTag then ties the root back
    // to this binding.
    this.cvReceiptCustomToastLrMain.setTag(null);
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
        // Clearing the flag is all that happens, after which hasPendingBindings returns false
        // until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
