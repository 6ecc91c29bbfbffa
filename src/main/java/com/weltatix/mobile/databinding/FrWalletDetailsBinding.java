/*
 * Gives typed access to the views of the fr_wallet_details layout through public final fields, one
 * per widget that has an id. The included info block is exposed as its own
 * ItemWalletInfoForegroundBinding rather than as a raw view. The static inflate overloads build
 * the view tree through ViewDataBinding.inflateInternal, while the bind overloads wrap a view that
 * is already inflated. Both paths resolve to the concrete subclass that the data binding library
 * pairs with R.layout.fr_wallet_details, and overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). Every field is set once in the constructor and never
 * reassigned.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so instances come only from a subclass that locates the inflated views and passes them
 * to the constructor, such as FrWalletDetailsBindingImpl.
 */
public abstract  class FrWalletDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TButton frMyWalletDetailsBtnWalletDetail;
    @NonNull
    public final CardView frMyWalletDetailsCvLeftPart;
    @NonNull
    public final CardView frMyWalletDetailsCvRightPart;
    @NonNull
    public final AppCompatImageView frMyWalletDetailsIvBackground;
    @NonNull
    public final LinearLayout frMyWalletDetailsLlLeftRightPart;
    @NonNull
    public final LinearLayout frMyWalletDetailsLlQA;
    @NonNull
    public final ScrollView frMyWalletDetailsSv;
    /**
     * An included layout's binding, so its children are reached through this object's own fields
     * instead of through findViewById on the root.
     */
    @NonNull
    public final ItemWalletInfoForegroundBinding frMyWalletInfoForeground;
    @NonNull
    public final CardView frWalletDetailsCvWaitingTkMoney;
    @NonNull
    public final TTextView frWalletDetailsTvFirstAnswer;
    @NonNull
    public final TTextView frWalletDetailsTvFirstQuestion;
    @NonNull
    public final TTextView frWalletDetailsTvSecondAnswer;
    @NonNull
    public final TTextView frWalletDetailsTvSecondQuestion;
    @NonNull
    public final TTextView frWalletDetailsTvThirdAnswer;
    @NonNull
    public final TTextView frWalletDetailsTvThirdQuestion;
    @NonNull
    public final TTextView frWalletDetailsTvWaiting;
    @NonNull
    public final TTextView frWalletDetailsTvWaitingBalance;
    @NonNull
    public final AppCompatImageButton frWalletDetailsTvWaitingInfo;
    @NonNull
    public final TTextView itemWalletAccountDetailTvLeft;
    @NonNull
    public final TTextView itemWalletAccountDetailTvRight;

    /**
     * Receives views that the subclass has already found. _localFieldCount tells the
     * ViewDataBinding base how many observable fields it must track, and
     * FrWalletDetailsBindingImpl passes 0.
     */
    public FrWalletDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TButton frMyWalletDetailsBtnWalletDetail, CardView frMyWalletDetailsCvLeftPart,
        CardView frMyWalletDetailsCvRightPart, AppCompatImageView frMyWalletDetailsIvBackground,
        LinearLayout frMyWalletDetailsLlLeftRightPart, LinearLayout frMyWalletDetailsLlQA,
        ScrollView frMyWalletDetailsSv, ItemWalletInfoForegroundBinding frMyWalletInfoForeground,
        CardView frWalletDetailsCvWaitingTkMoney, TTextView frWalletDetailsTvFirstAnswer,
        TTextView frWalletDetailsTvFirstQuestion, TTextView frWalletDetailsTvSecondAnswer,
        TTextView frWalletDetailsTvSecondQuestion, TTextView frWalletDetailsTvThirdAnswer,
        TTextView frWalletDetailsTvThirdQuestion, TTextView frWalletDetailsTvWaiting,
        TTextView frWalletDetailsTvWaitingBalance, AppCompatImageButton frWalletDetailsTvWaitingInfo,
        TTextView itemWalletAccountDetailTvLeft, TTextView itemWalletAccountDetailTvRight) {
        // The base constructor has to run before any field is assigned; it stores the root view
        // and the binding component.
        super(_bindingComponent, _root, _localFieldCount);
        this.frMyWalletDetailsBtnWalletDetail = frMyWalletDetailsBtnWalletDetail;
        this.frMyWalletDetailsCvLeftPart = frMyWalletDetailsCvLeftPart;
        this.frMyWalletDetailsCvRightPart = frMyWalletDetailsCvRightPart;
        this.frMyWalletDetailsIvBackground = frMyWalletDetailsIvBackground;
        this.frMyWalletDetailsLlLeftRightPart = frMyWalletDetailsLlLeftRightPart;
        this.frMyWalletDetailsLlQA = frMyWalletDetailsLlQA;
        this.frMyWalletDetailsSv = frMyWalletDetailsSv;
        this.frMyWalletInfoForeground = frMyWalletInfoForeground;
        this.frWalletDetailsCvWaitingTkMoney = frWalletDetailsCvWaitingTkMoney;
        this.frWalletDetailsTvFirstAnswer = frWalletDetailsTvFirstAnswer;
        this.frWalletDetailsTvFirstQuestion = frWalletDetailsTvFirstQuestion;
        this.frWalletDetailsTvSecondAnswer = frWalletDetailsTvSecondAnswer;
        this.frWalletDetailsTvSecondQuestion = frWalletDetailsTvSecondQuestion;
        this.frWalletDetailsTvThirdAnswer = frWalletDetailsTvThirdAnswer;
        this.frWalletDetailsTvThirdQuestion = frWalletDetailsTvThirdQuestion;
        this.frWalletDetailsTvWaiting = frWalletDetailsTvWaiting;
        this.frWalletDetailsTvWaitingBalance = frWalletDetailsTvWaitingBalance;
        this.frWalletDetailsTvWaitingInfo = frWalletDetailsTvWaitingInfo;
        this.itemWalletAccountDetailTvLeft = itemWalletAccountDetailTvLeft;
        this.itemWalletAccountDetailTvRight = itemWalletAccountDetailTvRight;
    }

    /**
     * Inflates the layout using root only for layout params when attachToRoot is false, or also
     * adds the new view to root when it is true. getRoot() on the result gives the top view.
     */
    @NonNull
    public static FrWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so that the default component is chosen in one place, the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fr_wallet_details and binds it in one step. The
        // explicit type argument makes the result come back already typed as this class.
        return ViewDataBinding.<FrWalletDetailsBinding>inflateInternal(inflater, R.layout.fr_wallet_details, root, attachToRoot, component);
    }
    @NonNull
    public static FrWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the root gets no layout params from a
        // container and is not attached anywhere.
        return ViewDataBinding.<FrWalletDetailsBinding>inflateInternal(inflater, R.layout.fr_wallet_details, null, false, component);
    }
    /**
     * The view must be the root of an inflated fr_wallet_details, because the layout id passed
     * below selects the binding class.
     */
    public static FrWalletDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrWalletDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to the protected ViewDataBinding.bind so the library picks the
        // matching implementation. The cast is needed because that method returns a plain
        // ViewDataBinding.
        return (FrWalletDetailsBinding)bind(component, view, R.layout.fr_wallet_details);
    }
}
