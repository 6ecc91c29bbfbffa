/*
 * Terms dialog for extra baggage with Agree and Cancel buttons. ButterKnife binds the terms text,
 * and tapping it looks up a configured URL and opens that URL in a web page fragment.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class DGExtraBaggage extends DGBase {

    @BindView(R.id.dgExtraBaggage_tvTerms)
    public TTextView tvTerms;

    public DGExtraBaggage(Context context) {
        super(context);
        // Binding must happen before tvTerms is used below, because the field stays unset until
        // bound.
        ButterKnife.bind(this);
        setPositiveButtonText(Strings.getString(R.string.Agree));
        setNegativeButtonText(Strings.getString(R.string.Cancel));
        setTitle(Strings.getString(R.string.TermsAndConditions));
        tvTerms.setText(Strings.getStringHtml(R.string.BookingTermTextHtmlAnd));
    }

    //TermsAndConditions
    @OnClick(R.id.dgExtraBaggage_tvTerms)
    public void onTermsClicked() {
        // The lookup key is fixed; when no entry is configured, the tap does nothing.
        THYWebInfo webInfo = THYAppData.getInstance().getWebUrl("XbagTermsAndConditions");
        if (webInfo == null) {
            return;
        }
        final String title = Strings.getString(R.string.TermsAndConditionsWithoutDot);
        getBaseActivity().showFragment(FRWebPage.newInstance(title, webInfo.getUrl(), true));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_extra_baggage;
    }

}
