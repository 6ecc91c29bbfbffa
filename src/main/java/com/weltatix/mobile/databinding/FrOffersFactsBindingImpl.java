/*
 * Concrete binding for fr_offers_facts. mapBindings locates each id-carrying view once, and the
 * constructor casts each one and passes it to the abstract parent. The binding declares no
 * variables and no observable fields, so the dirty-flag cycle has nothing to update. The
 * constructor marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrOffersFactsBindingImpl extends FrOffersFactsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root. For
    // example, fr_offers_rvDegree maps to 12, so bindings[12] becomes frOffersRvDegree.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frOffers_Activities_no_data, 1);
    sViewsWithIds.put(R.id.frOffers_llForm, 2);
    sViewsWithIds.put(R.id.fr_offers_facts_tag_title, 3);
    sViewsWithIds.put(R.id.fr_offers_facts_tag_group, 4);
    sViewsWithIds.put(R.id.fr_offers_facts_quick_information, 5);
    sViewsWithIds.put(R.id.fr_offers_facts_quick_title, 6);
    sViewsWithIds.put(R.id.fr_offers_facts_rvList, 7);
    sViewsWithIds.put(R.id.frOffers_llWeather, 8);
    sViewsWithIds.put(R.id.fr_offers_tvAvarageWeather, 9);
    sViewsWithIds.put(R.id.fr_offers_tvMaxDegree, 10);
    sViewsWithIds.put(R.id.fr_offers_tvMinDegree, 11);
    sViewsWithIds.put(R.id.fr_offers_rvDegree, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FrOffersFactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 plus the twelve ids mapped above. sIncludes is null because
    // the layout includes no other layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FrOffersFactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. The tag group sits in slot 4
    // but is the fifth view argument, and slot 12 is passed ninth.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (com.weltatix.mobile.widget.TTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.weltatix.mobile.widget.TagGroup) bindings[4]
        , (com.weltatix.mobile.widget.TTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.weltatix.mobile.widget.TTextView) bindings[9]
        , (com.weltatix.mobile.widget.TTextView) bindings[10]
        , (com.weltatix.mobile.widget.TTextView) bindings[11]
        );
    // The root LinearLayout sits in slot 0 and is kept privately, since the parent has no field
    // for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that it can be found from that view later.
    setRootTag(root);
    // Must come last, after every field is assigned, because it schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag value used. Any non-zero value makes hasPendingBindings report
        // true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Stores nothing and returns true for every variableId and value, null included.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are ever registered and there are no
    // changes to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so clearing the flag is all this method does.
        // hasPendingBindings then returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
