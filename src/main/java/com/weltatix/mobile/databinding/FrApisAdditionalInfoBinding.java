/*
 * Declares typed references to the views of the fr_apis_additional_info layout, among them edit
 * texts paired with text inputs, two spinners with error labels and one included layout binding.
 * No bindable variable or setter is declared, so the class only stores the views it is handed and
 * offers static inflate and bind methods; these go through ViewDataBinding helpers keyed by that
 * layout id and use DataBindingUtil's default component when none is passed.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrApisAdditionalInfoBinding extends ViewDataBinding {
    @NonNull
    public final TEdittext frAdditionalInfoEtAddress;
    @NonNull
    public final TEdittext frAdditionalInfoEtCity;
    @NonNull
    public final TEdittext frAdditionalInfoEtPostCode;
    @NonNull
    public final LinearLayout frAdditionalInfoLlAddress;
    @NonNull
    public final LinearLayout frAdditionalInfoLlFlight;
    @NonNull
    public final LinearLayout frAdditionalInfoLlHeader;
    /**
     * Binding of an included layout, not a plain view; its inner views are reached through it.
     */
    @NonNull
    public final LayoutEngineButtonBinding frAdditionalInfoLlPassport;
    @NonNull
    public final NestedScrollView frAdditionalInfoNsvRoot;
    @NonNull
    public final TTextInput frAdditionalInfoTiAddress;
    @NonNull
    public final TTextInput frAdditionalInfoTiCity;
    @NonNull
    public final TTextInput frAdditionalInfoTiPostCode;
    @NonNull
    public final TSpinner frAdditionalInfoTsArea;
    @NonNull
    public final TSpinner frAdditionalInfoTsCountry;
    @NonNull
    public final TTextView frAdditionalInfoTvAreaError;
    @NonNull
    public final TTextView frAdditionalInfoTvCountryError;
    @NonNull
    public final TEdittext frPersonalInfoEtPreCheckNo;
    @NonNull
    public final TEdittext frPersonalInfoEtRedressNumber;
    @NonNull
    public final TTextInput frPersonalInfoTiPreCheckNo;
    @NonNull
    public final TTextInput frPersonalInfoTiRedressNumber;

    /**
     * Stores each view as given; the subclass decides which inflated view lands in each parameter,
     * so swapping two arguments of the same type would compile but wire the wrong views.
     */
    public FrApisAdditionalInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TEdittext frAdditionalInfoEtAddress,
        TEdittext frAdditionalInfoEtCity, TEdittext frAdditionalInfoEtPostCode,
        LinearLayout frAdditionalInfoLlAddress, LinearLayout frAdditionalInfoLlFlight,
        LinearLayout frAdditionalInfoLlHeader, LayoutEngineButtonBinding frAdditionalInfoLlPassport,
        NestedScrollView frAdditionalInfoNsvRoot, TTextInput frAdditionalInfoTiAddress,
        TTextInput frAdditionalInfoTiCity, TTextInput frAdditionalInfoTiPostCode,
        TSpinner frAdditionalInfoTsArea, TSpinner frAdditionalInfoTsCountry,
        TTextView frAdditionalInfoTvAreaError, TTextView frAdditionalInfoTvCountryError,
        TEdittext frPersonalInfoEtPreCheckNo, TEdittext frPersonalInfoEtRedressNumber,
        TTextInput frPersonalInfoTiPreCheckNo, TTextInput frPersonalInfoTiRedressNumber) {
        // _localFieldCount is how many observable slots the subclass registers with the base
        // class.
        super(_bindingComponent, _root, _localFieldCount);
        this.frAdditionalInfoEtAddress = frAdditionalInfoEtAddress;
        this.frAdditionalInfoEtCity = frAdditionalInfoEtCity;
        this.frAdditionalInfoEtPostCode = frAdditionalInfoEtPostCode;
        this.frAdditionalInfoLlAddress = frAdditionalInfoLlAddress;
        this.frAdditionalInfoLlFlight = frAdditionalInfoLlFlight;
        this.frAdditionalInfoLlHeader = frAdditionalInfoLlHeader;
        this.frAdditionalInfoLlPassport = frAdditionalInfoLlPassport;
        this.frAdditionalInfoNsvRoot = frAdditionalInfoNsvRoot;
        this.frAdditionalInfoTiAddress = frAdditionalInfoTiAddress;
        this.frAdditionalInfoTiCity = frAdditionalInfoTiCity;
        this.frAdditionalInfoTiPostCode = frAdditionalInfoTiPostCode;
        this.frAdditionalInfoTsArea = frAdditionalInfoTsArea;
        this.frAdditionalInfoTsCountry = frAdditionalInfoTsCountry;
        this.frAdditionalInfoTvAreaError = frAdditionalInfoTvAreaError;
        this.frAdditionalInfoTvCountryError = frAdditionalInfoTvCountryError;
        this.frPersonalInfoEtPreCheckNo = frPersonalInfoEtPreCheckNo;
        this.frPersonalInfoEtRedressNumber = frPersonalInfoEtRedressNumber;
        this.frPersonalInfoTiPreCheckNo = frPersonalInfoTiPreCheckNo;
        this.frPersonalInfoTiRedressNumber = frPersonalInfoTiRedressNumber;
    }

    @NonNull
    public static FrApisAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrApisAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; with attachToRoot true the new view is
        // added to root, otherwise root only provides layout parameters.
        return ViewDataBinding.<FrApisAdditionalInfoBinding>inflateInternal(inflater, R.layout.fr_apis_additional_info, root, attachToRoot, component);
    }

    @NonNull
    public static FrApisAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrApisAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching: the caller must place the returned root view itself.
        return ViewDataBinding.<FrApisAdditionalInfoBinding>inflateInternal(inflater, R.layout.fr_apis_additional_info, null, false, component);
    }

    /**
     * For a view that is already inflated, using the default component.
     */
    public static FrApisAdditionalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrApisAdditionalInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated fr_apis_additional_info layout; the cast relies
        // on the helper returning this binding type for that layout id.
        return (FrApisAdditionalInfoBinding)bind(component, view, R.layout.fr_apis_additional_info);
    }
}
