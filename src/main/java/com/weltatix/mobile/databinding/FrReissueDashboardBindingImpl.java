/*
 * Concrete binding for the dashboard layout, which has no variables and no observed fields.
 * mapBindings collects 19 views (the root plus 18 id'd ones), and the constructor casts them into
 * the parent's fields in the parent's parameter order. A single dirty bit records whether a rebind
 * is pending; executeBindings only clears it, since the layout has no expressions to evaluate.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrReissueDashboardBindingImpl extends FrReissueDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The layout has no include tags, so no nested bindings are set up.
    sIncludes = null;
    // Slots 1 to 18 are fixed here; slot 0 is always the root, which the constructor passes on as
    // frDashboardMainView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.frDashboard_cvMenuDesc, 1);
    sViewsWithIds.put(R.id.frDashboard_img, 2);
    sViewsWithIds.put(R.id.frDashboard_clTitle, 3);
    sViewsWithIds.put(R.id.frDashboard_title, 4);
    sViewsWithIds.put(R.id.frDashboard_ivTitle, 5);
    sViewsWithIds.put(R.id.frDashboard_eldesc, 6);
    sViewsWithIds.put(R.id.frDashboard_desc, 7);
    sViewsWithIds.put(R.id.frDashboard_shortDesc, 8);
    sViewsWithIds.put(R.id.frDashboard_tiPnrHint, 9);
    sViewsWithIds.put(R.id.frDashboard_etPnr, 10);
    sViewsWithIds.put(R.id.frDashboard_tVPnrErrorMessage, 11);
    sViewsWithIds.put(R.id.frDashboard_tiSurnameHint, 12);
    sViewsWithIds.put(R.id.frDashboard_etSurname, 13);
    sViewsWithIds.put(R.id.frDashboard_tVSurnameErrorMessage, 14);
    sViewsWithIds.put(R.id.frDashboard_dividerView, 15);
    sViewsWithIds.put(R.id.frDashboard_scSaveOnDevice, 16);
    sViewsWithIds.put(R.id.cvPromo_tvPromoCode, 17);
    sViewsWithIds.put(R.id.frDashboard_btnConfirm, 18);
  }

  public FrReissueDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots, the root plus the 18 table entries; the array is read by index in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FrReissueDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 local fields means no observables are registered, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (com.weltatix.mobile.widget.TTextView) bindings[17]
        , (com.weltatix.mobile.widget.TButton) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.weltatix.mobile.widget.TTextView) bindings[7]
        , (android.view.View) bindings[15]
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[6]
        , (com.weltatix.mobile.widget.EditTextRounded) bindings[10]
        , (com.weltatix.mobile.widget.EditTextRounded) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.SwitchCompat) bindings[16]
        , (com.weltatix.mobile.widget.TTextView) bindings[8]
        , (com.weltatix.mobile.widget.TTextView) bindings[11]
        , (com.weltatix.mobile.widget.TTextView) bindings[14]
        , (com.weltatix.mobile.widget.TTextView) bindings[9]
        , (com.weltatix.mobile.widget.TTextView) bindings[12]
        , (com.weltatix.mobile.widget.TTextView) bindings[4]
    );
    // bindings[0], the root, has the marker tag used during mapping cleared; setRootTag then ties
    // this binding to root.
    this.frDashboardMainView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only bit; setting it makes hasPendingBindings true until the next
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist; every id is reported as handled and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never called with a real field because none are registered; false means no rebind is
    // requested.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
