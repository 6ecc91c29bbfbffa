/*
 * Builds the membership upgrade screen: it fills a shared view model with the next tier's card,
 * colors, texts and baggage icon, then binds those values to the layout. It also requests the mile
 * sell status and a token check, whose results arrive on the bus through the @Subscribe handlers.
 * The view model must exist before setMemberShip runs, and prepareMemberShip must fill it before
 * anything reads those fields. Button taps lead to buying status miles, booking a flight,
 * converting miles, profile confirmation or the level benefits.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesUpgradeBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CheckTokenRequest
import com.weltatix.mobile.network.responses.CheckTokenResponse
import com.weltatix.mobile.network.responses.GetMileSellStatusResponse
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.miles.model.FRUpgradeViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.profile.ACProfile
import com.weltatix.mobile.util.CenteredImageSpan
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.MembershipTypeColor
import com.weltatix.mobile.util.enums.MissingConfirmationFlow
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.Locale

class FRUpgrade : BindableBaseFragment<FrMilesUpgradeBinding>() {

    companion object {
        /**
         * The needed-miles value is stored under the same key that setCanBuyMiles reads back, so
         * both literals must stay identical.
         */
        fun newInstance(neededMiles: Int): FRUpgrade {
            val bundle = Bundle()
            bundle.putInt("neededMilesBundleTag", neededMiles)
            val frUpgradeView = FRUpgrade()
            frUpgradeView.arguments = bundle
            return frUpgradeView
        }
    }

    /**
     * Stays null until onViewCreated, so every later access goes through safe calls.
     */
    private var viewModel: FRUpgradeViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.fr_miles_upgrade
    }

    override fun getToolbarProperties(): ToolbarProperties? {
        return super.getToolbarProperties().apply {
            this.title = getStrings(R.string.UpgradeTransactions)
            this.color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_GRAY
            this.iconType = ToolbarProperties.IconType.BACK
            this.actionType = ToolbarProperties.ActionType.NONE
            this.isUseToolbarElevation = false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The model is scoped to the activity, so it is shared with other fragments there that ask
        // for this class. The factory, and with it this fragment's pageData, is used only when no
        // instance exists yet.
        viewModel = ViewModelProvider(
            requireActivity(),
            FRUpgradeViewModel.FRUpgradeViewModelFactory(pageData as PageDataMiles)
        )[FRUpgradeViewModel::class.java]
        setMemberShip()
        onViewClickListener()
    }

    private fun onViewClickListener() {
        binding.frUpgradeBtnBuyMiles.setOnClickListener {
            buyMiles()
        }

        binding.frUpgradeClMileTransform.setOnClickListener {
            mileTrans()
        }

        binding.frUpgradeClUpgrade.setOnClickListener {
            openLevelBenefits()
        }
    }

    private fun setMemberShip() {
        // The request only starts here. Its result fills optionUpgrade later in onResponse, so a
        // buy tap before that answer falls through to booking.
        super.enqueue(viewModel?.prepareCheckStatusMiles())
        // Must run before the apply block, addQAButton and setFareRules below, which read the
        // card, colors, info text and baggage icon it assigns.
        prepareMemberShip()

        if (viewModel?.miles?.isShowFlightInfoForUpgrade == true) {
            binding.frUpgradeClRequiredFlightCount.visibility = View.VISIBLE
            binding.frUpgradeTvRequiredFlightCount.text =
                viewModel?.miles?.flightCountInfo?.requiredFlightToUpgrade.toString()
        } else {
            binding.frUpgradeClRequiredFlightCount.visibility = View.GONE
        }

        viewModel?.apply {
            resourceCard?.let { binding.frUpgradeImCard.setBackgroundResource(it) }
            bgColor?.let {
                binding.frUpgradeClUpgrade.setBackgroundColor(it)
            }
            resourceColor?.let { binding.frUpgradeTvUpgradeMember.setTextColor(it) }
            resourceColor?.let { binding.frUpgradeTvTierAdvantage.setTextColor(it) }
        }
        addQAButton(viewModel?.upgradeInfoText)
        // If no tier branch matched, resourceBaggage keeps whatever the shared view model already
        // held.
        setFareRules(viewModel?.resourceBaggage.getOrZero())
        setCanBuyMiles()
    }

    private fun setCanBuyMiles() {
        // The needed miles come only from the arguments set in newInstance and overwrite the
        // shared model's value on every view creation.
        viewModel?.neededTotalStatusMiles = requireArguments().getInt("neededMilesBundleTag")
        binding.frUpgradeTvNeededStatuMiles.text =
            Utils.getDotedString(viewModel?.neededTotalStatusMiles.getOrZero())
        binding.frUpgradeBtnBuyMiles.text = getStrings(R.string.MyMilesButtonTitleBuyStatusMiles)
    }

    private fun setFareRules(baggage: Int) {
        val imageResource = CenteredImageSpan(context, baggage)
        binding.frUpgradeTvTierAdvantage.text = viewModel?.prepareFareRules(
            imageResource,
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_toolbar))
        )
    }

    private fun addQAButton(text: String?) {
        val resource = CenteredImageSpan(context, R.drawable.ic_ms_qa)
        binding.frUpgradeTvUpgradeMember.text = viewModel?.prepareQAButton(text, resource)
    }

    /**
     * Maps the current tier to the next one: CC gives CP, CP gives EC, and EC gives EP. Only the
     * CP and EC branches set lounge. Any other code leaves every field unchanged.
     */
    private fun prepareMemberShip() {
        viewModel?.apply {

            if (TextUtils.equals(memberShipCode, MembershipTypeColor.CC.code)) {
                upgradeInfoText =
                    getStrings(R.string.MyMilesUpgradeClassicPlus)
                resourceCard = R.drawable.im_card_classic_plus
                resourceBaggage = R.drawable.ic_ms_baggage_cplus
                resourceColor =
                    ContextCompat.getColor(
                        requireContext(),
                        MembershipTypeColor.CP.resource
                    )
                bgColor =
                    ContextCompat.getColor(
                        requireContext(),
                        MembershipTypeColor.CP.bgOpacityColor
                    )
                baggage =
                    getStrings(R.string.MyMilesBaggageClassicPlus)

            } else if (TextUtils.equals(memberShipCode, MembershipTypeColor.CP.code)) {
                upgradeInfoText =
                    getStrings(R.string.MyMilesUpgradeElite)
                resourceCard = R.drawable.im_card_elite
                resourceBaggage = R.drawable.ic_ms_baggage_elite
                resourceColor =
                    ContextCompat.getColor(
                        requireContext(),
                        MembershipTypeColor.EC.resource
                    )
                bgColor =
                    ContextCompat.getColor(
                        requireContext(),
                        MembershipTypeColor.EC.bgOpacityColor
                    )
                baggage =
                    getStrings(R.string.MyMilesBaggageElite)
                lounge =
                    getStrings(R.string.MyMilesLounge)

            } else if (TextUtils.equals(memberShipCode, MembershipTypeColor.EC.code)) {
                upgradeInfoText =
                    getStrings(R.string.MyMilesUpgradeElitePlus)
                resourceCard = R.drawable.im_card_elite_plus
                resourceBaggage = R.drawable.ic_ms_baggage_eliteplus
                resourceColor =
                    ContextCompat.getColor(
                        requireContext(),
                        MembershipTypeColor.EP.resource
                    )
                bgColor =
                    ContextCompat.getColor(
                        requireContext(),
                        MembershipTypeColor.EP.bgOpacityColor
                    )
                baggage =
                    getStrings(R.string.MyMilesBaggageElitePlus)
                lounge =
                    getStrings(R.string.MyMilesLounge)

            }
        }
    }

    private fun buyMiles() {
        // The status-miles screen opens only when an upgrade option exists with more than zero
        // miles. For example, mile = 0, or no response yet, starts the booking activity instead.
        if (viewModel?.optionUpgrade?.let { it.mile > 0L }.getOrFalse()) {
            setOpenFragment(
                FRStatusMiles.newInstance()
            )
        } else
            startActivity(ACBooking::class.java)

    }

    /**
     * Every screen opened from here slides in from the right through the shared fragment factory.
     */
    private fun setOpenFragment(openFragment: BaseFragment) {
        showFragment(
            FragmentFactory.Builder(openFragment).
            setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
        )
    }

    /**
     * Each option's type is lowercased with the root locale and compared to the STATU and UPGRADE
     * types. If several entries share a type, the last one wins. The purchasable-miles label
     * changes only when the option list is non-null, and it shows 0 when there is no upgrade
     * option.
     */
    @Subscribe
    fun onResponse(getMileSellStatusResponse: GetMileSellStatusResponse) {
        viewModel?.milesStatusResponse = getMileSellStatusResponse
        getMileSellStatusResponse.resultInfo?.mileSellOptionList?.let { mileSellOptionList ->
            mileSellOptionList.forEach {
                if (it.mileType.lowercase(Locale.ROOT) == MileOperationType.STATU.type) {
                    viewModel?.optionProtect = it
                } else if (it.mileType.lowercase(Locale.ROOT) == MileOperationType.UPGRADE.type) {
                    viewModel?.optionUpgrade = it
                }
            }
            binding.frUpgradeTvPurchasableMiles.text =
                Utils.getDotedString((viewModel?.optionUpgrade?.mile ?: 0L).toString())
        }
    }

    @Subscribe
    fun onError(model: ErrorModel?) {
        // Reacts only to failures of the mile sell status call. It replaces the buy listener so
        // that any tap goes straight to booking, whatever the option state, and relabels the
        // button to buy a flight ticket.
        if (model?.serviceMethod.getOrZero() == ServiceMethod.GET_MILE_SELL_STATUS.methodId) {
            binding.frUpgradeBtnBuyMiles.setOnClickListener {
                startActivity(ACBooking::class.java)
            }
            binding.frUpgradeTvPurchasableMiles.text = "0"
            binding.frUpgradeBtnBuyMiles.text = getStrings(R.string.MyMilesButtonTitleBuyFlightTicket)
        }
    }

    private fun mileTrans() {
        // The result comes back in onResponse(CheckTokenResponse), which decides where the mile
        // conversion tap leads.
        enqueue(CheckTokenRequest())
    }

    @Subscribe
    fun onResponse(checkTokenResponse: CheckTokenResponse?) {
        checkTokenResponse?.let {
            // A profile-confirmation redirect status opens the profile with the TURN_BACK flow.
            // Any other status opens the mile converter, and a null response does nothing.
            if (it.statusCode == StatusCode.REDIRECT_PROFILE_CONFIRMATION.code) {
                val bundle = Bundle().apply {
                    this.putSerializable("missingConfirmationCheck", MissingConfirmationFlow.TURN_BACK)
                }
                startActivity(ACProfile.netIntentWithBundle(requireContext(), bundle))
            } else {
                this@FRUpgrade.setOpenFragment(FRMileConverter.newInstance())
            }
        }
    }

    private fun openLevelBenefits() {
        // Passes the view model's active tab choice, or null when the view model is not set.
        setOpenFragment(FRLevelBenefits.newInstance(viewModel?.prepareActiveTab()))
    }
}
