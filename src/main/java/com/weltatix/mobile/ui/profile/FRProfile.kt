/*
 * Runs the member profile screen, whose header shows the member's initials, title and name, a
 * card-type colour, a profile-completion bar and a list of profile sections. On view creation it
 * builds a view model from the page data. If no member detail is cached it enqueues lookup and
 * member-detail requests, and the bus-delivered GetMemberDetailResponse later fills the view
 * model, redraws the list and progress, and picks a sub-page to open. Section taps go through
 * proceedBySelection, which gates most sections on the missing-field count that setPageInfo
 * computes, so that count stays zero until setPageInfo has run. Further bus handlers chain a KYC
 * eligibility check into the KYC activity, and a check-in info response into a flight-status
 * request that feeds the observed-flights list and the widgets.
 */
package com.weltatix.mobile.ui.profile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MilesInterestRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrProfileBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGProfileInfo
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CanDoKycVerificationRequest
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest
import com.weltatix.mobile.network.requests.GetLookupRequest
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.responses.CanDoKycVerificationResponse
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.model.THYFlightStatus
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.flightstatus.util.ObservedFlightsController
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem
import com.weltatix.mobile.ui.kyc.view.ACKyc
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.profile.model.FrProfileViewModel
import com.weltatix.mobile.ui.profile.model.enums.ProfileSelectionType
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.ProgressBarAnimation
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.MembershipTypeColor
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import java.util.Locale

class FRProfile : BindableBaseFragment<FrProfileBinding>() {

    /**
     * Assigned in onViewCreated; any read before that throws, because the property is lateinit.
     */
    private lateinit var viewModel: FrProfileViewModel

    companion object {
        fun newInstance(): FRProfile {
            return FRProfile()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_profile
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Profile"
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.MyProfile)
            actionType = ToolbarProperties.ActionType.DONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page data must be a PageDataProfile or the cast throws ClassCastException;
        // ViewModelProvider scoped to this fragment hands back the existing view model if one is
        // already held.
        val factory = FrProfileViewModel.FRProfileViewModelFactory(pageData as PageDataProfile)
        viewModel = ViewModelProvider(this, factory).get(FrProfileViewModel::class.java)
        if (arguments != null) {
            // The flag stays false unless arguments exist and carry "toBiometrics" set to true.
            viewModel.toBiometrics = requireArguments().getBoolean("toBiometrics", false)
        }
        // Starts with an empty list so the missing-information dialog never receives null before
        // setPageInfo fills it.
        viewModel.missingInfoList = java.util.ArrayList<String>()
        // Without cached member detail, the screen waits for GetMemberDetailResponse, which does
        // setPageInfo and navigation itself. With detail present it does them here, and biometrics
        // takes priority over the missing-confirmation page.
        if (viewModel.pageData?.memberDetail == null) {
            enqueue(GetLookupRequest())
            enqueue(GetMemberDetailRequest())
        } else {
            setPageInfo()
            if (viewModel.toBiometrics) {
                showFragment(FRMyInfo.newBiometricsInstance())
            } else if (viewModel.pageData != null && viewModel.pageData!!.isMissingConfirmation) {
                showFragment(FrPersonal.newInstance())
            }
        }
        setAdapter()
        if (THYApp.getInstance().loginInfo != null) {
            binding.frMilesProfileTvShortName.text =
                THYApp.getInstance().loginInfo.name.firstChars.toString()
            // Example: title name "Mr" and full name "Ada Lane" give "Mr Ada Lane"; an empty title
            // leaves just "Ada Lane", and both empty leave the text blank.
            val fullName = StringBuilder()
            if (THYApp.getInstance().loginInfo.identityInfo != null && THYApp.getInstance().loginInfo.identityInfo.title != null && !TextUtils.isEmpty(
                    THYApp.getInstance().loginInfo.identityInfo.title!!.name
                )
            ) {
                fullName.append(THYApp.getInstance().loginInfo.identityInfo.title!!.name + " ")
            }
            if (THYApp.getInstance().loginInfo.name != null && !TextUtils.isEmpty(
                    THYApp.getInstance().loginInfo.name.fullName
                )
            ) {
                fullName.append(THYApp.getInstance().loginInfo.name.fullName)
            }
            binding.frMilesProfileTvFullName.text = fullName.toString()
            // The circle background is only replaced when a card type code is present; otherwise
            // the layout's default stays.
            if (THYApp.getInstance().loginInfo.myMiles != null && THYApp.getInstance().loginInfo.myMiles.cardType != null && !TextUtils.isEmpty(
                    THYApp.getInstance().loginInfo.myMiles.cardType!!.code
                )
            ) {
                binding.frMilesProfileTvShortName.setBackgroundResource(
                    MembershipTypeColor.parse(
                        THYApp.getInstance().loginInfo.myMiles.cardType!!.code!!,
                    ).bgCircle,
                )
            }
        }

        // With no attached context the let yields null, so the image is cleared rather than set.
        binding.frMilesProfileImProfileBack.setImageDrawable(
            context?.let {
                MilesAndSmilesUtil.getProfileByMemberType(
                    it, MilesAndSmilesUtil.getCardCodeFromMemberInfo(
                        loginUserInfo,
                    )
                )
            },
        )

        seViewItemsClickListener()
    }

