/*
 * Gives typed, final references to the views of the fr_reissue_assistance_option layout and
 * produces instances either by inflating that layout or by wrapping a view already inflated from
 * it. Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to
 * its sibling that takes one, and those siblings end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource. The class is abstract, so the object
 * returned is a concrete subclass picked by the data binding library for this layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

public abstract class FrReissueAssistanceOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frAssistanceOptionLlNoSeat;

  @NonNull
  public final LinearLayout frAssistanceOptionLlPassenger;

  @NonNull
  public final RecyclerView frAssistanceOptionRvPassenger;

  @NonNull
  public final AutofitTextView frAssistanceOptionTvSpecialAssistance;

  /**
   * Stores views the subclass has already located; the super call receives the root view and the
   * number of observable local fields before any field is set.
   */
  public FrReissueAssistanceOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frAssistanceOptionLlNoSeat, LinearLayout frAssistanceOptionLlPassenger,
      RecyclerView frAssistanceOptionRvPassenger,
      AutofitTextView frAssistanceOptionTvSpecialAssistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAssistanceOptionLlNoSeat = frAssistanceOptionLlNoSeat;
    this.frAssistanceOptionLlPassenger = frAssistanceOptionLlPassenger;
    this.frAssistanceOptionRvPassenger = frAssistanceOptionRvPassenger;
    this.frAssistanceOptionTvSpecialAssistance = frAssistanceOptionTvSpecialAssistance;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the returned root is
   * left detached.
   */
  @NonNull
  public static FrReissueAssistanceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueAssistanceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrReissueAssistanceOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_assistance_option, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissueAssistanceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueAssistanceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent layout parameters until a
    // caller adds it to a container.
    return ViewDataBinding.<FrReissueAssistanceOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_assistance_option, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new hierarchy.
   */
  public static FrReissueAssistanceOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueAssistanceOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrReissueAssistanceOptionBinding)bind(component, view, R.layout.fr_reissue_assistance_option);
  }
}
