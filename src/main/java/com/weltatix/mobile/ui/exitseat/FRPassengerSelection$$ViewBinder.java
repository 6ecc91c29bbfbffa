/*
 * Binds the passenger-selection screen's views onto the fragment's public fields by resource id
 * and wires the continue button's click handler. `bind` looks each view up as required and casts
 * it to the field's widget type. `unbind` clears the same four fields.
 */
package com.weltatix.mobile.ui.exitseat;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import core.mobile.app.ui.exitseat.ContinueClickListener;

public class FRPassengerSelection$$ViewBinder<T extends FRPassengerSelection> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.frPassengerSelection_fdvFlightDate, "field 'fdvFlightDate'");
        target.fdvFlightDate = (TFlightDateView) finder.castView(view, R.id.frPassengerSelection_fdvFlightDate, "field 'fdvFlightDate'");

        view = finder.findRequiredView(source, R.id.frPassengerSelection_llFlightDirection, "field 'llFlightDirection'");
        target.llFlightDirection = (TFlightDirectionView) finder.castView(view, R.id.frPassengerSelection_llFlightDirection, "field 'llFlightDirection'");

        view = finder.findRequiredView(source, R.id.frPassengerSelection_lvPassenger, "field 'lvPassenger'");
        target.lvPassenger = (ListView) finder.castView(view, R.id.frPassengerSelection_lvPassenger, "field 'lvPassenger'");

        // The button is looked up once and used twice: it is assigned to `btnContinue`, and the
        // same view gets a `ContinueClickListener` that receives the fragment.
        view = finder.findRequiredView(source, R.id.frPassengerSelection_btnContinue, "field 'btnContinue' and method 'onClickedContinue'");
        target.btnContinue = (TButton) finder.castView(view, R.id.frPassengerSelection_btnContinue, "field 'btnContinue'");
        view.setOnClickListener(new ContinueClickListener(this, target));
    }

    @Override
    public void unbind(T target)
    {
        // Clears the four references that `bind` set, so the fragment does not keep holding views
        // after they are released.
        target.fdvFlightDate = null;
        target.llFlightDirection = null;
        target.lvPassenger = null;
        target.btnContinue = null;
    }

}
