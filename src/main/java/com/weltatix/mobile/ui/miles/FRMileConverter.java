/*
 * Converts status miles into bonus miles through a calculate-then-confirm flow. Creating the view
 * requests the maximum convertible amount, which onResponse stores in maxConvertMiles. In
 * CALCULATE mode a convert click checks the typed status miles against that maximum and requests
 * the bonus amount; the reply fills the bonus field and switches to CONVERT mode. In CONVERT mode
 * a click shows a confirmation dialog whose listener receives this fragment, and a convert reply
 * shows an info dialog whose listener also receives it. Editing the status field returns to
 * CALCULATE.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetCalculateConvertingMilesRequest;
import com.weltatix.mobile.network.requests.GetMaxExchangeMileRequest;
import com.weltatix.mobile.network.responses.GetCalculateConvertingMilesResponse;
import com.weltatix.mobile.network.responses.GetConvertMilesResponse;
import com.weltatix.mobile.network.responses.GetMaxExhangeMileResponse;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

import core.client.app.base.BaseFragment;
import core.client.app.dialog.BaseDialog;
import core.client.app.dialog.ConfirmDialog;
import core.client.app.dialog.InfoDialog;
import core.client.app.ui.miles.CalculatorPageData;
import core.client.app.ui.miles.ConvertCompletedListener;
import core.client.app.ui.miles.ConvertConfirmListener;
import core.client.app.util.AlertUtils;
import core.client.app.util.StringResolver;
import core.client.app.util.navigation.Page;
import core.client.app.util.navigation.ToolbarProperties;

import d.g.a.k;

public class FRMileConverter extends BaseFragment
{
    @Bind(R.id.frMilesConverter_etStatus)
    public TEdittext etStatus;
    @Bind(R.id.frMilesConverter_etBonus)
    public TEdittext etBonus;
    @Bind(R.id.frMilesConverter_btnConvert)
    public TButton btnConvert;
    @Bind(R.id.frMilesConverter_tiStatus)
    public TTextInput tiStatus;
    @Bind(R.id.frMilesConverter_tiBonus)
    public TTextInput tiBonus;

    /**
     * 0 until the maximum reply arrives, and while it is 0 any positive typed amount fails the
     * limit check in onClickedConvert.
     */
    public int maxConvertMiles;
    /**
     * Only a calculation reply sets CONVERT, and any edit of the status field sets CALCULATE
     * again.
     */
    public ConvertMode mode = ConvertMode.CALCULATE;
    public CalculatorPageData pageModel;

    // Lets listeners of this screen navigate on its behalf
    public static void navigate(FRMileConverter converter, Page page)
    {
        converter.showPage(page);
    }

    public static FRMileConverter newInstance()
    {
        Bundle bundle = new Bundle();
        FRMileConverter fr = new FRMileConverter();
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_miles_miles_converter;
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(resolveString(R.string.ConvertMill));
        return properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        pageModel = (CalculatorPageData) getPageData();
        pageModel.setTransactionDirectionType(TransactionDirectionType.MILES_CONVERTER);
        etStatus.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                // An edit makes the shown bonus stale, so the next click recalculates instead of
                // converting.
                mode = ConvertMode.CALCULATE;
                btnConvert.setText(resolveString(R.string.CalculateMil));
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
            }
        });
        // The maximum is requested once each time the view is created.
        GetMaxExchangeMileRequest request = new GetMaxExchangeMileRequest();
        enqueue(request);
    }

    @OnClick(R.id.frMilesConverter_btnConvert)
    public void onClickedConvert()
    {
        // Blank status input makes the click do nothing, in either mode.
        if (TextUtils.isEmpty(etStatus.getText().toString().trim())) return;
        switch (mode)
        {
            case CALCULATE:
                long statusMiles;
                try
                {
                    // Dots are removed before parsing, so "12.500" is read as 12500.
                    statusMiles = Long.parseLong(etStatus.getText().toString().trim().replace(".", ""));
                }
                catch (NumberFormatException e)
                {
                    // Text that cannot be parsed counts as above any limit, so it gets the warning
                    // and no request is sent.
                    statusMiles = Long.MAX_VALUE;
                }
                // Example: with a maximum of 10000, "12.500" parses to 12500, which is above the
                // limit, so the warning shows 10000 and no request is sent.
                if (statusMiles > maxConvertMiles)
                {
                    AlertUtils.showWarning(getContext(), resolveString(R.string.MaxConverStatuMilesAnd, maxConvertMiles));
                    break;
                }
                GetCalculateConvertingMilesRequest request = new GetCalculateConvertingMilesRequest();
                // The request carries the raw text with any dots, unlike the parsed value used in
                // the check above.
                request.setStatusMil(etStatus.getText().toString());
                enqueue(request);
                break;

            case CONVERT:
                ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setTitle(StringResolver.getString(R.string.Warning));
                dialog.setConfirmText(resolveString(R.string.Ok));
                dialog.setCancelText(resolveString(R.string.Cancel));
                dialog.setContentText(resolveString(R.string.ConvertMilesConfirmationPopUpAnd, etBonus.getText().toString(), etStatus.getText().toString()));
                // The confirm listener is given this fragment and the dialog.
                dialog.setOnConfirmListener(new ConvertConfirmListener(this, dialog));
                dialog.show();
                break;
        }
    }

    @k
    public void onResponse(GetCalculateConvertingMilesResponse response)
    {
        // The int result becomes the bonus field text, for example 2500 becomes "2500".
        String bonus = Integer.toString(response.getResultInfo().getResult());
        etBonus.setText(bonus);
        btnConvert.setText(resolveString(R.string.Convert));
        mode = ConvertMode.CONVERT;
    }

    @k
    public void onResponse(GetConvertMilesResponse response)
    {
        // The page data gets the status amount without dots, so "12.500" is stored as "12500".
        pageModel.setMile(etStatus.getText().toString().replace(".", ""));
        BaseDialog dialog = new InfoDialog(getContext());
        dialog.setButtonText(resolveString(R.string.Ok));
        // The completion listener receives this fragment, so it can act on the screen after the
        // user closes the dialog.
        dialog.setOnButtonClickListener(new ConvertCompletedListener(this));
        dialog.show();
    }

    @k
    public void onResponse(GetMaxExhangeMileResponse response)
    {
        if (response != null && response.getResultInfo() != null)
        {
            // Math.abs makes a negative result positive, for example -5000 becomes a limit of
            // 5000.
            maxConvertMiles = Math.abs(response.getResultInfo().getResult());
        }
    }

    @OnClick(R.id.frMilesConverter_tvTermsConditions)
    public void onClickedTerms()
    {
        // Opens the content page keyed "UserAgreement" under the terms and conditions title.
        showContentPage("UserAgreement", resolveString(R.string.TermsAndConditionsTitle));
    }

    @Override
    public String getAnalyticsScreenName()
    {

        return "Miles_Smiles_My_Miles_Transactions_Convert_Miles";
    }

    /**
     * The two button states: CALCULATE asks for the bonus amount, and CONVERT asks the user to
     * confirm the conversion.
     */
    public enum ConvertMode
    {
        CALCULATE,
        CONVERT
    }
}
