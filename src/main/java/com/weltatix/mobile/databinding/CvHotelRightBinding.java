/*
 * Declares typed fields for the five views of the cv_hotel_right layout and the static factories
 * that build its binding through the data binding library. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Every overload passes R.layout.cv_hotel_right so the
 * library can pick the concrete subclass for that layout. That subclass calls the constructor with
 * views already looked up and the count of observable fields to track.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class CvHotelRightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView cvHotelRightIvHotel;

  @NonNull
  public final View cvHotelRightIvLine;

  @NonNull
  public final TTextView cvHotelRightTvHotelDescription;

  @NonNull
  public final TTextView cvHotelRightTvHotelTitle;

  /**
   * Stores the views exactly as the subclass passes them; the fields are final, so the view set is
   * fixed for the binding's life.
   */
  public CvHotelRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView cvHotelRightIvHotel,
      View cvHotelRightIvLine, TTextView cvHotelRightTvHotelDescription,
      TTextView cvHotelRightTvHotelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.cvHotelRightIvHotel = cvHotelRightIvHotel;
    this.cvHotelRightIvLine = cvHotelRightIvLine;
    this.cvHotelRightTvHotelDescription = cvHotelRightTvHotelDescription;
    this.cvHotelRightTvHotelTitle = cvHotelRightTvHotelTitle;
  }

  @NonNull
  public static CvHotelRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CvHotelRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CvHotelRightBinding>inflateInternal(inflater, R.layout.cv_hotel_right, root, attachToRoot, component);
  }

  @NonNull
  public static CvHotelRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CvHotelRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CvHotelRightBinding>inflateInternal(inflater, R.layout.cv_hotel_right, null, false, component);
  }

  public static CvHotelRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CvHotelRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must be the root of an inflated cv_hotel_right
    // layout for the matching subclass to be returned.
    return (CvHotelRightBinding)bind(component, view, R.layout.cv_hotel_right);
  }
}
