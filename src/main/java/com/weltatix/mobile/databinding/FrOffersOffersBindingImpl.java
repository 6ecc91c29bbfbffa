/*
 * Concrete binding for fr_offers_offers. mapBindings walks the inflated tree once and fills a
 * thirty-six-slot array, and the constructor casts each slot to its view type and passes it to the
 * abstract parent. The layout binds no variables or observable fields. After the constructor marks
 * the binding dirty and requests a rebind, executeBindings only clears the dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrOffersOffersBindingImpl extends FrOffersOffersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id to a slot, from frOffers_svScroll at 1 up to frOffers_call at 35. Slot 0 is
    // left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frOffers_svScroll, 1);
    sViewsWithIds.put(R.id.frOffers_llRoot, 2);
    sViewsWithIds.put(R.id.frOffers_rvDetails, 3);
    sViewsWithIds.put(R.id.frOffers_rlRulesHeader, 4);
    sViewsWithIds.put(R.id.frOffers_ivCampaingDetailsArrow, 5);
    sViewsWithIds.put(R.id.frOffers_elRules, 6);
    sViewsWithIds.put(R.id.frOffers_rvRules, 7);
    sViewsWithIds.put(R.id.frOffers_llForm, 8);
    sViewsWithIds.put(R.id.frOffers_tvRegisterInfo, 9);
    sViewsWithIds.put(R.id.frOffers_tilName, 10);
    sViewsWithIds.put(R.id.frOffers_etName, 11);
    sViewsWithIds.put(R.id.frOffers_tilSurname, 12);
    sViewsWithIds.put(R.id.frOffers_etSurname, 13);
    sViewsWithIds.put(R.id.frOffers_tilEmail, 14);
    sViewsWithIds.put(R.id.frOffers_etEmail, 15);
    sViewsWithIds.put(R.id.frOffers_etCountryCode, 16);
    sViewsWithIds.put(R.id.frOffers_tiPhoneNumber, 17);
    sViewsWithIds.put(R.id.frOffers_etPhoneNumber, 18);
    sViewsWithIds.put(R.id.frOffers_cbSelection, 19);
    sViewsWithIds.put(R.id.frOffeers_tvTerms, 20);
    sViewsWithIds.put(R.id.frOffers_tvCitizenshipReqHeader, 21);
    sViewsWithIds.put(R.id.frOffers_rgIdentityNumber, 22);
    sViewsWithIds.put(R.id.frOffers_cbIdentityNumber, 23);
    sViewsWithIds.put(R.id.frOffers_cbOther, 24);
    sViewsWithIds.put(R.id.frOffers_tilIdentityNumber, 25);
    sViewsWithIds.put(R.id.frOffers_etIdentityNumber, 26);
    sViewsWithIds.put(R.id.frOffers_tvPromotionMessage, 27);
    sViewsWithIds.put(R.id.frOffers_cbEmail, 28);
    sViewsWithIds.put(R.id.frOffers_cbSms, 29);
    sViewsWithIds.put(R.id.frOffers_btnSavePromotions, 30);
    sViewsWithIds.put(R.id.frOffers_btnUnSubscribePromotions, 31);
    sViewsWithIds.put(R.id.frOffeers_llUnsubSmsInfo, 32);
    sViewsWithIds.put(R.id.frOffers_tvUnsubscribeDetail, 33);
    sViewsWithIds.put(R.id.frOffers_llContact, 34);
    sViewsWithIds.put(R.id.frOffers_call, 35);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FrOffersOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirty-six slots: the root at 0 and the thirty-five mapped ids. sIncludes is null, so no
    // included layouts are resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private FrOffersOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. The first view argument is
    // slot 32, and the NestedScrollView in slot 1 is passed twenty-sixth, so any reordering must
    // be checked against the parent's parameter list.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[32]
        , (com.weltatix.mobile.widget.TTextView) bindings[20]
        , (com.weltatix.mobile.widget.TButton) bindings[30]
        , (com.weltatix.mobile.widget.TButton) bindings[31]
        , (android.widget.ImageView) bindings[35]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[28]
        , (com.weltatix.mobile.widget.TRadioButton) bindings[23]
        , (com.weltatix.mobile.widget.TRadioButton) bindings[24]
        , (com.weltatix.mobile.widget.TCheckBox) bindings[19]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[29]
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[6]
        , (com.weltatix.mobile.widget.TEdittext) bindings[16]
        , (com.weltatix.mobile.widget.TEdittext) bindings[15]
        , (com.weltatix.mobile.widget.TEdittext) bindings[26]
        , (com.weltatix.mobile.widget.TEdittext) bindings[11]
        , (com.weltatix.mobile.widget.TEdittext) bindings[18]
        , (com.weltatix.mobile.widget.TEdittext) bindings[13]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RadioGroup) bindings[22]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.weltatix.mobile.widget.TTextInput) bindings[17]
        , (com.weltatix.mobile.widget.TTextInput) bindings[14]
        , (com.weltatix.mobile.widget.TTextInput) bindings[25]
        , (com.weltatix.mobile.widget.TTextInput) bindings[10]
        , (com.weltatix.mobile.widget.TTextInput) bindings[12]
        , (com.weltatix.mobile.widget.TTextView) bindings[21]
        , (com.weltatix.mobile.widget.TTextView) bindings[27]
        , (com.weltatix.mobile.widget.TTextView) bindings[9]
        , (android.widget.TextView) bindings[33]
        );
    // The root is a FrameLayout held only here. frOffersLlRoot is a different view, the
    // LinearLayout in slot 2.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's plain tag once mapBindings has finished reading the tree.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that it can be found from that view later.
    setRootTag(root);
    // Runs after all fields are set, because it schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 is enough because there is only one state to track: dirty or not.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the lock shared with the writers, so it sees the latest value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments and returns true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flag and binds nothing. hasPendingBindings stays false until invalidateAll is
        // called again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
