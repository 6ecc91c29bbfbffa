/*
 * Exposes typed, final references to the sixteen named views of the KYC welcome layout, among them
 * a terms check box and cancel and continue buttons, and provides static ways to create the
 * binding. The inflate overloads build a new view tree from R.layout.fr_kyc_welcome, while bind
 * wraps a view that already exists. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes an Object component,
 * and those overloads call into ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrKycWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TButton frKycWelcomeBtnCancel;

  @NonNull
  public final TButton frKycWelcomeBtnContinue;

  @NonNull
  public final TCheckBox frKycWelcomeCbTerms;

  @NonNull
  public final ConstraintLayout frKycWelcomeClInfo;

  @NonNull
  public final View frKycWelcomeDivider;

  @NonNull
  public final View frKycWelcomeDivider2;

  @NonNull
  public final AppCompatImageView frKycWelcomeIvIcon;

  @NonNull
  public final LinearLayout frKycWelcomeLlButtons;

  @NonNull
  public final LinearLayout frKycWelcomeLlTerms;

  @NonNull
  public final RelativeLayout frKycWelcomeRlWarning;

  @NonNull
  public final TTextView frKycWelcomeTvDear;

  @NonNull
  public final TTextView frKycWelcomeTvStartSecure;

  @NonNull
  public final TTextView frKycWelcomeTvStartSecureWarning;

  @NonNull
  public final TTextView frKycWelcomeTvStartSecureWarningTitle;

  @NonNull
  public final TTextView frKycWelcomeTvTerms;

  @NonNull
  public final TTextView frKycWelcomeTvWarning;

  /**
   * The views after _localFieldCount come in alphabetical field order (BtnCancel, BtnContinue,
   * CbTerms through TvWarning), and a subclass must pass them in exactly this sequence. Swapping
   * two views of the same type, such as the two buttons, would still compile but bind them to the
   * wrong fields.
   */
  public FrKycWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frKycWelcomeBtnCancel, TButton frKycWelcomeBtnContinue, TCheckBox frKycWelcomeCbTerms,
      ConstraintLayout frKycWelcomeClInfo, View frKycWelcomeDivider, View frKycWelcomeDivider2,
      AppCompatImageView frKycWelcomeIvIcon, LinearLayout frKycWelcomeLlButtons,
      LinearLayout frKycWelcomeLlTerms, RelativeLayout frKycWelcomeRlWarning,
      TTextView frKycWelcomeTvDear, TTextView frKycWelcomeTvStartSecure,
      TTextView frKycWelcomeTvStartSecureWarning, TTextView frKycWelcomeTvStartSecureWarningTitle,
      TTextView frKycWelcomeTvTerms, TTextView frKycWelcomeTvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frKycWelcomeBtnCancel = frKycWelcomeBtnCancel;
    this.frKycWelcomeBtnContinue = frKycWelcomeBtnContinue;
    this.frKycWelcomeCbTerms = frKycWelcomeCbTerms;
    this.frKycWelcomeClInfo = frKycWelcomeClInfo;
    this.frKycWelcomeDivider = frKycWelcomeDivider;
    this.frKycWelcomeDivider2 = frKycWelcomeDivider2;
    this.frKycWelcomeIvIcon = frKycWelcomeIvIcon;
    this.frKycWelcomeLlButtons = frKycWelcomeLlButtons;
    this.frKycWelcomeLlTerms = frKycWelcomeLlTerms;
    this.frKycWelcomeRlWarning = frKycWelcomeRlWarning;
    this.frKycWelcomeTvDear = frKycWelcomeTvDear;
    this.frKycWelcomeTvStartSecure = frKycWelcomeTvStartSecure;
    this.frKycWelcomeTvStartSecureWarning = frKycWelcomeTvStartSecureWarning;
    this.frKycWelcomeTvStartSecureWarningTitle = frKycWelcomeTvStartSecureWarningTitle;
    this.frKycWelcomeTvTerms = frKycWelcomeTvTerms;
    this.frKycWelcomeTvWarning = frKycWelcomeTvWarning;
  }

  @NonNull
  public static FrKycWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrKycWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with inflateInternal. When root is given and attachToRoot is false, the
    // parent only supplies layout parameters for the new root.
    return ViewDataBinding.<FrKycWelcomeBinding>inflateInternal(inflater, R.layout.fr_kyc_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FrKycWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrKycWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is attached nowhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<FrKycWelcomeBinding>inflateInternal(inflater, R.layout.fr_kyc_welcome, null, false, component);
  }

  public static FrKycWelcomeBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated without this class, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrKycWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fr_kyc_welcome.
    return (FrKycWelcomeBinding)bind(component, view, R.layout.fr_kyc_welcome);
  }
}
