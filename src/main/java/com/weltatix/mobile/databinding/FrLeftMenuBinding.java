/*
 * Gives typed access to the views of the fr_left_menu layout through eleven final fields: the
 * arrow image, the login/logout, profile, short-name and sign-in containers, the name and card
 * text views, and the menu RecyclerView. Callers get an instance from the static inflate or bind
 * methods, which pass the layout resource to the data binding runtime. That runtime builds the
 * concrete subclass, whose constructor hands the located views into this class's constructor. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.weltatix.mobile.widget.TTextView;

public abstract class FrLeftMenuBinding extends ViewDataBinding {
    /**
     * The constructor sets each field once, so a binding keeps referring to the same view objects
     * for its whole life.
     */
    @NonNull
    public final ImageView frLeftMenuImArrow;
    @NonNull
    public final LinearLayout frLeftMenuLlLoginLogout;
    @NonNull
    public final RelativeLayout frLeftMenuLlMilesAndSmile;
    @NonNull
    public final RelativeLayout frLeftMenuLlProfile;
    @NonNull
    public final LinearLayout frLeftMenuLlShortName;
    @NonNull
    public final RelativeLayout frLeftMenuLlSignIn;
    @NonNull
    public final RecyclerView frLeftMenuRvMenu;
    @NonNull
    public final TTextView frLeftMenuTvCardNumber;
    @NonNull
    public final TTextView frLeftMenuTvCardType;
    @NonNull
    public final TTextView frLeftMenuTvShortName;
    @NonNull
    public final AutofitTextView frLeftMenuTvUserName;

    /**
     * Expects views already found in the inflated tree, in this parameter order; a subclass that
     * casts its slots in a different order would put views in the wrong fields or fail a cast.
     */
    public FrLeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView frLeftMenuImArrow, LinearLayout frLeftMenuLlLoginLogout,
            RelativeLayout frLeftMenuLlMilesAndSmile, RelativeLayout frLeftMenuLlProfile,
            LinearLayout frLeftMenuLlShortName, RelativeLayout frLeftMenuLlSignIn,
            RecyclerView frLeftMenuRvMenu, TTextView frLeftMenuTvCardNumber,
            TTextView frLeftMenuTvCardType, TTextView frLeftMenuTvShortName,
            AutofitTextView frLeftMenuTvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frLeftMenuImArrow = frLeftMenuImArrow;
        this.frLeftMenuLlLoginLogout = frLeftMenuLlLoginLogout;
        this.frLeftMenuLlMilesAndSmile = frLeftMenuLlMilesAndSmile;
        this.frLeftMenuLlProfile = frLeftMenuLlProfile;
        this.frLeftMenuLlShortName = frLeftMenuLlShortName;
        this.frLeftMenuLlSignIn = frLeftMenuLlSignIn;
        this.frLeftMenuRvMenu = frLeftMenuRvMenu;
        this.frLeftMenuTvCardNumber = frLeftMenuTvCardNumber;
        this.frLeftMenuTvCardType = frLeftMenuTvCardType;
        this.frLeftMenuTvShortName = frLeftMenuTvShortName;
        this.frLeftMenuTvUserName = frLeftMenuTvUserName;
    }

    @NonNull
    public static FrLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one; the four-argument
        // overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates R.layout.fr_left_menu under root, attaching it only when attachToRoot is true,
        // and returns the binding the runtime creates for that layout.
        return ViewDataBinding.<FrLeftMenuBinding>inflateInternal(inflater, R.layout.fr_left_menu, root, attachToRoot, component);
    }

    @NonNull
    public static FrLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the inflated view detached from any container.
        return ViewDataBinding.<FrLeftMenuBinding>inflateInternal(inflater, R.layout.fr_left_menu, null, false, component);
    }

    public static FrLeftMenuBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one; the view must be
        // the root of an fr_left_menu layout for the cast below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrLeftMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrLeftMenuBinding)bind(component, view, R.layout.fr_left_menu);
    }
}
