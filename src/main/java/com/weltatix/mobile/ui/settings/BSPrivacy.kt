/*
 * Shows a bottom sheet that asks the user for privacy consent. Accept and reject apply one flag to
 * the marketing, functionality and analytic permissions in UserPrivacySettings. They then pass the
 * resulting consent to Firebase Analytics and Adjust, queue an UpdatePrivacyOptionsRequest, post
 * FRPrivacyClosed and dismiss, after which an info dialog appears. The change-settings button
 * replaces this sheet with an expanded, non-draggable BSPrivacySettings. Links in the description
 * text open FRWebPage through the spannable click callback.
 */
package com.weltatix.mobile.ui.settings

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.BsPrivacyBinding
import com.weltatix.mobile.dialog.BSBaseForVB
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.requests.UpdatePrivacyOptionsRequest
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.busevent.FRPrivacyClosed
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.getString
import com.weltatix.mobile.util.fragment.FragmentFactory
import java.util.EnumMap

class BSPrivacy(
    private val mContext: Context,
    var baseActivity: BaseActivity
) : BSBaseForVB(mContext),
    SpannableTextUtil.OnSpannableTextClickListener {
    /**
     * Inflated at construction, so init can set the content view before onCreate works on
     * binding.root.
     */
    private var binding: BsPrivacyBinding = BsPrivacyBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeight()
        // Back presses and outside taps don't close the sheet; the user leaves only through one of
        // the buttons.
        setCancelable(false)
        setAcceptCookiesUrl()
        handleClickListeners()
    }

    private fun showInfoDialog() {
        DialogUtils.showInfoDialog(
            baseActivity, R.string.YourTransactionSuccessfulySent.getString(), null
        )
    }

    private fun handleClickListeners() {
        binding.bsPrivacyBtnAccept.setOnClickListener {
            saveUserPermission(true)
            showInfoDialog()
        }
        binding.bsPrivacyBtnReject.setOnClickListener {
            saveUserPermission(false)
            showInfoDialog()
        }
        binding.bsPrivacyBtnChangeSettings.setOnClickListener {
            // The settings sheet is shown first and this sheet is dismissed after it.
            BSPrivacySettings(context, baseActivity).apply {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                show()
            }
            dismiss()
        }
    }

    private fun saveUserPermission(hasPermission: Boolean) {
        UserPrivacySettings()
        // The permissions must be stored before the consent map and Adjust options are built,
        // because both read them back from UserPrivacySettings.
        UserPrivacySettings.changeMarketingPermission(hasPermission)
        UserPrivacySettings.changeFunctionalityPermission(hasPermission)
        UserPrivacySettings.changeAnalyticPermission(hasPermission)
        UserPrivacySettings.setAcceptedPrivacySettings()
        FirebaseAnalytics.getInstance(context).setConsent(getConsentMap())
        setAdjustConsentSettings()
        // The same flag fills all three request values; the request is queued on the activity as
        // async instead of being awaited here.
        val req: BaseRequest = UpdatePrivacyOptionsRequest(
            hasPermission, hasPermission,
            hasPermission
        )
        req.setAsync(true)
        baseActivity.enqueue(req)
        // Posted before dismiss, on both accept and reject.
        BusProvider.post(FRPrivacyClosed())
        dismiss()
    }

    private fun setAdjustConsentSettings() {
        // Adjust takes the marketing permission as the string "1" or "0" for ad personalization
        // and ad user data, while the eea option is always sent as "0".
        val adjustValue: String = if (UserPrivacySettings.isAllowedToMarketing()) {
            "1"
        } else {
            "0"
        }
        val adjustThirdPartySharing = AdjustThirdPartySharing(true)
        adjustThirdPartySharing.addGranularOption("google_dma", "eea", "0")
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", adjustValue)
        adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", adjustValue)
        Adjust.trackThirdPartySharing(adjustThirdPartySharing)
    }

    /**
     * Ad storage, ad user data and ad personalization share the marketing status, and analytics
     * storage follows the analytic permission; the functionality permission has no entry. Example:
     * marketing allowed and analytics refused gives three GRANTED entries and ANALYTICS_STORAGE
     * DENIED.
     */
    private fun getConsentMap(): Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> {
        val consentSettings: MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> =
            EnumMap(FirebaseAnalytics.ConsentType::class.java)
        val adStorageAndPersonalizationStatus: FirebaseAnalytics.ConsentStatus =
            if (UserPrivacySettings.isAllowedToMarketing()) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else {
                FirebaseAnalytics.ConsentStatus.DENIED
            }
        consentSettings.put(
            FirebaseAnalytics.ConsentType.AD_STORAGE,
            adStorageAndPersonalizationStatus
        )
        consentSettings.put(
            FirebaseAnalytics.ConsentType.AD_USER_DATA,
            adStorageAndPersonalizationStatus
        )
        consentSettings.put(
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION,
            adStorageAndPersonalizationStatus
        )
        val analyticStatus: FirebaseAnalytics.ConsentStatus =
            if (UserPrivacySettings.isAllowedToAnalytic()) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else {
                FirebaseAnalytics.ConsentStatus.DENIED
            }
        consentSettings.put(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE,
            analyticStatus
        )
        return consentSettings
    }

    private fun setHeight() {
        // Edits the root's existing layout params in place, sizing the sheet from
        // BS_PRIVACY_HEIGHT and the screen height; this needs the params that setContentView in
        // init already gave the root.
        val layoutParams = binding.root.layoutParams
        layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(
            mContext,
            BS_PRIVACY_HEIGHT
        )
    }

    private fun setAcceptCookiesUrl() {
        // Passes this sheet as the click listener, so taps on the link span come back through
        // onSpannableTextClickListener.
        binding.bsPrivacyTtPrivacySettings.text =
            SpannableTextUtil.getSpannableString(
                this,
                R.string.PrivacyDescriptionText,
                R.string.PrivacySettingsUrlText,
                "PrivacySettingsDescUrl",
                R.string.PrivacySettingsDescUrlText
            )
        binding.bsPrivacyTtPrivacySettings.isClickable = true
        // LinkMovementMethod routes touches to the clickable spans; without it the link text would
        // not respond.
        binding.bsPrivacyTtPrivacySettings.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A key known to THYAppData supplies its URL directly. Otherwise a non-empty key is resolved
     * through Strings as the URL, and an empty key with no match opens nothing. The title always
     * comes from the given string resource id.
     */
    override fun onSpannableTextClickListener(url: String, title: Int) {
        val webInfo = THYAppData.getInstance().getWebUrl(url)
        val webTitle: String
        val webUrl: String
        if (webInfo == null) {
            if (TextUtils.isEmpty(url)) {
                return
            } else {
                webTitle = Strings.getString(title)
                webUrl = Strings.getString(url).toString()
            }
        } else {
            webTitle = Strings.getString(title)
            webUrl = webInfo.url
        }
        // Opens the web page on the host activity with an enter-from-right animation.
        val factory = FragmentFactory.Builder(FRWebPage.newInstance(webTitle, webUrl, true)).setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
        baseActivity.showFragment(factory, true)
    }

    companion object {
        // Share of the screen height taken by the sheet
        var BS_PRIVACY_HEIGHT: Float = 0.95f
    }
}
