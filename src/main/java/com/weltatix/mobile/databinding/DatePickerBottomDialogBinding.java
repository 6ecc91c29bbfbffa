/*
 * Holds typed references to the four views of the date_picker_bottom_dialog layout, and offers
 * static entry points that either inflate that layout or wrap a view already inflated from it.
 * Each entry point ends in a data binding library call. That call builds a concrete subclass,
 * which finds the views and passes them to the constructor, so callers reach the views only
 * through these final fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class DatePickerBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePickerBottomDp;

  @NonNull
  public final ImageView datePickerBottomIvCancel;

  @NonNull
  public final ImageView datePickerBottomIvDone;

  @NonNull
  public final TTextView datePickerBottomTvTitle;

  /**
   * Reached only through super from a concrete subclass once the views are found; _localFieldCount
   * is how many observable fields that subclass watches.
   */
  public DatePickerBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePickerBottomDp, ImageView datePickerBottomIvCancel, ImageView datePickerBottomIvDone,
      TTextView datePickerBottomTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerBottomDp = datePickerBottomDp;
    this.datePickerBottomIvCancel = datePickerBottomIvCancel;
    this.datePickerBottomIvDone = datePickerBottomIvDone;
    this.datePickerBottomTvTitle = datePickerBottomTvTitle;
  }

  @NonNull
  public static DatePickerBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has registered a default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatePickerBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only lends
    // its layout params.
    return ViewDataBinding.<DatePickerBottomDialogBinding>inflateInternal(inflater, R.layout.date_picker_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DatePickerBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatePickerBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller must put the returned root into a
    // container itself.
    return ViewDataBinding.<DatePickerBottomDialogBinding>inflateInternal(inflater, R.layout.date_picker_bottom_dialog, null, false, component);
  }

  public static DatePickerBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by layout id, and the cast narrows that result to this
    // type.
    return (DatePickerBottomDialogBinding)bind(component, view, R.layout.date_picker_bottom_dialog);
  }
}
