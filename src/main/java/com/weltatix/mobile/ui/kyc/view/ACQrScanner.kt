/*
 * Runs a camera QR scan for identity verification and offers a pass-code dialog as an alternative,
 * sharing one CaptureManager whose pause and resume follow both the activity lifecycle and the
 * dialogs. Tapping the underlined pass-code text pauses the camera before the dialog opens, and
 * each way out of a dialog either resumes it, finishes the activity or opens the KYC screen.
 * Results arrive as Otto events. A validation response marks the app as verified and closes the
 * screen. A scan-again error counts toward a retry limit read from the app instance.
 */
package com.weltatix.mobile.ui.kyc.view

import android.graphics.Paint
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGVerificationPassCode
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.ValidateCodeResponse
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.invisible
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TTextView

class ACQrScanner : BaseActivity() {

    private var barcodeScannerView: DecoratedBarcodeView? = null
    private var loading: LinearLayout? = null
    private var previewBorder: ImageView? = null
    private var viewfinderView: ViewfinderView? = null
    private var capture: CaptureManager? = null
    private var passCode: TTextView? = null
    private var dgPassCode: DGVerificationPassCode? = null
    private var passCodeFailCount = 0

    override fun getContentLayoutId(): Int {
        return R.layout.ac_custom_scanner
    }

    override fun getToolbarProperties(): ToolbarProperties {
        // The configured properties are stored on the activity; the untouched instance is returned.
        val toolbarProperties = super.getToolbarProperties()
        setToolbarProperties(super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE
            actionType = ToolbarProperties.ActionType.CANCEL
            // The title depends on whether the KYC flow was entered from the profile.
            title = if(THYApp.getInstance().isKycFromProfile()){
                getStrings(R.string.AccountVerificationTitle)
            }else {
                getStrings(R.string.IdVerificationTitle)
            }
        })
        return toolbarProperties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeScannerView = findViewById(R.id.acQrScanner_barcodeScanner)
        viewfinderView = findViewById(R.id.zxing_viewfinder_view)
        previewBorder = findViewById(R.id.acQrScanner_ivBarcodeBorderImage)
        loading = findViewById(R.id.acQrScanner_llLoading)
        passCode = findViewById(R.id.acQrScanner_tvPassCode)
        // The counter is reset only here, so failures accumulate across every retry for the life
        // of this activity instance.
        passCodeFailCount = 0
        val capture = CaptureManager(this, barcodeScannerView)
        capture.initializeFromIntent(intent, savedInstanceState)
        // Turns off the library's own dialog for a missing camera permission.
        capture.setShowMissingCameraPermissionDialog(false)
        capture.decode()
        // Stored before the listener below is set, because that listener reads this.capture.
        this.capture = capture
        passCode?.apply {
            paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        passCode?.setOnClickListener {
            // The camera is paused while the dialog is open, and whichever dialog path the user
            // takes resumes it or leaves the screen.
            this.capture?.onPause()
            showPassCodeDialog()
        }
        changeMaskColor()
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
        // While the camera is live, the border is white and the loading view is hidden; onPause
        // switches to the green border and the visible loading view.
        setUiWhileScanning(false)
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
        setUiWhileScanning(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    private fun showPassCodeDialog() {
        // Cancelling resumes the camera that the pass-code tap paused; a new dialog instance
        // replaces dgPassCode on every call.
        dgPassCode = DGVerificationPassCode(this, object : DGBase.OnDialogListener() {
            override fun onNegativeClicked() {
                capture?.onResume()
            }
        })
        dgPassCode?.show()
    }

    private fun changeMaskColor() {
        viewfinderView?.setMaskColor(R.color.black_transparent.asColor(this))
    }

    /**
     * When true, the screen shows its paused or busy state; when false, it shows the live scanning
     * state.
     */
    private fun setUiWhileScanning(state: Boolean) {
        if (state) {
            previewBorder?.setColorFilter(R.color.success_green.asColor(this))
            loading?.visible()
        } else {
            previewBorder?.setColorFilter(R.color.white.asColor(this))
            loading?.invisible()
        }
    }

    private fun showInfoDialogWithRetry(model: ErrorModel) {
        DialogUtils.showMessageDialogWithButtons(
            this,
            getStrings(R.string.Attentions),
            model.statusDesc,
            getStrings(R.string.Retry),
            getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                // Retry resumes the camera and immediately reopens the pass-code dialog, so the
                // camera runs behind that dialog.
                override fun onPositiveClicked() {
                    capture?.onResume()
                    showPassCodeDialog()
                }

                override fun onNegativeClicked() {
                    // Cancelling here leaves the whole screen.
                    finish()
                }
            })
    }

    private fun showPassCodeErrorDialog(message: String) {
        DialogUtils.showMessageDialogWithOKButton(
            this,
            getStrings(R.string.Attentions),
            message,
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // Confirming opens the KYC screen without finishing this one.
                    startKycFlow()
                }
            }
        )
    }

    private fun startKycFlow() {
        val bundle = Bundle().apply {
            // Carries the same from-profile flag that chose the toolbar title, so the KYC screen
            // knows how it was entered.
            putBoolean("from_profile", THYApp.getInstance().isKycFromProfile())
        }
        startActivity(ACKyc::class.java, bundle)
    }

    /**
     * Any ValidateCodeResponse delivered on the bus marks the user verified by pass code and
     * closes the scanner.
     */
    @Subscribe
    fun onResponse(response: ValidateCodeResponse) {
        THYApp.getInstance().setVerifiedWithPassCode(true)
        finish()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Every error clears the verified flag and leaves the camera paused, whatever service it
        // came from.
        THYApp.getInstance().setVerifiedWithPassCode(false)
        capture?.onPause()
        // Only a scan-again failure from the validate-code call gets a dialog. For other errors
        // the camera stays paused and nothing is shown.
        if (errorModel.serviceMethod == ServiceMethod.GET_VALIDATE_CODE.methodId && errorModel.statusCode == StatusCode.FAILED_WITH_SCAN_AGAIN.code) {
            passCodeFailCount++
            if (passCodeFailCount <= THYApp.getInstance().getKycMaxErrorCount()) {
                showInfoDialogWithRetry(errorModel)
            } else {
                val message = Strings.getString(R.string.VerificationUnknownError)
                showPassCodeErrorDialog(message)
            }

        }
    }
}
