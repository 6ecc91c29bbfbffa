/*
 * Gives typed access to the views of the fr_reissue_flight_selection layout and creates or
 * attaches a binding for it. The static inflate methods build a new view tree from the layout
 * resource, while bind wraps a tree that has already been inflated. Both paths go through the data
 * binding library, which builds a concrete subclass and passes each view it finds into the
 * constructor. Callers then read the public final fields instead of calling findViewById.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The class is abstract because the library supplies the subclass that locates the views; because
 * the fields are final, each view reference is fixed for the life of the binding.
 */
public abstract class FrReissueFlightSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton frFlightSelectionBtnContinue;

  @NonNull
  public final FrameLayout frFlightSelectionFlSelectAll;

  @NonNull
  public final RecyclerView frFlightSelectionLvFlight;

  @NonNull
  public final TTextView frFlightSelectionTvSelectAll;

  /**
   * One of the two ExpandableLayout containers in this layout; frReissueLlTravelerPassenger is the
   * other.
   */
  @NonNull
  public final ExpandableLayout frReissueElOldFlightList;

  @NonNull
  public final ImageView frReissueImArrow;

  @NonNull
  public final ImageView frReissueIvExpand;

  @NonNull
  public final ImageView frReissueIvOldFlight;

  @NonNull
  public final LinearLayout frReissueLlOld;

  @NonNull
  public final LinearLayout frReissueLlOldHeader;

  @NonNull
  public final LinearLayout frReissueLlPassenger;

  @NonNull
  public final ExpandableLayout frReissueLlTravelerPassenger;

  @NonNull
  public final RelativeLayout frReissueRlPassengerCount;

  @NonNull
  public final RecyclerView frReissueRvTravelerPassenger;

  @NonNull
  public final TTextView frReissueTvOldFlights;

  @NonNull
  public final TTextView frReissueTvPassengerCount;

  @NonNull
  public final TTextView frReissueTvPassengerTitle;

  @NonNull
  public final View topLine;

  /**
   * The parameters follow the field declaration order, which is alphabetical by name, not the
   * order of views in the layout. Views of the same type, such as the three ImageViews, would
   * silently swap fields if a caller passed them in a different order.
   */
  public FrReissueFlightSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frFlightSelectionBtnContinue,
      FrameLayout frFlightSelectionFlSelectAll, RecyclerView frFlightSelectionLvFlight,
      TTextView frFlightSelectionTvSelectAll, ExpandableLayout frReissueElOldFlightList,
      ImageView frReissueImArrow, ImageView frReissueIvExpand, ImageView frReissueIvOldFlight,
      LinearLayout frReissueLlOld, LinearLayout frReissueLlOldHeader,
      LinearLayout frReissueLlPassenger, ExpandableLayout frReissueLlTravelerPassenger,
      RelativeLayout frReissueRlPassengerCount, RecyclerView frReissueRvTravelerPassenger,
      TTextView frReissueTvOldFlights, TTextView frReissueTvPassengerCount,
      TTextView frReissueTvPassengerTitle, View topLine) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.frFlightSelectionBtnContinue = frFlightSelectionBtnContinue;
    this.frFlightSelectionFlSelectAll = frFlightSelectionFlSelectAll;
    this.frFlightSelectionLvFlight = frFlightSelectionLvFlight;
    this.frFlightSelectionTvSelectAll = frFlightSelectionTvSelectAll;
    this.frReissueElOldFlightList = frReissueElOldFlightList;
    this.frReissueImArrow = frReissueImArrow;
    this.frReissueIvExpand = frReissueIvExpand;
    this.frReissueIvOldFlight = frReissueIvOldFlight;
    this.frReissueLlOld = frReissueLlOld;
    this.frReissueLlOldHeader = frReissueLlOldHeader;
    this.frReissueLlPassenger = frReissueLlPassenger;
    this.frReissueLlTravelerPassenger = frReissueLlTravelerPassenger;
    this.frReissueRlPassengerCount = frReissueRlPassengerCount;
    this.frReissueRvTravelerPassenger = frReissueRvTravelerPassenger;
    this.frReissueTvOldFlights = frReissueTvOldFlights;
    this.frReissueTvPassengerCount = frReissueTvPassengerCount;
    this.frReissueTvPassengerTitle = frReissueTvPassengerTitle;
    this.topLine = topLine;
  }

  @NonNull
  public static FrReissueFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result; when attachToRoot is false, root
    // only supplies layout parameters for the returned view.
    return ViewDataBinding.<FrReissueFlightSelectionBinding>inflateInternal(inflater, R.layout.fr_reissue_flight_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissueFlightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout parameters until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueFlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrReissueFlightSelectionBinding>inflateInternal(inflater, R.layout.fr_reissue_flight_selection, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; it returns a binding that wraps the
   * existing views.
   */
  public static FrReissueFlightSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueFlightSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast relies on that id resolving
    // to this class.
    return (FrReissueFlightSelectionBinding)bind(component, view, R.layout.fr_reissue_flight_selection);
  }
}
