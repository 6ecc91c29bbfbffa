/*
 * Connects FRMiles to the views of its inflated layout through ButterKnife. bind looks up each
 * view by resource id, casts it to the declared field type, stores it on the fragment, and
 * attaches a click listener to the buy-miles button. unbind clears those fields again. The two
 * methods work as a pair around the life of the fragment's view, with bind called first; any field
 * read after unbind and before the next bind is null.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import common.mobile.core.ui.miles.BuyMilesClickListener;

/**
 * Typed on T extends FRMiles so the same binder fills the fragment or any subclass of it, writing
 * its public fields directly.
 */
public class FRMiles$$ViewBinder<T extends FRMiles> implements ButterKnife.ViewBinder<T> {
    /**
     * source is what the views are searched in, finder decides how that search is made, and target
     * receives the results. Each lookup goes through findRequiredView, so an id absent from the
     * layout stops binding with an error quoting the description string. castView fails the same
     * way when the found view is not of the field's type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every field follows this pattern. The resource id is passed twice: once to locate the
        // view and once so a failed cast can name it. The quoted text identifies the field in any
        // error.
        target.tvTotalMilesAmount = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_tvTotalMilesAmount, "field 'tvTotalMilesAmount'"), R.id.frMiles_tvTotalMilesAmount, "field 'tvTotalMilesAmount'");
        target.rvOptions = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_rvOptions, "field 'rvOptions'"), R.id.frMiles_rvOptions, "field 'rvOptions'");
        target.llExpiredMiles = finder.castView((View) finder.findRequiredView(source, R.id.llExpiredMiles, "field 'llExpiredMiles'"), R.id.llExpiredMiles, "field 'llExpiredMiles'");
        target.llClickableLayoutTop = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_llClickableLayoutTop, "field 'llClickableLayoutTop'"), R.id.frMiles_llClickableLayoutTop, "field 'llClickableLayoutTop'");
        target.llClickableLayoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_llClickableLayoutBottom, "field 'llClickableLayoutBottom'"), R.id.frMiles_llClickableLayoutBottom, "field 'llClickableLayoutBottom'");
        target.tvDateText = finder.castView((View) finder.findRequiredView(source, R.id.tvDateText, "field 'tvDateText'"), R.id.tvDateText, "field 'tvDateText'");
        target.imArrowTop = finder.castView((View) finder.findRequiredView(source, R.id.imArrowTop, "field 'imArrowTop'"), R.id.imArrowTop, "field 'imArrowTop'");
        target.imArrowBottom = finder.castView((View) finder.findRequiredView(source, R.id.imArrowBottom, "field 'imArrowBottom'"), R.id.imArrowBottom, "field 'imArrowBottom'");
        target.pbMiles = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_pbMiles, "field 'pbMiles'"), R.id.frMiles_pbMiles, "field 'pbMiles'");
        target.imCard1 = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_imCard1, "field 'imCard1'"), R.id.frMiles_imCard1, "field 'imCard1'");
        target.imCard2 = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_imCard2, "field 'imCard2'"), R.id.frMiles_imCard2, "field 'imCard2'");
        target.tvCard1Text = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_tvCard1Text, "field 'tvCard1Text'"), R.id.frMiles_tvCard1Text, "field 'tvCard1Text'");
        target.tvCard2Text = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_tvCard2Text, "field 'tvCard2Text'"), R.id.frMiles_tvCard2Text, "field 'tvCard2Text'");
        target.ivArrow = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_ivArrow, "field 'ivArrow'"), R.id.frMiles_ivArrow, "field 'ivArrow'");
        target.llElitePlus = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_llElitePlus, "field 'llElitePlus'"), R.id.frMiles_llElitePlus, "field 'llElitePlus'");
        target.tvCardElitePlus = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_tvCardElitePlus, "field 'tvCardElitePlus'"), R.id.frMiles_tvCardElitePlus, "field 'tvCardElitePlus'");
        target.llCard = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_llCard, "field 'llCard'"), R.id.frMiles_llCard, "field 'llCard'");
        target.llTotalMiles = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_llTotalMiles, "field 'llTotalMiles'"), R.id.frMiles_llTotalMiles, "field 'llTotalMiles'");
        // The button is first looked up into the local view because it serves two purposes. It is
        // cast into the btnBuyMiles field, and it receives a BuyMilesClickListener built from this
        // binder and the target. That is why its description names both the field and the onClick
        // method.
        view = (View) finder.findRequiredView(source, R.id.frMiles_btnBuyMiles, "field 'btnBuyMiles' and method 'onClick'");
        target.btnBuyMiles = finder.castView(view, R.id.frMiles_btnBuyMiles, "field 'btnBuyMiles'");
        ((View)view).setOnClickListener(new BuyMilesClickListener(this, target));
        target.svScroll = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_svScroll, "field 'svScroll'"), R.id.frMiles_svScroll, "field 'svScroll'");
        // line is declared as a plain View, so no cast is needed and the found view is stored as
        // it is.
        target.line = (View) finder.findRequiredView(source, R.id.frMiles_line, "field 'line'");
        target.clFlightCount = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_clFlightCount, "field 'clFlightCount'"), R.id.frMiles_clFlightCount, "field 'clFlightCount'");
        target.pbFlightCount = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_pbFlightCount, "field 'pbFlightCount'"), R.id.frMiles_pbFlightCount, "field 'pbFlightCount'");
        target.tvFlightLimit = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_tvFlightLimit, "field 'tvFlightLimit'"), R.id.frMiles_tvFlightLimit, "field 'tvFlightLimit'");
        target.sbFlightCount = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_sbFlightCount, "field 'sbFlightCount'"), R.id.frMiles_sbFlightCount, "field 'sbFlightCount'");
        target.tvFlightCount = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_tvFlightCount, "field 'tvFlightCount'"), R.id.frMiles_tvFlightCount, "field 'tvFlightCount'");
        target.tvRequiredFlightCount = finder.castView((View) finder.findRequiredView(source, R.id.frMiles_tvRequiredFlightCount, "field 'tvRequiredFlightCount'"), R.id.frMiles_tvRequiredFlightCount, "field 'tvRequiredFlightCount'");
    }

    /**
     * Sets to null each field that bind assigned, so the fragment no longer refers to views of a
     * layout that is being torn down.
     */
    @Override public void unbind(T target) {
        target.tvTotalMilesAmount = null;
        target.rvOptions = null;
        target.llExpiredMiles = null;
        target.llClickableLayoutTop = null;
        target.llClickableLayoutBottom = null;
        target.tvDateText = null;
        target.imArrowTop = null;
        target.imArrowBottom = null;
        target.pbMiles = null;
        target.imCard1 = null;
        target.imCard2 = null;
        target.tvCard1Text = null;
        target.tvCard2Text = null;
        target.ivArrow = null;
        target.llElitePlus = null;
        target.tvCardElitePlus = null;
        target.llCard = null;
        target.llTotalMiles = null;
        target.btnBuyMiles = null;
        target.svScroll = null;
        target.line = null;
        target.clFlightCount = null;
        target.pbFlightCount = null;
        target.tvFlightLimit = null;
        target.sbFlightCount = null;
        target.tvFlightCount = null;
        target.tvRequiredFlightCount = null;
    }
}
