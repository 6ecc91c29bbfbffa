/*
 * Extends the base dialog binder to bind FRPrivacy's settings section, arrow, two switches and
 * privacy text. It wires the change-settings row and the accept button to listener objects. Both
 * bind and unbind call the base version first, so the fields that BaseDialogFragment declares are
 * handled alongside these.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import common.mobile.core.ui.settings.AcceptClickListener;
import common.mobile.core.ui.settings.ChangeSettingsClickListener;

public class FRPrivacy$$ViewBinder<T extends com.weltatix.mobile.ui.settings.FRPrivacy>
		extends com.weltatix.mobile.application.BaseDialogFragment$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.frPrivacy_elSettings, "field 'elSettings'");
		target.elSettings = finder.castView(view, R.id.frPrivacy_elSettings, "field 'elSettings'");

		view = finder.findRequiredView(source, R.id.frPrivacy_ivSettingsArrow, "field 'ivArrow'");
		target.ivArrow= finder.castView(view, R.id.frPrivacy_ivSettingsArrow, "field 'ivArrow'");

		view = finder.findRequiredView(source, R.id.frPrivacy_swCampaign, "field 'swCampaign'");
		target.swCampaign= finder.castView(view, R.id.frPrivacy_swCampaign, "field 'swCampaign'");

		view = finder.findRequiredView(source, R.id.frPrivacy_swFunctionality, "field 'swFunctionality'");
		target.swFunctionality= finder.castView(view, R.id.frPrivacy_swFunctionality, "field 'swFunctionality'");

		view = finder.findRequiredView(source, R.id.frPrivacy_ttPrivacySettings, "field 'ttPrivacySettings'");
		target.ttPrivacySettings = finder.castView(view, R.id.frPrivacy_ttPrivacySettings, "field 'ttPrivacySettings'");

        // This row is only looked up to attach its listener; no field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.frPrivacy_llChangeSettings, "method 'onClickChangeSettings'");
        view.setOnClickListener(new ChangeSettingsClickListener(this, target));

		view = finder.findRequiredView(source, R.id.frPrivacy_btnAccept, "method 'onClickAccept'");
		view.setOnClickListener(new AcceptClickListener(this, target));
	}

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, and then the five fields bound here.
        super.unbind(target);
        target.elSettings = null;
        target.ivArrow = null;
        target.swCampaign = null;
        target.swFunctionality = null;
        target.ttPrivacySettings = null;
    }
}
