/*
 * Bottom sheet that lists meal options for one passenger and reports the chosen meal back. It
 * builds the list from the baby or standard meals of the given meal info, depending on the
 * passenger type. It also drops entries without a usable name. Tapping a row stores the meal and
 * enables saving, and Save hands that meal, together with the position given at construction, to
 * the listener.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltatix.mobile.adapter.list.MealSelectionAdapter
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsMealSelectionBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYMealInfo
import com.weltatix.mobile.network.responses.model.THYMealItem
import com.weltatix.mobile.ui.reissue.FRMealOption
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class BSStandartMealSelection(
    val fragmentRef: BaseFragment,
    val passenger: THYTravelerPassenger?,
    val info: THYMealInfo?,
    val position: Int,
    val listener: FRMealOption.MealSelectionListener
) : BSCommonBase(fragmentRef) {

    private lateinit var binding: BsMealSelectionBinding

    /**
     * Null until a row is tapped; it is replaced on each later tap, so the last tapped meal is the
     * one saved.
     */
    var meal: THYMealItem? = null

    init {
        binding = BsMealSelectionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogExpanded(this)
        setUI()
        setOnClickListener()
    }

    private fun setUI() {
        if (passenger != null) {
            binding.bsPassengerMealTvShortName.text = passenger.firstChars
            binding.bsPassengerMealTvFullName.text = passenger.fullName
        }

        // Infants get the baby meal list, everyone else the standard one
        val data = (if (passenger?.passengerTypeCode == PassengerTypeCode.INF) {
            // Rows whose name fails isNotNullAndEmpty are left out, so they never appear in the
            // adapter.
            info?.babyMealList?.filter {
                it.name.isNotNullAndEmpty()
            }
        } else {
            info?.mealList?.filter {
                it.name.isNotNullAndEmpty()
            }
        }).orEmpty()

        binding.bsMealSelectionRvMeals.layoutManager = LinearLayoutManager(fragmentRef.requireContext())
        binding.bsMealSelectionRvMeals.adapter = MealSelectionAdapter(data) {
            onMealSelected(it)
        }
    }

    private fun onMealSelected(meal: THYMealItem) {
        this.meal = meal
        controlSaveButton()
    }

    private fun setOnClickListener(): BsMealSelectionBinding {
        return binding.apply {
            bsMealSelectionBtnSave.setOnClickListener {
                // Sends the meal with the unchanged constructor position; the sheet stays open
                // after saving.
                listener.onMealSelected(meal!!, position)
            }

            bsMealSelectionBtnClose.setOnClickListener {
                dismiss()
            }

            bsPassengerMealIvClose.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun controlSaveButton() {
        binding.bsMealSelectionBtnSave.apply {
            // onMealSelected only ever sets a non-null meal, so once enabled the button stays
            // enabled.
            isEnabled = meal != null
            isClickable = meal != null
        }
    }
}
