/*
 * Shows a dismissible detail dialog: the binding is inflated and set as content when the object is
 * constructed, and onCreate only attaches the close handler, which dismisses the dialog.
 */
package com.weltatix.mobile.ui.offers.promotion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.weltatix.mobile.databinding.BsUnsubscribeDetailBinding
import com.weltatix.mobile.dialog.BSCommonBase

class BSUnsubscribeDetail(context: Context) : BSCommonBase(context) {
    private lateinit var binding: BsUnsubscribeDetailBinding

    init {
        // Inflated in init rather than in onCreate, so the views exist as soon as the dialog
        // object is built.
        binding = BsUnsubscribeDetailBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionView()
    }

    private fun setActionView() {
        binding.bsUnsubscribeDetailLlClose.setOnClickListener{
            dismiss()
        }
    }
}
