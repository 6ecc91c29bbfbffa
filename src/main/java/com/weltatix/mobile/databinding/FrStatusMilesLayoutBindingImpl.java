/*
 * The concrete binding for fr_status_miles_layout. It has no included layouts, variables or
 * observed fields, so all it does is map views into fields and track a pending-bind flag.
 * mapBindings fills 20 slots from the id table, and the constructor passes them to the base class
 * in parameter order. invalidateAll sets the single dirty bit and executeBindings clears it; with
 * nothing to evaluate, that clearing is the only effect of a bind pass.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrStatusMilesLayoutBindingImpl extends FrStatusMilesLayoutBinding {

  /**
   * Null because the layout embeds no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 through 19 and the root takes slot 0, which gives the 20 used by
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvBuyMilesDescription, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.tvQuestion, 3);
    sViewsWithIds.put(R.id.radioGroup, 4);
    sViewsWithIds.put(R.id.rbProtect, 5);
    sViewsWithIds.put(R.id.rbUpgrade, 6);
    sViewsWithIds.put(R.id.clCampaignDisabledWarning, 7);
    sViewsWithIds.put(R.id.ivInfoDisabled, 8);
    sViewsWithIds.put(R.id.tvCampaignWarningDisabled, 9);
    sViewsWithIds.put(R.id.clSelectedContainer, 10);
    sViewsWithIds.put(R.id.tvUpgradeText, 11);
    sViewsWithIds.put(R.id.etAmountOfMiles, 12);
    sViewsWithIds.put(R.id.ivInfo, 13);
    sViewsWithIds.put(R.id.tvCampaignWarning, 14);
    sViewsWithIds.put(R.id.clBottom, 15);
    sViewsWithIds.put(R.id.clPrice, 16);
    sViewsWithIds.put(R.id.tvTotalTitle, 17);
    sViewsWithIds.put(R.id.tvTotal, 18);
    sViewsWithIds.put(R.id.btnBuy, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FrStatusMilesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FrStatusMilesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed. Arguments follow base parameter
    // order, not slot order: bindings[19] becomes btnBuy and bindings[15] becomes clBottom.
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.widget.TButton) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[2]
        , (com.weltatix.mobile.widget.EditTextRounded) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.RadioGroup) bindings[4]
        , (com.weltatix.mobile.widget.TRadioButton) bindings[5]
        , (com.weltatix.mobile.widget.TRadioButton) bindings[6]
        , (com.weltatix.mobile.widget.TTextView) bindings[1]
        , (com.weltatix.mobile.widget.TTextView) bindings[14]
        , (com.weltatix.mobile.widget.TTextView) bindings[9]
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (com.weltatix.mobile.widget.TTextView) bindings[18]
        , (com.weltatix.mobile.widget.TTextView) bindings[17]
        , (com.weltatix.mobile.widget.TTextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 0x1 exists, and it means a full rebind is needed.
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
    // Reports success for any variable id while storing nothing, since the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to react to, so this returns false.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag completes the pass, because no binding expressions exist.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
