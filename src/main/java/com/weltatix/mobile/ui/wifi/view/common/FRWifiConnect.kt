/*
 * A page whose connect button shows the host activity's loading indicator and asks ACWifi to
 * reconnect to Wi-Fi.
 */
package com.weltatix.mobile.ui.wifi.view.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrWifiConnectBinding
import com.weltatix.mobile.ui.wifi.view.ACWifi

class FRWifiConnect : BindableBaseFragment<FrWifiConnectBinding>() {

    companion object {
        
        fun newInstance(): FRWifiConnect {
            return FRWifiConnect()
        }
    }

    override fun getLayoutId() = R.layout.fr_wifi_connect

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding.frWifiConnectBtnConnect.setOnClickListener {
            // The work is posted to the main looper, so it runs after the click callback returns.
            // Each `as?` cast yields null for a host of another type, and that step is then
            // skipped.
            Handler(Looper.getMainLooper()).post {
                (activity as? BaseActivity)?.showLoading()
                (activity as? ACWifi)?.reconnectWifi()
            }

        }
    }

}
