/*
 * Holds the onboarding pages and decides which of them stay in the list. templateDataControl
 * either records the keys of the pages already in the list in preferences or, when the list is
 * empty, replaces it with one built-in notification page and sets the static notification flag.
 * updateBackPageOnboardingTemplateList then filters the list in place, marks kept pages as back
 * pages and recomputes the page indicator start index and count. Callers read the list, the
 * indicator values and the flag back through the getters after these calls.
 */
package com.weltatix.mobile.ui.onboarding.viewmodel

import android.os.Build

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.model.OnboardingButtonList
import com.weltatix.mobile.network.responses.model.OnboardingTemplate
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings

class FROnboardingViewModel: ViewModel() {
    private var _onboardingTemplateList: ArrayList<OnboardingTemplate> = arrayListOf()

    val onboardingTemplateList: List<OnboardingTemplate>
        get() = _onboardingTemplateList

    /**
     * Copies temp into a fresh list, so later removals here leave the caller's list unchanged.
     */
    fun setOnboardingTemplateList(temp: ArrayList<OnboardingTemplate>) {
        _onboardingTemplateList = arrayListOf()
        _onboardingTemplateList.addAll(temp)
    }

    /**
     * -1 means no indicator page was found; each updateBackPageOnboardingTemplateList pass resets
     * it.
     */
    private var indicatorStartIndex = -1

    fun getIndicatorStartIndex(): Int {
        return indicatorStartIndex
    }
    private var indicatorItemCount = 0

    fun getIndicatorItemCount(): Int {
        return indicatorItemCount
    }

    private var staticNotificationShow = false

    fun getStaticNotificationShow(): Boolean {
        return staticNotificationShow
    }

    /**
     * An index at or past the end is ignored instead of throwing.
     */
    fun removeAtOnboardingTemplateList(index: Int) {
        if (onboardingTemplateList.size > index) {
            _onboardingTemplateList.removeAt(index)
        }
    }

    fun setIndicatorStartIndex(index: Int) {
        indicatorStartIndex = index
    }

    fun setIndicatorItemCount(i: Int) {
        indicatorItemCount = i
    }

    fun setStaticNotificationShow(isNotificationShow: Boolean) {
        staticNotificationShow = isNotificationShow
    }

    /**
     * With an empty list it builds one page with templateId 1 and two buttons, ALLOW_NOTIFICATIONS
     * and SKIP_NAVIGATION, and skips saving keys.
     */
    fun templateDataControl() {
        if (onboardingTemplateList.isNotEmpty()) {
            saveOnboardingTemplateKeys()
        } else {
            setStaticNotificationShow(true)
            setOnboardingTemplateList(arrayListOf(OnboardingTemplate(
                1,
                null,
                Strings.getString(R.string.OnboardingNotificationMessageTitle),
                Strings.getString(R.string.OnboardingNotificationMessageBody),
                arrayListOf(
                    OnboardingButtonList(
                        Strings.getString(R.string.OnboardingNotificationAllow),
                        "ALLOW_NOTIFICATIONS"
                    ), OnboardingButtonList(
                        Strings.getString(R.string.OnboardingNotificationSkip),
                        "SKIP_NAVIGATION"
                    ))
            )))
        }
    }

    /**
     * Merges non-blank page keys into the stored list, skipping those already there, then writes
     * the whole list back; stored [a] plus pages a, b and a blank key gives [a, b].
     */
    private fun saveOnboardingTemplateKeys() {
        val onboardingShowKeys = Preferences.getStringList(Preferences.Keys.ONBOARDING_SHOW_KEYS)

        for (page in onboardingTemplateList) {
            val pageKey = page.pageKey
            if (!pageKey.isNullOrBlank() && !onboardingShowKeys.contains(pageKey)) {
                onboardingShowKeys.add(pageKey)
            }
        }
        Preferences.setStringList(Preferences.Keys.ONBOARDING_SHOW_KEYS, onboardingShowKeys)
    }

    /**
     * Uses a manual index: a kept page advances it and a removed page does not, because removal
     * shifts the next page into the same slot. sizeBefore shows whether this pass removed the
     * current page.
     */
    fun updateBackPageOnboardingTemplateList(isNotLoggedInWithBack: Boolean) {
        setIndicatorStartIndex(-1)
        setIndicatorItemCount(0)
        var index = 0
        // On API below 33, [T2, notification, T3] keeps T2 at 0. It removes the notification page
        // with index staying 1, then keeps T3 at 1, ending with start index 0 and count 2.
        while (index < onboardingTemplateList.size) {
            val currentItem = onboardingTemplateList[index]
            val itemIndex = index
            val sizeBefore = onboardingTemplateList.size

            var isAllowNotification = false
            var isSignUpOrLogIn = false
            if (currentItem.onboardingButtonList != null) {
                for (onboardingButton in currentItem.onboardingButtonList!!) {
                    if (onboardingButton.buttonActionType == "ALLOW_NOTIFICATIONS") isAllowNotification =
                        true
                    if (onboardingButton.buttonActionType == "LOG_IN" || onboardingButton.buttonActionType == "SIGN_UP") isSignUpOrLogIn =
                        true
                }
            }
            if (currentItem.onboardingLinkElement != null) {
                if (currentItem.onboardingLinkElement!!.linkElementActionType == "ALLOW_NOTIFICATIONS") isAllowNotification =
                    true
                if (currentItem.onboardingLinkElement!!.linkElementActionType == "LOG_IN" || currentItem.onboardingLinkElement!!.linkElementActionType == "SIGN_UP") isSignUpOrLogIn =
                    true
            }


            // A notification page stays only on API 33+ when isNotLoggedInWithBack is false and
            // the open-settings preference is false. The index does not advance here if the page
            // also has a login action, because the next block handles that case.
            if (isAllowNotification) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotLoggedInWithBack) {
                    if (!Preferences.getBoolean(Preferences.Keys.PERMISSION_NOTIFICATION_OPEN_SETTINGS,
                            false
                        )
                    ) {
                        onboardingTemplateList[index].isBackPage = true
                        if (!isSignUpOrLogIn) index++
                    } else removeAtOnboardingTemplateList(index)
                } else removeAtOnboardingTemplateList(index)
            }
            // Skipped when the page was just removed. Once loginInfo is set, a login or sign-up
            // page is removed; otherwise it is kept.
            if (isSignUpOrLogIn && onboardingTemplateList.size == sizeBefore) {
                if (THYApp.getInstance().loginInfo != null) removeAtOnboardingTemplateList(
                    index
                )
                else {
                    onboardingTemplateList[index].isBackPage = true
                    index++
                }
            }
            // Pages with neither action are always kept.
            if (isSignUpOrLogIn || isAllowNotification) {

            } else {
                onboardingTemplateList[index].isBackPage = true
                index++
            }
            // Templates 2 and 3 count toward the page indicator.
            if (onboardingTemplateList.size == sizeBefore && (currentItem.templateId == 2 || currentItem.templateId == 3)) {
                // Counted only when the page is kept.
                setIndicatorItemCount(getIndicatorItemCount() + 1)
                if (getIndicatorStartIndex() < 0) {
                    setIndicatorStartIndex(itemIndex)
                }
            }
        }
    }
}
