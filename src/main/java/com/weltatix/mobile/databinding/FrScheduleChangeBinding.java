/*
 * Exposes the views of the fr_schedule_change layout as public final fields, so callers can reach
 * them without looking up ids. Callers get an instance from inflate, which builds the tree from
 * R.layout.fr_schedule_change, or from bind, which wraps a tree that is already inflated. Both
 * paths end in ViewDataBinding, which picks the concrete subclass and hands it the views it found.
 * The overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component, so each path has a single body. No bindable variables are declared, so an
 * instance carries only view references.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Declared abstract so that ViewDataBinding can return the implementation registered for this
 * layout, while callers work only with this type.
 */
public abstract class FrScheduleChangeBinding extends ViewDataBinding {
  @NonNull
  public final TTextView TTextView7;

  @NonNull
  public final TButton frFlightScheduleBtnCancel;

  @NonNull
  public final TButton frFlightScheduleBtnChange;

  @NonNull
  public final TButton frFlightScheduleBtnConfirm;

  @NonNull
  public final ConstraintLayout frFlightScheduleClInfoParent;

  @NonNull
  public final ExpandableLayout frFlightScheduleElOldFlightList;

  @NonNull
  public final AppCompatImageView frFlightScheduleIcExclamation;

  @NonNull
  public final AppCompatImageView frFlightScheduleIvExpand;

  @NonNull
  public final AppCompatImageView frFlightScheduleIvOldFlight;

  @NonNull
  public final LinearLayout frFlightScheduleLlButtons;

  @NonNull
  public final LinearLayout frFlightScheduleLlNew;

  @NonNull
  public final LinearLayout frFlightScheduleLlOld;

  @NonNull
  public final ConstraintLayout frFlightScheduleLlOldHeader;

  @NonNull
  public final RecyclerView frFlightScheduleRvFlightsNew;

  @NonNull
  public final RecyclerView frFlightScheduleRvFlightsOld;

  @NonNull
  public final ScrollView frFlightScheduleSvRoot;

  @NonNull
  public final TTextView frFlightScheduleTvIRROPS;

  @NonNull
  public final AppCompatImageView frManageBookingIvOthelloExclamation;

  @NonNull
  public final LinearLayout frManageBookingIvOthelloView;

  @NonNull
  public final TTextView frManageBookingTvOthelloInfoMessage;

  @NonNull
  public final TTextView frManageBookingTvOthelloView;

  @NonNull
  public final ConstraintLayout frScheduleChangeOthelloRoot;

  /**
   * Receives the located views in a fixed parameter order and only stores them. _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve; the schedule-change implementation
   * passes 0.
   */
  public FrScheduleChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView TTextView7, TButton frFlightScheduleBtnCancel, TButton frFlightScheduleBtnChange,
      TButton frFlightScheduleBtnConfirm, ConstraintLayout frFlightScheduleClInfoParent,
      ExpandableLayout frFlightScheduleElOldFlightList,
      AppCompatImageView frFlightScheduleIcExclamation, AppCompatImageView frFlightScheduleIvExpand,
      AppCompatImageView frFlightScheduleIvOldFlight, LinearLayout frFlightScheduleLlButtons,
      LinearLayout frFlightScheduleLlNew, LinearLayout frFlightScheduleLlOld,
      ConstraintLayout frFlightScheduleLlOldHeader, RecyclerView frFlightScheduleRvFlightsNew,
      RecyclerView frFlightScheduleRvFlightsOld, ScrollView frFlightScheduleSvRoot,
      TTextView frFlightScheduleTvIRROPS, AppCompatImageView frManageBookingIvOthelloExclamation,
      LinearLayout frManageBookingIvOthelloView, TTextView frManageBookingTvOthelloInfoMessage,
      TTextView frManageBookingTvOthelloView, ConstraintLayout frScheduleChangeOthelloRoot) {
    // Java requires the superclass to be initialised first, and ViewDataBinding records the root
    // view and the component before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.TTextView7 = TTextView7;
    this.frFlightScheduleBtnCancel = frFlightScheduleBtnCancel;
    this.frFlightScheduleBtnChange = frFlightScheduleBtnChange;
    this.frFlightScheduleBtnConfirm = frFlightScheduleBtnConfirm;
    this.frFlightScheduleClInfoParent = frFlightScheduleClInfoParent;
    this.frFlightScheduleElOldFlightList = frFlightScheduleElOldFlightList;
    this.frFlightScheduleIcExclamation = frFlightScheduleIcExclamation;
    this.frFlightScheduleIvExpand = frFlightScheduleIvExpand;
    this.frFlightScheduleIvOldFlight = frFlightScheduleIvOldFlight;
    this.frFlightScheduleLlButtons = frFlightScheduleLlButtons;
    this.frFlightScheduleLlNew = frFlightScheduleLlNew;
    this.frFlightScheduleLlOld = frFlightScheduleLlOld;
    this.frFlightScheduleLlOldHeader = frFlightScheduleLlOldHeader;
    this.frFlightScheduleRvFlightsNew = frFlightScheduleRvFlightsNew;
    this.frFlightScheduleRvFlightsOld = frFlightScheduleRvFlightsOld;
    this.frFlightScheduleSvRoot = frFlightScheduleSvRoot;
    this.frFlightScheduleTvIRROPS = frFlightScheduleTvIRROPS;
    this.frManageBookingIvOthelloExclamation = frManageBookingIvOthelloExclamation;
    this.frManageBookingIvOthelloView = frManageBookingIvOthelloView;
    this.frManageBookingTvOthelloInfoMessage = frManageBookingTvOthelloInfoMessage;
    this.frManageBookingTvOthelloView = frManageBookingTvOthelloView;
    this.frScheduleChangeOthelloRoot = frScheduleChangeOthelloRoot;
  }

  /**
   * Inflates under the given parent. As with LayoutInflater.inflate, when attachToRoot is false
   * the parent only supplies layout parameters and the root is not added to it.
   */
  @NonNull
  public static FrScheduleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrScheduleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout id and returns the binding registered
    // for it, typed as this class.
    return ViewDataBinding.<FrScheduleChangeBinding>inflateInternal(inflater, R.layout.fr_schedule_change, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that add the root view themselves.
   */
  @NonNull
  public static FrScheduleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrScheduleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout_ attributes from the XML are not turned into
    // layout parameters, which is the usual LayoutInflater behaviour.
    return ViewDataBinding.<FrScheduleChangeBinding>inflateInternal(inflater, R.layout.fr_schedule_change, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere. The view passed in must be the root of an
   * fr_schedule_change layout.
   */
  public static FrScheduleChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrScheduleChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind with this layout id and casts the result to
    // this type.
    return (FrScheduleChangeBinding)bind(component, view, R.layout.fr_schedule_change);
  }
}
