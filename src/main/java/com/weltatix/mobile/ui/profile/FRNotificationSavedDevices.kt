/*
 * Shows the member's saved devices and lets notifications be switched on or off, or the device
 * removed, for each one. On view creation and on each refresh tap it enqueues a device-list
 * request. The Otto @Subscribe handler onResponse then builds the RecyclerView adapter and fills
 * two count labels. Adapter callbacks enqueue a SaveMemberDeviceRequest with an ACTIVE, PASSIVE or
 * REMOVE status and recount the labels at once from the list the adapter passes back. An error for
 * the list request switches to the system-error panel.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.MemberDeviceListAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrNotificationSavedDevicesBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetMemberDeviceListRequest
import com.weltatix.mobile.network.requests.SaveMemberDeviceRequest
import com.weltatix.mobile.network.responses.GetMemberDeviceListResponse
import com.weltatix.mobile.network.responses.model.THYMemberDeviceDetail
import com.weltatix.mobile.ui.profile.model.enums.NotificationAllowStatus
import com.weltatix.mobile.util.Strings

class FRNotificationSavedDevices : BindableBaseFragment<FrNotificationSavedDevicesBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = FRNotificationSavedDevices().apply { arguments = Bundle() }
    }

    /**
     * Stays null until the first non-empty list response and is replaced by a new adapter on every
     * later one.
     */
    private var sessionAdapter: MemberDeviceListAdapter? = null

    override fun getLayoutId(): Int =
        R.layout.fr_notification_saved_devices

    fun sendMemberDeviceListRequest() {
        enqueue(GetMemberDeviceListRequest())
    }

    /**
     * The toggle state picks ACTIVE when checked and PASSIVE otherwise; every branch sends the
     * same request type with false as its first argument. A null deviceToken makes the !! throw a
     * NullPointerException before anything is enqueued.
     */
    fun sendMemberDeviceEnableDisableRequest(isChecked : Boolean, deviceToken: String?) {
        if(isChecked){
            val notificationStatus = NotificationAllowStatus.ACTIVE.status
            enqueue(SaveMemberDeviceRequest(false, notificationStatus, deviceToken!!))
        }else{
            val notificationStatus = NotificationAllowStatus.PASSIVE.status
            enqueue(SaveMemberDeviceRequest(false, notificationStatus, deviceToken!!))
        }
    }

    /**
     * Removal reuses SaveMemberDeviceRequest and differs from the toggle only in the REMOVE
     * status.
     */
    fun sendMemberDeviceRemoveRequest(deviceToken: String?) {
        val notificationStatus = NotificationAllowStatus.REMOVE.status
        enqueue(SaveMemberDeviceRequest(false, notificationStatus, deviceToken!!))
    }

    /**
     * Runs on each non-empty response and rebuilds the layout manager and adapter, so the list
     * always shows the latest server data. Both listeners first enqueue the save request and then
     * update the labels from the callback's list, without waiting for the server to confirm.
     */
    private fun setMemberDeviceAdapter(sessions: ArrayList<THYMemberDeviceDetail>?) {
        binding.frNotificationSavedDevicesRvSessions.layoutManager = LinearLayoutManager(context)
        binding.frNotificationSavedDevicesRvSessions.setHasFixedSize(true)
        sessionAdapter = MemberDeviceListAdapter(context, sessions)
        binding.frNotificationSavedDevicesRvSessions.adapter = sessionAdapter
        sessionAdapter?.setItemClickListener(object : MemberDeviceListAdapter.OnItemClickListener{
            override fun onItemClicked(isChecked: Boolean, deviceToken: String?, sessions: ArrayList<THYMemberDeviceDetail>?) {
                sendMemberDeviceEnableDisableRequest(isChecked, deviceToken)
                updateLabels(sessions)
            }

        })
        sessionAdapter?.setItemRemoveClickListener(object : MemberDeviceListAdapter.OnItemRemoveListener{
            override fun onItemRemoveClicked(deviceToken: String?, sessions: ArrayList<THYMemberDeviceDetail>?) {
                sendMemberDeviceRemoveRequest(deviceToken)
                updateLabels(sessions)
            }

        })
    }

    /**
     * Repeats the label logic of onResponse. For example, with 3 sessions of which 1 is ACTIVE,
     * the count text gets 3 and the selected text gets 1. With no ACTIVE sessions, the empty
     * description is used. A null or empty list shows the no-saved-devices panel and hides the
     * scroll view and the active-session panel.
     */
    private fun updateLabels(activeSessions: ArrayList<THYMemberDeviceDetail>?){
        if(!activeSessions.isNullOrEmpty()){
            binding.frNotificationSavedDevicesTvActiveSessionMessage.text = Strings.getString(R.string.RegisteredDeviceCountDescription, activeSessions.size)
            val activeNotificationStatusCounter = getActiveDeviceSize(activeSessions)
            if(activeNotificationStatusCounter>0){
                binding.frNotificationSavedDevicesTvNoActiveSessionMessage.text = Strings.getString(R.string.RegisteredSelectedDeviceCountDescription, activeNotificationStatusCounter)
            }else{
                binding.frNotificationSavedDevicesTvNoActiveSessionMessage.text = Strings.getString(R.string.RegisteredSelectedDeviceEmptyDescription)
            }
        }else{
            binding.frNotificationNoSavedDevicesRlActiveSession.visibility = View.VISIBLE
            binding.frNotificationSavedDevicesSv.visibility = View.GONE
            binding.frNotificationSavedDevicesRlActiveSession.visibility = View.GONE
        }
    }

    /**
     * Counts the entries whose notificationAllowStatus equals ACTIVE.status. A null list yields 0.
     */
    private fun getActiveDeviceSize(sessions: ArrayList<THYMemberDeviceDetail>?): Int{
        var counter = 0
        sessions?.let {
            for(session in it){
                if(session.notificationAllowStatus == NotificationAllowStatus.ACTIVE.status){
                    counter+=1
                }
            }
        }
        return counter
    }
    @Subscribe
    fun onResponse(getMemberDeviceListResponse: GetMemberDeviceListResponse?) {
        // A null response, null resultInfo or a null or empty list all take the else branch.
        if (!getMemberDeviceListResponse?.resultInfo?.memberDeviceDetailList.isNullOrEmpty()) {
            val sessions = getMemberDeviceListResponse?.resultInfo?.memberDeviceDetailList
            setMemberDeviceAdapter(sessions)
            // Hides the no-device and system-error panels, because an earlier empty response or
            // error may have made them visible.
            binding.frNotificationNoSavedDevicesRlActiveSession.visibility = View.GONE
            binding.frNotificationSavedDevicesRlNoSessionDueToSystem.visibility = View.GONE
            binding.frNotificationSavedDevicesSv.visibility = View.VISIBLE
            binding.frNotificationSavedDevicesRlActiveSession.visibility = View.VISIBLE
            binding.frNotificationSavedDevicesTvActiveSessionMessage.text = Strings.getString(R.string.RegisteredDeviceCountDescription, getMemberDeviceListResponse?.resultInfo?.memberDeviceDetailList?.size)
            val activeStatusCounter: Int = getActiveDeviceSize(getMemberDeviceListResponse?.resultInfo?.memberDeviceDetailList)
            if(activeStatusCounter>0){
                binding.frNotificationSavedDevicesTvNoActiveSessionMessage.text = Strings.getString(R.string.RegisteredSelectedDeviceCountDescription, activeStatusCounter)
            }else{
                binding.frNotificationSavedDevicesTvNoActiveSessionMessage.text = Strings.getString(R.string.RegisteredSelectedDeviceEmptyDescription)
            }
        } else {
            binding.frNotificationNoSavedDevicesRlActiveSession.visibility = View.VISIBLE
            binding.frNotificationSavedDevicesSv.visibility = View.GONE
            binding.frNotificationSavedDevicesRlActiveSession.visibility = View.GONE
        }
    }

    /**
     * Only errors tagged with the device-list method id change the layout, so failed save requests
     * leave the screen as it is. A null errorModel makes the !! throw.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        if(errorModel!!.serviceMethod == ServiceMethod.GET_MEMBER_DEVICE_LIST.methodId){
            binding.frNotificationSavedDevicesRlNoSessionDueToSystem.visibility = View.VISIBLE
            binding.frNotificationSavedDevicesSv.visibility = View.GONE
            binding.frNotificationSavedDevicesRlActiveSession.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the list once the view exists, because the response handler writes to binding
        // views; the refresh tap below resends the same request.
        sendMemberDeviceListRequest()
        binding.frNotificationSavedDevicesTvRefresh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                sendMemberDeviceListRequest()
            }
        })
    }

}
