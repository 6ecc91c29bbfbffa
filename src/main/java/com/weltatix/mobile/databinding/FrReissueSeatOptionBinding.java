/*
 * Declares the single RecyclerView field of the reissue seat option layout and the static inflate
 * and bind entry points for it. Every overload ends in inflateInternal or bind with
 * R.layout.fr_reissue_seat_option, so a change to that layout id must be made in each of those
 * three calls.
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

public abstract class FrReissueSeatOptionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frSeatOptionRvPassenger;

    /**
     * The subclass passes in the RecyclerView it found in the inflated tree; this constructor only
     * stores it after the base setup.
     */
    public FrReissueSeatOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         androidx.recyclerview.widget.RecyclerView frSeatOptionRvPassenger) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frSeatOptionRvPassenger = frSeatOptionRvPassenger;
    }

    /**
     * Delegates with the default component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FrReissueSeatOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueSeatOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrReissueSeatOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_seat_option, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the result.
     */
    @NonNull
    public static FrReissueSeatOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueSeatOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrReissueSeatOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_seat_option, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static FrReissueSeatOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrReissueSeatOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrReissueSeatOptionBinding)bind(component, view, R.layout.fr_reissue_seat_option);
    }
}
