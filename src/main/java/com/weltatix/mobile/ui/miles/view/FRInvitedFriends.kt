/*
 * Loads the user's previous invitations when the view is created and lists them when there are
 * any. When the list is empty, or the request fails, it opens FRYouAndFriends instead, with flags
 * that tell those two cases apart. Results arrive through Otto @Subscribe handlers.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.InvitedFriendsListAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesInvitedFriendsBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetPreviousInvitationsRequest
import com.weltatix.mobile.network.responses.GetPreviousInvitationsResponse
import com.weltatix.mobile.ui.miles.model.InvitedFriendsModel
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.ArrayList

class FRInvitedFriends : BindableBaseFragment<FrMilesInvitedFriendsBinding>() {

    companion object {
        fun newInstance(): FRInvitedFriends {
            val args = Bundle()
            val fragment = FRInvitedFriends()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.title = getStrings(R.string.YouAndFriends)
        return properties
    }

    override fun getGAScreenName(): String? {
        return "Miles_Smiles_You_And_Friends"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_invited_friends
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enqueue(GetPreviousInvitationsRequest())
    }

    /**
     * Called only after a non-empty response, so the invite button has no click listener until the
     * list has loaded. Nested scrolling is disabled so the list scrolls with its parent layout.
     * The invite button opens FRYouAndFriends with both flags set to false.
     */
    private fun initFriendListAdapterAndListener(list: ArrayList<InvitedFriendsModel>?) {
        binding.frInvitedFriendsRvFriends.run {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            val friendsListAdapter = InvitedFriendsListAdapter(list)
            adapter = friendsListAdapter

            binding.frInvitedFriendsBtnInvite.setOnClickListener {
                showFragment(
                    FRYouAndFriends.newInstance(
                        backToMilesScreen = false,
                        noFriends =false))
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetPreviousInvitationsResponse?) {
        // A null response, a null resultInfo, a null list and an empty list all count as having no
        // friends. Each opens FRYouAndFriends with backToMilesScreen and noFriends both set to
        // true.
        if(response?.resultInfo?.invitationDetailsList.isNullOrEmpty()){
            showFragment(FRYouAndFriends.newInstance(backToMilesScreen = true, noFriends = true))
        }else{
            response?.resultInfo?.invitationDetailsList?.let { initFriendListAdapterAndListener(it) }
        }
    }

    @Subscribe
    fun onError(error: ErrorModel?) {
        // A failed request also sets backToMilesScreen to true, but sets noFriends to false, which
        // keeps it apart from an empty invitation list.
        showFragment(FRYouAndFriends.newInstance(backToMilesScreen = true, noFriends = false))
    }

}
