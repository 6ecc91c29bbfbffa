/*
 * Lists invited friends, showing each one's full name, email, initials, invitation date and
 * whether the invitation was approved. A null list shows no rows, and missing fields in a model
 * are shown as empty text.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemInviteFriendsBinding
import com.weltatix.mobile.network.responses.model.THYName
import com.weltatix.mobile.ui.miles.model.InvitedFriendsModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrFalse

import java.util.ArrayList

class InvitedFriendsListAdapter(val items : ArrayList<InvitedFriendsModel>?) : RecyclerView.Adapter<InvitedFriendsListAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemInviteFriendsBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ItemInviteFriendsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        with(holder.itemBinding) {
            val item: InvitedFriendsModel? = items?.get(position)
            // Missing parts become empty strings while the space stays, so name "Ada" with a null
            // surname shows "Ada ".
            itemInviteFriendsTvFullName.text = item?.name.orEmpty() + " " + item?.surname.orEmpty()
            itemInviteFriendsTvEmail.text = item?.emailAddress.orEmpty()
            // Shows the text returned by THYName.getFirstChars for the name and surname, or an
            // empty string when that text is null.
            itemInviteFriendsTvShortName.text = THYName(item?.name, item?.surname).getFirstChars().orEmpty()
            itemInviteFriendsTvDate.text = item?.date.orEmpty()
            // approved is passed through getOrFalse, and only a true result shows
            // InvitationApproved. Any other result shows InvitationSent.
            itemInviteFriendsTvState.text = if (item?.approved.getOrFalse()) Strings.getString(R.string.InvitationApproved) else Strings.getString(R.string.InvitationSent)
        }
    }
}
