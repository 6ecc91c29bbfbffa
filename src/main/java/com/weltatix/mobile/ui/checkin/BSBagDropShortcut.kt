/*
 * Shows a bottom sheet that pages through three bag drop shortcut steps, each built from a raw
 * resource plus a title and a description string, with a page indicator and a close button. The
 * layout is inflated in the initializer. onCreate then fills the list, hands it to the pager
 * adapter and the indicator, wires the close button and sizes the root to a share of the screen
 * height. loadData must run before initViewPager, since the adapter and the indicator take the
 * list as it stands at that moment.
 */
package com.weltatix.mobile.ui.checkin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.BagDropShortcutPagerAdapter
import com.weltatix.mobile.databinding.BsBagDropShortcutBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.responses.model.BagDropShortcutInfo
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.extensions.getString
import com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2

class BSBagDropShortcut(context: Context) :
    BSCommonBase(context) {
    private lateinit var binding: BsBagDropShortcutBinding
    private var bagDropShortcutPagerAdapter: BagDropShortcutPagerAdapter? = null
    /**
     * Starts empty and is replaced, not filled, by loadData; the adapter keeps whichever list
     * instance it was given.
     */
    private var shortcutInfoList = ArrayList<BagDropShortcutInfo>()

    init {
        binding = BsBagDropShortcutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: initViewPager reads shortcutInfoList, so calling it before loadData
        // would give the adapter the empty initial list and the indicator a count of zero.
        loadData()
        initViewPager()
        handleClickListeners()
        setHeightForBottomSheet()
    }

    private fun handleClickListeners() {
        binding.bsBagDropShortcutBtnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initViewPager() {
        bagDropShortcutPagerAdapter = BagDropShortcutPagerAdapter(
            shortcutInfoList
        )
        with(binding) {
            bsBagDropShortcutViewPager.adapter = bagDropShortcutPagerAdapter
            bsBagDropShortcutViewPager.isUserInputEnabled = true
            bsBagDropShortcutViewPager.visibility = View.VISIBLE
            bsBagDropShortcutIndicator.setViewPager(
                bsBagDropShortcutViewPager,
                -1,
                shortcutInfoList.size
            )
            bsBagDropShortcutIndicator.setOnPageChangeListener(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
        }
    }

    private fun setHeightForBottomSheet() {
        // Sets the root height to 85 percent of the screen height as computed by DeviceUtil, so
        // the sheet opens at that size whatever the page content is.
        binding.bsBagDropShortcutClRoot.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(context, 0.85f)
    }

    private fun loadData() {
        shortcutInfoList = arrayListOf(
            BagDropShortcutInfo(
                R.raw.bag_drop_shortcut_1,
                R.string.BagDropShortcutTitle1.getString(),
                R.string.BagDropShortcutInfo1.getString()
            ),
            BagDropShortcutInfo(
                R.raw.bag_drop_shortcut_2,
                R.string.BagDropShortcutTitle2.getString(),
                R.string.BagDropShortcutInfo2.getString()
            ),
            BagDropShortcutInfo(
                R.raw.bag_drop_shortcut_3,
                R.string.BagDropShortcutTitle3.getString(),
                R.string.BagDropShortcutInfo3.getString()
            )
        )
    }
}
