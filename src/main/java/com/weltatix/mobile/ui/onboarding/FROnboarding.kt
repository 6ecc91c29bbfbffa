/*
 * Runs a paged onboarding flow in a ViewPager2, using templates passed in the fragment arguments,
 * and ends by finishing the host activity or opening the login screen. The creation steps run in
 * order: they fill the view model, build the adapter and pager, and then wire the click handlers.
 * The adapter's template list is the shared state. Each template's templateId decides which
 * buttons fade and which top or bottom controls show, and its isBackPage flag decides whether the
 * next page offers a back control. Granting the notification permission clears that flag and moves
 * the pager forward.
 */
package com.weltatix.mobile.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.OnboardingLayoutAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrOnboardingBinding
import com.weltatix.mobile.network.responses.OnboardingTemplatesResultInfo
import com.weltatix.mobile.network.responses.model.OnboardingTemplate
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.onboarding.viewmodel.FROnboardingViewModel
import com.weltatix.mobile.ui.onboarding.viewmodel.FROnboardingViewModelFactory
import com.weltatix.mobile.util.PermissionHelper
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.logger.RemoteLogger
import kotlin.math.abs

class FROnboarding : BindableBaseFragment<FrOnboardingBinding>() {

    companion object {
        fun newInstance(onboardingTemplatesResultInfo: OnboardingTemplatesResultInfo?): FROnboarding {
            val onboardingFragment = FROnboarding()

            val bundle = Bundle()
            // The bundle is always attached, even when there is no list, so handleArguments simply
            // finds no templates in that case.
            onboardingTemplatesResultInfo?.onboardingTemplateList?.let {
                bundle.putParcelableArrayList(ONBOARDING_TEMPLATE_LIST_KEY, it)
            }

            onboardingFragment.arguments = bundle
            return onboardingFragment
        }

        private const val ONBOARDING_TEMPLATE_LIST_KEY = "ONBOARDING_TEMPLATE_LIST_KEY"
    }

    override fun getLayoutId(): Int = R.layout.fr_onboarding

    /**
     * Stays null until setupViewPager runs, so the calls that use ?. on it do nothing before the
     * view exists.
     */
    private var onboardingLayoutAdapter: OnboardingLayoutAdapter? = null

