/*
 * Holds one final reference to each view with an id in the fr_reissue_dashboard layout; the
 * references are filled once through the constructor by the generated subclass. The inflate
 * overloads build the binding through ViewDataBinding.inflateInternal with this layout's id. bind
 * attaches a binding to a view that is already inflated. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(), so each public entry point reaches the same creation
 * path. Fields are declared, and constructor parameters ordered, alphabetically by name, and the
 * subclass must supply its casts in exactly that order.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FrReissueDashboardBinding extends ViewDataBinding {
    /**
     * Set only in the constructor; FrReissueDashboardBindingImpl supplies it from slot 17, the
     * view with id cvPromo_tvPromoCode.
     */
    @NonNull
    public final TTextView cvPromoTvPromoCode;
    @NonNull
    public final TButton frDashboardBtnConfirm;
    @NonNull
    public final ConstraintLayout frDashboardClTitle;
    @NonNull
    public final CardView frDashboardCvMenuDesc;
    @NonNull
    public final TTextView frDashboardDesc;
    @NonNull
    public final View frDashboardDividerView;
    @NonNull
    public final ExpandableLayout frDashboardEldesc;
    /**
     * Paired in the layout with frDashboardTiPnrHint and frDashboardTVPnrErrorMessage, which come
     * from slots 9 and 11 in FrReissueDashboardBindingImpl.
     */
    @NonNull
    public final EditTextRounded frDashboardEtPnr;
    /**
     * Surname counterpart of frDashboardEtPnr, with its hint in slot 12 and error text in slot 14.
     */
    @NonNull
    public final EditTextRounded frDashboardEtSurname;
    @NonNull
    public final AppCompatImageView frDashboardImg;
    @NonNull
    public final ImageView frDashboardIvTitle;
    /**
     * The layout's root view, taken from slot 0; FrReissueDashboardBindingImpl clears its tag
     * after construction.
     */
    @NonNull
    public final ConstraintLayout frDashboardMainView;
    @NonNull
    public final SwitchCompat frDashboardScSaveOnDevice;
    @NonNull
    public final TTextView frDashboardShortDesc;
    @NonNull
    public final TTextView frDashboardTVPnrErrorMessage;
    @NonNull
    public final TTextView frDashboardTVSurnameErrorMessage;
    @NonNull
    public final TTextView frDashboardTiPnrHint;
    @NonNull
    public final TTextView frDashboardTiSurnameHint;
    @NonNull
    public final TTextView frDashboardTitle;

    /**
     * A swapped argument in the subclass call would put a view of the wrong type or role into a
     * field, because every parameter is stored without checks.
     */
    public FrReissueDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TTextView cvPromoTvPromoCode, TButton frDashboardBtnConfirm,
        ConstraintLayout frDashboardClTitle, CardView frDashboardCvMenuDesc,
        TTextView frDashboardDesc, View frDashboardDividerView,
        ExpandableLayout frDashboardEldesc, EditTextRounded frDashboardEtPnr,
        EditTextRounded frDashboardEtSurname, AppCompatImageView frDashboardImg,
        ImageView frDashboardIvTitle, ConstraintLayout frDashboardMainView,
        SwitchCompat frDashboardScSaveOnDevice, TTextView frDashboardShortDesc,
        TTextView frDashboardTVPnrErrorMessage, TTextView frDashboardTVSurnameErrorMessage,
        TTextView frDashboardTiPnrHint, TTextView frDashboardTiSurnameHint,
        TTextView frDashboardTitle) {
        // The parent must be set up before the fields are assigned; _localFieldCount is 0 for this
        // layout because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPromoTvPromoCode = cvPromoTvPromoCode;
        this.frDashboardBtnConfirm = frDashboardBtnConfirm;
        this.frDashboardClTitle = frDashboardClTitle;
        this.frDashboardCvMenuDesc = frDashboardCvMenuDesc;
        this.frDashboardDesc = frDashboardDesc;
        this.frDashboardDividerView = frDashboardDividerView;
        this.frDashboardEldesc = frDashboardEldesc;
        this.frDashboardEtPnr = frDashboardEtPnr;
        this.frDashboardEtSurname = frDashboardEtSurname;
        this.frDashboardImg = frDashboardImg;
        this.frDashboardIvTitle = frDashboardIvTitle;
        this.frDashboardMainView = frDashboardMainView;
        this.frDashboardScSaveOnDevice = frDashboardScSaveOnDevice;
        this.frDashboardShortDesc = frDashboardShortDesc;
        this.frDashboardTVPnrErrorMessage = frDashboardTVPnrErrorMessage;
        this.frDashboardTVSurnameErrorMessage = frDashboardTVSurnameErrorMessage;
        this.frDashboardTiPnrHint = frDashboardTiPnrHint;
        this.frDashboardTiSurnameHint = frDashboardTiSurnameHint;
        this.frDashboardTitle = frDashboardTitle;
    }

  /**
   * Convenience form that supplies the default binding component and otherwise behaves like the
   * four-argument version.
   */
  @NonNull
    public static FrReissueDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fr_reissue_dashboard into root, attaching only when
        // attachToRoot is true, and returns the typed binding.
        return ViewDataBinding.<FrReissueDashboardBinding>inflateInternal(inflater, R.layout.fr_reissue_dashboard, root, attachToRoot, component);
    }

  @NonNull
    public static FrReissueDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument component form, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrReissueDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // With a null parent and no attachment, the returned root view has no parent and the
        // layout params of the root element are not applied.
        return ViewDataBinding.<FrReissueDashboardBinding>inflateInternal(inflater, R.layout.fr_reissue_dashboard, null, false, component);
    }

  /**
   * For a view that already exists; uses the default component.
   */
  public static FrReissueDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
    public static FrReissueDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the framework which generated class to build, and the cast assumes
        // the view was inflated from fr_reissue_dashboard.
        return (FrReissueDashboardBinding)bind(component, view, R.layout.fr_reissue_dashboard);
    }
  }
