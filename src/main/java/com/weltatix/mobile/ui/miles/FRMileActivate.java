/*
 * Lets the user reactivate expired miles in two steps with a single button. The typed amount goes
 * through an input filter bounded by 1 and maxMiles, and each value change returns the button to
 * calculate mode. In calculate mode a click sends a price request with the amount and remembers it
 * in requestedMile. onResponse stores the base fare in the shared page data, shows it and switches
 * to pay mode, but only if the field still holds the requested amount. In pay mode a click fills
 * the page data with the member number, amount and operation type, then opens the payment method
 * page.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetCalculateMileOperationRequest;
import com.weltatix.mobile.network.responses.GetCalculateMileOperationResponse;
import com.weltatix.mobile.ui.miles.util.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import core.client.app.base.BaseFragment;
import core.client.app.ui.miles.CalculatorPageData;
import core.client.app.util.AlertUtils;
import core.client.app.util.AmountFormatter;
import core.client.app.util.MinMaxInputFilter;
import core.client.app.util.enums.FontWeight;
import core.client.app.util.enums.TransitionType;
import core.client.app.util.navigation.Page.PageBuilder;
import core.client.app.util.navigation.ToolbarProperties;

import d.g.a.k;

public class FRMileActivate extends BaseFragment
{
    /**
     * Page data from getPageData; the amount, fare and member number are written into it before
     * the payment page is shown.
     */
    public CalculatorPageData pageModel;

    @Bind(R.id.frActivate_etAmount)
    public TEdittext etAmount;
    @Bind(R.id.frActivate_etYourMiles)
    public TEdittext etYourMiles;
    @Bind(R.id.frActivate_tilAmount)
    public TTextInput tilAmount;
    @Bind(R.id.frActivate_btnPay)
    public TButton btnPay;
    @Bind(R.id.frPurchasing_tvTotal)
    public TTextView tvTotal;

    /**
     * Upper bound for the amount filter; 0 disables the amount field instead.
     */
    public long maxMiles;
    /**
     * true means the next valid click asks for a price; false means it goes on to payment. Every
     * value change sets it back to true.
     */
    public boolean calculateMode = true;

    private static final String ARG_MAX_MILES = "maxMiles";

    /** Amount sent with the latest price request. */
    private String requestedMile;

    public static FRMileActivate newInstance(long maxMiles)
    {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_MAX_MILES, maxMiles);

        FRMileActivate fr = new FRMileActivate();

        fr.setArguments(bundle);
        // Kept in the field for immediate use and in the arguments so onViewCreated can restore it
        // after recreation.
        fr.maxMiles = maxMiles;
        return fr;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_miles_activate;
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(resolveString(R.string.Activate));
        properties.setShowCloseButton(true);
        return properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        pageModel = (CalculatorPageData) getPageData();
        pageModel.setTransactionDirectionType(TransactionDirectionType.ACTIVATION);
        // When the arguments hold the limit, they take precedence over the field.
        if (getArguments() != null && getArguments().containsKey(ARG_MAX_MILES)) maxMiles = getArguments().getLong(ARG_MAX_MILES);

        etYourMiles.setText(Long.toString(maxMiles));

        // With a nonzero limit, every value the filter passes reaches updatePayButton through its
        // listener, so the button follows the typed amount.
        if (maxMiles != 0) etAmount.setFilters(new InputFilter[]{new MinMaxInputFilter(1, maxMiles, new MinMaxInputFilter.ValueListener()
        {
            @Override
            public void valueUpdated(int value)
            {
                refreshPayButton(FRMileActivate.this, value);
            }
        })});
        else etAmount.setEnabled(false);

        // The screen starts with a gray, unclickable button in calculate mode until a positive
        // value is entered.
        updatePayButton(0);
    }

    /**
     * Static entry point that the anonymous filter listener calls to reach updatePayButton on this
     * fragment.
     */
    public static void refreshPayButton(FRMileActivate fr, int value)
    {
        fr.updatePayButton(value);
    }

    public final void updatePayButton(int value)
    {
        // A new amount makes any earlier price stale, so the next click must calculate again.
        calculateMode = true;
        // Example: 0 grays the button and makes it unclickable; 500 turns it red, makes it
        // clickable and clears the amount error. Both cases show the calculate label.
        if (value > 0)
        {
            tilAmount.setErrorEnabled(false);
            tilAmount.setError(null);

            btnPay.setStyle(R.style.TextNormal, FontWeight.BOLD);
            btnPay.setBackgroundResource(R.drawable.button_red);
            btnPay.setClickable(true);
        }
        else
        {
            btnPay.setStyle(R.style.TextNormal_Gray, FontWeight.BOLD);
            btnPay.setBackgroundResource(R.drawable.button_gray);
            btnPay.setClickable(false);
        }

        btnPay.setText(resolveString(R.string.Calculate));
    }

    @OnClick(R.id.frActivate_btnPay)
    public void onPayClicked()
    {
        if (isValidAmount())
        {
            if (calculateMode)
            {
                GetCalculateMileOperationRequest request = new GetCalculateMileOperationRequest();
                // Saved so onResponse can tell whether the reply still matches the field.
                requestedMile = etAmount.getText().toString();
                request.setMile(requestedMile);
                // The same operation type is used for the price request and later for the payment
                // page data.
                request.setMileOperationType(MileOperationType.EXPIRE_MILE_REAKTIVATE);
                enqueue(request);
            }
            else
            {
                pageModel.setMsNumber(THYApp.getInstance().getLoginInfo().getMsNumber());
                pageModel.setMile(etAmount.getText().toString());
                pageModel.setMileOperationType(MileOperationType.EXPIRE_MILE_REAKTIVATE.getType());

                PageBuilder builder = new PageBuilder(FRPickPaymentMethod.createDefault());
                builder.setTransition(TransitionType.ENTER_FROM_RIGHT);
                showPage(builder.build());
            }
        }
        else
        {
            AlertUtils.showError(getContext(), resolveString(R.string.MileActivateErrorFrom));
        }
    }

    @k
    public void onResponse(GetCalculateMileOperationResponse response)
    {
        // Example: a request is sent for "500" and the user changes the field to "600" before the
        // reply; the text no longer equals requestedMile, so the reply is ignored and the button
        // stays in calculate mode.
        if (response != null && response.getResultInfo() != null && etAmount.getText().toString().equals(requestedMile))
        {
            pageModel.setBaseFare(response.getResultInfo().getBaseFare());
            tvTotal.setText(AmountFormatter.format(response.getResultInfo().getBaseFare()));
            btnPay.setText(resolveString(R.string.PayAndReactive));
            calculateMode = false;
        }
    }

    /**
     * Empty or non-numeric text, or a number beyond int range, fails parsing and counts as
     * invalid. Example: "0" is rejected and "25" is accepted.
     */
    public final boolean isValidAmount()
    {
        int value;

        try
        {
            value = Integer.parseInt(etAmount.getText().toString());
        }
        catch (Exception e)
        {
            return false;
        }

        return value >= 1;
    }

}
