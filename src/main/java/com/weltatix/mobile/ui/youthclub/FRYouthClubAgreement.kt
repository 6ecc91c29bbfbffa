/*
 * Shows the Youth Club terms page: the view model builds five agreement entries from string
 * resources, and they are shown in a RecyclerView. Continue stays disabled until the terms
 * checkbox is checked. A logged-out user is sent to ACLogin. A logged-in member goes to the card
 * advantage page. Anyone else triggers an enqueued join request. Results come back through the two
 * @Subscribe methods: a join response opens the success info screen, and an error tagged with the
 * discounted-passenger verification method opens TRY_LATER or FAIL.
 */
package com.weltatix.mobile.ui.youthclub

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrYouthClubAgreementBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.GetYouthClubJoinResponse
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.youthclub.adapter.YouthClubAgreementAdapter
import com.weltatix.mobile.ui.youthclub.model.YouthClubInfoEnum
import com.weltatix.mobile.ui.youthclub.viewmodel.YouthClubAgreementViewModel
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * Used for terms and conditions page of Youth Club
 */

class FRYouthClubAgreement : BindableBaseFragment<FrYouthClubAgreementBinding>() {

    var isChecked: Boolean = false
    /**
     * Activity-scoped, so other fragments in the same activity that use requireActivity() get this
     * same instance.
     */
    private var viewModel: YouthClubAgreementViewModel? = null
    private var adapter: YouthClubAgreementAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_youth_club_agreement
    }

    companion object {
        fun newInstance(): FRYouthClubAgreement {
            return FRYouthClubAgreement()
        }
    }

    /**
     * The back icon and the custom action replace the landing page's menu and cancel setup.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            iconType = ToolbarProperties.IconType.BACK
            color = ToolbarProperties.ToolbarColor.WHITE
            actionType = ToolbarProperties.ActionType.CUSTOM
            actionText = ""
            title = getStrings(R.string.TermsAndConditionsTitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            requireActivity(), YouthClubAgreementViewModel.YouthClubAgreementViewModelFactory()
        ).get(
            YouthClubAgreementViewModel::class.java
        )
        prepareAdapter()
        setButtonListeners()
    }

    private fun prepareAdapter() {
        adapter = YouthClubAgreementAdapter(requireContext())
        // If the view model is null or returns null, prepareList is skipped, but the adapter is
        // still attached below.
        viewModel?.prepareInfoItems(
            getStrings(R.string.YouthClubAgreementItem1),
            getStrings(R.string.YouthClubAgreementItem2),
            getStrings(R.string.YouthClubAgreementItem3),
            getStrings(R.string.YouthClubAgreementItem4),
            getStrings(R.string.YouthClubAgreementItem5)
        )?.let { adapter?.prepareList(it, miniRuleScreen = false) }
        binding.frYouthClubRvList.adapter = adapter
    }

    private fun setButtonListeners() {
        binding.apply {
            // Background, enabled and clickable follow the checkbox together, so the button looks
            // inactive and ignores taps whenever the box is unchecked.
            frYouthClubTermsCbTerms.setOnCheckedChangeListener { _, b ->
                frYouthClubBtnContinue.setBackgroundResource(if (b) R.drawable.button_red else R.drawable.button_gray)
                frYouthClubBtnContinue.isEnabled = b
                frYouthClubBtnContinue.isClickable = b
            }
            frYouthClubBtnContinue.setOnClickListener {

                // Login is checked at click time, so a user who logs in and comes back goes
                // through the membership branch on the next tap.
                if(THYApp.getInstance().loginInfo == null) {
                    // Both key spellings are set to true in the extras passed to ACLogin.
                    val extras = bundleOf(
                    Pair("youth_club", true),
                    Pair("YOUTH_CLUB", true)
                    )
                    startActivity(
                        Intent(
                            requireContext(), ACLogin::class.java
                        ).putExtras(extras)
                    )
                } else {
                    viewModel?.let { viewModel ->
                        if (viewModel.isUserAlreadyMember().getOrFalse()) {
                            showFragment(FRYouthClubCardAdvantagePage.newInstance(false))
                        } else {
                            // The request runs asynchronously; its outcome arrives later in
                            // onResponse or onError, not here.
                            this@FRYouthClubAgreement.enqueue(viewModel.prepareJoinYouthClub())
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors are told apart by serviceMethod; an error tagged with any other method id is ignored
     * here and shows nothing.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        errorModel?.let {
            when (it.serviceMethod) {
                ServiceMethod.GET_VERIFY_DISCOUNTED_PASSENGER_TYPE.methodId -> {
                    // Status 611 maps to the TRY_LATER info screen; any other status code maps to
                    // FAIL.
                    if (it.statusCode.getOrZero() == 611) {
                        showFragment(FRYouthClubInfoScreen.newInstance(YouthClubInfoEnum.TRY_LATER))
                    } else {
                        showFragment(FRYouthClubInfoScreen.newInstance(YouthClubInfoEnum.FAIL))
                    }
                }
            }
        }
    }

    /**
     * Any GetYouthClubJoinResponse delivered to this subscriber opens the success screen; its
     * contents are not checked.
     */
    @Subscribe
    fun onResponse(response: GetYouthClubJoinResponse) {
        showFragment(FRYouthClubInfoScreen.newInstance(YouthClubInfoEnum.SUCCESS))
    }
}
