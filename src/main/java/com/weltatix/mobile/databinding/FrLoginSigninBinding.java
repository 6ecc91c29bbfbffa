/*
 * Gives typed access to the 28 views of the fr_login_signin layout. These are sign-in and sign-up
 * buttons, a remember checkbox, three ConstraintLayout sections, six TEdittext inputs and their
 * TTextInput wrappers, a TSpinner with its arrow image and an adjacent View, a SwirlView, and
 * several text views. Instances come from the static inflate and bind methods, which give
 * R.layout.fr_login_signin to the data binding runtime. The runtime creates the concrete subclass,
 * which finds each view and passes it through this class's constructor into the final fields. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.SwirlView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrLoginSigninBinding extends ViewDataBinding {
    /**
     * The constructor sets every view field once; the fields are never reassigned, so callers can
     * keep these references for as long as they hold the binding.
     */
    @NonNull
    public final TButton frSigninBtnSignin;
    @NonNull
    public final TButton frSigninBtnSignup;
    @NonNull
    public final TCheckBox frSigninCbRemember;
    @NonNull
    public final ConstraintLayout frSigninClFingerPrint;
    @NonNull
    public final ConstraintLayout frSigninClMobilePhone;
    @NonNull
    public final ConstraintLayout frSigninClTop;
    @NonNull
    public final TEdittext frSigninEtEmail;
    @NonNull
    public final TEdittext frSigninEtMSNumber;
    @NonNull
    public final TEdittext frSigninEtMobileCountry;
    @NonNull
    public final TEdittext frSigninEtMobilePhoneNumber;
    @NonNull
    public final TEdittext frSigninEtPassword;
    @NonNull
    public final TEdittext frSigninEtTCKNNumber;
    @NonNull
    public final LinearLayout frSigninLlArrow;
    @NonNull
    public final LinearLayout frSigninLlOr;
    @NonNull
    public final TSpinner frSigninSpnMSPreferences;
    @NonNull
    public final SwirlView frSigninSvFingerPrint;
    @NonNull
    public final TTextInput frSigninTiEmail;
    @NonNull
    public final TTextInput frSigninTiMSNumber;
    @NonNull
    public final TTextInput frSigninTiPassword;
    @NonNull
    public final TTextInput frSigninTiTCKNNumber;
    @NonNull
    public final TTextInput frSigninTilMobileCountry;
    @NonNull
    public final TTextInput frSigninTilMobilePhoneNumber;
    @NonNull
    public final TTextView frSigninTvCancel;
    @NonNull
    public final TTextView frSigninTvFingerPrint;
    @NonNull
    public final TTextView frSigninTvForgotPassword;
    @NonNull
    public final TTextView frSigninTvSigninType;
    @NonNull
    public final View frSigninVPreferences;
    @NonNull
    public final ImageView spinnerWidgetIvArrow;

    /**
     * Receives the views already found in the inflated tree. The 28 view parameters are matched
     * purely by position, so the caller's cast order must follow this list exactly, or a view
     * would be stored in the wrong field or fail its cast.
     */
    public FrLoginSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TButton frSigninBtnSignin, TButton frSigninBtnSignup, TCheckBox frSigninCbRemember,
            ConstraintLayout frSigninClFingerPrint, ConstraintLayout frSigninClMobilePhone,
            ConstraintLayout frSigninClTop, TEdittext frSigninEtEmail,
            TEdittext frSigninEtMSNumber, TEdittext frSigninEtMobileCountry,
            TEdittext frSigninEtMobilePhoneNumber, TEdittext frSigninEtPassword,
            TEdittext frSigninEtTCKNNumber, LinearLayout frSigninLlArrow, LinearLayout frSigninLlOr,
            TSpinner frSigninSpnMSPreferences, SwirlView frSigninSvFingerPrint,
            TTextInput frSigninTiEmail, TTextInput frSigninTiMSNumber, TTextInput frSigninTiPassword,
            TTextInput frSigninTiTCKNNumber, TTextInput frSigninTilMobileCountry,
            TTextInput frSigninTilMobilePhoneNumber, TTextView frSigninTvCancel,
            TTextView frSigninTvFingerPrint, TTextView frSigninTvForgotPassword,
            TTextView frSigninTvSigninType, View frSigninVPreferences, ImageView spinnerWidgetIvArrow) {
        // The base class takes the root view and the number of observed local fields before the
        // view fields are filled in.
        super(_bindingComponent, _root, _localFieldCount);
        this.frSigninBtnSignin = frSigninBtnSignin;
        this.frSigninBtnSignup = frSigninBtnSignup;
        this.frSigninCbRemember = frSigninCbRemember;
        this.frSigninClFingerPrint = frSigninClFingerPrint;
        this.frSigninClMobilePhone = frSigninClMobilePhone;
        this.frSigninClTop = frSigninClTop;
        this.frSigninEtEmail = frSigninEtEmail;
        this.frSigninEtMSNumber = frSigninEtMSNumber;
        this.frSigninEtMobileCountry = frSigninEtMobileCountry;
        this.frSigninEtMobilePhoneNumber = frSigninEtMobilePhoneNumber;
        this.frSigninEtPassword = frSigninEtPassword;
        this.frSigninEtTCKNNumber = frSigninEtTCKNNumber;
        this.frSigninLlArrow = frSigninLlArrow;
        this.frSigninLlOr = frSigninLlOr;
        this.frSigninSpnMSPreferences = frSigninSpnMSPreferences;
        this.frSigninSvFingerPrint = frSigninSvFingerPrint;
        this.frSigninTiEmail = frSigninTiEmail;
        this.frSigninTiMSNumber = frSigninTiMSNumber;
        this.frSigninTiPassword = frSigninTiPassword;
        this.frSigninTiTCKNNumber = frSigninTiTCKNNumber;
        this.frSigninTilMobileCountry = frSigninTilMobileCountry;
        this.frSigninTilMobilePhoneNumber = frSigninTilMobilePhoneNumber;
        this.frSigninTvCancel = frSigninTvCancel;
        this.frSigninTvFingerPrint = frSigninTvFingerPrint;
        this.frSigninTvForgotPassword = frSigninTvForgotPassword;
        this.frSigninTvSigninType = frSigninTvSigninType;
        this.frSigninVPreferences = frSigninVPreferences;
        this.spinnerWidgetIvArrow = spinnerWidgetIvArrow;
    }

    @NonNull
    public static FrLoginSigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and delegates, so both attach modes end in the same
        // inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrLoginSigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates R.layout.fr_login_signin under root, attaching only when attachToRoot is true.
        // It returns the binding the runtime builds for that layout id, typed by the explicit type
        // argument.
        return ViewDataBinding.<FrLoginSigninBinding>inflateInternal(inflater, R.layout.fr_login_signin, root, attachToRoot, component);
    }

    @NonNull
    public static FrLoginSigninBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form for inflating without any parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrLoginSigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view unattached; the caller
        // must add the root to a container itself.
        return ViewDataBinding.<FrLoginSigninBinding>inflateInternal(inflater, R.layout.fr_login_signin, null, false, component);
    }

    public static FrLoginSigninBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrLoginSigninBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime selects the binding from the layout id, so the cast holds only when the view
        // is the root of an fr_login_signin layout.
        return (FrLoginSigninBinding)bind(component, view, R.layout.fr_login_signin);
    }
}
