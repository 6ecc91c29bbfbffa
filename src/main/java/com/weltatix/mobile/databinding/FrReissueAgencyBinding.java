/*
 * Exposes the views of the fr_reissue_agency layout as final fields, including the binding of an
 * included add-passenger layout, so calling code can read them directly. Instances come from the
 * static inflate and bind overloads. The overloads without a component fill in DataBindingUtil's
 * default and forward to the Object-typed versions, which pass the layout id to ViewDataBinding.
 * The view instances reach the constructor from a subclass and are only stored here.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrReissueAgencyBinding extends ViewDataBinding {
  @NonNull
  public final TButton frAgencyIRRBtnConfirm;

  @NonNull
  public final ConstraintLayout frAgencyIRRClPnrHint;

  /**
   * A nested binding object for the included add-passenger layout, not a View; its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutAgencyAddPassengerBinding frAgencyIRRCvAddPassenger;

  @NonNull
  public final View frAgencyIRRDividerView2;

  @NonNull
  public final EditTextRounded frAgencyIRREtPnr;

  @NonNull
  public final TTextView frAgencyIRRInfoDesc;

  @NonNull
  public final TTextView frAgencyIRRInfoTitle;

  @NonNull
  public final ConstraintLayout frAgencyIRRLlBottom;

  @NonNull
  public final LinearLayout frAgencyIRRLlPassengerContainer;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its view array.
   */
  @NonNull
  public final ConstraintLayout frAgencyIRRMainView;

  @NonNull
  public final ScrollView frAgencyIRRSvScroll;

  @NonNull
  public final View frPnrDividerView;

  @NonNull
  public final TTextView frPnrTiPnrHint;

  /**
   * Stores each view as given with no null check; _localFieldCount sizes the observable slots, and
   * the subclass passes 1 for the included binding.
   */
  public FrReissueAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frAgencyIRRBtnConfirm, ConstraintLayout frAgencyIRRClPnrHint,
      LayoutAgencyAddPassengerBinding frAgencyIRRCvAddPassenger, View frAgencyIRRDividerView2,
      EditTextRounded frAgencyIRREtPnr, TTextView frAgencyIRRInfoDesc,
      TTextView frAgencyIRRInfoTitle, ConstraintLayout frAgencyIRRLlBottom,
      LinearLayout frAgencyIRRLlPassengerContainer, ConstraintLayout frAgencyIRRMainView,
      ScrollView frAgencyIRRSvScroll, View frPnrDividerView, TTextView frPnrTiPnrHint) {
    // Runs before any field is set, as Java requires; it records the component and root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAgencyIRRBtnConfirm = frAgencyIRRBtnConfirm;
    this.frAgencyIRRClPnrHint = frAgencyIRRClPnrHint;
    this.frAgencyIRRCvAddPassenger = frAgencyIRRCvAddPassenger;
    this.frAgencyIRRDividerView2 = frAgencyIRRDividerView2;
    this.frAgencyIRREtPnr = frAgencyIRREtPnr;
    this.frAgencyIRRInfoDesc = frAgencyIRRInfoDesc;
    this.frAgencyIRRInfoTitle = frAgencyIRRInfoTitle;
    this.frAgencyIRRLlBottom = frAgencyIRRLlBottom;
    this.frAgencyIRRLlPassengerContainer = frAgencyIRRLlPassengerContainer;
    this.frAgencyIRRMainView = frAgencyIRRMainView;
    this.frAgencyIRRSvScroll = frAgencyIRRSvScroll;
    this.frPnrDividerView = frPnrDividerView;
    this.frPnrTiPnrHint = frPnrTiPnrHint;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it; the default component is filled in.
   */
  @NonNull
  public static FrReissueAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_reissue_agency, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrReissueAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_reissue_agency and returns the binding ViewDataBinding
    // resolves for that layout id.
    return ViewDataBinding.<FrReissueAgencyBinding>inflateInternal(inflater, R.layout.fr_reissue_agency, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params set on the layout's root are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static FrReissueAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_reissue_agency, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrReissueAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrReissueAgencyBinding>inflateInternal(inflater, R.layout.fr_reissue_agency, null, false, component);
  }

  /**
   * For a view already inflated from fr_reissue_agency; the default component is supplied.
   */
  public static FrReissueAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrReissueAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout id.
    return (FrReissueAgencyBinding)bind(component, view, R.layout.fr_reissue_agency);
  }
}
