/*
 * Provides view-based pages of domestic fare rules, one per fare notes response. Page i pairs
 * options.get(i) with fareNotesResList.get(i), so options must be at least as long as the notes
 * list. Each page inflates a binding, builds fare rule models through BookingViewModelCreator, and
 * gives its RecyclerView an adapter with a divider decoration. instantiateItem returns the page
 * root as the page key, which isViewFromObject compares and destroyItem removes.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.weltatix.mobile.adapter.list.FareRulesDomesticAdapter;
import com.weltatix.mobile.databinding.FrRulesDomesticViewPagerLayoutBinding;
import com.weltatix.mobile.network.responses.model.THYFareNotesResponse;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.util.FareRuleDividerDecoration;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;

import java.util.List;

public class FareRulesDomesticPagerAdapter extends PagerAdapter {

    private List<THYFareNotesResponse> fareNotesResList;
    private List<THYOriginDestinationOption> options;
    private boolean isAward;
    private boolean isDomestic;

    public FareRulesDomesticPagerAdapter(List<THYOriginDestinationOption> options, List<THYFareNotesResponse> fareNotesResList, boolean isAward, boolean isDomestic) {
        this.fareNotesResList = fareNotesResList;
        this.options = options;
        this.isAward = isAward;
        this.isDomestic = isDomestic;
    }

    @Override
    public int getCount() {
        // A null or empty notes list gives zero pages, so options is never read in that case.
        if (fareNotesResList == null || fareNotesResList.isEmpty()) {
            return 0;
        }
        return fareNotesResList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public float getPageWidth(int position) {
        // Delegates unchanged, so each page takes the pager's full width.
        return super.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The binding is not attached here because it is added to the container just below;
        // attaching as well would add the view twice and fail.
        FrRulesDomesticViewPagerLayoutBinding binding = FrRulesDomesticViewPagerLayoutBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        List<FareRulesViewModel> fareRulesModels = BookingViewModelCreator.getDomesticFareRulesViewModels
                (options.get(position), fareNotesResList.get(position), isAward, isDomestic);

        setFareRulesAdapter(binding.dgRulesRvFareRules, fareRulesModels);


        container.addView(binding.getRoot());

        return binding.getRoot();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void setFareRulesAdapter(RecyclerView rvFareRules, List<FareRulesViewModel> fareRulesModels) {
        // A new adapter and a new divider decoration are created for every page, since each page
        // owns its own RecyclerView.
        RecyclerAdapterUtil.setAdapter(rvFareRules, new FareRulesDomesticAdapter(fareRulesModels), null,
                new FareRuleDividerDecoration(rvFareRules.getContext()), false, false);
    }
}
