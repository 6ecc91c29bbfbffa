/*
 * Shows a dialog where the user picks entries of one profile preference and sends the result over
 * BusProvider. onDialogViewCreated reads the PreferencesItem from the arguments and hands it to
 * the view model. It then sets the selection limit by preference type, builds the list adapter and
 * keeps the select-all checkbox in step with the selections. Item taps, the select-all checkbox
 * and the adapter all work on the same viewModel.allList. The isFromUser flag separates the user's
 * checkbox changes from ones the code makes itself.
 */
package com.weltatix.mobile.ui.profile

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PreferencesSelectionAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrProfilePreferenceSelectionBinding
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.profile.model.PreferencesListItem
import com.weltatix.mobile.ui.profile.model.enums.PreferencesType
import com.weltatix.mobile.ui.profile.viewmodel.FRPreferencesSelectionViewModel
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone

class FRPreferencesSelection :
    BindableBaseDialogFragment<FrProfilePreferenceSelectionBinding>() {

    /**
     * Must be set before viewModel is first read, because the lazy factory casts it with a
     * non-null cast, which throws on null.
     */
    private var pageData: PageDataProfile? = null
    /**
     * Null until initUIElements builds it, so every use goes through a safe call.
     */
    var adapter: PreferencesSelectionAdapter? = null

    // False while the select-all checkbox is being changed programmatically.
    private var isFromUser: Boolean = true
    /**
     * Built on first access, which is the item assignment in onDialogViewCreated, right after
     * pageData is set.
     */
    private val viewModel: FRPreferencesSelectionViewModel by lazy {
        val factory = FRPreferencesSelectionViewModel.FRPreferencesSelectionViewModelFactory(
            pageData as PageDataProfile
        )
        ViewModelProvider(this, factory)[FRPreferencesSelectionViewModel::class.java]
    }

    override fun getCustomLayoutId(): Int = R.layout.fr_profile_preference_selection

    /**
     * The order matters here: pageData first for the view model, then the item, which
     * initViewActions needs for the title and the later steps need for the type and limit.
     */
    override fun onDialogViewCreated() {
        this.pageData = getPageData() as PageDataProfile
        // A missing argument leaves item null, so the type match falls to the else branch and the
        // title shows as empty.
        viewModel.item = arguments?.getSerializable(KEY_PREFERENCE_ITEM) as PreferencesItem?
        initViewActions()
        sendGTMEvent(viewModel.prepareGTMEvent())
        initUIElements()
    }

    private fun initUIElements() {
        // If maxSelectCount = 1, selecting an item directly saves it and closes the dialog.
        when (viewModel.item?.preferencesType) {
            // These types keep the limit they already have and only lose the select-all row.
            PreferencesType.AREA_OF_INTEREST, PreferencesType.MUSIC_LIST -> {
                disableSelectAll()
            }

            // The single limit is written onto the shared item, so the save-button check and the
            // adapter limit below both read 1 for these types.
            PreferencesType.AREA_OF_WORK, PreferencesType.JOB_TITLE, PreferencesType.MEAL_SELECTION, PreferencesType.SEAT_SELECTION -> {
                viewModel.item?.apply {
                    maxSelectCount = 1
                }
                disableSelectAll()
            }

            else -> viewModel.setMaxItemCount()
        }
        viewModel.prepareKeyValue()
        binding.frPreferenceSelectionRvSelection.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(
                SimpleDividerItemDecoration(it.context).apply {
                    setDividerDrawable(
                        R.drawable.line_recyclerview_divider.asDrawable(requireContext())
                    )
                }
            )
        }
        // With one allowed pick, a tap calls onClickedSaveForSolo, so the save button has nothing
        // left to do.
        if (viewModel.item?.maxSelectCount == 1) {
            binding.frPreferenceSelectionBtnSave.gone()
        }
        // Sets the checkbox from the starting selections before the adapter exists; the update
        // itself runs later, through post.
        setSelectAllOrUnSelectAll()

        adapter =
            PreferencesSelectionAdapter().also {
                it.maxSelectableCount = viewModel.item?.maxSelectCount.getOrZero()
                it.submitList(viewModel.allList)
                it.setListener(object : PreferencesSelectionAdapter.OnAllSelectedListener {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onItemSelected(
                        isSelected: Boolean,
                        position: Int
                    ) {
                        // The tapped entry is sent on its own; if its item is null, nothing is
                        // sent and the dialog stays open.
                        if (it.maxSelectableCount == 1) {
                            (viewModel.allList[position]).item?.let(::onClickedSaveForSolo)
                        } else {
                            viewModel.allList.apply {
                                val oldList = viewModel.allList
                                get(position).isSelected = isSelected
                                adapter?.onCurrentListChanged(
                                    oldList,
                                    this
                                )
                                // Runs after every change so the checkbox turns on once the last
                                // entry is picked and off once any entry is cleared.
                                setSelectAllOrUnSelectAll()
                            }
                        }
                    }
                })
            }
        binding.frPreferenceSelectionRvSelection.adapter = adapter
    }

    private fun initViewActions() {
        binding.frPreferenceSelectionIvClose.setOnClickListener { dismiss() }
        binding.frPreferenceSelectionTvTitle.text = viewModel.item?.title ?: ""
        // When isFromUser is false, the change came from setSelectAllOrUnSelectAll; the flag is
        // reset and the selections are left alone.
        binding.frPreferenceSelectionCbSelectAll.setOnCheckedChangeListener { button, _ ->
            if (isFromUser.not()) {
                isFromUser = true
            } else {
                onSelectAllCheckChanged(button.isChecked)
            }
        }
        binding.frPreferenceSelectionBtnSave.setOnClickListener { onClickedSave() }
    }

    /**
     * Posts the event the view model builds from its current selections, then closes the dialog.
     */
    fun onClickedSave() = with(viewModel) {
        BusProvider.post(prepareEventSelection())
        dismiss()
    }

    /**
     * Wraps the single choice in a one-element list, which is the form prepareEventSelectionSolo
     * takes.
     */
    fun onClickedSaveForSolo(
        preferencesListItem: THYKeyValue
    ) {
        BusProvider.post(
            viewModel.prepareEventSelectionSolo(
                arrayListOf(
                    preferencesListItem
                )
            )
        )
        dismiss()
    }

    /**
     * Collapses the select-all row and attaches the list directly below relativeLayout3.
     */
    private fun disableSelectAll() {
        binding.frPreferenceSelectionClSelectAll.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
        binding.frPreferenceSelectionClSelectAll.gone()
        // Copies the current constraints of the main layout, pins the list's top to the bottom of
        // relativeLayout3 with no margin, and applies them back.
        ConstraintSet().also {
            it.clone(binding.frPreferenceSelectionClMain)
            it.connect(
                binding.frPreferenceSelectionRvSelection.id,
                TOP,
                R.id.relativeLayout3,
                BOTTOM,
                0
            )
        }.applyTo(binding.frPreferenceSelectionClMain)
    }

    /**
     * Select or Unselect All items.
     */
    private fun onSelectAllCheckChanged(isChecked: Boolean) {
        // The label always names the opposite action: a checked box offers UnselectAll.
        binding.frPreferenceSelectionTvSelectAll.text =
            if (isChecked) getStrings(R.string.UnselectAll) else getStrings(R.string.SelectAll)
        // Turns off item animations so the change to every row is not animated one row at a time.
        binding.frPreferenceSelectionRvSelection.itemAnimator = null
        viewModel.allList.forEach {
            it.isSelected = isChecked
        }
        // Submitting null clears the list first, so the fresh copy is shown in full and not diffed
        // against items that were already changed in place.
        adapter?.submitList(null)
        adapter?.submitList(viewModel.allList.toMutableList())
    }

    /**
     * If all selected, change selectAll to unSelectAll
     */
    private fun setSelectAllOrUnSelectAll() {
        // all returns true on an empty list, so an empty list shows UnselectAll with the box
        // checked.
        val isAllSelected = viewModel.allList.all(PreferencesListItem::isSelected)
        binding.frPreferenceSelectionRvSelection.post {
            binding.frPreferenceSelectionTvSelectAll.text =
                if (isAllSelected) getStrings(R.string.UnselectAll) else getStrings(R.string.SelectAll)
            // Lowering the flag when the state changes makes the checkbox listener skip the callback
            // this assignment triggers, so a computed state never runs the select-all or
            // unselect-all loop.
            isFromUser = binding.frPreferenceSelectionCbSelectAll.isChecked == isAllSelected
            // For example, if the box is unchecked and all entries are selected, the flag becomes
            // false and this assignment fires the listener, which resets the flag. If the box
            // already matches, no callback fires and the flag stays true.
            binding.frPreferenceSelectionCbSelectAll.isChecked = isAllSelected
        }
    }

    companion object {
        /**
         * Used both to write the item in newInstance and to read it back in onDialogViewCreated.
         */
        const val KEY_PREFERENCE_ITEM = "PreferencesItem"

        /**
         * The item goes into the arguments bundle as a Serializable, which matches how
         * onDialogViewCreated reads it.
         */
        fun newInstance(
            preferencesItem: PreferencesItem
        ) = FRPreferencesSelection().apply {
            arguments = bundleOf(
                KEY_PREFERENCE_ITEM to preferencesItem
            )
        }
    }
}
