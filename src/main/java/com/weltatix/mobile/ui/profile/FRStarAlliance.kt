/*
 * Shows the Star Alliance biometrics screen: text and icon links open web pages or a data-policy
 * dialog, and a terms checkbox gates a button that requests a biometrics deeplink. URLs for the
 * links come from THYAppData by key. The deeplink returned in a GetBiometricsDeeplinkResponse is
 * opened in the same web-page flow. A "toBiometrics" argument, when present, is copied into the
 * shared profile page data.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.FRRestrictionsInfoDialog
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrStarAllianceBinding
import com.weltatix.mobile.network.requests.GetBiometricsDeeplinkRequest
import com.weltatix.mobile.network.responses.GetBiometricsDeeplinkResponse
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil

open class FRStarAlliance : BindableBaseFragment<FrStarAllianceBinding>() {
    private var pageData: PageDataProfile? = null
    private var infoDialog: FRRestrictionsInfoDialog? = null
    /**
     * Stays false unless the fragment was built by newBiometricsInstance, since it is read only
     * when the argument key exists.
     */
    private var toBiometrics: Boolean = false

    companion object {
        fun newInstance() = FRStarAlliance()

        /**
         * The flag put here is what onViewCreated copies into pageData.isToBiometrics.
         */
        fun newBiometricsInstance(): FRStarAlliance {
            return FRStarAlliance().apply {
                arguments = Bundle().apply {
                    putBoolean("toBiometrics", true)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_star_alliance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-nullable cast throws if the page data is null or of another type, so the later
        // pageData!! relies on this line.
        pageData = getPageData() as PageDataProfile

        // Runs before the checkbox listener is set, so the button starts gray and disabled
        // whenever the checkbox starts unchecked.
        UpdateButton()

        // A missing key leaves both the field and the page data untouched, rather than forcing
        // false.
        if(arguments != null && requireArguments().containsKey("toBiometrics")) {
            toBiometrics = requireArguments().getBoolean("toBiometrics", false)
            pageData!!.isToBiometrics = toBiometrics
        }

        // Collapses blank lines in the description, e.g. "A\n\nB" becomes "A\nB".
        binding.frStarAllianceTvBiometric.setText(Strings.getString(R.string.StarAllianceBiometricDesc).replace("\n\n","\n"))

        binding.frStarAllianceTvMoreInfo.setOnClickListener {
            // A null lookup for the key opens nothing; the matching icon below repeats this
            // action.
            THYAppData.getInstance().getWebUrl("StarAllianceBiometricsInfo")?.let {
                openWebPage(it.url, Strings.getString(R.string.Information))
            }
        }

        binding.frStarAllianceIvMoreInfo.setOnClickListener {
            THYAppData.getInstance().getWebUrl("StarAllianceBiometricsInfo")?.let {
                openWebPage(it.url, Strings.getString(R.string.Information))
            }
        }

        binding.frStarAllianceTvDataPolicy.setOnClickListener {
            // Each tap builds a new dialog and adds it without a tag, so repeated taps can stack
            // dialogs; commitAllowingStateLoss commits even after the activity has saved its
            // state.
            requireActivity().supportFragmentManager.let { fragmentManager ->
                infoDialog = FRRestrictionsInfoDialog.newInstance(Strings.getString(R.string.StarAllianceDataProtectionPolicy), Strings.getString(R.string.StarAllianceDataProtectionPolicyContent))

                fragmentManager.beginTransaction().let {
                    infoDialog?.let { dialog -> it.add(dialog, null) }
                    it.commitAllowingStateLoss()
                }
            }
        }

        binding.frStarAllianceIvDataPolicy.setOnClickListener {
            requireActivity().supportFragmentManager.let { fragmentManager ->
                infoDialog = FRRestrictionsInfoDialog.newInstance(Strings.getString(R.string.StarAllianceDataProtectionPolicy), Strings.getString(R.string.StarAllianceDataProtectionPolicyContent))

                fragmentManager.beginTransaction().let {
                    infoDialog?.let { dialog -> it.add(dialog, null) }
                    it.commitAllowingStateLoss()
                }
            }
        }

        binding.frStarAllianceTvFAQ.setOnClickListener {
            THYAppData.getInstance().getWebUrl("StarAllianceBiometricsFaq")?.let {
                openWebPage(it.url, Strings.getString(R.string.StarAllianceFAQs))
            }
        }

        binding.frStarAllianceIvFAQ.setOnClickListener {
            THYAppData.getInstance().getWebUrl("StarAllianceBiometricsFaq")?.let {
                openWebPage(it.url, Strings.getString(R.string.StarAllianceFAQs))
            }
        }

        binding.frStarAllianceBtnDirectToStarAlliance.setOnClickListener {
            // Reachable only while the terms checkbox is checked, since UpdateButton disables the
            // button otherwise.
            enqueue(GetBiometricsDeeplinkRequest())
        }

        binding.frStarAllianceCbTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.frStarAllianceCbTerms.isChecked = isChecked
            UpdateButton()
        }
    }

    private fun openWebPage(url : String, title : String) {
        // Empty URLs and taps arriving after the fragment is detached are ignored.
        if(!StringsUtil.isEmpty(url) && isAdded){
            baseActivity?.showFragment(FRWebPage.customTabsInstance(title, url, true, true))
        }
    }

    /**
     * Clickable, enabled and background are set together, gray when unchecked and red when
     * checked.
     */
    private fun UpdateButton() {
        if(!binding.frStarAllianceCbTerms.isChecked){
            binding.frStarAllianceBtnDirectToStarAlliance.isClickable = false
            binding.frStarAllianceBtnDirectToStarAlliance.isEnabled = false
            binding.frStarAllianceBtnDirectToStarAlliance.setBackgroundResource(R.drawable.button_gray)
        } else {
            binding.frStarAllianceBtnDirectToStarAlliance.isClickable = true
            binding.frStarAllianceBtnDirectToStarAlliance.isEnabled = true
            binding.frStarAllianceBtnDirectToStarAlliance.setBackgroundResource(R.drawable.button_red)
        }
    }

    fun onResponse(response: GetBiometricsDeeplinkResponse) {
        run {
            // Both !! operators throw if the response lacks resultInfo or the deeplink.
            openWebPage(response.resultInfo!!.biometricsDeeplink!!, Strings.getString(R.string.BiometricsPageTitle))
        }
    }
}
