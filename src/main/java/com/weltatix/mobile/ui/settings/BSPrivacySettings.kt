/*
 * Shows a bottom sheet that the user cannot cancel, with three privacy switches for marketing,
 * functionality and analytics, each filled from the stored UserPrivacySettings values. Pressing
 * accept first stores the switch states and marks the settings as accepted. It then sends consent
 * to Firebase Analytics and Adjust, which read those stored values back, so the storing must
 * happen first. After that it queues an async server request, posts FRPrivacyClosed, dismisses the
 * sheet and shows a success dialog on the hosting activity. A linked phrase in the description
 * opens a web page fragment through the same activity.
 */
package com.weltatix.mobile.ui.settings

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.google.firebase.analytics.FirebaseAnalytics
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.BsPrivacySettingsBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.UpdatePrivacyOptionsRequest
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.FRPrivacyClosed
import com.weltatix.mobile.widget.TTextView
import java.util.EnumMap

class BSPrivacySettings(mContext : Context, var baseActivity: BaseActivity) : BSCommonBase(mContext), SpannableTextUtil.OnSpannableTextClickListener {


    /**
     * The binding is inflated and set as content when the object is built, before onCreate runs,
     * so setUi can read and write the switches.
     */
    private val binding = BsPrivacySettingsBinding.inflate(LayoutInflater.from(mContext)).also {
        setContentView(it.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUi()
    }

    private fun setUi() {
        setCancelable(false)
        binding.bsPrivacySettingsSwCampaign.isChecked = UserPrivacySettings.isAllowedToMarketing()
        binding.bsPrivacySettingsSwFunctionality.isChecked =
            UserPrivacySettings.isAllowedToFunctionality()
        binding.bsPrivacySettingsSwAnalytic.isChecked = UserPrivacySettings.isAllowedToAnalytic()
        setAcceptCookiesUrl()
        setOnClickListeners()
        setHeight()
        // This click only works because setOnClickListeners has just attached the expand toggle
        // listener, so that call must stay before this one.
        binding.bsPrivacySettingsLlChangeSettings.performClick() // show settings detail by default.
    }

    private fun setOnClickListeners() {

        binding.bsPrivacySettingsBtnAccept.setOnClickListener {
            // The switch states are read once here and used both for local storage and for the
            // server request below.
            val isMarketingAllowed = binding.bsPrivacySettingsSwCampaign.isChecked
            val isFunctionalityAllowed = binding.bsPrivacySettingsSwFunctionality.isChecked
            val isAnalyticAllowed = binding.bsPrivacySettingsSwAnalytic.isChecked

            UserPrivacySettings().apply {

                UserPrivacySettings.changeMarketingPermission(isMarketingAllowed)
                UserPrivacySettings.changeFunctionalityPermission(isFunctionalityAllowed)
                UserPrivacySettings.changeAnalyticPermission(isAnalyticAllowed)

                // This is called only after all three permissions are changed.
                UserPrivacySettings.setAcceptedPrivacySettings()

                //change firebase consent according to setting
                FirebaseAnalytics.getInstance(context).apply {
                    // getConsentMap and setAdjustConsentSettings read the stored permissions, not
                    // the switches, so they see the values changed just above.
                    setConsent(getConsentMap())
                }

                //change adjust consent according to setting
                setAdjustConsentSettings()

                //send request to server
                val request: BaseRequest =
                    UpdatePrivacyOptionsRequest(isFunctionalityAllowed, isMarketingAllowed, isAnalyticAllowed)
                // The request carries the click-time switch values in functionality, marketing,
                // analytic order and is enqueued through baseActivity.
                request.isAsync = true
                baseActivity.enqueue(request)
            }
            // The info dialog is shown on baseActivity rather than on this sheet, because the
            // sheet is dismissed just before.
            BusProvider.post(FRPrivacyClosed())
            dismiss()
            DialogUtils.showInfoDialog(
                baseActivity,
                Strings.getString(R.string.YourTransactionSuccessfulySent),
                null
            )
        }

        binding.bsPrivacySettingsLlChangeSettings.setOnClickListener {
            // The arrow direction comes from the state before toggle() flips it: an expanded panel
            // rotates the arrow from 180 to 0 and a collapsed one from 0 to 180.
            toggleArrow(binding.bsPrivacySettingsElSettings.isExpanded)
            binding.bsPrivacySettingsElSettings.toggle()
        }
    }

    private fun setAdjustConsentSettings() {
        // Adjust gets the marketing flag as "1" or "0", and the same value is used for both
        // ad_personalization and ad_user_data, while the eea option is fixed to "0".
        val marketingPermission: String = if (UserPrivacySettings.isAllowedToMarketing()) "1" else "0"
        val adjustThirdPartySharing = AdjustThirdPartySharing(true)
        adjustThirdPartySharing.addGranularOption("google_dma", "eea", "0")
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", marketingPermission)
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", marketingPermission)
        Adjust.trackThirdPartySharing(adjustThirdPartySharing)
    }

    private fun toggleArrow(isOpen: Boolean) {
        if (isOpen)
            Utils.rotateView(binding.bsPrivacySettingsIvSettingsArrow, 180, 0)
        else
            Utils.rotateView(binding.bsPrivacySettingsIvSettingsArrow, 0, 180)
    }

    /**
     * A key with a THYWebInfo entry uses that entry's url. A key without an entry is passed to
     * Strings.getString to get the url. A null or empty key with no entry returns without opening
     * anything. In every case that opens a page, the title resource gives the page label.
     */
    override fun onSpannableTextClickListener(spannableUrl: String?, title: Int) {
        val webInfo: THYWebInfo? = THYAppData.getInstance().getWebUrl(spannableUrl)
        val url: String
        val labelText: String
        if (webInfo == null) {
            if (!TextUtils.isEmpty(spannableUrl)) {
                labelText = Strings.getString(title)
                url = Strings.getString(spannableUrl).toString()
            } else {
                return
            }
        } else {
            labelText = Strings.getString(title)
            url = webInfo.url
        }
        baseActivity.showFragment(FRWebPage.newInstance(labelText, url, true))
    }

    private fun setAcceptCookiesUrl() {
        val ttPrivacySettings: TTextView = binding.bsPrivacySettingsTtPrivacySettings
        // This sheet is passed as the click listener, so a click on the span comes back to
        // onSpannableTextClickListener with the key "PrivacySettingsDescUrl".
        ttPrivacySettings.setText(
            SpannableTextUtil.getSpannableString(
                this,
                R.string.PrivacySettingsCookieDesc,
                R.string.PrivacySettingsDescUrlText,
                "PrivacySettingsDescUrl",
                R.string.PrivacySettingsDescUrlText
            )
        )
        ttPrivacySettings.isClickable = true
        // LinkMovementMethod lets the clickable span receive touches, which setting clickable
        // alone does not do.
        ttPrivacySettings.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Marketing consent covers the three ad consent types and analytics consent covers analytics
     * storage, while functionality is not sent to Firebase. For example, marketing off and
     * analytics on gives DENIED for AD_STORAGE, AD_USER_DATA and AD_PERSONALIZATION and GRANTED
     * for ANALYTICS_STORAGE.
     */
    private fun getConsentMap(): MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> {
        val consentMap: MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> =
            EnumMap(FirebaseAnalytics.ConsentType::class.java)

        val markettingConsentStatus: FirebaseAnalytics.ConsentStatus = // Marketing related
            if (UserPrivacySettings.isAllowedToMarketing())
                FirebaseAnalytics.ConsentStatus.GRANTED
            else FirebaseAnalytics.ConsentStatus.DENIED
        consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = markettingConsentStatus
        consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = markettingConsentStatus
        consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = markettingConsentStatus

        val analyticConsentStatus: FirebaseAnalytics.ConsentStatus = // Analytics related
            if (UserPrivacySettings.isAllowedToAnalytic())
                FirebaseAnalytics.ConsentStatus.GRANTED
            else FirebaseAnalytics.ConsentStatus.DENIED
        consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = analyticConsentStatus

        return consentMap
    }

    private fun setHeight() {
        // The root height is taken from DeviceUtil using the fraction BS_PRIVACY_HEIGHT instead of
        // a fixed size.
        binding.root.layoutParams.height = DeviceUtil
            .getDeviceScreenHeightByPercentage(context, BS_PRIVACY_HEIGHT)
    }

    companion object {
        const val BS_PRIVACY_HEIGHT = 0.95f
    }
}
