/*
 * Shows each saved device as a row with its name, a radio button that reflects whether its
 * notification status equals the ACTIVE status, and a remove link. Tapping the radio opens a
 * confirmation dialog: the uncheck dialog when the status is active, the check dialog otherwise.
 * Confirming writes the new status into the device object and reports it to the click listener.
 * Cancelling puts the button back to match the unchanged status. Confirming a removal deletes the
 * device from the list given to the constructor, so the list is changed in place, then tells the
 * remove listener and the RecyclerView.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemSavedDeviceBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.responses.model.THYMemberDeviceDetail
import com.weltatix.mobile.ui.profile.model.enums.NotificationAllowStatus
import com.weltatix.mobile.util.Strings

/**
 * The context may be null; it is handed unchanged to every DGWarning this adapter builds.
 */
class MemberDeviceListAdapter(
    private val context: Context?,
    private val deviceList: ArrayList<THYMemberDeviceDetail>?
) : RecyclerView.Adapter<MemberDeviceListAdapter.ViewHolder>() {

    /**
     * When no listener is set, confirmed dialogs still update the device and the button, but
     * nothing outside the adapter is told.
     */
    private var itemClickListener: OnItemClickListener? = null
    private var itemRemoveListener: OnItemRemoveListener? = null

    class ViewHolder(val itemBinding: ItemSavedDeviceBinding) : RecyclerView.ViewHolder(itemBinding.root)

    interface OnItemClickListener {
        fun onItemClicked(
            checked: Boolean,
            deviceId: String?,
            deviceList: ArrayList<THYMemberDeviceDetail>?
        )
    }

    interface OnItemRemoveListener {
        fun onItemRemoveClicked(
            deviceId: String?,
            deviceList: ArrayList<THYMemberDeviceDetail>?
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated with attachToRoot false, because the RecyclerView attaches the view
        // itself.
        val binding = ItemSavedDeviceBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // With a null list the detail is null, so the row shows no name and every dialog acts on a
        // null device.
        val deviceDetail = deviceList?.get(position)

        holder.itemBinding.apply {
            itemSavedDevicesTvDeviceName.text = deviceDetail?.deviceName
            itemSavedDevicesRbItem.isChecked =
                deviceDetail?.notificationAllowStatus.equals(NotificationAllowStatus.ACTIVE.status)
            // The status is read again at tap time rather than at bind time, so a status changed
            // by an earlier confirmation decides which dialog opens next. Each dialog sets the
            // button state itself on both outcomes.
            itemSavedDevicesRbItem.setOnClickListener {
                if (deviceDetail?.notificationAllowStatus.equals(NotificationAllowStatus.ACTIVE.status)) {
                    showConfirmationUncheckDialog(itemSavedDevicesRbItem, deviceDetail)
                } else {
                    showConfirmationDialog(itemSavedDevicesRbItem, deviceDetail)
                }
            }

            itemSavedDevicesTvRemove.setOnClickListener {
                showRemoveDialog(position, deviceDetail)
            }
        }
    }

    private fun showRemoveDialog(position: Int, deviceInfo: THYMemberDeviceDetail?) {
        val dgRemoveWarning = DGWarning(context).apply {
            setTitle(Strings.getString(R.string.RegisteredDeviceNotificationRemoveTitle))
            setPositiveButtonText(Strings.getString(R.string.RegisteredDeviceNotificationRemoveOkButtonTitle))
            setNegativeButtonText(Strings.getString(R.string.RegisteredDeviceNotificationRemoveCancelButtonTitle))
            setContentText(Strings.getString(R.string.RegisteredDeviceNotificationRemoveMessage))
        }

        dgRemoveWarning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                // indexOf compares with the device's equals and gives -1 when the device is
                // missing. A null list also gives -1, and then no removal is signalled.
                val index = deviceList?.indexOf(deviceInfo) ?: -1
                deviceList?.remove(deviceInfo).let {
                    // The listener gets the list after the device has been removed from it.
                    itemRemoveListener?.onItemRemoveClicked(
                        deviceInfo?.deviceId,
                        deviceList
                    )
                    // The position is looked up in the current list when the dialog is confirmed,
                    // not taken from when the row was bound.
                    if (index >= 0) notifyItemRemoved(index)
                }

                dgRemoveWarning.dismiss()
            }

            override fun onNegativeClicked() {
                dgRemoveWarning.dismiss()
            }
        })

        dgRemoveWarning.show()
    }

    private fun showConfirmationUncheckDialog(button: RadioButton, detail: THYMemberDeviceDetail?) {
        val warning = DGWarning(context).apply {
            setTitle(Strings.getString(R.string.RegisteredDeviceNotificationConfirmationUncheckTitle))
            setPositiveButtonText(Strings.getString(R.string.RegisteredDeviceNotificationConfirmationUncheckOkButtonTitle))
            setNegativeButtonText(Strings.getString(R.string.RegisteredDeviceNotificationConfirmationUncheckCancelButtonTitle))
            setContentText(Strings.getString(R.string.RegisteredDeviceNotificationConfirmationUncheckMessage))
        }

        warning.setOnDialogListener(object : DGBase.OnDialogListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onPositiveClicked() {
                // Unchecking first updates the model and then calls notifyDataSetChanged, which
                // rebinds every row from the stored statuses. The listener is called only after
                // this, so the list it receives already holds PASSIVE for this device.
                button.isChecked = false
                button.isSelected = false
                detail?.notificationAllowStatus = NotificationAllowStatus.PASSIVE.status
                notifyDataSetChanged()
                itemClickListener?.onItemClicked(false, detail?.deviceId, deviceList)
                warning.dismiss()
            }

            override fun onNegativeClicked() {
                // Cancelling leaves the status active, so the button is set back to checked to
                // match it.
                button.isChecked = true
                button.isSelected = true
                warning.dismiss()
            }
        })
        warning.show()
    }

    private fun showConfirmationDialog(button: RadioButton, detail: THYMemberDeviceDetail?) {
        val warning = DGWarning(context).apply {
            setTitle(Strings.getString(R.string.RegisteredDeviceNotificationConfirmationCheckTitle))
            setPositiveButtonText(Strings.getString(R.string.RegisteredDeviceNotificationConfirmationCheckOkButtonTitle))
            setNegativeButtonText(Strings.getString(R.string.RegisteredDeviceNotificationConfirmationCheckCancelButtonTitle))
            setContentText(Strings.getString(R.string.RegisteredDeviceNotificationConfirmationCheckMessage))
        }

        warning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                // Confirming a check updates only this button and the device, with no adapter
                // notification. The row keeps this view state until it is bound again.
                button.isChecked = true
                button.isSelected = true
                detail?.notificationAllowStatus = NotificationAllowStatus.ACTIVE.status
                itemClickListener?.onItemClicked(true, detail?.deviceId, deviceList)
                warning.dismiss()
            }

            override fun onNegativeClicked() {
                // Cancelling clears the check the tap put on the button, because the status is
                // still not active.
                button.isChecked = false
                button.isSelected = false
                warning.dismiss()
            }
        })
        warning.show()
    }

    /**
     * Passing null removes the current listener.
     */
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setItemRemoveClickListener(listener: OnItemRemoveListener?) {
        itemRemoveListener = listener
    }

    /**
     * The count comes from the same list that onPositiveClicked removes from. The list is
     * therefore already one shorter when notifyItemRemoved is called.
     */
    override fun getItemCount() = deviceList?.size!!

}
