/*
 * Wires FRPickCreditCard to its layout. bind looks up three required views by id and casts them
 * into the fragment's public fields, then puts an AddNewClickListener on the add-new row. unbind
 * clears those fields again. The description strings name the field or method that ButterKnife
 * reports in its error when a view is missing or has the wrong type.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.core.ui.miles.AddNewClickListener;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class FRPickCreditCard$$ViewBinder<T extends FRPickCreditCard> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.llCreditCard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.frPickCreditCard_llCreditCard, "field 'llCreditCard'"), R.id.frPickCreditCard_llCreditCard, "field 'llCreditCard'");
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.frPickCreditCard_llBottom, "field 'llBottom'"), R.id.frPickCreditCard_llBottom, "field 'llBottom'");
        target.tvTotal = (TTextView) finder.castView((View) finder.findRequiredView(source, R.id.frPickCreditCard_tvTotal, "field 'tvTotal'"), R.id.frPickCreditCard_tvTotal, "field 'tvTotal'");
        ((View) finder.findRequiredView(source, R.id.frPickCreditCard_llAddNew, "method 'onClickedAddNew'")).setOnClickListener(new AddNewClickListener(this, target));
    }

    /**
     * Only the three fields are cleared here; the click listener set in bind stays on its view.
     */
    @Override
    public void unbind(T target) {
        target.llCreditCard = null;
        target.llBottom = null;
        target.tvTotal = null;
    }
}
