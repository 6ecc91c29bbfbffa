/*
 * Gives typed access to the two buttons and two text views with IDs in the
 * fr_miles_replacement_card layout. The inflate and bind factories pass
 * R.layout.fr_miles_replacement_card to ViewDataBinding, which builds the matching concrete
 * subclass. That subclass finds the four views and passes them to the constructor.
 */
package com.weltatix.mobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

/**
 * This class holds all {@link View}s, {@link ViewStub}s and children {@link ViewDataBinding}s with an ID in the
 * layout file {@code fr_miles_replacement_card}
 */
@SuppressLint("RestrictedApi")
public abstract class FrMilesReplacementCardBinding extends ViewDataBinding {
    /**
     * Both buttons are TButton and both text views are TTextView, so swapping two arguments of the
     * same type compiles but wires the wrong view to a field. The order must match the field
     * declarations.
     */
    public FrMilesReplacementCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frMilesReplacemenetCardBtnEdit
        , com.weltatix.mobile.widget.TButton frMilesReplacemenetCardBtnSend
        , com.weltatix.mobile.widget.TTextView frMilesReplacemenetCardTvAddress
        , com.weltatix.mobile.widget.TTextView frMilesReplacemenetCardTvReplacement
    ) {
        // Registers the root and binding component with ViewDataBinding before the views are
        // stored, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.frMilesReplacemenetCardBtnEdit = frMilesReplacemenetCardBtnEdit;
        this.frMilesReplacemenetCardBtnSend = frMilesReplacemenetCardBtnSend;
        this.frMilesReplacemenetCardTvAddress = frMilesReplacemenetCardTvAddress;
        this.frMilesReplacemenetCardTvReplacement = frMilesReplacemenetCardTvReplacement;
    }
    /**
     * Final fields set only in the constructor, so they cannot be changed to point at other views
     * later.
     */
    @NonNull
    public final com.weltatix.mobile.widget.TButton frMilesReplacemenetCardBtnEdit;
    @NonNull
    public final com.weltatix.mobile.widget.TButton frMilesReplacemenetCardBtnSend;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frMilesReplacemenetCardTvAddress;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frMilesReplacemenetCardTvReplacement;
    /**
     * Fills in the default component from DataBindingUtil, so callers only supply the inflater,
     * parent and attach choice.
     */
    @NonNull
    public static FrMilesReplacementCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters when it is non-null, and the new view is added to it only if
     * attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FrMilesReplacementCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrMilesReplacementCardBinding>inflateInternal(inflater, R.layout.fr_miles_replacement_card, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, so the caller must place binding.getRoot() in the
     * hierarchy.
     */
    @NonNull
    public static FrMilesReplacementCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesReplacementCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrMilesReplacementCardBinding>inflateInternal(inflater, R.layout.fr_miles_replacement_card, null, false, component);
    }
    /**
     * Binds a view that is already inflated from fr_miles_replacement_card, using the default
     * component.
     */
    @NonNull
    public static FrMilesReplacementCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrMilesReplacementCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID picks the binding class, and the cast narrows the general result to this
        // type.
        return (FrMilesReplacementCardBinding)bind(component, view, R.layout.fr_miles_replacement_card);
    }
}
