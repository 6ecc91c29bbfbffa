/*
 * Exposes the two LinearLayout rows of the fr_profile_password layout as typed fields, with static
 * factories that inflate that layout or bind to a tree already inflated from it. Each factory
 * passes R.layout.fr_profile_password to the data binding library's inflateInternal or bind. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class FrProfilePasswordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout frMilesPasswordLlChangePassword;

    @NonNull
    public final LinearLayout frMilesPasswordLlChangeSecurityQuestion;

    /**
     * Stores the two views it is handed. The frMilesPassword prefix comes from the view ids, not
     * from the layout file's name.
     */
    public FrProfilePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout frMilesPasswordLlChangePassword,
            LinearLayout frMilesPasswordLlChangeSecurityQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frMilesPasswordLlChangePassword = frMilesPasswordLlChangePassword;
        this.frMilesPasswordLlChangeSecurityQuestion = frMilesPasswordLlChangeSecurityQuestion;
    }

    /**
     * A non-null root supplies layout parameters; attachToRoot decides whether the inflated view
     * is also added to root.
     */
    @NonNull
    public static FrProfilePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfilePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrProfilePasswordBinding>inflateInternal(inflater, R.layout.fr_profile_password, root, attachToRoot, component);
    }

    @NonNull
    public static FrProfilePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfilePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the tree stays detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FrProfilePasswordBinding>inflateInternal(inflater, R.layout.fr_profile_password, null, false, component);
    }

    @NonNull
    public static FrProfilePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfilePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the top of an fr_profile_password tree for the cast to this type to
        // hold.
        return (FrProfilePasswordBinding)bind(component, view, R.layout.fr_profile_password);
    }
}
