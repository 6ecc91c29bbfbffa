/*
 * Declares the typed view handles for the assistance-selection dialog layout and the static ways
 * to obtain them: inflate creates the views from R.layout.fr_assistance_selection_dialog, while
 * bind wraps views that already exist. Each handle is final and set once by the constructor, which
 * a concrete binding calls with views it has found in the inflated tree. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * forms that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract so only a concrete binding, which locates the views and supplies the binding logic, can
 * be built; callers work with the fields and factories here.
 */
public abstract class FrAssistanceSelectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TButton frAssistanceSelectionBtnSave;

  @NonNull
  public final TCheckBox frAssistanceSelectionCbHearing;

  @NonNull
  public final TCheckBox frAssistanceSelectionCbMobility;

  @NonNull
  public final TCheckBox frAssistanceSelectionCbVisually;

  @NonNull
  public final ConstraintLayout frAssistanceSelectionClAssistance;

  @NonNull
  public final ConstraintLayout frAssistanceSelectionClWheel;

  @NonNull
  public final ImageView frAssistanceSelectionIvAssistance;

  @NonNull
  public final ImageView frAssistanceSelectionIvClose;

  @NonNull
  public final ImageView frAssistanceSelectionIvSpnAssistance;

  @NonNull
  public final ImageView frAssistanceSelectionIvSpnWheel;

  @NonNull
  public final ImageView frAssistanceSelectionIvWheel;

  @NonNull
  public final RelativeLayout frAssistanceSelectionRlTop;

  @NonNull
  public final TSpinner frAssistanceSelectionSpnAssistance;

  @NonNull
  public final TSpinner frAssistanceSelectionSpnWheel;

  @NonNull
  public final TTextView frAssistanceSelectionTvCircle;

  @NonNull
  public final TTextView frAssistanceSelectionTvInsufficientQuota;

  @NonNull
  public final TTextView frAssistanceSelectionTvPassengerName;

  @NonNull
  public final TTextView frAssistanceSelectionTvSpecialServiceContact;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the concrete binding for
   * this layout passes 0. The view arguments are stored in the order they arrive.
   */
  public FrAssistanceSelectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frAssistanceSelectionBtnSave,
      TCheckBox frAssistanceSelectionCbHearing, TCheckBox frAssistanceSelectionCbMobility,
      TCheckBox frAssistanceSelectionCbVisually,
      ConstraintLayout frAssistanceSelectionClAssistance,
      ConstraintLayout frAssistanceSelectionClWheel, ImageView frAssistanceSelectionIvAssistance,
      ImageView frAssistanceSelectionIvClose, ImageView frAssistanceSelectionIvSpnAssistance,
      ImageView frAssistanceSelectionIvSpnWheel, ImageView frAssistanceSelectionIvWheel,
      RelativeLayout frAssistanceSelectionRlTop, TSpinner frAssistanceSelectionSpnAssistance,
      TSpinner frAssistanceSelectionSpnWheel, TTextView frAssistanceSelectionTvCircle,
      TTextView frAssistanceSelectionTvInsufficientQuota,
      TTextView frAssistanceSelectionTvPassengerName,
      TTextView frAssistanceSelectionTvSpecialServiceContact) {
    // The superclass must be built first; the assignments after it only store references and do no
    // view work.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAssistanceSelectionBtnSave = frAssistanceSelectionBtnSave;
    this.frAssistanceSelectionCbHearing = frAssistanceSelectionCbHearing;
    this.frAssistanceSelectionCbMobility = frAssistanceSelectionCbMobility;
    this.frAssistanceSelectionCbVisually = frAssistanceSelectionCbVisually;
    this.frAssistanceSelectionClAssistance = frAssistanceSelectionClAssistance;
    this.frAssistanceSelectionClWheel = frAssistanceSelectionClWheel;
    this.frAssistanceSelectionIvAssistance = frAssistanceSelectionIvAssistance;
    this.frAssistanceSelectionIvClose = frAssistanceSelectionIvClose;
    this.frAssistanceSelectionIvSpnAssistance = frAssistanceSelectionIvSpnAssistance;
    this.frAssistanceSelectionIvSpnWheel = frAssistanceSelectionIvSpnWheel;
    this.frAssistanceSelectionIvWheel = frAssistanceSelectionIvWheel;
    this.frAssistanceSelectionRlTop = frAssistanceSelectionRlTop;
    this.frAssistanceSelectionSpnAssistance = frAssistanceSelectionSpnAssistance;
    this.frAssistanceSelectionSpnWheel = frAssistanceSelectionSpnWheel;
    this.frAssistanceSelectionTvCircle = frAssistanceSelectionTvCircle;
    this.frAssistanceSelectionTvInsufficientQuota = frAssistanceSelectionTvInsufficientQuota;
    this.frAssistanceSelectionTvPassengerName = frAssistanceSelectionTvPassengerName;
    this.frAssistanceSelectionTvSpecialServiceContact = frAssistanceSelectionTvSpecialServiceContact;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated tree is added to root, and
   * with false root only provides layout parameters.
   */
  @NonNull
  public static FrAssistanceSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAssistanceSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil and returns the binding
    // created for it, typed by the explicit type argument.
    return ViewDataBinding.<FrAssistanceSelectionDialogBinding>inflateInternal(inflater, R.layout.fr_assistance_selection_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FrAssistanceSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrAssistanceSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes this overload produce a detached tree.
    return ViewDataBinding.<FrAssistanceSelectionDialogBinding>inflateInternal(inflater, R.layout.fr_assistance_selection_dialog, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, such as one found through a dialog's
   * content view; uses the default component.
   */
  public static FrAssistanceSelectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrAssistanceSelectionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the superclass bind returns the general ViewDataBinding type; the
    // layout id tells the library which binding class to build for the view.
    return (FrAssistanceSelectionDialogBinding)bind(component, view, R.layout.fr_assistance_selection_dialog);
  }
}
