/*
 * Bottom sheet that lists ancillary items under a title. The binding is inflated at construction,
 * and onCreate sets up the list height, adapter, title and touch handling in that order. The list
 * is built from ancillaries, so the sheet must be made with the three-argument constructor or have
 * ancillaries set before it is shown.
 */
package com.weltatix.mobile.ui.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.AncillaryDetailAdapterNew
import com.weltatix.mobile.adapter.recycler.viewholder.ancillary.BaseAncillaryVH
import com.weltatix.mobile.databinding.BsAncillaryDetailBinding
import com.weltatix.mobile.dialog.BSBase
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil

class BSAncillaryDetailCip(context: Context) : BSBase(context, false) {

    /**
     * Inflated as soon as the sheet is constructed, so the helper methods can reach its views at
     * any time.
     */
    private val binding: BsAncillaryDetailBinding? = BsAncillaryDetailBinding.inflate(LayoutInflater.from(context))

    var title: String? = null
    var ancillaries: ArrayList<out BaseAncillaryViewModel>? = null

    constructor(
        context: Context,
        ancillaries: ArrayList<out BaseAncillaryViewModel>,
        title: String
    ) : this(
        context
    ) {
        this.title = title
        this.ancillaries = ancillaries
    }

    override fun getLayoutId(): Int {
        return R.layout.bs_ancillary_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
        setOnShowListener { dialogInterface: DialogInterface? ->
            setDialogExpanded(dialogInterface)
        }

        // The height is set before the adapter so the list is sized before items are bound.
        setHeightForRecyclerView()
        RecyclerAdapterUtil.setAdapter(
            binding?.bsAncillaryDetailRvItems,
            AncillaryDetailAdapterNew<BaseAncillaryViewModel, BaseAncillaryVH<BaseAncillaryViewModel>>(ancillaries!!),
            null,
            null,
            false,
            false
        )
        binding?.bsAncillaryDetailTvTitle?.text = title

        binding?.bsAncillaryDetailRvItems?.let {
            interruptTouchEventForRecyclerView(it)
        }
    }

    /**
     * Close tap wired through a ButterKnife annotation.
     */
    @OnClick(R.id.bsAncillaryDetail_ivClose)
    fun onClickClose() {
        dismiss()
    }

    fun setHeightForRecyclerView() {
        binding?.bsAncillaryDetailRvItems?.layoutParams?.height = calculateHeightForItems()
    }

    /**
     * Example: a 2000px screen gives a 0.9 share of 1800px; with a 100px title the list gets
     * 1700px. If the title has not been measured yet, its height reads 0.
     */
    fun calculateHeightForItems(): Int {
        val height = (DeviceUtil.getDeviceScreenHeightByPercentage(context, 0.9f))
        return height - binding?.bsAncillaryDetailTvTitle!!.height
    }

    fun interruptTouchEventForRecyclerView(recyclerView: RecyclerView){
        recyclerView.setOnTouchListener { v: View, event: MotionEvent? ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            // Consumes the event after passing it to the list's own touch handling.
            true
        }
    }
}
