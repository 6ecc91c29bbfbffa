/*
 * Drives a camera reader that scans the back side of a TCKK card, uploads the captured photo for
 * verification and, on a success response, opens the NFC scan with the reader's encoded MRZ
 * string. The reader reports through the UITCKKBackSideReaderListener callbacks. Failed reads and
 * timeouts bump two counters in FRScanDocumentViewModel, and LiveData observers on those counters
 * choose between a retry dialog and a terminal error dialog. Verification results come back
 * through the Otto @Subscribe handlers, and pause and resume are passed on to the reader.
 */
package com.weltatix.mobile.ui.kyc.view.tckk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.aldarex.arkcore.CameraResolution
import com.aldarex.arknfc.structs.DocumentType
import com.aldarex.arktckk.layout.backside.UITCKKBackSideReaderListener
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrScanTckkBacksideBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.VerifyDocumentResponse
import com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay
import com.weltatix.mobile.ui.kyc.util.model.KycSelectedDocumentType
import com.weltatix.mobile.ui.kyc.view.FRKycWelcome
import com.weltatix.mobile.ui.kyc.view.nfc.FRScanNfc
import com.weltatix.mobile.ui.kyc.viewmodel.FRScanDocumentViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRScanTCKKBackSide : BindableBaseFragment<FrScanTckkBacksideBinding>(), UITCKKBackSideReaderListener {
    private lateinit var viewModel: FRScanDocumentViewModel

    override fun getLayoutId(): Int = R.layout.fr_scan_tckk_backside

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so the view model exists before onCreateView calls setObservers;
        // scoping it to this fragment keeps both counters alive across configuration changes.
        viewModel = ViewModelProvider(this, FRScanDocumentViewModel.FRScanDocumentViewModelFactory())[FRScanDocumentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        THYApp.getInstance().selectedDocumentType = KycSelectedDocumentType.TCKK_BACK
        // Inside apply, this is the reader view, so the bare setter calls go to the reader while
        // the overlay is reached through binding; the reader is fully configured, including its
        // listener, before start().
        binding.frScanTckkBackSideUiBackSideReader.apply {
            binding.frScanTckkBackSideCameraOverlay.setCameraOverlayType(KycCameraOverlay.CameraOverlayType.Back)
            binding.frScanTckkBackSideCameraOverlay.setNationalCardBackOverlayImage()
            // 75000 ms gives the reader 75 seconds per attempt.
            setTimeoutDurationMs(75000)
            setCameraPreset(CameraResolution.hd)
            setListener(this@FRScanTCKKBackSide)
            start()
        }
        setObservers()
        return binding.root
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL)
        return toolbarProperties
    }

    private fun setObservers() {
        viewModel.backReadFailedCount.observe(viewLifecycleOwner) { count: Int ->
            if (count <= THYApp.getInstance().getKycMaxErrorCount() && count != 0) {
                val message: String = Strings.getString(R.string.ScanDocumentFailedWarning)
                showInfoDialogWithRetry(R.string.Attentions, message)
            } else if (count != 0) {
                val message: String = Strings.getString(R.string.MaxTimeoutCount)
                showErrorDialog(message)
            }
        }
        // Timeouts follow the same rule but on their own counter, so failed reads and timeouts
        // each get a separate budget up to the max error count.
        viewModel.backReadTimeoutCount.observe(viewLifecycleOwner) { count: Int ->
            if (count <= THYApp.getInstance().getKycMaxErrorCount() && count != 0) {
                val message: String = Strings.getString(R.string.TimeOutErrorPopupDesc)
                showInfoDialogWithRetry(R.string.TimeOutErrorPopupTitle, message)
            } else if (count != 0) {
                val message: String = Strings.getString(R.string.MaxTimeoutCount)
                showErrorDialog(message)
            }
        }
    }

    /**
     * The only button is OK, and it restarts the KYC flow at FRKycWelcome instead of staying on
     * this scan.
     */
    private fun showErrorDialog(message: String) {
        DialogUtils.showMessageDialogWithOKButton(
            context,
            getStrings(R.string.Attentions),
            message,
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    showFragment(FRKycWelcome.newInstance())
                }
            })
    }

    /**
     * Retry restarts the same reader without resetting any counter; Cancel finishes the whole host
     * activity, not just this fragment.
     */
    private fun showInfoDialogWithRetry(@StringRes title: Int, message: String) {
        DialogUtils.showMessageDialogWithButtons(
            context,
            getStrings(title),
            message,
            getStrings(R.string.Retry),
            getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    binding.frScanTckkBackSideUiBackSideReader.start()
                }

                override fun onNegativeClicked() {
                    activity?.finish()
                }
            })
    }

    // Reader error codes: 0 counts as a failed read, 1-3 are camera problems
    override fun onReadFailed(errorCode: Int) {
        // Code 0 opens no dialog itself; the backReadFailedCount observer reacts to the new value.
        // Codes 1 and 2 share the permission message, and any other code is ignored.
        when (errorCode) {
            0 -> viewModel.updateBackReadFailedCount()
            1 -> {
                val message: String = Strings.getString(R.string.CameraPermissionDeniedWarning)
                showErrorDialog(message)
            }
            2 -> {
                val message: String = Strings.getString(R.string.CameraPermissionDeniedWarning)
                showErrorDialog(message)
            }
            3 -> {
                val message: String = Strings.getString(R.string.DeviceNotHaveCameraFeature)
                showErrorDialog(message)
            }
            else -> {}
        }
    }

    override fun onReadTimeout() {
        // Only the counter changes here; the backReadTimeoutCount observer decides which dialog to
        // show.
        viewModel.updateBackReadTimeoutCount()
    }

    override fun onReadSuccessfully() {
        // The green overlay confirms the capture, and the loading panel stays visible until
        // onResponse or onError hides it.
        binding.frScanTckkBackSideCameraOverlay.apply {
            setGreenCameraOverlayImage()
            invalidate()
        }
        binding.frScanTckkBackSideLlLoading.visible()
        sendVerifyDocumentRequest()
    }

    private fun sendVerifyDocumentRequest() {
        with(viewModel) {
            val documentType = KycSelectedDocumentType.TCKK_BACK
            // The photo is taken from the reader after success and turned into a file by
            // getSuccessfullyReadFile before it goes into the request.
            val photo = binding.frScanTckkBackSideUiBackSideReader.getPhoto()
            val verifyDocumentRequest = prepareVerifyDocumentRequest(
                documentType,
                getSuccessfullyReadFile(photo)
            )
            enqueue(verifyDocumentRequest)
            // Hides the activity-level loader right after queuing, while the fragment's own
            // loading panel stays up until a bus event arrives.
            baseActivity?.onHideLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.frScanTckkBackSideUiBackSideReader.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.frScanTckkBackSideUiBackSideReader.pause()
    }

    @Subscribe
    fun onResponse(response: VerifyDocumentResponse) {
        binding.frScanTckkBackSideLlLoading.gone()
        // The reader's encoded MRZ string and DocumentType.TCKK are handed to the NFC step.
        showFragment(FRScanNfc.newInstance(binding.frScanTckkBackSideUiBackSideReader.getEncodedMRZString(), 
            DocumentType.TCKK))
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        binding.frScanTckkBackSideLlLoading.gone()
        binding.frScanTckkBackSideCameraOverlay.apply {
            setWhiteCameraOverlayImage()
            invalidate()
        }
        // A FAILED_WITH_SCAN_AGAIN status counts as a failed read, so the observer shows a retry
        // dialog or the max-count dialog. Any other error restarts the reader at once, with the
        // overlay reset to white, and is not counted.
        if (errorModel.statusCode == StatusCode.FAILED_WITH_SCAN_AGAIN.code) {
            viewModel.updateBackReadFailedCount()
        } else {
            binding.frScanTckkBackSideUiBackSideReader.start()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRScanTCKKBackSide {
            // An empty arguments bundle is attached; nothing in this fragment reads it.
            val args = Bundle()
            val fragment = FRScanTCKKBackSide()
            fragment.arguments = args
            return fragment
        }
    }
}
