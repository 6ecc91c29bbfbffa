/*
 * Shows the signed-in member's youth club card, a list of seven advantage texts, a terms link, and
 * membership dates with a coupon button. On view creation it gets an activity-scoped view model,
 * enqueues the coupon request, then builds the list and click handlers. onResponse receives
 * GetYouthClubCouponListResponse events through an Otto subscription. It passes the earned coupons
 * to the same view model, whose couponList later feeds the promotion codes screen.
 */
package com.weltatix.mobile.ui.youthclub

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrYouthClubCardAdvantagePageBinding
import com.weltatix.mobile.network.responses.GetYouthClubCouponListResponse
import com.weltatix.mobile.ui.youthclub.adapter.YouthClubAgreementAdapter
import com.weltatix.mobile.ui.youthclub.viewmodel.YouthClubCardAdvantageViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.setSpanSafely
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRYouthClubCardAdvantagePage : BindableBaseFragment<FrYouthClubCardAdvantagePageBinding>() {

    private var adapter: YouthClubAgreementAdapter? = null
    private var viewModel: YouthClubCardAdvantageViewModel? = null
    /**
     * Set only by newInstance; when true the already-member dialog is requested every time the
     * view is built, since nothing here resets it.
     */
    private var userAlreadyMemberPopupShow: Boolean = false

    companion object {
        fun newInstance(userAlreadyMemberPopupShow: Boolean): FRYouthClubCardAdvantagePage {
            val fragment = FRYouthClubCardAdvantagePage()
            fragment.arguments = Bundle()
            fragment.userAlreadyMemberPopupShow = userAlreadyMemberPopupShow
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity means any fragment of the same activity asking this provider for
        // YouthClubCardAdvantageViewModel gets this same instance.
        val viewModelProvider = ViewModelProvider(requireActivity(),YouthClubCardAdvantageViewModel.YouthClubCardAdvantageViewModelFactory())
        viewModel = viewModelProvider[YouthClubCardAdvantageViewModel::class.java]
        // viewModel is assigned first because both the coupon request and prepareAdapter go
        // through viewModel?, and a null view model would silently skip them.
        enqueue(viewModel?.prepareGetCoupons())
        prepareAdapter()
        buttonClickListener()
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.title = getStrings(R.string.YouthClub)
        properties.setIconType(ToolbarProperties.IconType.MENU)
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        return properties
    }


    private fun buttonClickListener() {
        // The popup is requested before the click handlers are attached.
        if(userAlreadyMemberPopupShow) showAlreadyMemberPopup()
        binding.frYouthClubIvCard.frYouthClubClMain.setOnClickListener {
            openCardView()
        }
        binding.frYouthClubBtnSeeOpportunities.setOnClickListener {
            showFragment(FRYouthClubWebDetail.newInstance(THYAppData.getInstance().getWebUrl("YouthClub").url),AnimationType.ENTER_FROM_RIGHT)
        }
    }

    private fun prepareAdapter() {
        with(binding){
            adapter = YouthClubAgreementAdapter(requireContext())

            // The label's current text is wrapped so the whole string gets an underline; for a
            // 12-character label the span covers 0 to 12.
            val content = SpannableString(frYouthClubTvTerms.text)
            content.setSpanSafely(UnderlineSpan(), 0, content.length, 0)
            frYouthClubTvTerms.text = content

            frYouthClubIvCard.frYouthClubTvName.text = THYApp.getInstance().loginInfo.name.fullName
            frYouthClubIvCard.frYouthClubTvNumber.text = THYApp.getInstance().loginInfo.msNumber

            frYouthClubTvTerms.setOnClickListener {
                showFragment(FRYouthClubWebDetail.newInstance(THYAppData.getInstance().getWebUrl("YouthClubFAQ").url),AnimationType.ENTER_FROM_RIGHT)
            }

            // The seven strings are passed as varargs; the adapter only gets a list when
            // prepareInfoItems returns non-null, with card-advantage mode switched on before the
            // list is set.
            val items = arrayOf(getStrings(R.string.YouthClubAdvandtagesItem1),getStrings(R.string.YouthClubAdvandtagesItem2), getStrings(R.string.YouthClubAdvandtagesItem3), getStrings(R.string.YouthClubAdvandtagesItem4), getStrings(R.string.YouthClubAdvandtagesItem5), getStrings(R.string.YouthClubAdvandtagesItem6), getStrings(R.string.YouthClubAdvandtagesItem7))
            viewModel?.let{youthClubViewModel->
                val list = youthClubViewModel.prepareInfoItems(*items)
                if(list != null){
                    adapter?.prepareCardAdvantageScreen(true)
                    adapter?.prepareList(list,false)
                }
            }

            // The adapter is attached even when no list was produced, which leaves the
            // RecyclerView empty.
            frYouthClubRvList.adapter = adapter
        }
    }

    private fun showAlreadyMemberPopup() {
        DialogUtils.showMessageDialog(context, getStrings(R.string.CurrentMembershipTitle), Strings.getStringHtml(R.string.CurrentMembershipErrorMessage).toString())
    }

    @Subscribe
    fun onResponse(response: GetYouthClubCouponListResponse?) {
        if (response != null) {
            // A null response or a missing resultInfo leaves the dates and the coupon button
            // untouched.
            response.resultInfo?.let { resultInfo ->
                with(binding){
                    // prepareData runs before couponList is read below, so both the check and the
                    // promotion codes screen see the state it leaves.
                    viewModel?.prepareData(resultInfo.earnedYthCouponList)

                    frYouthClubTvEndDate.text = resultInfo.youthClubMembershipEndDate
                    frYouthClubTvStartDate.text = resultInfo.youthClubMembershipStartDate

                    // The button is only ever made visible here, so a later response without
                    // coupons does not hide it. The click reads couponList at tap time, not the
                    // value checked now.
                    if (viewModel?.couponList.isNotNullAndEmpty()) {
                        frYouthClubBtnCouponCodes.visible()
                        frYouthClubBtnCouponCodes.setOnClickListener {
                            showFragment(FRYouthClubPromotionCodes.newInstance(viewModel?.couponList))
                        }
                    }
                }
            }
        }
    }

    private fun openCardView() {
        FRYouthClubFullScreenCard(this).show()
    }

    override fun getLayoutId(): Int = R.layout.fr_youth_club_card_advantage_page

}
