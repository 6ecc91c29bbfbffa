/*
 * Dialog listing EMD codes for a refund, with a share button that mails the codes as text and an
 * optional button that opens a refund form in a web page fragment. The one-argument constructor
 * sets only the title and the OK label. The list constructor also wires the list, both buttons and
 * an OK handler that posts an OtpEvent with false on the bus before it dismisses the dialog.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.EMDCodeRecyclerView;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.THYEMDInfo;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.model.OtpEvent;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TButton;

import java.util.ArrayList;

public class DGEMDCode extends DGBase {

    public DGEMDCode(Context context) {
        super(context);

        setTitle(Strings.getString(R.string.EMDCodeRefundTitle));
        setPositiveButtonText(Strings.getString(R.string.Ok));
    }

    public DGEMDCode(Context context, final ArrayList<THYEMDInfo> emdCodeList, final String refundFormUrl) {
        super(context);
        setTitle(Strings.getString(R.string.EMDCodeRefundTitle));
        setPositiveButtonText(Strings.getString(R.string.Ok));


        RecyclerView rvEMDCode = findViewById(R.id.dgEmd_rv);
        rvEMDCode.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEMDCode.setNestedScrollingEnabled(true);

        EMDCodeRecyclerView emdCodeRv = new EMDCodeRecyclerView(getContext(), emdCodeList);
        rvEMDCode.setAdapter(emdCodeRv);
        final TButton tbtnShare = findViewById(R.id.dgEmd_btnShare);
        final TButton tbtnOpenForm = findViewById(R.id.dgEmd_btnOpenForm);
        tbtnShare.setOnClickListener(view -> startShareIntent(emdCodeList));
        // The form button is shown only when a URL is supplied; a null or empty URL hides it.
        Utils.setViewVisibility(tbtnOpenForm, !TextUtils.isEmpty(refundFormUrl));
        tbtnOpenForm.setOnClickListener(view -> showRefundForm(refundFormUrl));

        // This replaces the positive click handler so that closing also posts OtpEvent(false), and
        // the event is posted before dismiss runs.
        btnPositive.setOnClickListener(view -> {
            BusProvider.post(new OtpEvent(false));
            dismiss();
        });
    }


    /**
     * Joins each code's EMD number with a trailing newline, so codes A and B give "A\nB\n". A null
     * or empty list returns null, which then becomes the mail body extra.
     */
    private String codeListToString(ArrayList<THYEMDInfo> eList) {
        if (eList == null || eList.isEmpty()) {
            return null;
        }

        String text = "";
        for (THYEMDInfo code : eList) {
            text = text + code.getEmdNumber() + "\n";
        }
        return text;
    }

    private void showRefundForm(String refundFormUrl) {

        final String title = Strings.getString(R.string.RefundFormTitle);
        getBaseActivity().showFragment(FRWebPage.newInstance(title, refundFormUrl, true));
    }

    private void startShareIntent(ArrayList<THYEMDInfo> eList) {
        // A mailto URI with no recipient limits ACTION_SENDTO to mail apps, and the chooser lets
        // the user pick one.
        final Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        // The subject is looked up with the literal key EMD rather than a resource id.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, Strings.getString("EMD"));
        sendIntent.putExtra(Intent.EXTRA_TEXT, codeListToString(eList));
        getContext().startActivity(Intent.createChooser(sendIntent, Strings.getString(R.string.Email)));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_emd_code;
    }
}
