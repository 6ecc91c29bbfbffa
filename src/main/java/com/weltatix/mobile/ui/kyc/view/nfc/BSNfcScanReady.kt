/*
 * Drives one NFC document read. onCreate starts an NFCDataReader built from the MRZ string and
 * document type. An incoming tag is forwarded to the reader and opens a BSNfcScanning progress
 * sheet. Reader callbacks then update that progress, report failures or timeouts through
 * Retry/Cancel dialogs, or, on success, stop everything and send the read data groups for
 * verification. Errors delivered to the @Subscribe handler close the progress sheet and offer the
 * same retry dialog. Retry is passed back to the caller's OnBottomSheetDialogListener together
 * with the view model's tag-lost error count.
 */
package com.weltatix.mobile.ui.kyc.view.nfc

import android.nfc.Tag
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.aldarex.arknfc.NFCDataReader
import com.aldarex.arknfc.NFCDataReaderListener
import com.aldarex.arknfc.structs.DatagroupBase
import com.aldarex.arknfc.structs.DocumentType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.BsNfcScanReadyBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.ui.kyc.util.model.KycSelectedDocumentType
import com.weltatix.mobile.ui.kyc.view.FRKycSelectDoc
import com.weltatix.mobile.ui.kyc.viewmodel.BSNfcScanViewModel
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings

