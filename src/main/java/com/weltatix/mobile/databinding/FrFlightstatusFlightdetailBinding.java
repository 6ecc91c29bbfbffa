/*
 * Declares the typed view handles of the flight detail layout: a top area with flight code, date
 * label and date view, a status icon and text, a ViewPager of flights with a circle page
 * indicator, an update-time row, and footer buttons for sharing and starting observation. The
 * constructor fills the final fields with views that FrFlightstatusFlightdetailBindingImpl looked
 * up by id. The static inflate and bind methods route R.layout.fr_flightstatus_flightdetail
 * through ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrFlightstatusFlightdetailBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 6 of its bindings array.
   */
  @NonNull
  public final RelativeLayout frChangeFlightTwoRlChangedFlights;

  @NonNull
  public final TButton frDetailBtnShare;

  @NonNull
  public final TButton frDetailBtnStartObserving;

  @NonNull
  public final CirclePageIndicator frDetailCpiFlights;

  @NonNull
  public final TFlightDateView frDetailFdvDate;

  @NonNull
  public final ImageView frDetailIvStatusIcon;

  @NonNull
  public final LinearLayout frDetailLlCantObserveRoot;

  @NonNull
  public final LinearLayout frDetailLlFooterButtonsRoot;

  @NonNull
  public final LinearLayout frDetailLlTop;

  @NonNull
  public final LinearLayout frDetailLlUpdateRoot;

  /**
   * The subclass fills this from slot 0, the layout root itself, rather than from an id-mapped
   * slot.
   */
  @NonNull
  public final RelativeLayout frDetailRlRoot;

  @NonNull
  public final TTextView frDetailTvDateLabel;

  @NonNull
  public final TTextView frDetailTvFlightCode;

  @NonNull
  public final TTextView frDetailTvStatusText;

  @NonNull
  public final TTextView frDetailTvUpdateTime;

  /**
   * Pager and indicator are independent handles here; nothing in this class connects one to the
   * other.
   */
  @NonNull
  public final ViewPager frDetailVpFlights;

  @NonNull
  public final TTextView frFlightNumberTvNumberLabel;

  /**
   * Parameters follow alphabetical field order, which differs from slot order; the subclass's
   * super call must keep the two aligned, e.g. frDetailBtnShare comes second but is read from slot
   * 14.
   */
  public FrFlightstatusFlightdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout frChangeFlightTwoRlChangedFlights,
      TButton frDetailBtnShare, TButton frDetailBtnStartObserving,
      CirclePageIndicator frDetailCpiFlights, TFlightDateView frDetailFdvDate,
      ImageView frDetailIvStatusIcon, LinearLayout frDetailLlCantObserveRoot,
      LinearLayout frDetailLlFooterButtonsRoot, LinearLayout frDetailLlTop,
      LinearLayout frDetailLlUpdateRoot, RelativeLayout frDetailRlRoot,
      TTextView frDetailTvDateLabel, TTextView frDetailTvFlightCode,
      TTextView frDetailTvStatusText, TTextView frDetailTvUpdateTime,
      ViewPager frDetailVpFlights, TTextView frFlightNumberTvNumberLabel) {
    // The subclass passes 0 for _localFieldCount, so the base tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frChangeFlightTwoRlChangedFlights = frChangeFlightTwoRlChangedFlights;
    this.frDetailBtnShare = frDetailBtnShare;
    this.frDetailBtnStartObserving = frDetailBtnStartObserving;
    this.frDetailCpiFlights = frDetailCpiFlights;
    this.frDetailFdvDate = frDetailFdvDate;
    this.frDetailIvStatusIcon = frDetailIvStatusIcon;
    this.frDetailLlCantObserveRoot = frDetailLlCantObserveRoot;
    this.frDetailLlFooterButtonsRoot = frDetailLlFooterButtonsRoot;
    this.frDetailLlTop = frDetailLlTop;
    this.frDetailLlUpdateRoot = frDetailLlUpdateRoot;
    this.frDetailRlRoot = frDetailRlRoot;
    this.frDetailTvDateLabel = frDetailTvDateLabel;
    this.frDetailTvFlightCode = frDetailTvFlightCode;
    this.frDetailTvStatusText = frDetailTvStatusText;
    this.frDetailTvUpdateTime = frDetailTvUpdateTime;
    this.frDetailVpFlights = frDetailVpFlights;
    this.frFlightNumberTvNumberLabel = frFlightNumberTvNumberLabel;
  }

  @NonNull
  public static FrFlightstatusFlightdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil; the overload it calls accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrFlightstatusFlightdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, the parent is used only to resolve the inflated root's layout
    // parameters; with true the root is added to it.
    return ViewDataBinding.<FrFlightstatusFlightdetailBinding>inflateInternal(inflater, R.layout.fr_flightstatus_flightdetail, root, attachToRoot, component);
  }

  @NonNull
  public static FrFlightstatusFlightdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrFlightstatusFlightdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes stay unresolved until the caller
    // attaches the view.
    return ViewDataBinding.<FrFlightstatusFlightdetailBinding>inflateInternal(inflater, R.layout.fr_flightstatus_flightdetail, null, false, component);
  }

  public static FrFlightstatusFlightdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrFlightstatusFlightdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this class, so the view should be the root
    // inflated from fr_flightstatus_flightdetail.
    return (FrFlightstatusFlightdetailBinding)bind(component, view, R.layout.fr_flightstatus_flightdetail);
  }
}
