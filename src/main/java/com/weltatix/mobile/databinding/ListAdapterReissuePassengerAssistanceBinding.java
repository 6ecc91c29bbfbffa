/*
 * Declares typed references to the 26 views in the list_adapter_reissue_passenger_assistance
 * layout that have ids. These are a header card, short and full name texts, a dashed view, a
 * footer card, and groups of icon, text and container for assistance selection, visually, hearing,
 * detail and mobility, plus an edit group. The fields are final and are set once by the
 * constructor, which the Impl class calls with views it has looked up by id. The static inflate
 * and bind overloads all route to ViewDataBinding with this layout's id, and they default the
 * component to DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unchecked")
public abstract class ListAdapterReissuePassengerAssistanceBinding extends ViewDataBinding {
  /**
   * Eight ConstraintLayout fields follow, each a distinct view found by its id. None of them is
   * the root, which the Impl keeps privately as mboundView0.
   */
  @NonNull
  public final ConstraintLayout itemPassengerAssistanceClAssistance;

  @NonNull
  public final ConstraintLayout itemPassengerAssistanceClAssistanceDetail;

  @NonNull
  public final ConstraintLayout itemPassengerAssistanceClAssistanceSelection;

  @NonNull
  public final ConstraintLayout itemPassengerAssistanceClEdit;

  @NonNull
  public final ConstraintLayout itemPassengerAssistanceClHearing;

  @NonNull
  public final ConstraintLayout itemPassengerAssistanceClMobility;

  @NonNull
  public final ConstraintLayout itemPassengerAssistanceClPassenger;

  @NonNull
  public final ConstraintLayout itemPassengerAssistanceClVisually;

  /**
   * The Impl takes the header card from slot 1, the first entry in its id table.
   */
  @NonNull
  public final MaterialCardView itemPassengerAssistanceCvContainerHeader;

  /**
   * Five ImageViews; the hearing, mobility and visually ones each share a suffix with a TTextView
   * and a ConstraintLayout field.
   */
  @NonNull
  public final ImageView itemPassengerAssistanceIvAssistanceDetail;

  @NonNull
  public final ImageView itemPassengerAssistanceIvAssistanceSelection;

  @NonNull
  public final ImageView itemPassengerAssistanceIvHearing;

  @NonNull
  public final ImageView itemPassengerAssistanceIvMobility;

  @NonNull
  public final ImageView itemPassengerAssistanceIvVisually;

  /**
   * Typed as the custom RoundedDashView, so callers can use its own methods without casting.
   */
  @NonNull
  public final RoundedDashView itemPassengerAssistanceRoundedDashView;

  /**
   * Eight TTextView fields and one AutofitTextView, all from com.weltatix.mobile.widget. Changing
   * a view's class in the layout means changing its field type here and its cast in the Impl.
   */
  @NonNull
  public final TTextView itemPassengerAssistanceTvAssistanceDetail;

  @NonNull
  public final TTextView itemPassengerAssistanceTvAssistanceSelection;

  @NonNull
  public final TTextView itemPassengerAssistanceTvAssistanceSelectionTitle;

  @NonNull
  public final TTextView itemPassengerAssistanceTvEdit;

  /**
   * Only the full name is an AutofitTextView; the short name field is a TTextView.
   */
  @NonNull
  public final AutofitTextView itemPassengerAssistanceTvFullName;

  @NonNull
  public final TTextView itemPassengerAssistanceTvHearing;

  @NonNull
  public final TTextView itemPassengerAssistanceTvMobility;

  @NonNull
  public final TTextView itemPassengerAssistanceTvShortName;

  @NonNull
  public final TTextView itemPassengerAssistanceTvVisually;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View itemPassengerAssistanceView;

  /**
   * Its name carries the seatOptionItem prefix because it mirrors the layout id
   * seatOptionItem_cvContainerFooter, unlike the other fields.
   */
  @NonNull
  public final MaterialCardView seatOptionItemCvContainerFooter;

  /**
   * Parameters follow alphabetical field order, not layout order, and the Impl passes casts of
   * bindings slots in exactly this order. Inserting or reordering a parameter without matching the
   * Impl call shifts every later view into the wrong field; for example, the first parameter
   * receives bindings[8].
   */
  public ListAdapterReissuePassengerAssistanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemPassengerAssistanceClAssistance,
      ConstraintLayout itemPassengerAssistanceClAssistanceDetail,
      ConstraintLayout itemPassengerAssistanceClAssistanceSelection,
      ConstraintLayout itemPassengerAssistanceClEdit,
      ConstraintLayout itemPassengerAssistanceClHearing,
      ConstraintLayout itemPassengerAssistanceClMobility,
      ConstraintLayout itemPassengerAssistanceClPassenger,
      ConstraintLayout itemPassengerAssistanceClVisually,
      MaterialCardView itemPassengerAssistanceCvContainerHeader,
      ImageView itemPassengerAssistanceIvAssistanceDetail,
      ImageView itemPassengerAssistanceIvAssistanceSelection,
      ImageView itemPassengerAssistanceIvHearing, ImageView itemPassengerAssistanceIvMobility,
      ImageView itemPassengerAssistanceIvVisually,
      RoundedDashView itemPassengerAssistanceRoundedDashView,
      TTextView itemPassengerAssistanceTvAssistanceDetail,
      TTextView itemPassengerAssistanceTvAssistanceSelection,
      TTextView itemPassengerAssistanceTvAssistanceSelectionTitle,
      TTextView itemPassengerAssistanceTvEdit,
      AutofitTextView itemPassengerAssistanceTvFullName,
      TTextView itemPassengerAssistanceTvHearing, TTextView itemPassengerAssistanceTvMobility,
      TTextView itemPassengerAssistanceTvShortName,
      TTextView itemPassengerAssistanceTvVisually, View itemPassengerAssistanceView,
      MaterialCardView seatOptionItemCvContainerFooter) {
    // The base constructor runs first with the root and the local field count, which the Impl
    // passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPassengerAssistanceClAssistance = itemPassengerAssistanceClAssistance;
    this.itemPassengerAssistanceClAssistanceDetail = itemPassengerAssistanceClAssistanceDetail;
    this.itemPassengerAssistanceClAssistanceSelection = itemPassengerAssistanceClAssistanceSelection;
    this.itemPassengerAssistanceClEdit = itemPassengerAssistanceClEdit;
    this.itemPassengerAssistanceClHearing = itemPassengerAssistanceClHearing;
    this.itemPassengerAssistanceClMobility = itemPassengerAssistanceClMobility;
    this.itemPassengerAssistanceClPassenger = itemPassengerAssistanceClPassenger;
    this.itemPassengerAssistanceClVisually = itemPassengerAssistanceClVisually;
    this.itemPassengerAssistanceCvContainerHeader = itemPassengerAssistanceCvContainerHeader;
    this.itemPassengerAssistanceIvAssistanceDetail = itemPassengerAssistanceIvAssistanceDetail;
    this.itemPassengerAssistanceIvAssistanceSelection = itemPassengerAssistanceIvAssistanceSelection;
    this.itemPassengerAssistanceIvHearing = itemPassengerAssistanceIvHearing;
    this.itemPassengerAssistanceIvMobility = itemPassengerAssistanceIvMobility;
    this.itemPassengerAssistanceIvVisually = itemPassengerAssistanceIvVisually;
    this.itemPassengerAssistanceRoundedDashView = itemPassengerAssistanceRoundedDashView;
    this.itemPassengerAssistanceTvAssistanceDetail = itemPassengerAssistanceTvAssistanceDetail;
    this.itemPassengerAssistanceTvAssistanceSelection = itemPassengerAssistanceTvAssistanceSelection;
    this.itemPassengerAssistanceTvAssistanceSelectionTitle = itemPassengerAssistanceTvAssistanceSelectionTitle;
    this.itemPassengerAssistanceTvEdit = itemPassengerAssistanceTvEdit;
    this.itemPassengerAssistanceTvFullName = itemPassengerAssistanceTvFullName;
    this.itemPassengerAssistanceTvHearing = itemPassengerAssistanceTvHearing;
    this.itemPassengerAssistanceTvMobility = itemPassengerAssistanceTvMobility;
    this.itemPassengerAssistanceTvShortName = itemPassengerAssistanceTvShortName;
    this.itemPassengerAssistanceTvVisually = itemPassengerAssistanceTvVisually;
    this.itemPassengerAssistanceView = itemPassengerAssistanceView;
    this.seatOptionItemCvContainerFooter = seatOptionItemCvContainerFooter;
  }

  @NonNull
  public static ListAdapterReissuePassengerAssistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterReissuePassengerAssistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and binding happen together, so the returned object already holds every view
    // field.
    return ViewDataBinding.<ListAdapterReissuePassengerAssistanceBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_passenger_assistance, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterReissuePassengerAssistanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterReissuePassengerAssistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the view gets no layout parameters from a parent and is not
    // attached.
    return ViewDataBinding.<ListAdapterReissuePassengerAssistanceBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_passenger_assistance, null, false, component);
  }

  public static ListAdapterReissuePassengerAssistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterReissuePassengerAssistanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up this layout's binding for an already inflated view; the cast narrows
    // ViewDataBinding's return type.
    return (ListAdapterReissuePassengerAssistanceBinding)bind(component, view, R.layout.list_adapter_reissue_passenger_assistance);
  }
}
