/*
 * Holds final, typed references to the views of the fr_tutorial layout and gives callers two ways
 * to get them. The inflate methods build a new tree from R.layout.fr_tutorial, and the bind
 * methods wrap a tree that already exists. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin, so the real work
 * happens in inflateInternal or the base bind. The constructor only stores what it is given; a
 * subclass decides which view goes into which field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

/**
 * Abstract so callers can depend on these fields while a concrete subclass finds the views and
 * passes them to the constructor.
 */
public abstract class FrTutorialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frTutorialFlRoot;

  @NonNull
  public final ImageView frTutorialIm11;

  @NonNull
  public final ImageView frTutorialIm12;

  @NonNull
  public final ImageView frTutorialIm13;

  @NonNull
  public final ImageView frTutorialIm14;

  @NonNull
  public final ImageView frTutorialIm15;

  @NonNull
  public final ImageView frTutorialImLogo;

  @NonNull
  public final ImageView frTutorialImName;

  @NonNull
  public final ImageView frTutorialImRectangle;

  @NonNull
  public final ImageView frTutorialImStar;

  @NonNull
  public final LinearLayout frTutorialLlCircle;

  @NonNull
  public final RelativeLayout frTutorialRlStartPage;

  @NonNull
  public final View frTutorialViIndicator1;

  @NonNull
  public final View frTutorialViIndicator2;

  @NonNull
  public final View frTutorialViIndicator3;

  @NonNull
  public final View frTutorialViIndicator4;

  @NonNull
  public final View frTutorialViIndicator5;

  @NonNull
  public final View frTutorialViLine;

  /**
   * A binding for the included tutorial layout rather than a plain View, so that layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutTutorialBinding includedLayoutTutorial;

  /**
   * Stores each view as passed, with no checks. The base class uses _localFieldCount to size its
   * listeners for observable fields.
   */
  public FrTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frTutorialFlRoot, ImageView frTutorialIm11, ImageView frTutorialIm12,
      ImageView frTutorialIm13, ImageView frTutorialIm14, ImageView frTutorialIm15,
      ImageView frTutorialImLogo, ImageView frTutorialImName, ImageView frTutorialImRectangle,
      ImageView frTutorialImStar, LinearLayout frTutorialLlCircle,
      RelativeLayout frTutorialRlStartPage, View frTutorialViIndicator1, View frTutorialViIndicator2,
      View frTutorialViIndicator3, View frTutorialViIndicator4, View frTutorialViIndicator5,
      View frTutorialViLine, LayoutTutorialBinding includedLayoutTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frTutorialFlRoot = frTutorialFlRoot;
    this.frTutorialIm11 = frTutorialIm11;
    this.frTutorialIm12 = frTutorialIm12;
    this.frTutorialIm13 = frTutorialIm13;
    this.frTutorialIm14 = frTutorialIm14;
    this.frTutorialIm15 = frTutorialIm15;
    this.frTutorialImLogo = frTutorialImLogo;
    this.frTutorialImName = frTutorialImName;
    this.frTutorialImRectangle = frTutorialImRectangle;
    this.frTutorialImStar = frTutorialImStar;
    this.frTutorialLlCircle = frTutorialLlCircle;
    this.frTutorialRlStartPage = frTutorialRlStartPage;
    this.frTutorialViIndicator1 = frTutorialViIndicator1;
    this.frTutorialViIndicator2 = frTutorialViIndicator2;
    this.frTutorialViIndicator3 = frTutorialViIndicator3;
    this.frTutorialViIndicator4 = frTutorialViIndicator4;
    this.frTutorialViIndicator5 = frTutorialViIndicator5;
    this.frTutorialViLine = frTutorialViLine;
    this.includedLayoutTutorial = includedLayoutTutorial;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the caller must add the view itself.
   */
  @NonNull
  public static FrTutorialBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrTutorialBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fr_tutorial layout and returns it as this type; the explicit type argument
    // fixes the return type.
    return ViewDataBinding.<FrTutorialBinding>inflateInternal(inflater, R.layout.fr_tutorial, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new tree is detached and gets no parent layout parameters.
   */
  @NonNull
  public static FrTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent is consulted and nothing is attached.
    return ViewDataBinding.<FrTutorialBinding>inflateInternal(inflater, R.layout.fr_tutorial, null, false, component);
  }

  /**
   * Wraps a view already inflated from fr_tutorial instead of creating a new tree.
   */
  public static FrTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates a binding for fr_tutorial on the view; the cast narrows
    // the result to this type.
    return (FrTutorialBinding)bind(component, view, R.layout.fr_tutorial);
  }
}
