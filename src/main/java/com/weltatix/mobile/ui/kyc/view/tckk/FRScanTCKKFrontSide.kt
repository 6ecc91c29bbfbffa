/*
 * Runs the front-side scan of a TCKK card. The view starts a camera reader with a timeout, and the
 * reader reports success, failure or timeout back through the listener methods. Failures and
 * timeouts raise counters in the view model, and observers on those counters choose between a
 * retry prompt and a return to FRKycWelcome. A successful read enqueues a verify request, and its
 * reply comes back through the @Subscribe methods. A response moves on to FRScanTCKKBackSide,
 * while an error either counts as a failed read or restarts the reader.
 */
package com.weltatix.mobile.ui.kyc.view.tckk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.aldarex.arkcore.CameraResolution
import com.aldarex.arktckk.layout.frontside.UITCKKFrontSideReaderListener
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrScanTckkFrontsideBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.VerifyDocumentResponse
import com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay
import com.weltatix.mobile.ui.kyc.util.model.KycSelectedDocumentType
import com.weltatix.mobile.ui.kyc.view.FRKycWelcome
import com.weltatix.mobile.ui.kyc.viewmodel.FRScanDocumentViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PermissionHelper
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRScanTCKKFrontSide : BindableBaseFragment<FrScanTckkFrontsideBinding>(),
                            UITCKKFrontSideReaderListener {

    /**
     * Created in onCreate with this fragment as owner, so the counters outlive configuration
     * changes but not the fragment itself.
     */
    private lateinit var viewModel : FRScanDocumentViewModel

    override fun onCreate (savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, FRScanDocumentViewModel.FRScanDocumentViewModelFactory())
                .get(FRScanDocumentViewModel::class.java)
    }

    override fun onCreateView (inflater : LayoutInflater,
                               container : ViewGroup?,
                               savedInstanceState : Bundle?) : View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Marks the front side as the current document in the app-wide singleton before scanning
        // begins.
        THYApp.getInstance().selectedDocumentType = KycSelectedDocumentType.TCKK_FRONT
        val uiFrontSideReader = binding.frScanTckkFrontSideUiFrontSideReader
        binding.frScanTckkFrontSideCameraOverlay.setCameraOverlayType(KycCameraOverlay.CameraOverlayType.Front)
        binding.frScanTckkFrontSideCameraOverlay.setNationalCardOverlayImage()
        // 75000 ms, so the reader times out after 75 seconds without a read.
        uiFrontSideReader.setTimeoutDurationMs(75000)
        uiFrontSideReader.setCameraPreset(CameraResolution.hd)
        // The listener is attached before start() so that even an early callback reaches this
        // fragment.
        uiFrontSideReader.SetListener(this)
        uiFrontSideReader.start()

        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and added
        // again for each new view.
        setObservers()
        return binding.root
    }

    private fun setObservers () {
        viewModel.frontReadFailedCount.observe(this.viewLifecycleOwner) { failedCount ->
            if (failedCount > THYApp.getInstance().kycMaxErrorCount || failedCount == 0) {
                if (failedCount != 0)
                    showErrorDialog(Strings.getString(R.string.MaxTimeoutCount))
            } else
                showInfoDialogWithRetry(R.string.Attentions,
                        Strings.getString(R.string.ScanDocumentFailedWarning))
        }

        // Uses the same limit rules as the failure counter, but only the timeout count, so the two
        // limits are reached independently.
        viewModel.frontReadTimeoutCount.observe(this.viewLifecycleOwner) { failedCount ->
            if (failedCount > THYApp.getInstance().kycMaxErrorCount || failedCount == 0) {
                if (failedCount != 0)
                    showErrorDialog(Strings.getString(R.string.MaxTimeoutCount))
            } else
                showInfoDialogWithRetry(R.string.TimeOutErrorPopupTitle,
                        Strings.getString(R.string.TimeOutErrorPopupDesc))
        }
    }

    override fun getToolbarProperties () : ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.setActionType(ToolbarProperties.ActionType.CANCEL)

        return properties
    }

    private fun showErrorDialog (desc : String) {
        DialogUtils.showMessageDialogWithOKButton(
                context,
                getStrings(R.string.Attentions),
                desc,
                getStrings(R.string.Ok),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked () {
                        // Confirming the error replaces this screen with the welcome screen,
                        // restarting the KYC flow.
                        showFragment(FRKycWelcome.newInstance())
                    }
                })
    }

    private fun showInfoDialogWithRetry (@StringRes titleRes : Int, desc : String) {
        DialogUtils.showMessageDialogWithButtons(
                context,
                getStrings(titleRes),
                desc,
                getStrings(R.string.Retry),
                getStrings(R.string.Cancel),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked () {
                        // Retry restarts the reader on the same view without resetting the
                        // counter, so repeated failures eventually pass the limit.
                        binding.frScanTckkFrontSideUiFrontSideReader.start()
                    }

                    override fun onNegativeClicked () {
                        // Cancel closes the whole activity, not just this screen.
                        activity?.finish()
                    }
                })
    }

    private fun showCameraPermissionDialog () {
        DialogUtils.showMessageDialogWithButtons(
                context,
                Strings.getString(R.string.CameraPermissionContentTitle),
                Strings.getString(R.string.CameraPermissionContentDesc),
                Strings.getString(R.string.CameraPermissionOpenSettings),
                Strings.getString(R.string.Close),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked () {
                        startActivity(PermissionHelper.intentAppSetting(requireContext()))
                        // After sending the user to app settings, this fragment is popped so the
                        // scan is not left waiting on a camera it cannot open.
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    }

                    override fun onNegativeClicked () {
                        activity?.finish()
                    }
                })
    }

    // Reader failure codes: 0 counts as a failed read, 1 and 2 are camera permission problems,
    // 3 means no usable camera on the device
    override fun onReadFailed (reason : Int) {
        // Any reason outside 0 to 3 matches no branch and is ignored.
        when (reason) {
            0 -> {
                // This only increments the count; the observer in setObservers decides which
                // dialog appears.
                viewModel.updateFrontReadFailedCount()
            }

            1 -> showCameraPermissionDialog()

            2 -> showCameraPermissionDialog()

            3 -> {
                showErrorDialog(
                        Strings.getString(R.string.DeviceNotHaveCameraFeature))
            }
        }
    }

    override fun onReadTimeout () {
        viewModel.updateFrontReadTimeoutCount()
    }

    override fun onReadSuccessfully () {
        val cameraOverlay = binding.frScanTckkFrontSideCameraOverlay
        // The overlay turns green to show the card was captured, and invalidate forces it to
        // redraw.
        cameraOverlay.setGreenCameraOverlayImage()
        cameraOverlay.invalidate()

        binding.frScanTckkFrontSideLlLoading.visible()
        // The reader is not restarted here; the next step depends on onResponse or onError.
        sendVerifyDocumentRequest()
    }

    private fun sendVerifyDocumentRequest () {
        val requestModel =
                viewModel.prepareVerifyDocumentRequest(KycSelectedDocumentType.TCKK_FRONT,
                        viewModel.getSuccessfullyReadFile(binding.frScanTckkFrontSideUiFrontSideReader.photo))
        enqueue(requestModel)
        // This hides the activity-level loader; the fragment's own loading layout stays visible
        // until a reply arrives.
        baseActivity?.onHideLoading()
    }

    override fun onResume () {
        super.onResume()
        // The reader's camera follows the fragment lifecycle, resuming and pausing with it.
        binding.frScanTckkFrontSideUiFrontSideReader.resume()
    }

    override fun onPause () {
        super.onPause()
        binding.frScanTckkFrontSideUiFrontSideReader.pause()
    }

    @Subscribe
    fun onResponse (response : VerifyDocumentResponse) {
        binding.frScanTckkFrontSideLlLoading.gone()
        showFragment(FRScanTCKKBackSide.newInstance())
    }

    @Subscribe
    fun onError (errorModel : ErrorModel) {
        binding.frScanTckkFrontSideLlLoading.gone()
        // The overlay returns to white so the user sees that scanning is active again.
        binding.frScanTckkFrontSideCameraOverlay.setWhiteCameraOverlayImage()
        binding.frScanTckkFrontSideCameraOverlay.invalidate()
        when (errorModel.statusCode) {
            // A scan-again status counts as a failed read and goes through the same retry and
            // limit dialogs. Any other status restarts the reader silently without counting.
            StatusCode.FAILED_WITH_SCAN_AGAIN.code -> viewModel.updateFrontReadFailedCount()

            else -> binding.frScanTckkFrontSideUiFrontSideReader.start()
        }
    }

    override fun getLayoutId () : Int {
        return R.layout.fr_scan_tckk_frontside
    }

    companion object {
        @JvmStatic
        fun newInstance () : FRScanTCKKFrontSide {
            // The fragment takes no arguments, so an empty bundle is attached.
            val args = Bundle()
            val fragment = FRScanTCKKFrontSide()
            fragment.arguments = args
            return fragment
        }
    }
}
