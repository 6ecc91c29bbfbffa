/*
 * Exposes the six views of the fr_youth_club_agreement layout as typed final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload hands the layout resource
 * to ViewDataBinding, and the concrete subclass fills the fields through the constructor. Once a
 * factory returns, callers read the views straight from the fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrYouthClubAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TButton frYouthClubBtnContinue;

  @NonNull
  public final View frYouthClubLine;

  @NonNull
  public final RecyclerView frYouthClubRvList;

  @NonNull
  public final TCheckBox frYouthClubTermsCbTerms;

  @NonNull
  public final ConstraintLayout frYouthClubTermsClTerms;

  @NonNull
  public final TTextView frYouthClubTermsTvTerms;

  /**
   * The subclass supplies each view cast from its slot in the mapped array, so the parameter order
   * here and the argument order there must change together. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  public FrYouthClubAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frYouthClubBtnContinue, View frYouthClubLine, RecyclerView frYouthClubRvList,
      TCheckBox frYouthClubTermsCbTerms, ConstraintLayout frYouthClubTermsClTerms,
      TTextView frYouthClubTermsTvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frYouthClubBtnContinue = frYouthClubBtnContinue;
    this.frYouthClubLine = frYouthClubLine;
    this.frYouthClubRvList = frYouthClubRvList;
    this.frYouthClubTermsCbTerms = frYouthClubTermsCbTerms;
    this.frYouthClubTermsClTerms = frYouthClubTermsClTerms;
    this.frYouthClubTermsTvTerms = frYouthClubTermsTvTerms;
  }

  @NonNull
  public static FrYouthClubAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_agreement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_youth_club_agreement and attaches it to root only when
    // attachToRoot is true; with a null root nothing is attached and no parent layout params are
    // applied.
    return ViewDataBinding.<FrYouthClubAgreementBinding>inflateInternal(inflater, R.layout.fr_youth_club_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FrYouthClubAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_youth_club_agreement, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrYouthClubAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view is detached, and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<FrYouthClubAgreementBinding>inflateInternal(inflater, R.layout.fr_youth_club_agreement, null, false, component);
  }

  public static FrYouthClubAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrYouthClubAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this same layout; ViewDataBinding.bind returns the base type,
    // so the result is cast back here.
    return (FrYouthClubAgreementBinding)bind(component, view, R.layout.fr_youth_club_agreement);
  }
}
