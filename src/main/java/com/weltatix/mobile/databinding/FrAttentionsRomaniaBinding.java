/*
 * Declares the typed view fields for the fr_attentions_romania layout and the static ways to
 * obtain them. Each inflate overload builds a new view tree from that layout, each bind overload
 * wraps an existing one, and the overloads without a component argument pass DataBindingUtil's
 * default component. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fr_attentions_romania, and the concrete subclass supplies the views through the
 * constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FrAttentionsRomaniaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView frAttentionsRomaniaIvClose;
    @NonNull
    public final android.widget.RelativeLayout frAttentionsRomaniaRelativeLayout;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frAttentionsRomaniaTvAttentionTitle;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frAttentionsRomaniaTvAttentionToolbarTitle;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frAttentionsRomaniaTvDescription;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this parameter order;
     * swapping two TTextView arguments would still compile but would bind the wrong views.
     */
    public FrAttentionsRomaniaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView frAttentionsRomaniaIvClose
        , android.widget.RelativeLayout frAttentionsRomaniaRelativeLayout
        , com.weltatix.mobile.widget.TTextView frAttentionsRomaniaTvAttentionTitle
        , com.weltatix.mobile.widget.TTextView frAttentionsRomaniaTvAttentionToolbarTitle
        , com.weltatix.mobile.widget.TTextView frAttentionsRomaniaTvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frAttentionsRomaniaIvClose = frAttentionsRomaniaIvClose;
        this.frAttentionsRomaniaRelativeLayout = frAttentionsRomaniaRelativeLayout;
        this.frAttentionsRomaniaTvAttentionTitle = frAttentionsRomaniaTvAttentionTitle;
        this.frAttentionsRomaniaTvAttentionToolbarTitle = frAttentionsRomaniaTvAttentionToolbarTitle;
        this.frAttentionsRomaniaTvDescription = frAttentionsRomaniaTvDescription;
    }

    @NonNull
    public static FrAttentionsRomaniaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers that never set one get the same result
        // as the component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FrAttentionsRomaniaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // left unattached; with true, the inflated tree is added to root.
        return ViewDataBinding.<FrAttentionsRomaniaBinding>inflateInternal(inflater, R.layout.fr_attentions_romania, root, attachToRoot, component);
    }
    @NonNull
    public static FrAttentionsRomaniaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FrAttentionsRomaniaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the new tree has no parent, and the caller must
        // add it to a view hierarchy itself.
        return ViewDataBinding.<FrAttentionsRomaniaBinding>inflateInternal(inflater, R.layout.fr_attentions_romania, null, false, component);
    }
    @NonNull
    public static FrAttentionsRomaniaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @Deprecated
    public static FrAttentionsRomaniaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fr_attentions_romania, whose
        // layout id is passed so the matching binding class is chosen.
        return (FrAttentionsRomaniaBinding)bind(component, view, R.layout.fr_attentions_romania);
    }
}
