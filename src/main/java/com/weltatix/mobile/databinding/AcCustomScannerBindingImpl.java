/*
 * Concrete binding for ac_custom_scanner. It finds the nine id-bearing views under the root
 * through mapBindings, hands them to the parent constructor, and records in mDirtyFlags whether a
 * binding pass is pending. The layout declares no variables or expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear that flag, and requestRebind
 * lets the library run executeBindings later.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class AcCustomScannerBindingImpl extends AcCustomScannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.acQrScanner_barcodeScanner, 1);
    sViewsWithIds.put(R.id.acQrScanner_lavScan, 2);
    sViewsWithIds.put(R.id.acQrScanner_tvTitle, 3);
    sViewsWithIds.put(R.id.acQrScanner_tvDetail, 4);
    sViewsWithIds.put(R.id.acQrScanner_divider, 5);
    sViewsWithIds.put(R.id.acQrScanner_ivBarcodeBorderImage, 6);
    sViewsWithIds.put(R.id.acQrScanner_llLoading, 7);
    sViewsWithIds.put(R.id.acQrScanner_tvVerifying, 8);
    sViewsWithIds.put(R.id.acQrScanner_tvPassCode, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AcCustomScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the array size: the root plus the nine mapped views. A slot whose id is not found
    // in the tree stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AcCustomScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (com.weltatix.mobile.widget.TTextView) bindings[4]
        , (com.weltatix.mobile.widget.TTextView) bindings[9]
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (com.weltatix.mobile.widget.TTextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping is done; setRootTag then stores this binding on the
    // root under the library's own key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true right
    // after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a pass is pending. After the constructor, mDirtyFlags is 0x1 and
        // hasPendingBindings returns true; once executeBindings sets it to 0, it returns false.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so the pass only resets the flag. Doing this under the same lock as
    // invalidateAll keeps a concurrent invalidation from being lost between the read and the
    // reset.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
