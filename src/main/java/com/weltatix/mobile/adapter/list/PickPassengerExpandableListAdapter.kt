/*
 * Drives an expandable list where each group is a passenger slot built from items, and its
 * children are saved travelers to choose from plus an add row. Tapping a traveler row toggles its
 * checkbox. The checkbox listener keeps one checked child per group, records the choice in the
 * group's selectedPassengerPosition and header passenger, reports it through ListItemListener and
 * redraws the whole list. Each child redraw compares that traveler with every other group's
 * selection and hides the row if it is already taken, so one traveler cannot fill two slots. The
 * items list is the shared state that both the view builders and the listeners read and change.
 */
package com.weltatix.mobile.adapter.list

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.ui.common.util.model.PassengerChildItem
import com.weltatix.mobile.ui.common.util.model.PassengerHeaderItem
import com.weltatix.mobile.ui.common.util.model.PassengerListItem
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.PassengerTypeUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.widget.AnimatedExpandableListView
import com.weltatix.mobile.widget.TTextView
import java.util.Locale

class PickPassengerExpandableListAdapter(

    var items: List<PassengerListItem>?,
    var context: Context,
    private val listItemListener: ListItemListener,
    private val itemClickListener: AddClickListener
) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    /**
     * Two child layouts, matching TYPE_CHILD_PASSENGER and TYPE_CHILD_ADD in the companion object.
     */
    override fun getRealChildTypeCount() = 2

    override fun getRealChildType(groupPosition: Int, childPosition: Int): Int {
        // The type comes from the child's own childType, and getRealChildView picks its layout
        // from the same field, so the two stay in step.
        return getChild(groupPosition, childPosition).childType
    }


    override fun getGroupCount(): Int {
        return items?.size.getOrZero()
    }

    override fun getRealChildrenCount(groupPosition: Int): Int {
        // Unlike getGroupCount, this indexes items directly and throws if items is null or
        // groupPosition is out of range.
        return items!![groupPosition].childItems.size
    }

    override fun getGroup(groupPosition: Int): PassengerHeaderItem? {
        return items?.getOrNull(groupPosition)?.headerItem
    }

    /**
     * When items is null or empty, a placeholder child built with fixed arguments is returned
     * instead of indexing. Otherwise the indices are used unchecked, and a null child entry
     * throws.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): PassengerChildItem {
        return if (items?.size.getOrZero() > 0) {
            items!![groupPosition].childItems[childPosition]!!
        } else {
            PassengerChildItem(null, false, 1)
        }
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Only the child position is used, so children at the same position in different groups
        // get the same id.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, parent: ViewGroup): View {
        val holder: GroupHolder
        var result = view
        val group = getGroup(groupPosition)
        if (result == null) {
            holder = GroupHolder()
            result = inflater.inflate(R.layout.fr_pick_passenger_list_header, parent, false)
            holder.rlRoot = result.findViewById<View>(R.id.frPickPassengerlistheader_root) as RelativeLayout
            holder.tvShortName =
                result.findViewById<View>(R.id.frPickPassengerlistheader_tvShortName) as TTextView
            holder.tvTitle = result.findViewById<View>(R.id.frPickPassengerlistheader_tvTitle) as TTextView
            holder.tvSubtitle =
                result.findViewById<View>(R.id.frPickPassengerlistheader_tvSubTitle) as TTextView
            holder.imArrow = result.findViewById<View>(R.id.frPickPassengerlistheader_imArrow) as ImageView
            result.tag = holder
        } else {
            holder = result.tag as GroupHolder
        }

        if (isExpanded)
            holder.imArrow!!.setImageResource(R.drawable.ic_arrow_black_up)
        else
            holder.imArrow!!.setImageResource(R.drawable.ic_arrow_black_down)

        // thyTravelerPassenger is set by updatePassengerItemSelection when a child is checked and
        // cleared to null when it is unchecked. This branch therefore shows the chosen traveler's
        // initials and name, with the group subtitle beneath.
        if (group?.thyTravelerPassenger != null) {
            holder.tvShortName!!.setBackgroundResource(R.drawable.circle_red_soft)
            // Uppercasing uses the device locale, so the same name can render differently, for
            // instance under a Turkish locale where i maps to a dotted capital I.
            holder.tvShortName!!.text = group.thyTravelerPassenger.firstChars.uppercase(Locale.getDefault())
            holder.tvTitle!!.text = group.thyTravelerPassenger.fullName.uppercase(Locale.getDefault())
            holder.tvTitle!!.gravity = Gravity.BOTTOM
            holder.tvSubtitle!!.visibility = View.VISIBLE
            holder.tvSubtitle!!.text = group.subTitle
            holder.rlRoot!!.setBackgroundResource(R.drawable.bg_blue_soft)
        } else {
            // Every property set in the other branch is reset here too, because a recycled header
            // may still carry the chosen-traveler look.
            holder.tvShortName!!.text = ""
            holder.tvShortName!!.setBackgroundResource(R.drawable.circle_gray_soft)
            holder.tvSubtitle!!.visibility = View.GONE
            holder.tvTitle!!.gravity = Gravity.CENTER_VERTICAL
            holder.tvTitle!!.text = group?.subTitle
            holder.rlRoot!!.setBackgroundResource(R.drawable.bg_white)
        }

        return result
    }


    /**
     * Child rows are not recycled. A fresh ChildHolder is made and a new layout inflated on each
     * call when childType is one of the two constants, and the passed-in view is returned only
     * otherwise.
     */
    override fun getRealChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup
    ): View? {
        var result = view
        val child = getChild(groupPosition, childPosition)
        val holder = ChildHolder()
        if (child.childType == getTypeChildPassenger()) {
            result = createPassengerView(parent, holder)
        } else if (child.childType == getTypeChildAdd()) {
            result = createAddView(parent, holder)
        }

        // Any type other than the passenger type is set up as an add row; if the holder has no add
        // root, setupAddView attaches nothing.
        if (child.childType == getTypeChildPassenger()) {
            setupPassengerView(holder, child, groupPosition, childPosition)
        } else {
            setupAddView(holder, groupPosition)
        }

        return result
    }

    private fun setupAddView(holder: ChildHolder, groupPos: Int) {
        holder.rlAddRoot?.setOnClickListener {
            itemClickListener.onAddClicked(groupPos)
        }
    }

    private fun setupPassengerView(holder: ChildHolder, item: PassengerChildItem, groupPos: Int, childPos: Int) {
        // The old listener is removed first, so that setting isChecked in setupViewVisibility
        // during a redraw does not fire it and rerun the selection logic.
        holder.cbSelection?.setOnCheckedChangeListener(null)

        holder.tvName?.apply {
            text = getChild(groupPos, childPos).travelerPassenger.fullName.uppercase(Locale.getDefault())
        }

        holder.tvShortName?.apply {
            text = getChild(groupPos, childPos).travelerPassenger.firstChars.uppercase(Locale.getDefault())
        }

        // Order matters here: setupViewVisibility sets the checkbox state and tvEdit's
        // clickability, and the listeners installed next depend on both.
        setupViewVisibility(holder, item, groupPos, childPos)
        setupSelectionListener(holder, groupPos, childPos)
        setupEditClickListener(holder, item, groupPos, childPos)
    }

    private fun setupEditClickListener(
        holder: ChildHolder,
        item: PassengerChildItem,
        groupPos: Int,
        childPos: Int
    ) {
        if (item.travelerPassenger.isEditable) {
            holder.tvName?.gravity = Gravity.BOTTOM
            holder.tvEdit?.visibility = View.VISIBLE
            // setupViewVisibility makes tvEdit unclickable when the traveler is already chosen in
            // another group, so no edit listener is attached in that case.
            if (holder.tvEdit?.isClickable.getOrFalse()) {
                holder.tvEdit?.setOnClickListener {
                    listItemListener.onEditClickListener(groupPos, childPos)
                }
            }
        } else {
            holder.tvName?.gravity = Gravity.CENTER_VERTICAL
            holder.tvEdit?.visibility = View.GONE
        }
    }

    private fun setupSelectionListener(holder: ChildHolder, groupPos: Int, childPos: Int) {
        holder.cbSelection?.setOnCheckedChangeListener { _, isChecked ->
            val passengerType = getPassengerTypeByGroup(groupPos)
            val passenger = getChild(groupPos, childPos).travelerPassenger

            // The selection is refused when the group's type is a discount type that
            // PassengerTypeUtil.isFFidRequired accepts and the traveler has no ffNumber. The
            // listener is told, the box is unchecked with the listener detached so this block does
            // not run again, and the listener is then reattached.
            if (passengerType.isDiscount && passenger.ffNumber.isNullOrEmpty() && PassengerTypeUtil.isFFidRequired(
                    passengerType
                )
            ) {
                listItemListener.onFFNumberRequiredForDiscount(groupPos, childPos)
                holder.cbSelection?.setOnCheckedChangeListener(null)
                holder.cbSelection?.isChecked = false
                setupSelectionListener(holder, groupPos, childPos)
                return@setOnCheckedChangeListener
            }

            // All children of the group are cleared before the new state is written, so at most
            // one stays checked per group and unchecking leaves none. Example: checking child 2 in
            // group 0 stores 2 as its selectedPassengerPosition, and unchecking it stores -1.
            uncheckOtherChildren(groupPos)
            updatePassengerItemSelection(isChecked, groupPos, childPos)
            updateGroupSelection(isChecked, groupPos, childPos)
            listItemListener.onCheckedChanged(groupPos, isChecked)

            // The full redraw lets other groups rerun setupViewVisibility and hide or show the
            // traveler just picked or released.
            notifyDataSetChanged()
        }

        holder.rlInner?.setOnClickListener {
            // Toggling the checkbox here fires the listener above, so a row tap and a box tap take
            // the same path. setupViewVisibility disables this row when the traveler is used
            // elsewhere.
            holder.cbSelection?.isChecked = !holder.cbSelection?.isChecked.getOrFalse()
        }
    }

    private fun updateGroupSelection(isChecked: Boolean, groupPos: Int, childPos: Int) {
        // -1 marks a group with no selection; checkPassengerUsedBefore skips that value.
        items?.getOrNull(groupPos)?.selectedPassengerPosition =
            if (!isChecked) -1 else childPos
    }

    private fun updatePassengerItemSelection(isChecked: Boolean, groupPos: Int, childPos: Int) {
        val group = getGroup(groupPos)
        val child = getChild(groupPos, childPos)
        // getGroupView reads this field to decide whether the header shows a chosen traveler.
        group?.thyTravelerPassenger = if (isChecked) child.travelerPassenger else null
        child.isChecked = isChecked
    }

    private fun uncheckOtherChildren(groupPos: Int) {
        for (i in 0 until getRealChildrenCount(groupPos)) {
            getChild(groupPos, i).isChecked = false
        }
    }

    /**
     * Maps each group index except groupPos to its selectedPassengerPosition, -1 entries included.
     * Example: selections [1, -1, 0] with groupPos 1 give {0=1, 2=0}.
     */
    private fun getSelectedPositionsExcludingCurrent(groupPos: Int): MutableMap<Int, Int> {
        val selectedPositions = mutableMapOf<Int, Int>()
        items?.forEachIndexed { index, passengerListItem ->
            if (index != groupPos) {
                selectedPositions[index] = passengerListItem.selectedPassengerPosition
            }
        }
        return selectedPositions
    }

    private fun setupViewVisibility(holder: ChildHolder, item: PassengerChildItem, groupPos: Int, childPos: Int) {
        // A traveler picked in another group gets its whole row set to GONE, and its checkbox is
        // forced checked and disabled.
        val usedBefore = checkPassengerUsedBefore(getSelectedPositionsExcludingCurrent(groupPos), groupPos, childPos)
        holder.llRoot?.visibility = if (!usedBefore) View.VISIBLE else View.GONE

        holder.cbSelection?.isChecked = usedBefore || item.isChecked
        holder.cbSelection?.isEnabled = !usedBefore
        holder.rlInner?.isEnabled = !usedBefore
        holder.tvEdit?.isClickable = !usedBefore

        // Only available rows get their normal look restored; hidden rows keep whatever they had,
        // since they are not shown.
        if (!usedBefore) {
            holder.llRoot?.setBackgroundResource(R.drawable.bg_white)
            holder.tvShortName?.setBackgroundResource(R.drawable.circle_red_soft)
            holder.tvEdit?.apply { setTextAppearance(R.style.TextXXSmall_Red, FontType.BOLD) }
        }
    }

    private fun createAddView(group: ViewGroup, holder: ChildHolder): View {
        // The add row only needs its root, which setupAddView gives the click listener.
        val result = inflater.inflate(R.layout.fr_pick_passenger_list_add_item, group, false)
        holder.rlAddRoot = result.findViewById<View>(R.id.frPickPassengerlistitemadd_root) as RelativeLayout
        result.tag = holder
        return result
    }

    private fun createPassengerView(group: ViewGroup, holder: ChildHolder): View {
        val result = inflater.inflate(R.layout.fr_pick_passenger_list_passenger_item, group, false)
        holder.rlInner = result.findViewById<View>(R.id.frPickPassengerlistitem_rlInner) as RelativeLayout
        holder.llRoot = result.findViewById<View>(R.id.frPickPassengerlistitem_root) as LinearLayout
        holder.tvShortName =
            result.findViewById<View>(R.id.frPickPassengerlistitem_tvShortName) as TTextView
        holder.tvName = result.findViewById<View>(R.id.frPickPassengerlistitem_tvName) as TTextView
        holder.tvEdit = result.findViewById<View>(R.id.frPickPassengerlistitem_tvEdit) as TTextView
        holder.cbSelection = result.findViewById<View>(R.id.frPickPassengerlistitem_cbSelection) as CheckBox
        result.tag = holder
        return result
    }

    /**
     * Returns true when the traveler at childPos in groupPos equals, by checkPassengersAreEqual,
     * the traveler chosen in any group of selectedPositions. Positions past a group's child list
     * are skipped by the catch below, but a null traveler at a selected position is not caught.
     */
    private fun checkPassengerUsedBefore(
        selectedPositions: Map<Int, Int>,
        groupPos: Int,
        childPos: Int
    ): Boolean {
        val passenger = items!![groupPos].childItems[childPos].travelerPassenger
        for ((index, selectedPosition) in selectedPositions) {
            if (selectedPosition != -1) {
                val passenger2: THYTravelerPassenger
                try {
                    passenger2 = items!![index].childItems[selectedPosition].travelerPassenger!!
                } catch (exception: IndexOutOfBoundsException) {
                    //passenger list has changed, so the selected index is out of bounds
                    continue
                }
                if (checkPassengersAreEqual(passenger, passenger2)) {
                    return true
                }
            }
        }
        return false
    }

    private fun getPassengerTypeByGroup(groupPosition: Int): THYPassengerTypeReq {
        // Indexes items directly, so it throws if items is null.
        return items!![groupPosition].thyPassengerTypeReq
    }

    private fun getTypeChildPassenger(): Int {
        return TYPE_CHILD_PASSENGER
    }

    private fun getTypeChildAdd(): Int {
        return TYPE_CHILD_ADD
    }

    /**
     * One holder type serves both child layouts. Fields for the other layout stay null, which is
     * why the setup methods use ?. and skip them.
     */
    class ChildHolder {
        var cbSelection: CheckBox? = null
        var llRoot: LinearLayout? = null
        var rlAddRoot: RelativeLayout? = null
        var rlInner: RelativeLayout? = null
        var tvEdit: TTextView? = null
        var tvShortName: TTextView? = null
        var tvName: TTextView? = null
    }

    /**
     * Filled once when a header is inflated; getGroupView then uses !! on every field.
     */
    class GroupHolder {
        var rlRoot: RelativeLayout? = null
        var tvShortName: TTextView? = null
        var tvTitle: TTextView? = null
        var tvSubtitle: TTextView? = null
        var imArrow: ImageView? = null
    }

    /**
     * Called from passenger rows: onCheckedChanged after each accepted toggle, onEditClickListener
     * from the edit text, and onFFNumberRequiredForDiscount when a selection is refused.
     */
    interface ListItemListener {
        fun onCheckedChanged(groupPosition: Int, isChecked: Boolean)

        fun onEditClickListener(groupPosition: Int, childPosition: Int)

        fun onFFNumberRequiredForDiscount(groupPosition: Int, childPosition: Int)
    }

    /**
     * Called with the group position when an add row is tapped.
     */
    interface AddClickListener {
        fun onAddClicked(groupPosition: Int)
    }

    companion object {
        const val TYPE_CHILD_PASSENGER = 0
        const val TYPE_CHILD_ADD = 1

        /**
         * Duplicate test used by checkPassengerUsedBefore, and only passenger1's docType picks the
         * rule. When it is "other" after trimming and lowercasing, name and surname must match
         * ignoring case, and the birth dates passed through DateUtil.getDateWithoutTime must be
         * equal ignoring case; passenger2's name, surname and dateOfBirth must all be non-null.
         * Otherwise the tckn values are compared ignoring case, and passenger1 must have one.
         * Example: docType " Other " with names "Ali" and "ALI", the same surname and the same
         * birth day returns true.
         */
        private fun checkPassengersAreEqual(
            passenger1: THYTravelerPassenger,
            passenger2: THYTravelerPassenger
        ): Boolean {

            if (TextUtils.equals(passenger1.docType.trim().lowercase(Locale.getDefault()),
                    "other")) {
                val birthDate1 = DateUtil.getDateWithoutTime(passenger1.dateOfBirth)
                val birthDate2 = DateUtil.getDateWithoutTime(passenger2.dateOfBirth)
                val areNameAndSurnameSame = passenger2.name != null &&
                        passenger2.name.equals(passenger1.name, ignoreCase = true) &&
                        passenger2.surname != null &&
                        passenger2.surname.equals(passenger1.surname, ignoreCase = true)
                return (areNameAndSurnameSame && passenger2.dateOfBirth != null &&
                        birthDate2.equals(birthDate1, ignoreCase = true))
            } else {
                return passenger1.tckn != null &&
                        passenger1.tckn.equals(passenger2.tckn, ignoreCase = true)
            }
        }
    }
}
