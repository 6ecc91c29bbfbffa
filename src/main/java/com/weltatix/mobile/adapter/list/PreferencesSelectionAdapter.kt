/*
 * Shows a list of preference rows with checkboxes and tracks which are checked in selections,
 * keyed by each item's listPos. maxSelectableCount picks the mode: at 1, each toggle clears
 * selections and records only that row; above 1, a check that would pass the limit is reverted and
 * a toast is shown. After every change the host listener is called, then the item's final
 * isSelected is restored and the row is rebound on a later loop pass. Binding order matters:
 * setupItemView stores the item in the checkbox tag before setupCheckbox attaches the listener
 * that reads it.
 */
package com.weltatix.mobile.adapter.list

import android.os.Handler
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemMilesPrefenceAdapterBinding
import com.weltatix.mobile.ui.profile.model.PreferencesListItem
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.inflate

class PreferencesSelectionAdapter :
    ListAdapter<PreferencesListItem, PreferencesSelectionAdapter.ViewHolder>(
        PreferencesSelectionDiffCallback()
    ) {

    /**
     * Selection listener
     */
    private var onAllSelectedListener: OnAllSelectedListener? = null

    /**
     * Handles selections with <pos,value> pairs
     */
    var selections: MutableMap<Int, Boolean> = HashMap()

    /**
     * With 1 every toggle goes to the single-choice branch; any larger value caps how many entries
     * in selections may be true.
     */
    var maxSelectableCount = 1

    /**
     * Constant false, so setupItemView always uses the gray default checkbox drawable.
     */
    private val canChooseMultiple = false

    fun setListener(onAllSelectedListener: OnAllSelectedListener?) {
        this.onAllSelectedListener = onAllSelectedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.inflate(ItemMilesPrefenceAdapterBinding::inflate)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Detaches the recycled holder's old listener first; otherwise setting isChecked in
        // setupItemView would fire a listener still bound to another position.
        holder.binding.itemPreferenceAdapterCbSelect.setOnCheckedChangeListener(null)
        holder.bindItem(position)
        val item = currentList[position]
        // Must run before setupCheckbox, because it sets listPos and the checkbox tag that the
        // listener reads back.
        setupItemView(holder.binding, item!!, position)
        setupCheckbox(holder.binding, position)
    }

    override fun submitList(list: MutableList<PreferencesListItem>?) {
        super.submitList(list)
    }

    private fun setupCheckbox(binding: ItemMilesPrefenceAdapterBinding, position: Int) {
        val context = binding.root.context
        val listener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                val innerPreferenceItem = buttonView.tag as PreferencesListItem
                // Counted before this change is recorded: with a limit of 3 and three true
                // entries, checking a fourth takes the limit branch, and unchecking one of the
                // three lands there too and is simply stored as false.
                val isReachedMaxCount = isReachedMaxCount()
                if (isUseCheckBox()) {
                    // Clearing the map leaves at most one true entry, the row just toggled.
                    selections = HashMap()
                    innerPreferenceItem.isSelected = isChecked
                    if (isChecked) {
                        binding.itemPreferenceAdapterTvContent.setTextAppearance(R.style.TextNormal_Blue, FontType.BOLD)
                        binding.root.setBackgroundColor(R.color.blue_soft.asColor(context))
                    } else {
                        binding.itemPreferenceAdapterTvContent.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
                        binding.root.setBackgroundColor(R.color.white.asColor(context))

                    }
                    selections[innerPreferenceItem.listPos] = isChecked

                } else if (isReachedMaxCount) {
                    // Unhooks this listener while forcing the box back off so the revert does not
                    // re-enter this method, then hooks it back on.
                    buttonView.setOnCheckedChangeListener(null)
                    buttonView.isChecked = false
                    buttonView.setOnCheckedChangeListener(this)
                    binding.itemPreferenceAdapterTvContent.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
                    binding.root.setBackgroundColor(R.color.white.asColor(context))
                    selections[innerPreferenceItem.listPos] = false
                    innerPreferenceItem.isSelected = false

                    // The toast is shown only for a refused check; an uncheck at the limit just
                    // ends up stored as false.
                    if (isChecked) {
                        DialogUtils.showToast(
                            context,
                            Strings.getString(
                                R.string.YourMaxSelectionLimitIThree,
                                *arrayOf("$maxSelectableCount")
                            )
                        )
                    }
                } else {
                    innerPreferenceItem.isSelected = isChecked
                    if (isChecked) {
                        binding.itemPreferenceAdapterTvContent.setTextAppearance(R.style.TextNormal_Blue, FontType.BOLD)
                        binding.root.setBackgroundColor(R.color.blue_soft.asColor(context))
                    } else {
                        binding.itemPreferenceAdapterTvContent.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
                        binding.root.setBackgroundColor(R.color.white.asColor(context))
                    }

                    selections[innerPreferenceItem.listPos] = isChecked
                }

                // Read before the listener runs, as the host's listener writes isChecked back onto
                // the item, also when the limit refused it.
                val finalSelected = innerPreferenceItem.isSelected
                onAllSelectedListener?.onItemSelected(isChecked, position)

                // Handler() uses the current thread's looper, so the rebind runs after this
                // callback returns instead of during the checkbox's own state change; position is
                // the one captured when the row was bound.
                Handler().post {
                    innerPreferenceItem.isSelected = finalSelected
                    notifyItemChanged(position)
                }
            }
        }
        binding.itemPreferenceAdapterCbSelect.setOnCheckedChangeListener(listener)
    }

    /**
     * Counts only true values; rows set to false stay in the map but are not counted, and with a
     * limit of 0 this is always true.
     */
    private fun isReachedMaxCount(): Boolean {
        var actualSelectionCount = 0
        for (selection in selections) {
            if (selection.value)
                actualSelectionCount++
        }
        return actualSelectionCount >= maxSelectableCount
    }

    /**
     * True only when maxSelectableCount is 1, which sends toggles to the single-choice branch.
     */
    private fun isUseCheckBox(): Boolean {
        return maxSelectableCount == 1
    }

    private fun setupItemView(
        binding: ItemMilesPrefenceAdapterBinding,
        preferenceItem: PreferencesListItem,
        position: Int
    ) {
        val context = binding.root.context
        // Reset on every bind because holders are recycled and may still carry another row's
        // highlight.
        binding.root.setBackgroundColor(R.color.white.asColor(context))
        preferenceItem.item?.let { item ->
            binding.itemPreferenceAdapterTvContent.text = item.name
        }

        if (canChooseMultiple) {
            binding.itemPreferenceAdapterCbSelect.setButtonDrawable(R.drawable.bg_rectangle_checkbox_blue)
        } else {
            binding.itemPreferenceAdapterCbSelect.setButtonDrawable(R.drawable.bg_checkbox_gray_default)
        }

        // In single-choice mode the checkbox state and selections are left as they are, and the
        // row keeps the white background set above.
        if (maxSelectableCount == 1) {
            // We don't need to set up accent color for single items
        } else {
            if (preferenceItem.isSelected) {
                binding.itemPreferenceAdapterTvContent.setTextAppearance(R.style.TextNormal_Blue, FontType.BOLD)
                binding.root.setBackgroundColor(R.color.blue_soft.asColor(context))
                binding.itemPreferenceAdapterCbSelect.isChecked = true
                // Rebuilding selections from isSelected on each bind, including the posted
                // rebinds, keeps the map in step with the items.
                selections[position] = true
            } else {
                binding.itemPreferenceAdapterTvContent.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
                binding.root.setBackgroundColor(R.color.white.asColor(context))
                binding.itemPreferenceAdapterCbSelect.isChecked = false
                selections[position] = false
            }
        }

        // listPos becomes the selections key the checked listener writes to.
        preferenceItem.listPos = position
        binding.itemPreferenceAdapterCbSelect.tag = preferenceItem
    }

    inner class ViewHolder(val binding: ItemMilesPrefenceAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Empty; all binding work is done by the adapter's own setup methods.
         */
        fun bindItem(position: Int) {
        }
    }

    interface OnAllSelectedListener {
        /**
         * Called once per checkbox change with the state the user asked for and the row's bound
         * position.
         */
        fun onItemSelected(isChecked: Boolean, position: Int)
    }

    class PreferencesSelectionDiffCallback : DiffUtil.ItemCallback<PreferencesListItem>() {
        override fun areItemsTheSame(oldItem: PreferencesListItem, newItem: PreferencesListItem): Boolean {
            // Identity is the item name only, so toggling isSelected is seen as a changed item.
            return oldItem.item?.name == newItem.item?.name
        }

        override fun areContentsTheSame(oldItem: PreferencesListItem, newItem: PreferencesListItem): Boolean {
            // Equality of the whole item decides whether DiffUtil rebinds a row whose name stayed
            // the same.
            return oldItem == newItem
        }

    }
}
