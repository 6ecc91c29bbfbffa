/*
 * Shows the start screen of identity verification and, unless the flow began from the profile or
 * BioPass, makes the user scan a QR code before going on. The continue button checks the camera
 * permission, asking through Dexter when needed, and then launches the scanner through
 * barcodeLauncher. A scanned code is saved on the THYApp singleton and sent for validation, and
 * the reply comes back through the Otto-subscribed onResponse and onError. Separate counters for
 * scan timeouts and rejected codes allow retries up to kycMaxErrorCount before an error dialog
 * sends the user to FRKycWelcome. The flow-source flags, verificationCode, verificationTrackingId
 * and the passcode flag, which onViewCreated resets, are state shared with other screens through
 * THYApp.
 */
package com.weltatix.mobile.ui.kyc.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrKycInstructionsBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetValidateCodeRequest
import com.weltatix.mobile.network.responses.ValidateCodeResponse
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PermissionHelper
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRKycInstructions : BindableBaseFragment<FrKycInstructionsBinding>() {
    /**
     * Counts validation errors with FAILED_WITH_SCAN_AGAIN status; it belongs to this fragment
     * instance, so a new instance starts again from zero.
     */
    private var scanQRFailCount = 0
    /**
     * Counts scanner timeouts apart from rejected codes, so each kind of failure has its own
     * allowance.
     */
    private var scanQRTimeoutCount = 0

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed. A result with no contents and no original intent is treated as a back press; no
     * contents with an intent is treated as a timeout.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(
        ScanContract()
        ) { result: ScanIntentResult ->
            if (result.contents == null) {
                if (result.originalIntent == null) {
                    // This means the back button was pressed, and no code was scanned.
                    if (THYApp.getInstance().isVerifiedWithPassCode()) {
                        // Goes on only when the passcode flag is set, and onViewCreated clears
                        // that flag; when it is clear, the user stays on this screen.
                        showFragment(FRKycSelectDoc.newInstance())
                    }
                } else {
                    // If the scan times out, there will be an original intent, and no contents
                    scanQRTimeoutCount++
                    if (scanQRTimeoutCount <= THYApp.getInstance().kycMaxErrorCount) {
                        val infoText = Strings.getString(R.string.TimeOutErrorPopupDesc)
                        showInfoDialogWithRetry(infoText)
                    } else {
                        val errorTet = Strings.getString(R.string.VerificationUnknownError)
                        showErrorDialog(errorTet)
                    }
                }
            } else {
                // Save the scanned QR content to THYApp singleton before validating it
                THYApp.getInstance().verificationCode = result.contents
                validateCode(result.contents)
            }
        }


    override fun getLayoutId(): Int {
        return R.layout.fr_kyc_instructions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared each time the view is created, so that onResponse and onError treat the next
        // validation as one started by this screen's scan.
        THYApp.getInstance().setVerifiedWithPassCode(false)

        setQRStepVisibility()

        binding.frKycInstructionsBtnContinue.setOnClickListener {
            // When started from the profile or BioPass, no QR scan is needed,
            // so we go straight to the document select page.
            if (THYApp.getInstance().isKycFromProfile || THYApp.getInstance().isKycFromBioPass) {
                showFragment(FRKycSelectDoc.newInstance())
            } else {
                // When the permission is already granted, Dexter is skipped and the scan starts at
                // once.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    askForCameraPermission()
                } else {
                    scanFromFragment()
                }
            }
        }
    }

    private fun setQRStepVisibility() {
        if (THYApp.getInstance().isKycFromProfile || THYApp.getInstance().isKycFromBioPass) {
            binding.frKycInstructionsClScanQr.gone()

            // Picks a pair of string resource ids. The outer check guarantees that at least one
            // flag is set, so the BioPass texts are used whenever the profile flag is false.
            val (title, description) = if(THYApp.getInstance().isKycFromProfile) {
                R.string.InstructionWelcomeTitle to R.string.InstructionAccountWelcomeDetail
            } else {
                R.string.InstructionsBioPassTitle to R.string.InstructionsBioPassDetail
            }

            binding.frKycInstructionsTvWelcome.text = Strings.getString(title)
            binding.frKycInstructionsTvWelcomeDetail.text = Strings.getString(description)
        } else {
            binding.frKycInstructionsClScanQr.visible()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            // The profile flag is checked first, so it wins when both flags are set.
            title = if (THYApp.getInstance().isKycFromProfile){
                getStrings(R.string.AccountVerificationTitle)
            } else if (THYApp.getInstance().isKycFromBioPass) {
                getStrings(R.string.BioPassVerificationTitle)
            } else {
                getStrings(R.string.IdVerificationTitle)
            }
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    private fun validateCode(code: String) {
        // The result does not come back here; it arrives on the Otto bus at onResponse or onError.
        // The loading indicator is hidden as soon as enqueue returns, and nothing happens if there
        // is no base activity.
        enqueue(GetValidateCodeRequest(code))
        baseActivity?.onHideLoading()
    }

    private fun askForCameraPermission() {
        Dexter.withActivity(requireActivity())
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request lets the system permission dialog show again instead
                    // of a custom rationale.
                    token?.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        scanFromFragment()
                    } else {
                        showCameraPermissionDialog()
                    }
                }
            })
            .withErrorListener { showCameraPermissionDialog() }
            .onSameThread()
            .check()
    }

    private fun showCameraPermissionDialog() {
        DialogUtils.showMessageDialogWithButtons(
            context,
            Strings.getString(R.string.CameraPermissionContentTitle),
            Strings.getString(R.string.CameraPermissionContentDesc),
            Strings.getString(R.string.CameraPermissionOpenSettings),
            Strings.getString(R.string.Close),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    startActivity(
                        PermissionHelper.intentAppSetting(
                            requireContext()
                        )
                    )
                }

                override fun onNegativeClicked() {
                    // Closing finishes the whole hosting activity, which ends the flow, not just
                    // this fragment.
                    activity?.finish()
                }
            })
    }

    private fun scanFromFragment() {
        // The timeout is 75000 ms, which is 75 seconds. When it runs out the scanner returns an
        // original intent with no contents, and the launcher callback counts that as a timeout.
        // Only QR codes are accepted, on camera 0, with orientation locked, in ACQrScanner.
        val options = ScanOptions().apply {
            setOrientationLocked(true)
            setCaptureActivity(ACQrScanner::class.java)
            setCameraId(0)
            setTimeout(75000)
            setBeepEnabled(false)
            setBarcodeImageEnabled(true)
            setDesiredBarcodeFormats(ScanOptions.QR_CODE)
        }
        barcodeLauncher.launch(options)
    }

    private fun showInfoDialogWithRetry(infoText : String){
        DialogUtils.showMessageDialogWithButtons(
            context,
            getStrings(R.string.Attentions),
            infoText,
            getStrings(R.string.Retry),
            getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // Retrying does not reset the counters, so the allowance covers all retries on
                    // this fragment instance.
                    scanFromFragment()
                }

                override fun onNegativeClicked() {
                    activity?.finish()
                }
            })
    }

    private fun showErrorDialog(errorText: String?) {
        DialogUtils.showMessageDialogWithOKButton(
            context,
            getStrings(R.string.Attentions),
            errorText,
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // Replaces this screen with FRKycWelcome; the counters are not reset here.
                    showFragment(FRKycWelcome.newInstance())
                }
            })
    }

    /**
     * Called through the Otto bus for ValidateCodeResponse events.
     */
    @Subscribe
    fun onResponse(validateCodeResponse: ValidateCodeResponse) {
        // Moves on only while the passcode flag is clear. The tracking id is stored in either case
        // and is null when resultInfo is missing.
        if (!THYApp.getInstance().isVerifiedWithPassCode) showFragment(FRKycSelectDoc.newInstance())

        THYApp.getInstance().verificationTrackingId = validateCodeResponse.resultInfo?.verificationTrackingId
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Handles only GET_VALIDATE_CODE errors with FAILED_WITH_SCAN_AGAIN status while the
        // passcode flag is clear; any other error is ignored here.
        if (errorModel.serviceMethod == ServiceMethod.GET_VALIDATE_CODE.methodId && !THYApp.getInstance()
                .isVerifiedWithPassCode && errorModel.statusCode == StatusCode.FAILED_WITH_SCAN_AGAIN.code) {
            scanQRFailCount++
            if (scanQRFailCount <= THYApp.getInstance().kycMaxErrorCount) {
                showInfoDialogWithRetry(getStrings(R.string.InvalidQRCode))
            } else {
                showErrorDialog(Strings.getString(R.string.VerificationUnknownError))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRKycInstructions {
            return FRKycInstructions().apply {
                // Gives the fragment an empty argument bundle.
                arguments = Bundle()
            }
        }
    }
}
