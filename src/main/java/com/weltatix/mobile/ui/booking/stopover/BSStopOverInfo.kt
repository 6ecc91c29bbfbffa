/*
 * Shows a bottom sheet about stop overs. The binding is inflated and set as content when the sheet
 * is built. onCreate then rounds the card's top corners, loads a banner image by key and wires the
 * info text to openWebUrl and the close button to dismiss. openWebUrl looks up the
 * "StopOverStandAlone" web url entry and, when its url is non-empty, has the passed activity show
 * an FRWebPage fragment for it.
 */
package com.weltatix.mobile.ui.booking.stopover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.BsStopOverInfoBinding
import com.weltatix.mobile.dialog.BSBaseForVB
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.MaterialCardViewUtil
import com.weltatix.mobile.util.Strings

class BSStopOverInfo(context: Context, var baseActivity: BaseActivity?) : BSBaseForVB(context),
    View.OnClickListener {

    private val binding: BsStopOverInfoBinding = BsStopOverInfoBinding.inflate(LayoutInflater.from(context))

    /**
     * Content is set at construction, so the binding's views are already attached when onCreate
     * wires their listeners and loads the banner.
     */
    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cornerRadius = context.resources.getDimension(R.dimen.unit32)
        MaterialCardViewUtil.setRoundingTopCorners(binding.bsStopOverCvContainer, cornerRadius)

        binding.bsStopOverTvInfo.setOnClickListener {
            openWebUrl()
        }

        binding.bsStopOverBtnClose.setOnClickListener {
            dismiss()
        }

        ImageUrlUtil.loadImageIntoView(context, "BANNER_STOPOVER_BOTTOM_SHEET", binding.bsStopOverIvStopOver)
    }

    fun openWebUrl(){
        THYAppData.getInstance().getWebUrl("StopOverStandAlone")?.let {
            if(it != null && !it.url.isNullOrEmpty())
                baseActivity!!.showFragment(FRWebPage.newInstance(Strings.getString(R.string.StopOver), it.url, true, BSStopOverInfo::class.java.name, "StopOverStandAlone"))
        }
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
}
