/*
 * Shows sport-equipment fare options as a list in a bottom sheet and passes the one the user picks
 * to a registered listener. onCreate sets the content view, wires the buttons, then builds the
 * list. The list's item callback stores the chosen index and makes the continue button clickable.
 * Continue looks that index up in the same list the adapter shows, reports the entry, then
 * dismisses. The close icon only dismisses.
 */
package com.weltatix.mobile.ui.speq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.BsSportEquipmentSelectionBinding
import com.weltatix.mobile.dialog.BSBase
import com.weltatix.mobile.network.responses.model.THYSpeq
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType

class BSEquipmentSelection(context: Context, private val quantityFareList: List<THYSpeq>) :
    BSBase(context, false) {

    private val binding = BsSportEquipmentSelectionBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays NO_POSITION until the adapter callback reports a pick; it is public, so callers can
     * read it after the sheet closes.
     */
    var selectedSpeqPosition = RecyclerView.NO_POSITION
    private var listener: OnBottomSheetDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        setButtonListeners()
        setAdapter()
        with(binding) {
            bsSportEquipmentTvChoose.text = Strings.getString(R.string.SelectEquipmentAddWarning)
            with(bsSportEquipmentBtnContinue) {
                // Runs after setButtonListeners because setOnClickListener makes a view clickable
                // again; the button stays inert until the adapter callback turns it back on.
                isClickable = false
            }
        }
    }

    private fun setAdapter() {
        // Selecting an item enables the continue button and remembers the position
        val adapter = SportEquipmentPopupAdapter(this.quantityFareList) {
            with(binding.bsSportEquipmentBtnContinue) {
                setTextAppearance(R.style.TextNormal, FontType.BOLD)
                setBackgroundResource(R.drawable.button_red)
                isClickable = true
            }
            // Stored as an index into quantityFareList, which the continue handler reads.
            this.selectedSpeqPosition = it
        }
        adapter.setHasStableIds(true)
        with(binding.bsSportEquipmentRvItems) {
            layoutManager = RecyclerViewUtil.getLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    binding.bsSportEquipmentRvItems.context, DividerItemDecoration.VERTICAL
                )
            )
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
    }

    private fun setButtonListeners() {
        with(binding) {
            bsSportEquipmentBtnContinue.setOnClickListener {
                // With no pick nothing is reported. getOrNull gives null rather than throwing if
                // the index is past the list's end. The sheet is dismissed in every case.
                if (selectedSpeqPosition != RecyclerView.NO_POSITION) this@BSEquipmentSelection.listener?.onContinueClicked(
                    quantityFareList.getOrNull(selectedSpeqPosition)
                )
                dismiss()
            }
            bsSportEquipmentIvClose.contentDescription = Strings.getString(R.string.Close)
            bsSportEquipmentIvClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bs_sport_equipment_selection
    }

    /**
     * Passing null removes the listener, so continue then only dismisses.
     */
    fun setOnBottomSheetDialogListener(listener: OnBottomSheetDialogListener?) {
        this.listener = listener
    }

    interface OnBottomSheetDialogListener {
        fun onContinueClicked(quantityFare: THYSpeq?)
    }
}
