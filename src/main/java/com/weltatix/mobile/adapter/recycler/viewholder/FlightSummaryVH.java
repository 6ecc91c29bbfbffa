/*
 * Binds one flight option row in the booking summary: route view, airline logos, price and a cabin
 * or price-type label. The awardTicketFlow flag is fixed at construction and picks how the price
 * and label are found. Award rows use the selected booking price info's base fare and cabin type,
 * and other rows use the option's total fare and the model's price type. The adapter position is
 * stored as the tag of the price area and info icon, and the click handlers read it back for the
 * optional OnSummarySelectedListener.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSummaryFlightViewModel;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.interfaces.OnSummarySelectedListener;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.TTextView;

public class FlightSummaryVH extends BaseFlightSummaryVH {

    private boolean awardTicketFlow;
    @BindView(R.id.itemBookingSummary_llFlightDirectionView)
    public TFlightDirectionView llFlightDirectionView;
    @BindView(R.id.itemBookingSummary_tvPrice)
    public TTextView tvPrice;
    @BindView(R.id.itemBookingSummary_tvPriceType)
    public TTextView tvPriceType;
    @BindView(R.id.itemBookingSummary_llPrice)
    public ConstraintLayout llSummaryPrice;
    @BindView(R.id.itemBookingSummary_imInfo)
    public ImageView imInfo;
    @BindView(R.id.itemBookingSummary_imLogo1)
    public ImageView ivPlaneLogo1;
    @BindView(R.id.itemBookingSummary_imLogo2)
    public ImageView ivPlaneLogo2;
    @BindView(R.id.itemBookingSummary_imLogo3)
    public ImageView ivPlaneLogo3;
    private OnSummarySelectedListener summarySelectedListener;

    public FlightSummaryVH(View itemView, OnSummarySelectedListener summarySelectedListener, boolean awardTicketFlow) {
        super(itemView);
        this.summarySelectedListener = summarySelectedListener;
        this.awardTicketFlow = awardTicketFlow;
    }

    @Override
    public void bind(FlightSummaryFlightViewModel viewModel, int position) {
        // Tags are reset on every bind, so a recycled row reports its current position and not the
        // one it was first bound at.
        llSummaryPrice.setTag(position);
        imInfo.setTag(position);
        imInfo.setContentDescription(Strings.getString(R.string.Information));

        llFlightDirectionView.setFlights(viewModel.getOption());

        bindUI(viewModel);

        RecyclerAdapterUtil.loadAirlinesLogos(viewModel.getOption(), ivPlaneLogo1, ivPlaneLogo2, ivPlaneLogo3);
    }

    private void bindUI(FlightSummaryFlightViewModel viewModel) {
        if (!awardTicketFlow)
            bindTicketFlow(viewModel);
        else
            bindAwardTicketFlow(viewModel);
    }

    private void bindAwardTicketFlow(FlightSummaryFlightViewModel viewModel) {
        THYBookingPriceInfo thyBookingPriceInfo = FlightUtil.getSelectedBookingPriceInfo(viewModel.getOption().getBookingPriceInfos());
        // With no selected price info, neither the price nor the label is changed.
        if(thyBookingPriceInfo != null) {
            if (thyBookingPriceInfo.getPassengerFare().getBaseFare() != null)
                tvPrice.setText(PriceUtil.getSpannableAmount(thyBookingPriceInfo.getPassengerFare().getBaseFare()));
            if (!TextUtils.isEmpty(thyBookingPriceInfo.getCabinType())) {
                tvPriceType.setVisibility(View.VISIBLE);
                // Despite its name, this holds the whole cabin type in lower case, and the next
                // line upper-cases only its first character, so "ECONOMY" becomes "Economy". The
                // isEmpty check above keeps substring(0, 1) in range.
                String firstLetterUpperCase = thyBookingPriceInfo.getCabinType().toLowerCase();
                String finalText = firstLetterUpperCase.substring(0, 1).toUpperCase() + firstLetterUpperCase.substring(1);
                tvPriceType.setText(finalText);
            } else {
                tvPriceType.setVisibility(View.GONE);
            }
        }
    }

    private void bindTicketFlow(FlightSummaryFlightViewModel viewModel) {
        if (FlightUtil.getTotalFare(viewModel.getOption()) != null)
            tvPrice.setText(PriceUtil.getSpannableAmount(FlightUtil.getTotalFare(viewModel.getOption())));
        // Visibility depends on the option's cabin text, but the text shown is the model's price
        // type.
        if (!TextUtils.isEmpty(viewModel.getOption().getFlightCabinsText())) {
            tvPriceType.setVisibility(View.VISIBLE);
            tvPriceType.setText(viewModel.getPriceType());
        } else {
            tvPriceType.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.itemBookingSummary_imInfo)
    public void onClickInfo(View view) {
        // Unboxes the Integer position tag that bind set on this view.
        int tag = (int) view.getTag();
        // The listener is optional, and with none set, taps are ignored.
        if (summarySelectedListener != null)
            summarySelectedListener.onFlightDetailSelected(tag);
    }

    @OnClick(R.id.itemBookingSummary_llPrice)
    public void onClickPrice(View view) {
        int tag = (int) view.getTag();
        if (summarySelectedListener != null)
            summarySelectedListener.onSummarySelected(tag);
    }
}
