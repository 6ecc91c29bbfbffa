/*
 * Shows a three-page swipeable onboarding carousel and then opens the companion module. onCreate
 * creates the view model before loadData fills its list. loadData runs before initViewPager
 * because the adapter and the page indicator are both sized from that same list. A scroll callback
 * switches the Next/Start label and the Skip and Back visibility. The Back, Next and Skip click
 * handlers either move the pager or leave through navigateCompanionHome.
 */
package com.weltatix.mobile.ui.ife

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.weltatix.companion.CompanionAppModule
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.CompanionOnboardingPagerAdapter
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.ui.ife.utils.CompanionOnboardingModel
import com.weltatix.mobile.ui.ife.viewmodel.ACCompanionOnboardingViewModel
import com.weltatix.mobile.ui.ife.viewmodel.ACCompanionOnboardingViewModelFactory
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.logger.RemoteLogger
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2

class ACCompanionOnboarding : BaseActivity() {
    lateinit var viewModel: ACCompanionOnboardingViewModel
    private var companionOnboardingPagerAdapter: CompanionOnboardingPagerAdapter? = null

    override fun getContentLayoutId(): Int {
        return R.layout.ac_companion_onboarding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from ViewModelProvider, so its list outlives configuration changes
        // such as rotation.
        viewModel =
            ViewModelProvider(this, ACCompanionOnboardingViewModelFactory())[ACCompanionOnboardingViewModel::class.java]
        toolbar.visibility = View.GONE
        loadData()
        initViewPager()
        handleClickListeners()
    }

    private fun navigateCompanionHome() {
        // Marks onboarding as seen on the shared module flag before starting the module, then
        // finishes this activity so it is removed from the back stack.
        CompanionAppModule.IS_ONBOARDING_SEEN = true
        CompanionAppModule.startAppModule(this)
        this.finish()
    }

    private fun loadData() {
        // Clearing first matters because the list survives activity recreation; without it a
        // rotated screen would append three more pages and show six.
        viewModel.list.clear()
        viewModel.list.add(
            CompanionOnboardingModel(
                R.drawable.companion_onboarding_first_img,
                Strings.getString(R.string.CompanionOnboardingWelcomeTitle),
                Strings.getString(R.string.CompanionOnboardingWelcomeDescription)
            )
        )

        viewModel.list.add(
            CompanionOnboardingModel(
                R.drawable.companion_onboarding_second_img,
                Strings.getString(R.string.CompanionOnboardingIntroductionTitle),
                Strings.getString(R.string.CompanionOnboardingIntroductionDescription)
            )
        )
        viewModel.list.add(
            CompanionOnboardingModel(
                R.drawable.companion_onboarding_third_img,
                Strings.getString(R.string.CompanionOnboardingConnectTitle),
                Strings.getString(R.string.CompanionOnboardingConnectDescription)
            )
        )

        // Only the starting captions are set here; the scroll callback in initViewPager later
        // switches the Next caption to Start on the last page.
        val ttSkip: TTextView = findViewById(R.id.acCompanionOnboardingTop_ttSkip)
        ttSkip.text = Strings.getString(R.string.CompanionOnboardingSkipButton)
        val ttNext: TTextView = findViewById(R.id.acCompanionOnboarding_ttNext)
        ttNext.text = Strings.getString(R.string.CompanionOnboardingNextButton)
    }

    private fun initViewPager() {
        val pager: ViewPager2 = findViewById(R.id.acCompanionOnboarding_viewPager)
        val skip: TTextView = findViewById(R.id.acCompanionOnboardingTop_ttSkip)
        val back: LinearLayout = findViewById(R.id.acCompanionOnboarding_llBack)
        val indicator: CirclePageIndicatorViewPager2 = findViewById(R.id.acCompanionOnBoarding_indicator)
        val next: TTextView = findViewById(R.id.acCompanionOnboarding_ttNext)


        // The adapter reads the view model's list, so the page count is that list's size, three
        // after loadData.
        companionOnboardingPagerAdapter = CompanionOnboardingPagerAdapter(viewModel.list)
        pager.adapter = companionOnboardingPagerAdapter
        pager.isUserInputEnabled = true
        indicator.visibility = View.VISIBLE
        // The indicator gets its count from the same list, so its dots match the adapter's pages.
        indicator.setViewPager(pager, -1, viewModel.list.size)

        indicator.setOnPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // This runs on every scroll event and checks currentItem, not the position
                // argument. When currentItem + 1 equals itemCount (index 2 of 3), Next reads Start
                // and Skip is hidden. A null adapter counts as not being on the last page.
                if (companionOnboardingPagerAdapter == null || pager.currentItem + 1 != companionOnboardingPagerAdapter!!.itemCount) {
                    next.text = Strings.getString(R.string.CompanionOnboardingNextButton)
                    skip.visibility = View.VISIBLE
                } else {
                    next.text = Strings.getString(R.string.CompanionOnboardingStartButton)
                    skip.visibility = View.INVISIBLE
                }

                // Back is invisible on page 0, and invisible views take no clicks, so Back cannot
                // be pressed there.
                if (pager.currentItem == 0) {
                    back.visibility = View.INVISIBLE
                } else {
                    back.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun handleClickListeners() {
        this.findViewById<LinearLayout>(R.id.acCompanionOnboarding_llBack).setOnClickListener {
            backNavigation()
        }

        this.findViewById<LinearLayout>(R.id.acCompanionOnboarding_llNext).setOnClickListener {
            viewPagerSelectNextItem()
        }

        this.findViewById<LinearLayout>(R.id.acCompanionOnboarding_llBack).setOnClickListener {
            backNavigation()
        }

        this.findViewById<TTextView>(R.id.acCompanionOnboardingTop_ttSkip).setOnClickListener {
            navigateCompanionHome()
        }
    }


    private fun backNavigation() {
        val pager: ViewPager2 = findViewById(R.id.acCompanionOnboarding_viewPager)
        // Steps one page left by index, for example from page 2 to page 1.
        viewPagerSetCurrentItem(pager.currentItem - 1)
    }

    private fun viewPagerSelectNextItem() {
        val pager: ViewPager2 = findViewById(R.id.acCompanionOnboarding_viewPager)

        // On the last page Next acts as Start and leaves onboarding; otherwise it advances one
        // page, for example from index 0 to 1 of 3.
        if (companionOnboardingPagerAdapter != null && pager.currentItem + 1 == companionOnboardingPagerAdapter!!.itemCount) {
            navigateCompanionHome()
        } else {
            viewPagerSetCurrentItem(pager.currentItem + 1)
        }
    }

    private fun viewPagerSetCurrentItem(item: Int) {
        // Any fake drag still in progress is ended before the page is set programmatically.
        fakeDraggingControl()
        val pager: ViewPager2 = findViewById(R.id.acCompanionOnboarding_viewPager)
        pager.currentItem = item
    }

    private fun fakeDraggingControl() {
        try {
            val pager: ViewPager2 = findViewById(R.id.acCompanionOnboarding_viewPager)
            if (pager.isFakeDragging) {
                pager.endFakeDrag()
            }
        } catch (e: Exception) {
            // Failures are only logged remotely with the class name and the message, so
            // viewPagerSetCurrentItem still goes on to change the page.
            RemoteLogger.addLog("${ACCompanionOnboarding::class.simpleName} ${e.message}")
        }
    }

}