class BSNfcScanReady(
    internal val fragmentRef: BaseFragment,
    private val mrzString: String?,
    private val documentType: DocumentType?
) : BSCommonBase(fragmentRef),
    NFCDataReaderListener {

    private val binding = BsNfcScanReadyBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))
    /**
     * Scoped to fragmentRef rather than to this sheet, so the same view model instance and its
     * nfcTagLostErrorsCount are returned for as long as that fragment lives, even after this sheet
     * is dismissed.
     */
    internal val viewModel by lazy { ViewModelProvider(fragmentRef)[BSNfcScanViewModel::class.java] }

    private var bsNfcScanning: BSNfcScanning? = null
    private var listener: OnBottomSheetDialogListener? = null
    /**
     * Kept after stop() so onReadSuccessfully can still read the data groups and internal-auth
     * values from it.
     */
    internal var reader: NFCDataReader? = null

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHeightForBottomSheet()
        initNfcService()
    }

    private fun setHeightForBottomSheet() {
        binding.bsNfcScanClBox.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(
            context, deviceHeightPercentage
        )
    }

    private fun initNfcService() {
        reader = NFCDataReader(fragmentRef.requireActivity(), this, mrzString, null, documentType)
        reader?.setTimeoutDurationMs(75000)
        reader?.start()
    }

    private fun showNfcScanningDialog() {
        // The passport flag is true only when the document type's name equals Passport's name. A
        // null documentType gives false.
        bsNfcScanning = BSNfcScanning(
            fragmentRef, documentType?.name == DocumentType.Passport.name
        ).also {
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.behavior.isDraggable = true
            it.show()
        }
    }

    /**
     * Stops the reader, then closes the progress sheet, then this sheet. Every terminal callback
     * below goes through here before it shows a dialog or sends a request.
     */
    private fun stopReaderAndDismissDialog() {
        reader?.stop()
        bsNfcScanning?.dismiss()
        dismiss()
    }

    /**
     * Has to be called from outside with each discovered tag. The progress sheet is opened only
     * after the reader has been handed the tag.
     */
    fun onNfcTagReceived(tag: Tag?) {
        reader?.onNfcTagReceived(tag)

        showNfcScanningDialog()
    }

    private fun sendVerifyNfcRequest(
        dataGroupList: List<DatagroupBase>, internalAuthChallengeBase64: String?,
        internalAuthResponseBase64: String?, userInputMrzBased64: String?
    ) {
        // The passport flag here comes from the app-wide selected document type, not from this
        // sheet's documentType. The raw MRZ string is sent along with the internal-auth challenge
        // and response.
        enqueue(
            viewModel.prepareVerifyNfcDataRequest(
                THYApp.getInstance().getSelectedDocumentType() == KycSelectedDocumentType.PASSPORT,
                THYApp.getInstance().getKycSourceType(),
                (getDataGroupASKeyValueMap(dataGroupList)),
                internalAuthChallengeBase64, internalAuthResponseBase64, userInputMrzBased64
            )
        )
    }

    private fun getDataGroupASKeyValueMap(dataGroupList: List<DatagroupBase>): MutableMap<String, String> {
        val dataGroupMap = mutableMapOf<String, String>()

        // Keyed by data group name, so if a name appears twice, the later group's base64
        // overwrites the earlier one.
        dataGroupList.forEach {
            dataGroupMap[it.dataGroupName] = it.base64
        }

        return dataGroupMap
    }

    private fun showInfoDialogWithRetry(title: Int, description: String, backToStart: Boolean) {
        DialogUtils.showMessageDialogWithButtons(
            fragmentRef.requireContext(),
            fragmentRef.getStrings(title),
            description,
            fragmentRef.getStrings(R.string.Retry),
            fragmentRef.getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // With backToStart false, which every caller here passes, Retry hands the
                    // current tag-lost count to the listener and leaves it to the caller to
                    // restart the read.
                    if (!backToStart) {
                        listener?.onRetryClicked(viewModel.nfcTagLostErrorsCount)
                    } else {
                        reader?.stop()
                        FRKycSelectDoc.newInstance()
                    }
                }

                // Cancel stops the reader and finishes the whole hosting activity, not just this
                // sheet.
                override fun onNegativeClicked() {
                    reader?.stop()

                    fragmentRef.activity?.finish()
                }
            }
        )
    }

    /**
     * Every ErrorModel posted on the bus shows the same generic message. The reader is not stopped
     * here and this sheet stays open.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        val description = Strings.getString(R.string.VerificationUnknownError)

        showInfoDialogWithRetry(R.string.Attentions, description, false)

        bsNfcScanning?.dismiss()
    }

    /**
     * Forwards only the two counts the progress sheet uses. The data group name and maxRead are
     * dropped.
     */
    override fun onDataGroupRead(datagroupName: String, remaining: Int, perItem: Int, maxRead: Int) {
        bsNfcScanning?.onDataRead(remaining, perItem)
    }

    override fun onReadTimeout() {
        stopReaderAndDismissDialog()

        val description = Strings.getString(R.string.TimeOutErrorPopupDesc)

        showInfoDialogWithRetry(R.string.TimeOutErrorPopupTitle, description, false)
    }

    override fun onReadFailed(errorCode: Int) {

        // Codes 1 and 7 also increment the tag-lost counter that Retry reports. Codes 6 and 8 do
        // not. Codes 1 and 8 show the same message. Any other code matches no branch, so nothing
        // is stopped or shown.
        when (errorCode) {
            1 -> {
                stopReaderAndDismissDialog()

                viewModel.updateNfcTagLostErrorsCount()

                val description = Strings.getString(R.string.NfcReadFailedWarning)

                showInfoDialogWithRetry(R.string.Attentions, description, false)
            }

            6 -> {
                stopReaderAndDismissDialog()

                val description = Strings.getString(R.string.NfcTagNotSupported)

                showInfoDialogWithRetry(R.string.Attentions, description, false)
            }

            7 -> {
                stopReaderAndDismissDialog()

                viewModel.updateNfcTagLostErrorsCount()

                val description = Strings.getString(R.string.NfcTagLostWarning)

                showInfoDialogWithRetry(R.string.Attentions, description, false)
            }

            8 -> {
                stopReaderAndDismissDialog()

                val description = Strings.getString(R.string.NfcReadFailedWarning)

                showInfoDialogWithRetry(R.string.Attentions, description, false)
            }
        }
    }

    override fun onReadSuccessfully() {
        stopReaderAndDismissDialog()

        // The reader is queried after stop(). If it has no data group list, no request is sent and
        // no dialog appears.
        reader?.dataGroup?.datagroupList?.let {
            sendVerifyNfcRequest(
                it, reader?.internalAuthChallangeBase64,
                reader?.internalAuthResponseBase64, mrzString
            )
        }
    }

    fun setOnBottomSheetDialogListener(listener: OnBottomSheetDialogListener?) {
        this.listener = listener
    }

    open class OnBottomSheetDialogListener {
        open fun onRetryClicked(errorsCount: Int) = Unit
    }

    companion object {
        var deviceHeightPercentage: Float = 0.4F
        var cornerRadius: Float = 16F
    }
}
