package com.weltatix.mobile.ui.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.application.page.ProcessType
import com.weltatix.mobile.network.requests.GetFFProgramDetailRequest
import com.weltatix.mobile.network.requests.GetQuickMemberRequest
import com.weltatix.mobile.network.requests.ValidateFQTVPassengerRequest
import com.weltatix.mobile.network.requests.model.AirTraveler
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYEMDInfo
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.util.enums.ManageBookingFFIdTransactionType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.model.AirportMapModel
import com.weltatix.mobile.ui.reissue.util.enums.DocumentType
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.model.FrequentFlyerDetailsForFqtvRequest
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.payment.SsrType
import java.util.Calendar

class FRManageBookingViewModel() : ViewModel() {
    private var isRemoveForEditForFqtvRequest = false


    private var _selectedPassengerInfoForEdit = MutableLiveData<THYTravelerPassenger?>(null)


    private var _selectedPassengerInfo = MutableLiveData<THYTravelerPassenger?>(null)

    fun getValidateFQTVPassengerRequest(): ValidateFQTVPassengerRequest {
        val request = ValidateFQTVPassengerRequest()
        val pageData = getPageData() as? PageDataReissue

        val defaultPattern = "yyyy-MM-dd"

        val dateWithoutTimeAsDefault = DateUtil.getDateWithoutTimeAsDefaultEn(Calendar.getInstance().time, defaultPattern )

        // eTicketNumbers must be null or non-empty: a null list gives a null docNumber, but
        // first() throws on an empty list.
        val docNumber = selectedPassengerInfo.value?.eTicketNumbers?.first()
        val name = selectedPassengerInfo.value?.name
        val lastName = selectedPassengerInfo.value?.surname
        // The PageDataReissue cast can fail, so the pnr falls back to the base page data.
        val pnr = pageData?.pnr ?: getPageData().pnr

        request.apply {
            this.pnr = pnr
            this.docIssueDate = dateWithoutTimeAsDefault
            this.docType = DocumentType.PNR.type
            this.docNumber = docNumber
            this.reasonCode = "OTP"
            this.name = name
            this.lastName = lastName
            this.airTraveler = getAirTravelerPassenger(isEditMode = isRemoveForEditForFqtvRequest)
        }

        return request
    }

    private fun getAirTravelerPassenger(isEditMode : Boolean): AirTraveler {
        // Destructuring is positional, so these local names do not pick the fields. The three
        // values come from the first three components in their declared order.
        val (ffNumber, programName, ffId) = getFrequentFlyerDetailsForFqtvRequest(isEditMode)

        return AirTraveler(
            passengerTypeCode = selectedPassengerInfoForEdit.value?.passengerTypeCode?.name ?: selectedPassengerInfoForEdit.value?.passengerTypeCode?.name,
            rph = selectedPassengerRph.value  ?: this.selectedPassengerInfoForEdit.value?.rph,
            ffProgramme = programName,
            ffNumber = ffNumber,
            ffId = ffId
        )
    }

    private fun getFrequentFlyerDetailsForFqtvRequest(isEditMode : Boolean): FrequentFlyerDetailsForFqtvRequest {
        // Edit mode sends the passenger's stored number and programme with no update values.
        // Otherwise the selected FF id and programme are sent, and companyShortName fills both
        // update fields.
        return if (isEditMode) {
            FrequentFlyerDetailsForFqtvRequest(
                ffNumber = selectedPassengerInfoForEdit.value?.ffNumber,
                ffProgramme = selectedPassengerInfoForEdit.value?.ffProgramme,
                updateFFNumber = null,
                updateID = null
            )
        } else {
            FrequentFlyerDetailsForFqtvRequest(
                ffNumber = selectedPassengerFFId.value,
                ffProgramme = selectedPassengerProgramName.value,
                updateFFNumber = companyShortName.value,
                updateID = companyShortName.value
            )
        }
    }

    fun prepareFFProgramDetailRequest(): GetFFProgramDetailRequest {
        val request = GetFFProgramDetailRequest()
        request.ffId = "1"

        return request
    }

