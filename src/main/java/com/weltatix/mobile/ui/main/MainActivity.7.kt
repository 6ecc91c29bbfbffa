package com.weltatix.mobile.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.pay.PayClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.FeedbackRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.GetAkamaiListResponse
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.network.responses.GetLocationResponse
import com.weltatix.mobile.network.responses.GetMemberInfoResponse
import com.weltatix.mobile.network.responses.GetOnboardingTemplatesResponse
import com.weltatix.mobile.network.responses.GetPromotionResponse
import com.weltatix.mobile.network.responses.GetWebUrlResponse
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.util.model.PreviousSearchItem
import com.weltatix.mobile.ui.checkin.ACCheckin
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.main.util.model.HomeType
import com.weltatix.mobile.ui.main.util.model.PrevSearchChanged
import com.weltatix.mobile.ui.reissue.ACReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.settings.util.model.PromotionEvent
import com.weltatix.mobile.util.AgencySavedItem
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.RatingUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.busevent.BoardingPassPrintedEvent
import com.weltatix.mobile.util.busevent.EventHomeRequest
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.busevent.RatingPopupEvent
import com.weltatix.mobile.util.checkin.GoogleWalletUtil
import com.weltatix.mobile.util.enums.CabinType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.widget.TButton

class MainActivity : BaseActivity(), View.OnClickListener {

