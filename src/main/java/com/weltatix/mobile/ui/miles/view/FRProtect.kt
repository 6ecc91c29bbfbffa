/*
 * Shows the logged-in member's tier protection status: the membership card, an animated renewal
 * progress bar and a pager of remaining renewal requirements. onViewCreated gets an
 * activity-scoped view model built from the page data and then calls setMemberShip. setMemberShip
 * stores the card code on the view model, where setUIByMemberType and setNeededMiles read it back
 * along with the miles data. Card taps open the level benefits screen and the protect button opens
 * the status miles screen. The convert tap only enqueues a token check, and navigation waits for
 * the response that arrives through the Otto subscription.
 */
package com.weltatix.mobile.ui.miles.view

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.ProtectStatusPagerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesProtectBinding
import com.weltatix.mobile.network.requests.CheckTokenRequest
import com.weltatix.mobile.network.responses.CheckTokenResponse
import com.weltatix.mobile.network.responses.model.THYStatusRenewal
import com.weltatix.mobile.ui.miles.model.FRProtectViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.profile.ACProfile
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.ProgressBarAnimation
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.MembershipTypeColor
import com.weltatix.mobile.util.enums.MissingConfirmationFlow
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import java.util.Locale

class FRProtect : BindableBaseFragment<FrMilesProtectBinding>() {

    /**
     * Null until onViewCreated assigns it, so every use goes through a safe call.
     */
    private var viewModel: FRProtectViewModel? = null

    companion object {

        /**
         * The arguments bundle is always empty; all data comes from pageData and loginUserInfo
         * instead.
         */
        fun newInstance(): FRProtect {
            return FRProtect().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Sets a white toolbar with a back icon and no action button, titled with the protection
     * transactions string.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        super.getToolbarProperties().run {
            title = getStrings(R.string.ProtectionTransactions)
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_GRAY
            iconType = ToolbarProperties.IconType.BACK
            actionType = ToolbarProperties.ActionType.NONE
            return this
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_protect
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().run {
            // pageData is cast directly to PageDataMiles for the factory, so it must be that type.
            // Scoping the provider to the activity keeps the view model alive while the fragment's
            // view is recreated.
            viewModel = ViewModelProvider(this, pageData.let {
                FRProtectViewModel.FRProtectViewModelFactory(
                    it as PageDataMiles
                )
            })[FRProtectViewModel::class.java]
            // Runs before the click listeners are attached, so memberShipCode is already set when
            // a tap reads the view model.
            setMemberShip()
        }

        viewClickListener()
    }

    private fun viewClickListener() {
        binding.itemMsCardLayout.iteMsCardClRoot.setOnClickListener {
            showFragment(FRLevelBenefits.newInstance(viewModel?.onClickCardInfo()))
        }
        binding.frMilesProtectIvCardInfo.setOnClickListener {
            showFragment(FRLevelBenefits.newInstance(viewModel?.onClickCardInfo()))
        }
        binding.frMilesProtectBtnProtect.setOnClickListener {
            onProtectClicked()
        }
        binding.frMilesProtectClConvert.setOnClickListener {
            onConvertClicked()
        }
    }

    private fun setMemberShip() {
        // Kept on the view model so the colour and drawable lookups in setUIByMemberType can reuse
        // the same code.
        viewModel?.memberShipCode = MilesAndSmilesUtil.getCardCodeFromMemberInfo(loginUserInfo)
        MilesAndSmilesUtil.getMembershipTypeByCardType(
            viewModel?.memberShipCode
        )?.let {
            setUIByMemberType(it)
        } ?: return
        binding.frMilesProtectCvStatusMiles.setItemInfo(
            getStrings(R.string.ProtectionStatusMiles),
            viewModel?.miles?.run { Utils.getDotedString(totalStatusMiles) }
        )

        binding.frMilesProtectCvValidDate.setItemInfo(
            getStrings(R.string.MyMilesEffectiveDate),
            DateUtil.getDateWithoutTimeWithName(viewModel?.miles?.expireDate)
        )
    }

    private fun setUIByMemberType(memberShipType: MembershipTypeColor) {
        binding.itemMsCardLayout.itemMsCardIvBackground.setImageDrawable(
            MilesAndSmilesUtil.getCardByMemberType(
                context,
                viewModel?.memberShipCode
            )
        )
        binding.itemMsCardLayout.itemMsCardInfoForegroundLayout.itemMsCardTvMsMemberName.setTextColor(
            MilesAndSmilesUtil.getCardColorByMemberType(context, viewModel?.memberShipCode)
        )
        binding.itemMsCardLayout.itemMsCardInfoForegroundLayout.itemMsCardTvMsNumber.setTextColor(
            MilesAndSmilesUtil.getCardColorByMemberType(context, viewModel?.memberShipCode)
        )
        binding.itemMsCardLayout.itemMsCardInfoForegroundLayout.itemMsCardTvMsValidName.setTextColor(
            MilesAndSmilesUtil.getCardColorByMemberType(context, viewModel?.memberShipCode)
        )
        binding.itemMsCardLayout.itemMsCardInfoForegroundLayout.itemMsCardTvMsValidDate.setTextColor(
            MilesAndSmilesUtil.getCardColorByMemberType(context, viewModel?.memberShipCode)
        )
        // With no logged-in user, the name, number and valid date keep whatever the layout already
        // holds.
        loginUserInfo?.let {
            binding.itemMsCardLayout.itemMsCardInfoForegroundLayout.itemMsCardTvMsMemberName.text =
                it.name.fullName
            binding.itemMsCardLayout.itemMsCardInfoForegroundLayout.itemMsCardTvMsNumber.text =
                it.msNumber
            if (it.qrCodeData.allianceTierExpireDate != null && !TextUtils.isEmpty(
                    it.qrCodeData.allianceTierExpireDate
                )
            ) {
                // Expects at least four characters and shows the first two and the next two,
                // separated by a slash. For example, "0527" becomes "05/27".
                binding.itemMsCardLayout.itemMsCardInfoForegroundLayout.itemMsCardTvMsValidDate.text =
                    String.format(
                        "%s",
                        "${it.qrCodeData.allianceTierExpireDate.substring(
                            0,
                            2
                        )}/${it.qrCodeData.allianceTierExpireDate.substring(2, 4)}"
                    )
            }
        }

        setProgressBar(memberShipType.resource)
        binding.frMilesProtectTvProgressDesc.setTextColor(
            memberShipType.resource.asColor(
                requireContext()
            )
        )
        // Falls back to 0 protection miles when the miles data is absent.
        binding.frMilesProtectTvProgressDesc.text =
            MilesAndSmilesUtil.getProtectionTextByMemberType(
                memberShipType,
                viewModel?.miles?.protectTierStatuMiles ?: 0
            )
        // The full protection title is passed in, but setNeededMiles shows it only when the member
        // has no qualifying miles.
        setNeededMiles(MilesAndSmilesUtil.getFullProtectionTitleByMemberType(memberShipType))
    }

