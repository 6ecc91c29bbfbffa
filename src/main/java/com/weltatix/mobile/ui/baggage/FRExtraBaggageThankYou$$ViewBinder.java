/*
 * Connects the views of the extra-baggage thank-you fragment to its public fields and detaches
 * them again. bind first lets the base binder handle the inherited views. It then looks up two
 * RecyclerViews, the root ConstraintLayout and the exit-seat banner by id, and casts each one to
 * its field type. The banner also gets a click listener built from this binder and the target.
 * unbind clears the same four fields after the base binder has done its own cleanup.
 */
package com.weltatix.mobile.ui.baggage;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.FRBaseThankYou$$ViewBinder;
import com.weltatix.mobile.widget.BannerCardView;

import app.mobile.core.ui.baggage.ExitSeatClickListener;

public class FRExtraBaggageThankYou$$ViewBinder<T extends FRExtraBaggageThankYou> extends FRBaseThankYou$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error that includes the description string when the id is
        // absent, so the inflated layout must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.frManageBooking_rvSsr, "field 'rvSsr'");
        target.rvSsr = finder.castView(view, R.id.frManageBooking_rvSsr, "field 'rvSsr'");
        view = finder.findRequiredView(source, R.id.frManageBooking_rvCheckin, "field 'rvCheckin'");
        target.rvCheckin = finder.castView(view, R.id.frManageBooking_rvCheckin, "field 'rvCheckin'");
        view = finder.findRequiredView(source, R.id.frExtraBaggageThankYou_clRoot, "field 'clRoot'");
        target.clRoot = finder.castView(view, R.id.frExtraBaggageThankYou_clRoot, "field 'clRoot'");
        view = finder.findRequiredView(source, R.id.frExtraBaggageThankYou_bvExitSeat, "field 'bvExitSeat' and method 'onExitSeatClicked'");
        target.bvExitSeat = finder.castView(view, R.id.frExtraBaggageThankYou_bvExitSeat, "field 'bvExitSeat'");
        // The listener is set on the view found above, not on the cast field; the description
        // string names onExitSeatClicked as the handler for this click.
        view.setOnClickListener(new ExitSeatClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared; the click listener set in bind stays on the banner view.
        target.rvSsr = null;
        target.rvCheckin = null;
        target.clRoot = null;
        target.bvExitSeat = null;
    }
}
