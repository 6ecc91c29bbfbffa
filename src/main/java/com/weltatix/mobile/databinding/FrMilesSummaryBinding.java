/*
 * Declares typed, final references to the twenty-one views of the fr_miles_summary layout, from
 * the root RelativeLayout to the total-price views and the other-options button. It also provides
 * the factories that produce a binding from a LayoutInflater or from an existing view. The class
 * only holds views and creates bindings; the implementation locates each view and passes it to the
 * constructor. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one. Those overloads always use
 * R.layout.fr_miles_summary, so the binding type and the layout cannot drift apart.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.CVTaxLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesSummaryBinding extends ViewDataBinding {
    /**
     * Each view field is final and set exactly once in the constructor, so a binding keeps
     * pointing at the same views for its whole life. A new binding is needed if the layout is
     * inflated again.
     */
    @NonNull
    public final ConstraintLayout frMilesSummarryTotalPriceView;
    @NonNull
    public final AutofitTextView frMilesSummaryImPaymentLogo;
    @NonNull
    public final LinearLayout frMilesSummaryLlAddInfo;
    @NonNull
    public final ConstraintLayout frMilesSummaryRlCardInfo;
    @NonNull
    public final RelativeLayout frMilesSummaryRlRoot;
    @NonNull
    public final RecyclerView frMilesSummaryRvFlights;
    @NonNull
    public final TTextView frMilesSummaryTvAvailableMiles;
    @NonNull
    public final TTextView frMilesSummaryTvCardLevel;
    @NonNull
    public final AutofitTextView frMilesSummaryTvCardNumber;
    @NonNull
    public final TTextView frMilesSummaryTvDescriptionTitle;
    @NonNull
    public final TTextView frMilesSummaryTvEBill;
    @NonNull
    public final TTextView frMilesSummaryTvEmdNo;
    @NonNull
    public final TTextView frMilesSummaryTvPaymentTitle;
    @NonNull
    public final TTextView frMilesSummaryTvPnr;
    @NonNull
    public final TTextView frMilesSummaryTvThankYouTitle;
    @NonNull
    public final TTextView frMilesSummaryTvTransactionTitle;
    @NonNull
    public final TButton frSummaryBtnOtherOptions;
    @NonNull
    public final LinearLayout frSummaryLlBottom;
    @NonNull
    public final CVTaxLayout frSummaryLlTaxLayout;
    @NonNull
    public final TTextView frSummaryTvTotal;
    @NonNull
    public final TTextView frSummaryTvTotalTitle;
    /**
     * Parameters follow the field names in sorted order, not the order of views in the layout, so
     * frMilesSummarryTotalPriceView comes first and frSummaryTvTotalTitle last. A caller must
     * match this order exactly. Two arguments of the same type, such as any pair of TTextViews,
     * can be swapped without a compile error and would wire the wrong view to a field.
     */
    public FrMilesSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout frMilesSummarryTotalPriceView, AutofitTextView frMilesSummaryImPaymentLogo,
        LinearLayout frMilesSummaryLlAddInfo, ConstraintLayout frMilesSummaryRlCardInfo,
        RelativeLayout frMilesSummaryRlRoot, RecyclerView frMilesSummaryRvFlights,
        TTextView frMilesSummaryTvAvailableMiles, TTextView frMilesSummaryTvCardLevel,
        AutofitTextView frMilesSummaryTvCardNumber, TTextView frMilesSummaryTvDescriptionTitle,
        TTextView frMilesSummaryTvEBill, TTextView frMilesSummaryTvEmdNo,
        TTextView frMilesSummaryTvPaymentTitle, TTextView frMilesSummaryTvPnr,
        TTextView frMilesSummaryTvThankYouTitle, TTextView frMilesSummaryTvTransactionTitle,
        TButton frSummaryBtnOtherOptions, LinearLayout frSummaryLlBottom,
        CVTaxLayout frSummaryLlTaxLayout, TTextView frSummaryTvTotal,
        TTextView frSummaryTvTotalTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frMilesSummarryTotalPriceView = frMilesSummarryTotalPriceView;
        this.frMilesSummaryImPaymentLogo = frMilesSummaryImPaymentLogo;
        this.frMilesSummaryLlAddInfo = frMilesSummaryLlAddInfo;
        this.frMilesSummaryRlCardInfo = frMilesSummaryRlCardInfo;
        this.frMilesSummaryRlRoot = frMilesSummaryRlRoot;
        this.frMilesSummaryRvFlights = frMilesSummaryRvFlights;
        this.frMilesSummaryTvAvailableMiles = frMilesSummaryTvAvailableMiles;
        this.frMilesSummaryTvCardLevel = frMilesSummaryTvCardLevel;
        this.frMilesSummaryTvCardNumber = frMilesSummaryTvCardNumber;
        this.frMilesSummaryTvDescriptionTitle = frMilesSummaryTvDescriptionTitle;
        this.frMilesSummaryTvEBill = frMilesSummaryTvEBill;
        this.frMilesSummaryTvEmdNo = frMilesSummaryTvEmdNo;
        this.frMilesSummaryTvPaymentTitle = frMilesSummaryTvPaymentTitle;
        this.frMilesSummaryTvPnr = frMilesSummaryTvPnr;
        this.frMilesSummaryTvThankYouTitle = frMilesSummaryTvThankYouTitle;
        this.frMilesSummaryTvTransactionTitle = frMilesSummaryTvTransactionTitle;
        this.frSummaryBtnOtherOptions = frSummaryBtnOtherOptions;
        this.frSummaryLlBottom = frSummaryLlBottom;
        this.frSummaryLlTaxLayout = frSummaryLlTaxLayout;
        this.frSummaryTvTotal = frSummaryTvTotal;
        this.frSummaryTvTotalTitle = frSummaryTvTotalTitle;
    }
    @NonNull
    public static FrMilesSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app registered
        // one, and keeps the caller's root and attachToRoot choices.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. When it is false, root is
        // used only to compute layout params for the new tree, and the caller must add it.
        return ViewDataBinding.<FrMilesSummaryBinding>inflateInternal(inflater, R.layout.fr_miles_summary, root, attachToRoot, component);
    }
    @NonNull
    public static FrMilesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and has no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null root and false attachToRoot, matching what the one-argument overload needs
        // for a free-standing tree.
        return ViewDataBinding.<FrMilesSummaryBinding>inflateInternal(inflater, R.layout.fr_miles_summary, null, false, component);
    }
    public static FrMilesSummaryBinding bind(@NonNull View view) {
        // Suits a view that was inflated by other means, for example by a fragment or an adapter,
        // and still needs typed access to its children.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrMilesSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from fr_miles_summary; the layout id tells
        // the library which binding to construct.
        return (FrMilesSummaryBinding)bind(component, view, R.layout.fr_miles_summary);
    }
}
