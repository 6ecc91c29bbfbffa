/*
 * Holds the views of the document selection screen, for layout fr_kyc_select_doc, and provides
 * static factories that inflate or bind that layout. The factories without a component use
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * call ViewDataBinding's inflateInternal or bind with the fixed layout id and cast the result. The
 * constructor takes a view for each field, in field order, and stores it as is, so a subclass must
 * supply the views it finds.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrKycSelectDocBinding extends ViewDataBinding {
  /**
   * Unlike every other field here, this one carries the frKycInstructions prefix, and code that
   * reaches this container must use that exact name.
   */
  @NonNull
  public final ConstraintLayout frKycInstructionsClInfo;

  @NonNull
  public final TButton frKycSelectDocBtnScan;

  @NonNull
  public final ConstraintLayout frKycSelectDocClAll;

  @NonNull
  public final ConstraintLayout frKycSelectDocClInfoMain;

  @NonNull
  public final ConstraintLayout frKycSelectDocClNationalId;

  @NonNull
  public final ConstraintLayout frKycSelectDocClPassport;

  @NonNull
  public final ConstraintLayout frKycSelectDocClTop;

  @NonNull
  public final ConstraintLayout frKycSelectDocClWarnings;

  @NonNull
  public final View frKycSelectDocDivider;

  @NonNull
  public final View frKycSelectDocDivider2;

  @NonNull
  public final View frKycSelectDocDivider3;

  @NonNull
  public final View frKycSelectDocDivider4;

  @NonNull
  public final LottieAnimationView frKycSelectDocLavNfc;

  @NonNull
  public final LinearLayout frKycSelectDocLlButton;

  @NonNull
  public final LinearLayout frKycSelectDocLlNationalId;

  @NonNull
  public final LinearLayout frKycSelectDocLlPassport;

  /**
   * The two radio buttons, one for national id and one for passport, are separate fields. Nothing
   * in this class keeps them exclusive, so that is up to the layout or the caller.
   */
  @NonNull
  public final RadioButton frKycSelectDocRbNationalId;

  @NonNull
  public final RadioButton frKycSelectDocRbPassport;

  @NonNull
  public final TTextView frKycSelectDocTvNationalId;

  @NonNull
  public final TTextView frKycSelectDocTvPassport;

  @NonNull
  public final TTextView frKycSelectDocTvWarning1;

  @NonNull
  public final TTextView frKycSelectDocTvWarning2;

  @NonNull
  public final TTextView frKycSelectDocTvWarning3;

  @NonNull
  public final TTextView frKycSelectDocTvWelcome;

  @NonNull
  public final TTextView frKycSelectDocTvWelcomeDetail;

  /**
   * Takes 25 views after the component, root and local field count. Many share a type, such as
   * ConstraintLayout, View, LinearLayout, RadioButton and TTextView, so a subclass that passes two
   * of them in swapped order still compiles but fills the wrong fields.
   */
  public FrKycSelectDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frKycInstructionsClInfo, TButton frKycSelectDocBtnScan,
      ConstraintLayout frKycSelectDocClAll, ConstraintLayout frKycSelectDocClInfoMain,
      ConstraintLayout frKycSelectDocClNationalId, ConstraintLayout frKycSelectDocClPassport,
      ConstraintLayout frKycSelectDocClTop, ConstraintLayout frKycSelectDocClWarnings,
      View frKycSelectDocDivider, View frKycSelectDocDivider2, View frKycSelectDocDivider3,
      View frKycSelectDocDivider4, LottieAnimationView frKycSelectDocLavNfc,
      LinearLayout frKycSelectDocLlButton, LinearLayout frKycSelectDocLlNationalId,
      LinearLayout frKycSelectDocLlPassport, RadioButton frKycSelectDocRbNationalId,
      RadioButton frKycSelectDocRbPassport, TTextView frKycSelectDocTvNationalId,
      TTextView frKycSelectDocTvPassport, TTextView frKycSelectDocTvWarning1,
      TTextView frKycSelectDocTvWarning2, TTextView frKycSelectDocTvWarning3,
      TTextView frKycSelectDocTvWelcome, TTextView frKycSelectDocTvWelcomeDetail) {
    // The parent must be set up first, since it records the root view and allocates tracking for
    // _localFieldCount observable fields before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frKycInstructionsClInfo = frKycInstructionsClInfo;
    this.frKycSelectDocBtnScan = frKycSelectDocBtnScan;
    this.frKycSelectDocClAll = frKycSelectDocClAll;
    this.frKycSelectDocClInfoMain = frKycSelectDocClInfoMain;
    this.frKycSelectDocClNationalId = frKycSelectDocClNationalId;
    this.frKycSelectDocClPassport = frKycSelectDocClPassport;
    this.frKycSelectDocClTop = frKycSelectDocClTop;
    this.frKycSelectDocClWarnings = frKycSelectDocClWarnings;
    this.frKycSelectDocDivider = frKycSelectDocDivider;
    this.frKycSelectDocDivider2 = frKycSelectDocDivider2;
    this.frKycSelectDocDivider3 = frKycSelectDocDivider3;
    this.frKycSelectDocDivider4 = frKycSelectDocDivider4;
    this.frKycSelectDocLavNfc = frKycSelectDocLavNfc;
    this.frKycSelectDocLlButton = frKycSelectDocLlButton;
    this.frKycSelectDocLlNationalId = frKycSelectDocLlNationalId;
    this.frKycSelectDocLlPassport = frKycSelectDocLlPassport;
    this.frKycSelectDocRbNationalId = frKycSelectDocRbNationalId;
    this.frKycSelectDocRbPassport = frKycSelectDocRbPassport;
    this.frKycSelectDocTvNationalId = frKycSelectDocTvNationalId;
    this.frKycSelectDocTvPassport = frKycSelectDocTvPassport;
    this.frKycSelectDocTvWarning1 = frKycSelectDocTvWarning1;
    this.frKycSelectDocTvWarning2 = frKycSelectDocTvWarning2;
    this.frKycSelectDocTvWarning3 = frKycSelectDocTvWarning3;
    this.frKycSelectDocTvWelcome = frKycSelectDocTvWelcome;
    this.frKycSelectDocTvWelcomeDetail = frKycSelectDocTvWelcomeDetail;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true. root may be null, in
   * which case nothing is attached.
   */
  @NonNull
  public static FrKycSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the caller's component in place of the default, then casts the inflateInternal result to
   * this type, which relies on the layout id mapping to it.
   */
  @NonNull
  @Deprecated
  public static FrKycSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FrKycSelectDocBinding)ViewDataBinding.<FrKycSelectDocBinding>inflateInternal(inflater, R.layout.fr_kyc_select_doc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the component-taking overload.
   */
  @NonNull
  public static FrKycSelectDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the returned root view has no parent until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static FrKycSelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FrKycSelectDocBinding)ViewDataBinding.<FrKycSelectDocBinding>inflateInternal(inflater, R.layout.fr_kyc_select_doc, null, false, component);
  }

  /**
   * For a view already inflated from fr_kyc_select_doc; it defaults the component and delegates.
   */
  public static FrKycSelectDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the fixed layout id, so the returned binding has this type only when the view comes from
   * that layout.
   */
  @Deprecated
  public static FrKycSelectDocBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrKycSelectDocBinding)bind(component, view, R.layout.fr_kyc_select_doc);
  }
}
