/*
 * Exposes the views of the fr_name_change_passenger layout as typed fields: two buttons, three
 * ConstraintLayouts, two images, two plain separator Views, a ScrollView, and an included
 * item_passenger_name_change layout held as its own binding. Instances come from the inflate
 * overloads, which create the tree, or from bind, which wraps an existing one. In both cases
 * ViewDataBinding resolves the layout id to the concrete subclass, whose constructor supplies the
 * fields. The overloads without a component delegate with DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;

public abstract class FrNameChangePassengerBinding extends ViewDataBinding {
  @NonNull
  public final TButton frNameChangePassengerBtnCancel;

  @NonNull
  public final TButton frNameChangePassengerBtnContinue;

  @NonNull
  public final ConstraintLayout frNameChangePassengerClButtons;

  @NonNull
  public final ConstraintLayout frNameChangePassengerClChangeNameInfo;

  @NonNull
  public final ConstraintLayout frNameChangePassengerClMain;

  /**
   * This field is the binding of the included layout, not a view. Its own views and rebinding are
   * reached through this object.
   */
  @NonNull
  public final ItemPassengerNameChangeBinding frNameChangePassengerClMainChangeName;

  @NonNull
  public final ImageView frNameChangePassengerIvArrow;

  @NonNull
  public final ImageView frNameChangePassengerIvInfo;

  /**
   * These separators are typed only as View because the base class needs nothing beyond the view
   * itself.
   */
  @NonNull
  public final View frNameChangePassengerSeparator;

  @NonNull
  public final View frNameChangePassengerSeparatorTop;

  @NonNull
  public final ScrollView frNameChangePassengerSvChangeName;

  /**
   * The subclass passes the views positionally from its mapped array. Its casts must follow this
   * parameter order, so a reordering here needs a matching change there.
   */
  public FrNameChangePassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frNameChangePassengerBtnCancel,
      TButton frNameChangePassengerBtnContinue, ConstraintLayout frNameChangePassengerClButtons,
      ConstraintLayout frNameChangePassengerClChangeNameInfo,
      ConstraintLayout frNameChangePassengerClMain,
      ItemPassengerNameChangeBinding frNameChangePassengerClMainChangeName,
      ImageView frNameChangePassengerIvArrow, ImageView frNameChangePassengerIvInfo,
      View frNameChangePassengerSeparator, View frNameChangePassengerSeparatorTop,
      ScrollView frNameChangePassengerSvChangeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNameChangePassengerBtnCancel = frNameChangePassengerBtnCancel;
    this.frNameChangePassengerBtnContinue = frNameChangePassengerBtnContinue;
    this.frNameChangePassengerClButtons = frNameChangePassengerClButtons;
    this.frNameChangePassengerClChangeNameInfo = frNameChangePassengerClChangeNameInfo;
    this.frNameChangePassengerClMain = frNameChangePassengerClMain;
    this.frNameChangePassengerClMainChangeName = frNameChangePassengerClMainChangeName;
    this.frNameChangePassengerIvArrow = frNameChangePassengerIvArrow;
    this.frNameChangePassengerIvInfo = frNameChangePassengerIvInfo;
    this.frNameChangePassengerSeparator = frNameChangePassengerSeparator;
    this.frNameChangePassengerSeparatorTop = frNameChangePassengerSeparatorTop;
    this.frNameChangePassengerSvChangeName = frNameChangePassengerSvChangeName;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the tree is returned
   * unattached.
   */
  @NonNull
  public static FrNameChangePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrNameChangePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrNameChangePassengerBinding>inflateInternal(inflater, R.layout.fr_name_change_passenger, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FrNameChangePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrNameChangePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrNameChangePassengerBinding>inflateInternal(inflater, R.layout.fr_name_change_passenger, null, false, component);
  }

  /**
   * Succeeds only for the root of an inflated fr_name_change_passenger layout, since the overload
   * below casts the result to this type.
   */
  public static FrNameChangePassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrNameChangePassengerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrNameChangePassengerBinding)bind(component, view, R.layout.fr_name_change_passenger);
  }
}
