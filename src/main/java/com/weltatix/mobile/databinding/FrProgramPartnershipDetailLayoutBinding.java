/*
 * Abstract data binding for fr_program_partnership_detail_layout, holding final references to nine
 * views. These include a ViewPager2 and a CirclePageIndicatorViewPager2, a ConstraintLayout, an
 * ImageView, four TTextViews and a plain View named view14. A subclass constructor passes them in
 * parameter order. The static inflate and bind factories resolve
 * R.layout.fr_program_partnership_detail_layout through ViewDataBinding, and the overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2;

public abstract class FrProgramPartnershipDetailLayoutBinding extends ViewDataBinding {
    public final CirclePageIndicatorViewPager2 frProgramPartnerShipIndicator;
    public final TTextView frProgramPartnerShipTvDetailTitle;
    public final ViewPager2 frProgramPartnerShipVpPager;
    public final ConstraintLayout frProgramPartnershipClCardBox;
    public final ImageView frProgramPartnershipIvImage;
    public final TTextView frProgramPartnershipTvCampaignRules;
    public final TTextView frProgramPartnershipTvCampaignRulesDetails;
    public final TTextView frProgramPartnershipTvDetailDesc;
    /**
     * Typed only as View, so callers get none of the subclass methods without casting.
     */
    public final View view14;
    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores each view.
     * Several adjacent parameters are TTextView, so a subclass that swaps them would still compile
     * but would bind the wrong views.
     */
    public FrProgramPartnershipDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CirclePageIndicatorViewPager2 frProgramPartnerShipIndicator, TTextView frProgramPartnerShipTvDetailTitle, ViewPager2 frProgramPartnerShipVpPager, ConstraintLayout frProgramPartnershipClCardBox, ImageView frProgramPartnershipIvImage, TTextView frProgramPartnershipTvCampaignRules, TTextView frProgramPartnershipTvCampaignRulesDetails, TTextView frProgramPartnershipTvDetailDesc, View view14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frProgramPartnerShipIndicator = frProgramPartnerShipIndicator;
        this.frProgramPartnerShipTvDetailTitle = frProgramPartnerShipTvDetailTitle;
        this.frProgramPartnerShipVpPager = frProgramPartnerShipVpPager;
        this.frProgramPartnershipClCardBox = frProgramPartnershipClCardBox;
        this.frProgramPartnershipIvImage = frProgramPartnershipIvImage;
        this.frProgramPartnershipTvCampaignRules = frProgramPartnershipTvCampaignRules;
        this.frProgramPartnershipTvCampaignRulesDetails = frProgramPartnershipTvCampaignRulesDetails;
        this.frProgramPartnershipTvDetailDesc = frProgramPartnershipTvDetailDesc;
        this.view14 = view14;
    }

    /**
     * When attachToRoot is true, the inflated layout becomes a child of root; otherwise root only
     * shapes its layout parameters.
     */
    public static FrProgramPartnershipDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProgramPartnershipDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast depends on ViewDataBinding resolving this layout id to a subclass of this
        // class.
        return (FrProgramPartnershipDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fr_program_partnership_detail_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, relying on the deprecated overload below for the default
     * component.
     */
    public static FrProgramPartnershipDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProgramPartnershipDetailLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the returned root is detached and has no parent
        // layout parameters.
        return (FrProgramPartnershipDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fr_program_partnership_detail_layout, null, false, component);
    }

    /**
     * Attaches to an already inflated view, using the default binding component.
     */
    public static FrProgramPartnershipDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrProgramPartnershipDetailLayoutBinding bind(View view, Object component) {
        // The view must be the root of an inflated fr_program_partnership_detail_layout, because
        // this layout id selects the binding class that is returned.
        return (FrProgramPartnershipDetailLayoutBinding)bind(component, view, R.layout.fr_program_partnership_detail_layout);
    }
}
