/*
 * Hosts the digital card screen. On creation it shows one FRDigitalCard, kept off the back stack,
 * under a white toolbar. Any airport list response that arrives over the Otto bus is passed to
 * setAirports.
 */
package com.weltatix.mobile.ui.digitalcard

import android.os.Bundle
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.network.responses.GetAllAirportResponse
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACDigitalCard : BaseActivity() {

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.WHITE
        return toolbarProperties
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(FragmentFactory.Builder(FRDigitalCard.newInstance()).addToBackStack(false).build())
    }

    @Subscribe
    fun onResponse(response: GetAllAirportResponse) {
        setAirports(response)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.ac_digital_card
    }
}
