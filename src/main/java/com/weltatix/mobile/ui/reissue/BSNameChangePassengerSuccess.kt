/*
 * Shows a dialog confirming a passenger name change, with its view binding inflated at
 * construction. onCreate fills the views from three sources: the traveler whose rph equals
 * nameChangedPassengerRph, the first status entry's new ticket numbers, and the old name passed
 * in. It then registers this class as the click listener for two views. onClick sends the positive
 * button to a redirect that dismisses the dialog, clears the fragment's back stack and starts
 * ACReissue for the same PNR and that traveler's surname. The copy icon copies the ticket numbers
 * currently displayed.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsNameChangePassengerSuccessBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.PassengerNameChangeStatusModel
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.widget.TFormCheckBox

class BSNameChangePassengerSuccess(
    private val fragmentRef: BaseFragment,
    private val statusList: ArrayList<PassengerNameChangeStatusModel>?,
    private val airTravelerList: ArrayList<THYTravelerPassenger>?,
    private val nameChangedPassengerRph: String?,
    private val oldFullName: String?,
    private val pnr: String
) : BSCommonBase(fragmentRef), View.OnClickListener {
    private lateinit var binding: BsNameChangePassengerSuccessBinding

    init {
        // The binding is inflated with the fragment's context and set as content in init, so it
        // already exists when onCreate calls setUI and setListeners.
        binding = BsNameChangePassengerSuccessBinding.inflate(
            LayoutInflater.from(
                fragmentRef.requireContext()
            )
        )
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUI()
        setListeners()
    }

    private fun setUI() {
        with(binding) {
            // The root height is set to 0.85 of the device screen height as computed by
            // DeviceUtil.
            bsNameChangePassengerSuccessClRoot.layoutParams.height =
                DeviceUtil.getDeviceScreenHeightByPercentage(context, 0.85f)
            // With a non-null list, first throws when no traveler has the given rph; a null list
            // leaves airTraveler null, so the later lookups read null.
            val airTraveler = airTravelerList?.first { it.rph == nameChangedPassengerRph }
            with(bsNameChangePassengerSuccessGenderFormCheckBox) {
                // INF gets the Boy/Girl labels and CHD or UNN get BoyChild/GirlChild; any other
                // type keeps the labels the checkbox already has.
                if (airTraveler?.passengerTypeCode == PassengerTypeCode.INF) {
                    setCheckboxLeftText(Strings.getString(R.string.Boy))
                    setCheckboxRightText(Strings.getString(R.string.Girl))
                } else if (airTraveler?.passengerTypeCode == PassengerTypeCode.CHD || airTraveler?.passengerTypeCode == PassengerTypeCode.UNN) {
                    setCheckboxLeftText(Strings.getString(R.string.BoyChild))
                    setCheckboxRightText(Strings.getString(R.string.GirlChild))
                }

                // MALE and MALE2 both map to the left box; any other gender, or a null traveler,
                // checks the right box.
                if (airTraveler?.getGender() == GenderType.MALE || airTraveler?.getGender() == GenderType.MALE2) {
                    setChecked(true, TFormCheckBox.TFormCheckBoxType.LEFT)
                } else {
                    setChecked(true, TFormCheckBox.TFormCheckBoxType.RIGHT)
                }
            }

            // Only the first status entry is read; numbers ["a", "b"] show as "a, b", and a null
            // list keeps the layout's text.
            statusList?.get(0)?.newTicketNumber?.let {
                bsNameChangePassengerSuccessTvNewTicketNumber.text = it.joinToString(", ")
            }

            bsNameChangePassengerSuccessTvNewName.text = airTraveler?.nameModel?.fullName
            bsNameChangePassengerSuccessTvOldName.text = oldFullName
            // Disabling comes after setChecked, so the gender is shown but cannot be changed.
            bsNameChangePassengerSuccessGenderFormCheckBox.setDisabledCheckBox()
        }
        setCanceledOnTouchOutside(false)
    }

    private fun setListeners() {
        with(binding) {
            bsNameChangePassengerSuccessBtnPositive.setOnClickListener(this@BSNameChangePassengerSuccess)
            bsNameChangePassengerSuccessIvCopy.setOnClickListener(this@BSNameChangePassengerSuccess)
        }
    }

    override fun onClick(v: View) {
        // The clicked view is matched against the two bound views; clicks from any other view do
        // nothing.
        when (v) {
            binding.bsNameChangePassengerSuccessBtnPositive -> {
                redirectToManageBooking()
            }

            binding.bsNameChangePassengerSuccessIvCopy -> {
                copyTicketNumber()
            }
        }
    }

    private fun redirectToManageBooking() {
        // The dialog is dismissed first, then the back stack is cleared, then the reissue activity
        // is started.
        dismiss()
        val baseFragment = fragmentRef
        baseFragment.clearBackStack()
        baseFragment.baseActivity.startActivity(
            ACReissue.newIntentForNameChangePassenger(
                baseFragment.baseActivity,
                pnr,
                airTravelerList?.first { it.rph == nameChangedPassengerRph }?.surname
            )
        )
    }

    private fun copyTicketNumber() {
        with(binding) {
            // Copies the text the view shows, which is the comma-joined numbers or whatever the
            // layout set if none were assigned.
            val newTicketNumber =
                bsNameChangePassengerSuccessTvNewTicketNumber.text.toString()

            // The toast appears only when copyToClipboard returns true.
            if (DeviceUtil.copyToClipboard(context, newTicketNumber)) {
                DialogUtils.showToast(context, Strings.getString(R.string.TicketNumberCopiedMessage))
            }
        }
    }
}
