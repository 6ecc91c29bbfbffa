/*
 * Base fragment that inflates layoutId with data binding, binds ButterKnife views to its root and
 * registers with BusProvider, all in onCreateView. binding is cleared in onDestroyView, so reading
 * it outside that window throws.
 */
package com.weltatix.mobile.application

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import butterknife.ButterKnife
import com.weltatix.mobile.util.logger.L

abstract class BindableBaseFragment<VB : ViewDataBinding> : BaseFragment() {
    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    @SuppressLint("MissingSuperCall")
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, layoutId, group, false)

        // The flag is reset on every view creation, since a fragment can build a new view after
        // onDestroyView.
        isViewDestroyed = false

        try {
            // ButterKnife failures are logged and swallowed so view creation continues.
            ButterKnife.bind(this, binding.root)
        } catch (e: Exception) {
            L.e(e.message)
        }
        BusProvider.register(this)
        L.i("onCreateView: ${this::class.java.simpleName}")
        return binding.root
    }

    final override fun isBindingEnable(): Boolean  = true

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    final override fun onBindFragment(binding: ViewDataBinding) {
        // not used
    }
}
