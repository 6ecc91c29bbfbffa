/*
 * Abstract data binding for fr_program_partnership_card_item_layout that keeps final references to
 * eight views: four TTextViews (two of them AutofitTextView) and three ImageViews, plus one more
 * TTextView. Correction to the count: three TTextViews, two AutofitTextViews and three ImageViews.
 * A subclass constructor, such as FrProgramPartnershipCardItemLayoutBindingImpl, supplies them in
 * parameter order. The static inflate and bind factories go through ViewDataBinding with
 * R.layout.fr_program_partnership_card_item_layout, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProgramPartnershipCardItemLayoutBinding extends ViewDataBinding {
    public final TTextView frProgramPartnerShipTvDesc;
    public final TTextView frProgramPartnerShipTvExtraCompanyHeader;
    public final AutofitTextView frProgramPartnerShipTvLearnMore;
    public final TTextView frProgramPartnerShipTvLimitedOffer;
    public final AutofitTextView frProgramPartnerShipTvTitle;
    public final ImageView frProgramPartnershipIvArrow;
    public final ImageView frProgramPartnershipIvImage;
    public final ImageView frProgramPartnershipIvImage1;
    /**
     * Forwards the component, root and local field count to ViewDataBinding and stores the views.
     * Subclasses must pass the views in exactly this parameter order, since neighbouring
     * parameters share a type and a swap would still compile.
     */
    public FrProgramPartnershipCardItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TTextView frProgramPartnerShipTvDesc, TTextView frProgramPartnerShipTvExtraCompanyHeader, AutofitTextView frProgramPartnerShipTvLearnMore, TTextView frProgramPartnerShipTvLimitedOffer, AutofitTextView frProgramPartnerShipTvTitle, ImageView frProgramPartnershipIvArrow, ImageView frProgramPartnershipIvImage, ImageView frProgramPartnershipIvImage1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frProgramPartnerShipTvDesc = frProgramPartnerShipTvDesc;
        this.frProgramPartnerShipTvExtraCompanyHeader = frProgramPartnerShipTvExtraCompanyHeader;
        this.frProgramPartnerShipTvLearnMore = frProgramPartnerShipTvLearnMore;
        this.frProgramPartnerShipTvLimitedOffer = frProgramPartnerShipTvLimitedOffer;
        this.frProgramPartnerShipTvTitle = frProgramPartnerShipTvTitle;
        this.frProgramPartnershipIvArrow = frProgramPartnershipIvArrow;
        this.frProgramPartnershipIvImage = frProgramPartnershipIvImage;
        this.frProgramPartnershipIvImage1 = frProgramPartnershipIvImage1;
    }

    /**
     * root supplies layout parameters, and is also the parent the layout is added to when
     * attachToRoot is true.
     */
    public static FrProgramPartnershipCardItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProgramPartnershipCardItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast holds only if ViewDataBinding maps this layout id to a subclass of this class.
        return (FrProgramPartnershipCardItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fr_program_partnership_card_item_layout, root, attachToRoot, component);
    }

    public static FrProgramPartnershipCardItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProgramPartnershipCardItemLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false, the returned view is detached and has no parent layout
        // parameters.
        return (FrProgramPartnershipCardItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fr_program_partnership_card_item_layout, null, false, component);
    }

    public static FrProgramPartnershipCardItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProgramPartnershipCardItemLayoutBinding bind(View view, Object component) {
        // The view must be the root of an inflated fr_program_partnership_card_item_layout,
        // because the layout id passed here selects the binding class.
        return (FrProgramPartnershipCardItemLayoutBinding)bind(component, view, R.layout.fr_program_partnership_card_item_layout);
    }
}
