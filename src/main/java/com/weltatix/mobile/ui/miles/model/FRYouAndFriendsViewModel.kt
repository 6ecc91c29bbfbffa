/*
 * Supports an invite-friends form by building an invitation request from name, surname and email.
 * It also builds a fragment factory that opens the terms page in a web view, sliding in from the
 * right. isFormHasError stays null until the form sets it.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.network.requests.GetInviteFriendsRequest
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.fragment.FragmentFactory

class FRYouAndFriendsViewModel : ViewModel() {
    var isFormHasError: Boolean? = null

    fun prepareGetInviteFriendsRequest(name:String, surName:String, mail:String) : GetInviteFriendsRequest {
        return GetInviteFriendsRequest().apply {
            this.name = name
            this.surname = surName
            this.email = mail
        }
    }

    fun prepareTermsFactory(): FragmentFactory? {
        // If no URL is registered under this key, null is returned, and callers must then skip
        // navigation.
        val webUrl = THYAppData.getInstance().getWebUrl("YouAndFriendsUserAgreement")
            ?: return null

        val fragment = FRWebPage.newInstance(Strings.getString(R.string.TermsAndConditions), webUrl.url, true)
        return FragmentFactory.Builder(fragment).setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
    }

    class FRYouAndFriendsViewModelFactory : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and a new instance is returned on every call.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRYouAndFriendsViewModel() as T
        }
    }
}
