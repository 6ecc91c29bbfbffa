/*
 * Base dialog that inflates a data binding from the subclass's layoutId in onCreate and sets its
 * root as the content. binding is valid only between onCreate and a dismiss made while showing,
 * and reading it afterwards throws.
 */
package com.weltatix.mobile.application

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.dialog.BSBaseForVB

abstract class BindableBSBase<VB : ViewDataBinding>(context: Context) : BSBaseForVB(context) {
    abstract val layoutId: Int

    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        setContentView(binding.root)
    }

    override fun dismiss() {
        if(isShowing) {
            _binding = null
        }

        super.dismiss()
    }
}
