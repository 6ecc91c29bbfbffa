/*
 * Gives access to the views of `item_companion_onboarding` but binds no data. It has no variables,
 * and `executeBindings` only clears the dirty flag, so no view content is set here. The three
 * child views are located by id through `sViewsWithIds`, and the root `LinearLayout` takes slot 0.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemCompanionOnboardingBindingImpl extends ItemCompanionOnboardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array: image 1, title 2, description 3. Slot 0
    // is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemCompanionOnBoarding_img, 1);
    sViewsWithIds.put(R.id.itemCompanionOnBoardingTitle_text, 2);
    sViewsWithIds.put(R.id.itemCompanionOnBoardingDesc_text, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCompanionOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three views listed in `sViewsWithIds`.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCompanionOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.weltatix.mobile.widget.TTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables to track separately.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for every variable id.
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
        // Resetting the flag to zero is the whole binding pass, and it makes `hasPendingBindings`
        // return false afterwards.
        mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
