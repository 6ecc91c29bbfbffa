/*
 * Base binding for the completed-queue item layout. It holds final references to a divider and two
 * text views, and provides static inflate and bind factories for item_voucher_queue_completed. The
 * overloads without a component add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemVoucherQueueCompletedBinding extends ViewDataBinding {
    @NonNull
    public final View itemVoucherQueueDivider;
    @NonNull
    public final TTextView itemVoucherQueueTvFlight;
    @NonNull
    public final TTextView itemVoucherQueueTvStatus;
    /**
     * A subclass passes in the views it found, and each one is stored once in a final field.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ItemVoucherQueueCompletedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View itemVoucherQueueDivider, TTextView itemVoucherQueueTvFlight,
        TTextView itemVoucherQueueTvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemVoucherQueueDivider = itemVoucherQueueDivider;
        this.itemVoucherQueueTvFlight = itemVoucherQueueTvFlight;
        this.itemVoucherQueueTvStatus = itemVoucherQueueTvStatus;
    }
    @NonNull
    public static ItemVoucherQueueCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment and uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoucherQueueCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because the parent is null and attach is false, the caller decides where the returned
        // root goes.
        return ViewDataBinding.<ItemVoucherQueueCompletedBinding>inflateInternal(inflater, R.layout.item_voucher_queue_completed, null, false, component);
    }
    @NonNull
    public static ItemVoucherQueueCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component, so inflating always goes through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoucherQueueCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is added to root only when attachToRoot is true.
        return ViewDataBinding.<ItemVoucherQueueCompletedBinding>inflateInternal(inflater, R.layout.item_voucher_queue_completed, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVoucherQueueCompletedBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoucherQueueCompletedBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general binding that ViewDataBinding.bind returns. The layout id
        // chooses which binding the library builds.
        return (ItemVoucherQueueCompletedBinding)bind(component, view, R.layout.item_voucher_queue_completed);
    }
}