    /**
     * The flags reuse an ACKyc already on top of the stack and clear activities above an existing
     * one; a fresh intent has no extras, so a new Bundle carries "from_profile".
     */
    private fun startKycFlow() {
        val intent = Intent(requireContext(), ACKyc::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val extras = intent.extras ?: Bundle()
        extras.putBoolean("from_profile", true)
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * The source type is stored before enqueueing, because the CanDoKycVerificationResponse
     * handler drops any response when the stored value is not "PROFILE".
     */
    private fun sendCanDoKycVerificationRequest() {
        THYApp.getInstance().kycSourceType = "PROFILE"
        enqueue(CanDoKycVerificationRequest("PROFILE"))
    }

    /**
     * INFO opens whenever member detail exists, even with missing fields. Every other type needs
     * missingSize of 0, or it shows the missing-information dialog instead. Example: missingSize 2
     * and a PAYMENT tap leads to the dialog, not the payment page.
     */
    private fun proceedBySelection(item: PreferencesItem?) {
        if (item == null || item.profileSelectionType == null) {
            return
        }
        val type = item.profileSelectionType
        if (ProfileSelectionType.INFO == type) {
            if (viewModel.pageData?.memberDetail != null) {
                showFragment(FRMyInfo.newInstance())
            }
        } else if (viewModel.missingSize == 0) {
            when (type) {
                ProfileSelectionType.PREFERENCES -> if (viewModel.pageData?.memberDetail != null) {
                    showFragment(FrPreferences.newInstance())
                }

                ProfileSelectionType.PAYMENT -> showFragment(FrPickPaymentMethod.newInstance())

                ProfileSelectionType.TRAVEL -> showFragment(FRCompanions.newInstance())

                ProfileSelectionType.WISHLIST -> showFragment(FRWish.newInstance())

                ProfileSelectionType.VERIFICATION -> {
                    sendCanDoKycVerificationRequest()
                }

                else -> {}
            }
        } else {
            showMissingInformationDialog(item)
        }
    }

    /**
     * Runs both from onViewCreated and after each member-detail response, so it must tolerate
     * repeated calls.
     */
    private fun setAdapter() {
        binding.frMilesProfileRvCategories.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.frMilesProfileRvCategories.isNestedScrollingEnabled = false

        val itemDecorator =
            SimpleDividerItemDecoration(context)
        itemDecorator.setDividerDrawable(
            baseActivity.getDrawableRes(R.drawable.line_recyclerview_divider)
        )
        // Adding the decoration only when none exists stops dividers from stacking on repeated
        // calls.
        if (binding.frMilesProfileRvCategories.itemDecorationCount == 0) {
            binding.frMilesProfileRvCategories.addItemDecoration(itemDecorator)
        }

        viewModel.prepareAdapterItems()
        // Removing earlier observers first keeps a single observer, so each emission builds one
        // adapter instead of one per past call.
        viewModel.preferencesItemList.removeObservers(viewLifecycleOwner)
        viewModel.preferencesItemList
            .observe(viewLifecycleOwner) { preferencesItems: List<PreferencesItem?>? ->
                val adapter = MilesInterestRecyclerAdapter(
                    viewModel.preferencesItemList.value as List<PreferencesItem?>,
                    MilesInterestRecyclerAdapter.OnItemClickListener { selectedItem: PreferencesItem? ->
                        proceedBySelection(
                            selectedItem
                        )
                    })
                binding.frMilesProfileRvCategories.adapter = adapter
            }
    }


    /**
     * Fills the completion bar and text from member detail, and does nothing when detail or its
     * status info is absent.
     */
    private fun setPageInfo() {
        val member = viewModel.pageData?.memberDetail
        if (member != null && member.profileStatusInfo != null) {
            // The percentage is a fraction scaled and truncated: 0.756 gives 75, so the bar
            // animates from 0 to 75 over 1500 ms and the text reads "75%" followed by the Complete
            // string.
            val rate = (member.profileStatusInfo!!.profilePercentage * 100).toInt()
            val anim: ProgressBarAnimation = ProgressBarAnimation(
                binding.frMilesProfilePrgProfileComplete,
                0f,
                rate.toFloat()
            )
            anim.setDuration(1500)
            binding.frMilesProfilePrgProfileComplete.setProgressDrawable(
                context?.let {
                    MilesAndSmilesUtil.getProgressByMemberType(
                        it, MilesAndSmilesUtil.getCardCodeFromMemberInfo(
                            loginUserInfo
                        )
                    )
                })
            binding.frMilesProfilePrgProfileComplete.startAnimation(anim)
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            val complete = String.format(
                Locale.ENGLISH,
                "%d%%%s",
                rate,
                getStrings(R.string.Complete)
            )
            binding.frMilesProfileTvCompleteArea.text = complete
            // The count is reset on each call and then set from emptyFiledList, so a refreshed
            // profile with no empty fields unlocks the gated sections again.
            viewModel.missingSize = 0
            viewModel.missingInfoList = java.util.ArrayList<String>()
            if (member.profileStatusInfo != null && member.profileStatusInfo!!.emptyFiledList != null && member.profileStatusInfo!!.emptyFiledList.size > 0) {
                viewModel.missingSize = member.profileStatusInfo!!.emptyFiledList.size
                viewModel.missingInfoList!!.addAll(member.profileStatusInfo!!.emptyFiledList)
            }
        }
    }


    /**
     * A null item comes from the progress-bar tap and is treated like a non-payment, non-travel
     * section.
     */
    private fun showMissingInformationDialog(item: PreferencesItem?) {
        // True for PAYMENT or TRAVEL. The dialog gets the negation as its third argument, and for
        // these types the positive button only dismisses.
        val isFinOrEArg =
            item != null && (ProfileSelectionType.PAYMENT == item.profileSelectionType || ProfileSelectionType.TRAVEL == item.profileSelectionType)

        val profileMissingInformationDialog =
            DGProfileInfo(context, viewModel.missingInfoList, !isFinOrEArg)
        profileMissingInformationDialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                if (isFinOrEArg) {
                    profileMissingInformationDialog.dismiss()
                } else {
                    // For other types the positive button opens the personal information page when
                    // member detail exists, without dismissing the dialog here.
                    if (viewModel.pageData?.memberDetail != null) {
                        showFragment(FRMyInfo.newInstance())
                    }
                }
            }

            override fun onNegativeClicked() {
                profileMissingInformationDialog.dismiss()
            }
        })
        profileMissingInformationDialog.show()
    }

    /**
     * The analytics event goes out first because it reads loginInfo, which is cleared on the next
     * line.
     */
    private fun onClickedLogout() {
        GA4Util.sendLogoutEvent(context, THYApp.getInstance().loginInfo)
        THYApp.getInstance().loginInfo = (null)
        THYApp.getInstance().headerToken = (null)
        WidgetUtils.clearListAndUpdateWidgets(context)
        viewModel.setUsccPopUpIsShown()
        viewModel.setAdvanziaPopUpIsShown()
        val rlLogOut = binding.frMilesProfileRlLogout
        // Runs 250 ms later on the logout row's view. By then loginInfo is null, so this
        // fragment's onLoginEvent enqueues no request, and MainActivity is started for the
        // logged-out state.
        rlLogOut.postDelayed(Runnable {
            BusProvider.post(LoginEvent())
            startActivity(MainActivity.newIntent(baseActivity, true))
        }, 250)
        // Runs immediately, before the delayed block above.
        THYApp.getInstance().updateWatch()
    }

    private fun onClickedProgressBar() {
        // Taps on the bar do nothing when no fields are missing.
        if (viewModel.missingSize > 0) {
            showMissingInformationDialog(null)
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent?) {
        if (THYApp.getInstance().loginInfo != null) {
            enqueue(GetMemberDetailRequest())
        }
    }

    @Subscribe
    fun onResponse(response: GetMemberDetailResponse?) {
        if (response == null) {
            return
        }
        // Stored in the view model first, because setAdapter and setPageInfo read member data
        // through the view model.
        viewModel.setMemberDetailResponse(response)
        // Refresh the views with the new member data.
        if (response.memberDetailInfo != null) {
            setAdapter()
            setPageInfo()

            // Whether or not to show personal information page while entering the profile
            if (viewModel.toBiometrics) {
                showFragment(FRMyInfo.newBiometricsInstance())
            } else if (viewModel.pageData != null && viewModel.pageData!!
                    .isMissingConfirmation
            ) {
                showFragment(FrPersonal.newInstance())
            } else if (viewModel.pageData == null || viewModel.pageData!!.missingInfo != 0) {
                showFragment(FRMyInfo.newInstance())
            }
            // The voucher-upgrade eligibility is saved on every response that carries member info.
            Preferences.setBoolean(
                Preferences.Keys.ELIGIBLE_FOR_VOUCHER,
                response.memberDetailInfo.eligibleForVoucherUpgrade
            )
        }
    }

    override fun onBackPressed() {
        // When entered for biometrics, back returns to MainActivity, reusing it and clearing
        // activities above it; otherwise the hosting activity finishes.
        if (viewModel.toBiometrics) {
            val intent = Intent(baseActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            baseActivity.finish()
        }
    }

    @Subscribe
    fun onResponse(response: CanDoKycVerificationResponse) {
        // Responses from checks started by another screen are ignored, based on the source type
        // set in sendCanDoKycVerificationRequest.
        if ("PROFILE" != THYApp.getInstance().kycSourceType) {
            return
        } else {
            // The transformation parameter is stored before branching, so it is set on both paths.
            THYApp.getInstance().setKycTransformationParam(response.resultInfo?.transformationParam)
            // A redirect status opens the personal page instead of KYC.
            if (response.statusCode == StatusCode.REDIRECT_PROFILE_CONFIRMATION.code) {
                // show profile confirmation
                showFragment(FrPersonal.newInstance())
            } else {
                // The stored maximum attempt count is only overwritten when the response supplies
                // one.
                response.resultInfo?.maxAttemptsCount?.let {
                    THYApp.getInstance().kycMaxErrorCount = it
                }
                startKycFlow()
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetCheckinInfoResponse) {
        // Updates the closest flight from the check-in data, then enqueues a flight-status request
        // when one can be built; that response is handled by the next handler.
        WidgetUtils.updateClosestFlight(context, response.resultInfo)
        val request: GetFlightStatusByFlightNumberRequest? =
            WidgetUtils.getFlightDetailRequest(context)
        if (request != null) enqueue(request)

    }

    @Subscribe
    fun onResponse(response: GetFlightStatusByFlightNumberResponse?) {
        val flightsList: ArrayList<THYFlightStatus>? = response?.responseInfo?.flightList

        // A null response or flight list returns early through the elvis operator.
        val item = WidgetUtils.createObservedFlightItem(flightsList ?: return)
        // The item is only added and saved to the observed flights when it is not already there.
        if (!ObservedFlightsController.getInstance().isItemAlreadyAddedBefore(item)) {
            ObservedFlightsController.getInstance().addItemAndSave(item)
        }

        // The widget's tracked list is replaced by this single item, or saved empty when the item
        // is null.
        val trackedFlights: ArrayList<ObservedFlightItem> = ArrayList()
        item?.let { trackedFlights.add(it) }
        WidgetUtils.saveTrackedFlightsForWidget(context, trackedFlights)
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Only errors from the check-in info call are handled; status 322 also removes the stored
        // closest flight before the widgets refresh with null.
        if (errorModel.serviceMethod == ServiceMethod.GET_CHECKIN_INFO.methodId) {
            if (errorModel.statusCode == 322) {
                WidgetUtils.removeClosestFlight(requireContext())
            }
            WidgetUtils.updateWidgets(requireContext(), null)
        }
    }

    /**
     * Called at the end of onViewCreated to wire the logout row and the progress bar to their
     * handlers.
     */
    private fun seViewItemsClickListener() {
        binding.frMilesProfileRlLogout?.setOnClickListener {
            onClickedLogout()
        }

        binding.frMilesProfilePrgProfileComplete?.setOnClickListener {
            onClickedProgressBar()
        }
    }


}
