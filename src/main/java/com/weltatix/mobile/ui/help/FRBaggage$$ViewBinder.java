/*
 * Attaches a click listener to FRBaggage's baggage tracking row and fails at bind time if the
 * layout lacks that view. unbind has nothing to release because no fields are bound.
 */
package com.weltatix.mobile.ui.help;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.common.core.ui.help.BaggageTrackingClickListener;

public class FRBaggage$$ViewBinder<T extends FRBaggage> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.frBaggage_rlBaggageTracking, "method 'onClickedBaggageTracking'");
		view.setOnClickListener(new BaggageTrackingClickListener(this, target));
	}

	@Override
	public void unbind(T target)
	{
	}
}
