/*
 * Builds one ViewPager page per fare-rules model, showing the flight header, rebook and refund
 * titles, baggage and miles rules, free-text fare notes, and a list of rebook and refund rule
 * rows. Taps on the reissue, refund, baggage and miles areas post a FareRulesInfoClick on the
 * BusProvider, which carries a title and an info string resource for another component to handle.
 * Each page's inflated root view is added to the container and also returned as the page key.
 * isViewFromObject matches against that key and destroyItem removes it. Because getItemPosition
 * returns POSITION_NONE, every page is rebuilt after notifyDataSetChanged.
 */
package com.weltatix.mobile.adapter.pager;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.FareRulesListAdapter;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.databinding.FrRulesViewPagerLayoutBinding;
import com.weltatix.mobile.network.responses.model.THYFareNotesResponse;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesAbroadViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.util.model.FareRulesInfoClick;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.analytics.ga4.model.BrandTypeEnum;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;

import java.util.List;

public class FareRulesPagerAdapter extends PagerAdapter {

    /**
     * May be null, in which case getCount reports zero pages and instantiateItem is never asked
     * for a position.
     */
    private List<FareRulesAbroadViewModel> fareRulesAbroadViewModels;
    public FareRulesPagerAdapter(List<FareRulesAbroadViewModel>  fareRulesAbroadViewModels) {
        this.fareRulesAbroadViewModels = fareRulesAbroadViewModels;
    }

