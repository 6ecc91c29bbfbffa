/*
 * Connects the views of FRPaymentDetail's layout to its public fields and attaches the listeners
 * for the two payment check boxes and the continue button. bind does this in one pass: for each
 * view it looks up the id in source, casts the view to the field's type and stores it on target.
 * unbind later sets the same fields back to null. The listeners are built with this binder and the
 * target, so their callbacks reach the fragment's handler methods.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.CVTaxLayout;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import app.mobile.core.page.miles.ContinueClickListener;
import app.mobile.core.page.miles.MilesCheckedListener;
import app.mobile.core.page.miles.MoneyCheckedListener;

/**
 * Generic over T so the binder also works for subclasses of FRPaymentDetail; it assigns the fields
 * directly, so they have to stay non-private.
 */
public class FRPaymentDetail$$ViewBinder<T extends FRPaymentDetail> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails for a missing id, and the quoted description names the field in
        // that error, so every id used here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_imTaxArrow, "field 'imTaxArrow'");
        // castView converts the found view to the field's declared type and reports the same
        // description if the view has a different type.
        target.imTaxArrow = (ImageView) finder.castView(view, R.id.frMilesPaymentDetail_imTaxArrow, "field 'imTaxArrow'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_llTaxLayout, "field 'llTaxLayout'");
        target.llTaxLayout = (CVTaxLayout) finder.castView(view, R.id.frMilesPaymentDetail_llTaxLayout, "field 'llTaxLayout'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvTotal, "field 'tvTotal'");
        target.tvTotal = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvTotal, "field 'tvTotal'");
        // The description names both a field and a method because this view is stored and also
        // gets a check listener below.
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_cbMoney, "field 'cbMoney' and method 'onMoneyCheckedChanged'");
        target.cbMoney = (TCheckBox) finder.castView(view, R.id.frMilesPaymentDetail_cbMoney, "field 'cbMoney'");
        ((CompoundButton) view).setOnCheckedChangeListener(new MoneyCheckedListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_cbMiles, "field 'cbMiles' and method 'onMilesCheckedChanged'");
        target.cbMiles = (TCheckBox) finder.castView(view, R.id.frMilesPaymentDetail_cbMiles, "field 'cbMiles'");
        ((CompoundButton) view).setOnCheckedChangeListener(new MilesCheckedListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvMiles, "field 'tvMiles'");
        target.tvMiles = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvMiles, "field 'tvMiles'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvMoneyMiles, "field 'tvMoneyPlusMiles'");
        target.tvMoneyPlusMiles = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvMoneyMiles, "field 'tvMoneyPlusMiles'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvMoney, "field 'tvMoney'");
        target.tvMoney = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvMoney, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvPassengerCount, "field 'tvPassengerCount'");
        target.tvPassengerCount = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvPassengerCount, "field 'tvPassengerCount'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvMoneyPlus, "field 'tvMoneyPlus'");
        target.tvMoneyPlus = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvMoneyPlus, "field 'tvMoneyPlus'");
        // Only the view is bound here; the fragment sets the list's adapter and layout manager in
        // onViewCreated.
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_rvFlights, "field 'rvFlights'");
        target.rvFlights = (RecyclerView) finder.castView(view, R.id.frMilesPaymentDetail_rvFlights, "field 'rvFlights'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_llPrice, "field 'llPrice'");
        target.llPrice = (LinearLayout) finder.castView(view, R.id.frMilesPaymentDetail_llPrice, "field 'llPrice'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_llMoneyPrice, "field 'llMoneyPrice'");
        target.llMoneyPrice = (LinearLayout) finder.castView(view, R.id.frMilesPaymentDetail_llMoneyPrice, "field 'llMoneyPrice'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvPayMoney, "field 'tvPayMoney'");
        target.tvPayMoney = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvPayMoney, "field 'tvPayMoney'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvPayMile, "field 'tvPayMile'");
        target.tvPayMile = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvPayMile, "field 'tvPayMile'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_llMoneyHolder, "field 'llMoneyHolder'");
        target.llMoneyHolder = (LinearLayout) finder.castView(view, R.id.frMilesPaymentDetail_llMoneyHolder, "field 'llMoneyHolder'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_llMilesHolder, "field 'llMilesHolder'");
        target.llMilesHolder = (LinearLayout) finder.castView(view, R.id.frMilesPaymentDetail_llMilesHolder, "field 'llMilesHolder'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvMoneyWarning, "field 'tvMoneyWarning'");
        target.tvMoneyWarning = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvMoneyWarning, "field 'tvMoneyWarning'");
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_tvMilesWarning, "field 'tvMilesWarning'");
        target.tvMilesWarning = (TTextView) finder.castView(view, R.id.frMilesPaymentDetail_tvMilesWarning, "field 'tvMilesWarning'");
        // The continue button is looked up only to attach its click listener; no field keeps a
        // reference to it.
        view = (View) finder.findRequiredView(source, R.id.frMilesPaymentDetail_btnContinue, "method 'onClickedContinue'");
        // The click listener gets the target, so a tap runs the fragment's onClickedContinue.
        view.setOnClickListener(new ContinueClickListener(this, target));
    }

    @Override
    public void unbind(T target)
    {
        // Clears all 19 fields that bind assigned, so the fragment keeps no view references after
        // unbinding; the listeners stay on the views themselves.
        target.imTaxArrow = null;
        target.llTaxLayout = null;
        target.tvTotal = null;
        target.cbMoney = null;
        target.cbMiles = null;
        target.tvMiles = null;
        target.tvMoneyPlusMiles = null;
        target.tvMoney = null;
        target.tvPassengerCount = null;
        target.tvMoneyPlus = null;
        target.rvFlights = null;
        target.llPrice = null;
        target.llMoneyPrice = null;
        target.tvPayMoney = null;
        target.tvPayMile = null;
        target.llMoneyHolder = null;
        target.llMilesHolder = null;
        target.tvMoneyWarning = null;
        target.tvMilesWarning = null;
    }
}
