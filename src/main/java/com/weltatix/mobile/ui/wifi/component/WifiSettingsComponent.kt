/*
 * A compound view that shows a line of text with an underlined, blue, clickable part and opens the
 * system Wi-Fi settings when that part is tapped. The view itself is the click listener handed to
 * SpannableTextUtil, so taps on the span come back through onSpannableTextClickListener.
 */
package com.weltatix.mobile.ui.wifi.component

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.WidgetWifiSettingsBinding
import com.weltatix.mobile.util.SpannableTextUtil

class WifiSettingsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), SpannableTextUtil.OnSpannableTextClickListener {

    private var binding: WidgetWifiSettingsBinding? = null

    init {
        // Inflated without a parent, so the root's own layout attributes are not applied and
        // addView gives it default RelativeLayout parameters.
        binding = WidgetWifiSettingsBinding.inflate(LayoutInflater.from(context))
        this.addView(binding?.root)
        initView()
    }

    private fun initView() {
        // The layout preview stops here, so it shows plain text without the styled link.
        if (isInEditMode) return
        binding?.frWifiAuthRequiredTvWifiSettings?.apply {
            text = SpannableTextUtil.getSpannableString(
                this@WifiSettingsComponent,
                R.string.WifiSettingsForward,
                R.string.WifiSettingsForwardUnderlined,
                R.color.blue_text
            )
            isClickable = true
            // LinkMovementMethod is what passes taps to the clickable span. Without it the text
            // would not react.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The url and position arguments are not used. On API 29 and above a settings panel opens over
     * the app. Older versions open the full Wi-Fi settings screen.
     */
    override fun onSpannableTextClickListener(url: String?, position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
            context.startActivity(panelIntent)
        } else {
            //noinspection deprecation
            context.startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
        }
    }
}