    private fun setNeededMiles(currentPercent: String) {
        val qualifying = viewModel?.miles?.protectTierStatuMiles
        // The pager is built only when the renewal map exists. A FLIGHT entry goes first, and only
        // if isShowFlightInfoForRenewal is true, followed by the MILE entry. For example, with
        // both entries present and the flag false, the pager holds one page and the indicator
        // group stays hidden.
        viewModel?.miles?.statusNeededMapForRenewal?.let {
            val statusList = arrayListOf<THYStatusRenewal>()
            if (viewModel?.miles?.isShowFlightInfoForRenewal == true && viewModel?.miles?.statusNeededMapForRenewal?.get(
                    "FLIGHT"
                ) != null
            ) {
                viewModel?.miles?.statusNeededMapForRenewal?.get("FLIGHT")?.let { statusList.add(it) }
                binding.frMilesProtectGroupIndicator.visibility = View.VISIBLE
            }
            viewModel?.miles?.statusNeededMapForRenewal?.get("MILE")?.let {
                statusList.add(it)
            }

            val firstPeriod = viewModel?.miles?.renewalFirstPeriodDate
            val secondPeriod = viewModel?.miles?.renewalSecondPeriodDate
            binding.frMilesProtectVpProtectStatus.adapter =
                ProtectStatusPagerAdapter(statusList, firstPeriod, secondPeriod)
            binding.frMileProtectCpiProtectStatus.setViewPager(binding.frMilesProtectVpProtectStatus)
            binding.frMilesProtectBtnProtect.text =
                getStrings(R.string.MyMilesProtectionPurchaseMilesButtonTitleAnd)
        }

        // With a positive count the protect button is shown. With zero or less, the button is
        // hidden and the progress text is replaced by the upper-cased full protection title.
        if (qualifying!! > 0) {
            binding.frMilesProtectBtnProtect.visibility = View.VISIBLE
        } else {
            binding.frMilesProtectTvProgressDesc.text = currentPercent.uppercase(Locale.getDefault())
            binding.frMilesProtectBtnProtect.visibility = View.GONE
        }
    }

    private fun setProgressBar(colorId: Int) {
        binding.frMilesProtectProgressBar.visibility = View.VISIBLE
        // mutate() lets the colour filter tint only this bar, not other views that share the same
        // drawable state.
        val progressDrawable: Drawable = binding.frMilesProtectProgressBar.progressDrawable.mutate()
        progressDrawable.setColorFilter(colorId.asColor(requireContext()), PorterDuff.Mode.SRC_IN)
        binding.frMilesProtectProgressBar.progressDrawable = progressDrawable
        // The qualify percentage is a fraction that is scaled and truncated. For example, 0.457
        // becomes 45.
        val progressInPercent = (viewModel?.miles?.renewalQualifyPercentage!! * 100).toInt()

        // Animates the bar from 0 up to the computed percentage over 1500 ms.
        val progressAnim = ProgressBarAnimation(binding.frMilesProtectProgressBar, 0F, progressInPercent.toFloat())
        progressAnim.duration = 1500
        binding.frMilesProtectProgressBar.startAnimation(progressAnim)
    }

    /**
     * Receives the token check result posted on the Otto bus after onConvertClicked; a null
     * response is ignored.
     */
    @Subscribe
    fun onResponse(response: CheckTokenResponse?) {
        if (response == null) return
        when (response.statusCode) {
            StatusCode.REDIRECT_PROFILE_CONFIRMATION.code -> {

                val bundle = Bundle()
                // TURN_BACK is passed under "missingConfirmationCheck" for the profile activity.
                bundle.putSerializable("missingConfirmationCheck", MissingConfirmationFlow.TURN_BACK)

                startActivity(
                    ACProfile.netIntentWithBundle(
                        requireContext(), bundle
                    )
                )
            }

            else -> {
                // Every other status code, including ones not handled elsewhere, opens the mile
                // converter.
                showFragment(FRMileConverter.newInstance())
            }
        }
    }

    private fun onProtectClicked() {
        showFragment(FRStatusMiles.newInstance())
    }

    private fun onConvertClicked() {
        // Nothing opens here; the next screen is picked in onResponse from the returned status
        // code.
        enqueue(CheckTokenRequest())
    }
}
