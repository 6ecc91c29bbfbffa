/*
 * Exposes typed, final references to the nine id-bearing views of the
 * fr_profile_preference_selection layout and the static ways to obtain them. The views include the
 * root ConstraintLayout frPreferenceSelectionClMain itself, a title, a close image, a select-all
 * row with a TTextView and a TCheckBox, a RecyclerView for the items, and a save TButton. inflate
 * overloads without a component look up DataBindingUtil.getDefaultComponent() and pass it to the
 * deprecated overload, which calls inflateInternal with R.layout.fr_profile_preference_selection.
 * The bind overloads follow the same two steps with the base class bind. The fields are assigned
 * only in the constructor, so a binding keeps the same view objects for its whole life; the caller
 * attaches listeners, adapters and text to them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfilePreferenceSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton frPreferenceSelectionBtnSave;

  @NonNull
  public final TCheckBox frPreferenceSelectionCbSelectAll;

  @NonNull
  public final ConstraintLayout frPreferenceSelectionClMain;

  @NonNull
  public final ConstraintLayout frPreferenceSelectionClSelectAll;

  @NonNull
  public final ImageView frPreferenceSelectionIvClose;

  @NonNull
  public final RecyclerView frPreferenceSelectionRvSelection;

  @NonNull
  public final TTextView frPreferenceSelectionTvSelectAll;

  @NonNull
  public final TTextView frPreferenceSelectionTvTitle;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * A subclass must supply the views in this parameter order, since each one is assigned by
   * position to the field of matching name; mixing two of the same type, such as the two
   * ConstraintLayouts or the two TTextViews, would not fail the cast.
   */
  public FrProfilePreferenceSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frPreferenceSelectionBtnSave,
      TCheckBox frPreferenceSelectionCbSelectAll,
      ConstraintLayout frPreferenceSelectionClMain,
      ConstraintLayout frPreferenceSelectionClSelectAll, ImageView frPreferenceSelectionIvClose,
      RecyclerView frPreferenceSelectionRvSelection, TTextView frPreferenceSelectionTvSelectAll,
      TTextView frPreferenceSelectionTvTitle, RelativeLayout relativeLayout3) {
    // This must run first; the base class keeps the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    // All nine assignments are final, so these references cannot be swapped after construction.
    this.frPreferenceSelectionBtnSave = frPreferenceSelectionBtnSave;
    this.frPreferenceSelectionCbSelectAll = frPreferenceSelectionCbSelectAll;
    this.frPreferenceSelectionClMain = frPreferenceSelectionClMain;
    this.frPreferenceSelectionClSelectAll = frPreferenceSelectionClSelectAll;
    this.frPreferenceSelectionIvClose = frPreferenceSelectionIvClose;
    this.frPreferenceSelectionRvSelection = frPreferenceSelectionRvSelection;
    this.frPreferenceSelectionTvSelectAll = frPreferenceSelectionTvSelectAll;
    this.frPreferenceSelectionTvTitle = frPreferenceSelectionTvTitle;
    this.relativeLayout3 = relativeLayout3;
  }

  @NonNull
  public static FrProfilePreferenceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) inside a fragment gives the tree container's
    // layout params and leaves adding it to the fragment machinery.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfilePreferenceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is only valid while the class registered for fr_profile_preference_selection
    // extends this one.
    return ((FrProfilePreferenceSelectionBinding)inflateInternal(inflater, R.layout.fr_profile_preference_selection, root, attachToRoot, component));
  }

  @NonNull
  public static FrProfilePreferenceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree inflated this way has no parent, so its root layout params are not resolved against
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfilePreferenceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves attaching getRoot() to the caller.
    return ((FrProfilePreferenceSelectionBinding)inflateInternal(inflater, R.layout.fr_profile_preference_selection, null, false, component));
  }

  @NonNull
  public static FrProfilePreferenceSelectionBinding bind(@NonNull View view) {
    // Expects a view inflated from fr_profile_preference_selection, because the layout id below
    // decides which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfilePreferenceSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Argument order is component, view, layout id, as the base class declares it.
    return (FrProfilePreferenceSelectionBinding)bind(component, view, R.layout.fr_profile_preference_selection);
  }
}
