/*
 * Lists the city promotion activities in a vertical RecyclerView. The view model comes from the
 * activity's ViewModelProvider, built with the page data cast to PageDataOffers. After
 * prepareCityPromosyon runs, the fragment reads the view model's activities list, and that same
 * list backs the adapter.
 */
package com.weltatix.mobile.ui.offers.promotion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.OffersActivitiesRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrOffersActivitiesBinding
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.promotion.model.FRActivitiesViewModel
import com.weltatix.mobile.ui.offers.promotion.model.FRActivitiesViewModelFactory

class FRActivities : BindableBaseFragment<FrOffersActivitiesBinding>() {

    private lateinit var viewModel: FRActivitiesViewModel

    override fun getLayoutId(): Int {
        return R.layout.fr_offers_activities
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        setPageData(getPageData() as PageDataOffers)
        // Scoped to the activity, so fragments of the same activity share this instance; the
        // factory runs only when the view model is first created, so page data passed here on
        // later calls does not reach it.
        viewModel = ViewModelProvider(
            requireActivity(),
            FRActivitiesViewModelFactory(getPageData() as PageDataOffers)
        )[FRActivitiesViewModel::class.java]

        viewModel.prepareCityPromosyon()
        // The empty-state view is only ever made visible here, and the adapter is still attached
        // with the empty list.
        if (viewModel.activitesListItems.isEmpty()) {
            binding.frOffersActivitiesNoData.visibility = View.VISIBLE
        }

        val activitiesAdapter = OffersActivitiesRecyclerAdapter(
            childFragmentManager,
            context,
            viewModel.activitesListItems
        )
        binding.frActivitiesRvActivities.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.frActivitiesRvActivities.adapter = activitiesAdapter
    }

    companion object {
        fun newInstance(): FRActivities {


            return FRActivities()
        }
    }
}
