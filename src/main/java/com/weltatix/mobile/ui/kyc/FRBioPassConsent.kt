/*
 * Shows a consent screen for a biometric enrollment and sends the enrollment request when the user
 * continues. The fragment arguments carry the template data and a just-verified flag. Flight
 * number, ports and date come from the app-wide bioPassM1Info, and the flight number is kept in
 * BioConsentVM for the labels and the completion sheet. Otto events bring the results: a
 * BioEnrollmentResponse records approval in shared preferences and opens BSBioConsentCompleted,
 * while an error finishes the activity only for the PARSE_MRZ method. Cancelling asks for
 * confirmation before finishing the activity.
 */
package com.weltatix.mobile.ui.kyc

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrBioPassConsentBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.BioEnrollmentResponse
import com.weltatix.mobile.network.responses.model.THYParsedMrzInfo
import com.weltatix.mobile.ui.kyc.view.BSBioConsentCompleted
import com.weltatix.mobile.ui.kyc.viewmodel.BioConsentVM
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRBioPassConsent : BindableBaseFragment<FrBioPassConsentBinding>() {

    private var biometricTemplateData: String = ""
    private var justVerified: Boolean = false

    private lateinit var viewModel: BioConsentVM

    companion object {
        private const val APPROVED = "APPROVED"
        private const val BIOMETRIC_TEMPLATE_DATA = "BIOMETRIC_TEMPLATE_DATA"
        private const val JUST_VERIFIED = "JUST_VERIFIED"
        /**
         * Puts both values into the arguments bundle under the private keys above, which onCreate
         * reads back.
         */
        @JvmStatic
        fun newInstance(biometricTemplateData: String, justVerified: Boolean) : FRBioPassConsent {
            val fragment = FRBioPassConsent()
            val args = Bundle()
            args.putString(BIOMETRIC_TEMPLATE_DATA, biometricTemplateData)
            args.putBoolean(JUST_VERIFIED, justVerified)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty template string and false, so neither field is
        // ever null.
        biometricTemplateData = arguments?.getString(BIOMETRIC_TEMPLATE_DATA) ?: ""
        justVerified = arguments?.getBoolean(JUST_VERIFIED) ?: false
        viewModel = ViewModelProvider(this, BioConsentVM.BioConsentVMFactory()).get(BioConsentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.frBioPassConsentBtnContinue.setOnClickListener {
            // The bioPassCode is read from the app when the button is clicked, not when the screen
            // opens.
            enqueue(viewModel.prepareBioEnrollmentRequest(biometricTemplateData, THYApp.getInstance().bioPassCode))
        }

        setUi()

        binding.frBioPassConsentBtnCancel.setOnClickListener {
            showCancelPopup()
        }
    }

    /**
     * flightNumber must be stored before setLabels runs, because setLabels substitutes it into the
     * description text.
     */
    private fun setUi() {
        val parsedMRZInfo = THYApp.getInstance().bioPassM1Info
        viewModel.flightNumber = parsedMRZInfo.flightNo ?: ""
        setLabels()
        setFlightDateView(parsedMRZInfo)
    }

    private fun showCancelPopup() {
        DialogUtils.showRhsDialog(requireContext(),
            Strings.getString(R.string.Information),
            Strings.getString(R.string.Yes),
            Strings.getString(R.string.Cancel),
            Strings.getString(R.string.PopupCancelMessage)).apply {
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    activity?.finish()
                }
            })
        }.show()
    }

    /**
     * getOrZero turns any null day, month or year into 0 before they go to DateUtil. The port
     * codes are shown as given and may be null.
     */
    private fun setFlightDateView(parsedMRZInfo: THYParsedMrzInfo?) {
        with(binding) {
            frBioPassConsentFlightView.setCalendar(
                DateUtil.getCalendarFromSeparateValues(
                parsedMRZInfo?.dayOfMonth.getOrZero(),
                parsedMRZInfo?.monthOfYear.getOrZero(),
                parsedMRZInfo?.year.getOrZero(),
                "dd-MM-yyyy"))
            frBioPassConsentTvAirportCode.text = parsedMRZInfo?.departurePort
            frBioPassConsentTvArrivalAirportCode.text = parsedMRZInfo?.arrivalPort
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLabels() {
        // Every occurrence of the literal "<option.flight>" placeholder is replaced with the
        // stored flight number.
        binding.frBioPassConsentTvDesc.text = Strings.getString(R.string.BioPassConsentDesc, true)
            .replace("<option.flight>", viewModel.flightNumber)

        val user = loginUserInfo.getIdentityInfo()

        // With no identity info the greeting keeps its layout text; otherwise it reads Dear, the
        // name, the surname and a trailing comma.
        user?.let {
            binding.frBioPassConsentTvDear.text = Strings.getString(R.string.Dear) + " " + user?.getName() + " " + user?.getSurname() + ","
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val ret = super.getToolbarProperties()
        ret.title = getStrings(R.string.BioPassConsentMainTitle)
        ret.iconType = ToolbarProperties.IconType.MENU
        ret.actionType = ToolbarProperties.ActionType.CUSTOM
        ret.actionText = ""
        return ret
    }

    @Subscribe
    fun onResponse(response: BioEnrollmentResponse) {
        saveApprovedDataToPref()
        showCompletedUi()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Errors from other service methods are ignored here, so the screen stays open for them.
        if (errorModel.serviceMethod == ServiceMethod.PARSE_MRZ.methodId) {
            activity?.finish()
        }
    }

    private fun saveApprovedDataToPref() {
        // The preferences file is named after the logged-in user's ffid, with a fallback name when
        // login info or ffid is null. apply() writes in the background.
        requireContext().getSharedPreferences(THYApp.getInstance().loginInfo?.personalInfo?.ffid?:"", Context.MODE_PRIVATE).edit().apply {
            // The key joins the constant with the current bioPassCode, so code ABC is stored as
            // APPROVEDABC and each code gets its own flag.
            putBoolean(APPROVED + (THYApp.getInstance().bioPassCode?:""), true)
            apply()
        }
    }

    private fun showCompletedUi() {
        // Opens fully expanded and draggable, passing the just-verified flag and the flight number
        // stored by setUi.
        BSBioConsentCompleted(requireContext(), requireActivity(), justVerified, viewModel.flightNumber).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }.show()
    }

    override fun getLayoutId(): Int = R.layout.fr_bio_pass_consent
}
