/*
 * Binds the seat selection fragment's passenger card and bottom continue button to click listeners
 * after the base seat binder has bound the shared views. unbind only defers to the base binder.
 */
package com.weltatix.mobile.ui.exitseat;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.FRBaseSeat$$ViewBinder;

import app.common.core.ui.seat.ContinueClickListener;
import app.common.core.ui.seat.PassengerSelectionClickListener;

public class FRSeatSelection$$ViewBinder<T extends FRSeatSelection> extends FRBaseSeat$$ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// The base binder runs first so the shared seat views are bound before these two listeners
		// are attached. findRequiredView fails with the description string if the layout lacks
		// either view.
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.frDomesticBaggageQuestions_cvPassenger, "method 'onClickPassengerSelection'");
		view.setOnClickListener(new PassengerSelectionClickListener(this, target));
		view = finder.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickContinue'");
		view.setOnClickListener(new ContinueClickListener(this, target));
	}

	@Override
	public void unbind(T target)
	{
		super.unbind(target);
	}
}
