/*
 * Connects DGPaidMeal's terms text view: bind finds the required view in source, stores it in
 * tvTerms and attaches a click listener built from this binder and the dialog. Unbind clears the
 * field so the dialog no longer holds the view.
 */
package com.weltatix.mobile.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import core.shared.base.dialog.DGPaidMealTermsClickListener;

public class DGPaidMeal$$ViewBinder<T extends DGPaidMeal> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with this description if the layout lacks the id.
        view = finder.findRequiredView(source, R.id.dgPaidMeal_tvTerms, "field 'tvTerms' and method 'onTermsClicked'");
        target.tvTerms = finder.castView(view, R.id.dgPaidMeal_tvTerms, "field 'tvTerms'");
        view.setOnClickListener(new DGPaidMealTermsClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvTerms = null;
    }
}
