/*
 * Declares typed fields for seven views of the fr_install_app layout and static helpers that
 * create or attach a binding. Each inflate overload resolves to ViewDataBinding.inflateInternal
 * with that layout, and each bind overload resolves to the library's bind for an existing view.
 * The class is abstract, so these calls return an instance of a concrete subclass that passes the
 * views into the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrInstallAppBinding extends ViewDataBinding {
    @NonNull
    public final TTextView TTextView;
    @NonNull
    public final TTextView TTextView2;
    @NonNull
    public final ImageView googleBadgeImg;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final NestedScrollView scrollView2;
    /**
     * _localFieldCount tells the base class how many observable fields to track; the view
     * arguments are stored as final fields and never reassigned.
     */
    public FrInstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount, TTextView TTextView,
        TTextView TTextView2, ImageView googleBadgeImg, ImageView imageView, ImageView imageView3,
        ImageView imageView4, NestedScrollView scrollView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TTextView = TTextView;
        this.TTextView2 = TTextView2;
        this.googleBadgeImg = googleBadgeImg;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.scrollView2 = scrollView2;
    }
    @NonNull
    public static FrInstallAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrInstallAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrInstallAppBinding>inflateInternal(inflater, R.layout.fr_install_app, root, attachToRoot, component);
    }
    @NonNull
    public static FrInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and leads to the overload below, which inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrInstallAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached view, so the caller must add
        // binding.getRoot() to a container itself.
        return ViewDataBinding.<FrInstallAppBinding>inflateInternal(inflater, R.layout.fr_install_app, null, false, component);
    }
    public static FrInstallAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrInstallAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fr_install_app; another layout
        // produces a different binding type.
        return (FrInstallAppBinding)bind(component, view, R.layout.fr_install_app);
    }
}
