/*
 * Shows a paged list of promotions that can be narrowed by origin airport, destination airport and
 * sort/filter tags. State lives in FROffersAndDestinationsViewModel, which is built in
 * onViewCreated from PageDataOffers and restored through LocalPersistence instead of the bundle.
 * User choices arrive as Otto @Subscribe events for a selected city or a sort/filter event. Each
 * choice resets paging, clears the lists and enqueues a new promotion request, and onResponse
 * feeds the reply into the view model and refreshes the adapter. Scrolling to the end asks for the
 * next page, and tapping a row requests a city guide that opens ACPromotion when one exists.
 */
package com.weltatix.mobile.ui.offers

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.OffersAndDestinationsRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrOffersAndDestinationsBinding
import com.weltatix.mobile.network.responses.GetPromotionCityGuideResponse
import com.weltatix.mobile.network.responses.GetPromotionResponse
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.common.FRAirportSelection
import com.weltatix.mobile.ui.offers.model.FROffersAndDestinationsViewModel
import com.weltatix.mobile.ui.offers.model.FROffersAndDestinationsViewModelFactory
import com.weltatix.mobile.ui.offers.promotion.ACPromotion
import com.weltatix.mobile.ui.offers.util.model.OffersSortAndFilterSelectionEvent
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.toolarge.LocalPersistence

