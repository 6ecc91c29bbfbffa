/*
 * Holds the two views of R.layout.bs_petc_avih_selection_forbidden_list, the root card and its
 * icon. Static inflate and bind helpers pass that layout id to ViewDataBinding and return this
 * type. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * while the deprecated ones let the caller choose it. No view model or variable is declared, so
 * the binding only offers view access.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class BsPetcAvihSelectionForbiddenListBinding extends ViewDataBinding {
  @NonNull
  public final CardView petcAvihForbiddenListCvRoot;

  @NonNull
  public final ImageView petcAvihForbiddenListIvIcon;

  /**
   * Receives the card and the icon already located by the layout-specific subclass and stores them
   * as final fields.
   */
  public BsPetcAvihSelectionForbiddenListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView petcAvihForbiddenListCvRoot,
      ImageView petcAvihForbiddenListIvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.petcAvihForbiddenListCvRoot = petcAvihForbiddenListCvRoot;
    this.petcAvihForbiddenListIvIcon = petcAvihForbiddenListIvIcon;
  }

  @NonNull
  public static BsPetcAvihSelectionForbiddenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPetcAvihSelectionForbiddenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<BsPetcAvihSelectionForbiddenListBinding>inflateInternal(inflater, R.layout.bs_petc_avih_selection_forbidden_list, root, attachToRoot, component);
  }

  @NonNull
  public static BsPetcAvihSelectionForbiddenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsPetcAvihSelectionForbiddenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the card goes.
    return ViewDataBinding.<BsPetcAvihSelectionForbiddenListBinding>inflateInternal(inflater, R.layout.bs_petc_avih_selection_forbidden_list, null, false, component);
  }

  public static BsPetcAvihSelectionForbiddenListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsPetcAvihSelectionForbiddenListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or created for the view to this type, so the view is expected to be
    // the root of this layout.
    return (BsPetcAvihSelectionForbiddenListBinding)bind(component, view, R.layout.bs_petc_avih_selection_forbidden_list);
  }
}
