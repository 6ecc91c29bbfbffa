/*
 * Runs a camera scan of a passport's front side and then hands off to NFC reading. When the view
 * is created, the fragment sets up the reader view and the camera overlay, registers itself as the
 * reader's listener and starts scanning. Reader callbacks raise the failure and timeout counters
 * held in FRScanDocumentViewModel, and observers on those counters choose a retry dialog or a
 * final one. A successful read enqueues a verify-document request with the captured photo. The
 * Otto @Subscribe handlers then either open FRScanNfc with an encoded MRZ string or count the
 * error as one more failed read.
 */
package com.weltatix.mobile.ui.kyc.view.passport

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.aldarex.arkcore.CameraResolution
import com.aldarex.arknfc.structs.DocumentType
import com.aldarex.arkpassport.frontside.UIPassportFrontSideReaderListener
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrScanPassportBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.VerifyDocumentResponse
import com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay
import com.weltatix.mobile.ui.kyc.util.model.KycSelectedDocumentType
import com.weltatix.mobile.ui.kyc.view.FRKycWelcome
import com.weltatix.mobile.ui.kyc.view.nfc.FRScanNfc
import com.weltatix.mobile.ui.kyc.viewmodel.FRScanDocumentViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PermissionHelper
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRScanPassport : BindableBaseFragment<FrScanPassportBinding>(), UIPassportFrontSideReaderListener {

    /**
     * Created in onCreate, which runs before onCreateView, so startReader and setObservers can
     * already use it.
     */
    private lateinit var viewModel: FRScanDocumentViewModel


    companion object {
        @JvmStatic
        fun newInstance(): FRScanPassport {
            val bundle = Bundle()
            val fragment = FRScanPassport()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the counters last as long as the fragment and not just its
        // view.
        viewModel = ViewModelProvider(
            this,
            FRScanDocumentViewModel.FRScanDocumentViewModelFactory()
        )[FRScanDocumentViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_scan_passport
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Both calls read binding, so they come after the super call.
        startReader()
        setObservers()
        return binding.root
    }

    private fun startReader() {
        val frScanPassportUIPassportFrontSideReader = binding.frScanPassportUiPassportFrontSideReader
        binding.frScanPassportCameraOverlay.setCameraOverlayType(KycCameraOverlay.CameraOverlayType.Front)
        binding.frScanPassportCameraOverlay.setPassportOverlayImage()
        // 75000 ms is 75 seconds allowed for a single scan attempt.
        frScanPassportUIPassportFrontSideReader.setTimeoutDurationMs(75000)
        frScanPassportUIPassportFrontSideReader.setCameraPreset(
            CameraResolution.hd)
        // The listener is registered before start so that no reader callback is missed.
        frScanPassportUIPassportFrontSideReader.SetListener(this)
        frScanPassportUIPassportFrontSideReader.start()
    }

    private fun setObservers() {
        // A value of 0 shows nothing. If kycMaxErrorCount is 3, counts 1 to 3 offer a retry and a
        // count of 4 shows the final error, which leads back to the welcome screen.
        viewModel.passportReadTimeoutCount.observe(viewLifecycleOwner) {
            if (it != 0 && it <= THYApp.getInstance().kycMaxErrorCount) {
                val errorMsg = Strings.getString(R.string.TimeOutErrorPopupDesc)
                showInfoDialogWithRetry(R.string.TimeOutErrorPopupTitle, errorMsg)
            } else if (it != 0) {
                val errorMsg = Strings.getString(R.string.MaxTimeoutCount)
                showErrorDialog(errorMsg)
            }
        }

        // Uses the same thresholds as the timeout observer, and its final dialog also shows the
        // MaxTimeoutCount text.
        viewModel.passportReadFailedCount.observe(viewLifecycleOwner) {
            if (it != 0 && it <= THYApp.getInstance().kycMaxErrorCount) {
                val errorMsg = Strings.getString(R.string.ScanDocumentFailedWarning)
                showInfoDialogWithRetry(R.string.Attentions, errorMsg)
            } else if (it != 0) {
                val errorMsg = Strings.getString(R.string.MaxTimeoutCount)
                showErrorDialog(errorMsg)
            }
        }
    }

    /**
     * OK replaces this screen with FRKycWelcome, ending the scan flow.
     */
    private fun showErrorDialog(errorMsg: String) {
        DialogUtils.showMessageDialogWithOKButton(context,
            getStrings(R.string.Attentions),
            errorMsg,
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    showFragment(FRKycWelcome.newInstance())
                }
            })
    }

    /**
     * Retry calls start again on the reader that is already configured. Cancel finishes the whole
     * activity.
     */
    private fun showInfoDialogWithRetry(@StringRes messageTitle: Int, errorMsg: String) {
        DialogUtils.showMessageDialogWithButtons(context,
            getStrings(messageTitle),
            errorMsg,
            getStrings(R.string.Retry),
            getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    binding.frScanPassportUiPassportFrontSideReader.start()
                }

                override fun onNegativeClicked() {
                    activity?.finish()
                }
            })
    }

    /**
     * Open Settings sends the user to the app's system settings and pops this fragment at once.
     * Close finishes the activity.
     */
    private fun showCameraPermissionDialog() {
        DialogUtils.showMessageDialogWithButtons(context,
            Strings.getString(R.string.CameraPermissionContentTitle),
            Strings.getString(R.string.CameraPermissionContentDesc),
            Strings.getString(R.string.CameraPermissionOpenSettings),
            Strings.getString(R.string.Close),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    startActivity(PermissionHelper.intentAppSetting(context = requireContext()))
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }

                override fun onNegativeClicked() {
                    activity?.finish()
                }
            })
    }

    /**
     * Reason 0 counts as a failed scan, 1 and 2 both ask for camera permission, and 3 ends the
     * flow because the device has no camera. Any other value is ignored.
     */
    override fun onReadFailed(reasonId: Int) {
        when (reasonId) {
            0 -> {
                viewModel.updatePassportReadFailedCount()
            }

            1 -> {
                showCameraPermissionDialog()
            }

            2 -> {
                showCameraPermissionDialog()
            }

            3 -> {
                val errorMsg = Strings.getString(R.string.DeviceNotHaveCameraFeature)
                showErrorDialog(errorMsg)
            }
        }
    }

    override fun onReadTimeout() {
        viewModel.updatePassportReadTimeoutCount()
    }

    override fun onReadSuccessfully() {
        // invalidate forces the overlay to redraw with the green image.
        binding.frScanPassportCameraOverlay.apply {
            setGreenCameraOverlayImage()
            invalidate()
        }
        // This loading layout stays visible until onResponse or onError hides it.
        binding.frScanPassportLlLoading.visible()
        sendVerifyDocumentRequest()
    }

    private fun sendVerifyDocumentRequest() {
        val type = KycSelectedDocumentType.PASSPORT
        // The reader's captured photo is compressed by the view model before it goes into the
        // request.
        val bmp: Bitmap = binding.frScanPassportUiPassportFrontSideReader.photo
        val compressedImg = viewModel.getSuccessfullyReadFile(bmp)
        enqueue(viewModel.prepareVerifyDocumentRequest(type, compressedImg))
        // This hides only the activity-level loading. The fragment's own loading layout stays
        // shown until the request completes.
        baseActivity?.onHideLoading()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with pause in onPause, so the camera follows the fragment's visible lifecycle.
        binding.frScanPassportUiPassportFrontSideReader.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.frScanPassportUiPassportFrontSideReader.pause()
        viewModel.resetPassportFailedValue()
    }

    @Subscribe
    fun onResponse(response: VerifyDocumentResponse) {
        binding.frScanPassportLlLoading.gone()
        val docNumber: String? = response.resultInfo?.documentNumber
        val birthDate: String? = response.resultInfo?.dateOfBirth
        val expiryDate: String? = response.resultInfo?.dateOfExpiry
        showFragment(FRScanNfc.newInstance(viewModel.getEncodedMrzString(docNumber,
            birthDate,
            expiryDate),
            DocumentType.Passport))
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        binding.frScanPassportLlLoading.gone()
        binding.frScanPassportCameraOverlay.apply {
            setWhiteCameraOverlayImage()
            invalidate()
        }
        viewModel.updatePassportReadFailedCount()
    }
}
