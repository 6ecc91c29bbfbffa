/*
 * Turns the signed-in member's stored interests into four preference rows for the profile screen,
 * and collects the user's selections into a separate THYInterestInfo for an update request. The
 * rows are built from pageData when the ViewModel is created and published through
 * preferencesItemList. Each selection event passes through preferenceTypeValidate. Then
 * prepareInterestInfo copies the member's stored values into the interestInfo field, and the
 * event's own choice is applied over them. prepareUpdateRequest wraps whichever THYInterestInfo
 * the caller passes, which is usually this field.
 */
package com.weltatix.mobile.ui.profile.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.UpdateMemberRequest
import com.weltatix.mobile.network.responses.model.THYInterestInfo
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.profile.PageDataProfile
import com.weltatix.mobile.ui.profile.model.enums.PreferencesType
import com.weltatix.mobile.util.Strings

class FrInterestViewModel(val pageData: PageDataProfile?) : ViewModel() {
    private var _preferencesItemList = MutableLiveData<ArrayList<PreferencesItem?>>()
    val preferencesItemList: LiveData<ArrayList<PreferencesItem?>>
        get() {
            return _preferencesItemList
        }
    /**
     * Working copy that holds the user's edits; it stays a blank THYInterestInfo until the first
     * accepted selection event.
     */
    var interestInfo = THYInterestInfo()

    /**
     * Ignores modelClass and always builds a FrInterestViewModel, cast unchecked to T, so it is
     * meant only for requests for this class.
     */
    class FRInterestViewModelFactory(val pageData: PageDataProfile) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FrInterestViewModel(pageData) as T
        }
    }

    init {
        // The empty list is posted first so observers have a non-null list even when
        // preparePreferencesList returns early; postValue coalesces pending posts, so an observer
        // may see only the later list.
        _preferencesItemList.postValue(ArrayList())
        preparePreferencesList()
    }

    fun preparePreferencesList() {
        val preferencesItems = ArrayList<PreferencesItem?>()
        // If pageData, memberDetail or interestInfo is null, nothing is posted here and the list
        // stays empty.
        val interestInfo = pageData?.memberDetail?.interestInfo ?: return
        // A single-element list, which holds null when no job title is stored.
        var selectedItems = ArrayList<THYKeyValue?>()
        selectedItems.add(interestInfo.jobTitle)
        val jobTitle = PreferencesItem().apply {
            preferencesType = PreferencesType.JOB_TITLE
            title = Strings.getString(R.string.JobTitle)
            this.selectedItems = selectedItems
        }
        preferencesItems.add(jobTitle)
        // A fresh list keeps the job title and area of work rows from sharing and mutating the
        // same list.
        selectedItems = ArrayList()
        selectedItems.add(interestInfo.areaOfWork)
        val workAreaPreference = PreferencesItem().apply {
            preferencesType = PreferencesType.AREA_OF_WORK
            title = Strings.getString(R.string.AreaOfWork)
            this.selectedItems = selectedItems
        }
        preferencesItems.add(workAreaPreference)
        // Unlike the two single-choice rows above, the music and interest rows carry a
        // maxSelectCount and reuse the member's lists directly.
        val musicPreference = PreferencesItem().apply {
            preferencesType = PreferencesType.MUSIC_LIST
            title = Strings.getString(R.string.Music)
            maxSelectCount = interestInfo.musicOptionCount
            this.selectedItems = interestInfo.musicList
        }
        preferencesItems.add(musicPreference)
        val areaOfInterestPreference = PreferencesItem().apply {
            preferencesType = PreferencesType.AREA_OF_INTEREST
            title = Strings.getString(R.string.AreasOfInterest)
            this.selectedItems = interestInfo.interestList
            maxSelectCount = interestInfo.interestOptionCount
        }
        preferencesItems.add(areaOfInterestPreference)
        // Rows are posted in the fixed order job title, area of work, music, areas of interest.
        _preferencesItemList.postValue(preferencesItems)
    }

    fun prepareEventPreferencesSelection(event: EventPreferencesSelection) {
        if (preferenceTypeValidate(event.preferencesType)) {
            // Each accepted event first re-copies the member's stored values into interestInfo and
            // then applies only this event's type on top.
            pageData?.memberDetail?.let { prepareInterestInfo(it.interestInfo) }
            // An empty selection is represented by a key value with code "0"
            var item = THYKeyValue()
            // For the single-choice types only the first item is kept, while the list types below
            // store the event's whole item list.
            if (event.items.isEmpty()) item.code = "0" else item = event.items[0] as THYKeyValue
            when (event.preferencesType) {
                PreferencesType.JOB_TITLE -> interestInfo.jobTitle = item
                PreferencesType.AREA_OF_WORK -> interestInfo.areaOfWork = item
                PreferencesType.MUSIC_LIST -> interestInfo.musicList = event.items
                PreferencesType.AREA_OF_INTEREST -> interestInfo.interestList = event.items
                else -> {}
            }
        }
    }

    private fun prepareInterestInfo(info: THYInterestInfo) {
        // Marked modified on every accepted event, whether or not the chosen value differs from
        // the stored one.
        interestInfo.isModified = true
        if (info.areaOfWork != null) {
            interestInfo.areaOfWork = info.areaOfWork
        }
        if (info.jobTitle != null) {
            interestInfo.jobTitle = info.jobTitle
        }
        if (info.musicList != null) {
            interestInfo.musicList = info.musicList
        }
        if (info.interestList != null) {
            interestInfo.interestList = info.interestList
        }
        // Unlike the fields above, the option counts are copied even when the source values are
        // empty.
        interestInfo.interestOptionCount = info.interestOptionCount
        interestInfo.musicOptionCount = info.musicOptionCount
    }

    /**
     * Uses the parameter, which shadows the interestInfo field, so the caller decides which info
     * is sent.
     */
    fun prepareUpdateRequest(interestInfo: THYInterestInfo?): UpdateMemberRequest {
        val updateRequest = UpdateMemberRequest()
        val memberDetail = THYMemberDetailInfo()
        memberDetail.interestInfo = interestInfo
        updateRequest.memberDetailInfo = memberDetail
        return updateRequest
    }

    /**
     * True only for the four types handled in the when above; null or any other type makes the
     * selection event a no-op.
     */
    fun preferenceTypeValidate(type: PreferencesType?): Boolean {
        return (type == PreferencesType.AREA_OF_WORK || type == PreferencesType.MUSIC_LIST
                || type == PreferencesType.AREA_OF_INTEREST || type == PreferencesType.JOB_TITLE)
    }
}
