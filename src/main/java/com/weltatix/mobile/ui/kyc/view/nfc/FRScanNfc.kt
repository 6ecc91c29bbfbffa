/*
 * Runs the NFC read of an identity document inside the KYC flow. It takes an MRZ string and a
 * document type from its arguments, builds and starts an NFCDataReader with a 75-second timeout,
 * and shows bottom sheets for the scan and for the result. Failures from the reader arrive in
 * onReadFailed and are stored in two fields. The start-button handler reads those fields after
 * initNfcService returns and picks either the scan sheet or an error dialog. A VerifyNfcResponse
 * delivered through Otto opens the completion sheet with a copy of the returned identity fields.
 */
package com.weltatix.mobile.ui.kyc.view.nfc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aldarex.arknfc.NFCDataReader
import com.aldarex.arknfc.NFCDataReaderListener
import com.aldarex.arknfc.structs.DocumentType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrKycScanNfcWelcomeBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.VerifyNfcResponse
import com.weltatix.mobile.network.responses.model.THYVerifyDocumentInfo
import com.weltatix.mobile.ui.kyc.view.ACKyc
import com.weltatix.mobile.ui.kyc.view.FRKycSelectDoc
import com.weltatix.mobile.ui.kyc.view.FRKycWelcome
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRScanNfc : BindableBaseFragment<FrKycScanNfcWelcomeBinding>(), NFCDataReaderListener {

    private var mrzString: String? = null
    private var documentType: DocumentType? = null
    private var bsNfcScanReady: BSNfcScanReady? = null
    private var bsNfcCompleted: BSNfcScanCompleted? = null
    /**
     * Reset by the start button before each attempt and set by onReadFailed. It is read right
     * after initNfcService to choose which dialog appears.
     */
    private var nfcStartFailed = false
    /**
     * Holds the last code from onReadFailed. 0 means nothing was recorded, and it matches no
     * branch in showNfcErrorDialog.
     */
    private var nfcErrorCode: Int? = 0

    /**
     * Replaced on every initNfcService call. The dialog handlers stop or restart whichever
     * instance is current at that moment.
     */
    var reader: NFCDataReader? = null

    override fun getToolbarProperties(): ToolbarProperties =
        super.getToolbarProperties().also {
            it.actionType = ToolbarProperties.ActionType.CANCEL
        }

    override fun getLayoutId(): Int {
        return R.layout.fr_kyc_scan_nfc_welcome
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The order matters: the binding from super must exist before listeners are set. The
        // arguments must be read before initNfcService, because the reader is built from mrzString
        // and documentType. The reader therefore starts as soon as the view is created, before any
        // button press.
        super.onCreateView(inflater, container, savedInstanceState)
        setClickListeners()
        getBundleParams()
        initNfcService()
        return binding.root
    }

    private fun getBundleParams() {
        // Bundle.getString with a default also returns "" when the key maps to null. So a null MRZ
        // passed to newInstance arrives here as "".
        mrzString = arguments?.getString("KYC_MRZ_KEY", "")
        // The nullable cast gives null instead of throwing when the argument is absent.
        documentType = arguments?.getSerializable("kycDocumentType") as DocumentType?
    }

    fun initNfcService() {
        // Passing this as the listener routes the reader's callbacks, including onReadFailed, into
        // this fragment.
        reader = NFCDataReader(requireActivity(), this, mrzString, null, documentType)
        // 75000 ms is 75 seconds.
        reader?.setTimeoutDurationMs(75000)
        reader?.start()
    }

    private fun setClickListeners() {
        binding.frKycScanNfcWelcomeBtnStartScan.setOnClickListener {
            // Clears results left by an earlier attempt, so an old failure cannot block the sheet
            // this time.
            nfcStartFailed = false
            nfcErrorCode = 0
            initNfcService()
            if (!nfcStartFailed) {
                THYApp.getInstance().setKycNfcRequested(true)
                showNfcScanDialog()
            } else {
                showNfcErrorDialog(nfcErrorCode)
            }
        }
    }

    private fun showNfcScanDialog() {
        // A new sheet is built on each call, including each retry.
        bsNfcScanReady = BSNfcScanReady(fragmentRef = this, mrzString, documentType)
        bsNfcScanReady?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bsNfcScanReady?.behavior?.isDraggable = true

        bsNfcScanReady?.setOnBottomSheetDialogListener(object :
            BSNfcScanReady.OnBottomSheetDialogListener() {
            override fun onRetryClicked(readCount: Int) {
                // The comparison is inclusive. With a maximum of 3, read counts 1 to 3 retry and a
                // count of 4 shows the max-error dialog.
                if (readCount <= THYApp.getInstance().getKycMaxErrorCount())
                {
                    initNfcService()
                    showNfcScanDialog()
                }
                else
                    showMaxErrorDialog()
            }
        })
        // The cast on the next line requires the host activity to be ACKyc.
        bsNfcScanReady?.show()
        (activity as ACKyc).setBSDialog(bsNfcScanReady)
    }

    private fun showNfcCompletedDialog(faceImage: String?, verifyDocumentInfo: THYVerifyDocumentInfo) {
        bsNfcCompleted = BSNfcScanCompleted(
            fragmentRef = this, faceImage,
            verifyDocumentInfo
        )
        bsNfcCompleted?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bsNfcCompleted?.behavior?.isDraggable = true
        bsNfcCompleted?.show()
    }

    /**
     * Copies only seven identity fields into a new object; the face image is passed separately. A
     * null input yields an object whose fields are all null.
     */
    private fun getVerifiedUserData(verifyDocumentInfo: THYVerifyDocumentInfo?): THYVerifyDocumentInfo =
        THYVerifyDocumentInfo().apply {
            name = verifyDocumentInfo?.name
            surname = verifyDocumentInfo?.surname
            gender = verifyDocumentInfo?.gender
            nationality = verifyDocumentInfo?.nationality
            placeOfBirth = verifyDocumentInfo?.placeOfBirth
            dateOfBirth = verifyDocumentInfo?.dateOfBirth
            documentNumber = verifyDocumentInfo?.documentNumber
        }

    private fun showErrorDialog(title: String) {
        DialogUtils.showMessageDialogWithOKButton(
            requireContext(),
            Strings.getString(R.string.Attentions),
            title,
            Strings.getString(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // OK only stops the reader, and the user stays on this screen.
                    reader?.stop()
                }
            }
        )
    }

    private fun showMaxErrorDialog() {
        DialogUtils.showMessageDialogWithOKButton(
            context,
            getStrings(R.string.Attentions),
            getStrings(R.string.MaxTimeoutCount),
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // Sends the user back to the KYC welcome screen once the retry limit is
                    // passed.
                    showFragment(FRKycWelcome.newInstance())
                }
            }
        )
    }

    private fun showInfoDialogWithRetry(isInterrupted: Boolean) {
        DialogUtils.showMessageDialogWithButtons(
            requireContext(),
            Strings.getString(R.string.Attentions),
            Strings.getString(R.string.VerificationUnknownError),
            Strings.getString(R.string.Retry), Strings.getString(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // Code 5 (isInterrupted false) restarts the current reader. Code 2 stops it
                    // and returns to document selection.
                    if (!isInterrupted) reader?.start()
                    else {
                        reader?.stop()
                        showFragment(FRKycSelectDoc.newInstance())
                    }
                }

                override fun onNegativeClicked() {
                    // Cancel stops reading and closes the whole activity.
                    reader?.stop()
                    activity?.finish()
                }
            }
        )
    }

    // Error codes as reported by NFCDataReader through onReadFailed
    private fun showNfcErrorDialog(errorCode: Int?) {
        // Every branch stops the reader first. Codes 3, 9 and 4 show a plain warning, and codes 2
        // and 5 offer a retry. Any other code, including 0, shows nothing.
        when (errorCode) {
            3 -> {
                reader?.stop()
                val description = Strings.getString(R.string.DeviceNotHaveNfcWarning)
                showErrorDialog(description)
            }
            9 -> {
                reader?.stop()
                val description = Strings.getString(R.string.NfcClosedWarning)
                showErrorDialog(description)
            }
            2 -> {
                reader?.stop()
                showInfoDialogWithRetry(isInterrupted = true)
            }
            5 -> {
                reader?.stop()
                showInfoDialogWithRetry(isInterrupted = false)
            }
            4 -> {
                reader?.stop()
                val description = Strings.getString(R.string.VerificationUnknownError)
                showErrorDialog(description)
            }
        }
    }

    /**
     * Otto calls this for each VerifyNfcResponse posted on its bus. The result sheet is opened
     * only here.
     */
    @Subscribe
    fun onResponse(verifyNfcResponse: VerifyNfcResponse) {
        val verifyDocumentInfo = verifyNfcResponse.resultInfo
        showNfcCompletedDialog(
            verifyDocumentInfo?.faceImageBase64,
            getVerifiedUserData(verifyNfcResponse.resultInfo)
        )
    }

    override fun onReadFailed(errorCode: Int) {
        // Only records the failure. The dialog is chosen later by the click handler.
        nfcStartFailed = true
        nfcErrorCode = errorCode
    }

    /**
     * No action here. A successful read shows no UI until onResponse runs.
     */
    override fun onReadSuccessfully() {
    }

    override fun onReadTimeout() {
    }

    override fun onDataGroupRead(dataGroup: String?, dg: Int, now: Int, total: Int) {
    }

    companion object {
        @JvmStatic
        fun newInstance(mrzString: String?, nfcDocumentType: DocumentType): FRScanNfc {
            val arguments = Bundle()
            arguments.putString("KYC_MRZ_KEY", mrzString)
            arguments.putSerializable("kycDocumentType", nfcDocumentType)
            val fragment = FRScanNfc()
            fragment.arguments = arguments
            return fragment
        }
    }
}
