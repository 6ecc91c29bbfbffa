/*
 * A bottom sheet that lists the given IrrEmdInfoModel items in a RecyclerView and offers one
 * Continue button. The layout is inflated and set in init, so onCreate only has to attach the
 * adapter and the click handler to views that already exist.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.LayoutInflater

import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsEmdInfoBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel
import com.weltatix.mobile.util.RecyclerViewUtil

class BSEmdInfo(private val fragmentRef: BaseFragment, private val list: ArrayList<IrrEmdInfoModel>, private val positiveButtonClickListener: (() -> Unit)? = null) :
    BSCommonBase(fragmentRef) {

    private var binding: BsEmdInfoBinding

    init {
        binding = BsEmdInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        val adapter: IrrEmdInfoListAdapter = IrrEmdInfoListAdapter(list)

        binding.bsEmdInfoRvEmds.layoutManager = RecyclerViewUtil.getLayoutManager(context)
        binding.bsEmdInfoRvEmds.adapter = adapter
        binding.bsEmdInfoBtnContinue.setOnClickListener {
            // The optional callback runs before dismiss, while the sheet is still showing; with no
            // callback the button only closes the sheet.
            this.positiveButtonClickListener?.let { it1 -> it1() }
            dismiss()
        }
    }
}
