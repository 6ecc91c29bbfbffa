/*
 * A bottom sheet that shows one passenger's current name, surname and gender in read-only form
 * fields and asks the user to accept the name-change terms before going on. In onCreate, setUI
 * fills and locks the form and builds the terms text with a tappable link, then setListeners sends
 * clicks from the checkbox and both buttons to this class's onClick. Ticking the checkbox enables
 * Continue. Pressing Continue posts a PassengerNameChangeSendOTPEvent on BusProvider and closes
 * the sheet. Tapping the link looks up the terms URL by key and opens it in FRWebPage.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.BsNameChangePassengerApprovalBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.busevent.PassengerNameChangeSendOTPEvent
import com.weltatix.mobile.util.enums.GenderType
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.setDisabledView
import com.weltatix.mobile.widget.TFormCheckBox

class BSNameChangePassengerApproval(
    private val fragmentRef: BaseFragment,
    val passenger: THYTravelerPassenger?,
    val pnr: String? = null,
    val surname: String? = null,
    val offload: Boolean
) :
    BSCommonBase(fragmentRef), View.OnClickListener, SpannableTextUtil.OnSpannableTextClickListener {

    /**
     * Inflated at construction from the fragment's context, so the binding is ready when init sets
     * the content view and when onCreate fills the views.
     */
    private var binding = BsNameChangePassengerApprovalBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUI()
        setListeners()
    }

    private fun setListeners() {
        binding.apply {
            bsNameChangePassengerApprovalCbTermsAndConditions.setOnClickListener(this@BSNameChangePassengerApproval)
            bsNameChangePassengerApprovalBtnCancel.setOnClickListener(this@BSNameChangePassengerApproval)
            bsNameChangePassengerApprovalBtnContinue.setOnClickListener(this@BSNameChangePassengerApproval)
        }
    }

    private fun setUI() {
        binding.apply {
            // The terms text gets a link span coloured black_dark; because this class is passed as
            // the listener, a tap on the link ends up in onSpannableTextClickListener.
            bsNameChangePassengerApprovalTvTermsAndConditions.text = SpannableTextUtil.getSpannableStringWithLinkColor(this@BSNameChangePassengerApproval,
                                                                                                                       R.string.NameChangeTermsAndCondText,
                                                                                                                       R.string.NameChangeTermsAndCondUrlText,
                                                                                                                       URL_TERMS_AND_CONDITIONS,
                                                                                                                       R.string.TermsAndConditionsTitle,
                                                                                                                       R.color.black_dark)
            bsNameChangePassengerApprovalTvTermsAndConditions.isClickable = true
            // LinkMovementMethod lets the TextView pass touches on the span to its click handler;
            // without it the link would show but not respond.
            bsNameChangePassengerApprovalTvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
            // The root gets a fixed height worked out from the screen height with a 0.75 factor.
            bsNameChangePassengerApprovalClRoot.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(context, 0.75f)

            bsNameChangePassengerApprovalClMainChangeName.apply {
                dgBookingEditPassengerGenderFormCheckBox.apply {
                    // Labels follow the passenger type: INF uses Boy and Girl, CHD and UNN both
                    // use the child labels, and any other type or a null passenger keeps the
                    // widget's own labels.
                    if (passenger?.passengerTypeCode == PassengerTypeCode.INF) {
                        setCheckboxLeftText(Strings.getString(R.string.Boy))
                        setCheckboxRightText(Strings.getString(R.string.Girl))
                    } else if (passenger?.passengerTypeCode == PassengerTypeCode.CHD) {
                        setCheckboxLeftText(Strings.getString(R.string.BoyChild))
                        setCheckboxRightText(Strings.getString(R.string.GirlChild))
                    } else if (passenger?.passengerTypeCode == PassengerTypeCode.UNN) {
                        setCheckboxLeftText(Strings.getString(R.string.BoyChild))
                        setCheckboxRightText(Strings.getString(R.string.GirlChild))
                    }

                    // MALE or MALE2 checks the left box; anything else, including a null passenger
                    // or null gender, checks the right one, so one side is selected before the
                    // widget is disabled.
                    if (passenger?.getGender() == GenderType.MALE || passenger?.getGender() == GenderType.MALE2) {
                        setChecked(true, TFormCheckBox.TFormCheckBoxType.LEFT)
                    } else {
                        setChecked(true, TFormCheckBox.TFormCheckBoxType.RIGHT)
                    }

                    // Gender, name and surname are shown for review only, so each field is locked
                    // after it is filled.
                    setDisabledCheckBox()
                }
                itemPassengerNameChangeTvShortName.gone()
                itemPassengerNameChangeTvFullSurname.gone()
                itemPassengerNameChangeEtName.setText(passenger?.name)
                itemPassengerNameChangeEtSurname.setText(passenger?.surname ?: null)
                itemPassengerNameChangeEtName.setDisabledView()
                itemPassengerNameChangeEtSurname.setDisabledView()
            }
        }
    }

    override fun onClick(view: View?) {
        // Views are matched by identity against the binding; clicks from any other view fall
        // through and do nothing.
        when (view) {
            binding.bsNameChangePassengerApprovalBtnCancel -> dismiss()
            binding.bsNameChangePassengerApprovalBtnContinue -> startSendOTPFlow()
            binding.bsNameChangePassengerApprovalCbTermsAndConditions -> checkTermsAndConditions()
        }
    }

    /**
     * The sheet does not send the code itself; it only announces the choice on the bus and closes,
     * leaving the next step to whichever subscriber handles the event.
     */
    private fun startSendOTPFlow() {
        BusProvider.post(PassengerNameChangeSendOTPEvent())
        dismiss()
    }

    private fun checkTermsAndConditions() {
        binding.apply {
            // Reads the state after the click has toggled it, so Continue follows the checkbox:
            // red and enabled when ticked, gray_dark and disabled when not.
            val isChecked = bsNameChangePassengerApprovalCbTermsAndConditions.isChecked
            bsNameChangePassengerApprovalBtnContinue.isEnabled = isChecked
            bsNameChangePassengerApprovalBtnContinue.background = if (isChecked) R.color.red.asDrawable(
                context
            ) else R.color.gray_dark.asDrawable(context)
        }
    }

    override fun onSpannableTextClickListener(text: String?, index: Int) {
        // If getWebUrl returns null for the key, nothing opens; the text and index arguments are
        // not used.
        THYAppData.getInstance().getWebUrl(URL_TERMS_AND_CONDITIONS)?.let {
            fragmentRef.baseActivity.showFragment(
                FRWebPage.newInstance(Strings.getString(R.string.TermsAndConditionsTitle), it.url, true)
            )
        }
    }

    companion object {
        /**
         * The same key builds the link span and looks up the page URL in THYAppData, so both uses
         * must keep the same value.
         */
        private const val URL_TERMS_AND_CONDITIONS = "OnlineServicesTermsAndConditions"
    }
}
