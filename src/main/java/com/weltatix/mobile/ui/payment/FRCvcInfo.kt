/*
 * A dialog that shows an image explaining the CVC, loaded from the web URL that app data keeps
 * under "CvcInfoUrl". If that entry is missing and the fragment has a context, a technical-error
 * message is shown and the dialog closes. It uses a white toolbar with the CVC info title, and
 * back press dismisses it.
 */
package com.weltatix.mobile.ui.payment

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.DgCvcInfoBinding
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRCvcInfo : BindableBaseDialogFragment<DgCvcInfoBinding>() {

    companion object {

        fun newInstance(): FRCvcInfo =
            FRCvcInfo()
    }

    override fun onDialogViewCreated() {
        setUi()
    }

    private fun setUi() {
        val webUrl = THYAppData.getInstance().getWebUrl("CvcInfoUrl")
        // The error path runs only while attached to a context; the return stops the image load
        // after dismiss.
        if (webUrl == null && context != null) {
            DialogUtils.showMessageDialog(
                activity,
                Strings.getString(R.string.TechnicalErrorWarning)
            )
            dismiss()
            return
        }

        // If the entry exists but its url is null, nothing is loaded and the dialog stays open
        // with an empty image view.
        webUrl?.let { webUrl ->
            webUrl.url?.let { url ->
                ImageUrlUtil.loadImageIntoView(
                    context,
                    binding.dgCvcInfoIvCvcInfo,
                    url
                )
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = Strings.getString(R.string.CvcInfoTitle)
            color = ToolbarProperties.ToolbarColor.WHITE
        }
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun getCustomLayoutId(): Int = R.layout.dg_cvc_info
}
