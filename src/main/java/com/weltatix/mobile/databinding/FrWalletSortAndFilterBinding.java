/*
 * Gives typed access to the views of fr_wallet_sort_and_filter: four checkbox filters, start and
 * end date edit fields, a close image, an apply button and a RelativeLayout. Instances come from
 * the static inflate overloads, which inflate R.layout.fr_wallet_sort_and_filter through
 * ViewDataBinding.inflateInternal, or from bind on a view already inflated from that layout. The
 * library returns its concrete subclass, whose constructor passes the found views here, and each
 * field is set once. Overloads without a component argument route through
 * DataBindingUtil.getDefaultComponent().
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBoxWithAutoFitText;
import com.weltatix.mobile.widget.TEdittext;

/**
 * Abstract, so app code obtains instances only through inflate or bind.
 */
public abstract  class FrWalletSortAndFilterBinding extends ViewDataBinding {
    @NonNull
    public final TButton frWalletSortAndFilterBtnApply;
    @NonNull
    public final TCheckBoxWithAutoFitText frWalletSortAndFilterCbFilterCancel;
    @NonNull
    public final TCheckBoxWithAutoFitText frWalletSortAndFilterCbFilterPayment;
    @NonNull
    public final TCheckBoxWithAutoFitText frWalletSortAndFilterCbFilterPromotion;
    @NonNull
    public final TCheckBoxWithAutoFitText frWalletSortAndFilterCbFilterTopUp;
    /**
     * Holds the end date only as an edit field; this class reads no text and checks no order
     * between the start and end dates.
     */
    @NonNull
    public final TEdittext frWalletSortAndFilterEtEndDate;
    @NonNull
    public final TEdittext frWalletSortAndFilterEtStartDate;
    @NonNull
    public final ImageView frWalletSortAndFilterIvClose;
    @NonNull
    public final RelativeLayout frWalletSortAndFilterRl;

    /**
     * Parameters must follow the field order the subclass uses. Swapping two of the same type,
     * such as the start and end date fields, would still compile but would store the wrong views.
     */
    public FrWalletSortAndFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TButton frWalletSortAndFilterBtnApply,
        TCheckBoxWithAutoFitText frWalletSortAndFilterCbFilterCancel,
        TCheckBoxWithAutoFitText frWalletSortAndFilterCbFilterPayment,
        TCheckBoxWithAutoFitText frWalletSortAndFilterCbFilterPromotion,
        TCheckBoxWithAutoFitText frWalletSortAndFilterCbFilterTopUp,
        TEdittext frWalletSortAndFilterEtEndDate, TEdittext frWalletSortAndFilterEtStartDate,
        ImageView frWalletSortAndFilterIvClose, RelativeLayout frWalletSortAndFilterRl) {
        // The base records the root, the component and the count of observed fields before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frWalletSortAndFilterBtnApply = frWalletSortAndFilterBtnApply;
        this.frWalletSortAndFilterCbFilterCancel = frWalletSortAndFilterCbFilterCancel;
        this.frWalletSortAndFilterCbFilterPayment = frWalletSortAndFilterCbFilterPayment;
        this.frWalletSortAndFilterCbFilterPromotion = frWalletSortAndFilterCbFilterPromotion;
        this.frWalletSortAndFilterCbFilterTopUp = frWalletSortAndFilterCbFilterTopUp;
        this.frWalletSortAndFilterEtEndDate = frWalletSortAndFilterEtEndDate;
        this.frWalletSortAndFilterEtStartDate = frWalletSortAndFilterEtStartDate;
        this.frWalletSortAndFilterIvClose = frWalletSortAndFilterIvClose;
        this.frWalletSortAndFilterRl = frWalletSortAndFilterRl;
    }

    /**
     * Inflates with root as the parent for layout params, and also adds the view to root when
     * attachToRoot is true.
     */
    @NonNull
    public static FrWalletSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrWalletSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates and binds in one step, and the explicit type argument returns
        // the result already typed.
        return ViewDataBinding.<FrWalletSortAndFilterBinding>inflateInternal(inflater, R.layout.fr_wallet_sort_and_filter, root, attachToRoot, component);
    }
    @NonNull
    public static FrWalletSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant routed through the deprecated two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrWalletSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached and without container
        // layout params.
        return ViewDataBinding.<FrWalletSortAndFilterBinding>inflateInternal(inflater, R.layout.fr_wallet_sort_and_filter, null, false, component);
    }
    /**
     * Wraps a view that is already inflated; it must be the root of fr_wallet_sort_and_filter.
     */
    public static FrWalletSortAndFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrWalletSortAndFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library selects the matching binding. The cast is needed
        // because the base method returns ViewDataBinding.
        return (FrWalletSortAndFilterBinding)bind(component, view, R.layout.fr_wallet_sort_and_filter);
    }
}
