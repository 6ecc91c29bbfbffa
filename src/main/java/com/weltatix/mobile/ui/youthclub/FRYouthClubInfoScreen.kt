/*
 * Shows the result screen of the youth club membership flow, choosing its text and icon from
 * infoType, which newInstance sets on the fragment field rather than in the arguments bundle. For
 * a signed-in non-member it enqueues the join request built by the activity-scoped view model. The
 * join response flips infoType to SUCCESS and asks for member details. The member detail response
 * stores the returned info as the app's login info and, on SUCCESS, shows the success content.
 * Errors from the discounted-passenger verification method switch the screen to try-later or fail
 * content.
 */
package com.weltatix.mobile.ui.youthclub

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrYouthClubInfoScreenBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.GetYouthClubJoinResponse
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.youthclub.model.YouthClubInfoEnum
import com.weltatix.mobile.ui.youthclub.viewmodel.YouthClubInfoPageViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRYouthClubInfoScreen : BindableBaseFragment<FrYouthClubInfoScreenBinding>() {

    companion object {
        fun newInstance(infoType: YouthClubInfoEnum): FRYouthClubInfoScreen {
            val args = Bundle()
            val fragment = FRYouthClubInfoScreen()
            fragment.arguments = args
            fragment.infoType = infoType
            return fragment
        }
    }

    private var viewModel: YouthClubInfoPageViewModel? = null
    /**
     * Read by initInfoType once the view exists, and later by the done button and the member
     * detail handler; the join response overwrites it with SUCCESS, so it can differ from the
     * value passed to newInstance.
     */
    var infoType: YouthClubInfoEnum = YouthClubInfoEnum.NONE

    override fun getLayoutId(): Int {
        return R.layout.fr_youth_club_info_screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the view model is shared with other fragments hosted there;
        // it must be assigned before initInfoType, which calls prepareJoinYouthClub on it.
        viewModel = ViewModelProvider(
            requireActivity(),
            YouthClubInfoPageViewModel.YouthClubInfoPageViewModelFactory()
        )[YouthClubInfoPageViewModel::class.java]

        initInfoType()
        onClickListeners()
    }

    private fun onClickListeners() {
        binding.run {
            frYouthClubBtnDone.setOnClickListener {
                // Compares the constant's name, so this matches only SUCCESS, including a SUCCESS
                // set later by the join response.
                if (infoType.name == "SUCCESS") {
                    showFragment(FRYouthClubCardAdvantagePage.newInstance(false), false, true)
                } else {
                    // Every other state, NONE included, starts the main activity and finishes the
                    // current one.
                    startActivity(MainActivity::class.java)
                    activity?.finish()
                }
            }

            frYouthClubBtnSeeInfo.setOnClickListener {
                THYAppData.getInstance().getWebUrl("YouthClub").url.run {
                    val fragment = FRYouthClubWebDetail.newInstance(this)
                    showFragment(fragment, AnimationType.ENTER_FROM_RIGHT)
                }
            }
        }
    }

    private fun initInfoType() {
        // The greeting header is set for every state, even NONE, before any state-specific
        // content.
        setDefaultContent()
        when (infoType) {
            YouthClubInfoEnum.FROM_SIGN_IN_NOT_MEMBER -> {
                enqueue(viewModel?.prepareJoinYouthClub())
            }

            // The success text waits for the member detail response, which applies it only while
            // infoType is still SUCCESS.
            YouthClubInfoEnum.SUCCESS -> {
                enqueue(GetMemberDetailRequest())
            }

            YouthClubInfoEnum.FAIL -> {
                setFailContent()
            }

            YouthClubInfoEnum.TRY_LATER -> {
                setTryLaterContent()
            }

            YouthClubInfoEnum.NONE -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDefaultContent() {
        binding.run {
            // Joins the Dear string, a space, the logged-in user's full name and a trailing comma.
            frYouthClubTvInfoHeaderTitle.text =
                Strings.getString(
                    R.string.Dear
                ) + " " + THYApp.getInstance().loginInfo?.name?.fullName + ","
        }
    }

    private fun setTryLaterContent() {
        binding.run {
            frYouthClubTvInfoDescription.text = getStrings(R.string.YouthClubMembershipInfoDesc)
            frYouthClubTvInfoDescriptionTitle.text = getStrings(R.string.YouthClubMembershipInfo)
            frYouthClubIvInfoIconType.setImageDrawable(
                R.drawable.youth_club_info_warning_icon.asDrawable(requireContext())
            )
        }
    }

    private fun setFailContent() {
        binding.run {
            // The fail layout hides the description view and sets only the title and the error
            // icon.
            frYouthClubTvInfoDescription.gone()
            frYouthClubTvInfoDescriptionTitle.text = getStrings(R.string.YouthClubMembershipFailed)
            frYouthClubIvInfoIconType.setImageDrawable(
                R.drawable.youth_club_info_error.asDrawable(requireContext())
            )
        }
        // Member details are still refreshed after a failure; the response updates the login info
        // but shows success text only if infoType is SUCCESS.
        enqueue(GetMemberDetailRequest())
    }

    private fun setSuccessContent() {
        binding.run {
            frYouthClubTvInfoDescriptionTitle.text = getStrings(R.string.YouthClubMembershipCreated)
            frYouthClubTvInfoDescription.text = getStrings(R.string.YouthClubMembershipCreatedDesc)
            frYouthClubIvInfoIconType.setImageDrawable(
                R.drawable.youth_club_info_success.asDrawable(requireContext())
            )
        }
    }

    @Subscribe
    fun onResponse(response: GetYouthClubJoinResponse?) {
        // Any join response, whatever its content, marks the membership as created; the success
        // content appears only after member details arrive.
        infoType = YouthClubInfoEnum.SUCCESS
        enqueue(GetMemberDetailRequest())
    }

    @Subscribe
    fun onResponse(response: GetMemberDetailResponse?) {
        // A null response or missing member info leaves both the login info and the screen
        // unchanged.
        response?.memberDetailInfo?.let {
            THYApp.getInstance().loginInfo = it
            if (infoType == YouthClubInfoEnum.SUCCESS) {
                setSuccessContent()
            }
        }
    }

    @Subscribe
    fun onError(model: ErrorModel?) {
        model?.run {
            // Only errors from the discounted-passenger verification method change the screen;
            // errors from other methods are ignored here.
            if (this.serviceMethod == ServiceMethod.GET_VERIFY_DISCOUNTED_PASSENGER_TYPE.methodId) {
                // Status 611 shows the try-later content; any other status shows the fail content,
                // which also refreshes member details.
                if (statusCode.getOrZero() == 611) {
                    setTryLaterContent()
                } else {
                    setFailContent()
                }
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val prop = super.getToolbarProperties()
        // The toolbar is hidden entirely for this screen.
        prop.setHideToolbar(true)
        return prop
    }
}
