/*
 * Lists the installment options from a card-info response in a vertical RecyclerView with a custom
 * divider drawable. On creation it also sends one named GTM event, but only when the page data is
 * a business-upgrade reissue and a user is logged in.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.InstallmentOptionsListAdapter;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.GetCardInfoResponse;
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;

public class DGInstallmentOptions extends DGBase {

    private RecyclerView lvInstallment;

    private InstallmentOptionsListAdapter adapter;

    public DGInstallmentOptions(Context context, GetCardInfoResponse getCardInfoResponse) {
        super(context);
        setTitle(R.string.InstallmentOptions);

        lvInstallment = findViewById(R.id.dgInstallmentOptions_lvInstallment);

        // Requires a response that carries installment options info, because it is read without a
        // null check.
        adapter = new InstallmentOptionsListAdapter(getContext(), getCardInfoResponse.getInstallmentOptionsInfo().getInstallmentItemList());

        SimpleDividerItemDecoration dividerItemDecoration = new SimpleDividerItemDecoration(getContext());
        dividerItemDecoration.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_recyclerview_divider));
        lvInstallment.addItemDecoration(dividerItemDecoration);

        lvInstallment.setNestedScrollingEnabled(true);
        lvInstallment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        lvInstallment.setAdapter(adapter);

        // getPageData is cast to BasePage, so it must be a BasePage or null, and null skips the
        // event.
        sendGTMEventByType((BasePage) getPageData());

    }

    private void sendGTMEventByType(BasePage pageData) {
        if (pageData != null) {
            // Both conditions are required: any other reissue type, or no login info, sends
            // nothing.
            if (pageData.getReissueType() == ReissueType.BUSSINESS_UPGRADE && THYApp.getInstance().getLoginInfo() != null) {
                sendGTMEvent("Miles_Smiles_My_Reservation_Selected_Flight_Business_Upgrade_Payment_New_Credit_Card_Instalment_Options");
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_installment_options;
    }
}
