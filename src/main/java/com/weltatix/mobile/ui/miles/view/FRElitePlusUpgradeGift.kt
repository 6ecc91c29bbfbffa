/*
 * Requests the user's upgrade coupons when the view is created and shows them in a list, or shows
 * a warning when there are none. The request goes out through enqueue. The result arrives through
 * Otto @Subscribe handlers: coupon responses fill the RecyclerView, and ErrorModel events open an
 * info dialog.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.UpgradeGiftRightAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrElitePlusUpgradeGiftBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetUpgradeCoupons
import com.weltatix.mobile.network.responses.GetUpgradeCouponsResponse
import com.weltatix.mobile.network.responses.model.THYCouponInfo
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.ArrayList

class FRElitePlusUpgradeGift : BindableBaseFragment<FrElitePlusUpgradeGiftBinding>() {
    private var adapter: UpgradeGiftRightAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): FRElitePlusUpgradeGift {
            val args = Bundle()
            val fragment = FRElitePlusUpgradeGift()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.title = getStrings(R.string.ElitePlusGiftUpgradeTitle)
        return toolbarProperties
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_elite_plus_upgrade_gift
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendUpgradeGiftRequest()
    }

    private fun sendUpgradeGiftRequest() {
        enqueue(GetUpgradeCoupons())
    }

    private fun showNoTransactionLayout() {
        binding.frElitePlusUpgradeGiftLlWarning.visibility = View.VISIBLE
        binding.frElitePlusUpgradeGiftRvList.visibility = View.GONE
    }

    /**
     * Creates a new layout manager and adapter on each call, so a repeated response replaces the
     * list instead of appending to it. setHasFixedSize tells the RecyclerView that adapter changes
     * will not change its size.
     */
    private fun setUpgradeListAdapter(list: ArrayList<THYCouponInfo>?) {
        binding.frElitePlusUpgradeGiftRvList.layoutManager = LinearLayoutManager(context)
        binding.frElitePlusUpgradeGiftRvList.setHasFixedSize(true)
        adapter = UpgradeGiftRightAdapter(requireContext(), list)
        binding.frElitePlusUpgradeGiftRvList.adapter = adapter
    }

    @Subscribe
    fun onResponse(response: GetUpgradeCouponsResponse?) {
        // A null response, a null resultInfo, a null coupon list and an empty coupon list all lead
        // to the warning layout.
        if (!CollectionUtil.isNullOrEmpty(response?.resultInfo?.couponList)) {
            setUpgradeListAdapter(response?.resultInfo?.couponList)
        } else {
            showNoTransactionLayout()
        }
    }

    @Subscribe
    fun onError(error: ErrorModel?) {
        // Shows the error's statusDesc in an info dialog. If the error or its statusDesc is null,
        // a null message is passed on.
        DialogUtils.showInfoDialog(context, error?.statusDesc, null)
    }


}
