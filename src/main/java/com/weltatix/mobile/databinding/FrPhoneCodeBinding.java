/*
 * Holds typed references to the four id'd views of the fr_phone_code layout and offers static ways
 * to create them. The inflate overloads all reach inflateInternal with that layout id, and the
 * bind overloads wrap a view that is already inflated. Overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrPhoneCodeBinding extends ViewDataBinding {

    @NonNull
    public final com.weltatix.mobile.widget.TEdittext frPhoneCodeEtSearch;
    @NonNull
    public final android.widget.ImageView frPhoneCodeIvClose;
    @NonNull
    public final android.widget.RelativeLayout frPhoneCodeRlTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frPhoneCodeRvCodes;
  /**
   * The subclass passes the views cast from its mapped array. The fields are final, so they stay
   * fixed for the binding's lifetime.
   */
  public FrPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TEdittext frPhoneCodeEtSearch
        , android.widget.ImageView frPhoneCodeIvClose
        , android.widget.RelativeLayout frPhoneCodeRlTitle
        , androidx.recyclerview.widget.RecyclerView frPhoneCodeRvCodes
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frPhoneCodeEtSearch = frPhoneCodeEtSearch;
        this.frPhoneCodeIvClose = frPhoneCodeIvClose;
        this.frPhoneCodeRlTitle = frPhoneCodeRlTitle;
        this.frPhoneCodeRvCodes = frPhoneCodeRvCodes;
    }

    @NonNull
    public static FrPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FrPhoneCodeBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_phone_code, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FrPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false gives a parentless, unattached hierarchy.
        return androidx.databinding.ViewDataBinding.<FrPhoneCodeBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_phone_code, null, false, component);
    }
    
    public static FrPhoneCodeBinding bind(@NonNull View view) {
        // Uses the default component; the view must have been inflated from fr_phone_code for the
        // cast in the next overload to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrPhoneCodeBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_phone_code);
    }
}
