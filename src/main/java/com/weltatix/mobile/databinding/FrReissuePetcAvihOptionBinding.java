/*
 * Declares the three view fields of the fr_reissue_petc_avih_option layout and the static ways to
 * get a binding for it. The inflate overloads inflate that layout, and the bind overloads wrap a
 * view that already holds it. All of them return this abstract type, whose fields a subclass fills
 * through the single constructor here.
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

public abstract class FrReissuePetcAvihOptionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the binding of an included layout rather than a plain view; the views inside it are
     * reached through that nested binding's own fields.
     */
    @NonNull
    public final com.weltatix.mobile.databinding.ItemActionBuyPetcAvihBinding petcAvihOptionCvBuyPetcAvih;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView petcAvihOptionRvItems;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView petcAvihOptionTvDidNotBuy;

    /**
     * Only stores the three views after the base setup; _localFieldCount tells the base class how
     * many observable fields the subclass watches.
     */
    public FrReissuePetcAvihOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             com.weltatix.mobile.databinding.ItemActionBuyPetcAvihBinding petcAvihOptionCvBuyPetcAvih,
                                             androidx.recyclerview.widget.RecyclerView petcAvihOptionRvItems,
                                             com.weltatix.mobile.widget.TTextView petcAvihOptionTvDidNotBuy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.petcAvihOptionCvBuyPetcAvih = petcAvihOptionCvBuyPetcAvih;
        this.petcAvihOptionRvItems = petcAvihOptionRvItems;
        this.petcAvihOptionTvDidNotBuy = petcAvihOptionTvDidNotBuy;
    }

    /**
     * Uses the default data-binding component. attachToRoot decides whether the inflated view is
     * added to root or root only supplies layout parameters.
     */
    @NonNull
    public static FrReissuePetcAvihOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissuePetcAvihOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrReissuePetcAvihOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_petc_avih_option, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached and takes no layout parameters from a
     * parent.
     */
    @NonNull
    public static FrReissuePetcAvihOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissuePetcAvihOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrReissuePetcAvihOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_petc_avih_option, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static FrReissuePetcAvihOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrReissuePetcAvihOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrReissuePetcAvihOptionBinding)bind(component, view, R.layout.fr_reissue_petc_avih_option);
    }
}
