/*
 * Sample activity on NewBaseActivity that supplies the layout id, opts into data binding and
 * receives the inflated binding through binding(). onCreate then attaches a view model, the
 * lifecycle owner, an IFE pager adapter and tab titles. binding() has to have run by the time
 * super.onCreate returns, because the getter throws on null.
 */
package com.weltatix.mobile.application

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.IFEPagerAdapter
import com.weltatix.mobile.databinding.AcIfeBinding

class SampleActivityUsageForNewBase : NewBaseActivity() {
    private var _binding: AcIfeBinding? = null
    private val binding: AcIfeBinding get() = _binding!!

    private lateinit var viewModel: SampleActivityViewMode

    override fun getLayoutResId(): Int {
        return R.layout.ac_ife
    }

    override fun bindingEnable(): Boolean {
        return true
    }

    override fun binding(binding: ViewDataBinding) {
        _binding = binding as AcIfeBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[SampleActivityViewMode::class.java]

        binding.viewModel = viewModel
        // Data binding needs a lifecycle owner before LiveData-backed expressions in the layout
        // can refresh.
        binding.lifecycleOwner = this

        binding.viewPager.adapter = createCardAdapter()
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            when(position) {
                0 -> {
                    tab.text = getStrings(R.string.IFEInstallAppPageHeader)
                }

                else -> {
                    tab.text = getStrings(R.string.IFEConnectWifiPageHeader)
                }
            }
        }.attach()


    }

    private fun createCardAdapter(): IFEPagerAdapter {
        return IFEPagerAdapter(this)
    }
}
