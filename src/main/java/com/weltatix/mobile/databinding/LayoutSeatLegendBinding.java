/*
 * Wraps the seat-legend layout, whose root LinearLayout is the only view it exposes; both inflate
 * forms end in bind, which just casts the root.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltatix.mobile.R;

public final class LayoutSeatLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSeatLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeatLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeatLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent still supplies layout params, then adds the view
    // itself; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_seat_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeatLegendBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout passes this check and fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSeatLegendBinding((LinearLayout) rootView);
  }
}
