/*
 * Binds the twelve views of a passenger baggage row onto a PassengerSsrViewHolder's public fields
 * and attaches click listeners to its plus and minus icons. bind looks up each id in source
 * through the finder, casts the view to the field's type and stores it. unbind later sets the same
 * fields back to null, so bind must run before the holder touches its views.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import app.base.core.adapter.listener.MinusClickListener;
import app.base.core.adapter.listener.PlusClickListener;

/**
 * The type bound lets bind and unbind write the holder's public view fields on target directly,
 * with no cast of the holder itself.
 */
public class PassengerSsrInfoAdapter$PassengerSsrViewHolder$$ViewBinder<T extends PassengerSsrInfoAdapter.PassengerSsrViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each assignment looks the id up in source and then casts the view to the field's type.
        // The quoted description is what the finder reports if the view is missing or has another
        // type, so a layout lacking any of these ids fails here at bind time rather than later at
        // first use.
        target.tvNameInitials = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_tvNameInitials, "field 'tvNameInitials'"), R.id.itemExtraBaggage_tvNameInitials, "field 'tvNameInitials'");
        target.tvTotalBaggage = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_tvBaggageIcon, "field 'tvTotalBaggage'"), R.id.itemExtraBaggage_tvBaggageIcon, "field 'tvTotalBaggage'");
        target.tvStandardBaggage = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_tvStandard, "field 'tvStandardBaggage'"), R.id.itemExtraBaggage_tvStandard, "field 'tvStandardBaggage'");
        target.tvPurchasedBaggage = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_tvPurchasedBaggage, "field 'tvPurchasedBaggage'"), R.id.itemExtraBaggage_tvPurchasedBaggage, "field 'tvPurchasedBaggage'");
        target.tvStandardBaggageTitle = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_tvStandardTitle, "field 'tvStandardBaggageTitle'"), R.id.itemExtraBaggage_tvStandardTitle, "field 'tvStandardBaggageTitle'");
        target.tvPurchasedBaggageTitle = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_tvPurchasedBaggageTitle, "field 'tvPurchasedBaggageTitle'"), R.id.itemExtraBaggage_tvPurchasedBaggageTitle, "field 'tvPurchasedBaggageTitle'");
        target.llSelection = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_llSelection, "field 'llSelection'"), R.id.itemExtraBaggage_llSelection, "field 'llSelection'");
        target.tvTotalInfo = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_tvTotalInfo, "field 'tvTotalInfo'"), R.id.itemExtraBaggage_tvTotalInfo, "field 'tvTotalInfo'");
        // The plus and minus icons are fetched once into view so that one instance both fills the
        // field and receives the click listener. Their description also names the handler method,
        // for the error message.
        View view = (View) finder.findRequiredView(source, R.id.itemExtraBaggage_ivPlus, "field 'ivPlus' and method 'onPlusClick'");
        target.ivPlus = (AppCompatImageView) finder.castView(view, R.id.itemExtraBaggage_ivPlus, "field 'ivPlus'");
        // A new listener is built on each bind from this binder and the current target. Because
        // setOnClickListener keeps only one listener, rebinding a reused view replaces the earlier
        // one instead of stacking handlers.
        view.setOnClickListener(new PlusClickListener(this, target));
        target.tvQuantity = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_tvQuantity, "field 'tvQuantity'"), R.id.itemExtraBaggage_tvQuantity, "field 'tvQuantity'");
        view = (View) finder.findRequiredView(source, R.id.itemExtraBaggage_ivMinus, "field 'ivMinus' and method 'onMinusClick'");
        target.ivMinus = (AppCompatImageView) finder.castView(view, R.id.itemExtraBaggage_ivMinus, "field 'ivMinus'");
        view.setOnClickListener(new MinusClickListener(this, target));
        target.llMinusPlus = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.itemExtraBaggage_llMinusPlus, "field 'llMinusPlus'"), R.id.itemExtraBaggage_llMinusPlus, "field 'llMinusPlus'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the twelve fields set in bind so the holder drops its view references.
        // The click listeners set in bind stay attached to the views themselves.
        target.tvNameInitials = null;
        target.tvTotalBaggage = null;
        target.tvStandardBaggage = null;
        target.tvPurchasedBaggage = null;
        target.tvStandardBaggageTitle = null;
        target.tvPurchasedBaggageTitle = null;
        target.llSelection = null;
        target.tvTotalInfo = null;
        target.ivPlus = null;
        target.tvQuantity = null;
        target.ivMinus = null;
        target.llMinusPlus = null;
    }
}
