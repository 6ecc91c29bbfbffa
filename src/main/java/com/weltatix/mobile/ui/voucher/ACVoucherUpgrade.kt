/*
 * Hosts the voucher upgrade screen. It is an activity with a white toolbar that shows
 * FRVoucherUpgrade, without a back-stack entry, only the first time it is created.
 */
package com.weltatix.mobile.ui.voucher

import android.os.Bundle

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACVoucherUpgrade : BaseActivity() {
    // region Common methods

    override fun getContentLayoutId(): Int {
        return R.layout.ac_voucher_upgrade
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.WHITE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the activity is recreated, the fragment manager restores the earlier fragment
        // itself, so showing another one here would put a duplicate on top of it.
        if (savedInstanceState != null) {
            return
        }
        showFragment(
            FragmentFactory.Builder(FRVoucherUpgrade.newInstance())
                .addToBackStack(false)
                .build()
        )
    }


}