    /**
     * Assigned in onCreate, so the argument and permission handlers must not run before that.
     */
    lateinit var viewModel: FROnboardingViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before the fragment is created, which the Activity Result API
        // requires; the callback may arrive while the fragment is detached, hence the isAdded
        // checks downstream.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            handlePermissionsResult(permissions)
        }
    }

    private fun handlePermissionsResult(permissions: Map<String, Boolean>) {
        // Only POST_NOTIFICATIONS is acted on; any other permission in the result map is ignored.
        permissions.forEach { (permission, isGranted) ->
            when (permission) {
                "android.permission.POST_NOTIFICATIONS" -> handleNotificationPermissionResult(isGranted)
            }
        }
    }

    private fun handleNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // A grant clears the flag that marks the permission as needing the system settings
            // screen.
            Preferences.setBoolean(
                Preferences.Keys.PERMISSION_NOTIFICATION_OPEN_SETTINGS, false
            )
            if (isAdded) {
                when {
                    // When the view model reports a static notification page, the whole flow ends;
                    // otherwise the pager advances past the permission page.
                    viewModel.getStaticNotificationShow() -> finishActivity()
                    else -> notificationPermissionGranted()
                }
            }
        } else {
            handleNotificationPermissionDenied()
        }
    }

    private fun handleNotificationPermissionDenied() {
        // The flag is set only when the helper reports that no rationale should be shown after a
        // denial; a denial that still allows a rationale leaves the flag unchanged.
        if (isAdded && !PermissionHelper.shouldShowRequestPermissionRationale(
                requireActivity(), "android.permission.POST_NOTIFICATIONS"
            )
        ) {
            Preferences.setBoolean(
                Preferences.Keys.PERMISSION_NOTIFICATION_OPEN_SETTINGS, true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before handleArguments, because that method writes the
        // template list into it.
        viewModel = ViewModelProvider(this, FROnboardingViewModelFactory())[FROnboardingViewModel::class.java]
        handleArguments()
        viewModel.templateDataControl()
        // The current notification permission state is passed in so the view model can adjust the
        // list before it is checked and handed to the adapter.
        viewModel.updateBackPageOnboardingTemplateList(
            PermissionHelper.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS")
        )
        // With no templates there is nothing to show, so the host activity is closed at once.
        if (viewModel.onboardingTemplateList.isNullOrEmpty()) {
            finishActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built first, because handleClickListeners registers the button callback
        // on it and skips that step when it is still null.
        setupViewPager()
        handleClickListeners()
    }

    private fun handleArguments() {
        arguments?.let {
            // API 33 added the type-safe getter; older versions need the deprecated untyped one.
            val templateList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ONBOARDING_TEMPLATE_LIST_KEY, OnboardingTemplate::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList(ONBOARDING_TEMPLATE_LIST_KEY)
            }
            templateList?.let { list ->
                viewModel.setOnboardingTemplateList(list)
            }
        }
    }

    /**
     * Permission flow.
     */
    private fun notificationPermissionGranted() {
        val onboardingLayoutList = onboardingLayoutAdapter?.list
        val currentPage = binding.frOnboardingViewPager.currentItem
        onboardingLayoutList?.let { layoutList ->
            val onboardingTemplate = layoutList[currentPage]
            if (!onboardingTemplate.onboardingButtonList.isNullOrEmpty()) {
                // Only a page whose first button is ALLOW_NOTIFICATIONS is affected, so a grant on
                // any other page changes nothing.
                if (onboardingTemplate.onboardingButtonList!![0].buttonActionType == "ALLOW_NOTIFICATIONS") {
                    // Clearing isBackPage stops the next page from offering a way back to the
                    // permission page, and notifyDataSetChanged rebinds the pages so they use the
                    // new flag.
                    onboardingTemplate.isBackPage = false
                    onboardingLayoutAdapter?.notifyDataSetChanged()
                    viewPagerSelectNextItem()
                }
            }
        }
    }

    /**
     * Moves the ViewPager to the next page, or finishes the activity on the last page.
     */
    private fun viewPagerSelectNextItem() {
        val adapter = onboardingLayoutAdapter
        // With 4 pages and currentItem 3, 3 + 1 == 4, so the activity finishes. If the adapter is
        // null, the else branch still asks the pager to move forward.
        if (adapter != null && (binding.frOnboardingViewPager.currentItem + 1) == adapter.itemCount) {
            finishActivity()
        } else {
            viewPagerSetCurrentItem(binding.frOnboardingViewPager.currentItem + 1)
        }
    }

    private fun viewPagerSetCurrentItem(item: Int){
        // ViewPager2 throws if currentItem changes during a fake drag, so any drag in progress is
        // ended first.
        fakeDraggingControl()
        binding.frOnboardingViewPager.currentItem = item
    }

    private fun fakeDraggingControl() {
        try {
            if (binding.frOnboardingViewPager.isFakeDragging) {
                binding.frOnboardingViewPager.endFakeDrag()
            }
        } catch (e: Exception) {
            // Failures are only logged remotely, and the page change still goes ahead.
            RemoteLogger.addLog("${FROnboarding::class.simpleName} ${e.message}")
        }
    }

    private fun finishActivity() {
        if (isAdded) {
            requireActivity().finish()
        }
    }

    private fun handleClickListeners() {
        binding.frOnboardingLlBack.setOnClickListener { backNavigation() }
        binding.frOnboardingLlNext.setOnClickListener { viewPagerSelectNextItem() }
        binding.frOnboardingTopLlBack.setOnClickListener { backNavigation() }
        binding.frOnboardingTopTtSkip.setOnClickListener { viewPagerSkipLastItem() }

        // This callback handles buttons drawn inside the pages, while the listeners above handle
        // the fragment's fixed navigation views.
        onboardingLayoutAdapter?.setOnButtonClickListener { buttonActionType, _ ->
            when (buttonActionType) {
                "SKIP_NAVIGATION" -> {
                    when {
                        // When the view model reports a static notification page, skip closes the
                        // flow instead of moving to the next page.
                        viewModel.getStaticNotificationShow() -> finishActivity()
                        else -> viewPagerSelectNextItem()
                    }
                }

                "BACK_NAVIGATION" -> backNavigation()
                "SIGN_UP" -> navigateLoginActivity(true)
                "LOG_IN" -> navigateLoginActivity(false)
                "SKIP_LAST_ITEM" -> viewPagerSkipLastItem()
                "ALLOW_NOTIFICATIONS" -> checkNotification()
            }
        }
    }

    private fun viewPagerSkipLastItem() {
        val adapter = onboardingLayoutAdapter
        if (adapter != null && (binding.frOnboardingViewPager.currentItem + 1) == adapter.itemCount) {
            finishActivity()
        } else {
            // The jump overshoots on purpose. From page 1 of 5 the target is 6, and ViewPager2
            // clamps it to the last index, 4, so skip lands on the final page.
            viewPagerSetCurrentItem(binding.frOnboardingViewPager.currentItem +
                        onboardingLayoutAdapter?.list?.size.getOrZero())
        }
    }

    private fun backNavigation() {
        // On page 0 the target is -1, which ViewPager2 clamps to 0, so back does nothing there.
        viewPagerSetCurrentItem(binding.frOnboardingViewPager.currentItem - 1)
    }

    /**
     * ViewPager2 set adapter and animate.
     */
    private fun setupViewPager() {
        onboardingLayoutAdapter = OnboardingLayoutAdapter(viewModel.onboardingTemplateList)
        binding.frOnboardingViewPager.apply {
            isUserInputEnabled = true
            // Disable over scroll effect
            (getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            adapter = onboardingLayoutAdapter
            // The transformer runs for each visible page on every scroll frame and only touches
            // pages with templateId 1 or 4. Their buttons have alpha 1 - |position| * 50, so they
            // are fully opaque only at rest and fade quickly once a drag starts: at position 0.01,
            // alpha is 0.5, and at 0.02 and beyond it is 0 or lower.
            setPageTransformer { page, position ->
                val absPosition = abs(position)
                // Each page is a direct child of the pager's RecyclerView, so its layout position
                // indexes the adapter list.
                val recyclerView = page.parent as RecyclerView
                val pos = recyclerView.getChildLayoutPosition(page)
                onboardingLayoutAdapter?.list?.let {
                    when (it[pos].templateId) {
                        1 -> {
                            page.findViewById<CardView>(R.id.itemOnboardingTemplate1_cvBtn1).alpha = 1f - (absPosition * 50f)
                            page.findViewById<LinearLayout>(R.id.itemOnboardingTemplate1_llBtn2).alpha = 1f - (absPosition * 50f)
                        }

                        4 -> {
                            page.findViewById<CardView>(R.id.itemOnboardingTemplate4_cvBtn1).alpha = 1f - (absPosition * 50f)
                            page.findViewById<ConstraintLayout>(R.id.itemOnboardingTemplate4_clBtn2).alpha = 1f - (absPosition * 50f)
                        }
                    }
                }
            }
        }

        binding.frOnBoardingIndicator.apply {
            // The indicator may cover only part of the pages, starting at the index and count the
            // view model provides.
            setViewPager(
                binding.frOnboardingViewPager,
                viewModel.getIndicatorStartIndex(),
                viewModel.getIndicatorItemCount()
            )
            setOnPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // onPageScrolled fires repeatedly during a scroll with the leftmost visible
                    // position, so the labels and visibility are recomputed continuously, not just
                    // when a page settles.
                    pageScrolled(position)
                }
            })
        }
    }

    /**
     * Updates button labels and navigation visibility for the given page.
     * @param currentPage current position of ViewPager2
     */
    private fun pageScrolled(currentPage: Int) {
        onboardingLayoutAdapter?.list?.let { onboardingTemplateList ->
            val onboardingTemplate = onboardingTemplateList[currentPage]
            // The button labels come from the page's own button list. A page without NEXT or SKIP
            // entries keeps the label from the last page that had one.
            onboardingTemplate.onboardingButtonList?.forEach { button ->
                when (button.buttonActionType) {
                    "NEXT_NAVIGATION" -> binding.frOnboardingTtNext.text = button.buttonLabel
                    "SKIP_NAVIGATION" -> binding.frOnboardingTopTtSkip.text =
                        button.buttonLabel
                }
            }
            navigationBarControl(onboardingTemplate, currentPage)
            backAndSkipControl(onboardingTemplate, currentPage)
        }
    }

    /**
     * Back and Skip button control.
     */
    private fun backAndSkipControl(onboardingTemplate: OnboardingTemplate, currentPage: Int) {

        // The top and bottom back controls depend on the previous page's isBackPage flag, not on
        // the current page's own flag.
        val isPreviousPageIsBackPage = currentPage > 0
                && onboardingLayoutAdapter?.list?.get(currentPage - 1)?.isBackPage == true

        when (onboardingTemplate.templateId) {
            1 -> {
                binding.frOnboardingTopTtSkip.visibility = View.INVISIBLE
                // For a non-negative page index, this shows back only when the page is not the
                // first and the previous page is a back page. Skip is always hidden on this
                // template.
                binding.frOnboardingTopLlBack.visibility =
                    if (currentPage != 0 && (currentPage <= 0 || isPreviousPageIsBackPage))
                        View.VISIBLE else View.INVISIBLE
            }

            4 -> {
                // This uses the same back rule as template 1, but skip stays visible here.
                binding.frOnboardingTopLlBack.visibility =
                    when {
                        currentPage == 0 -> View.INVISIBLE
                        currentPage <= 0 -> View.VISIBLE
                        isPreviousPageIsBackPage -> View.VISIBLE
                        else -> View.INVISIBLE
                    }

                binding.frOnboardingTopTtSkip.visibility = View.VISIBLE
            }

            2 -> {
                binding.frOnboardingTopLlBack.visibility = View.INVISIBLE
                binding.frOnboardingTopTtSkip.visibility = View.VISIBLE
            }

            3 -> {
                binding.frOnboardingTopLlBack.visibility = View.INVISIBLE
                binding.frOnboardingTopTtSkip.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows or hides the bottom navigation bar and its back button.
     */
    private fun navigationBarControl(onboardingTemplate: OnboardingTemplate, currentPage: Int) {
        // Any other template hides the whole bottom bar and leaves the bottom back button's
        // visibility as it was.
        when (onboardingTemplate.templateId) {
            2, 3 -> {
                // On page 0 there is nothing to go back to. Later pages show back only when the
                // previous page is flagged as a back page.
                binding.frOnboardingLlBack.visibility = when {
                    currentPage == 0 -> View.INVISIBLE
                    currentPage <= 0 -> View.VISIBLE
                    (onboardingLayoutAdapter?.list?.get(currentPage - 1)?.isBackPage == true) ->
                        View.VISIBLE

                    else -> View.INVISIBLE
                }
                binding.frOnboardingLlNavigation.visibility = View.VISIBLE
            }

            else -> binding.frOnboardingLlNavigation.visibility = View.GONE
        }
    }

    /**
     * Log in and sign up navigations.
     */
    private fun navigateLoginActivity(isSignUp: Boolean) {
        if (isAdded) {
            // The analytics login category is set before leaving, so any login event that follows
            // is attributed to onboarding.
            GA4Util.setLoginEventCategory(LoginEventCategory.ONBOARDING)
            when {
                isSignUp -> {
                    val extras = Bundle()
                    // Sign-up opens the login screen with from_offers and sign_up set, while login
                    // only passes HOME. Either way the onboarding activity finishes afterwards.
                    extras.putBoolean("from_offers", true)
                    extras.putBoolean("sign_up", true)
                    startActivity(ACLogin::class.java, extras)
                }

                else -> {
                    startActivity(
                        Intent(requireActivity(), ACLogin::class.java).putExtra("HOME", true)
                    )
                }
            }
            finishActivity()
        }
    }

    /**
     * Control for notifications permission.
     */
    private fun checkNotification() {
        // Below API 33 there is no runtime notification permission, so nothing happens there. If
        // the permission is already granted, nothing is requested and the page does not advance
        // from this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            if (!PermissionHelper.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS")) {
                requestPermissionLauncher.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
            }
        }
    }
}
