/*
 * Connects the multi-city cabin option dialog's views to its fields and click handlers. bind lets
 * the base dialog binder run first. It then looks up seven views by id and casts each one to its
 * field type. Click listeners built from this binder and the target go on the search button, the
 * fare rules row and the close icon. unbind clears the seven fields after the base cleanup.
 */
package com.weltatix.mobile.ui.booking.multicity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment$$ViewBinder;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import app.mobile.core.ui.booking.multicity.CloseClickListener;
import app.mobile.core.ui.booking.multicity.FareRulesClickListener;
import app.mobile.core.ui.booking.multicity.SearchClickListener;

public class FRMultiCityCabinOption$$ViewBinder<T extends FRMultiCityCabinOption> extends BaseDialogFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each findRequiredView call fails with its description string when the id is missing, so
        // the dialog's layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.frCabinOption_lvFlight, "field 'lvFlight'");
        target.lvFlight = finder.castView(view, R.id.frCabinOption_lvFlight, "field 'lvFlight'");
        view = finder.findRequiredView(source, R.id.frCabinOption_btnSearch, "field 'btnSearch' and method 'onClickedSearch'");
        target.btnSearch = finder.castView(view, R.id.frCabinOption_btnSearch, "field 'btnSearch'");
        // The listener is set on the view just found; the description names onClickedSearch as the
        // handler.
        view.setOnClickListener(new SearchClickListener(this, target));
        view = finder.findRequiredView(source, R.id.frCabinOption_ivDescription, "field 'ivDescription'");
        target.ivDescription = finder.castView(view, R.id.frCabinOption_ivDescription, "field 'ivDescription'");
        view = finder.findRequiredView(source, R.id.frCabinOption_tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.frCabinOption_tvDescription, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.frCabinOption_tvFareRules, "field 'tvFareRules'");
        target.tvFareRules = finder.castView(view, R.id.frCabinOption_tvFareRules, "field 'tvFareRules'");
        view = finder.findRequiredView(source, R.id.frCabinOption_llFareRules, "field 'llFareRules' and method 'onClickedFareRules'");
        target.llFareRules = finder.castView(view, R.id.frCabinOption_llFareRules, "field 'llFareRules'");
        // The listener goes on the llFareRules container, not on tvFareRules inside it; the
        // description names onClickedFareRules.
        view.setOnClickListener(new FareRulesClickListener(this, target));
        view = finder.findRequiredView(source, R.id.frCabinOption_rlDescription, "field 'rlDescription'");
        target.rlDescription = finder.castView(view, R.id.frCabinOption_rlDescription, "field 'rlDescription'");
        // The close icon is looked up only to attach the listener for onClickedCloss. No field is
        // kept for it, which is why unbind has nothing to clear for this view.
        view = finder.findRequiredView(source, R.id.frCabinOption_ivClose, "method 'onClickedCloss'");
        view.setOnClickListener(new CloseClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only fields are nulled; the listeners set in bind remain on their views.
        target.lvFlight = null;
        target.btnSearch = null;
        target.ivDescription = null;
        target.tvDescription = null;
        target.tvFareRules = null;
        target.llFareRules = null;
        target.rlDescription = null;
    }
}
