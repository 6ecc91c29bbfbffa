/*
 * Binding for the ac_checkin_smart_engine layout, holding final references to a start button, a
 * drawing RelativeLayout and a SurfaceView preview. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.ac_checkin_smart_engine, and bind attaches to an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass hands the views to the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;

public abstract class AcCheckinSmartEngineBinding extends ViewDataBinding {
  @NonNull
  public final TButton frSmartEngineBStart;

  @NonNull
  public final RelativeLayout frSmartEngineRlDrawing;

  @NonNull
  public final SurfaceView frSmartEngineSfPreview;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  public AcCheckinSmartEngineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frSmartEngineBStart, RelativeLayout frSmartEngineRlDrawing,
      SurfaceView frSmartEngineSfPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSmartEngineBStart = frSmartEngineBStart;
    this.frSmartEngineRlDrawing = frSmartEngineRlDrawing;
    this.frSmartEngineSfPreview = frSmartEngineSfPreview;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root; a null root
   * leaves it unattached.
   */
  @NonNull
  public static AcCheckinSmartEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCheckinSmartEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCheckinSmartEngineBinding>inflateInternal(inflater, R.layout.ac_checkin_smart_engine, root, attachToRoot, component);
  }

  @NonNull
  public static AcCheckinSmartEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view's layout params are not taken from any container.
   */
  @NonNull
  @Deprecated
  public static AcCheckinSmartEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcCheckinSmartEngineBinding>inflateInternal(inflater, R.layout.ac_checkin_smart_engine, null, false, component);
  }

  public static AcCheckinSmartEngineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an ac_checkin_smart_engine layout, because the result is cast to
   * this type.
   */
  @Deprecated
  public static AcCheckinSmartEngineBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcCheckinSmartEngineBinding)bind(component, view, R.layout.ac_checkin_smart_engine);
  }
}
