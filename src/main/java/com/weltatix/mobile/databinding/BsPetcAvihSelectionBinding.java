/*
 * Gives typed access to the views of the layout R.layout.bs_petc_avih_selection and holds a
 * bindable BSPetcAvihSelectionVM. Each static inflate or bind overload passes that layout id to
 * ViewDataBinding, either inflating a new view tree or binding one that already exists. When the
 * caller gives no component, DataBindingUtil's default component is used. The constructor sets
 * every view field once, and the abstract setViewModel is left to a concrete subclass that
 * supplies the model.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract because setViewModel has no body here, so instances come only from the static inflate
 * and bind methods, which return a concrete subclass through ViewDataBinding.
 */
public abstract class BsPetcAvihSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsPetcAvihSelectionAddButton;

  @NonNull
  public final TTextView bsPetcAvihSelectionCarryTypeError;

  /**
   * This field holds a nested binding rather than a View, so its child views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final BsPetcAvihSelectionCalculatorBinding bsPetcAvihSelectionClCalculatorLayout;

  @NonNull
  public final ConstraintLayout bsPetcAvihSelectionClTitle;

  @NonNull
  public final ConstraintLayout bsPetcAvihSelectionClTotalPrice;

  /**
   * Like the calculator field, this is a nested binding, and its views are reached through it.
   */
  @NonNull
  public final BsPetcAvihSelectionForbiddenListBinding bsPetcAvihSelectionCvForbiddenLayout;

  @NonNull
  public final View bsPetcAvihSelectionDivider1;

  @NonNull
  public final View bsPetcAvihSelectionDivider2;

  @NonNull
  public final TEdittext bsPetcAvihSelectionEtPetBreed;

  @NonNull
  public final FrameLayout bsPetcAvihSelectionFlPetType;

  @NonNull
  public final AppCompatImageView bsPetcAvihSelectionIvClose;

  @NonNull
  public final ImageView bsPetcAvihSelectionIvInfo;

  @NonNull
  public final LinearLayout bsPetcAvihSelectionLlBottomInfo;

  @NonNull
  public final LinearLayout bsPetcAvihSelectionLlClose;

  @NonNull
  public final RelativeLayout bsPetcAvihSelectionRlInfo;

  @NonNull
  public final TTextInput bsPetcAvihSelectionTiPetBreed;

  @NonNull
  public final TSpinner bsPetcAvihSelectionTsCarryType;

  @NonNull
  public final TSpinner bsPetcAvihSelectionTsPetType;

  @NonNull
  public final TTextView bsPetcAvihSelectionTvNameInitials;

  @NonNull
  public final TTextView bsPetcAvihSelectionTvPassengerName;

  @NonNull
  public final TTextView bsPetcAvihSelectionTvTitle;

  @NonNull
  public final TTextView bsPetcAvihSelectionTvTotalPrice;

  @NonNull
  public final TTextView bsPetcAvihSelectionTvTotalPriceLabel;

  @Bindable
  public BSPetcAvihSelectionVM mViewModel;

  /**
   * Arguments are stored in the order they are declared. Six of them are TTextView and two are
   * TSpinner, so callers that swap two arguments of the same type still compile but bind the wrong
   * widgets.
   */
  public BsPetcAvihSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsPetcAvihSelectionAddButton, TTextView bsPetcAvihSelectionCarryTypeError,
      BsPetcAvihSelectionCalculatorBinding bsPetcAvihSelectionClCalculatorLayout,
      ConstraintLayout bsPetcAvihSelectionClTitle, ConstraintLayout bsPetcAvihSelectionClTotalPrice,
      BsPetcAvihSelectionForbiddenListBinding bsPetcAvihSelectionCvForbiddenLayout,
      View bsPetcAvihSelectionDivider1, View bsPetcAvihSelectionDivider2,
      TEdittext bsPetcAvihSelectionEtPetBreed, FrameLayout bsPetcAvihSelectionFlPetType,
      AppCompatImageView bsPetcAvihSelectionIvClose, ImageView bsPetcAvihSelectionIvInfo,
      LinearLayout bsPetcAvihSelectionLlBottomInfo, LinearLayout bsPetcAvihSelectionLlClose,
      RelativeLayout bsPetcAvihSelectionRlInfo, TTextInput bsPetcAvihSelectionTiPetBreed,
      TSpinner bsPetcAvihSelectionTsCarryType, TSpinner bsPetcAvihSelectionTsPetType,
      TTextView bsPetcAvihSelectionTvNameInitials, TTextView bsPetcAvihSelectionTvPassengerName,
      TTextView bsPetcAvihSelectionTvTitle, TTextView bsPetcAvihSelectionTvTotalPrice,
      TTextView bsPetcAvihSelectionTvTotalPriceLabel) {
    // The base constructor runs first, so the root view, component and local field count are in
    // place before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bsPetcAvihSelectionAddButton = bsPetcAvihSelectionAddButton;
    this.bsPetcAvihSelectionCarryTypeError = bsPetcAvihSelectionCarryTypeError;
    this.bsPetcAvihSelectionClCalculatorLayout = bsPetcAvihSelectionClCalculatorLayout;
    this.bsPetcAvihSelectionClTitle = bsPetcAvihSelectionClTitle;
    this.bsPetcAvihSelectionClTotalPrice = bsPetcAvihSelectionClTotalPrice;
    this.bsPetcAvihSelectionCvForbiddenLayout = bsPetcAvihSelectionCvForbiddenLayout;
    this.bsPetcAvihSelectionDivider1 = bsPetcAvihSelectionDivider1;
    this.bsPetcAvihSelectionDivider2 = bsPetcAvihSelectionDivider2;
    this.bsPetcAvihSelectionEtPetBreed = bsPetcAvihSelectionEtPetBreed;
    this.bsPetcAvihSelectionFlPetType = bsPetcAvihSelectionFlPetType;
    this.bsPetcAvihSelectionIvClose = bsPetcAvihSelectionIvClose;
    this.bsPetcAvihSelectionIvInfo = bsPetcAvihSelectionIvInfo;
    this.bsPetcAvihSelectionLlBottomInfo = bsPetcAvihSelectionLlBottomInfo;
    this.bsPetcAvihSelectionLlClose = bsPetcAvihSelectionLlClose;
    this.bsPetcAvihSelectionRlInfo = bsPetcAvihSelectionRlInfo;
    this.bsPetcAvihSelectionTiPetBreed = bsPetcAvihSelectionTiPetBreed;
    this.bsPetcAvihSelectionTsCarryType = bsPetcAvihSelectionTsCarryType;
    this.bsPetcAvihSelectionTsPetType = bsPetcAvihSelectionTsPetType;
    this.bsPetcAvihSelectionTvNameInitials = bsPetcAvihSelectionTvNameInitials;
    this.bsPetcAvihSelectionTvPassengerName = bsPetcAvihSelectionTvPassengerName;
    this.bsPetcAvihSelectionTvTitle = bsPetcAvihSelectionTvTitle;
    this.bsPetcAvihSelectionTvTotalPrice = bsPetcAvihSelectionTvTotalPrice;
    this.bsPetcAvihSelectionTvTotalPriceLabel = bsPetcAvihSelectionTvTotalPriceLabel;
  }

  /**
   * getViewModel only returns mViewModel, so what a subclass does here decides what callers later
   * read back.
   */
  public abstract void setViewModel(@Nullable BSPetcAvihSelectionVM viewModel);

  @Nullable
  public BSPetcAvihSelectionVM getViewModel() {
    // Returns null if no model has been set or if null was passed to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static BsPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with no parent and the default component, so the new
    // tree is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BsPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the
    // tree is not added to it; a null root leaves the tree without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsPetcAvihSelectionBinding>inflateInternal(inflater, R.layout.bs_petc_avih_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BsPetcAvihSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater has no parent to generate layout
    // parameters from, so the root element's layout_ attributes are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<BsPetcAvihSelectionBinding>inflateInternal(inflater, R.layout.bs_petc_avih_selection, null, false, component);
  }

  public static BsPetcAvihSelectionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsPetcAvihSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class for this
    // layout id.
    return (BsPetcAvihSelectionBinding)bind(component, view, R.layout.bs_petc_avih_selection);
  }
}
