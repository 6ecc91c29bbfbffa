/*
 * Binds the permissions form's views into the fields of an FRPermissions target, and unbinds them
 * again. bind finds each view by its id through the Finder, casts it to the type of the target
 * field and stores it there. The terms text and the confirm button also get click listeners built
 * from this binder and the target. unbind nulls the same eight fields. So bind must run before the
 * fragment reads these fields, and unbind only after it stops using them.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import common.mobile.core.ui.settings.ConfirmViewClickListener;
import common.mobile.core.ui.settings.TermsViewClickListener;

public class FRPermissions$$ViewBinder<T extends com.weltatix.mobile.ui.settings.FRPermissions>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target, Object source) {
		// One local view is reused for every lookup, because each lookup is finished before the
		// next one starts.
		View view;
		view = finder.findRequiredView(source, R.id.frPermissions_etName, "field 'etName'");
		target.etName = finder.castView(view, R.id.frPermissions_etName, "field 'etName'");

		view = finder.findRequiredView(source, R.id.frPermissions_etSurname, "field 'etSurname'");
		target.etSurname = finder.castView(view, R.id.frPermissions_etSurname, "field 'etSurname'");

		view = finder.findRequiredView(source, R.id.frPermissions_etEmail, "field 'etEmail'");
		target.etEmail = finder.castView(view, R.id.frPermissions_etEmail, "field 'etEmail'");

		view = finder.findRequiredView(source, R.id.frPermissions_tilName, "field 'tilName'");
		target.tilName= finder.castView(view, R.id.frPermissions_tilName, "field 'tilName'");

		view = finder.findRequiredView(source, R.id.frPermissions_tilSurname, "field 'tilSurname'");
		target.tilSurname= finder.castView(view, R.id.frPermissions_tilSurname, "field 'tilSurname'");

		view = finder.findRequiredView(source, R.id.frPermissions_tilEmail, "field 'tilEmail'");
		target.tilEmail = finder.castView(view, R.id.frPermissions_tilEmail, "field 'tilEmail'");

		// The description names both the field and the method, because this view also gets a click
		// listener below.
		view = finder.findRequiredView(source, R.id.frPermissions_tvTerms, "field 'tvTerms' and method 'onClickedTerms'");
		target.tvTerms = finder.castView(view, R.id.frPermissions_tvTerms, "field 'tvTerms'");
		// The listener is attached to the view just found, so the terms text is both stored and
		// clickable.
		view.setOnClickListener(new TermsViewClickListener(this, target));

		view = finder.findRequiredView(source, R.id.frPermissions_btnPositive, "field 'btnPositive' and method 'onClickedConfirm'");
		target.btnPositive = finder.castView(view, R.id.frPermissions_btnPositive, "field 'btnPositive'");
		// The confirm button is wired the same way as the terms text, with its own listener type.
		view.setOnClickListener(new ConfirmViewClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the click listeners set in bind stay on the
		// views.
		target.etName = null;
		target.etSurname = null;
		target.etEmail = null;
		target.tilName = null;
		target.tilSurname = null;
		target.tilEmail = null;
		target.tvTerms = null;
		target.btnPositive = null;
	}
}
