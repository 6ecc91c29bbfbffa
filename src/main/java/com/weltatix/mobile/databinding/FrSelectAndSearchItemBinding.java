/*
 * Exposes the views of a search-and-select sheet as typed final fields: a title bar with a close
 * icon, a search box, a list area and an empty-state area. The inflate overloads build
 * R.layout.fr_select_and_search_item, and the bind overloads wrap a tree already inflated from it.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to the one that
 * takes one. This class holds no behaviour, so callers set any text, visibility or adapter on
 * these fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TTextView;

/**
 * A generated class to know how to bind layout using the data binding library.
 */
public abstract class FrSelectAndSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final EditTextRounded frSelectAndSearchEtSearch;

  @NonNull
  public final ImageView frSelectAndSearchIvClose;

  @NonNull
  public final RelativeLayout frSelectAndSearchRlTitle;

  @NonNull
  public final RecyclerView frSelectAndSearchRvCountry;

  /**
   * The container for the list area; which of it and the empty-state container shows is decided
   * outside this class.
   */
  @NonNull
  public final RelativeLayout itemsContent;

  /**
   * The empty-state container, paired with noItemsContentText for its message.
   */
  @NonNull
  public final RelativeLayout noItemsContent;

  @NonNull
  public final TTextView noItemsContentText;

  /**
   * Typed as a Lottie animation view, not an android ProgressBar, so ProgressBar methods are not
   * available on it.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TTextView studentSearchItemTitle;

  @NonNull
  public final View viewLine;

  /**
   * Forwards the component, root and field count to ViewDataBinding and stores each view once in
   * its final field.
   */
  public FrSelectAndSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextRounded frSelectAndSearchEtSearch, ImageView frSelectAndSearchIvClose,
      RelativeLayout frSelectAndSearchRlTitle, RecyclerView frSelectAndSearchRvCountry,
      RelativeLayout itemsContent, RelativeLayout noItemsContent, TTextView noItemsContentText,
      LottieAnimationView progressBar, TTextView studentSearchItemTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSelectAndSearchEtSearch = frSelectAndSearchEtSearch;
    this.frSelectAndSearchIvClose = frSelectAndSearchIvClose;
    this.frSelectAndSearchRlTitle = frSelectAndSearchRlTitle;
    this.frSelectAndSearchRvCountry = frSelectAndSearchRvCountry;
    this.itemsContent = itemsContent;
    this.noItemsContent = noItemsContent;
    this.noItemsContentText = noItemsContentText;
    this.progressBar = progressBar;
    this.studentSearchItemTitle = studentSearchItemTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FrSelectAndSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSelectAndSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding created for that tree, cast to
    // this type.
    return ViewDataBinding.<FrSelectAndSearchItemBinding>inflateInternal(inflater, R.layout.fr_select_and_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static FrSelectAndSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's declared layout params are not applied and the caller must
    // add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSelectAndSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrSelectAndSearchItemBinding>inflateInternal(inflater, R.layout.fr_select_and_search_item, null, false, component);
  }

  public static FrSelectAndSearchItemBinding bind(@NonNull View view) {
    // The view must be the root of a fr_select_and_search_item tree, because the lookup uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrSelectAndSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast.
    return (FrSelectAndSearchItemBinding)bind(component, view, R.layout.fr_select_and_search_item);
  }
}
