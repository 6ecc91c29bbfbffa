/*
 * Wraps the youth screen layout, whose root is a FragmentContainer and whose children are not
 * captured, so the binding just holds that root.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.FragmentContainer;

public final class AcYouthBinding implements ViewBinding {
  @NonNull
  private final FragmentContainer rootView;

  private AcYouthBinding(@NonNull FragmentContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static AcYouthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcYouthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens in the next step.
    // Asking to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_youth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcYouthBinding bind(@NonNull View rootView) {
    // Rejects null up front; any root other than a FragmentContainer fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AcYouthBinding((FragmentContainer) rootView);
  }
}
