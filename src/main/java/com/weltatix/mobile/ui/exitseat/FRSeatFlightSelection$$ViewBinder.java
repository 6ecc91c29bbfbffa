/*
 * Extends the bottom-price binder for the flight-selection screen, adding click handlers for
 * continue, details and exit-seat rules. It binds no fields of its own, so `unbind` only defers to
 * the parent.
 */
package com.weltatix.mobile.ui.exitseat;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice$$ViewBinder;

import core.mobile.app.ui.exitseat.ContinueBinderListener;
import core.mobile.app.ui.exitseat.DetailClickListener;
import core.mobile.app.ui.exitseat.ExitRulesClickListener;

public class FRSeatFlightSelection$$ViewBinder<T extends FRSeatFlightSelection> extends FRBaseBottomPrice$$ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // The parent binds the shared bottom-price views first; the three click targets below are
        // then required views in the same layout.
        super.bind(finder, target, source);
        View view;

        view = finder.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickedContinue'");
        view.setOnClickListener(new ContinueBinderListener(this, target));

        view = finder.findRequiredView(source, R.id.frFlightSelection_tvDetails, "method 'onClickedDetail'");
        view.setOnClickListener(new DetailClickListener(this, target));

        view = finder.findRequiredView(source, R.id.frSummary_tvExitSeatRules, "method 'onClickExitRules'");
        view.setOnClickListener(new ExitRulesClickListener(this, target));

    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
    }

}
