/*
 * Bottom sheet where a manage-booking user types a passenger's TCKN and confirms it. Confirm sends
 * a GetValidateMernisInfoRequest built from the typed number, the passenger's birth date and name
 * model. Its response opens a Yes/No dialog, and Yes writes the number onto the passenger and
 * sends a GetSaveSSRRequest with the reservation identifier and the traveler list given at
 * construction. Responses reach the two Otto @Subscribe handlers, chosen by parameter type, and a
 * reservation-detail response is forwarded to the listener. A text watcher gates the confirm
 * button on the typed value.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsManageBookingAddTcknBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.MernisRequestPassenger
import com.weltatix.mobile.network.requests.GetSaveSSRRequest
import com.weltatix.mobile.network.requests.GetValidateMernisInfoRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.network.responses.GetValidateMernisInfoResponse
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.profile.model.enums.CitizienType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil

import java.util.ArrayList

class BSManageBookingAddTCKN(
    val fragmentRef: BaseFragment,
    val passenger: THYTravelerPassenger?,
    val reservationIdentifier: THYReservationIdentifier,
    val airTravelerList: ArrayList<THYTravelerPassenger>,
    val listener: FRManageBooking.MemberAddTCKNListener
) : BSCommonBase(fragmentRef) {
    private lateinit var binding: BsManageBookingAddTcknBinding

    init {
        // The binding is inflated at construction, so it already exists when onCreate and the
        // helper methods read it.
        binding = BsManageBookingAddTcknBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnShowListener {
            setDialogExpanded(it)
        }

        // setUI runs before the watcher is attached, so the prefilled masked value never goes
        // through checkContinueState and the confirm button keeps its layout state until the user
        // edits the field.
        viewOnClickListener()
        setUI()
        setEditTextListener()
    }

    private fun setUI() {
        // With a null passenger nothing is prefilled, and saveTCKN later passes null-derived birth
        // date and name values into the validation request.
        if (passenger != null) {
            binding.manageBookingAddTCKNEtNumber.setText(StringsUtil.maskTCKN(passenger.tckn))
            binding.itemPassengerDetailSelectionTvShortName.setText(passenger.firstChars)
            binding.manageBookingAddTCKNTvFullName.setText(passenger.fullName)
        }
    }

    private fun setEditTextListener() {
        binding.manageBookingAddTCKNEtNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including deletions, so the button state always reflects
                // the current full text.
                checkContinueState(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun viewOnClickListener() {
        binding.manageBookingAddTCKNBtnCancel.setOnClickListener {
            dismiss()
        }

        binding.manageBookingAddTCKNBtnConfirm.setOnClickListener {
            saveTCKN()
        }
    }

    private fun saveTCKN() {
        val request = GetValidateMernisInfoRequest()
        // This local list shadows the constructor's airTravelerList and holds just the one
        // validation entry; sendSaveSSR uses the constructor property instead.
        val airTravelerList: ArrayList<MernisRequestPassenger> = arrayListOf()
        airTravelerList.add(
            MernisRequestPassenger(
                CitizienType.TC.getName(),
                binding.manageBookingAddTCKNEtNumber.text.toString(),
                DateUtil.dateToString(passenger?.dateOfBirth),
                passenger?.nameModel
            )
        )
        request.airTraveler = airTravelerList
        enqueue(request)
    }

    /**
     * Any non-null validation response opens the dialog with its statusDesc as the message; only
     * onPositiveClicked is overridden, so only the Yes button leads to sendSaveSSR.
     */
    @Subscribe
    fun onResponse(response: GetValidateMernisInfoResponse?) {
        response?.let {
            DialogUtils.showMessageDialogWithButtons(
                fragmentRef.context,
                Strings.getString(com.weltatix.mobile.R.string.Warning),
                response.statusDesc,
                Strings.getString(com.weltatix.mobile.R.string.Yes),
                Strings.getString(com.weltatix.mobile.R.string.No),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        sendSaveSSR()
                    }
                })
        }
    }

    /**
     * Forwards only the info of a reservation-detail response; this sheet does not dismiss itself
     * here.
     */
    @Subscribe
    fun onResponse(response: GetReservationDetailResponse?) {
        response?.let {
            listener.onSSRSaved(it.info)
        }
    }

    /**
     * Reached only from the Yes button of the validation dialog.
     */
    private fun sendSaveSSR() {
        // Stores the typed number on the passenger before sending the constructor's traveler list.
        passenger?.tckn = binding.manageBookingAddTCKNEtNumber.text.toString()
        enqueue(GetSaveSSRRequest(reservationIdentifier, airTravelerList))
    }

    private fun checkContinueState(text: String?) {
        // Only a full, unmasked 11-digit number can be confirmed
        var enable = false
        // For example "12345678901" has 11 characters and no asterisk, so the button turns red and
        // enabled, while any value containing "*" or a 10-digit value turns it gray and disabled.
        if (text.orEmpty().contains("*").not() && text.orEmpty().length == 11) {
            enable = true
        }
        binding.manageBookingAddTCKNBtnConfirm.isEnabled = enable
        binding.manageBookingAddTCKNBtnConfirm.setBackgroundResource(if (enable) R.drawable.button_red else R.drawable.button_gray)
    }
}
