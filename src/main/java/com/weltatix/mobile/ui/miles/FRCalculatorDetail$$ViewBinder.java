/*
 * Binds the calculator result screen's views to the public fields of FRCalculatorDetail and
 * attaches the checked-change listeners for the business and economy checkboxes. The class
 * implements ViewBinder directly and calls no parent binder, so only the fields declared in
 * FRCalculatorDetail are bound. Each lookup goes through findRequiredView, so inflating a layout
 * that lacks any of these ids fails at bind time. unbind nulls every bound field but leaves the
 * listeners on the views.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import app.client.core.screens.miles.BusinessCheckedListener;
import app.client.core.screens.miles.EconomyCheckedListener;

public class FRCalculatorDetail$$ViewBinder<T extends FRCalculatorDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks that the view found for this id really is a TFlightDateView, and reports
        // the field name if it is not.
        target.fdvDeparture = (TFlightDateView) finder.castView((View) finder.findRequiredView(source, R.id.frCalculatorDetail_fdvDeparture, "field 'fdvDeparture'"), R.id.frCalculatorDetail_fdvDeparture, "field 'fdvDeparture'");
        target.fdvReturn = (TFlightDateView) finder.castView((View) finder.findRequiredView(source, R.id.frCalculatorDetail_fdvReturn, "field 'fdvReturn'"), R.id.frCalculatorDetail_fdvReturn, "field 'fdvReturn'");
        target.lvList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.frCalculatorDetail_lvList, "field 'lvList'"), R.id.frCalculatorDetail_lvList, "field 'lvList'");
        target.tvDepartureAirportCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.frCalculatorDetail_tvDepartureAirportCode, "field 'tvDepartureAirportCode'"), R.id.frCalculatorDetail_tvDepartureAirportCode, "field 'tvDepartureAirportCode'");
        target.tvDepartureAirportName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.frCalculatorDetail_tvDepartureAirportName, "field 'tvDepartureAirportName'"), R.id.frCalculatorDetail_tvDepartureAirportName, "field 'tvDepartureAirportName'");
        target.tvArrivalAirportCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.frCalculatorDetail_tvArrivalAirportCode, "field 'tvArrivalAirportCode'"), R.id.frCalculatorDetail_tvArrivalAirportCode, "field 'tvArrivalAirportCode'");
        target.tvArrivalAirportName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.frCalculatorDetail_tvArrivalAirportName, "field 'tvArrivalAirportName'"), R.id.frCalculatorDetail_tvArrivalAirportName, "field 'tvArrivalAirportName'");
        View view;
        // The checkbox view is fetched once and reused, first for the field and then as the
        // CompoundButton that receives the listener.
        view = (View) finder.findRequiredView(source, R.id.frCalculatorDetail_cbBusiness, "field 'cbBusiness' and method 'onCheckedBusiness'");
        target.cbBusiness = (TCheckBox) finder.castView(view, R.id.frCalculatorDetail_cbBusiness, "field 'cbBusiness'");
        ((CompoundButton) view).setOnCheckedChangeListener(new BusinessCheckedListener(this, target));
        // The listeners are attached here, during binding, which comes before onViewCreated calls
        // setChecked on both boxes.
        view = (View) finder.findRequiredView(source, R.id.frCalculatorDetail_cbEconomy, "field 'cbEconomy' and method 'onCheckedEconomy'");
        target.cbEconomy = (TCheckBox) finder.castView(view, R.id.frCalculatorDetail_cbEconomy, "field 'cbEconomy'");
        ((CompoundButton) view).setOnCheckedChangeListener(new EconomyCheckedListener(this, target));
        // This field is bound to an id with the frMilesCalculator prefix rather than
        // frCalculatorDetail, so the detail layout must contain that id.
        target.llCheckbox =(LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.frMilesCalculator_llPassengerImage, "field 'llCheckbox'"), R.id.frMilesCalculator_llPassengerImage, "field 'llCheckbox'");
        // This view stays a plain View with no castView, because the field is declared as View.
        target.ivLine = (View) finder.findRequiredView(source, R.id.frCalculatorDetail_ivLine, "field 'ivLine'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field releases the view references once the view is gone; the
        // fields must not be used after this.
        target.fdvDeparture = null;
        target.fdvReturn = null;
        target.lvList = null;
        target.tvDepartureAirportCode = null;
        target.tvDepartureAirportName = null;
        target.tvArrivalAirportCode = null;
        target.tvArrivalAirportName = null;
        target.cbBusiness = null;
        target.cbEconomy = null;
        target.llCheckbox =null;
        target.ivLine = null;
    }
}
