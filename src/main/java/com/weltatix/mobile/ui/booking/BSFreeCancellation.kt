package com.weltatix.mobile.ui.booking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.weltatix.mobile.databinding.BsFreeCancellationBinding
import com.weltatix.mobile.dialog.BSCommonBase

/**
 * Information sheet about free cancellation, opened from the availability info icon. The texts
 * come from its layout; the close button dismisses it.
 */
class BSFreeCancellation(context: Context) : BSCommonBase(context) {

    private val binding = BsFreeCancellationBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
