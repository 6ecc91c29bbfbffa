/*
 * Concrete binding for bs_voucher_thank_you that finds its 25 id-bearing views and the root in one
 * walk and hands them to the parent's typed fields. The public constructor calls mapBindings with
 * a 26-slot array laid out by sViewsWithIds. The private constructor casts each slot into the
 * parent constructor, and the dirty flag then makes hasPendingBindings true until executeBindings
 * clears it. No variables or observable fields are bound, so a binding pass changes no view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class BsVoucherThankYouBindingImpl extends BsVoucherThankYouBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers run 1 to 25 in the order listed, with slot 0 for the root. The 25 ids plus the
   * root give the 26 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frVoucherThankYou_rlTitle, 1);
    sViewsWithIds.put(R.id.frVoucherThankYouTvToolbarTitle, 2);
    sViewsWithIds.put(R.id.frVoucherThankYouClThankYou, 3);
    sViewsWithIds.put(R.id.frVoucherThankYouClRoot1, 4);
    sViewsWithIds.put(R.id.frVoucherThankYouLlBanner, 5);
    sViewsWithIds.put(R.id.frVoucherThankYouTvCompletedTitle, 6);
    sViewsWithIds.put(R.id.frVoucherThankYouTvCompletedDesc, 7);
    sViewsWithIds.put(R.id.frVoucherThankYouLlPerson, 8);
    sViewsWithIds.put(R.id.frVoucherThankYouTvShortName, 9);
    sViewsWithIds.put(R.id.frVoucherThankYouTvFullName, 10);
    sViewsWithIds.put(R.id.frVoucherThankYouDivider, 11);
    sViewsWithIds.put(R.id.frVoucherThankYouLlRightInfo, 12);
    sViewsWithIds.put(R.id.frVoucherUpgradeTvRemaining, 13);
    sViewsWithIds.put(R.id.frVoucherUpgradeTvRemainingCount, 14);
    sViewsWithIds.put(R.id.frVoucherThankYouClRoot2, 15);
    sViewsWithIds.put(R.id.frVoucherThankYouLlFlightInfo, 16);
    sViewsWithIds.put(R.id.frVoucherThankYouTvUpgradedFlightTitle, 17);
    sViewsWithIds.put(R.id.frVoucherThankYouIvArrow, 18);
    sViewsWithIds.put(R.id.frVoucherUpgradeDivider, 19);
    sViewsWithIds.put(R.id.frVoucherThankYouRvFlights, 20);
    sViewsWithIds.put(R.id.frVoucherThankYouClRoot3, 21);
    sViewsWithIds.put(R.id.frVoucherThankYouRlTopInfo, 22);
    sViewsWithIds.put(R.id.frVoucherThankYouIvInfo, 23);
    sViewsWithIds.put(R.id.frVoucherThankYouTvInfo, 24);
    sViewsWithIds.put(R.id.frVoucherThankYouBtnClose, 25);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public BsVoucherThankYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private BsVoucherThankYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so the slot indices jump around.
    // The close button is slot 25 but comes first, and slot 4 (frVoucherThankYouClRoot1) comes
    // second. If a view's type changes in the layout but its cast here does not, construction
    // fails with ClassCastException.
    super(bindingComponent, root, 0
      , (TButton) bindings[25]
      , (ConstraintLayout) bindings[4]
      , (ConstraintLayout) bindings[15]
      , (ConstraintLayout) bindings[21]
      , (ConstraintLayout) bindings[3]
      , (View) bindings[11]
      , (AppCompatImageView) bindings[18]
      , (AppCompatImageView) bindings[23]
      , (LinearLayout) bindings[5]
      , (LinearLayout) bindings[16]
      , (LinearLayout) bindings[8]
      , (LinearLayout) bindings[12]
      , (RelativeLayout) bindings[1]
      , (RelativeLayout) bindings[22]
      , (RecyclerView) bindings[20]
      , (TTextView) bindings[7]
      , (TTextView) bindings[6]
      , (TTextView) bindings[10]
      , (TTextView) bindings[24]
      , (TTextView) bindings[9]
      , (TTextView) bindings[2]
      , (TTextView) bindings[17]
      , (View) bindings[19]
      , (TTextView) bindings[13]
      , (TTextView) bindings[14]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true right after
    // construction.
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
      // Reads the flag under the same lock that invalidateAll and executeBindings use when writing
      // it, so a caller on another thread sees the latest value.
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
    // No observable fields are registered (the local field count is 0), so there is never a change
    // to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag to 0 is the whole binding pass. With no expressions, each view keeps
      // what the layout or the caller gave it.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
