package com.weltatix.mobile.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.checkin.ACCheckin
import com.weltatix.mobile.ui.flightstatus.ACFlightStatus
import com.weltatix.mobile.ui.help.ACHelp
import com.weltatix.mobile.ui.kyc.view.ACKyc
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.offers.ACOffersAndDestinations
import com.weltatix.mobile.ui.reissue.ACReissue
import com.weltatix.mobile.ui.terminalmaps.ACTerminalList
import com.weltatix.mobile.ui.voucher.ACVoucherUpgrade
import com.weltatix.mobile.ui.wifi.view.ACWifi
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DeepLinkUtil
import com.weltatix.mobile.util.analytics.GTMUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty

class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Routes an incoming deep link to the matching screen or view model state.
     */
    private fun checkFromDeepLink(intent: Intent?) {
        if (intent?.data == null){
            return
        }
        if (DeepLinkUtil.isStorylyDeepLink(intent.data)) {
            // This stores the text between the first and second "?". The block does not return, so
            // the link is still checked against every later route.
            viewModel.setStory(
                intent.data?.toString()?.split("[?]".toRegex())?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()?.get(1))
        }
        // This does not return either, so a matching link can also reach the routes below.
        if (DeepLinkUtil.isStarBiometricDeepLink(intent.data)) {
            // When Star Alliance biometrics are off, only the dialog flag is set and no login
            // screen is queued.
            if (!THYApp.getInstance().starAllianceBiometricsActive) {
                viewModel.setShowBiometricsDialog(true)
            } else {
                GA4Util.setLoginEventCategory(LoginEventCategory.STAR_BIOMETRIC)
                viewModel.setDeepLinkProcess()
                val bundle = Bundle().apply {
                    putBoolean("star_biometrics", true)
                    // This is true only when no login info is held yet.
                    putBoolean(
                        "needs_login",
                        THYApp.getInstance().loginInfo == null
                    )
                }
                val intent = Intent(this, ACLogin::class.java).putExtras(bundle)
                viewModel.setActivityToBeOpened(intent)
            }
        }
        if (DeepLinkUtil.isMyTripsDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val listItems = intent.data?.toString()?.split("[?]".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.toList()
            // Splitting on "?" gives one piece when the link has no query, so the PNR entry form
            // opens. With a query, the full link goes to the deep link intent. A link ending in a
            // bare "?" also gives one piece, because the trailing empty piece is dropped.
            if (listItems.orEmpty().size == 1 || listItems?.size == 0) {
                viewModel.setActivityToBeOpened(ACReissue.newIntentPnrForm(this))
            } else {
                viewModel.setActivityToBeOpened(ACReissue.newIntentForDeepLink(this, intent.data.toString()))
            }
            clearIntentData()
            return
        }
        if (DeepLinkUtil.isBUPDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val listItems = intent.data?.toString()?.split("[?]".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.toList()
            if (listItems.orEmpty().size == 1 || listItems?.size == 0) {
                viewModel.setActivityToBeOpened(ACReissue.newIntentPnrForm(this))
            } else {
                viewModel.setActivityToBeOpened(ACReissue.newIntentForBUPDeepLink(this, intent.data.toString()))
            }
            clearIntentData()
            return
        }
        if (DeepLinkUtil.isWifiScheme(intent.data)) {
            viewModel.setDeepLinkProcess()
            val bundle = Bundle().apply {
                putBoolean("deep_link_url", true)
            }
            startActivity(ACWifi::class.java, bundle)
            clearIntentData()
            return
        }

        // Check basic flight status deep links
        if (DeepLinkUtil.isFlightStatusDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setFlightStatusFlightNo(null)
            viewModel.setFlightStatusDepartureDate(null)

            if (intent.data?.toString()?.contains("flight-status/") == true) {
                // Trailing empty pieces are dropped, so ".../flight-status/" gives one piece and
                // is skipped. A size above 1 means text follows the marker.
                if (intent.data?.toString()?.split("flight-status/")
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size!! > 1
                ) {
                    viewModel.setParametersEn(intent.data?.toString()
                        ?.split("flight-status/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1))
                    viewModel.getParametersEn()?.split("/")?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()?.let { array ->
                            viewModel.setFlightStatusFlightNo(array[0].orEmpty())
                            // Segment 0 is the flight number and segment 1 the date. On the
                            // English path "20" is inserted three characters before the end of the
                            // date segment, so an 8-character segment gets it at index 5. The
                            // Turkish path stores the date unchanged.
                            viewModel.setFlightStatusDepartureDate(DateUtil.insertString(array[1].orEmpty(), "20", array[1].length-3).orEmpty())
                        }
                }
            } else if (intent.data?.toString()?.split("ucus-durumu/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size!! > 1) {
                // "ucus-durumu/" is the Turkish counterpart of "flight-status/". Its parameters
                // are kept separately through setParametersTr.
                viewModel.setParametersTr(intent.data?.toString()?.split("ucus-durumu/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1))
                viewModel.getParametersTr()?.split("/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let { array ->
                    viewModel.setFlightStatusFlightNo(array[0].orEmpty())
                    viewModel.setFlightStatusDepartureDate(array[1].orEmpty())
                }
            }
        }

        // Check manage booking deep link with PNR and surname parameters
        if (DeepLinkUtil.isManageBookingDeepLinkWithParams(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setPnr(null)
            viewModel.setSurname(null)

            if (intent.data?.toString()?.contains("manage-booking/") == true) {
                if (intent.data?.toString()?.split("manage-booking/")
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size!! > 1
                ) {
                    viewModel.setParametersEn(intent.data?.toString()
                        ?.split("manage-booking/")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1))
                    // The path after the marker is read as PNR, then surname, for example
                    // "ABC123/SMITH".
                    viewModel.getParametersEn()?.split("/")?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()?.let { array ->
                            viewModel.setPnr(array[0].orEmpty())
                            viewModel.setSurname(array[1].orEmpty())
                        }
                }
            } else if (intent.data?.toString()?.split("rezervasyonu-yonet/")
                    ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size!! > 1
            ) {
                viewModel.setParametersTr(
                    intent.data?.toString()?.split("rezervasyonu-yonet/")
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1))
                viewModel.getParametersTr()?.split("/")?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()?.let { array ->
                        viewModel.setPnr(array[0].orEmpty())
                        viewModel.setSurname(array[1].orEmpty())
                    }
            }

            // The booking is opened directly only when both PNR and surname are non-empty.
            // Otherwise the PNR entry form is used.
            if (viewModel.getPnr()?.isNotNullAndEmpty() == true && viewModel.getSurname()
                    ?.isNotNullAndEmpty() == true) {
                viewModel.setActivityToBeOpened(
                    ACReissue.newIntentForNewManageBookingDeepLink(this,
                        viewModel.getPnr(),
                        viewModel.getSurname()))
            } else {
                viewModel.setActivityToBeOpened(ACReissue.newIntentPnrForm(this))
            }

            // Open flight status instead when a flight number and departure date are known
            if (viewModel.getFlightStatusFlightNo().isNotNullAndEmpty() && viewModel.getFlightStatusDepartureDate()
                    .isNotNullAndEmpty()) {
                val intent = ACFlightStatus.newIntentForFlightStatusDeepLink(this, null,
                    viewModel.getFlightStatusFlightNo(),
                    viewModel.getFlightStatusDepartureDate())
                viewModel.setActivityToBeOpened(intent)
            }

            clearIntentData()
            return
        }

        // From here on the checks form a single else-if chain, so at most one of these routes runs
        // per link.
        if (DeepLinkUtil.isDiscoverDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACOffersAndDestinations.newIntentForDiscoverDeepLink(this,
                intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isBookAFlightDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACBooking.newIntentForBookAFlightDeepLink(this,
                intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isAvailabilityDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            // Availability links are handed to the view model as a request instead of queuing an
            // activity, and the intent data is not cleared here.
            viewModel.setDeepLinkRequest(intent.data.toString())
            return
        } else if (DeepLinkUtil.isFlightStatusDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val intent = ACFlightStatus.newIntentForFlightStatusDeepLink(this,
                intent.data.toString(),
                viewModel.getFlightStatusFlightNo(),
                viewModel.getFlightStatusDepartureDate())
            viewModel.setActivityToBeOpened(intent)
            clearIntentData()
            return
        } else if (DeepLinkUtil.isManageBookingDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACReissue.newIntentForManageBookingDeepLink(this,
                intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isCheckInDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACCheckin.newIntentForCheckinDeepLink(this, intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isSeatDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACReissue.newIntentForSeatDeepLink(this, intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isBaggageDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACReissue.newIntentForBaggageDeepLink(this,
                intent.data.toString()))
            clearIntentData()
            return
        } else if (DeepLinkUtil.isHelpDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val intent = ACHelp.newIntentForHelpDeepLink(this, intent.data.toString())
            viewModel.setActivityToBeOpened(intent)
            clearIntentData()
            return
        } else if (DeepLinkUtil.isMapDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            val intent = ACTerminalList.newIntentForMapDeepLink(this, intent.data.toString())
            viewModel.setActivityToBeOpened(intent)
            clearIntentData()
            return
        } else if (DeepLinkUtil.isPromotionDeepLink(intent.data)) {
            // Promotion links skip setDeepLinkProcess and go through their own request.
            viewModel.setPromotionDeepLinkRequest(intent.data.toString())
            clearIntentData()
            return
        } else if (DeepLinkUtil.isOpenAppWithCampaignTracking((intent.data))) {
            // Campaign tracking links are only reported. No screen is queued and the intent data
            // is kept.
            GTMUtil.sendCampaignTracking(this, intent.data)
        } else if (DeepLinkUtil.isVoucherDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(Intent(this, ACVoucherUpgrade::class.java))
            clearIntentData()
        } else if (DeepLinkUtil.isBiometricPassDeepLink(intent.data)) {
            viewModel.setDeepLinkProcess()
            viewModel.setActivityToBeOpened(ACKyc.newIntentForBioPassDeepLink(this,
                intent.data.toString()))
            clearIntentData()
        }
    }


}
