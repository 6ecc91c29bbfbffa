/*
 * Gives typed access to the thirteen views of the fr_name_change_passenger_selection layout: a
 * header block, a passenger-count block, a passenger list, a one-person-selection info block and a
 * continue button. The static inflate overloads turn the layout resource into a view tree and
 * return its binding, while the bind overloads wrap a view tree that already exists. Each path
 * ends in a ViewDataBinding helper that receives this layout's resource id. The view references
 * are final and are set once in the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so instances come only from a subclass that locates each view and hands it to the
 * constructor; callers then reach the views through the public final fields.
 */
public abstract class FrNameChangePassengerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton frNameChangePassengerSelectionBtnContinue;

  @NonNull
  public final ConstraintLayout frNameChangePassengerSelectionClHeader;

  @NonNull
  public final ConstraintLayout frNameChangePassengerSelectionClOnePersonSelectionInfo;

  @NonNull
  public final ConstraintLayout frNameChangePassengerSelectionClPassengerCount;

  @NonNull
  public final ImageView frNameChangePassengerSelectionIvHeader;

  @NonNull
  public final ImageView frNameChangePassengerSelectionIvOnePersonSelectionInfo;

  @NonNull
  public final ImageView frNameChangePassengerSelectionIvPassengerCount;

  @NonNull
  public final LinearLayout frNameChangePassengerSelectionLlPassengers;

  @NonNull
  public final RecyclerView frNameChangePassengerSelectionRvPassengers;

  @NonNull
  public final TTextView frNameChangePassengerSelectionTvOnePersonSelectionInfo;

  /**
   * Unlike the other text fields here, the passenger count is held as a plain TextView, so only
   * TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView frNameChangePassengerSelectionTvPassengerCount;

  @NonNull
  public final TTextView frNameChangePassengerSelectionTvPassengerCountHeader;

  @NonNull
  public final TTextView frNameChangePassengerSelectionTvSelectPassengerTitle;

  /**
   * After the binding component, the root and the observed local field count, the view arguments
   * follow the alphabetical field order; the three ConstraintLayout and three ImageView arguments
   * share a type, so passing them out of order compiles but fills the wrong fields.
   */
  public FrNameChangePassengerSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frNameChangePassengerSelectionBtnContinue,
      ConstraintLayout frNameChangePassengerSelectionClHeader,
      ConstraintLayout frNameChangePassengerSelectionClOnePersonSelectionInfo,
      ConstraintLayout frNameChangePassengerSelectionClPassengerCount,
      ImageView frNameChangePassengerSelectionIvHeader,
      ImageView frNameChangePassengerSelectionIvOnePersonSelectionInfo,
      ImageView frNameChangePassengerSelectionIvPassengerCount,
      LinearLayout frNameChangePassengerSelectionLlPassengers,
      RecyclerView frNameChangePassengerSelectionRvPassengers,
      TTextView frNameChangePassengerSelectionTvOnePersonSelectionInfo,
      TextView frNameChangePassengerSelectionTvPassengerCount,
      TTextView frNameChangePassengerSelectionTvPassengerCountHeader,
      TTextView frNameChangePassengerSelectionTvSelectPassengerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNameChangePassengerSelectionBtnContinue = frNameChangePassengerSelectionBtnContinue;
    this.frNameChangePassengerSelectionClHeader = frNameChangePassengerSelectionClHeader;
    this.frNameChangePassengerSelectionClOnePersonSelectionInfo = frNameChangePassengerSelectionClOnePersonSelectionInfo;
    this.frNameChangePassengerSelectionClPassengerCount = frNameChangePassengerSelectionClPassengerCount;
    this.frNameChangePassengerSelectionIvHeader = frNameChangePassengerSelectionIvHeader;
    this.frNameChangePassengerSelectionIvOnePersonSelectionInfo = frNameChangePassengerSelectionIvOnePersonSelectionInfo;
    this.frNameChangePassengerSelectionIvPassengerCount = frNameChangePassengerSelectionIvPassengerCount;
    this.frNameChangePassengerSelectionLlPassengers = frNameChangePassengerSelectionLlPassengers;
    this.frNameChangePassengerSelectionRvPassengers = frNameChangePassengerSelectionRvPassengers;
    this.frNameChangePassengerSelectionTvOnePersonSelectionInfo = frNameChangePassengerSelectionTvOnePersonSelectionInfo;
    this.frNameChangePassengerSelectionTvPassengerCount = frNameChangePassengerSelectionTvPassengerCount;
    this.frNameChangePassengerSelectionTvPassengerCountHeader = frNameChangePassengerSelectionTvPassengerCountHeader;
    this.frNameChangePassengerSelectionTvSelectPassengerTitle = frNameChangePassengerSelectionTvSelectPassengerTitle;
  }

  /**
   * Uses the default binding component, so callers that never set one get the same result as the
   * four-argument overload would give with it.
   */
  @NonNull
  public static FrNameChangePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrNameChangePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FrNameChangePassengerSelectionBinding>inflateInternal(inflater, R.layout.fr_name_change_passenger_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static FrNameChangePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrNameChangePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root comes back detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FrNameChangePassengerSelectionBinding>inflateInternal(inflater, R.layout.fr_name_change_passenger_selection, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of inflating a new one; the view should come from this
   * layout, since the lookup is made with its resource id.
   */
  public static FrNameChangePassengerSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrNameChangePassengerSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type and relies on the layout id
    // passed here to get a binding of this class.
    return (FrNameChangePassengerSelectionBinding)bind(component, view, R.layout.fr_name_change_passenger_selection);
  }
}
