/*
 * Hosts identity verification and the bio-pass enrollment that can trigger it, keeping flow state
 * in the app-wide THYApp instance so later screens can read it. A normal start records whether it
 * came from the profile or bio-pass and shows the KYC welcome fragment. A bio-pass deep link is
 * instead checked against the logged-in account and stored shared preferences, then drives
 * CanDoKycVerification and ParseMrz requests whose Otto responses decide between continuing KYC
 * and showing the consent fragment. NFC foreground dispatch runs only while isKycNfcRequested is
 * set, and each received tag goes to the registered BSNfcScanReady sheet.
 */
package com.weltatix.mobile.ui.kyc.view

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.util.Base64
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CanDoKycVerificationRequest
import com.weltatix.mobile.network.requests.ParseMrzRequest
import com.weltatix.mobile.network.responses.CanDoKycVerificationResponse
import com.weltatix.mobile.network.responses.ParseMrzResponse
import com.weltatix.mobile.ui.kyc.FRBioPassConsent
import com.weltatix.mobile.ui.kyc.util.model.KycSelectedDocumentType
import com.weltatix.mobile.ui.kyc.view.nfc.BSNfcScanReady
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACKyc : BaseActivity() {

    /**
     * Stays null until continueKycFlow or a recreation fetches it, and on devices without NFC, so
     * every dispatch call through it is a no-op then.
     */
    private var nfcAdapter: NfcAdapter? = null
    private var bsNfcScan: BSNfcScanReady? = null

    /** Deeplink from bio-pass **/
    private var needKyc: Boolean? = false

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE
            // Profile wins over bio-pass when both flags are set; neither gives the generic title.
            title =
                if (THYApp.getInstance().isKycFromProfile) {
                    getStrings(R.string.AccountVerificationTitle)
                } else if (THYApp.getInstance().isKycFromBioPass) {
                    getStrings(R.string.BioPassVerificationTitle)
                } else {
                    getStrings(R.string.IdVerificationTitle)
                }
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    /**
     * Registers the sheet that receives tags and enables dispatch at once, because onResume may
     * have run before isKycNfcRequested was set.
     */
    fun setBSDialog(bsNfcScan: BSNfcScanReady?) {
        this.bsNfcScan = bsNfcScan
        activateNfcAdapter()
    }

    override fun getContentLayoutId(): Int = R.layout.ac_kyc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation only the adapter is refetched; the app-wide flags from the first start are
        // kept and the deep-link checks are not repeated.
        if (savedInstanceState != null) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(this)
            return
        }

        // Reset so no tag dispatch happens until a later screen asks for NFC.
        THYApp.getInstance().isKycNfcRequested = false
        THYApp.getInstance().isKycFromProfile = getValueFromBundle(KEY_FROM_PROFILE)
        THYApp.getInstance().isKycFromBioPass = getValueFromBundle(KEY_FROM_BIOPASS)

        if (fromDeeplink && THYApp.getInstance().isKycFromBioPass) {
            THYApp.getInstance().kycSourceType =
                com.weltatix.mobile.ui.kyc.util.model.KycSourceType.BIOMETRIC_ENROLLMENT.name

            // Falls back to an empty name, so a missing profile still opens a preferences file.
            val ffid = THYApp.getInstance().loginInfo?.personalInfo?.ffid ?: ""
            // A null code means no URL, an unparsable URL or an account mismatch; an empty code
            // means nobody is logged in.
            getParsedBioPassValueFromBundle()?.let { bioPassCode ->
                /** Deeplink comes but user is not login **/
                if (bioPassCode.isEmpty()) {
                    showNotLoginPopup()
                    return
                }

                // The preferences file and the key for the enrollment code are both the ffid,
                // while the approval flag is keyed by APPROVED plus the bio-pass code.
                val sharedPref = getSharedPreferences(ffid, MODE_PRIVATE)
                bioEnrollmentCode = sharedPref.getString(ffid, "")
                val isAlreadyApprovedPopup = sharedPref.getBoolean(APPROVED + bioPassCode, false)

                THYApp.getInstance().bioPassCode = bioPassCode

                /** Has BioEnrollmentCode then go to bio-pass view. Else KYC request **/
                if (bioEnrollmentCode.isNotNullAndEmpty()) {
                    /** previous flow approved now popup will be shown **/
                    if (isAlreadyApprovedPopup) {
                        showAlreadyApprovedPopup()
                        return
                    }

                    // With an enrollment code KYC is skipped: the ParseMrz response opens the
                    // consent screen with that code.
                    needKyc = false
                    sendParseM1DataRequest()

                } else {
                    // Without an enrollment code, eligibility is checked first; its response sets
                    // needKyc and then requests ParseMrz.
                    sendCanDoKycVerificationRequest()
                }
            } ?: run {
                showNotMatchPopup()
            }
        } else {
            continueKycFlow()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The pending intent targets this activity as single-top, so discovered tags arrive here
        // while it is on top.
        if (THYApp.getInstance().isKycNfcRequested) {
            performTagOperations(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch may only be active while the activity is resumed, so it is dropped
        // here and re-enabled in onResume.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        activateNfcAdapter()
    }

    private fun activateNfcAdapter() {
        if (THYApp.getInstance().isKycNfcRequested) {
            // FLAG_MUTABLE lets the system add the tag extras to this intent when it fires.
            val nfcPendingIntent = PendingIntent.getActivity(this, 0, Intent(this,
                ACKyc::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE)

            // The null filters and tech lists dispatch every tag. This does nothing until
            // the adapter has been fetched.
            nfcAdapter?.enableForegroundDispatch(this, nfcPendingIntent, null, null)
        }
    }

    private fun performTagOperations(intent: Intent) {
        if (intent.extras != null) {
            // The tag may be null if the extra is absent and is passed on as is.
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            // NONE and the whole-card TCKK type ignore tags; only passport and single card sides
            // are scanned.
            if (THYApp.getInstance().selectedDocumentType == KycSelectedDocumentType.TCKK_FRONT ||
                THYApp.getInstance().selectedDocumentType == KycSelectedDocumentType.TCKK_BACK ||
                THYApp.getInstance().selectedDocumentType == KycSelectedDocumentType.PASSPORT) {
                bsNfcScan?.onNfcTagReceived(tag)
            }
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Only failures of the two deep-link requests close the screen; other service errors are
        // left to other handlers.
        if (errorModel.serviceMethod == ServiceMethod.GET_CAN_DO_KYC_VERIFICATION.methodId ||
            errorModel.serviceMethod == ServiceMethod.PARSE_MRZ.methodId) {
            finish()
        }
    }

    @Subscribe
    fun onResponse(response: CanDoKycVerificationResponse) {
        // A response without resultInfo stops the flow silently with no further request.
        response.resultInfo?.let { resultInfo ->
            THYApp.getInstance().let { thyApp ->
                thyApp.kycTransformationParam = resultInfo.transformationParam
                // The transformation parameter and attempt limit are kept app-wide for the later
                // KYC steps.
                thyApp.kycMaxErrorCount = resultInfo.maxAttemptsCount
                needKyc = true
                sendParseM1DataRequest()
            }
        }
    }

    @Subscribe
    fun onResponse(response: ParseMrzResponse) {
        // Stored before branching so both the KYC and consent paths can read the parsed data.
        THYApp.getInstance().bioPassM1Info = response.resultInfo

        if (needKyc.getOrFalse()) {
            continueKycFlow()
        } else {
            showFragment(FRBioPassConsent.newInstance(bioEnrollmentCode!!, false))
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent?) {
        /** Coming from DeepLink and successfully logged-in **/
        if (fromDeeplink && THYApp.getInstance().isKycFromBioPass) {
            // After a login started from the not-logged-in popup, eligibility is requested
            // directly, without the preference checks done in onCreate.
            sendCanDoKycVerificationRequest()
        }
    }

    private fun parseUrlParams(url: String?): Map<String, String>? {
        try {
            // Without "bbp?" the whole URL is searched. For "bbp?ffid=A&bp=B" the raw values are A
            // and B; a missing key gives an empty value that the blank filter drops.
            val paramString = url?.substringAfter("bbp?") ?: return null
            val ffid = paramString.substringAfter("ffid=", "").substringBefore("&")
            val bp = paramString.substringAfter("bp=", "").substringBefore("&")
            return mapOf(
                "ffid" to decodeValue(ffid),
                "bp" to decodeValue(bp)
            ).filter { it.value.isNotBlank() }
        } catch (e: Exception) {
            return null
        }
    }

    private fun decodeValue(encoded: String): String {
        return try {
            // Padding is stripped before decoding; input the decoder rejects is returned
            // unchanged, so plain values pass through.
            val cleanBase64 = encoded.replace("=", "")
            String(Base64.decode(cleanBase64, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            encoded
        }
    }

    /**
     * Shown when the link's account does not match the logged-in user or the link cannot be read;
     * OK closes the screen.
     */
    private fun showNotMatchPopup() {
        DialogUtils.showMessageDialogWithOKButton(
            this,
            getStrings(R.string.Attentions),
            getStrings(R.string.BioPassAccountNotMatchWarning),
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    finish()
                }
            }
        )
    }

    /**
     * Shown when consent for this bio-pass code was already approved; OK closes the screen.
     */
    private fun showAlreadyApprovedPopup() {
        DialogUtils.showMessageDialogWithOKButton(
            this,
            getStrings(R.string.Attentions),
            getStrings(R.string.BioPassConsentAlreadyGiven),
            getStrings(R.string.Ok),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    finish()
                }
            }
        )
    }

    private fun showNotLoginPopup() {
        DialogUtils.showMessageDialogWithResource(
            this,
            getStrings(R.string.Attentions),
            getStrings(R.string.BioPassNeedToLoginAccount),
            getStrings(R.string.SignIn),
            getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onNegativeClicked() {
                    finish()
                }

                override fun onPositiveClicked() {
                    // Login is started and this screen closed, so the deep-link flow runs from a
                    // new instance after login.
                    startActivity(ACLogin::class.java)
                    finish()
                }
            }
        )
    }

    private fun continueKycFlow() {
        // The adapter is fetched here and on recreation. It stays null on devices without NFC, so enabling and
        // disabling dispatch become no-ops.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        showFragment(
            FragmentFactory.Builder(FRKycWelcome.newInstance())
                .addToBackStack(false)
                .build()
        )
    }

    /** Requests **/
    /** KYC verification status, controls BioPass availability **/
    private fun sendCanDoKycVerificationRequest() {
        // The source type is always overwritten with BIOMETRIC_ENROLLMENT before being read back
        // into the request.
        THYApp.getInstance().kycSourceType =
            com.weltatix.mobile.ui.kyc.util.model.KycSourceType.BIOMETRIC_ENROLLMENT.name
        val kycSourceType = THYApp.getInstance().kycSourceType
        enqueue(CanDoKycVerificationRequest(kycSourceType))
    }

    /** M1 data is needed **/
    private fun sendParseM1DataRequest() {
        // bioPassCode is set in onCreate from the deep link before either request is sent.
        val m1Data = THYApp.getInstance().bioPassCode
        enqueue(ParseMrzRequest(m1Data))
    }

    companion object {
        private const val KEY_FROM_PROFILE = "from_profile"
        private const val KEY_FROM_BIOPASS = "from_biopass"
        private const val KEY_DEEP_LINK_URL = "keyDeepLinkUrl"
        private const val APPROVED = "APPROVED"

        /**
         * Companion-level, so it is shared by all instances and outlives a single activity.
         */
        private var bioEnrollmentCode: String? = null

        /** Is it from deeplink **/
        private var fromDeeplink = false

        fun newIntentForBioPassDeepLink(
            context: Context,
            url: String?
        ): Intent {
            val bundle = Bundle()
            if (StringsUtil.isNotEmpty(url)) {
                bundle.apply {
                    putBoolean(KEY_FROM_BIOPASS, true)
                    putString(KEY_DEEP_LINK_URL, url)
                }

                // Set only for a non-empty URL; being companion-level, the flag is seen by every
                // later instance.
                fromDeeplink = true
            }

            return Intent(context, ACKyc::class.java).apply {
                putExtras(bundle)
            }
        }
    }

    private fun getValueFromBundle(key: String): Boolean {
        // A missing extra or key reads as false.
        return intent?.extras?.getBoolean(key) ?: false
    }

    private fun getParsedBioPassValueFromBundle(): String? {
        val path = intent?.extras?.getString(KEY_DEEP_LINK_URL) ?: return null
        val params = parseUrlParams(path) ?: return null
        val loginInfo = THYApp.getInstance().loginInfo
        val profileUserFFID = loginInfo?.msNumber
        // Not logged in gives an empty string; otherwise the link's ffid must equal the profile's
        // msNumber to yield the bp value, which is null if bp was missing.
        return if (loginInfo == null) {
            ""
        } else if (profileUserFFID == params["ffid"]) {
            params["bp"]
        } else {
            null
        }
    }
}
