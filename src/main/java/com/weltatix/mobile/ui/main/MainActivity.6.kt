package com.weltatix.mobile.ui.main

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.OffersAndDestinationsPagerAdapter
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetCheckinInfoRequest
import com.weltatix.mobile.network.responses.InitResponse
import com.weltatix.mobile.network.responses.VersionControlResponse
import com.weltatix.mobile.ui.splash.FRSplash
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.VersionStatus
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.CrossfadePageTransformer
import com.weltatix.mobile.widget.TTextView
import com.weltatix.mobile.widget.indicator.CirclePageIndicator

class MainActivity :
    BaseActivity(), View.OnClickListener {

    lateinit var viewModel : MainActivityViewModel

    private fun getMemberFlightRequest() {
        enqueue(Utils.getMemberFlightRequest())
    }

    private fun getMemberInfo() {
        enqueue(Utils.getMemberInfoRequest())
    }

    private fun getNotificationListRequest() {
        enqueue(Utils.getNotificationListRequest())
    }

    private fun getPromotionCityGuide(position: Int) {
       // The position is a page index into viewModel.promotions.
       enqueue(Utils.getPromotionCityGuideWithPromotionRequest(viewModel.promotions, position))
    }

    private fun sendPromotionRequest() {
        enqueue(Utils.getPromotionRequest())
    }

    private fun getCountryPhone() {
        enqueue(Utils.getCountryPhoneRequest())
    }

    private fun getHomeRequest() {
        val myLastName = THYApp.getInstance().loginInfo?.name?.lastName
        // The home request is sent only when the stored login name passes the isNotNullAndEmpty
        // check on its last name.
        if (myLastName.isNotNullAndEmpty()) {
            enqueue(Utils.getHomeRequest())
        }
    }

    private fun getInitRequest() {
        // When offline, nothing is queued, and the init request is not retried from here.
        if (isNetworkConnected()) {
            enqueue(Utils.getInitRequest())
        }
    }

    private fun getCheckinInfoRequest() {
        val request: GetCheckinInfoRequest? = WidgetUtils.getCheckinInfoRequest(this)
        // A null request means there is nothing to ask for, so nothing is queued.
        if (request != null) {
            enqueue(request)
        }
    }

    private fun handleInitResponse() {
        if (THYAppData.getInstance().getServiceCache(ServiceMethod.CHECK_VERSION_UPDATE) !=
            null
        ) {
            // The cached entry for CHECK_VERSION_UPDATE must be a VersionControlResponse, or this
            // cast throws.
            val response: VersionControlResponse =
                THYAppData.getInstance().getServiceCache(ServiceMethod.CHECK_VERSION_UPDATE) as VersionControlResponse
            checkVersionUpdate(response)
        }
    }

    private fun checkVersionUpdate(response: VersionControlResponse) {
        if (response.updateStatus != VersionStatus.VERSION_UP_TO_DATE.status) {
            if (response.updateStatus == VersionStatus.VERSION_CAN_UPDATE.status) {
                // The optional-update dialog appears at most once while this flag is unset. Every
                // way of leaving it (close, continue, update) sets the flag.
                if (viewModel.isUpdateDialogHasShowed)
                    return
                DialogUtils.showMessageDialogWithResource(
                    this,
                    getStrings(R.string.Warning),
                    Strings.getString(response.label)?.toString() ?: getStrings(R.string.CanUpdateText),
                    getStrings(R.string.Update),
                    getStrings(R.string.Continue),
                    object : DGBase.OnDialogListener {
                        override fun onClosedDialog() {
                            viewModel.setUpdateDialogIsShowed()
                        }

                        override fun onNegativeClicked() {
                            viewModel.setUpdateDialogIsShowed()
                        }

                        override fun onPositiveClicked() {
                            // With a null or empty URL nothing is launched, but the dialog still
                            // counts as shown.
                            if (response.updateUrl.isNotNullAndEmpty()) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(response.updateUrl)
                                    )
                                )
                            }
                            viewModel.setUpdateDialogIsShowed()
                        }
                    })
            } else if (response.updateStatus ==
                VersionStatus.VERSION_SPECIAL_UPDATE.status
            ) {
                DialogUtils.showMessageDialogWithOKButton(
                    this,
                    getStrings(R.string.Warning),
                    Strings.getString(response.label)?.toString() ?: getStrings(R.string.SpecialUpdateText),
                    getStrings(R.string.Update),
                    object : DGBase.OnDialogListener {
                        // Special and mandatory updates cannot be skipped. Dismissing the dialog
                        // ends the activity.
                        override fun onClosedDialog() {
                            finish()
                        }

                        override fun onPositiveClicked() {
                            if (response.updateUrl.isNotNullAndEmpty()) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(response.updateUrl)
                                    )
                                )
                            }
                            // The activity finishes even when no update URL was sent, so the user
                            // is never returned to the home screen from here.
                            finish()
                        }
                    })
            } else {
                DialogUtils.showMessageDialogWithOKButton(
                    this,
                    getStrings(R.string.Warning),
                    Strings.getString(response.label)?.toString() ?: getStrings(R.string.MustUpdateText),
                    getStrings(R.string.Update),
                    object : DGBase.OnDialogListener {
                        override fun onClosedDialog() {
                            finish()
                        }

                        override fun onPositiveClicked() {
                            if (response.updateUrl.isNotNullAndEmpty()) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(response.updateUrl)
                                    )
                                )
                            }
                            finish()
                        }
                    })
            }
        }
    }

    private fun openWebOnForceUpdate(element: String) {
        DialogUtils.showMessageDialogWithOKButton(
            this,
            Strings.getString(R.string.Information),
            Strings.getString(R.string.WebRedirectText),
            Strings.getString(R.string.ContinueToWeb),
            object : DGBase.OnDialogListener {
                override fun onPositiveClicked() {
                    // The link opens only after the user confirms. Closing the dialog does nothing
                    // else.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(element)))
                }
            }
        )
    }

    private fun setBoardingPass() {
        // If reading the passes or finding the views fails, the error is logged and the bar keeps
        // its previous visibility.
        try {
            val passes = BoardingPassUtil.getSavedBoardingPasses()
            val count = passes.size
            val boardingPassTextView = findViewById<TTextView>(R.id.acMain_tvBoardingPass)
            val llBoardingPass = findViewById<LinearLayout>(R.id.acMain_llBoardingPass)
            if (passes.isNotEmpty()) {
                llBoardingPass.visible()
                // With 3 saved passes, the text is formatted with "3".
                boardingPassTextView.text = getStrings(R.string.BoardingPassesCountAnd, count.toString())
            } else {
                llBoardingPass.gone()
            }
        } catch (e: Exception) {
            L.e(e)
        }
    }

    private var tvNotificationBadge: TTextView? = null

    private fun setNotificationBadge(count: Int) {
        // Before the badge view is bound, calls do nothing and the count is not kept. A count of
        // zero or less hides the badge.
        if (tvNotificationBadge != null) {
            if (count > 0) {
                tvNotificationBadge!!.visibility = View.VISIBLE
                tvNotificationBadge!!.text = count.toString()
            } else {
                tvNotificationBadge!!.visibility = View.GONE
            }
        }
    }

    private fun setPromotions() {
        val pager = findViewById<ViewPager>(R.id.acMain_vpPager)

        if (THYApp.getInstance().thyPromotion != null) {
            viewModel.promotions = THYApp.getInstance().thyPromotion.promotions
            if (viewModel.promotions.isNotEmpty()) {
                Utils.setBackgroundDrawable(pager, ColorDrawable(ContextCompat.getColor(this, R.color.black_soft)))
            }
            else{
                initBackground()
            }

            // The adapter is installed even for an empty list. Only the background differs between
            // the empty and non-empty cases.
            pager.setPageTransformer(true, CrossfadePageTransformer())

            viewModel.adapter = OffersAndDestinationsPagerAdapter(
                this,
                THYApp.getInstance().thyPromotion.promotions
            ) { position -> getPromotionCityGuide(position) }

            // Every promotion page is kept created and attached, so swiping never rebuilds one.
            // With 5 promotions the limit is 5 and all 5 pages stay in memory.
            pager.offscreenPageLimit = viewModel.adapter!!.count
            pager.adapter = viewModel.adapter

            val pagerIndicator = findViewById<CirclePageIndicator>(R.id.acMain_cpiPager)
            pagerIndicator.setViewPager(pager)
        } else {
            // With no promotion data, the pager is emptied and the default background is restored.
            pager?.adapter = null
            initBackground()
        }
    }

    private fun showInitWarningMessage(response: InitResponse) {
        val msg = response.warningMessage.toString()
        DialogUtils.showMessageDialogWithButtons(
            this,
            getStrings(R.string.Warning),
            msg,
            getStrings(R.string.Ok),
            getStrings(R.string.Cancel),
            object : DGBase.OnDialogListener {
                // Every outcome of the warning dialog carries on to the version check, so the init
                // warning never blocks it.
                override fun onPositiveClicked() {
                    handleInitResponse()
                }

                override fun onNegativeClicked() {
                    handleInitResponse()
                }

                override fun onClosedDialog() {
                    handleInitResponse()
                }
            }
        )
    }

    private fun showSplash() {
        viewModel.splash = FRSplash.newInstance()
        // The timer starts before the splash fragment is shown. The splash is made non-cancelable
        // so it cannot be dismissed before the timer ends.
        viewModel.startSplashTimer()
        val factory = FragmentFactory.Builder(viewModel.splash)
            .setTag(FRSplash::class.java.name).setAnimation(AnimationType.NO_ANIM).build()
        viewModel.splash!!.isCancelable = false
        showFragment(factory)
    }

    /**
     * Hides the storyly container and attaches the action area, buttons, pager and
     * boarding pass bar to the guides used without storyly.
     */
    private fun setUIWithoutStoryly() {
        val acMain_viBottom: View = findViewById(R.id.acMain_viAction)
        val acMain_vpPager: View = findViewById(R.id.acMain_vpPager)
        val acMain_btnCheckin: View = findViewById(R.id.acMain_btnCheckin)
        val acMain_btnBooking: View = findViewById(R.id.acMain_btnBooking)
        val acMain_llArrow: View = findViewById(R.id.acMain_llArrow)
        val acMain_storylyViewContainer: View = findViewById(R.id.acMain_storylyViewContainer)
        val acMain_llBoardingPass: View = findViewById(R.id.acMain_llBoardingPass)

        // With the container gone, the action area, arrow, buttons and pager are re-anchored to
        // the without_storyly guides and the root below.
        acMain_storylyViewContainer.visibility= View.GONE
        val acMain_viAction_Param =
            acMain_viBottom.layoutParams as ConstraintLayout.LayoutParams
        acMain_viAction_Param.topToTop = R.id.without_storyly_guide
        acMain_viAction_Param.bottomToBottom = R.id.vi_action_guide_top
        // Reassigning layoutParams makes the view lay out again. Changing the fields alone would
        // not.
        acMain_viBottom.layoutParams = acMain_viAction_Param

        val acMain_llArrow_Param =
            acMain_llArrow.layoutParams as ConstraintLayout.LayoutParams
        acMain_llArrow_Param.bottomToBottom = R.id.vi_action_guide_top
        acMain_llArrow_Param.topToTop = R.id.without_storyly_guide
        acMain_llArrow.layoutParams = acMain_llArrow_Param

        val acMain_btnCheckin_Param =
            acMain_btnCheckin.layoutParams as ConstraintLayout.LayoutParams
        acMain_btnCheckin_Param.bottomToBottom = R.id.checkin_bottom_guide_withoutstoryly
        acMain_btnCheckin_Param.topToTop = R.id.checkin_top_guide_withoutstoryly
        acMain_btnCheckin.layoutParams = acMain_btnCheckin_Param

        val acMain_btnBooking_Param =
            acMain_btnBooking.layoutParams as ConstraintLayout.LayoutParams
        acMain_btnBooking_Param.bottomToBottom = R.id.booking_bottom_guide_withoutstoryly
        acMain_btnBooking_Param.topToTop = R.id.booking_top_guide_withoutstoryly
        acMain_btnBooking.layoutParams = acMain_btnBooking_Param

        val acMain_vpPager_Param =
            acMain_vpPager.layoutParams as ConstraintLayout.LayoutParams
        // The pager moves up to the root's top and fills the space the hidden container used.
        acMain_vpPager_Param.topToTop = R.id.acMain_root
        acMain_vpPager.layoutParams = acMain_vpPager_Param

        val acMain_llBoardingPass_Param =
            acMain_llBoardingPass.layoutParams as ConstraintLayout.LayoutParams
        // Both layout methods change the same shared params objects in place. Any constraint one
        // of them sets must also be set by the other, or it carries over after a switch.
        acMain_llBoardingPass_Param.topToTop = R.id.boarding_pass_bottom_guide_withoutstoryly
        acMain_llBoardingPass.layoutParams = acMain_llBoardingPass_Param

    }
    /**
     * Shows the acMain_storylyViewContainer and puts the action area, arrow, buttons, pager and
     * boarding pass bar back on their regular guides. This mirrors setUIWithoutStoryly.
     */
    private fun setUIWithStoryly() {
        val acMain_viBottom: View = findViewById(R.id.acMain_viAction)
        val acMain_vpPager: View = findViewById(R.id.acMain_vpPager)
        val acMain_btnCheckin: View = findViewById(R.id.acMain_btnCheckin)
        val acMain_btnBooking: View = findViewById(R.id.acMain_btnBooking)
        val acMain_llArrow: View = findViewById(R.id.acMain_llArrow)
        val acMain_storylyViewContainer: View = findViewById(R.id.acMain_storylyViewContainer)
        val acMain_llBoardingPass: View = findViewById(R.id.acMain_llBoardingPass)

        acMain_storylyViewContainer.visibility=View.VISIBLE

        val acMain_viAction_Param =
            acMain_viBottom.layoutParams as ConstraintLayout.LayoutParams
        acMain_viAction_Param.bottomToBottom = R.id.vi_action_guide_bottom
        acMain_viAction_Param.topToTop = R.id.vi_action_guide_top
        acMain_viBottom.layoutParams = acMain_viAction_Param

        val acMain_llArrow_Param =
            acMain_llArrow.layoutParams as ConstraintLayout.LayoutParams
        acMain_llArrow_Param.bottomToBottom = R.id.vi_action_guide_bottom
        acMain_llArrow_Param.topToTop = R.id.vi_action_guide_top
        acMain_llArrow.layoutParams = acMain_llArrow_Param

        val acMain_btnCheckin_Param =
            acMain_btnCheckin.layoutParams as ConstraintLayout.LayoutParams
        acMain_btnCheckin_Param.bottomToBottom = R.id.checkin_bottom_guide
        acMain_btnCheckin_Param.topToTop = R.id.checkin_top_guide
        acMain_btnCheckin.layoutParams = acMain_btnCheckin_Param

        val acMain_btnBooking_Param =
            acMain_btnBooking.layoutParams as ConstraintLayout.LayoutParams
        acMain_btnBooking_Param.bottomToBottom = R.id.booking_bottom_guide
        acMain_btnBooking_Param.topToTop = R.id.booking_top_guide
        acMain_btnBooking.layoutParams = acMain_btnBooking_Param

        val acMain_vpPager_Param =
            acMain_vpPager.layoutParams as ConstraintLayout.LayoutParams
        // The pager's top is aligned with the container's top, so the two start at the same edge.
        acMain_vpPager_Param.topToTop = R.id.acMain_storylyViewContainer
        acMain_vpPager.layoutParams = acMain_vpPager_Param

        val acMain_llBoardingPass_Param =
            acMain_llBoardingPass.layoutParams as ConstraintLayout.LayoutParams
        // Only the top constraint of the boarding pass bar is switched. Its other constraints are
        // identical in both layouts.
        acMain_llBoardingPass_Param.topToTop = R.id.boarding_pass_top_guide
        acMain_llBoardingPass.layoutParams = acMain_llBoardingPass_Param
    }
}