	lateinit var viewModel: MainActivityViewModel
	private lateinit var walletClient: PayClient
	/**
	 * Slides the arrow in from 50 dp to the left over 700 ms after a 500 ms delay, and fades it in
	 * from fully transparent over 700 ms after a 300 ms delay.
	 */
	private fun startMainActivityJobs() {
		val llArrow = findViewById<LinearLayout>(R.id.acMain_llArrow)
		llArrow.translationX = -DeviceUtil.dp2px(this, 50f).toFloat()
		llArrow.animate()?.translationX(0.0f)?.setDuration(700)?.startDelay = 500
		// Alpha is set to 0 here so the arrow stays hidden until the delayed fade starts.
		llArrow.alpha = 0.0f
		llArrow.animate()?.alpha(1.0f)?.setDuration(700)?.startDelay = 300
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun setOnClickListeners() {
		findViewById<LinearLayout>(R.id.acMain_llBoardingPass).setOnClickListener {
			// Opens the cached boarding pass screen only when at least one pass is saved;
			// otherwise the tap does nothing.
			if (BoardingPassUtil.getSavedBoardingPasses().values.isNotEmpty())
				showFragment(FRBoardingPassCache.newInstance())
		}
		findViewById<TButton>(R.id.acMain_btnBooking).setOnClickListener {
			startActivity(ACBooking::class.java)
		}
		findViewById<TButton>(R.id.acMain_btnCheckin).setOnClickListener {
			startActivity(ACCheckin::class.java)
		}
		findViewById<ConstraintLayout>(R.id.acMain_viAction).setOnClickListener {
			viewModel.actionInfo?.let { action ->
				when (viewModel.actionType) {
					HomeType.MANAGE_FLIGHT -> startActivity(
						ACReissue.newIntentForPayAndFlyPaymentDetails(this@MainActivity, action.pnr, action.surname)
					)
					HomeType.CHECK_IN, HomeType.CHECK_IN_COMPLETED, HomeType.BOARDING_PASS -> startActivity(
						ACCheckin.newIntent(this@MainActivity, action.pnr, action.surname)
					)
					HomeType.BUSINESS_UPGRADE -> startActivity(
						ACReissue.newIntentForBusinessUpgrade(this@MainActivity, action.pnr, action.surname)
					)
					HomeType.NO_RESULT -> startActivity(ACBooking::class.java)
					HomeType.SIGN_UP -> goToLoginPage()
					HomeType.WKSC -> startActivity(
						ACReissue.newIntentForIRRWKSCHomeInfo(this@MainActivity, action.pnr, action.surname)
					)
					HomeType.BAGGAGE_TRACKING -> {
						if (action.baggageTrackingApplicable) {
							// Saved passengers are only looked up for agency bookings
							val existingFamilySavedPnr = if (action.agency.getOrFalse()) {
								getAirPassengersForAgencyPnr(
									ReissueUtil.getSavedPassengersForAgency(
										this@MainActivity,
										action.pnr.orEmpty()
									)
								)
							} else {
								ArrayList<AirPassengerModel>()
							}
							continueBaggageTracking(
								false,
								action.pnr.orEmpty(),
								action.surname.orEmpty(),
								action.agency.getOrFalse(),
								existingFamilySavedPnr
							)
						} else if (action.checkinCompletedWithNoBaggage) {
							startActivity(ACCheckin.newIntent(this@MainActivity, action.pnr, action.surname))
						}
					}
					else -> {
						// The last search is stored as JSON; if nothing is stored, no item is
						// built and the tap does nothing.
						val item: PreviousSearchItem? = THYApp.getInstance().gson.fromJson(
							Preferences.getString(Preferences.Keys.PREVIOUS_SEARCH),
							PreviousSearchItem::class.java
						)
						if (item != null) {
							val bookingBundle = BookingUtil.getBookingBundleFromPreviousFlightSearch(item)
							val bundle = Bundle()
							bundle.putSerializable("flight_item", bookingBundle)
							startActivity(ACBooking::class.java, bundle)
						}
					}
				}
			} ?: run {
				// Without action info a sign-up card still leads to the login page
				if (viewModel.actionType == HomeType.SIGN_UP) goToLoginPage()
			}
		}
	}

	private fun goToLoginPage() {
		GA4Util.setLoginEventCategory(LoginEventCategory.HOME)
		startActivity(Intent(this@MainActivity, ACLogin::class.java).putExtra("HOME", true))
	}

	/**
	 * Returns an empty list for a null item. Passengers without an e-ticket are skipped, and only
	 * the first e-ticket of each passenger is used.
	 */
	private fun getAirPassengersForAgencyPnr(existingFamilySavedPnr: AgencySavedItem?): ArrayList<AirPassengerModel> {
		val airPassengers = arrayListOf<AirPassengerModel>()
		existingFamilySavedPnr?.addedPassengers?.forEach {
			if (it.eTicketNumbers.firstOrNull() != null) {
				airPassengers.add(
					AirPassengerModel(
						it.surname,
						it.eTicketNumbers.first()
					)
				)
			}
		}
		return airPassengers
	}

	private fun continueBaggageTracking(
		requestStatus: Boolean,
		pnr: String?,
		lastName: String?,
		isAgency: Boolean,
		existingFamilySavedTicket: ArrayList<AirPassengerModel>?,
	) {
		// With requestStatus true, an agency booking with no saved passengers goes to the add-new
		// onboarding step; every other case queries baggage status directly.
		if (requestStatus) {
			if (isAgency && (existingFamilySavedTicket == null || existingFamilySavedTicket.isEmpty())) {
				startActivity(
					ACReissue.newIntent(
						context = this@MainActivity,
						pnr = pnr,
						lastName = lastName,
						flowType = FlowType.BAGGAGE_TRACKING,
						isAgency = isAgency,
						isGoToAddNewOnboarding = true
					)
				)
			} else {
				val getBaggageStatusRequest = ReissueRequestUtil.getGetBaggageStatusRequest(
					pnr = pnr,
					surname = lastName,
					isAgency = isAgency,
					eTicketNumbers = (existingFamilySavedTicket?.map {
						// Null e-ticket numbers are sent as empty strings so the list keeps one
						// entry per passenger.
						it.eTicketNumber.orEmpty()
					} ?: emptyList()).toCollection(ArrayList())
				)
				enqueue(getBaggageStatusRequest)
			}
		} else {
			startActivity(
				ACReissue.newIntent(
					context = this@MainActivity,
					pnr = pnr,
					lastName = lastName,
					flowType = FlowType.BAGGAGE_TRACKING,
					isAgency = isAgency && (existingFamilySavedTicket == null || existingFamilySavedTicket.isEmpty()),
					isGoToAddNewOnboarding = false
				)
			)
		}
	}


	private fun sendLabelRequest() {
		val homeRequest = Utils.sendLabelRequest()
		enqueue(homeRequest)
	}

	/**
	 * Restores endpoints saved by an earlier successful response. If nothing was saved, the JSON
	 * is null and the current URLs are left unchanged.
	 */
	private fun setAkamaiList() {
		val sharedPref = baseContext.getSharedPreferences(
			"AKAMAI_ENDPOINT_LIST", MODE_PRIVATE
		)
		val fromJson: ArrayList<String>? = THYApp.getInstance().gson.fromJson(
			sharedPref.getString("AKAMAI_ENDPOINT_LIST", null),
			object : TypeToken<ArrayList<String>>() {}.type
		)
		fromJson?.let { THYAppData.getInstance().setAkamiUrls(it) }
	}

	/**
	 * The list must not be empty: the card color comes from the first flight's cabin, and list[0]
	 * throws on an empty list.
	 */
	fun saveGoogleWalletPass(list: ArrayList<THYBoardingFlight>) {
		val walletJwt = GoogleWalletUtil.getJWTObject()

		walletJwt.payload = GoogleWalletUtil.getPayload(
			flightList = list,
			cabinColor = CabinType.getGoogleWalletBackgroundColorForCabinType(
				this, list[0].cabin.orEmpty()
			)
		)

		val jsonData = Gson().toJson(walletJwt)
		// 1000 is the request code under which the save result is delivered back to this activity.
		walletClient.savePasses(jsonData, this, 1000)
	}

	@Subscribe
	fun onErrorReceived(errorModel: ErrorModel) {
		if (errorModel.serviceMethod == ServiceMethod.GET_ONBOARDING_PAGE_LIST.methodId) {
			// An empty template response lets onboarding still show after a failed fetch, but only
			// once the splash has finished.
			viewModel.setGetOnboardingTemplatesResponse(GetOnboardingTemplatesResponse())
			if (viewModel.isFinishedSplash)
				showOnboarding()
		}

		if (errorModel.serviceMethod == ServiceMethod.GET_CHECKIN_INFO.methodId) {
			// Status 322 drops the closest stored flight; the widgets are refreshed on every
			// check-in info error.
			if (errorModel.statusCode == 322)
				WidgetUtils.removeClosestFlight(this@MainActivity)
			WidgetUtils.updateWidgets(this@MainActivity, null)
		}
		if (errorModel.serviceMethod == ServiceMethod.GET_AKAMAI_LIST.methodId) {
			setAkamaiList()
		}

		// A failed client SDK call does not block start-up; the init request is still sent.
		if (errorModel.serviceMethod == ServiceMethod.GET_CLIENT_SDK.methodId) {
			viewModel.splash?.sendInitRequest(this)
		}

		// On a home request failure, the previous home data is restored only while the activity is
		// not paused.
		if (!this.isActivityPaused && errorModel.serviceMethod == ServiceMethod.GET_HOME.methodId)
			restoreHomeData()
	}

	@Subscribe
	fun onEvent(event: EventHomeRequest?) {
		getHomeRequest()
	}

	@Subscribe
	fun onEventReceived(event: BoardingPassPrintedEvent?) {
		setBoardingPass()
	}

	@Subscribe
	fun onFeedBackReceived(feedBackRequest: FeedbackRequest?) {
		enqueue(feedBackRequest)
	}

	@Subscribe
	fun onLoginEvent(event: LoginEvent?) {
		viewModel.setHomeData()
	}

	@Subscribe
	fun onPrevSearchChanged(event: PrevSearchChanged?) {
		// Only sign-up, not-available, explore and no-result cards are replaced by a
		// previous-search card.
		if (viewModel.actionType === HomeType.SIGN_UP || viewModel.actionType === HomeType.CHECK_NOT_AVAILABLE || viewModel.actionType === HomeType.EXPLORE || viewModel.actionType === HomeType.NO_RESULT) {
			val item: PreviousSearchItem? = THYApp.getInstance().gson.fromJson(
				Preferences.getString(Preferences.Keys.PREVIOUS_SEARCH),
				PreviousSearchItem::class.java
			)
			// Both departure and arrival ports are required before the previous-search card is
			// shown.
			if (item != null && item.departurePort != null && item.arrivalPort != null)
				viewModel.actionType = HomeType.PREVIOUS_SEARCH
		}
		restoreHomeData()
	}

	@Subscribe
	fun onPromotionEvent(promotionEvent: PromotionEvent?) {
		setPromotions()
	}

	@Subscribe
	fun onRatingPopupEvent(ratingEvent: RatingPopupEvent) {
		RatingUtil.showDialog(this, ratingEvent.email)
	}

	@Subscribe
	fun onResponse(response: GetPromotionResponse) {
		// Promotion responses for other modules are ignored.
		if (moduleType != response.moduleType)
			return
		response.resultInfo?.let {
			THYApp.getInstance().setThyPromotion(it)
			setPromotions()
		}
	}

	@Subscribe
	fun onResponse(response: GetWebUrlResponse) {
		THYAppData.getInstance().setWebUrls(response.getWebURLInfoList())
		val welocmeImageUrl = getBackgroundUrlFromApi(response.getWebURLInfoList())
		checkBackgroundUrlIsSameWithCurrentThenSaveCache(welocmeImageUrl)
	}

	@Subscribe
	fun onResponse(response: GetAkamaiListResponse?) {
		// A non-empty list is saved so that a later failure or an empty response can fall back to
		// it through setAkamaiList.
		if (response != null && response.akamaiList.isNotNullAndEmpty()) {
			val sharedPref = baseContext.getSharedPreferences(
				"AKAMAI_ENDPOINT_LIST", MODE_PRIVATE
			)
			val editor = sharedPref.edit()
			editor.putString(
				"AKAMAI_ENDPOINT_LIST",
				THYApp.getInstance().gson.toJson(response.akamaiList)
			)
			editor.apply()
			response.akamaiList?.let { THYAppData.getInstance().setAkamiUrls(it) }

		} else {
			setAkamaiList()
		}
	}

	@Subscribe
	fun onResponse(response: GetAllAirportResponse?) {
		setAirports(response)

	}

	@Subscribe
	fun onResponse(response: GetLocationResponse) {
		response.resultInfo?.let {
			// The location is applied, and its country code saved for push, only when an airport
			// was resolved.
			if (it.airport != null) {
				viewModel.getLocationResponse(response)
				val countryCode = response.resultInfo.airport.countryCode
				savePushLocation(countryCode)
			}
		}
	}


	@Subscribe
	fun onResponse(response: GetMemberInfoResponse) {
		// An earlier login info is kept when the response has no member details.
		if (response.memberDetailInfo != null)
			THYApp.getInstance().setLoginInfo(response.memberDetailInfo)
	}

}
