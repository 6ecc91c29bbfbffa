/*
 * Attaches the cabin-selection dialog's views and click listeners to its public fields, after the
 * base dialog binder has bound its own fields, and clears those fields again on unbind. The search
 * button is looked up once, and that one view serves as both the field value and the click source.
 * The close icon gets only a listener and no field.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment$$ViewBinder;
import com.weltatix.mobile.widget.TButton;

import app.client.core.screens.miles.CloseClickListener;
import app.client.core.screens.miles.SearchClickListener;

public class FRCabinSelection$$ViewBinder<T extends FRCabinSelection> extends BaseDialogFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so the fields declared by BaseDialogFragment are filled
        // before this class's own fields.
        super.bind(finder, target, source);
        target.rlErrorLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.frCabinOption_rlDescription, "field 'rlErrorLayout'"), R.id.frCabinOption_rlDescription, "field 'rlErrorLayout'");
        target.lvFlight = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.frCabinOption_lvFlight, "field 'lvFlight'"), R.id.frCabinOption_lvFlight, "field 'lvFlight'");
        // This description names both the field and the handler, so the error findRequiredView
        // throws for a missing view points at both of them.
        View view = (View) finder.findRequiredView(source, R.id.frCabinOption_btnSearch, "field 'btnSearch' and method 'onClickedSearch'");
        target.btnSearch = (TButton) finder.castView(view, R.id.frCabinOption_btnSearch, "field 'btnSearch'");
        view.setOnClickListener(new SearchClickListener(this, target));
        // The close icon has no field in the fragment, which is why unbind clears only the three
        // fields.
        view = (View) finder.findRequiredView(source, R.id.frCabinOption_ivClose, "method 'onClickedCloss'");
        view.setOnClickListener(new CloseClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind stay on their views.
        super.unbind(target);
        target.rlErrorLayout = null;
        target.lvFlight = null;
        target.btnSearch = null;
    }
}
