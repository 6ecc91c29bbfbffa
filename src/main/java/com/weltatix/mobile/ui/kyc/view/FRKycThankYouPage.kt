/*
 * Shows the closing screen of the identity-verification flow, greeting the member by name and
 * saying which process was completed. newInstance puts the name and surname into the fragment
 * arguments, and onViewCreated reads them back before the labels are built. The cancel button
 * either finishes the activity at once or, when kycSourceType is "PROFILE", first enqueues
 * GetMemberDetailRequest and finishes only once a GetMemberDetailResponse reaches the Otto
 * subscriber.
 */
package com.weltatix.mobile.ui.kyc.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrKycThankYouBinding
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRKycThankYouPage : BindableBaseFragment<FrKycThankYouBinding>() {

    private var name: String? = null
    private var surname: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields are overwritten from the arguments; a missing argument becomes null, and
        // string concatenation then prints the text "null" in the greeting.
        name = arguments?.getString("name")
        surname = arguments?.getString("surname")

        setLabels()

        binding.frKycThankYouBtnCancel.setOnClickListener {
            // Coming from the profile, the member details are refreshed before closing
            if (THYApp.getInstance().kycSourceType == "PROFILE") {
                enqueue(GetMemberDetailRequest())
            } else {
                activity?.finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLabels() {
        // With no login info, both labels keep whatever text the layout gives them.
        if (THYApp.getInstance().loginInfo != null) {
            binding.frKycThankYouTvDearName.text =
                Strings.getString(R.string.Dear) + " " + name + " " + surname + ","

            // This choice uses isKycFromProfile, a flag separate from the kycSourceType string
            // that decides how the cancel button closes the screen.
            binding.frKycThankYouTvCompleted.text = if (THYApp.getInstance().isKycFromProfile) {
                getStrings(R.string.AccountVerificationProcessCompleted)
            } else {
                getStrings(R.string.IdVerificationProcessCompleted)
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        // Menu icon with a custom action whose text is empty.
        toolbarProperties.iconType = ToolbarProperties.IconType.MENU
        toolbarProperties.actionType = ToolbarProperties.ActionType.CUSTOM
        toolbarProperties.actionText = ""
        return toolbarProperties
    }

    @Subscribe
    fun onResponse(response: GetMemberDetailResponse) {
        activity?.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_kyc_thank_you
    }

    companion object {

        @JvmStatic
        fun newInstance(
            name: String?,
            surname: String?
        ): FRKycThankYouPage {
            val args = Bundle()
            val fragment = FRKycThankYouPage()
            args.putString("name", name)
            args.putString("surname", surname)
            fragment.arguments = args
            // The names are also written to args, so a recreated instance reads them back.
            fragment.name = name
            fragment.surname = surname
            return fragment
        }
    }
}
