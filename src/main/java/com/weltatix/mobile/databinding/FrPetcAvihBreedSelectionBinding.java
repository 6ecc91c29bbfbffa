/*
 * Gives typed access to the views with ids in fr_petc_avih_breed_selection: a TButton, a
 * TEdittext, two LinearLayouts, a ConstraintLayout, a RecyclerView and a TTextView. The
 * constructor only stores the views it is given. The static inflate and bind overloads get an
 * instance through ViewDataBinding for that layout, and the overloads without a component forward
 * to the deprecated ones with DataBindingUtil's default component. Unlike the payment bindings, it
 * holds no included-layout binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract: the subclass made for the layout supplies the binding pass and dirty tracking.
 */
public abstract class FrPetcAvihBreedSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TButton frPetcAvihBreedSelectionBtnApply;

  @NonNull
  public final TEdittext frPetcAvihBreedSelectionEtSearch;

  @NonNull
  public final LinearLayout frPetcAvihBreedSelectionLlClose;

  @NonNull
  public final LinearLayout frPetcAvihBreedSelectionLlSearch;

  @NonNull
  public final ConstraintLayout frPetcAvihBreedSelectionRlTop;

  /**
   * Only the RecyclerView reference; the adapter and layout manager are set by whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView frPetcAvihBreedSelectionRvBreedList;

  @NonNull
  public final TTextView frPetcAvihBreedSelectionTtTitle;

  /**
   * Fields are assigned in argument order; the two LinearLayouts share a type, so passing them
   * swapped would compile silently.
   */
  public FrPetcAvihBreedSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frPetcAvihBreedSelectionBtnApply,
      TEdittext frPetcAvihBreedSelectionEtSearch, LinearLayout frPetcAvihBreedSelectionLlClose,
      LinearLayout frPetcAvihBreedSelectionLlSearch, ConstraintLayout frPetcAvihBreedSelectionRlTop,
      RecyclerView frPetcAvihBreedSelectionRvBreedList,
      TTextView frPetcAvihBreedSelectionTtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPetcAvihBreedSelectionBtnApply = frPetcAvihBreedSelectionBtnApply;
    this.frPetcAvihBreedSelectionEtSearch = frPetcAvihBreedSelectionEtSearch;
    this.frPetcAvihBreedSelectionLlClose = frPetcAvihBreedSelectionLlClose;
    this.frPetcAvihBreedSelectionLlSearch = frPetcAvihBreedSelectionLlSearch;
    this.frPetcAvihBreedSelectionRlTop = frPetcAvihBreedSelectionRlTop;
    this.frPetcAvihBreedSelectionRvBreedList = frPetcAvihBreedSelectionRvBreedList;
    this.frPetcAvihBreedSelectionTtTitle = frPetcAvihBreedSelectionTtTitle;
  }

  @NonNull
  public static FrPetcAvihBreedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPetcAvihBreedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_petc_avih_breed_selection and returns the binding for
    // it, cast to this type.
    return ViewDataBinding.<FrPetcAvihBreedSelectionBinding>inflateInternal(inflater, R.layout.fr_petc_avih_breed_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrPetcAvihBreedSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPetcAvihBreedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view has no container layout parameters until it is added.
    return ViewDataBinding.<FrPetcAvihBreedSelectionBinding>inflateInternal(inflater, R.layout.fr_petc_avih_breed_selection, null, false, component);
  }

  public static FrPetcAvihBreedSelectionBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPetcAvihBreedSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fr_petc_avih_breed_selection.
    return (FrPetcAvihBreedSelectionBinding)bind(component, view, R.layout.fr_petc_avih_breed_selection);
  }
}
