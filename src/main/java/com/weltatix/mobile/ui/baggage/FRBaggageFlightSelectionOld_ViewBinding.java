/*
 * ButterKnife Unbinder for FRBaggageFlightSelectionOld. The constructor looks up the terms
 * checkbox, terms text and terms container and stores them on the target's fields. It wires
 * check-change and click listeners that forward to the target's handler methods, and keeps each
 * view that got a listener. unbind() then clears the target's fields and removes those listeners,
 * so the views no longer reference the target. It must be called once, after the constructor; a
 * second call throws.
 */
package com.weltatix.mobile.ui.baggage;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public class FRBaggageFlightSelectionOld_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks this binding as cleared.
     */
    private FRBaggageFlightSelectionOld target;
    private View cbTermsView;
    private View seePackagesView;
    private View continueView;
    private View changeOfferView;

    public FRBaggageFlightSelectionOld_ViewBinding(final FRBaggageFlightSelectionOld target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from source. The quoted text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ancillary_cbTerms, "field 'cbTerms' and method 'onCheckedChanged'");
        // castView checks that the found view is a TCheckBox and throws, using the same
        // description, if it is not.
        target.cbTerms = Utils.castView(view, R.id.ancillary_cbTerms, "field 'cbTerms'", TCheckBox.class);
        // Kept only so unbind can detach the check-change listener.
        cbTermsView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(
                    CompoundButton p0,
                    boolean p1
            ) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // tvTerms and terms need no listener, so no view reference is kept for them.
        target.tvTerms = Utils.findRequiredViewAsType(source, R.id.ancillary_tvTerms, "field 'tvTerms'", TTextView.class);
        target.terms = Utils.findRequiredViewAsType(source, R.id.llAncillary_terms, "field 'terms'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.clPackageOffers_btnSeePackages, "method 'onSeePackagesClick'");
        seePackagesView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a double tap triggers onSeePackagesClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeePackagesClick();
            }
        });
        // The continue button and the change-offer layout below follow the same pattern: a
        // required lookup, a saved view, and a debounced forward to one target method.
        view = Utils.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickedContinue'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClickedContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.clChangeOfferLayout, "method 'changeOfferSelection'");
        changeOfferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.changeOfferSelection();
            }
        });
    }

    @Override
    public void unbind() {
        FRBaggageFlightSelectionOld target = this.target;
        // A second unbind throws IllegalStateException instead of failing with a null pointer on
        // the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a later call hits the check above even if clearing the
        // views below throws.
        this.target = null;
        target.cbTerms = null;
        target.tvTerms = null;
        target.terms = null;
        ((CompoundButton) cbTermsView).setOnCheckedChangeListener(null);
        cbTermsView = null;
        seePackagesView.setOnClickListener(null);
        seePackagesView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        changeOfferView.setOnClickListener(null);
        changeOfferView = null;
    }
}
