/*
 * Shows a tabbed profile screen, with a ViewPager of child fragments linked to a TabLayout whose
 * tabs use custom views from the adapter. onViewCreated builds the view model from the profile
 * page data, stores the biometrics flag and fills the pager. It then picks the starting tab from
 * the missing-info code, then the biometrics flag, then student validation, so a later match
 * overrides an earlier one. The view model holds the biometrics flag, which back navigation
 * checks, and the Star Alliance child, which receives bus responses. Two app-wide flags add or
 * drop tabs, so tab positions shift.
 */
package com.weltatix.mobile.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.MyInfoPagerAdapter
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrProfileMyinfoBinding
import com.weltatix.mobile.network.responses.GetBiometricsDeeplinkResponse
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.profile.viewmodel.FRMyInfoViewModel
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import com.weltatix.mobile.widget.TTextView

class FRMyInfo : BaseFragment() {

    private lateinit var binding: FrProfileMyinfoBinding
    var adapter: MyInfoPagerAdapter? = null
    lateinit var viewModel: FRMyInfoViewModel

    companion object {
        fun newInstance(): FRMyInfo {
            val args = Bundle()

            val fragment = FRMyInfo()
            fragment.arguments = args
            return fragment
        }

        /**
         * The "StudentValidateProfile" flag is not read directly; the arguments are passed to
         * MilesAndSmilesUtil.isStudentValidate when building the passenger-type tab and when
         * preselecting tab 2.
         */
        fun newInstanceForStudentValidation(): FRMyInfo {
            val args = Bundle()

            val fragment = FRMyInfo()
            args.putBoolean("StudentValidateProfile", true)
            fragment.arguments = args
            return fragment
        }

        /**
         * The "toBiometrics" flag is copied into the view model. It then chooses the starting tab,
         * the Star Alliance fragment variant and the back behaviour.
         */
        fun newBiometricsInstance(): FRMyInfo {
            val args = Bundle()
            args.putBoolean("toBiometrics", true)
            val fragment = FRMyInfo()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrProfileMyinfoBinding
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_profile_myinfo
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setTitle(getStrings(R.string.MyInfo))
            setActionType(ToolbarProperties.ActionType.CANCEL)
            setUseToolbarElevation(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getPageData must return a PageDataProfile or the cast throws; the same object then seeds
        // the view model factory.
        setPageData(getPageData() as PageDataProfile)
        viewModel = ViewModelProvider(this, FRMyInfoViewModel.FRMyInfoViewModelFactory(pageData as PageDataProfile)).get(
            FRMyInfoViewModel::class.java
        )

        // A missing key or a false value both leave toBiometrics false.
        if (arguments?.containsKey("toBiometrics") == true) {
            viewModel.toBiometrics = arguments?.getBoolean("toBiometrics", false) ?: false
        } else {
            viewModel.toBiometrics = false
        }

        // The pager is filled before setupWithViewPager, which creates one tab per adapter page.
        // Custom tab views are attached only after that, in setTabLayoutItems.
        setupViewPager(binding.frMyInfoVpTabContent)
        binding.frMyInfoTlMyInfos.setupWithViewPager(binding.frMyInfoVpTabContent)

        binding.frMyInfoTlMyInfos.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // This relies on the custom view that setTabLayoutItems attached, found by
                // tablayout_tv.
                val tablayoutTv = tab.customView?.findViewById<View>(R.id.tablayout_tv) as TTextView
                tablayoutTv.setTextColor(R.color.blue.asColor(requireContext()))
                binding.frMyInfoVpTabContent.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tablayoutTv = tab.customView?.findViewById<View>(R.id.tablayout_tv) as TTextView
                tablayoutTv.setTextColor(R.color.gray_dark.asColor(requireContext()))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        setTabLayoutItems(binding.frMyInfoTlMyInfos)

        val pageData = viewModel.pageData

        // Consume the pending missing-info request
        if (pageData?.getMissingInfo() == 1003) {
            // Code 1003 is reset to 0 so it is handled only once, and the pager jumps to index 3,
            // the interests tab. Code 1004 is only cleared.
            viewModel.pageData?.setMissingInfo(0)
            binding.frMyInfoVpTabContent.currentItem = 3
        } else if (pageData?.getMissingInfo() == 1004) {
            viewModel.pageData?.setMissingInfo(0)
        }
        if (viewModel.toBiometrics) {
            // Tab order with both flags on is personal 0, name 1, passenger type 2, interests 3,
            // devices 4, password 5, APIs 6, Star Alliance 7. Without the devices tab, Star
            // Alliance moves to index 6.
            binding.frMyInfoVpTabContent.currentItem = if (THYApp.getInstance().memberDeviceActive) 7 else 6
        }
        // Student validation is applied last, so tab 2 wins over any earlier selection.
        val studentValidate = MilesAndSmilesUtil.isStudentValidate(arguments)
        if (studentValidate) {
            // Index 2 is the passenger-type tab in every tab layout that setupViewPager can build.
            val presetTab = binding.frMyInfoTlMyInfos.getTabAt(2)
            presetTab?.select()
        }
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        adapter = MyInfoPagerAdapter(childFragmentManager, activity, binding.frMyInfoTlMyInfos)

        adapter?.addFrag(
            FrPersonal.newInstance(FRMyInfo::class.java.simpleName),
            getStrings(R.string.Personal)
        )
        adapter?.addFrag(FRIdPass.newInstance(), getStrings(R.string.NameSurnameTitle))
        val studentValidate = MilesAndSmilesUtil.isStudentValidate(arguments)
        adapter?.addFrag(FRPassengerType.newInstance(studentValidate), getStrings(R.string.PassengerTypeTitle))
        adapter?.addFrag(FrInterest.newInstance(), getStrings(R.string.Interests))


        // The optional devices tab pushes every later tab one index to the right.
        val memberDeviceActive = THYApp.getInstance().memberDeviceActive
        if (memberDeviceActive) {
            adapter?.addFrag(
                FRNotificationSavedDevices.newInstance(),
                getStrings(R.string.NotificationDeviceTitle)
            )
        }
        adapter?.addFrag(FRPassword.newInstance(), getStrings(R.string.Password))
        adapter?.addFrag(FrApis.newInstance(), getStrings(R.string.Apis))

        val starAllianceBiometricsActive = THYApp.getInstance().starAllianceBiometricsActive
        if (starAllianceBiometricsActive) {
            // The fragment is stored in the view model so onResponse can forward bus events to it.
            viewModel.frStarAlliance = when (viewModel.toBiometrics) {
                    true -> FRStarAlliance.newBiometricsInstance()
                    false -> FRStarAlliance()
                }

            adapter?.addFrag(
                viewModel.frStarAlliance!!,
                getStrings(R.string.BiometricsPageTitle)
            )
        }
        adapter?.addFrag(FRDeleteAccount.newInstance(), getStrings(R.string.Account))

        // The offscreen limit equals the page count, so every child fragment stays alive. That is
        // 9 pages with both flags on and 7 with both off.
        viewPager?.offscreenPageLimit = adapter?.count ?: 0
        viewPager?.adapter = adapter
    }

    private fun setTabLayoutItems(tabLayout: TabLayout?) {
        val tabCount = tabLayout?.tabCount ?: 0
        for (i in 0 until tabCount) {

            // This replaces each default tab view with the adapter's view for the same index.
            tabLayout?.getTabAt(i)?.customView = adapter?.getTabView(i)
        }
    }

    /**
     * Otto delivers posted GetBiometricsDeeplinkResponse events here. A null response is ignored,
     * and nothing is forwarded when no Star Alliance tab was created.
     */
    @Subscribe
    fun onResponse(response: GetBiometricsDeeplinkResponse?) {
        response?.let {
            viewModel.frStarAlliance?.onResponse(response)
        }
    }

    override fun onBackPressed() {
        if (viewModel.toBiometrics) {
            // When opened for biometrics, back goes to MainActivity. CLEAR_TOP with SINGLE_TOP
            // reuses an existing instance and closes the activities above it, instead of the
            // normal back step.
            val intent = Intent(baseActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }
}