class FROffersAndDestinations :
    BindableBaseFragment<FrOffersAndDestinationsBinding>() {

    /**
     * Tells setCityLabelTexts which label to write: FROM is the origin label and TO is the
     * destination label.
     */
    enum class PortType {
        FROM, TO,
    }

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Stays null until setAdapter first runs, and whether it is null decides if setAdapter builds
     * the RecyclerView or only notifies it.
     */
    private var adapter: OffersAndDestinationsRecyclerAdapter? = null
    /**
     * Assigned in onViewCreated, so every handler and onSaveInstanceState depends on onViewCreated
     * having run first.
     */
    lateinit var viewModel: FROffersAndDestinationsViewModel

    override fun getLayoutId(): Int {
        return R.layout.fr_offers_and_destinations
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.RED)
        toolbarProperties.setUseToolbarElevation(false)
        toolbarProperties.setTitle(getStrings(R.string.OffersAndDestinations))
        toolbarProperties.setActionType(ToolbarProperties.ActionType.NONE)
        return toolbarProperties!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException when pageData is not a PageDataOffers, so this screen
        // cannot start with any other page data.
        pageData = pageData as PageDataOffers

        // 1. Create the ViewModel using a Factory (since it needs PageData)
        val factory = FROffersAndDestinationsViewModelFactory(pageData as PageDataOffers)
        // ViewModelProvider is scoped to this fragment, so an existing instance is reused across
        // configuration changes and the factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, factory)[FROffersAndDestinationsViewModel::class.java]

        // 2. Handle Restoration Logic
        val persistenceObject =
            LocalPersistence.getInstance(baseContext).get(savedInstanceState)

        // Restoration runs before the home-airport default below, so a restored origin is not
        // overwritten.
        if (persistenceObject != null)
            viewModel.prepareData(persistenceObject)

        if (viewModel.selectedFrom == null) {
            viewModel.selectedFrom = THYApp.getInstance().homeAirPort
        }

        // 3. View Listener binding
        setViewActionListener()

        // 4. Initial UI population
        setCityLabelTexts(PortType.FROM, viewModel.selectedFrom)
        setCityLabelTexts(PortType.TO, viewModel.selectedTo)
        setSortAndFilterText()

        // A missing list means nothing was restored or retained, so the lists are seeded from the
        // page's promotion info or left empty with the empty state shown. In both cases a first
        // request goes out. When both lists exist, no request is sent and the existing data is
        // shown.
        if (viewModel.promotions == null || viewModel.allTags == null) {
            if (viewModel.pageData.thyPromotionInfo != null) {
                viewModel.prepareDataWhenPromotionsOrTagsNull()
            } else {
                binding.frOffersAndDestinationsImNoList.visibility = View.VISIBLE
                binding.frOffersAndDestinationsTvNoList.visibility = View.VISIBLE

                viewModel.promotions = ArrayList()
                viewModel.allTags = ArrayList()
                viewModel.setIsFilledWithInitialData(false)
            }

            sendPromotionRequest()
        }

        // 5. Setup RecyclerView
        setAdapter()

    }

    private fun setViewActionListener() {
        binding.frOffersAndDestinationsTvNoList?.setOnClickListener {
            onClickedNoList()
        }
        binding.frOffersAndDestinationsLlFromSection?.setOnClickListener {
            onClickedFrom()
        }
        binding.frOffersAndDestinationsIvReset?.setOnClickListener {
            onClickedReset()
        }
        binding.frOffersAndDestinationsBtnSortAndFilter?.setOnClickListener {
            onClickedSortAndFilter()
        }
        binding.frOffersAndDestinationsLlToSection?.setOnClickListener {
            onClickedTo()
        }
    }

    // Keeps the view model state in LocalPersistence instead of the bundle
    override fun onSaveInstanceState(outState: Bundle) {
        // The model is stored before super saves the bundle, so the key that LocalPersistence
        // writes into outState is included in what gets saved.
        val model = viewModel.onSaveInstanceState()
        LocalPersistence.getInstance(requireContext()).put(this, outState, model)
        super.onSaveInstanceState(outState)
    }

    @Subscribe
    fun onCitySelected(thyPort: THYPort?) {
        // Events that arrive while the activity is paused are dropped, so the port is not applied
        // and no request is sent.
        if (isActivityPaused) {
            return
        }

        // The same event serves both ends, and the flag set by onClickedFrom or onClickedTo
        // decides whether the port becomes the origin or the destination.
        if (viewModel.isFromClicked) {
            viewModel.selectedFrom = thyPort
        } else {
            viewModel.selectedTo = thyPort
        }
        setSortAndFilterText()
        resetPageAndSendPromotionRequest()
    }

    private fun onClickedNoList() {
        reset()
    }

    fun onClickedFrom() {
        viewModel.setIsFromClicked(true)
        // Passes the destination that is currently chosen, together with the flag, to the airport
        // picker, and the picked port comes back through onCitySelected.
        showFragment(
            FRAirportSelection.newInstanceOffersAndDestinations(
                viewModel.selectedTo,
                viewModel.isFromClicked
            )
        )
    }

    private fun onClickedReset() {
        reset()
    }

    private fun onClickedSortAndFilter() {
        // The dialog gets the current selection and the tag list, and its result comes back as an
        // OffersSortAndFilterSelectionEvent through onEvent.
        showFragment(FRSortAndFilterDialog.newInstance(viewModel.filterSelectionEvent, viewModel.allTags))
    }

    fun onClickedTo() {
        viewModel.setIsFromClicked(false)
        showFragment(FRAirportSelection.newInstanceOffersAndDestinations(viewModel.selectedFrom, viewModel.isFromClicked))
    }

    @Subscribe
    fun onEvent(event: OffersSortAndFilterSelectionEvent?) {
        // There is no paused check here, unlike onCitySelected, so the filter is applied and a
        // request is sent even while paused.
        viewModel.setOffersSortAndFilterSelectionEvent(event)
        setSortAndFilterText()
        resetPageAndSendPromotionRequest()
    }

    @Subscribe
    fun onResponse(response: GetPromotionResponse?) {
        // Non-empty promotions go to the view model. A null or empty reply only refreshes the
        // button text, and setAdapter still runs afterwards so the empty state can appear.
        if (response?.resultInfo?.promotions != null && response.resultInfo.promotions.isNotEmpty()) {
            viewModel.prepareDataWithPromotionResponse(response)
        } else {
            setSortAndFilterText()
        }
        setAdapter()
    }

    @Subscribe
    fun onResponse(cityGuideResponse: GetPromotionCityGuideResponse) {
        if (isActivityPaused) {
            return
        }
        // The result info is passed to ACPromotion under "promotion_data" with from_main set to
        // false. If there is no city guide, a toast is shown and nothing opens.
        if (cityGuideResponse.resultInfo != null && cityGuideResponse.resultInfo.cityGuide != null) {
            val bundle = Bundle()
            bundle.putSerializable("promotion_data", cityGuideResponse.resultInfo)
            bundle.putBoolean("from_main", false)
            startActivity(ACPromotion::class.java, bundle)
        } else {
            DialogUtils.showToast(
                context,
                Strings.getString(R.string.NoCityGuide)
            )
        }
    }

    /**
     * Returns to the starting search: the destination is cleared, the origin goes back to the home
     * airport, the lists are refilled from the page's promotion info and the filter is replaced
     * with a new empty event.
     */
    fun reset() {
        viewModel.selectedTo = null
        viewModel.selectedFrom = THYApp.getInstance().homeAirPort

        // An existing list is cleared in place, and a new list is created only when the list is
        // null.
        if (viewModel.promotions != null) {
            viewModel.promotions!!.clear()
        } else {
            viewModel.promotions = ArrayList()
        }
        if (viewModel.allTags != null) {
            viewModel.allTags!!.clear()
        } else {
            viewModel.allTags = ArrayList()
        }

        if (viewModel.pageData.thyPromotionInfo != null) {
            if (viewModel.pageData.thyPromotionInfo.allTag != null) {
                viewModel.allTags!!.addAll(viewModel.pageData.thyPromotionInfo.allTag)
            }
            if (viewModel.pageData.thyPromotionInfo.promotions != null) {
                viewModel.promotions!!.addAll(viewModel.pageData.thyPromotionInfo.promotions)
            }
        } else {
            binding.frOffersAndDestinationsImNoList.visibility = View.VISIBLE
            binding.frOffersAndDestinationsTvNoList.visibility = View.VISIBLE
        }
        viewModel.setOffersSortAndFilterSelectionEvent(OffersSortAndFilterSelectionEvent())
        setSortAndFilterText()
        resetPageAndSendPromotionRequest()
    }

    private fun resetPageAndSendPromotionRequest() {
        // A new search starts again at page 1 and empties the lists in place, telling the adapter.
        viewModel.pageNumber = 1
        if (viewModel.promotions != null) {
            viewModel.promotions!!.clear()
        }
        if (viewModel.allTags != null) {
            viewModel.allTags!!.clear()
        }
        updateAdapter()

        // Re-arms the flag that the scroll listener checks. The listener clears the flag before
        // each next-page request, so repeated onScrolled calls at the bottom do not send duplicate
        // requests.
        viewModel.setIsLoading(true)
        setCityLabelTexts(PortType.FROM, viewModel.selectedFrom)
        setCityLabelTexts(PortType.TO, viewModel.selectedTo)
        sendPromotionRequest()
    }

    fun sendPromotionRequest() {
        // The view model builds the request from its current state, including pageNumber, and
        // enqueue sends it.
        val request = viewModel.preparePromotionRequest()
        enqueue(request)
    }

    /**
     * Empty-state visibility is updated first. The first call creates the RecyclerView, and later
     * calls only notify the existing adapter.
     */
    fun setAdapter() {
        handleEmptyStateVisibility()

        if (adapter != null) {
            updateAdapter()
        } else {
            setupRecyclerView()
        }

    }

    private fun handleEmptyStateVisibility() {
        // isNullOrEmpty treats a null list the same as an empty one, and both show the no-list
        // image and text.
        if (viewModel.promotions.isNullOrEmpty()) {
            binding.frOffersAndDestinationsImNoList.visible()
            binding.frOffersAndDestinationsTvNoList.visible()
        } else {
            binding.frOffersAndDestinationsImNoList.gone()
            binding.frOffersAndDestinationsTvNoList.gone()
        }
    }

    private fun updateAdapter() {
        adapter?.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        // The adapter gets the view model's promotions list, and a tap reports the row position to
        // handlePromotionSelected.
        adapter = OffersAndDestinationsRecyclerAdapter(viewModel.promotions) { position ->
            handlePromotionSelected(
                position
            )
        }
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.frOffersAndDestinationsRvList?.let {
            it.layoutManager = layoutManager
            // The listener is added only once, because setupRecyclerView runs only while adapter
            // is still null.
            it.addOnScrollListener(createOnScrollListener())
            it.adapter = adapter
        }
    }

    private fun createOnScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Requests the next page once the end of the list is reached while scrolling down
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging, while upward or purely horizontal
                // scrolls are ignored.
                if (dy > 0) {
                    viewModel.visibleItemCount = layoutManager.getChildCount()
                    viewModel.totalItemCount = layoutManager.getItemCount()
                    viewModel.setastVisibleItemIndex(layoutManager.findFirstVisibleItemPosition())
                    if (viewModel.loading) {
                        // For example, with 5 rows visible, the first visible index at 15 and 20
                        // items in total, 5 + 15 = 20 ≥ 20, so the next page is requested.
                        if (viewModel.visibleItemCount + viewModel.pastVisibleItemIndex >=
                            viewModel.totalItemCount
                        ) {
                            // The flag is cleared before the page number is raised and the request
                            // is sent, which blocks further page requests until something sets it
                            // to true again.
                            viewModel.setIsLoading(false)
                            viewModel.pageNumber = viewModel.pageNumber + 1

                            sendPromotionRequest()
                        }
                    }
                }
            }
        }
    }

    private fun handlePromotionSelected(position: Int) {
        // The view model turns the tapped position into a city guide request, and the reply is
        // handled by onResponse(GetPromotionCityGuideResponse).
        val request = viewModel.prepareGetPromotionCityGuideWithPromotionRequest(position)
        enqueue(request)
    }

    private fun setCityLabelTexts(portType: PortType, port: THYPort?) {
        var cityText = getStrings(R.string.Select)

        // A port with cityName Foo and code ABC is shown as "Foo (ABC)". A null port or an empty
        // code keeps the Select string.
        if (port != null && !TextUtils.isEmpty(port.code)) {
            val cityName = port.cityName
            val code = port.code
            cityText = "$cityName ($code)"
        }

        when (portType) {
            PortType.FROM ->
                binding.frOffersAndDestinationsTvFromPort.text = cityText
            PortType.TO ->
                binding.frOffersAndDestinationsTvToPort.text = cityText
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSortAndFilterText() {
        var count = ""
        // The !! calls throw if filterSelectionEvent is null. With 3 selected tags the button
        // reads the SortAndFilter string followed by " (3)", and with no tags it shows the string
        // alone.
        if (viewModel.filterSelectionEvent!!.tags != null && viewModel.filterSelectionEvent!!.tags.size > 0) {
            count = " (" + viewModel.filterSelectionEvent!!.tags.size + ")"
        }
        binding.frOffersAndDestinationsBtnSortAndFilter?.text =
            getStrings(R.string.SortAndFilter) + count
    }

    companion object {
        /**
         * Takes no arguments, but onViewCreated still needs pageData to be a PageDataOffers.
         */
        fun newInstance(): FROffersAndDestinations {
            return FROffersAndDestinations()
        }
    }
}
