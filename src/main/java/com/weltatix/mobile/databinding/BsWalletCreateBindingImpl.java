/*
 * Builds the concrete binding for bs_wallet_create. A static table assigns each view id a slot,
 * mapBindings fills a 39-slot array by walking the root view, and the private constructor casts
 * each slot to the type the parent constructor expects. After that the binding only tracks a dirty
 * flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and no variable or
 * observable field here changes any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsWalletCreateBindingImpl extends BsWalletCreateBinding {

  /**
   * Null because these bindings wire no included layouts, so mapBindings has none to handle.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 38 come from this table, and slot 0 is left for the root view, giving the 39
   * entries passed to mapBindings. For example, bsWalletCreate_btnCancel maps to 37, so
   * bindings[37] becomes bsWalletCreateBtnCancel.
   */
  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bsWalletCreate_clTitle, 1);
    sViewsWithIds.put(R.id.bsWalletCreate_ivHandle, 2);
    sViewsWithIds.put(R.id.bsWalletCreate_tvTitle, 3);
    sViewsWithIds.put(R.id.bsWalletCreate_nsvRoot, 4);
    sViewsWithIds.put(R.id.bsWalletCreate_clMain, 5);
    sViewsWithIds.put(R.id.bsWalletCreate_clTop, 6);
    sViewsWithIds.put(R.id.bsWalletCreate_ivWalletInfo, 7);
    sViewsWithIds.put(R.id.bsWalletCreate_tvWalletInfoTitle, 8);
    sViewsWithIds.put(R.id.bsWalletCreate_tvWalletInfo, 9);
    sViewsWithIds.put(R.id.bsWalletCreate_clBottom, 10);
    sViewsWithIds.put(R.id.bsWalletCreate_tvShortName, 11);
    sViewsWithIds.put(R.id.bsWalletCreate_tvFullName, 12);
    sViewsWithIds.put(R.id.bsWalletCreate_tvTkNo, 13);
    sViewsWithIds.put(R.id.bsWalletCreate_divider, 14);
    sViewsWithIds.put(R.id.bsWalletCreate_tvMobileNo, 15);
    sViewsWithIds.put(R.id.bsWalletCreate_clInfo, 16);
    sViewsWithIds.put(R.id.bsWalletCreate_clPhoneCode, 17);
    sViewsWithIds.put(R.id.bsWalletCreate_ivFlag, 18);
    sViewsWithIds.put(R.id.bsWalletCreate_etPhoneCode, 19);
    sViewsWithIds.put(R.id.bsWalletCreate_clPhone, 20);
    sViewsWithIds.put(R.id.bsWalletCreate_etPhone, 21);
    sViewsWithIds.put(R.id.bsWalletCreate_tvCurrency, 22);
    sViewsWithIds.put(R.id.bsWalletCreate_clCurrency, 23);
    sViewsWithIds.put(R.id.bsWalletCreate_cvsCurrencies, 24);
    sViewsWithIds.put(R.id.bsWalletCreate_divider2, 25);
    sViewsWithIds.put(R.id.bsWalletCreate_clInfo1, 26);
    sViewsWithIds.put(R.id.bsWalletCreate_ivInfo1, 27);
    sViewsWithIds.put(R.id.bsWalletCreate_clInfo2, 28);
    sViewsWithIds.put(R.id.bsWalletCreate_ivInfo2, 29);
    sViewsWithIds.put(R.id.bsWalletCreate_clInfo3, 30);
    sViewsWithIds.put(R.id.bsWalletCreate_ivInfo3, 31);
    sViewsWithIds.put(R.id.bsWalletCreate_divider3, 32);
    sViewsWithIds.put(R.id.bsWalletCreate_clTerms, 33);
    sViewsWithIds.put(R.id.bsWalletCreate_cbTerms, 34);
    sViewsWithIds.put(R.id.bsWalletCreate_tvTerms, 35);
    sViewsWithIds.put(R.id.bsWalletCreate_clButtons, 36);
    sViewsWithIds.put(R.id.bsWalletCreate_btnCancel, 37);
    sViewsWithIds.put(R.id.bsWalletCreate_btnContinue, 38);
  }

  /**
   * The count 39 must be the highest slot in sViewsWithIds plus one, or mapBindings would index
   * past the array.
   */
  public BsWalletCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private BsWalletCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, then each view in the position the parent constructor declares.
    // A slot whose view is absent from the hierarchy stays null in the array and arrives here as
    // null.
    super(bindingComponent, root, 0
      , (com.weltatix.mobile.widget.TButton) bindings[37]
      , (com.weltatix.mobile.widget.TButton) bindings[38]
      , (com.weltatix.mobile.widget.TCheckBox) bindings[34]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[24]
      , (android.view.View) bindings[14]
      , (android.view.View) bindings[25]
      , (android.view.View) bindings[32]
      , (com.weltatix.mobile.widget.TTextView) bindings[21]
      , (com.weltatix.mobile.widget.TTextView) bindings[19]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
      , (android.widget.ImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.core.widget.NestedScrollView) bindings[4]
      , (com.weltatix.mobile.widget.TTextView) bindings[22]
      , (com.weltatix.mobile.widget.TTextView) bindings[12]
      , (com.weltatix.mobile.widget.TTextView) bindings[15]
      , (com.weltatix.mobile.widget.TTextView) bindings[11]
      , (com.weltatix.mobile.widget.TTextView) bindings[35]
      , (com.weltatix.mobile.widget.TTextView) bindings[3]
      , (com.weltatix.mobile.widget.TTextView) bindings[13]
      , (com.weltatix.mobile.widget.TTextView) bindings[9]
      , (com.weltatix.mobile.widget.TTextView) bindings[8]
      );
    // Clears the tag the layout root carried; setRootTag then stores this binding on root so it
    // can be found from the view later.
    this.bsWalletCreateClBox.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a first rebind, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used; it overwrites the all-ones starting value of mDirtyFlags.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees a
    // complete update.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; the method reports true for any id and value, null included.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No binding expressions run; clearing the flag is the only work, which ends the pending
      // state started by invalidateAll.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before the
   * binding is used.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
