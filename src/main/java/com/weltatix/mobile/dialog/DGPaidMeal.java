/*
 * Shows a paid-meal terms dialog with Agree and Cancel buttons and HTML terms text. Tapping the
 * text opens the web page stored under the PaidMealTermsAndConditions key in an FRWebPage.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.widget.TTextView;

import core.shared.base.dialog.BaseDialog;
import core.shared.base.manager.WebInfoManager;
import core.shared.base.util.StringResolver;

/**
 * Paid Meals icin hazirlanan diolog.
 */

public class DGPaidMeal extends BaseDialog {

    @Bind(R.id.dgPaidMeal_tvTerms)
    public TTextView tvTerms;

    public DGPaidMeal(Context context) {
        super(context);
        // Must run before tvTerms is used below, because the field is only filled by binding.
        ButterKnife.bind(this);
        setPositiveButtonText(StringResolver.getString(R.string.Agree));
        setNegativeButtonText(StringResolver.getString(R.string.Cancel));
        setTitle(StringResolver.getString(R.string.TermsAndConditions));
        tvTerms.setText(StringResolver.getHtml(R.string.BookingTermTextHtmlAnd));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dg_paid_meal;
    }

    @OnClick(R.id.dgPaidMeal_tvTerms)
    public void onTermsClicked() {
        THYWebInfo webInfo = WebInfoManager.getInstance().getWebInfo("PaidMealTermsAndConditions");
        // If no web info is stored for that key, the tap does nothing.
        if (webInfo == null) return;
        String title = StringResolver.getString(R.string.TermsAndConditionsWithoutDot);
        getBaseActivity().showFragment((b.l.a.d_2) FRWebPage.newInstance(title, webInfo.getUrl(),
                true));
    }
}
