/*
 * Holds the state of the passenger edit dialog and turns it into requests and events. The caller
 * sets selectedPassenger and pageData first. initPassengerTypeReq then finds the matching
 * passenger type rule in the page's pick-passenger list, fills in age limits and birth-date bounds
 * for infant, 12–15 and 2–11 types, and may run a callback. The request and event builders only
 * read selectedPassenger and passengerTypeReq, so they reflect whatever those hold at call time.
 */
package com.weltatix.mobile.ui.common

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.DeleteCompanionRequest
import com.weltatix.mobile.network.requests.GetUpdateCompanionRequest
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.ui.booking.util.model.EventEditPassengerModel
import com.weltatix.mobile.ui.common.util.model.PassengerDeleteEvent
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.deepClone
import com.weltatix.mobile.util.extensions.getOrFalse

import java.util.Calendar

class FREditPassengerDialogViewModel: ViewModel() {

    var selectedPassenger: THYTravelerPassenger? = null
    /**
     * Written only by initPassengerTypeReq, and stays null until that call finds a matching rule
     * or builds the infant default.
     */
    var passengerTypeReq: THYPassengerTypeReq? = null
        private set
    var selectedSpnType: String? = null
    var pageData: BasePage? = BasePage()
    var selectedBirthDate: Calendar = Calendar.getInstance()

    /**
     * Wraps the selectedPassenger reference itself with the add-self flag set; if no passenger is
     * selected, null is handed to setAirTraveler.
     */
    fun getCompanionDeleteReq(): DeleteCompanionRequest{
        return DeleteCompanionRequest().apply {
            this.setAddSelf(true)
            this.setAirTraveler(selectedPassenger)
        }
    }

    /**
     * Unlike the delete request, this hands the request the result of deepClone instead of the
     * selectedPassenger reference.
     */
    fun getCompanionUpdateReq(): GetUpdateCompanionRequest{
        return GetUpdateCompanionRequest().apply {
            setAddSelf(true)
            setAirTraveler(selectedPassenger?.deepClone())
        }
    }

    /**
     * Never clears passengerTypeReq first, so a value from an earlier call survives if nothing
     * matches. Every parent is checked and the last one that qualifies wins. A parent qualifies if
     * one of its children has the selected passenger's companionId. If none of its children has
     * it, the parent qualifies only when its type code equals the passenger's type code.
     */
    fun initPassengerTypeReq(block: () -> Unit) {
        pageData?.pickPassengerController?.listItems?.forEach { parent ->
            if (parent.childItems.none {
                    it.travelerPassenger?.companionId == selectedPassenger?.companionId
                }) {
                if (parent.thyPassengerTypeReq?.typeCode == selectedPassenger?.passengerTypeCode) {
                    passengerTypeReq = parent.thyPassengerTypeReq
                }

            } else {
                passengerTypeReq = parent.thyPassengerTypeReq
            }
        }

        // Bebek ekleme akışında varsayılan yolcu tipi
        if (passengerTypeReq == null && pageData?.reissueActionType == ReissueActionType.ADD_INFANT) {
            // Reached only when no parent matched during an infant-adding reissue. The earliest
            // birth date is today minus two years plus one day, and the latest is now. The return
            // skips the age blocks below and the callback, so block never runs on this path.
            passengerTypeReq = THYPassengerTypeReq().apply {
                typeCode = PassengerTypeCode.INF
                minAge = 0
                maxAge = 2
                var minDateCalendar = Calendar.getInstance()
                minDateCalendar = minDateCalendar.apply {
                    add(Calendar.YEAR, -2)
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                defaultMinDate = minDateCalendar.time

                val maxDateCalendar = Calendar.getInstance()
                defaultMaxDate = maxDateCalendar.time
            }
            return
        }
        // 12-15 yaş arası için
        if (passengerTypeReq?.passengerType == PassengerTypeCode.ADT13) {
            // passengerTypeReq is the same object held in pageData's list, so these limits are
            // written into that shared entry too. Birth dates run from today minus 15 years plus
            // one day to today minus 12 years plus one day.
            passengerTypeReq?.apply {
                minAge = 12
                maxAge = 15
                var minDateCalendar = Calendar.getInstance()
                minDateCalendar = minDateCalendar.apply {
                    add(Calendar.YEAR, -15)
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                var maxDateCalendar = Calendar.getInstance()
                maxDateCalendar = maxDateCalendar.apply {
                    add(Calendar.YEAR, -12)
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                defaultMinDate = minDateCalendar.time
                defaultMaxDate = maxDateCalendar.time
            }
        }
        // 2-11 yaş arası için
        else if (passengerTypeReq?.passengerType == PassengerTypeCode.CHD) {
            // This is the same shared-object write as above. Birth dates run from today minus 12
            // years plus one day to today minus 2 years plus one day, covering ages 2 to 11.
            passengerTypeReq?.apply {
                minAge = 2
                maxAge = 11
                var minDateCalendar = Calendar.getInstance()
                minDateCalendar = minDateCalendar.apply {
                    add(Calendar.YEAR, -12)
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                var maxDateCalendar = Calendar.getInstance()
                maxDateCalendar = maxDateCalendar.apply {
                    add(Calendar.YEAR, -2)
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                defaultMinDate = minDateCalendar.time
                defaultMaxDate = maxDateCalendar.time
            }
        }


        // Runs after the date bounds are set, and only when the resolved rule's isDiscount gives
        // true through getOrFalse.
        if (passengerTypeReq?.isDiscount.getOrFalse()) {
            block()
        }
    }

    /**
     * passengerTypeReq is still null here unless initPassengerTypeReq has run and set it.
     */
    fun getPassengerDeleteEvent(): PassengerDeleteEvent = PassengerDeleteEvent(selectedPassenger, passengerTypeReq)

    fun getEditPassengerEvent(): EventEditPassengerModel {
        return EventEditPassengerModel().apply { this.thyTravelerPassenger = selectedPassenger }
    }
}
