/*
 * Runs a face-liveness capture with the embedded scanner view, sends the captured photos with the
 * document data passed in through the arguments as a face-verification request, and routes the
 * user by the result. onCreate reads the arguments and gets the view model; onCreateView then
 * configures and starts the scanner, fills the warning bullets and attaches the counter observers.
 * Scanner callbacks arrive through UIFaceCaptureListener: failures and timeouts bump counters in
 * the view model, whose observers choose between a retry dialog and a dialog that ends the flow.
 * On success the request is enqueued, and the reply comes back through the Otto-annotated
 * onResponse or onError, which save the biometric template and pick the next screen.
 */
package com.weltatix.mobile.ui.kyc.view.face

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.lifecycle.ViewModelProvider
import com.aldarex.arkcore.CameraResolution
import com.aldarex.arkface.UIFaceCaptureListener
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrFaceScanBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.VerifyDocumentResponse
import com.weltatix.mobile.network.responses.model.THYVerifyDocumentInfo
import com.weltatix.mobile.ui.kyc.FRBioPassConsent
import com.weltatix.mobile.ui.kyc.view.FRKycThankYouPage
import com.weltatix.mobile.ui.kyc.view.FRKycWelcome
import com.weltatix.mobile.ui.kyc.viewmodel.FRScanDocumentViewModel
import com.weltatix.mobile.ui.profile.ACProfile
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRFaceScan : BindableBaseFragment<FrFaceScanBinding>(), UIFaceCaptureListener {
    private lateinit var viewModel: FRScanDocumentViewModel
    /**
     * Nullable; read from the arguments and passed unchanged as the last value of the verify-face
     * request.
     */
    private var faceImageBase64: String? = null
    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var verifiedUserData: THYVerifyDocumentInfo

    companion object {
        /**
         * Used as a key prefix: the template's date is stored under this text followed by the
         * template itself.
         */
        private const val BIOMETRIC_DATE = "BIOMETRIC_DATE"
        private const val FACE_IMAGE_BASE64 = "FACE_IMAGE_BASE64"
        private const val VERIFIED_USER_DATA = "VERIFIED_USER_DATA"

        @JvmStatic
        fun newInstance(
            faceImageBase64: String?,
            verifiedUserData: THYVerifyDocumentInfo
        ): FRFaceScan {
            // Both values go into the arguments, so a fragment the system recreates reads them back
            // in onCreate.
            val args = Bundle()
            val fragment = FRFaceScan()
            args.putString(FACE_IMAGE_BASE64, faceImageBase64)
            args.putSerializable(VERIFIED_USER_DATA, verifiedUserData)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        faceImageBase64 = arguments?.getString(FACE_IMAGE_BASE64)
        // The non-null cast throws when the arguments or this entry are missing, so the fragment
        // has to be built through newInstance.
        verifiedUserData = arguments?.getSerializable(VERIFIED_USER_DATA) as THYVerifyDocumentInfo
        // Scoped to this fragment, so the scan counters survive a configuration change but not the
        // fragment's removal.
        viewModel =
            ViewModelProvider(this, FRScanDocumentViewModel.FRScanDocumentViewModelFactory())
                .get(FRScanDocumentViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_face_scan
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.actionType = ToolbarProperties.ActionType.CANCEL

        return properties
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The base call comes first; every step after it reaches views through binding and returns
        // its root.
        super.onCreateView(inflater, container, savedInstanceState)
        // The scanner is started here, so capture begins as soon as the view is built.
        setUIFaceReaderAttributesAndStart()
        setWarningsBulletPoints()
        // Observers are tied to viewLifecycleOwner. A newly attached observer receives the current
        // count, so a view rebuilt with a nonzero count shows its dialog again.
        setObserver()
        return binding.root
    }

    private fun setObserver() {
        viewModel.faceScanTimeoutCount.observe(viewLifecycleOwner) {
            // A count of 0 is ignored. With kycMaxErrorCount = 3, counts 1 to 3 offer a retry and
            // a count of 4 or more ends in showErrorDialog.
            if (it <= THYApp.getInstance().kycMaxErrorCount && it != 0) {
                showInfoDialogWithRetry(
                    R.string.TimeOutErrorPopupTitle,
                    Strings.getString(R.string.TimeOutErrorPopupDesc)
                )
            } else if (it != 0) {
                showErrorDialog(Strings.getString(R.string.MaxTimeoutCount))
            }
        }

        // Fed by onError when face verification asks for another scan; same thresholds as the
        // timeout counter above.
        viewModel.faceScanErrorCount.observe(viewLifecycleOwner) {
            if (it <= THYApp.getInstance().kycMaxErrorCount && it != 0) {
                showInfoDialogWithRetry(
                    R.string.Attentions,
                    Strings.getString(R.string.VerificationUnknownError)
                )
            } else if (it != 0) {
                showErrorDialog(Strings.getString(R.string.MaxTimeoutCount))
            }
        }

        // Only the over-limit case is handled here, because onFaceCaptureFailed already shows a
        // per-code dialog for each failure.
        viewModel.faceScanOtherErrorsCount.observe(viewLifecycleOwner) {
            if (it > THYApp.getInstance().kycMaxErrorCount && it != 0) {
                showErrorDialog(Strings.getString(R.string.MaxTimeoutCount))
            }
        }
    }

    private fun setUIFaceReaderAttributesAndStart() = with(binding.frFaceScanFaceScanner) {
        // aldaRex Face Reader config
        SetListener(this@FRFaceScan)
        setCutoutPosition(0.5f)
        // Resolves the color resource through the helper further down, which sets both active-line
        // colors and makes the inactive lines transparent.
        setCircularProgressBarColors(R.color.white)
        setActiveIndicatorHeight(3.6f)
        setActiveIndicatorWidth(0.1f)
        setInactiveIndicatorHeight(3.6f)
        setInactiveIndicatorWidth(0.1f)
        cameraPreviewWeight(0.0f)
        holderViewWeightSum(0.0f)
        textViewWeight(0.0f)
        setCutoutSize(0.9f)
        setLivenessMode(1)
        setLivenessAnimAlpha(0.5f)
        setMinimumEyesOpenProbability(0.6f)
        setBackgroundColor(R.color.transparent.asColor(requireContext()))
        setCutoutBackgroundColor(R.color.dark_blue.asColor(requireContext()))
        setLivenessModeActionsEyeBlinkEnabled(false)
        livenessModeAnimShouldBlurCameraView(false)
        setLivenessAnimShowDelayMs(0)
        // Given 75000, which is 75 seconds if read as milliseconds; expiry reaches
        // onFaceCaptureTimeout.
        setTimeoutDurationMs(75000)
        setlivenessHeadLeftMsg(Strings.getString(R.string.ScanFaceTurnHeadLeft))
        setlivenessHeadRightMsg(Strings.getString(R.string.ScanFaceTurnHeadRight))
        setlivenessHeadCenterMsg(Strings.getString(R.string.ScanFaceTurnHeadCenter))
        setwarningMessageEyesClosed(Strings.getString(R.string.ScanFaceEyesClosedWarning))
        setwarningMessageTooDark(Strings.getString(R.string.ScanFaceTooDarkWarning))
        setwarningMessageFaceMissing(Strings.getString(R.string.ScanFaceMissingWarning))
        setInstantStartCapture(true)
        setAcceptFacesOnlyInCameraCircle(false)
        setLivenessActionCount(3)
        setLivenessPhotoCount(5)
        setCameraPreset(CameraResolution.hd)
        // Called after every setting above has been applied.
        start()
    }

    /**
     * Turns the border, progress bar and texts into the waiting state while the request runs;
     * onError resets the border to white and swaps the direction and loading views back.
     */
    private fun setSuccessUI() {
        binding.frFaceScanIvBarcodeBorderImage.setColorFilter(
            R.color.success_green.asColor(requireContext())
        )
        binding.frFaceScanTvDirection.gone()
        binding.frFaceScanLlLoading.visible()
        setCircularProgressBarColors(R.color.success_green)
    }

    private fun setCircularProgressBarColors(@ColorRes colorRes: Int) =
        with(binding.frFaceScanFaceScanner) {
            // Both active-line arguments get the same color, so the bar shows one solid color.
            setCircularProgressBarActiveLineColors(
                colorRes.asColor(requireContext()),
                colorRes.asColor(requireContext())
            )

            setCircularProgressBarInactiveLineColors(
                R.color.transparent.asColor(requireContext()),
                R.color.transparent.asColor(requireContext())
            )
        }

    private fun setWarningsBulletPoints() {
        val warning1 = SpannableString(Strings.getString(R.string.ScanFaceWarningFirst))
        val warning2 = SpannableString(Strings.getString(R.string.ScanFaceWarningSecond))
        // String interpolation turns the SpannableString back into plain text, so only the
        // characters are kept, with a leading bullet character (U+2022).
        binding.frFaceScanTvWarning1.text = "\u2022 $warning1"
        binding.frFaceScanTvWarning2.text = "\u2022 $warning2"
    }

    /**
     * title is a string resource id. Retry restarts the same scanner, and Cancel finishes the host
     * activity, leaving the whole flow.
     */
    private fun showInfoDialogWithRetry(title: Int, message: String) {
        DialogUtils.showMessageDialogWithButtons(
            this@FRFaceScan.context,
            getStrings(title),
            message,
            getStrings(R.string.Retry),
            getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    binding.frFaceScanFaceScanner.start()
                }

                override fun onNegativeClicked() {
                    activity?.finish()
                }
            },
        )
    }

    private fun showErrorDialog(message: String) {
        // The scanner is stopped before the dialog shows and again on OK, which then replaces this
        // screen with FRKycWelcome.
        binding.frFaceScanFaceScanner.stop()
        DialogUtils.showMessageDialogWithOKButton(
            requireContext(),
            getStrings(R.string.Attentions),
            message,
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    binding.frFaceScanFaceScanner.stop()
                    showFragment(FRKycWelcome.newInstance())
                }
            },
        )
    }

    private fun saveBiometricDataToPref(biometricData: String?, biometricDate: String?) {
        // The preferences file and the template key are both named by the logged-in user's ffid.
        val ffid = THYApp.getInstance().loginInfo?.personalInfo?.ffid ?: ""
        val pref = requireContext().getSharedPreferences(ffid, Context.MODE_PRIVATE)
        with(pref.edit()) {
            // When the template is null, nothing is written, but apply still runs on the empty
            // edit.
            if (biometricData != null) {
                putString(ffid, biometricData)
                // For a template "abc" the date goes under the key "BIOMETRIC_DATEabc", so each
                // template has its own date entry.
                putString("$BIOMETRIC_DATE$biometricData", biometricDate)
            }
            apply()
        }
    }

    override fun onFaceCaptureTimeout() {
        // Only counts the timeout; the faceScanTimeoutCount observer decides which dialog appears.
        viewModel.updateFaceScanTimeoutCount()
    }

    override fun onFaceCaptureFailed(errorCode: Int) {
        // Counted for every code before branching, including codes with no branch, which only
        // raise the counter.
        viewModel.updateFaceScanOtherErrorsCount()
        when (errorCode) {
            1 -> {
                showInfoDialogWithRetry(
                    R.string.Attentions,
                    Strings.getString(R.string.FaceScanMultipleFaceWarning)
                )
            }

            2 -> {
                // Code 2 restarts the scanner with no dialog.
                binding.frFaceScanFaceScanner.start()
            }

            3 -> {
                // Codes 3, 5 and 6 go straight to showErrorDialog and return to the welcome
                // screen; the other handled codes offer a retry.
                showErrorDialog(Strings.getString(R.string.DeviceNotHaveCameraFeature))
            }

            4 -> {
                showInfoDialogWithRetry(
                    R.string.Attentions,
                    Strings.getString(R.string.LowBrightnessWarning)
                )
            }

            5 -> {
                showErrorDialog(Strings.getString(R.string.CameraPermissionDeniedWarning))
            }

            6 -> {
                showErrorDialog(Strings.getString(R.string.CameraPermissionDeniedWarning))
            }

            7 -> {
                showInfoDialogWithRetry(
                    R.string.TimeOutErrorPopupTitle,
                    Strings.getString(R.string.TimeOutErrorPopupDesc)
                )
            }

            8 -> {
                showInfoDialogWithRetry(
                    R.string.Attentions,
                    Strings.getString(R.string.FaceScanNoFaceWarning)
                )
            }

            9 -> {
                showInfoDialogWithRetry(
                    R.string.Attentions,
                    Strings.getString(R.string.LowBrightnessWarning)
                )
            }

            15 -> {
                showInfoDialogWithRetry(
                    R.string.Attentions,
                    Strings.getString(R.string.FaceScanObeyRulesWarning)
                )
            }
        }
    }

    /**
     * The request carries the verification code and tracking id from the app object, the document
     * info from the arguments, the scanner's compressed photo sequence and the face image. The
     * fragment's own loading panel stays visible until onResponse or onError hides it.
     */
    override fun onFaceCapturedSuccessfully() {
        setSuccessUI()
        enqueue(
            viewModel.prepareVerifyFaceRequest(
                THYApp.getInstance().verificationCode,
                verifiedUserData,
                THYApp.getInstance().verificationTrackingId,
                binding.frFaceScanFaceScanner.getCompressedPhotoSequence(20),
                faceImageBase64
            )
        )
        baseActivity?.onHideLoading()
    }

    override fun onFaceCaptureNewMessage(message: String?) {
        // Shows the scanner's live guidance, such as the head-turn and warning texts configured
        // above, in the direction view.
        binding.frFaceScanTvDirection.text = message
    }

    //region==========================Service==========================================================

    @Subscribe
    fun onResponse(response: VerifyDocumentResponse) {
        binding.frFaceScanLlLoading.gone()
        saveBiometricDataToPref(
            response.resultInfo?.biometricTemplateData,
            response.resultInfo?.biometricTemplateDate
        )
        (response.resultInfo?.biometricTemplateData).run {

            // run makes the nullable template the receiver. The consent screen is shown only when
            // KYC began from BioPass and the template passes isNotNullAndEmpty; the !! relies on
            // that check.
            if (THYApp.getInstance().isKycFromBioPass && this.isNotNullAndEmpty())
                showFragment(FRBioPassConsent.newInstance(this!!, true))
            else {
                // Every other outcome, including a missing resultInfo, leads to the thank-you page
                // with whatever name and surname came back.
                showFragment(
                    FRKycThankYouPage.newInstance(
                        response.resultInfo?.name,
                        response.resultInfo?.surname
                    )
                )
            }

        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        binding.frFaceScanIvBarcodeBorderImage.setColorFilter(
            R.color.white.asColor(requireContext())
        )
        binding.frFaceScanFaceScanner.stop()
        binding.frFaceScanTvDirection.visible()
        binding.frFaceScanLlLoading.gone()
        // The scan-again status counts only for the verify-face method. The faceScanErrorCount
        // observer then offers a retry or ends the flow.
        if (errorModel.serviceMethod == ServiceMethod.GET_VERIFY_FACE.methodId
            && errorModel.statusCode == StatusCode.FAILED_WITH_SCAN_AGAIN.code
        ) {
            viewModel.updateFaceScanErrorCount()
        } else if (errorModel.statusCode == StatusCode.REDIRECT_TO_PROFILE_WITH_POPUP.code) {
            DialogUtils.showMessageDialog(requireContext(),
                errorModel.statusDesc,
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        startActivity(ACProfile.newIntent(requireContext()))
                        activity?.finish()
                    }

                })
        } else {
            // Any other error stops the flow and returns to the welcome screen once the dialog is
            // confirmed.
            showErrorDialog(errorModel.statusDesc)
        }
    }
    //endregion
}
