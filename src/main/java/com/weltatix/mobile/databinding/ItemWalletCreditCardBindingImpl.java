/*
 * Supplies the concrete binding for item_wallet_credit_card. The public constructor has the
 * runtime walk the view tree into a fourteen-slot array, and the private one casts each slot into
 * the field its superclass declares. The layout binds no variables or expressions, so the
 * rebinding cycle only toggles a dirty flag. invalidateAll marks the flag, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemWalletCreditCardBindingImpl extends ItemWalletCreditCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here: they
    // hold the root and itemWalletCreditCardLlDetails, whose tags are cleared in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.itemWalletCreditCard_installment, 2);
    sViewsWithIds.put(R.id.itemWalletCreditCard_clCreditCard, 3);
    sViewsWithIds.put(R.id.itemWalletCreditCard_cvCreditCard, 4);
    sViewsWithIds.put(R.id.itemWalletCreditCard_tvCreditCardName, 5);
    sViewsWithIds.put(R.id.itemWalletCreditCard_tvDefaultCreditCard, 6);
    sViewsWithIds.put(R.id.itemWalletCreditCard_tvCreditCardBank, 7);
    sViewsWithIds.put(R.id.itemWalletCreditCard_elDetails, 8);
    sViewsWithIds.put(R.id.itemWalletCreditCard_llCvc, 9);
    sViewsWithIds.put(R.id.itemWalletCreditCard_tiExpiryDate, 10);
    sViewsWithIds.put(R.id.itemWalletCreditCard_etExpiryDate, 11);
    sViewsWithIds.put(R.id.itemWalletCreditCard_tiCvc, 12);
    sViewsWithIds.put(R.id.itemWalletCreditCard_etAddCvc, 13);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemWalletCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size, covering slots 0 to 13; 13 is the highest slot used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemWalletCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds the included installment root, which is wrapped with
    // LayoutInstallmentBinding.bind only when present; otherwise the field is null.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.weltatix.mobile.widget.TCheckBox) bindings[4]
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[8]
        , (com.weltatix.mobile.widget.TEdittext) bindings[13]
        , (com.weltatix.mobile.widget.TEdittext) bindings[11]
        , bindings[2] != null ? com.weltatix.mobile.databinding.LayoutInstallmentBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (com.weltatix.mobile.widget.TTextInput) bindings[12]
        , (com.weltatix.mobile.widget.TTextInput) bindings[10]
        , (com.weltatix.mobile.widget.TTextView) bindings[7]
        , (com.weltatix.mobile.widget.TTextView) bindings[5]
        , (com.weltatix.mobile.widget.TTextView) bindings[6]
        );
    // Clears the tag on each view taken from slots 0 and 1 now that mapping is done; setRootTag
    // then records this binding on the root.
    this.itemWalletCreditCardLlDetails.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a pending rebind, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // All reads and writes of mDirtyFlags lock on this, so the check in hasPendingBindings and the
    // reset in executeBindings see a consistent value.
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
    // No variables are declared, so nothing is stored, and the result is true for any id.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so no fields are observed and no change ever calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to evaluate, so clearing the flag alone completes a rebind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any rebind
   * runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
