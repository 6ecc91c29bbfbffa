/*
 * Holds typed references to the three views of the default_calendar_day_titles_container layout: a
 * header TextView and two LinearLayouts. The static inflate and bind methods delegate to the data
 * binding library, which supplies the concrete instance and the found views. Callers reach those
 * views through the public final fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class DefaultCalendarDayTitlesContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView calendarHeaderText;

  @NonNull
  public final LinearLayout llCalendarContainer;

  @NonNull
  public final LinearLayout llDayOfWeek;

  /**
   * Stores the views exactly as a subclass passes them, in the order header text, container,
   * day-of-week row.
   */
  public DefaultCalendarDayTitlesContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView calendarHeaderText, LinearLayout llCalendarContainer,
      LinearLayout llDayOfWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarHeaderText = calendarHeaderText;
    this.llCalendarContainer = llCalendarContainer;
    this.llDayOfWeek = llDayOfWeek;
  }

  @NonNull
  public static DefaultCalendarDayTitlesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultCalendarDayTitlesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the layout to inflate; attachToRoot true adds the new root to the given
    // parent, and false only borrows its layout params.
    return ViewDataBinding.<DefaultCalendarDayTitlesContainerBinding>inflateInternal(inflater, R.layout.default_calendar_day_titles_container, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultCalendarDayTitlesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultCalendarDayTitlesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attach, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<DefaultCalendarDayTitlesContainerBinding>inflateInternal(inflater, R.layout.default_calendar_day_titles_container, null, false, component);
  }

  public static DefaultCalendarDayTitlesContainerBinding bind(@NonNull View view) {
    // Same as the two-argument form, but with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultCalendarDayTitlesContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from default_calendar_day_titles_container; the cast narrows what the
    // library returns.
    return (DefaultCalendarDayTitlesContainerBinding)bind(component, view, R.layout.default_calendar_day_titles_container);
  }
}
