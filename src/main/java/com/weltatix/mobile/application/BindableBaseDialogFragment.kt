/*
 * Base dialog fragment that inflates customLayoutId with data binding and keeps the binding only
 * between onCreateView and onDestroyView. onCreateView hands the root to setContainer and wires an
 * optional toolbar, found by id, as the action bar. It then colours the status bar, registers the
 * started listener and sets the keyboard to start hidden and pan. isBindingEnable is fixed to true
 * and onBindingFragment is a sealed no-op, so subclasses read binding instead.
 */
package com.weltatix.mobile.application

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.TToolbar

abstract class BindableBaseDialogFragment<VB : ViewDataBinding> : BaseDialogFragment() {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    @SuppressLint("MissingSuperCall")
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, customLayoutId, group, false)

        setContainer(binding.root)

        // Toolbar setup and status bar colour failures are only logged, so the dialog still opens
        // without them.
        try {
            toolbar = binding.root.findViewById<TToolbar>(R.id.frBase_toolbar)
            toolbar?.let { toolbar ->
                toolbar.setToolbarProperties(
                    toolbarProperties
                )
                setSupportActionBar(toolbar)
            }

            dialog?.window?.statusBarColor = toolbarProperties.color.statusBarColor
        } catch (e: Exception) {
            L.e(e.message)
        }
        setDialogStartedListener()

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return binding.root
    }

    final override fun isBindingEnable(): Boolean {
       return true
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    final override fun onBindingFragment(binding: ViewDataBinding?) {
        // not used
    }
}
