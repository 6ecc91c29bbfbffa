/*
 * Binds the flight search screen's views and click handlers onto the fragment, after the base
 * binder has bound the shared ones, and clears its own view fields again on unbind.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.view.CustomTabLayout;
import com.weltatix.mobile.ui.common.FRBaseFlightSearch$$ViewBinder;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

import app.core.common.ui.miles.ContinueClickListener;
import app.core.common.ui.miles.FilterClickListener;

public class FRFlightSearch$$ViewBinder<T extends FRFlightSearch>
        extends FRBaseFlightSearch$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first so the shared search views are set before this screen's
        // fields are added.
        super.bind(finder, target, source);

        View view;
        // With ButterKnife, findRequiredView fails with the quoted description when the layout
        // lacks the id, so each of these views must exist in the screen layout.
        view = finder.findRequiredView(source, R.id.frFlightSearch_tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.frFlightSearch_tabLayout, "field 'tabLayout'");

        view = finder.findRequiredView(source, R.id.frFlightSearch_tvCardType, "field 'tvCardType'");
        target.tvCardType = finder.castView(view, R.id.frFlightSearch_tvCardType, "field 'tvCardType'");

        view = finder.findRequiredView(source, R.id.frFlightSearch_tvTotalMiles, "field 'tvTotalMiles'");
        target.tvTotalMiles = finder.castView(view, R.id.frFlightSearch_tvTotalMiles, "field 'tvTotalMiles'");

        view = finder.findRequiredView(source, R.id.frFlightSearch_tvCabinTitle, "field 'tvCabinTitle'");
        target.tvCabinTitle = finder.castView(view, R.id.frFlightSearch_tvCabinTitle, "field 'tvCabinTitle'");

        // The continue and sort-and-filter views are not kept in fields; each gets a listener
        // built from this binder and the target, which calls into the fragment's handler.
        view = finder.findRequiredView(source, R.id.frFlightSearch_btnContinue, "method 'onClickedContinue'");
        view.setOnClickListener(new ContinueClickListener(this, target));

        view = finder.findRequiredView(source, R.id.frFlightSearch_tvSortAndFilter, "method 'onClickedFilter'");
        view.setOnClickListener(new FilterClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the four fields are cleared here; the click listeners set in bind stay on their
        // views.
        target.tabLayout = null;
        target.tvCardType = null;
        target.tvTotalMiles = null;
        target.tvCabinTitle = null;
    }
}
