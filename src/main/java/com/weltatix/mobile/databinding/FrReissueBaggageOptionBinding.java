/*
 * Gives typed, final references to the parts of the fr_reissue_baggage_option layout, two of which
 * are nested bindings for included layouts rather than plain views. Instances come from inflating
 * the layout or wrapping an existing view; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. FrReissueBaggageOptionBindingImpl holds
 * the constructor logic that finds the views and fills these fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

public abstract class FrReissueBaggageOptionBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: the included layout's views are reached through this object, and
   * the subclass also observes it for changes.
   */
  @NonNull
  public final ItemActionBuyBaggageBinding frBaggageOptionCvBuyExtraBaggage;

  /**
   * Also a binding, built in the subclass by binding the view found for the track-baggage id, so
   * it is null if that view was absent.
   */
  @NonNull
  public final ItemActionTrackBaggageBinding frBaggageOptionCvTrackBaggage;

  @NonNull
  public final RecyclerView frBaggageOptionRvPassenger;

  @NonNull
  public final AutofitTextView frBaggageOptionTvExcessBaggage;

  @NonNull
  public final AutofitTextView frReissueTvBaggageOptionMoreInformation;

  /**
   * Parameter order decides which argument lands in which field; the subclass passes the two
   * included bindings first, then the list and the two text views.
   */
  public FrReissueBaggageOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemActionBuyBaggageBinding frBaggageOptionCvBuyExtraBaggage,
      ItemActionTrackBaggageBinding frBaggageOptionCvTrackBaggage,
      RecyclerView frBaggageOptionRvPassenger, AutofitTextView frBaggageOptionTvExcessBaggage,
      AutofitTextView frReissueTvBaggageOptionMoreInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBaggageOptionCvBuyExtraBaggage = frBaggageOptionCvBuyExtraBaggage;
    this.frBaggageOptionCvTrackBaggage = frBaggageOptionCvTrackBaggage;
    this.frBaggageOptionRvPassenger = frBaggageOptionRvPassenger;
    this.frBaggageOptionTvExcessBaggage = frBaggageOptionTvExcessBaggage;
    this.frReissueTvBaggageOptionMoreInformation = frReissueTvBaggageOptionMoreInformation;
  }

  @NonNull
  public static FrReissueBaggageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters and the root stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueBaggageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrReissueBaggageOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_baggage_option, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissueBaggageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueBaggageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<FrReissueBaggageOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_baggage_option, null, false, component);
  }

  public static FrReissueBaggageOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueBaggageOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrReissueBaggageOptionBinding)bind(component, view, R.layout.fr_reissue_baggage_option);
  }
}
