/*
 * Exposes the five views of the fr_stop_over_not_available layout as final fields and gives static
 * ways to inflate that layout or bind to one already inflated. Both inflate and bind hand off to
 * ViewDataBinding with the layout id. The overloads without a component argument substitute the
 * default component, and the overloads marked deprecated take one explicitly. After construction
 * the view references are never reassigned.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract; inflate and bind return an instance of the concrete subclass, whose constructor
 * supplies the views.
 */
public abstract class FrStopOverNotAvailableBinding extends ViewDataBinding {
  @NonNull
  public final TButton frStopOverBtnDone;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TTextView tvSeeMoreStopOverDetails;

  @NonNull
  public final TTextView tvStopOverNotAvailableText;

  @NonNull
  public final TTextView tvStopOverNotAvailableTopic;

  /**
   * The root and _localFieldCount go to the base class, then each view is stored in its matching
   * field.
   */
  public FrStopOverNotAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frStopOverBtnDone, ImageView imageView5,
      TTextView tvSeeMoreStopOverDetails, TTextView tvStopOverNotAvailableText,
      TTextView tvStopOverNotAvailableTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frStopOverBtnDone = frStopOverBtnDone;
    this.imageView5 = imageView5;
    this.tvSeeMoreStopOverDetails = tvSeeMoreStopOverDetails;
    this.tvStopOverNotAvailableText = tvStopOverNotAvailableText;
    this.tvStopOverNotAvailableTopic = tvStopOverNotAvailableTopic;
  }

  @NonNull
  public static FrStopOverNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false root only
    // shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStopOverNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_stop_over_not_available and returns the binding already
    // attached to the new views.
    return ViewDataBinding.<FrStopOverNotAvailableBinding>inflateInternal(inflater, R.layout.fr_stop_over_not_available, root, attachToRoot, component);
  }

  @NonNull
  public static FrStopOverNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrStopOverNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false produce a detached tree with no parent layout parameters.
    return ViewDataBinding.<FrStopOverNotAvailableBinding>inflateInternal(inflater, R.layout.fr_stop_over_not_available, null, false, component);
  }

  public static FrStopOverNotAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrStopOverNotAvailableBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library return the binding class for this layout when the given view
    // is that layout's root.
    return (FrStopOverNotAvailableBinding)bind(component, view, R.layout.fr_stop_over_not_available);
  }
}
