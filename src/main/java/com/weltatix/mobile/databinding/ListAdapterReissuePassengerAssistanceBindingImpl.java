/*
 * Concrete binding for the passenger assistance item. A static table maps 26 view ids to array
 * slots, and mapBindings fills a 27-slot array from the inflated tree. The private constructor
 * casts those slots into the base class's fields and keeps slot 0, the root ConstraintLayout, for
 * itself. No variables or observable fields exist, so the remaining methods only set, test and
 * clear a single dirty flag; invalidateAll, called at the end of construction, schedules the first
 * pass.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ListAdapterReissuePassengerAssistanceBindingImpl extends ListAdapterReissuePassengerAssistanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are bound, so mapBindings only needs the id table.
    sIncludes = null;
    // Maps each view id to its slot. For example, the view with id
    // itemPassengerAssistance_tvShortName lands in slot 3, which the constructor casts to
    // TTextView and passes as itemPassengerAssistanceTvShortName. Slot numbers must stay unique
    // and below 27.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemPassengerAssistance_cvContainerHeader, 1);
    sViewsWithIds.put(R.id.itemPassengerAssistance_clPassenger, 2);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvShortName, 3);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvFullName, 4);
    sViewsWithIds.put(R.id.itemPassengerAssistance_roundedDashView, 5);
    sViewsWithIds.put(R.id.seatOptionItem_cvContainerFooter, 6);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvAssistanceSelectionTitle, 7);
    sViewsWithIds.put(R.id.itemPassengerAssistance_clAssistance, 8);
    sViewsWithIds.put(R.id.itemPassengerAssistance_clAssistanceSelection, 9);
    sViewsWithIds.put(R.id.itemPassengerAssistance_ivAssistanceSelection, 10);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvAssistanceSelection, 11);
    sViewsWithIds.put(R.id.itemPassengerAssistance_clVisually, 12);
    sViewsWithIds.put(R.id.itemPassengerAssistance_ivVisually, 13);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvVisually, 14);
    sViewsWithIds.put(R.id.itemPassengerAssistance_clHearing, 15);
    sViewsWithIds.put(R.id.itemPassengerAssistance_ivHearing, 16);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvHearing, 17);
    sViewsWithIds.put(R.id.itemPassengerAssistance_view, 18);
    sViewsWithIds.put(R.id.itemPassengerAssistance_clAssistanceDetail, 19);
    sViewsWithIds.put(R.id.itemPassengerAssistance_ivAssistanceDetail, 20);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvAssistanceDetail, 21);
    sViewsWithIds.put(R.id.itemPassengerAssistance_clMobility, 22);
    sViewsWithIds.put(R.id.itemPassengerAssistance_ivMobility, 23);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvMobility, 24);
    sViewsWithIds.put(R.id.itemPassengerAssistance_clEdit, 25);
    sViewsWithIds.put(R.id.itemPassengerAssistance_tvEdit, 26);
  }
  /**
   * This is the root of the layout, held here because no public field in the base class exposes
   * it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListAdapterReissuePassengerAssistanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 27 slots: slot 0 for the root plus one for each of the 26 ids in the table. Adding
    // an id to the layout needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ListAdapterReissuePassengerAssistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the base constructor's parameter order, so the indices jump around (8, 19,
    // 9, ...). Each cast must match the view's class in the layout, or construction fails.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[13]
        , (com.weltatix.mobile.widget.RoundedDashView) bindings[5]
        , (com.weltatix.mobile.widget.TTextView) bindings[21]
        , (com.weltatix.mobile.widget.TTextView) bindings[11]
        , (com.weltatix.mobile.widget.TTextView) bindings[7]
        , (com.weltatix.mobile.widget.TTextView) bindings[26]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
        , (com.weltatix.mobile.widget.TTextView) bindings[17]
        , (com.weltatix.mobile.widget.TTextView) bindings[24]
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (com.weltatix.mobile.widget.TTextView) bindings[14]
        , (android.view.View) bindings[18]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; until executeBindings runs, hasPendingBindings reports
    // true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use, and it stands for the whole layout since nothing is
        // bound.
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
    // Returns true for any variable id and stores nothing, since this binding keeps no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound to views, so a pass only clears the flag, which makes hasPendingBindings
    // return false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
