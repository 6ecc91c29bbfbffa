/*
 * Bottom sheet that shows a fixed title and message given at construction. Its close icon and its
 * close button both just dismiss it.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.view.LayoutInflater

import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsWarningBinding
import com.weltatix.mobile.dialog.BSCommonBase

class BSWarning(
    val fragmentRef: BaseFragment,
    val title: String,
    val content: String
): BSCommonBase(fragmentRef) {

    private lateinit var binding: BsWarningBinding

    init {
        binding = BsWarningBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The expanded state is applied once the sheet is shown, unlike the meal sheet, which
        // applies it directly in onCreate.
        setOnShowListener {
            setDialogExpanded(it)
        }
        setUI()
        setOnClickListeners()
    }

    private fun setUI(): BsWarningBinding {
        return binding.apply {
            bsWarningTvTitle.text = title
            bsWarningTvContent.text = content
        }
    }

    private fun setOnClickListeners() {
        binding.apply {
            bsWarningIvClose.setOnClickListener {
                dismiss()
            }

            bsWarningBtnClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
