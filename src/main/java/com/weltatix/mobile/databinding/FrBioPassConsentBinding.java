/*
 * Declares typed view handles for the fr_bio_pass_consent layout, plus static entry points that
 * create them. Every inflate and bind path ends in a ViewDataBinding helper called with the layout
 * id. The helper builds the concrete subclass, which passes the mapped views into this
 * constructor, so callers get this abstract type with its public fields filled. The variants
 * without a component argument supply the process-wide default component, and the variants that
 * accept one are deprecated.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Holds only references; the subclass supplies the update cycle, and callers reach views through
 * these fields instead of looking them up by id.
 */
public abstract class FrBioPassConsentBinding extends ViewDataBinding {
  @NonNull
  public final View frBioPassConsentArrivalAirportDot;

  @NonNull
  public final TButton frBioPassConsentBtnCancel;

  @NonNull
  public final TButton frBioPassConsentBtnContinue;

  @NonNull
  public final ConstraintLayout frBioPassConsentClContainer;

  @NonNull
  public final ConstraintLayout frBioPassConsentClFlight;

  @NonNull
  public final ConstraintLayout frBioPassConsentClInfo;

  @NonNull
  public final View frBioPassConsentDivider;

  /**
   * Custom date widget from the app's widget package; nothing in this class sets its content.
   */
  @NonNull
  public final TFlightDateView frBioPassConsentFlightView;

  /**
   * A Guideline is a constraint anchor that draws nothing, kept here so its position can be
   * adjusted from code.
   */
  @NonNull
  public final Guideline frBioPassConsentGuide1;

  @NonNull
  public final AppCompatImageView frBioPassConsentIvIcon;

  @NonNull
  public final View frBioPassConsentLine;

  @NonNull
  public final LinearLayout frBioPassConsentLlButtons;

  @NonNull
  public final View frBioPassConsentSeparator;

  @NonNull
  public final TTextView frBioPassConsentTvAirportCode;

  @NonNull
  public final TTextView frBioPassConsentTvArrivalAirportCode;

  @NonNull
  public final TTextView frBioPassConsentTvDear;

  @NonNull
  public final View frBioPassConsentTvDepartureAirportDot;

  @NonNull
  public final TTextView frBioPassConsentTvDesc;

  @NonNull
  public final TTextView frBioPassConsentTvStartSecure;

  /**
   * Only stores the views it receives. _localFieldCount tells the parent how many observable
   * fields the subclass tracks. The argument order must match the subclass's call, because several
   * arguments share a type and a swap would still compile.
   */
  public FrBioPassConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View frBioPassConsentArrivalAirportDot, TButton frBioPassConsentBtnCancel,
      TButton frBioPassConsentBtnContinue, ConstraintLayout frBioPassConsentClContainer,
      ConstraintLayout frBioPassConsentClFlight, ConstraintLayout frBioPassConsentClInfo,
      View frBioPassConsentDivider, TFlightDateView frBioPassConsentFlightView,
      Guideline frBioPassConsentGuide1, AppCompatImageView frBioPassConsentIvIcon,
      View frBioPassConsentLine, LinearLayout frBioPassConsentLlButtons,
      View frBioPassConsentSeparator, TTextView frBioPassConsentTvAirportCode,
      TTextView frBioPassConsentTvArrivalAirportCode, TTextView frBioPassConsentTvDear,
      View frBioPassConsentTvDepartureAirportDot, TTextView frBioPassConsentTvDesc,
      TTextView frBioPassConsentTvStartSecure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBioPassConsentArrivalAirportDot = frBioPassConsentArrivalAirportDot;
    this.frBioPassConsentBtnCancel = frBioPassConsentBtnCancel;
    this.frBioPassConsentBtnContinue = frBioPassConsentBtnContinue;
    this.frBioPassConsentClContainer = frBioPassConsentClContainer;
    this.frBioPassConsentClFlight = frBioPassConsentClFlight;
    this.frBioPassConsentClInfo = frBioPassConsentClInfo;
    this.frBioPassConsentDivider = frBioPassConsentDivider;
    this.frBioPassConsentFlightView = frBioPassConsentFlightView;
    this.frBioPassConsentGuide1 = frBioPassConsentGuide1;
    this.frBioPassConsentIvIcon = frBioPassConsentIvIcon;
    this.frBioPassConsentLine = frBioPassConsentLine;
    this.frBioPassConsentLlButtons = frBioPassConsentLlButtons;
    this.frBioPassConsentSeparator = frBioPassConsentSeparator;
    this.frBioPassConsentTvAirportCode = frBioPassConsentTvAirportCode;
    this.frBioPassConsentTvArrivalAirportCode = frBioPassConsentTvArrivalAirportCode;
    this.frBioPassConsentTvDear = frBioPassConsentTvDear;
    this.frBioPassConsentTvDepartureAirportDot = frBioPassConsentTvDepartureAirportDot;
    this.frBioPassConsentTvDesc = frBioPassConsentTvDesc;
    this.frBioPassConsentTvStartSecure = frBioPassConsentTvStartSecure;
  }

  @NonNull
  public static FrBioPassConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBioPassConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adds the result to root only when attachToRoot is true, then
    // maps the binding.
    return ViewDataBinding.<FrBioPassConsentBinding>inflateInternal(inflater, R.layout.fr_bio_pass_consent, root, attachToRoot, component);
  }

  @NonNull
  public static FrBioPassConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller decides where the root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBioPassConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrBioPassConsentBinding>inflateInternal(inflater, R.layout.fr_bio_pass_consent, null, false, component);
  }

  @NonNull
  public static FrBioPassConsentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBioPassConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper builds the binding registered for this layout id, which is a subclass of this
    // type, so the cast narrows it.
    return (FrBioPassConsentBinding)bind(component, view, R.layout.fr_bio_pass_consent);
  }
}