    @Override
    public int getCount() {
        if (CollectionUtil.isNullOrEmpty(fareRulesAbroadViewModels)) return 0;
        return fareRulesAbroadViewModels.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        FrRulesViewPagerLayoutBinding binding = FrRulesViewPagerLayoutBinding.inflate(inflater, container, false);

        // position is below getCount, so the list is non-null and non-empty here.
        FareRulesAbroadViewModel model = fareRulesAbroadViewModels.get(position);
        binding.itemFlightSearchParentFDate.setCalendar(model.getFlightDetailViewModel().getFlightDate());
        binding.frDashboardTvFromCode.setText(model.getFlightDetailViewModel().getDeparturePortCode());
        binding.frDashboardTvFromAirport.setText(model.getFlightDetailViewModel().getDeparturePortName());
        binding.frDashboardTvToCode.setText(model.getFlightDetailViewModel().getArrivalPortCode());
        binding.frDashboardTvToAirport.setText(model.getFlightDetailViewModel().getArrivalPortName());
        // Award tickets hide the rebook class title; other tickets show the flight's booking
        // designator status code type in it.
        if (model.isAwardTicket()) {
            binding.dgRulesTvRebookClassTitle.setVisibility(View.GONE);

        } else {
            binding.dgRulesTvRebookClassTitle.setVisibility(View.VISIBLE);
            binding.dgRulesTvRebookClassTitle.setText(
                    model.getFlightDetailViewModel().getBookDesigStatusCodeType());
        }
        // Final so the click listeners below can capture it; it is dereferenced without a null
        // check, so each model needs a fare note here.
        final THYFareNotesResponse fareNotes = model.getFareNote();
        binding.dgRulesTvRebookTitle.setText(fareNotes.getRebookTitle());

        binding.dgRulesRlReissue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read when the tap happens, not when the page is built.
                BusProvider.post(new FareRulesInfoClick(fareNotes.getRebookTitle(), R.string.InfoReissueNew));
            }
        });


        // An empty or null refund title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(fareNotes.getRefundTitle())) {
            binding.dgRulesTvRefundTitle.setText(fareNotes.getRefundTitle());
        }

        binding.dgRulesRlRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.post(new FareRulesInfoClick(fareNotes.getRefundTitle(), R.string.InfoRefundNew));
            }
        });

        binding.dgRulesBtnBaggageInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.post(new FareRulesInfoClick(Strings.getString(R.string.BaggageAllowanceFareRules), R.string.BaggageAllowanceFareRulesInfoNew));
            }
        });

        binding.dgRulesBtnMileInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.post(new FareRulesInfoClick(Strings.getString(R.string.MilesEarnedFareRules), R.string.MilesEarnedFareRulesInfoNew));
            }
        });

        // Like the refund title, empty values keep the layout defaults for both baggage texts.
        if (!TextUtils.isEmpty(fareNotes.getBaggageAmount()))
            binding.baggageTvRule.setText(fareNotes.getBaggageAmount());

        if (!TextUtils.isEmpty(fareNotes.getCarryOnBaggageAllowance())) {
            binding.cabinBaggageTvRule.setText(fareNotes.getCarryOnBaggageAllowance());
        }

        if (!TextUtils.isEmpty(fareNotes.getMilesAmount())) {
            binding.milesBoxClRule.setVisibility(View.VISIBLE);
            // The miles text is split on newlines: "A\nB\nC" shows A as status miles, B as miles
            // and C as extra miles. A single line with no newline sets none of the three fields,
            // though the box stays visible.
            String[] commaRows = fareNotes.getMilesAmount().split("\n");
            if (commaRows.length > 1) {
                binding.statuMilTvRule.setText(commaRows[0]);
                binding.milTvRule.setText(commaRows[1]);
            }
            if (commaRows.length > 2) {
                binding.extraMileTvRule.setText(commaRows[2]);
            }
            // Brand codes equal to the EF or CL enum names hide the extra-mile row; other brands
            // keep it.
            String brandCode = fareRulesAbroadViewModels.get(position).getFlightDetailViewModel().getOption().getBrandCode();

            if (brandCode.equals(BrandTypeEnum.EF.toString()) || brandCode.equals(BrandTypeEnum.CL.toString())) {
                binding.clExtraMile.setVisibility(View.GONE);
            }


        } else {
            binding.milesBoxClRule.setVisibility(View.GONE);
        }

        binding.dgRulesTvFare.setMovementMethod(LinkMovementMethod.getInstance());
        // A null or empty rule list falls back to a fixed resource text: FareNotesDesc_3 for award
        // tickets, AdditionalImportantFareRules otherwise.
        if (fareNotes.getAdditionalRuleList() != null) {
            if (fareNotes.getAdditionalRuleList().isEmpty()) {
                if (model.isAwardTicket()) {
                    binding.dgRulesTvFare.setText(Strings.getStringHtml(R.string.FareNotesDesc_3));
                } else {
                    binding.dgRulesTvFare.setText(Strings.getStringHtml(R.string.AdditionalImportantFareRules));
                }
            } else {
                // Joins the rules with a blank line between them, e.g. ["a", "b"] becomes "a\n\nb"
                // before HTML conversion.
                StringBuilder fareRules = new StringBuilder();
                for (String fareRule : fareNotes.getAdditionalRuleList()) {
                    if (fareRules.length() == 0) {
                        fareRules.append(fareRule);
                    } else {
                        fareRules.append("\n\n");
                        fareRules.append(fareRule);
                    }
                }
                binding.dgRulesTvFare.setText(StringsUtil.getHtmlText(fareRules.toString()));
            }
        } else {
            if (model.isAwardTicket()) {
                binding.dgRulesTvFare.setText(Strings.getStringHtml(R.string.FareNotesDesc_3));

            } else {
                binding.dgRulesTvFare.setText(Strings.getStringHtml(R.string.AdditionalImportantFareRules));
            }

        }

        // LinkMovementMethod plus clickable makes links inside the HTML fare text respond to taps.
        binding.dgRulesTvFare.setMovementMethod(LinkMovementMethod.getInstance());
        binding.dgRulesTvFare.setClickable(true);

        // Rebook rows are built with the rebook flag true and the award flag. Each row view comes
        // from the list adapter's getView with no convertView, is added straight into the
        // LinearLayout, and nothing is recycled.
        List<FareRulesViewModel> fareRulesRebookList = BookingViewModelCreator.getFareRulesList(fareNotes.getRebookItemList(), true, model.isAwardTicket());
        FareRulesListAdapter rulesRebookAdapter = new FareRulesListAdapter(fareRulesRebookList);
        for (int pos = 0; pos < fareRulesRebookList.size(); pos++) {
            View itemView = rulesRebookAdapter.getView(pos, null, binding.dgRulesLlRebook);
            binding.dgRulesLlRebook.addView(itemView);
        }

        // Same as the rebook rows, but with the flag false for refund items.
        List<FareRulesViewModel> fareRulesRefundList = BookingViewModelCreator.getFareRulesList(fareNotes.getRefundItemList(), false, model.isAwardTicket());
        FareRulesListAdapter rulesRefundAdapter = new FareRulesListAdapter(fareRulesRefundList);
        for (int pos = 0; pos < fareRulesRefundList.size(); pos++) {
            View itemView = rulesRefundAdapter.getView(pos, null, binding.dgRulesLlRefund);
            binding.dgRulesLlRefund.addView(itemView);
        }

        // The page has to sit in the container before ViewPager can show it; the same root is the
        // key object.
        container.addView(binding.getRoot());

        return binding.getRoot();

    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // object is the root view returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }


    @Override
    public int getItemPosition(Object object) {
        // Forces ViewPager to destroy and recreate every page on notifyDataSetChanged, so changed
        // models are always redrawn.
        return POSITION_NONE;
    }
}
