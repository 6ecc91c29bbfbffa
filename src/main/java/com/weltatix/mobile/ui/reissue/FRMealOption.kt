/*
 * Shows and edits meal choices for each passenger on the flight selected in the page data, and
 * sends each change to the network. On view creation it works out domestic and as-you-wish
 * eligibility from that flight's segments, then enqueues a meal list request. The bus delivers
 * GetMealListResponse, which builds the adapter and, when the flight is eligible, enqueues an
 * as-you-wish request; that response rebuilds the adapter with business meal menus. Adapter
 * callbacks open bottom sheets and record the choice in the view model before enqueueing an
 * update. GetUpdateMealResponse later applies that recorded choice to the row, and ErrorModel
 * clears it.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PassengerDetailMealOptionAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrReissueMealOptionBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetAsYouWishResponse
import com.weltatix.mobile.network.responses.GetMealListResponse
import com.weltatix.mobile.network.responses.GetUpdateMealResponse
import com.weltatix.mobile.network.responses.GetWebUrlResponse
import com.weltatix.mobile.network.responses.model.THYBusinessMeal
import com.weltatix.mobile.network.responses.model.THYBusinessMealMenu
import com.weltatix.mobile.network.responses.model.THYMealItem
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal
import com.weltatix.mobile.ui.booking.BSAsYouWishMealSelection
import com.weltatix.mobile.ui.booking.BSStandartMealSelection
import com.weltatix.mobile.ui.booking.BSWarning
import com.weltatix.mobile.ui.common.FRBaseFlightDetailFragmentNew
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.reissue.viewmodel.FRMealOptionViewModel
import com.weltatix.mobile.util.MealOptionUtil
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.MealType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrUndefined
import com.weltatix.mobile.util.extensions.getOrZero

class FRMealOption : FRBaseFlightDetailFragmentNew<FrReissueMealOptionBinding>(), FRBusinessMealList.OnBusinessMealSelected, View.OnClickListener{

    /**
     * Null until the first meal list response builds it; callbacks dereference it with !! on the
     * basis that a row can only be clicked once it exists.
     */
    var adapter: PassengerDetailMealOptionAdapter? = null
    private var standardMealBS: BSStandartMealSelection? = null
    private var asYouWishMealBS: BSAsYouWishMealSelection? = null
    /**
     * Holds the pending selection and the last responses, which are shared between the callbacks
     * that record a choice and the bus handlers that commit or clear it.
     */
    private val viewModel: FRMealOptionViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): FRMealOption {
            return FRMealOption()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_meal_option
    }

    /**
     * The analytics screen name depends only on whether login info is present.
     */
    override fun getGAScreenName(): String? {
        return if (THYApp.getInstance().loginInfo != null) {
            "Miles_Smiles_My_Reservation_Selected_Flight_Details_Meal"
        } else "My_Trips_Manage_Reservation_Manage_Selected_Flight_Meal"
    }

    /**
     * Leaving is allowed before the adapter exists; after that it needs the adapter to report that
     * every business meal selection is done, and a null result counts as false. getReason supplies
     * the alert text when this blocks.
     */
    override fun canClose(): Boolean {
        return adapter == null || adapter?.areBusinessMealSelectionsDone().getOrFalse()
    }

    override fun getReason(): String {
        return Strings.getString(R.string.AlertSelectAllBusinessMeals)
    }

    /**
     * When the as-you-wish menu list has exactly one entry, the first choice completes the
     * selection and the update is sent at once. With two entries, for example, nothing is sent
     * here and the request waits for the second choice.
     */
    override fun onBusinessMealOneSelected(passengerMeal: THYTravelerPassengerMeal, businessMeal: THYBusinessMeal) {
        viewModel.selectedPassengerMeal = passengerMeal
        viewModel.selectedBusinessMeal1 = businessMeal
        val mealList = viewModel.asYouWishResponse?.resultInfo?.mealList
        if(mealList?.size == 1) updateBusinessMeals()
    }

    /**
     * This always tries to send, but updateBusinessMeals still checks that every needed course is
     * chosen.
     */
    override fun onBusinessMealTwoSelected(passengerMeal: THYTravelerPassengerMeal, businessMeal: THYBusinessMeal) {
        viewModel.selectedPassengerMeal = passengerMeal
        viewModel.selectedBusinessMeal2 = businessMeal
         updateBusinessMeals()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        viewModel.pageData = pageData as BasePage
        val flights = viewModel.pageData.currentFlights
        // The flags are combined into the existing view model values: isAllDomestic can only turn
        // from true to false, and isAsYouWishEligible can only turn from false to true. This loop
        // never resets them.
        flights?.getOrNull(viewModel.pageData.selectedFlightPos)?.flightSegments?.forEach { segment ->
            viewModel.isAllDomestic = viewModel.isAllDomestic && segment.isDomestic
            viewModel.isAsYouWishEligible = viewModel.isAsYouWishEligible || segment.isAsYouWishEligible
        }

        // The response arrives later through the @Subscribe handler for GetMealListResponse, which
        // builds the list.
        enqueue(viewModel.setGetMealListRequest())
        viewModel.setTvAsYouWishMealVisible()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.isTvAsYouWishMealVisible.observe(viewLifecycleOwner) { value ->
            if (value) {
                binding.frMealOptionTvAsYouWishMeal.visibility = View.VISIBLE
            } else {
                binding.frMealOptionTvAsYouWishMeal.visibility = View.GONE
            }
        }


        binding.frMealOptionTvSpecialMeal.setOnClickListener(this)
        binding.frMealOptionRlMealSelectionRules.setOnClickListener(this)
    }

    private fun filterMealListByPnrType(): List<THYTravelerPassengerMeal> {
        return MealOptionUtil.filterMealListByPnrType(viewModel.pageData)
    }

    private fun setMealAdapter(mealListResponse: GetMealListResponse?, asYouWishResponse: GetAsYouWishResponse?) {
        // Bus responses can arrive while the fragment is detached; in that case the list is not
        // built.
        if(context == null) return
        val context = requireContext()
        val viewModel = viewModel
        val mealList = filterMealListByPnrType()
        val passengers = viewModel.pageData.passengersByPnrType
        val businessMeals = getBusinessMealList(asYouWishResponse)
        // Meal information is hidden only when a response exists and its status code is
        // SUCCESS_WITH_MEAL_OPTIONS_DISABLED; a null response still shows it.
        val showMealInformation = !(mealListResponse != null  && mealListResponse.statusCode == StatusCode.SUCCESS_WITH_MEAL_OPTIONS_DISABLED.code )
        // The adapter's eligibility comes from whether an as-you-wish response exists, not from
        // the segment flag. The first build passes null, so it starts ineligible and becomes
        // eligible only after the rebuild.
        val isAsYouWishEligible = asYouWishResponse != null
        val mealInfo = mealListResponse?.info

        val mealSelectionListener: MealItemSelectionListener = object : MealItemSelectionListener {
            override fun onMealFirstMealClicked(type: MealType, passenger: THYTravelerPassenger?, position: Int) {
                // Regular meals open the standard sheet. Any other type opens the as-you-wish
                // sheet for the first course, marked by the true flag.
                if(type == MealType.Regular) {
                    standardMealBS = BSStandartMealSelection(this@FRMealOption, passenger, mealListResponse?.info, position, object: MealSelectionListener {
                        override fun onMealSelected(meal: THYMealItem, position: Int) {
                            // The choice is only recorded here; onResponse(GetUpdateMealResponse)
                            // writes it to the row while the standard sheet is still showing.
                            viewModel.selectedMeal = meal
                            viewModel.selectedPassengerMeal = adapter?.getItem(position)!!
                            updatePassengerMealRequest(adapter?.getItem(position)!!, passenger?.rph.orEmpty())
                        }
                    })
                    standardMealBS?.show()
                } else {
                    val passengerMeal: THYTravelerPassengerMeal = adapter?.getItem(position)!!
                    asYouWishMealBS = BSAsYouWishMealSelection(
                        this@FRMealOption, passenger, passengerMeal,
                        (asYouWishResponse?.resultInfo?.mealList ?: listOf()) as ArrayList<THYBusinessMealMenu>,
                        position, true, this@FRMealOption
                    )
                    asYouWishMealBS?.show()
                }
            }

            override fun onMealSecondMealClicked(type: MealType, passenger: THYTravelerPassenger?, position: Int) {
                val passengerMeal: THYTravelerPassengerMeal = adapter?.getItem(position)!!
                // The false flag marks this sheet as the second-course choice, which is reported
                // through onBusinessMealTwoSelected.
                asYouWishMealBS = BSAsYouWishMealSelection(
                    this@FRMealOption, passenger, passengerMeal,
                    (asYouWishResponse?.resultInfo?.mealList ?: listOf()) as ArrayList<THYBusinessMealMenu>,
                    position, false, this@FRMealOption
                )
                asYouWishMealBS?.show()
            }

            override fun onInfoClicked() {
                val title = Strings.getString(R.string.AsYouWishTitle)
                val message = Strings.getString(R.string.AsYouWishWarning)

                BSWarning(this@FRMealOption, title, message).show()
            }

            override fun onNoMealInfoClicked() {
                val title = Strings.getString(R.string.NoMealInfoTitle)
                val message = Strings.getString(R.string.NoMealInfoWarning)
                BSWarning(this@FRMealOption, title, message).show()
            }

            override fun onNoMealSelected(passenger: THYTravelerPassenger?, position: Int) {
                // The no-meal choice travels the same update path as a regular meal, using the
                // item built here.
                viewModel.selectedMeal = THYMealItem("NOML")
                viewModel.selectedPassengerMeal = adapter?.getItem(position)!!
                updatePassengerMealRequest(adapter?.getItem(position)!!, passenger?.rph.orEmpty())
            }

            override fun onDeleteNoMeal(passenger: THYTravelerPassenger?, position: Int) {
                // The pending choice is cleared before the delete request, so nothing recorded
                // earlier is applied by a later update response.
                viewModel.selectedMeal = null
                viewModel.selectedPassengerMeal = null
                enqueue(viewModel.deleteNoMeal(adapter?.getItem(position)!!, passenger?.rph.orEmpty()))
            }
        }

        adapter = PassengerDetailMealOptionAdapter(context,
            mealList,
            passengers,
            businessMeals, showMealInformation, isAsYouWishEligible,  mealInfo, mealSelectionListener)
        binding.frMealOptionRvPassenger.isNestedScrollingEnabled = false
        binding.frMealOptionRvPassenger.layoutManager = RecyclerViewUtil.getLayoutManager(requireContext())
        binding.frMealOptionRvPassenger.adapter = adapter
        viewModel.passengerCount = viewModel.pageData.totalPassengerCount
        // Example: 6 adapter items and 2 passengers give 6 / 3 = 2 flights. Integer division drops
        // any remainder.
        viewModel.flightCount = adapter?.itemCount.getOrZero() / (viewModel.passengerCount + 1)

    }

    private fun getBusinessMealList(response: GetAsYouWishResponse?): ArrayList<THYBusinessMealMenu>? {
        return response?.resultInfo?.mealList

    }

    fun updatePassengerMealRequest(passengerMeal: THYTravelerPassengerMeal, rph: String) {
        enqueue(viewModel.setUpdatePassengerMealRequest(passengerMeal, rph))
    }

    /**
     * The update is sent only when a one-entry menu has its first course chosen, or a two-entry
     * menu has both courses chosen. A missing or empty list becomes zero, so nothing is sent.
     */
    private fun updateBusinessMeals() {
        if(viewModel.asYouWishResponse?.resultInfo?.mealList?.size.getOrZero() == 1 && viewModel.selectedBusinessMeal1 != null
            || viewModel.asYouWishResponse?.resultInfo?.mealList?.size.getOrZero() == 2 && viewModel.selectedBusinessMeal1 != null && viewModel.selectedBusinessMeal2 != null
        ) enqueue(viewModel.setUpdateBusinessMeals())
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        // Any error drops the pending choice: the selected passenger meal loses its meal and its
        // as-you-wish list, and all selections are cleared.
        if (errorModel != null) {
            if (viewModel.selectedPassengerMeal != null) viewModel.selectedPassengerMeal?.meal = null
            if (viewModel.selectedPassengerMeal != null) viewModel.selectedPassengerMeal?.asYouWishMealList =
                null
            viewModel.selectedBusinessMeal1 = null
            viewModel.selectedBusinessMeal2 = null
            viewModel.selectedMeal = null

            // Only a failed passenger meal update redraws a row, found by looking up the
            // still-selected passenger meal in the adapter's list.
            if (errorModel.serviceMethod == ServiceMethod.UPDATE_PASSENGER_MEAL.methodId) {
                adapter?.notifyItemChanged(
                    PassengerUtil.findPassengerIndexInMealList(viewModel.selectedPassengerMeal, adapter?.getPassengerMeals() ?: listOf()),
                    viewModel.selectedPassengerMeal
                )
            }
        }
    }

    @Subscribe
    fun onResponse(getUpdateMealResponse: GetUpdateMealResponse?) {

        // The order of checks decides what is applied. First, an open business sheet with a first
        // course chosen is closed and the business meals are stored. Next, an open standard sheet
        // is closed and the chosen meal is copied in. Otherwise a pending no-meal code sets a
        // no-meal item.
        if(viewModel.selectedBusinessMeal1 != null && asYouWishMealBS?.isShowing.getOrFalse()) {
            asYouWishMealBS?.dismiss()
            viewModel.setBusinessMeals()

        } else if(standardMealBS?.isShowing.getOrFalse()) {
            standardMealBS?.dismiss()
            viewModel.selectedPassengerMeal?.meal = Utils.deepClone(viewModel.selectedMeal)
        } else if(viewModel.selectedMeal?.code == viewModel.noMealCode){
            viewModel.selectedPassengerMeal?.meal = THYMealItem(viewModel.noMealCode)

        }

        // The row is refreshed whichever branch ran, including none.
        adapter?.updateItem(viewModel.selectedPassengerMeal)

        viewModel.setGetUpdateMealResponse()
    }

    @Subscribe
    fun onResponse(getAsYouWishResponse: GetAsYouWishResponse) {
        // A missing or empty menu list is ignored, so the list built without business meals stays
        // as it is.
        if (getAsYouWishResponse.getResultInfo() != null) {
            if (getAsYouWishResponse.resultInfo.mealList != null && getAsYouWishResponse.resultInfo.mealList.size > 0) {
                viewModel.asYouWishResponse = getAsYouWishResponse
                setMealAdapter(viewModel.mealListResponse, viewModel.asYouWishResponse)
            }
        }
    }

    @Subscribe
    fun onResponse(getMealListResponse: GetMealListResponse?) {
        if (getMealListResponse != null) {
            viewModel.mealListResponse = getMealListResponse
            // The Muslim meal notice is hidden first, then shown if any passenger meal on the
            // selected flight has the code "MOML".
            binding.frMealOptionTvMuslimMeal.setVisibility(View.GONE)
            if(viewModel.pageData.passengerMeals?.getOrNull(viewModel.pageData.selectedFlightPos.getOrUndefined())?.meals != null) {
                for (meal in viewModel.pageData.passengerMeals.getOrNull(viewModel.pageData.selectedFlightPos.getOrUndefined())?.meals!!) {
                    if (meal.meal != null && TextUtils.equals(meal.meal.code, "MOML")) binding.frMealOptionTvMuslimMeal.setVisibility(View.VISIBLE)
                }
            }
            if (viewModel.isAsYouWishEligible) {
                // Only the last segment of the selected flight is sent in the as-you-wish request.
                viewModel.pageData.currentFlights?.getOrNull(viewModel.pageData.selectedFlightPos.getOrUndefined())?.flightSegments?.lastOrNull()?.let {
                    enqueue(viewModel.setGetAsYouWishRequest(it))
                }
            }
            // The list is built now without business meals; if an as-you-wish request went out,
            // its response rebuilds it.
            setMealAdapter(viewModel.mealListResponse, null)
        }
    }
    @Subscribe
    fun onResponse(getWebUrlResponse: GetWebUrlResponse) {
        THYAppData.getInstance().setWebUrls(getWebUrlResponse.getWebURLInfoList())
        // Marking the request as sent stops onClickSpecialMeal from requesting again when the
        // returned list still lacks the entry.
        viewModel.urlRequestSent = true
        onClickSpecialMeal()
    }

    fun onClickSpecialMeal() {

        val webUrl = THYAppData.getInstance().getWebUrl("SpecialMeal")
        // The first click with no cached URL only sends a request and returns; the response
        // handler calls this method again. After that, a missing or empty URL does nothing.
        if (webUrl == null && !viewModel.urlRequestSent) {

            enqueue(viewModel.setGetWebUrlRequest())
            return
        }
        val title = Strings.getString(R.string.MealSelection)
        val url = if (webUrl != null && !webUrl.url.isNullOrEmpty()) webUrl.url else null

        if (context != null && !url.isNullOrEmpty()) showFragment(FRWebPage.newInstance(title, url, true))
    }
    fun onClickMealRules() {
        val title = Strings.getString(R.string.MealSelectionRulesTitle)
        val message = Strings.getString(R.string.MealSelectionRulesList)
        BSWarning(this, title, message).show()
    }

    override fun onClick(v: View) {
        // The clicked view is matched against the bound views; any other view is ignored.
        when (v) {
            binding.frMealOptionTvSpecialMeal -> onClickSpecialMeal()
            binding.frMealOptionRlMealSelectionRules -> onClickMealRules()
        }
    }

    /**
     * This is implemented inside setMealAdapter. Each position is an adapter position passed to
     * getItem to find the passenger meal.
     */
    interface MealItemSelectionListener {
        fun onMealFirstMealClicked(type: MealType, passenger: THYTravelerPassenger?, position: Int)
        fun onMealSecondMealClicked(type: MealType, passenger: THYTravelerPassenger?, position: Int)

        fun onInfoClicked()
        fun onNoMealInfoClicked()

        fun onNoMealSelected(passenger: THYTravelerPassenger?, position: Int)
        fun onDeleteNoMeal(passenger: THYTravelerPassenger?, position: Int)
    }

    /**
     * This reports the standard sheet's chosen meal, together with the adapter position it was
     * opened for.
     */
    interface MealSelectionListener {
        fun onMealSelected(meal: THYMealItem, position: Int)
    }

}
