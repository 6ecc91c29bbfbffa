/*
 * Shows a city's facts page: the tag title, a tag group, a vertical list of quick-information rows
 * and, when monthly weather data exists, a horizontal weather strip. onViewCreated casts the page
 * data to PageDataOffers, builds FRFactsViewModel from it through its factory and only then calls
 * setAdapter, which reads everything from viewModel.pageData. When the promotion info or its city
 * guide is null, setAdapter shows the no-data view and returns, so the list, tags and weather are
 * never set up.
 */
package com.weltatix.mobile.ui.offers.promotion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.OffersFactsListAdapter
import com.weltatix.mobile.adapter.list.OffersMonthDegreeAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrOffersFactsBinding
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.promotion.model.FRFactsViewModel

class FRFacts : BindableBaseFragment<FrOffersFactsBinding>() {

    /**
     * Assigned in onViewCreated before setAdapter runs; reading it any earlier throws because it
     * is lateinit.
     */
    private lateinit var viewModel: FRFactsViewModel
    private var pageData: PageDataOffers? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_offers_facts
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or non-PageDataOffers result makes this cast throw, which stops the view-model
        // setup below.
        pageData = getPageData() as PageDataOffers

        // ViewModelProvider scoped to this fragment reuses an existing view model, so the factory
        // and its pageData are only used when none exists yet.
        viewModel = ViewModelProvider(this, FRFactsViewModel.FRFactsViewModelFactory(pageData!!)).get(
            FRFactsViewModel::class.java
        )
        setAdapter()
    }

    companion object {

        fun newInstance(): FRFacts {

            // The arguments bundle is left empty; the screen's data comes from getPageData, not
            // from the arguments.
            val args = Bundle()

            val fragment = FRFacts()
            fragment.arguments = args

            return fragment
        }
    }

    private fun setAdapter() {
        with(binding) {
            // This early return skips the title, list, tags and weather, and leaves the no-data
            // view as the only visible section.
            if (viewModel.pageData.thyCityPromosyonInfo == null || viewModel.pageData.thyCityPromosyonInfo.cityGuide == null) {
                frOffersActivitiesNoData.visibility = View.VISIBLE
                frOffersLlForm.visibility = View.GONE
                frOffersFactsQuickInformation.visibility = View.GONE
                frOffersLlWeather.visibility = View.GONE
                return
            }

            frOffersFactsTagTitle.text = getStrings(
                R.string.CityIsKnowForAnd,
                viewModel.pageData.thyCityPromosyonInfo.cityGuide.title
            )

            // The seven localized labels are passed in this fixed order, so the view model matches
            // each label to its fact by position.
            val list = viewModel.prepareList(
                getStrings(R.string.NearbyCities),
                getStrings(R.string.MoneataryUnit),
                getStrings(R.string.PhoneCode),
                getStrings(R.string.AvgPriceOfACoffe),
                getStrings(R.string.AvgPriceOfAMeal),
                getStrings(R.string.ElectricPower),
                getStrings(R.string.TimeZone)
            )
            frOffersFactsTagGroup.setTags(viewModel.pageData.thyCityPromosyonInfo.cityGuide.tags)

            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL

            frOffersFactsRvList.setHasFixedSize(true)
            // With nested scrolling off, the list scrolls together with its parent instead of on
            // its own.
            frOffersFactsRvList.isNestedScrollingEnabled = false
            frOffersFactsRvList.layoutManager = layoutManager
            frOffersFactsRvList.adapter = OffersFactsListAdapter(context, list)

            // The strip is hidden when either the weather object or its month list is null; only
            // both present builds the horizontal adapter.
            if (viewModel.pageData.thyCityPromosyonInfo.cityGuide.weather == null) {
                frOffersLlWeather.visibility = View.GONE
            } else if (viewModel.pageData.thyCityPromosyonInfo.cityGuide.weather.weatherMonthList == null) {
                frOffersLlWeather.visibility = View.GONE
            } else {
                val adapter = OffersMonthDegreeAdapter(
                    context,
                    viewModel.pageData.thyCityPromosyonInfo.cityGuide.weather.weatherMonthList
                )
                val linearLayoutManager1 = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                frOffersRvDegree.layoutManager = linearLayoutManager1
                frOffersRvDegree.adapter = adapter
                frOffersLlWeather.visibility = View.VISIBLE
            }

            // The success path sets these visibilities explicitly, so the final state does not
            // depend on the layout's defaults.
            frOffersActivitiesNoData.visibility = View.GONE
            frOffersLlForm.visibility = View.VISIBLE
            frOffersFactsQuickInformation.visibility = View.VISIBLE
        }
    }
}
