/*
 * Declares typed, final references to the seven views of the elite card layout and static helpers
 * that produce a binding for it. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fr_miles_elite_card, either into a given parent or with no parent. The bind overloads
 * wrap a view already inflated from that layout. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies the views through the
 * constructor.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesEliteCardBinding extends ViewDataBinding {
  @NonNull
  public final TButton frEliteCardBtnTreat;

  @NonNull
  public final TEdittext frEliteCardEtMatchedMemberShip;

  @NonNull
  public final TEdittext frEliteCardEtMembershipNumber;

  @NonNull
  public final LinearLayout frEliteCardLlTerms;

  @NonNull
  public final TTextInput frEliteCardTilMatchedMemberShip;

  @NonNull
  public final TTextInput frEliteCardTilMembershipNumber;

  @NonNull
  public final TTextView frEliteCardTvTerms;

  public FrMilesEliteCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frEliteCardBtnTreat, TEdittext frEliteCardEtMatchedMemberShip,
      TEdittext frEliteCardEtMembershipNumber, LinearLayout frEliteCardLlTerms,
      TTextInput frEliteCardTilMatchedMemberShip, TTextInput frEliteCardTilMembershipNumber,
      TTextView frEliteCardTvTerms) {
    // Passes _localFieldCount up to the base class; the fields below are assigned only here, once.
    super(_bindingComponent, _root, _localFieldCount);
    this.frEliteCardBtnTreat = frEliteCardBtnTreat;
    this.frEliteCardEtMatchedMemberShip = frEliteCardEtMatchedMemberShip;
    this.frEliteCardEtMembershipNumber = frEliteCardEtMembershipNumber;
    this.frEliteCardLlTerms = frEliteCardLlTerms;
    this.frEliteCardTilMatchedMemberShip = frEliteCardTilMatchedMemberShip;
    this.frEliteCardTilMembershipNumber = frEliteCardTilMembershipNumber;
    this.frEliteCardTvTerms = frEliteCardTvTerms;
  }

  @NonNull
  public static FrMilesEliteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesEliteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root still provides layout parameters for the top view when attachToRoot is
    // false.
    return ViewDataBinding.<FrMilesEliteCardBinding>inflateInternal(inflater, R.layout.fr_miles_elite_card, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesEliteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesEliteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<FrMilesEliteCardBinding>inflateInternal(inflater, R.layout.fr_miles_elite_card, null, false, component);
  }

  public static FrMilesEliteCardBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesEliteCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view came from fr_miles_elite_card.
    return (FrMilesEliteCardBinding)bind(component, view, R.layout.fr_miles_elite_card);
  }
}
