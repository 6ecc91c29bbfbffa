/*
 * The concrete binding for fr_star_alliance. It has no included layouts, no variables and no
 * observed fields, so its work is locating views and tracking whether a bind is pending.
 * mapBindings fills 18 slots from the id table, and the constructor hands them to the base class
 * in that class's parameter order. invalidateAll sets the single dirty flag and executeBindings
 * clears it; with no expressions to evaluate, a rebind pass only makes hasPendingBindings return
 * false.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrStarAllianceBindingImpl extends FrStarAllianceBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 through 17 hold the id'd views and slot 0 is the root, which gives the 18 passed to
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backgroundTop, 1);
    sViewsWithIds.put(R.id.backgroundBottom, 2);
    sViewsWithIds.put(R.id.frStarAlliance_tvBiometric, 3);
    sViewsWithIds.put(R.id.frStarAlliance_ivBiometric, 4);
    sViewsWithIds.put(R.id.frStarAlliance_lineSeperator, 5);
    sViewsWithIds.put(R.id.frStarAlliance_ivMoreInfo, 6);
    sViewsWithIds.put(R.id.frStarAlliance_tvMoreInfo, 7);
    sViewsWithIds.put(R.id.frStarAlliance_line1, 8);
    sViewsWithIds.put(R.id.frStarAlliance_ivDataPolicy, 9);
    sViewsWithIds.put(R.id.frStarAlliance_tvDataPolicy, 10);
    sViewsWithIds.put(R.id.frStarAlliance_line2, 11);
    sViewsWithIds.put(R.id.frStarAlliance_ivFAQ, 12);
    sViewsWithIds.put(R.id.frStarAlliance_tvFAQ, 13);
    sViewsWithIds.put(R.id.frStarAlliance_line3, 14);
    sViewsWithIds.put(R.id.frStarAlliance_cbTerms, 15);
    sViewsWithIds.put(R.id.frStarAlliance_tvTerms, 16);
    sViewsWithIds.put(R.id.frStarAlliance_btnDirectToStarAlliance, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FrStarAllianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FrStarAllianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed. Arguments follow base parameter
    // order, so bindings[2] becomes backgroundBottom and bindings[1] becomes backgroundTop.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (com.weltatix.mobile.widget.TButton) bindings[17]
        , (com.weltatix.mobile.widget.TCheckBox) bindings[15]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[5]
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (com.weltatix.mobile.widget.TTextView) bindings[10]
        , (com.weltatix.mobile.widget.TTextView) bindings[13]
        , (com.weltatix.mobile.widget.TTextView) bindings[7]
        , (com.weltatix.mobile.widget.TTextView) bindings[16]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 stands for a full invalidation; no other bits are used.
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
    // Accepts any variable id without storing anything, because the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this returns false and requests no rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, because there are no expressions to apply.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
