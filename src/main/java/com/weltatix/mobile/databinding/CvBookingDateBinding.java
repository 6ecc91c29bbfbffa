/*
 * Declares the typed view fields for the cv_booking_date layout and the static entry points that
 * create its binding through the data binding library. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.cv_booking_date. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The class is abstract: the
 * instance returned is the subclass the library maps to this layout, which fills the six fields
 * through this constructor.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class CvBookingDateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dateWidgetClParent;

  @NonNull
  public final View dateWidgetIvUnderline;

  @NonNull
  public final TTextView dateWidgetTvDateDay;

  @NonNull
  public final TTextView dateWidgetTvDateMonth;

  @NonNull
  public final TTextView dateWidgetTvDateYear;

  @NonNull
  public final TTextView dateWidgetTvPrice;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * subclass passes its own count along with the views it has already looked up.
   */
  public CvBookingDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dateWidgetClParent, View dateWidgetIvUnderline, TTextView dateWidgetTvDateDay,
      TTextView dateWidgetTvDateMonth, TTextView dateWidgetTvDateYear, TTextView dateWidgetTvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateWidgetClParent = dateWidgetClParent;
    this.dateWidgetIvUnderline = dateWidgetIvUnderline;
    this.dateWidgetTvDateDay = dateWidgetTvDateDay;
    this.dateWidgetTvDateMonth = dateWidgetTvDateMonth;
    this.dateWidgetTvDateYear = dateWidgetTvDateYear;
    this.dateWidgetTvPrice = dateWidgetTvPrice;
  }

  @NonNull
  public static CvBookingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which is null unless one has been
    // set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CvBookingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CvBookingDateBinding>inflateInternal(inflater, R.layout.cv_booking_date, root, attachToRoot, component);
  }

  @NonNull
  public static CvBookingDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CvBookingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CvBookingDateBinding>inflateInternal(inflater, R.layout.cv_booking_date, null, false, component);
  }

  public static CvBookingDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CvBookingDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding class registered for
    // R.layout.cv_booking_date, so the view passed in should be the root of that layout.
    return (CvBookingDateBinding)bind(component, view, R.layout.cv_booking_date);
  }
}
