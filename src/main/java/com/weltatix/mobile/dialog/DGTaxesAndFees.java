/*
 * Lists the page's tax details in a vertical RecyclerView under a Taxes and Fees title and sends
 * one analytics event when created. The event key joins three parts: a module prefix from
 * getModuleType, the activity's reissue type text for the page, and a suffix chosen from the
 * previous fragment's screen key. An unknown module or screen key, or an exception while reading
 * the key, sends nothing.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.TaxesAndFeesAdapter;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYDetail;

import java.util.ArrayList;

public class DGTaxesAndFees extends DGBase {
    /**
     * Holds the dialog's own list of the page's details, which is handed to the adapter.
     */
    private ArrayList<THYDetail> details = new ArrayList<>();
    private RecyclerView lvTaxes;
    private TaxesAndFeesAdapter adapter;

    public DGTaxesAndFees(Context context, BasePage pageData) {
        super(context);

        setTitle(R.string.TaxesAndFees);
        setUI();

        // Without tax details no adapter is set, and the list stays empty.
        if (pageData.getTax() != null && pageData.getTax().getDetails() != null) {
            for (int i = 0; i < pageData.getTax().getDetails().size(); i++) {

                // Inserting at index i on a list that grows one item per pass appends the details
                // in their original order.
                this.details.add(i, pageData.getTax().getDetails().get(i));

            }
            adapter = new TaxesAndFeesAdapter(getContext(), this.details);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

            lvTaxes.setNestedScrollingEnabled(false);
            lvTaxes.setLayoutManager(layoutManager);
            lvTaxes.setAdapter(adapter);

        }

        // Runs after the list setup, so the event is sent whether or not any details existed.
        sendGTMCustomEvent(pageData);
    }

    @SuppressWarnings("ConstantConditions")
    private void sendGTMCustomEvent(BasePage pageData) {
        String moduleNameGTM = null;
        String eventGTM = null;
        String detailScreenNameGTM = null;

        // Only BOOKING and REISSUE set a prefix; any other module type returns below without
        // sending.
        switch (getModuleType()) {
            case BOOKING:
                moduleNameGTM = "OB";
                break;

            case REISSUE:
                moduleNameGTM = "My_Trips";
                break;

            default:
                break;
        }

        if (moduleNameGTM == null) {
            return;
        }

        // Any exception while reading the previous fragment's key, e.g. when there is no previous
        // fragment, skips the event.
        try {
            detailScreenNameGTM = getBaseActivity().getPreviousFragment().getGAMainScreenKey();
        } catch (Exception e) {
            return;
        }

        if (TextUtils.isEmpty(detailScreenNameGTM)) {
            return;
        }

        // Each known screen key maps to itself with "_PriceBreakdown_TaxesAndFees" appended; an
        // unlisted key leaves eventGTM null.
        switch (detailScreenNameGTM) {
            case "OB-PNRSummary":
                eventGTM = "OB-PNRSummary_PriceBreakdown_TaxesAndFees";
                break;
            case "-PaymentMethod_Reservation":
                eventGTM = "-PaymentMethod_Reservation_PriceBreakdown_TaxesAndFees";
                break;
            case "-PaymentMethod_EFT":
                eventGTM = "-PaymentMethod_EFT_PriceBreakdown_TaxesAndFees";
                break;

            case "-PaymentMethod_Sadad":
                eventGTM = "-PaymentMethod_Sadad_PriceBreakdown_TaxesAndFees";
                break;
            case "-PaymentMethod_CreditCard":
                eventGTM = "-PaymentMethod_CreditCard_PriceBreakdown_TaxesAndFees";
                break;
            case "-PaymentMethod_UnionPay":
                eventGTM = "-PaymentMethod_UnionPay_PriceBreakdown_TaxesAndFees";
                break;
            case "-PaymentMethod_InternetBanking":
                eventGTM = "-PaymentMethod_InternetBanking_PriceBreakdown_TaxesAndFees";
                break;

            case "-SelectPaymentMethod":
                eventGTM = "-SelectPaymentMethod_PriceBreakdown_TaxesAndFees";
                break;

            case "-PaymentMethod_CreditCard_InstallmentsAndPromoCode":
                eventGTM = "-PaymentMethod_CreditCard_InstallmentsAndPromoCode_PriceBreakdown_TaxesAndFees";
                break;

            case "-PaymentMethod_BKMExpress":
                eventGTM = "-PaymentMethod_BKMExpress_PriceBreakdown_TaxesAndFees";
                break;

            case "-PaymentMethod_SOFORT_CountrySelection":
                eventGTM = "-PaymentMethod_SOFORT_CountrySelection_PriceBreakdown_TaxesAndFees";
                break;

            case "-PaymentMethod_iDEAL_BankSelection":
                eventGTM = "-PaymentMethod_iDEAL_BankSelection_PriceBreakdown_TaxesAndFees";
                break;

            case "-PaymentMethod_KNet":
                eventGTM = "-PaymentMethod_KNet_PriceBreakdown_TaxesAndFees";
                break;

            case "-PaymentMethod_Ali_Pay":
                eventGTM = "-PaymentMethod_Ali_Pay_PriceBreakdown_TaxesAndFees";
                break;

            default:
                break;
        }

        if (!TextUtils.isEmpty(eventGTM)) {
            String key = moduleNameGTM + getBaseActivity().getReissueTypeForGTM(pageData) + eventGTM;
            sendGTMEvent(key);
        }
    }

    private void setUI() {
        lvTaxes = findViewById(R.id.dgTaxesAndFees_lvTaxes);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_taxes_and_fees;
    }
}
