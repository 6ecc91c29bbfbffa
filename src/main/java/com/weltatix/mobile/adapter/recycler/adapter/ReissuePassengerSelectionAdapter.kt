/*
 * Shows a reservation's passengers in a RecyclerView and lets the user pick them in the way
 * itemSelectionMode sets. onBindViewHolder fills in the names and passes each row to
 * setSelectionMode. Single mode turns the contact checkbox into a radio button, tracked by rph in
 * radioButtons, and reports changes through OnCheckedChangeListener. Multiple mode uses the select
 * checkbox and reports taps through the click and remove listeners, and NONE hides both boxes.
 * When contactUpdate is set, single mode also shows each passenger's email and phone and can open
 * the contact update bottom sheet. Listeners are optional, and any callback whose listener is
 * unset is skipped.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.ItemReissuePassengerBinding
import com.weltatix.mobile.network.requests.model.THYDivideReservationModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.util.BottomSheetDialogUtils
import com.weltatix.mobile.util.enums.ItemSelectionMode
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.TCheckBox

class ReissuePassengerSelectionAdapter(val fragment:BaseFragment,
                                       var passengers: ArrayList<THYTravelerPassenger>,
                                       val itemSelectionMode: ItemSelectionMode = ItemSelectionMode.MULTIPLE,
                                       val contactUpdate: Boolean = false,
                                       var flagUrl: String? = null,
                                       val isAgency: Boolean = false,
                                       val isAward: Boolean = false,
                                       val isPurge: Boolean = false,
                                       val isNoitin:Boolean = false,
                                       val isTcc: Boolean = false,
                                       val isOldContactSwitchedToNewPnr: Boolean = false,
                                       val newPnr: THYReservationDetailInfo? = null,
                                       val oldPnr: THYDivideReservationModel? = null ) : RecyclerView.Adapter<ReissuePassengerSelectionAdapter.ViewHolder>() {

    /**
     * Set in single mode by handleCheckedChangeListener to the passenger whose box is checked. It
     * becomes null when that same passenger is unchecked.
     */
    var selectedPassenger: THYTravelerPassenger? = null
    /**
     * Preselection given through refreshData. setSelectedPassenger checks the box of the bound row
     * whose rph matches it, so it only takes effect in single mode.
     */
    var selectedPassengerRph: String? = null
    /**
     * Maps each passenger rph to the contact checkbox currently bound for it. This lets one row's
     * change uncheck the boxes of every other visible row.
     */
    var radioButtons = HashMap<String, TCheckBox>()
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var itemRemoveListener: OnItemRemoveListener? = null
    private var itemClickListener:OnItemClickListener? = null

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ItemReissuePassengerBinding.inflate(LayoutInflater.from(parent.context), parent,false))

    override fun getItemCount(): Int = passengers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val passenger = passengers[position]
        // The tag holds the rph so the row's view can be matched to its passenger.
        holder.itemView.tag = passenger.rph
        holder.binding.apply {
            itemReissuePassengerTvName.text = passenger.fullName
            itemReissuePassengerTvShortName.text = passenger.firstChars
            setSelectionMode(passenger, position,holder,isAgency,isAward,isPurge,isNoitin,isTcc)
        }
    }

    private fun setSelectionMode(passenger: THYTravelerPassenger, position: Int, holder: ViewHolder,
                                 isAgency: Boolean, isAward: Boolean,
                                 isPurge: Boolean,  isNoitin:Boolean, isTcc: Boolean){
        when(itemSelectionMode){
            ItemSelectionMode.SINGLE ->  setSingleSelectionMode(passenger,position,holder)
            ItemSelectionMode.MULTIPLE ->  setMultipleSelectionMode(passenger,position,holder,isAgency,isAward,isPurge,isNoitin,isTcc)
            ItemSelectionMode.NONE -> {
                holder.binding.itemReissuePassengerCbSelect.gone()
                holder.binding.itemReissuePassengerCbSelectContact.gone()
            }
            else -> {}
        }
    }

    private fun setSingleSelectionMode(passenger: THYTravelerPassenger, position: Int, holder: ViewHolder){
        holder.binding.itemReissuePassengerCbSelect.gone()
        holder.binding.itemReissuePassengerCbSelectContact.apply {
            // A recycled view may still be registered under the rph of the passenger it showed
            // before. Removing that entry stops a later selection from toggling this box on behalf
            // of the old passenger.
            radioButtons.values.remove(this)
            radioButtons[passenger.rph] = this
            // During a contact update, infants and children get no box, so only other passenger
            // types can be chosen.
            visibility = if (contactUpdate && (passenger.passengerTypeCode == PassengerTypeCode.INF || passenger.passengerTypeCode == PassengerTypeCode.CHD)) View.GONE else View.VISIBLE
            // The listener is detached before isChecked is set. Otherwise the listener left from
            // the view's previous binding would fire for the wrong passenger.
            setOnCheckedChangeListener(null)
            isChecked = passenger.isSelected && !contactUpdate
            setOnCheckedChangeListener { button, isChecked ->
                if (contactUpdate) {
                    handleCheckedChangeListenerContactUpdate(passenger, position, isChecked, button)
                }else{
                    handleCheckedChangeListener(passenger, position, isChecked, button)
                }
            }
        }
        updateContactInformationView(passenger,holder)
        // This runs after the new listener is attached, so checking the preselected box here also
        // fires that listener, as if the user had tapped it.
        setSelectedPassenger(passenger,holder)
    }

    private fun setSelectedPassenger(passenger: THYTravelerPassenger, holder: ViewHolder){
        selectedPassengerRph?.let { selectedPassengerRph ->
            if (selectedPassengerRph == passenger.rph) {
                holder.binding.itemReissuePassengerCbSelectContact.isChecked = true
            }
        }
    }

    private fun updateContactInformationView(passenger: THYTravelerPassenger, holder:ViewHolder){
        val contactInfo = passenger.contactInfo
        // The block shows only when contactUpdate is set and the email and phone are both
        // non-empty; otherwise it is hidden.
        if (contactInfo?.email.isNullOrEmpty().not() && contactInfo?.phone.isNullOrEmpty().not() && contactUpdate) {
            holder.binding.apply {
                itemReissuePassengerClContactInformation.visible()
                itemReissuePassengerTvEmail.text = contactInfo?.email
                itemReissuePassengerTvPhone.text = getPhoneNumber(passenger)
                itemReissuePassengerTvEdit.setOnClickListener {
                    // The dialog needs both reservation models, so the edit link does nothing when
                    // either one is null.
                    if (newPnr != null && oldPnr != null) {
                        BottomSheetDialogUtils.showContactInformationUpdateDialog(passenger, flagUrl, passenger.contactInfo.phoneCountryCode, fragment, isOldContactSwitchedToNewPnr, newPnr, oldPnr)
                    }
                }
            }
        }else{
            holder.binding.itemReissuePassengerClContactInformation.gone()
        }
    }

    /**
     * This gives radio behaviour to checkboxes. Tapping B while A is selected first sets
     * selectedPassenger to B. When A's box is then cleared, its unchecked callback leaves the
     * selection alone, because A's rph differs from B's.
     */
    private fun handleCheckedChangeListener(passenger : THYTravelerPassenger, position: Int,isChecked : Boolean,button : CompoundButton){
        if (isChecked) {
            selectedPassenger = passenger
        } else {
            // Only the current selection is cleared, so the unchecks caused by clearing other
            // boxes cannot wipe a newer choice.
            if (selectedPassenger?.rph == passenger.rph) {
                selectedPassenger = null
            }
        }

        radioButtons.forEach { (_, checkBox) ->
            if(checkBox != button){
                checkBox.isChecked = false
            }
        }

        // The selected passenger's box is checked again after the loop, so the chosen row ends up
        // checked even if it was cleared along the way.
        selectedPassenger?.rph?.let {
            radioButtons[it]?.isChecked = true
        }

        onCheckedChangeListener?.onCheckedChangedListener(passenger, position, isChecked)
    }

    private fun handleCheckedChangeListenerContactUpdate(passenger : THYTravelerPassenger, position: Int,
                                                         isChecked : Boolean, button: CompoundButton?){
        // Undo the toggle when the passenger's contact info has no email
        if(passenger.contactInfo != null && passenger.contactInfo?.email.isNullOrEmpty()  && button != null){
            button.isChecked = !isChecked
        }
        // The change is reported only when the passenger has both an email and a phone. Otherwise
        // the contact update sheet opens, with no flag or country code, so the details can be
        // entered.
        if(!passenger.contactInfo?.email.isNullOrEmpty() && !passenger.contactInfo?.phone.isNullOrEmpty()){
            onCheckedChangeListener?.onCheckedChangedListener(passenger, position, isChecked)
        }else{
            if (newPnr != null && oldPnr != null) {
                BottomSheetDialogUtils.showContactInformationUpdateDialog(passenger, null, null, fragment, isOldContactSwitchedToNewPnr, newPnr, oldPnr)
            }
        }
    }

    /**
     * The flags are tested in order. isAgency wins over the others, and any of isAward, isPurge,
     * isNoitin or isTcc forces a checked box the user cannot tap.
     */
    private fun setMultipleSelectionMode(passenger: THYTravelerPassenger, position: Int, holder: ViewHolder,
                                         isAgency: Boolean, isAward: Boolean,
                                         isPurge: Boolean, isNoitin:Boolean, isTcc: Boolean){
        if (isAgency) {
            holder.binding.itemReissuePassengerCbSelect.apply {
                // The agency box is hidden but still checked and disabled, so every passenger
                // counts as included.
                gone()
                isChecked = true
                isEnabled = false
            }
        }else if(isAward || isPurge || isNoitin || isTcc){
            holder.binding.itemReissuePassengerCbSelect.apply {
                visible()
                isChecked = true
                isClickable = false
            }
        }else{
            holder.binding.itemReissuePassengerCbSelectContact.gone()
            holder.binding.itemReissuePassengerCbSelect.apply {
                visibility = View.VISIBLE
                // A passenger starts checked only when marked isSelected and this is not a contact
                // update.
                isChecked = passenger.isSelected && !contactUpdate
                setOnClickListener {
                    // isChecked is read after the tap has toggled the box. A box that is now
                    // checked reports a click, and one that is now unchecked reports a removal.
                    if (isChecked) {
                        itemClickListener?.onItemClicked(passenger, position)
                    } else {
                        itemRemoveListener?.onItemRemoveClicked(passenger, position)
                    }
                }
            }
        }
    }

    private fun getPhoneNumber(passenger: THYTravelerPassenger): String {
        // The country code and number are joined after a plus sign, so code "44" and phone "123"
        // give "+44123".
        return "+" + passenger.contactInfo.phoneCountryCode + passenger.contactInfo.phone
    }

    class ViewHolder(val binding: ItemReissuePassengerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The existing passengers list is cleared and refilled in place rather than replaced. Any
     * caller still holding that list sees the change. Every row is then rebound.
     */
    fun refreshData(newData: List<THYTravelerPassenger>, selectedPassengerRph: String) {
        passengers.clear()
        for (passenger in newData) {
            passengers.add(passenger)
        }
        this.selectedPassengerRph = selectedPassengerRph
        notifyDataSetChanged()
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setItemRemoveClickListener(itemRemoveListener: OnItemRemoveListener?) {
        this.itemRemoveListener = itemRemoveListener
    }

    /**
     * This is an open class with an empty default rather than an interface, so callers override
     * only the callback they need.
     */
    open class OnCheckedChangeListener {
        open fun onCheckedChangedListener(passenger: THYTravelerPassenger, position: Int, isChecked: Boolean) {}
    }

    interface OnItemRemoveListener {
        fun onItemRemoveClicked(thyTravelerPassenger: THYTravelerPassenger, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClicked(thyTravelerPassenger: THYTravelerPassenger, position: Int)
    }

}
