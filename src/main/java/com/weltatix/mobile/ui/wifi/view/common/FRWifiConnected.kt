/*
 * A page whose disconnect button shows the host activity's loading indicator and asks ACWifi to
 * drop the Wi-Fi connection.
 */
package com.weltatix.mobile.ui.wifi.view.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrWifiConnectedBinding
import com.weltatix.mobile.ui.wifi.view.ACWifi

class FRWifiConnected : BindableBaseFragment<FrWifiConnectedBinding>() {

    companion object {

        fun newInstance(): FRWifiConnected {
            return FRWifiConnected()
        }
    }

    override fun getLayoutId() = R.layout.fr_wifi_connected

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding.frWifiConnectedDisconnectBtnDisconnect.setOnClickListener {
            // Loading is shown before disconnectWifi runs. The two casts are independent, so a
            // host that is a BaseActivity but not an ACWifi shows loading while nothing
            // disconnects.
            Handler(Looper.getMainLooper()).post {
                (activity as? BaseActivity)?.showLoading()
                (activity as? ACWifi)?.disconnectWifi()
            }
        }
    }

}
