/*
 * Builds a price breakdown for a booking page and shows it as rows inside this expandable layout.
 * setPageData collects row models in a fixed order: one per passenger fare, then discount, taxes
 * and fees, service fee tax and seat fare, each only when its value is present.
 * TaxLayoutListAdapter serves only as a row factory, and its views are added directly after the
 * old ones are cleared. Whether the fare is an award paid with miles decides the tax label and
 * whether tapping the tax row opens the taxes dialog.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.TaxLayoutListAdapter;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.dialog.DGTaxesAndFees;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPassengerFare;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TaxUtil;

import java.util.ArrayList;
import java.util.List;

public class CVTaxLayout extends ExpandableLayout {

    /**
     * Recomputed on every setPageData call, then read when building the tax row and when deciding
     * on the click listener.
     */
    private boolean isAwardMilepaidWithMile;

    public CVTaxLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CVTaxLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CVTaxLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Without page data, passenger fares or passenger types, nothing is rebuilt and the rows from
     * an earlier call remain.
     */
    public void setPageData(final BasePage pageData) {
        if (pageData == null
                || pageData.getPassengerFares() == null
                || pageData.getPassengerTypes() == null) {
            return;
        }

        List<PriceBreakDownViewModel> priceBreakDownViewModels = new ArrayList<>();
        String taxCurrency = TaxUtil.getTaxCurrency(pageData.getTax());
        // The fare counts as paid with miles when the payment type is award-with-miles and the tax
        // currency is the mile currency. Otherwise, for an award with a known multi-currency flag,
        // it is true only when the fare is not multi-currency. Any other case gives false.
        if(pageData.getPaymentType() == PaymentType.AWARD_WITH_MIL &&
                TaxUtil.isTaxCurrencyEqualsMileCurrency(taxCurrency)){
            isAwardMilepaidWithMile = true;
        }else if (pageData.isAward() && pageData.getMultiCurrency() != null){
            isAwardMilepaidWithMile = !pageData.getMultiCurrency();
        }else{
            isAwardMilepaidWithMile = false;
        }


        if(pageData.getPassengerFares() != null){
            for (int i = 0; i < pageData.getPassengerFares().size(); i++) {
                THYPassengerFare passengerFare = pageData.getPassengerFares().get(i);
                // Passengers with a zero count or no type code get no row. Others are labelled
                // with the type's string and the count, so two passengers of a type give its name
                // followed by " (X2)".
                if (passengerFare.getPassengerCount() != 0 &&
                        passengerFare.getPassengerTypeCode() != null) {
                    priceBreakDownViewModels.add(
                            new PriceBreakDownViewModel(
                                    Strings.getString(passengerFare.getPassengerTypeCode().getStringRes()) +
                                            " (X" +
                                            passengerFare.getPassengerCount() + ")",
                                    passengerFare.getBaseFare()));
                }
            }
        }

        if(pageData.getTax() != null && pageData.getTax().getDiscount() != null){
            priceBreakDownViewModels.add(new PriceBreakDownViewModel(R.string.Discount, pageData.getTax().getDiscount()));
        }

        if(pageData.getTax() != null && pageData.getTax().getTaxTotal() != null){
            PriceBreakDownViewModel priceBreakDownViewModel = new PriceBreakDownViewModel(
                            isAwardMilepaidWithMile ? R.string.TaxesAndFees : R.string.TaxesAndFeesAnd,
                            pageData.getTax().getTaxTotal());
            priceBreakDownViewModel.setAwardMilepaidWithMile(isAwardMilepaidWithMile);
            priceBreakDownViewModel.setTaxAndFees(true);
            priceBreakDownViewModels.add(priceBreakDownViewModel);
        }

        if(pageData.getTax() != null && pageData.getTax().getServiceFeeTax() != null){
            priceBreakDownViewModels.add(new PriceBreakDownViewModel(Strings.getString(R.string.DU), pageData.getTax().getServiceFeeTax()));
        }

        // Check for Exit Seat
        if (pageData.isExitSeatSelected() && pageData.getSeatFare() != null) {
            THYFare seatFare = pageData.getSeatFare();
            priceBreakDownViewModels.add(
                    new PriceBreakDownViewModel(
                            Strings.getString(R.string.SeatTotalTax),
                            seatFare));
        } else if (!pageData.isExitSeatSelected() && pageData.getSeatFare() != null) {
            priceBreakDownViewModels.add(
                    new PriceBreakDownViewModel(
                            Strings.getString(R.string.SeatTotalTax),
                            pageData.getSeatFare()));
        }

        TaxLayoutListAdapter listAdapter = new TaxLayoutListAdapter(priceBreakDownViewModels);
        // The dialog listener is attached only when the fare is not paid with miles, so the tax
        // row of a mile-paid fare has no tap action.
        if(!isAwardMilepaidWithMile){
            listAdapter.setListener(new TaxLayoutListAdapter.TaxAndFeesClickListener() {
                @Override
                public void onClickTaxAndFees(int section) {
                    DGTaxesAndFees dgTaxesAndFees = new DGTaxesAndFees(getContext(), pageData);
                    dgTaxesAndFees.show();
                }
            });
        }

        // Old rows are removed first so that repeated calls replace the breakdown; each row view
        // is built fresh because no convert view is passed.
        removeAllViews();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            addView(listAdapter.getView(i, null, this));
        }

    }

    private void init(Context context) {
    }
}
