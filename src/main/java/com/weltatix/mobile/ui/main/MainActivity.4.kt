package com.weltatix.mobile.ui.main

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.fentavio.storyly.PlayMode
import com.fentavio.storyly.StorylyView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.TimeoutManager
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.dialog.DGDenNotification
import com.weltatix.mobile.dialog.DGNotification
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.common.util.enums.PushNotificationActionType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject
import java.util.Calendar

// This excerpt covers the observer wiring in setObservers, the save-state hook,
// and the status bar helper of MainActivity.
// Members used here but declared elsewhere in the class:
//   fun getViewModel(): MainActivityViewModel
//   fun getStorylyView(): StorylyView?
//   fun getToolbarBackGround(): ToolbarProperties.ToolbarColor
//   fun checkStorylyInit()
//   fun clearIntentExtras()
//   fun getDeepLinkRequest(s: String)
//   fun getPromotionDeeplinkRequest(s: String)
//   fun getHomeRequest()
//   fun setBoardingPass()
//   fun setNotificationBadge(i: Int)
//   fun sendLabelRequest()
//   fun restoreHomeData()
//   fun clearIntentData()
class MainActivity : BaseActivity(), View.OnClickListener {
    private var storylyView: StorylyView? = null

    private fun setObservers() {
        viewModel.story.observe(this) { storyValue ->
            val id = storyValue!!.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }[0].substring(2)
            val locale = storyValue.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }[1].substring(2)
            // The type is read only when there are more than three segments. It is segment 3
            // without its first 5 characters, otherwise "".
            val type = if (storyValue.split("[&]".toRegex()).size > 3) {
                storyValue.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }[3].substring(5)
            } else {
                ""
            }

            // "s" opens a single story and "sg" opens a story group. Any other type, including "",
            // uses the default play mode.
            if (type == "s") {
                storylyView?.openStory(id, locale, PlayMode.Story)
            } else if (type == "sg") {
                storylyView?.openStory(id, locale, PlayMode.StoryGroup)
            } else {
                storylyView?.openStory(id, locale, PlayMode.Default)
            }
        }

        viewModel.showBiometricsDialog.observe(this) { showDialog ->
            if (showDialog!!) {
                DialogUtils.showMessageDialogWithOKButton(
                    this,
                    Strings.getString(R.string.Information),
                    Strings.getString(R.string.BiometricsUnavailableError),
                    Strings.getString(R.string.Ok),
                    BiometricsUnavailableOkListener()
                )
            }
        }

        viewModel.deepLinkRequest.observe(this) {
            getDeepLinkRequest(it!!)
        }

        viewModel.activityToBeOpened.observe(this) {
            it?.let {
                startActivity(it)
                // Clearing after the start keeps LiveData from redelivering the same intent to a
                // later observer and opening it twice.
                viewModel.clearActivityToBeOpened()
            }
        }

        viewModel.promotionDeepLinkRequest.observe(this) {
            getPromotionDeeplinkRequest(it!!)
        }

        viewModel.bookingBundle.observe(this) {
            startActivity(ACBooking::class.java, it)
            clearIntentData()
        }

        viewModel.dialogToRedirect.observe(this) {
            showFragment(it)
        }

        viewModel.intentToStart.observe(this) {
            startActivity(intent)
        }

        viewModel.showChangeLanguageToArDialog.observe(this) {
            DialogUtils.showMessageDialogWithButtons(
                this,
                Strings.getString(R.string.ChangeLanguageToArPopupTitle),
                Strings.getString(R.string.ChangeLanguageToArPopupText),
                Strings.getString(R.string.Yes),
                Strings.getString(R.string.No),
                ChangeLanguageToArListener(this)
            )

            // The date is recorded when the dialog is shown, whatever the user answers.
            Preferences.setString(
                Preferences.Keys.CHANGE_LANGUAGE_TO_AR_DATE,
                DateUtil.dateToString(Calendar.getInstance().time)
            )
        }

        viewModel.restoreHomeData.observe(this) {
            if (it!!) {
                restoreHomeData()
            }
        }

        viewModel.notificationCount.observe(this) {
            setNotificationBadge(it!!)
        }

        viewModel.setBoardingPass.observe(this) {
            if (it!!) {
                setBoardingPass()
            }
        }

        viewModel.sendHomeRequest.observe(this) {
            if (it!!) {
                getHomeRequest()
            }
        }

        viewModel.notificationIntent.observe(this) {
            val dgNotification = DGNotification(this, it, false)
            dgNotification.setNegativeButtonText(Strings.getString(R.string.Cancel))
            it?.let {
                // A notification with null or empty param1 gets no negative button.
                if (it.param1.isNullOrEmpty()) {
                    dgNotification.setNegativeButtonGone()
                }
                // Browser and webview actions label the positive button Continue. All other types
                // use OK.
                if (it.actionType == PushNotificationActionType.BROWSER
                    || it.actionType == PushNotificationActionType.WEBVIEW
                ) {
                    dgNotification.setPositiveButtonText(Strings.getString(R.string.Continue))
                } else {
                    dgNotification.setPositiveButtonText(Strings.getString(R.string.Ok))
                }
            }
            dgNotification.show()
        }
        viewModel.denNotificationIntent.observe(this) {
            DGDenNotification(this, it, false).apply {
                setNegativeButtonText(Strings.getString(R.string.Cancel))
                if (param1.isEmpty()) {
                    setNegativeButtonGone()
                }
                setUI()
                show()
            }
        }
        viewModel.clearIntent.observe(this) {
            if (it!!) {
                clearIntentExtras()
                // Resetting the flag makes the extras clear run once per request instead of again
                // on redelivery.
                viewModel.setClearIntent(false)
            }
        }

        viewModel.callLabelRequest.observe(this) {
            if (it!!) {
                sendLabelRequest()
            }
        }

        viewModel.initResponse.observe(this) {
            checkStorylyInit()
        }

        viewModel.isProcessDeepLink.observe(this, ProcessDeepLinkObserver(viewModel))

        viewModel.toolbarColor.observe(this) { color ->
            supportActionBar?.let {
                it.setBackgroundDrawable(ColorDrawable(color!!))
            }
            // The status bar takes the toolbar background colour each time the toolbar colour
            // changes.
            getStatusBarColor()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The pending action type and info are stored under tagActionType and tagActionInfo
        // together with outState. A null action type passes null to putInt.
        LocalPersistence.getInstance(baseContext).put(
            this, outState, LocalPersistenceObject.Builder()
            .putInt("tagActionType", viewModel.actionType?.value)
            .putSerializable("tagActionInfo", viewModel.actionInfo)
            .build()
        )
        super.onSaveInstanceState(outState)
    }

    private fun getStatusBarColor() {
        val window = window
        window.statusBarColor = toolbarBackGround.backgroundColor
    }

    private fun resetTimeOutCountForAvailability() {
        // pageData must be a BasePage, or the cast throws. Both timeout counters restart at zero
        // before the running timeout is stopped.
        val page = pageData as BasePage
        page.availabilityTimeOutCount = 0
        page.timeOutCount = 0
        TimeoutManager.getInstance().stopTimeOut()
    }

}
