/*
 * Confirmation dialog for a miles transfer that shows the recipient name, member number, transfer
 * amount and a formatted total fare, with Agree and Cancel buttons. setUI runs first so that every
 * field exists before any text is set.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class DGMilesTransferConfirmation extends DGBase {

    private TTextView tvFullName, tvMsNo, tvAmountOfTransfer, tvTotal;

    private RelativeLayout rlTotal;

    public DGMilesTransferConfirmation(Context context, String amount, THYFare total, String fullName, String memberFfid) {
        super(context);
        setUI();
        tvFullName.setText(fullName);
        tvMsNo.setText(memberFfid);
        // The amount is shown as the raw string passed in, while the total is formatted through
        // PriceUtil.
        tvAmountOfTransfer.setText(amount);
        setTitle(Strings.getString(R.string.MileTransferConfirmation));
        setPositiveButtonText(Strings.getString(R.string.Agree));
        setNegativeButtonText(Strings.getString(R.string.Cancel));

        // The total row is always made visible here, whatever visibility the layout gives it.
        rlTotal.setVisibility(View.VISIBLE);
        tvTotal.setText(PriceUtil.getSpannableAmount(total));
    }

    private void setUI() {
        tvFullName = (TTextView) findViewById(R.id.dgMilesTransferConfirmation_tvFullName);
        tvMsNo = (TTextView) findViewById(R.id.dgMilesTransferConfirmation_tvMSNo);
        tvAmountOfTransfer = (TTextView) findViewById(R.id.dgMilesTransferConfirmation_tvAmount);
        tvTotal = (TTextView) findViewById(R.id.dgMilesTransferConfirmation_tvTotal);
        rlTotal = (RelativeLayout) findViewById(R.id.dgMilesTransferConfirmation_rlTotal);

    }


    @Override
    public int getContentLayoutId() {
        return R.layout.dg_miles_transfer_confirmation;
    }
}
