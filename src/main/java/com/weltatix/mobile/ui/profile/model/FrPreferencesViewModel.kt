/*
 * Turns a THYPreferencesInfo into the rows of the preferences screen, and turns a user's selection
 * back into an UpdateMemberRequest. preparePageInfo builds its rows from the info passed in.
 * prepareUpdateMemberRequest writes into the preferencesInfo field, so each update builds on that
 * same field. getBioEnrollmentRequest uses neither and only assembles form fields. The nested
 * factory lets ViewModelProvider create the model with a PageDataProfile.
 */
package com.weltatix.mobile.ui.profile.model

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.GetBioEnrollmentRequest
import com.weltatix.mobile.network.requests.UpdateMemberRequest
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYKeyValueBool
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesInfo
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.profile.PageDataProfile
import com.weltatix.mobile.ui.profile.model.enums.PreferencesType
import com.weltatix.mobile.util.Strings
import okhttp3.MultipartBody

class FrPreferencesViewModel(val pageData: PageDataProfile) : ViewModel() {

    /**
     * Only prepareUpdateMemberRequest changes this field; the parameter of preparePageInfo shadows
     * it.
     */
    var preferencesInfo = THYPreferencesInfo()
    var preferencesItems: MutableList<PreferencesItem> = ArrayList()

    init {
        preferencesItems = ArrayList()
    }

    fun preparePageInfo(preferencesInfo: THYPreferencesInfo) {
        // The list is cleared first, so calling this again replaces the three rows (seat, meal,
        // login) instead of appending a second set.
        preferencesItems.clear()

        // Seat and meal each hold one THYKeyValue, which is wrapped in a one-element list because
        // selectedItems takes a list.
        val seatItems: List<THYKeyValue> = ArrayList(
            listOf(preferencesInfo.seatPreferences)
        )
        val seatSelectionItem = PreferencesItem().apply {
            title = Strings.getString(R.string.SeatPreferences)
            preferencesType = PreferencesType.SEAT_SELECTION
            selectedItems = seatItems
        }
        preferencesItems.add(seatSelectionItem)

        val mealItems: List<THYKeyValue> = ArrayList(
            listOf(preferencesInfo.mealPreference)
        )
        val mealSelectionItem = PreferencesItem().apply {
            title = Strings.getString(R.string.MealPreferences)
            preferencesType = PreferencesType.MEAL_SELECTION
            selectedItems = mealItems
        }
        preferencesItems.add(mealSelectionItem)

        val selectedItemsLogin = ArrayList<THYKeyValueBool>()
        // Only login options whose isValue is true count as selected, while allItems gets the full
        // list. Example: A(true), B(false), C(true) gives selectedItems [A, C] and allItems [A, B,
        // C].
        for (item in preferencesInfo.loginPreferences) {
            if (item.isValue) {
                selectedItemsLogin.add(item)
            }
        }
        val loginOptionsItem = PreferencesItem().apply {
            title = Strings.getString(R.string.LoginPreferences)
            preferencesType = PreferencesType.LOGIN_OPTIONS
            selectedItems = selectedItemsLogin
            allItems = preferencesInfo.loginPreferences
        }
        preferencesItems.add(loginOptionsItem)
    }

    //item?.isEmpty == true ise tüm seçimler iptal edildi anlamına gelir
    fun prepareUpdateMemberRequest(
        info: THYPreferencesInfo,
        event: EventPreferencesSelection
    ): UpdateMemberRequest {
        // All three categories are first copied from info. The branch below then overwrites only
        // the category named by event.preferencesType.
        preferencesInfo.isModified = true
        preferencesInfo.loginPreferences = info.loginPreferences
        preferencesInfo.mealPreference = info.mealPreference
        preferencesInfo.seatPreferences = info.seatPreferences

        //item.isEmpty ise tüm seçimlerin iptal edildiği anlamına gelir
        if (event.items != null && event.items!!.size > 0) {
            when (event.preferencesType) {
                PreferencesType.MEAL_SELECTION -> {
                    // Meal and seat take only the first selected item; any further items are
                    // ignored.
                    preferencesInfo.mealPreference = event.items!![0]
                }
                PreferencesType.SEAT_SELECTION -> {
                    preferencesInfo.seatPreferences = event.items!![0]
                }
                PreferencesType.LOGIN_OPTIONS -> {
                    // The list is rebuilt from info's options, with new objects carrying code and
                    // name. isValue is set to true when any selected item has the same code, and
                    // TextUtils.equals also matches two null codes. Example: options A, B, C with
                    // event items [C] give three new entries, and only C is set true here.
                    val selectedLoginPrefs = info.loginPreferences
                    val loginPrefs = ArrayList<THYKeyValueBool>()
                    for (pref in selectedLoginPrefs) {
                        val tmpPref = THYKeyValueBool()
                        tmpPref.code = pref.code
                        tmpPref.name = pref.name
                        for (selectedPref in event.items!!) {
                            if (TextUtils.equals(selectedPref.code, pref.code)) {
                                tmpPref.isValue = true
                            }
                        }
                        loginPrefs.add(tmpPref)
                    }
                    preferencesInfo.loginPreferences = loginPrefs
                }

                else -> {}
            }
        } else {
            // A null or empty selection clears the category: meal and seat get a fresh
            // THYKeyValue, and login gets an empty list. Any other type keeps the copied values.
            when (event.preferencesType) {
                PreferencesType.MEAL_SELECTION -> {
                    preferencesInfo.mealPreference = THYKeyValue()
                }
                PreferencesType.SEAT_SELECTION -> {
                    preferencesInfo.seatPreferences = THYKeyValue()
                }
                PreferencesType.LOGIN_OPTIONS -> {
                    preferencesInfo.loginPreferences = ArrayList<THYKeyValueBool>()
                }

                else -> {}
            }
        }

        val member = THYMemberDetailInfo().apply {
            this.preferencesInfo = this@FrPreferencesViewModel.preferencesInfo
        }

        return UpdateMemberRequest().apply {
            memberDetailInfo = member
        }
    }

    /**
     * Both parts are made by createMultipartFormDataPart, one named biometricTemplate and one
     * named bpString.
     */
    fun getBioEnrollmentRequest(): GetBioEnrollmentRequest {
        return GetBioEnrollmentRequest(
            createMultipartFormDataPart("biometricTemplate"),
            createMultipartFormDataPart("bpString")
        )
    }

    private fun createMultipartFormDataPart(name: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(name, "")
    }

    class FrPreferencesViewModelFactory(val pageData: PageDataProfile) :
        ViewModelProvider.Factory {
        /**
         * Passes pageData to the constructor, which ViewModelProvider cannot do itself, and casts
         * the result to T whatever modelClass is.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FrPreferencesViewModel(pageData) as T
        }
    }
}
