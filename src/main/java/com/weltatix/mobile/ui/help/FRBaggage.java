/*
 * Help screen on baggage delays. It inflates fr_help_baggage, shows a localized title, and opens
 * the baggage tracking page entering from the right when the tracking row is tapped.
 */
package com.weltatix.mobile.ui.help;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.weltatix.mobile.R;

import app.common.core.base.BaseFragment;
import app.common.core.util.enums.TransitionType;
import app.common.core.util.navigation.PageOptions;
import app.common.core.util.navigation.ToolbarProperties;

public class FRBaggage extends BaseFragment
{
	// UI Events
	@OnClick(R.id.frBaggage_rlBaggageTracking)
	public void onClickedBaggageTracking()
	{
		// The transition is set on the builder before build(), because the built PageOptions is
		// what showPage receives.
		PageOptions.PageBuilder pageBuilder = new PageOptions.PageBuilder(FRBaggageTracking.newInstance());
		pageBuilder.setTransition(TransitionType.ENTER_FROM_RIGHT);
		showPage(pageBuilder.build());
	}

	// Callbacks

	@Override
	public ToolbarProperties getToolbarProperties()
	{
		ToolbarProperties toolbarProperties = super.getToolbarProperties();
		toolbarProperties.setTitle(getLocalizedString(R.string.BaggageDelays));
		return toolbarProperties;
	}

	@Override
	public int getLayoutId()
	{
		// The layout must contain frBaggage_rlBaggageTracking, or the view binder fails when it
		// binds.
		return R.layout.fr_help_baggage;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}
}
