/*
 * Holds typed references to the views of fr_checkin_baggage_option, including a nested binding for
 * the buy-baggage item, and offers static factories that either inflate that layout or bind an
 * existing view. The constructor only stores what it is given. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component, and all of them end in library
 * calls keyed by R.layout.fr_checkin_baggage_option.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

@SuppressWarnings("unused")
public abstract class FrCheckinBaggageOptionBinding extends ViewDataBinding {
    /**
     * Binding object of the included buy-baggage item, not a view; that item's own views are
     * reached through it.
     */
    @NonNull
    public final ItemActionBuyBaggageBinding frBaggageOptionCvBuyBaggage;
    @NonNull
    public final ImageView frBaggageOptionIvClose;
    @NonNull
    public final LinearLayout frBaggageOptionLlForMore;
    @NonNull
    public final RecyclerView frBaggageOptionRvPassenger;
    @NonNull
    public final AutofitTextView frBaggageOptionTvExcessBaggage;
    @NonNull
    public final AutofitTextView frReissueTvBaggageOptionMoreInformation;
    @NonNull
    public final RelativeLayout relativeLayout3;

    /**
     * Stores each argument unchanged. _localFieldCount is passed to the library to size its table
     * of observed local fields.
     */
    public FrCheckinBaggageOptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ItemActionBuyBaggageBinding frBaggageOptionCvBuyBaggage,
        ImageView frBaggageOptionIvClose, LinearLayout frBaggageOptionLlForMore,
        RecyclerView frBaggageOptionRvPassenger, AutofitTextView frBaggageOptionTvExcessBaggage,
        AutofitTextView frReissueTvBaggageOptionMoreInformation, RelativeLayout relativeLayout3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frBaggageOptionCvBuyBaggage = frBaggageOptionCvBuyBaggage;
        this.frBaggageOptionIvClose = frBaggageOptionIvClose;
        this.frBaggageOptionLlForMore = frBaggageOptionLlForMore;
        this.frBaggageOptionRvPassenger = frBaggageOptionRvPassenger;
        this.frBaggageOptionTvExcessBaggage = frBaggageOptionTvExcessBaggage;
        this.frReissueTvBaggageOptionMoreInformation = frReissueTvBaggageOptionMoreInformation;
        this.relativeLayout3 = relativeLayout3;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only provides
     * layout parameters.
     */
    @NonNull
    public static FrCheckinBaggageOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant with an explicit component. inflateInternal inflates
     * R.layout.fr_checkin_baggage_option and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static FrCheckinBaggageOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fr_checkin_baggage_option, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static FrCheckinBaggageOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrCheckinBaggageOptionBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fr_checkin_baggage_option, null, false, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static FrCheckinBaggageOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of the library bind call for this layout id to this type.
     */
    @Deprecated
    public static FrCheckinBaggageOptionBinding bind(@NonNull View view, Object component) {
        return (FrCheckinBaggageOptionBinding)bind(component, view, R.layout.fr_checkin_baggage_option);
    }
}
