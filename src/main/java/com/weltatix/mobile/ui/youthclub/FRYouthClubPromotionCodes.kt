/*
 * Lists the user's earned youth club coupons in the order the activity-scoped view model sorts
 * them, and lets the user copy a coupon code or open its promotion details. The coupon list
 * arrives through newInstance as a fragment field, not through the arguments bundle. An optional
 * NewCouponAlert flag in the arguments triggers a long toast when the view is created. The apply
 * button opens the youth club web page in a web detail fragment.
 */
package com.weltatix.mobile.ui.youthclub

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrYouthClubPromotionCodesBinding
import com.weltatix.mobile.network.responses.model.EarnedYthCoupon
import com.weltatix.mobile.ui.youthclub.adapter.PromotionCodesAdapter
import com.weltatix.mobile.ui.youthclub.viewmodel.PromotionCodesViewModel
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRYouthClubPromotionCodes : BindableBaseFragment<FrYouthClubPromotionCodesBinding>() {

    companion object {
        fun newInstance(list: List<EarnedYthCoupon>?): FRYouthClubPromotionCodes {
            val args = Bundle()
            val fragment = FRYouthClubPromotionCodes()
            fragment.arguments = args
            fragment.couponList = list
            return fragment
        }
    }

    /**
     * newInstance may store null here; initList replaces null with an empty list before sorting.
     */
    private var couponList: List<EarnedYthCoupon>? = listOf()

    private var adapter: PromotionCodesAdapter? = null
    private var viewModel: PromotionCodesViewModel? = null

    override fun getLayoutId() = R.layout.fr_youth_club_promotion_codes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()
        setButtonListener()
    }

    private fun initList() {
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        viewModel =
            ViewModelProvider(
                requireActivity(), PromotionCodesViewModel.PromotionCodesViewModelFactory()
            )[PromotionCodesViewModel::class.java]

        // An absent key reads as false through the getBoolean default, so no toast is shown.
        if (arguments?.getBoolean("NewCouponAlert", false).getOrFalse()) {
            DialogUtils.showToast(
                context,
                getStrings(R.string.YouthClubGetCouponMessage),
                Toast.LENGTH_LONG
            )
        }

        adapter = PromotionCodesAdapter(
            object : PromotionCodesAdapter.onItemClickListener {
                override fun onCouponCodeCopy(couponCode: String) {
                    // The confirmation toast appears only when the clipboard copy reports success.
                    if (DeviceUtil.copyToClipboard(context, couponCode)) {
                        DialogUtils.showToast(
                            context,
                            getStrings(R.string.CodeCopiedSuccessfully)
                        )
                    }
                }

                override fun onPromotionDetail(webUrl: String) {
                    // Opens the promotion page in a web detail fragment and passes true as its
                    // second argument, which the apply button does not do.
                    showFragment(
                        FRYouthClubWebDetail.newInstance(webUrl, true),
                        AnimationType.ENTER_FROM_RIGHT
                    )
                }
            }
        )

        // The adapter gets its data from sortCouponsSafely before it is attached to the list view.
        adapter?.prepareData(viewModel?.sortCouponsSafely(couponList ?: emptyList()))
        binding.frYouthClubRvList.adapter = adapter
    }

    private fun setButtonListener() {
        binding.frYouthClubBtnApply.setOnClickListener {
            // The web URL is looked up under the YouthClub key each time the button is tapped.
            THYAppData.getInstance().getWebUrl("YouthClub").url.run {
                val fragment = FRYouthClubWebDetail.newInstance(this)
                showFragment(fragment, AnimationType.ENTER_FROM_RIGHT)
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val prop = super.getToolbarProperties()
        prop.iconType = ToolbarProperties.IconType.BACK
        prop.actionType = ToolbarProperties.ActionType.CANCEL
        prop.color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
        prop.title = getStrings(R.string.MyPromotionCodes)
        prop.setUseToolbarElevation(true)
        return prop
    }
}
