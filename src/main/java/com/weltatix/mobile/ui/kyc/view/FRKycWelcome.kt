/*
 * Shows the opening screen of the verification flow and chooses one of three welcome text variants
 * from the logged-in identity and the profile and BioPass flags. Each variant turns part of the
 * warning text into tappable links. This fragment is their click listener, so taps arrive in
 * onSpannableTextClickListener. That method resolves an address from THYAppData or a localized
 * string and opens FRWebPage. The terms checkbox drives the Continue button, which moves on to
 * FRKycInstructions, while Cancel finishes the activity.
 */
package com.weltatix.mobile.ui.kyc.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrKycWelcomeBinding
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.removeBackslashes
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRKycWelcome : BaseFragment(), SpannableTextUtil.OnSpannableTextClickListener {

    /**
     * Set in onBindFragment; reading binding before that, or after it is cleared, throws a
     * NullPointerException.
     */
    private var _binding: FrKycWelcomeBinding? = null
    private val binding get() = _binding!!

    override fun isBindingEnable(): Boolean = true

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast only holds because getLayoutId returns fr_kyc_welcome, whose generated binding
        // class is FrKycWelcomeBinding.
        _binding = binding as FrKycWelcomeBinding
        // Makes this fragment the lifecycle owner, so the binding can observe LiveData.
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLabels()

        // The button follows each change of the checkbox, but before the first change its state
        // comes from the layout.
        binding.frKycWelcomeCbTerms.setOnCheckedChangeListener { _, isChecked ->
            setAcceptButtonState(isChecked)
        }

        binding.frKycWelcomeBtnContinue.setOnClickListener {
            showFragment(FRKycInstructions.newInstance())
        }

        binding.frKycWelcomeBtnCancel.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setLinkToTextWarning() {
        binding.frKycWelcomeTvStartSecureWarning.apply {
            text = SpannableTextUtil.getSpannableStringWithLinkColor(
                this@FRKycWelcome,
                R.string.StartSecureWarningWithLink,
                R.string.StartSecureWarningLinkLabel,
                "KycTermsAndConditions",
                R.string.IdVerificationTitle,
                R.color.blue_text
            )
            // The clickable flag and LinkMovementMethod are what let the spans in this text react
            // to taps instead of rendering as plain colored text.
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setBioPassLinkToTextWarning() {
        binding.frKycWelcomeTvStartSecureWarning.apply {
            // Two links in one text, each with its own key and title resource, for the BioPass
            // variant.
            text = SpannableTextUtil.getSpannableStringMultipleLinkColor(
                this@FRKycWelcome,
                R.string.BioPassVerificationWelcomeFullText,
                R.string.BioPassVerificationWelcomeFirstLinkText,
                R.string.BioPassVerificationWelcomeSecondLinkText,
                "KVKK",
                "BioPassTermsAndConditions",
                R.string.AccountVerificationTitle,
                R.string.BioPassVerificationTitle,
                R.color.blue_text
            )
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setProfileLinkToTextWarning() {
        binding.frKycWelcomeTvStartSecureWarning.apply {
            text = SpannableTextUtil.getSpannableStringWithLinkColor(
                this@FRKycWelcome,
                R.string.StartSecureAccountWarningWithLink,
                R.string.StartSecureAccountWarningLinkLabel,
                "KycTermsAndConditions",
                R.string.AccountVerificationTitle,
                R.color.blue_text
            )
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLabels() {
        binding.frKycWelcomeTvStartSecureWarningTitle.text =
            Strings.getString(R.string.StartSecureWarning).removeBackslashes()

        val identityInfo = loginUserInfo.identityInfo
        // For example, with identity info present and both isKycFromProfile and isKycFromBioPass
        // true, the profile branch below wins because it is checked first. Without identity info,
        // the flags are ignored and the default warning link is used.
        if (identityInfo != null && (THYApp.getInstance().isKycFromProfile || THYApp.getInstance().isKycFromBioPass)) {
            binding.frKycWelcomeTvDear.visible()
            binding.frKycWelcomeTvDear.text =
                Strings.getString(R.string.Dear) + " " + identityInfo.name + " " + identityInfo.surname + ","

            if (THYApp.getInstance().isKycFromProfile) {
                binding.frKycWelcomeTvStartSecure.text =
                    getStrings(R.string.KYCApproveAndConfirmYourAccount)
                binding.frKycWelcomeTvWarning.text =
                    getStrings(R.string.AccountVerificationBottomWarning)
                setProfileLinkToTextWarning()
                binding.frKycWelcomeTvTerms.text =
                    getStrings(R.string.AccountVerificationAgreement)
            } else {
                // The BioPass variant hides the warning block and leaves the terms text as the
                // layout sets it.
                binding.frKycWelcomeRlWarning.gone()
                binding.frKycWelcomeTvStartSecure.text =
                    getStrings(R.string.BioPassVerificationWelcomeTitle)
                setBioPassLinkToTextWarning()
            }
        } else {
            setLinkToTextWarning()
        }
    }

    override fun onSpannableTextClickListener(key: String?, stringId: Int) {
        val url: String
        val title: String
        // A configured web entry for the key takes priority over the fallback below.
        val webInfo = THYAppData.getInstance().getWebUrl(key)
        if (webInfo == null) {
            // A null or empty key with no web entry does nothing, so a tap on such a link opens no
            // page.
            if (TextUtils.isEmpty(key)) {
                return
            }

            // Without a configured web URL the localized string for the key is used as the address
            title = getStrings(stringId)
            url = Strings.getString(key).toString()
        } else {
            title = getStrings(stringId)
            url = webInfo.url
        }

        // The page receives this class's name and the original key along with the resolved title
        // and address.
        val fragment = FRWebPage.newInstance(
            title,
            url,
            true,
            FRKycWelcome::class.java.name,
            key
        )
        // Shown through the hosting activity rather than this fragment's own showFragment, which
        // the Continue button uses.
        baseActivity.showFragment(fragment)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.iconType = ToolbarProperties.IconType.MENU
        toolbarProperties.actionType = ToolbarProperties.ActionType.CUSTOM
        toolbarProperties.actionText = ""
        return toolbarProperties
    }

    private fun setAcceptButtonState(isEnabled: Boolean) {
        binding.frKycWelcomeBtnContinue.apply {
            // Enabled state, clickability and red or gray background are changed together, so the
            // look always matches whether Continue reacts.
            setEnabled(isEnabled)
            setClickable(isEnabled)
            setBackgroundResource(if (isEnabled) R.drawable.button_red else R.drawable.button_gray)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_kyc_welcome
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRKycWelcome {
            // An empty bundle, because this screen reads no arguments.
            val args = Bundle()
            val fragment = FRKycWelcome()
            fragment.arguments = args
            return fragment
        }
    }
}