    fun setupProcess() {
        // Skipped when a deep link already set MANAGE_BOOKING, so the process-change flag is
        // raised only on a real switch.
        if (THYApp.getInstance().deepLinkProcessType != ProcessType.MANAGE_BOOKING) {
            THYApp.getInstance().setProcessTypeWithControl(ProcessType.MANAGE_BOOKING)
            THYApp.getInstance().setProcessTypeChange(true)
        }
    }

    fun setSelectedPassengerInfoForEdit(itemInfo: THYTravelerPassenger?){
        _selectedPassengerInfoForEdit.value = itemInfo
    }
    fun setSelectedPassengerInfo(itemInfo: THYTravelerPassenger?){
        _selectedPassengerInfo.value = itemInfo
    }

    fun prepareQuickMemberRequest(itemInfo: THYMemberDetailInfo): GetQuickMemberRequest {
        val request = GetQuickMemberRequest()
        // Building this request also switches the current transaction type to CreateAccount, so
        // callers should not build it just to inspect it.
        setCurrentTransactionType(ManageBookingFFIdTransactionType.CreateAccount)
        request.memberDetailInfo = itemInfo
        request.embeddedError = true
        request.moduleType = ModuleType.MILES.name
        request.mobileSourceType = "MANAGE_FLIGHT"
        return request
    }

    fun setDataWithItemInfo(itemInfo: THYTravelerPassenger){
        setSelectedPassengerInfo(itemInfo)
        setSelectedPassengerSurname(itemInfo.surname)
        setCurrentTransactionType(ManageBookingFFIdTransactionType.LoginMember)
        setSelectedPassengerRph(itemInfo.rph)
        // The page data keeps the selected passenger's index so later steps act on the same
        // traveller.
        getPageData().indexOfPassenger = itemInfo.passengerIndex
    }

    fun updateMileInfo(mileAmount: Int?) {
        // Only award bookings are touched. A null amount is stored as 0, and the flow is reset to
        // OUTBOUND before setTotalMiles recomputes the totals.
        if (getPageData().isAward) {
            getPageData().apply {
                remainingMileAmount = mileAmount.getOrZero()
                flowType = FlowType.OUTBOUND
            }
            setTotalMiles()
        }
    }

    fun setReservationDetail(reservationDetail: THYReservationDetailInfo?) {
        reservationDetail?.let {
            (getPageData() as? PageDataReissue)?.setReservationDetail(it, it.surname)
        }
    }

    /**
     * Unknown EMD types yield an empty string, not null.
     */
    private fun getEmdTitleAndMessage(emdInfo: THYEMDInfo): String {
        return when (emdInfo.type) {
            SsrType.SEAT.name -> R.string.NameChangeEMDSeatInfo
            SsrType.CIP_LOUNGE.name -> R.string.NameChangeEMDCIPLoungeInfo
            SsrType.SPORTS_EQUIPMENT.name -> R.string.NameChangeEMDSpeqInfo
            SsrType.EXTRA_BAGGAGE.name -> R.string.NameChangeEMDBaggageInfo
            SsrType.PETC_AVIH.name -> R.string.NameChangeEMDPetcInfo
            else -> null
        }?.let {
            Strings.getStringHtmlPure(it, true).toString()
        } ?: ""
    }

    fun getAirportLogoUrl(airportCode: String) : String{
        val url = THYAppData.getInstance().webUrls.find {
            it.name == "WU_InmapperImageUrl"
        }
        // With no matching web URL entry, the empty pattern formats to an empty string. A pattern
        // of "%s.png" with "IST" gives "IST.png".
        return String.format(url?.url.orEmpty(), airportCode)

    }

    fun getAirportMapUrl(airportMapModel: AirportMapModel) : String{
        val url = THYAppData.getInstance().webUrls.find {
            it.name == "WU_InmapperMapUrl"
        }?.url.orEmpty()
        // The pattern takes the code twice, first lowercase and then uppercase, so "Ist" fills in
        // "ist" and "IST".
        return String.format(url, airportMapModel.airportCode?.lowercase(), airportMapModel.airportCode?.uppercase())
    }


}
